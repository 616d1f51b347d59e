/*
 * No-op versions of every callback, so a subclass overrides only the ones it needs.
 */
package com.fendetor.sdbao.view.common;

public abstract class CommonViewListenerImpl implements CommonViewListener {

	@Override
	public void onRetryClick(CommonView.ViewState view) {
	}

	@Override
	public void onViewEmpty() {
	}

	@Override
	public void onViewError() {
	}

	@Override
	public void onViewNoNetwork() {
	}

	@Override
	public void onViewDismiss() {
	}
}
