package com.fendetor.sdbao.home.entity.homehead;

import android.os.Parcel;

import com.fendetor.sdbao.home.entity.HomeShortcutsEntity;

/**
 * One quick-access entry of the home header (pageQuickAccessItemList): icon, title and link. Same
 * data and parcel layout as HomeShortcutsEntity; its own CREATOR lets HomeHeadEntity read a typed
 * list of this class.
 */
public class HomeHeaderShortcutsEntity extends HomeShortcutsEntity {

    public HomeHeaderShortcutsEntity() {
    }

    protected HomeHeaderShortcutsEntity(Parcel in) {
        super(in);
    }

    public static final Creator<HomeHeaderShortcutsEntity> CREATOR = new Creator<HomeHeaderShortcutsEntity>() {
        @Override
        public HomeHeaderShortcutsEntity createFromParcel(Parcel in) {
            return new HomeHeaderShortcutsEntity(in);
        }

        @Override
        public HomeHeaderShortcutsEntity[] newArray(int size) {
            return new HomeHeaderShortcutsEntity[size];
        }
    };
}
