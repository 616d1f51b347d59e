/*
 * Declares no members; all behaviour is inherited from the generic base presenter.
 */
package com.fendetor.sdbao.login.view;

import com.zenvotia.common.base.BasePresenter;

public class InputPhonePresenter extends BasePresenter<InputPhoneContract.View> implements InputPhoneContract.Presenter {
}
