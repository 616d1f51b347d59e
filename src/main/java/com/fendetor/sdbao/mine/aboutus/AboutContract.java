/*
 * Declares the two sides of the about page: a view that receives the update status and a presenter
 * that fetches it.
 */
package com.fendetor.sdbao.mine.aboutus;

import com.zenvotia.common.base.BaseViewContract;

public interface AboutContract   {

    interface View extends BaseViewContract {

        void updateStatusView(UpdateEntity updateEntity);
    }

    interface Presenter{

        void getUpdateStatus();
    }
}
