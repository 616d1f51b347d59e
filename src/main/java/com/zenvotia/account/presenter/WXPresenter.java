/*
 * Presenter for the WX contract; it adds no behaviour beyond BasePresenter.
 */
package com.zenvotia.account.presenter;

import com.zenvotia.account.contract.WXContract;
import com.zenvotia.common.base.BasePresenter;

public class WXPresenter extends BasePresenter<WXContract.View> implements WXContract.Presenter {
}
