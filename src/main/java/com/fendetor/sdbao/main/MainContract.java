/*
 * Contract for the main screen. The presenter requests push-notice state, event reports,
 * first-start checks, dialogs, login ads and privacy dialog data, and it routes incoming push and
 * short-link intents. The view receives each result through a res callback, where MainPresenter
 * passes null or false on failure.
 */
package com.fendetor.sdbao.main;

import com.zenvotia.common.base.BaseViewContract;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.main.entity.FirstEntity;
import com.fendetor.sdbao.main.entity.LoginADEntity;
import com.fendetor.sdbao.main.entity.MainDialogEntity;
import com.fendetor.sdbao.main.entity.MainDialogStateEntity;
import com.fendetor.sdbao.push.entity.AppPushBean;
import com.fendetor.sdbao.push.entity.ShortChainEntity;

public interface MainContract {

    public interface View extends BaseViewContract {

        /**
         * biz is handed back with the result so the view can tell which request the reply answers.
         */
        void resPushNotice(MainDialogStateEntity data, String biz);

        void resBuriedPoint(boolean success);

        void resFirstStart(FirstEntity entity);

        void resDialog(MainDialogEntity entity);

        void resLoginAD(LoginADEntity entity);

        void resPrivacyData(MainDialogEntity entity);
    }

    public interface Presenter {

        void reqReportPushNotice(String tag, String biz);

        void reqPushNotice(String tag, String biz);

        /**
         * isReport chooses between the report endpoint and the bind endpoint in MainPresenter.
         */
        void requestDeviceBindData(String registrationId, boolean isReport);

        void onReceivePushIntent(SdBaoBaseActivity activity, AppPushBean appPushBean);

        void reqBuriedPoint(String sceneType, String eventType);

        void reqFirstStart();

        void reqDialog(String variable, String marketHawkType, String displayType);

        /**
         * isFirstStart goes on the wire as 1 or 0.
         */
        void reqLoginAD(String loginWay, boolean isFirstStart);

        /**
         * This call has no matching view callback.
         */
        void reqPrivacySubmitData(String privacyVersion);

        void reqPrivacyData();

        void onReceiveShortChainIntent(SdBaoBaseActivity sdBaoBaseActivity, ShortChainEntity shortChainEntity);
    }
}
