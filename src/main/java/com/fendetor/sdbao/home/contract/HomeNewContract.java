/*
 * Lists the presenter requests that load the home screen's header banner, message box, tabs,
 * header data, floating data and login strip, along with the view callbacks that deliver each
 * result. Only the banner callback and the header callback carry a success flag. The other
 * callbacks receive just the data, so their failures cannot be told apart from an empty or null
 * payload. The view also extends NetContract.NetView.
 */
package com.fendetor.sdbao.home.contract;

import com.fendetor.sdbao.home.entity.HomeFloatingEntity;
import com.fendetor.sdbao.home.entity.HomeTabEntity;
import com.fendetor.sdbao.home.entity.LoginStripEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeadEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderMessageBox;
import com.fendetor.sdbao.main.NetContract;

import java.util.List;

public interface HomeNewContract {

    interface Presenter{
        void reqHomeHeadBanner();

        void reqMessagebox();

        void reqHomeTab();

        void reqHomeHeaderData();

        void reqFloatingData();

        /**
         * position and hawkEyeVersion are passed through as given. resLoginStrip receives the list.
         */
        void reqLoginStrip(int position, String hawkEyeVersion);
    }

    interface  View extends NetContract.NetView{

        /**
         * The banner data arrives as plain strings, not as entity objects.
         */
        void resHomeHeadBannerData(boolean isSuccess, List<String> homeHeadBannerEntityList);

        void resMessageBoxData(HomeHeaderMessageBox data);

        void resHomeTab(List<HomeTabEntity> data);

        void resLoginStrip(List<LoginStripEntity> data);

        void resFloatingData(HomeFloatingEntity data);

        void resHomeHeader(boolean success, HomeHeadEntity data);
    }

}
