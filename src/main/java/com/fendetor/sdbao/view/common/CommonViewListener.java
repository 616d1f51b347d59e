/*
 * Callbacks for each CommonView state change and for retry taps.
 */
package com.fendetor.sdbao.view.common;

public interface CommonViewListener {

	void onViewEmpty();

	void onViewError();

	void onViewNoNetwork();

	void onViewDismiss();

	void onRetryClick(CommonView.ViewState view);
}
