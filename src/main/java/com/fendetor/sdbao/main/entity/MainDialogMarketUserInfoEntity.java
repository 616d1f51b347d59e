/*
 * Holds a user's head image URL, real name, friend list and a nested location and order-count
 * bean, and flattens the whole tree into an Android Parcel. writeToParcel and the Parcel
 * constructor must stay in lockstep: two strings, then the typed friend list, then the nested bean
 * as a Parcelable, each read back in the order it was written. The nested
 * UserLocationOrderCountV2VoBean follows the same contract through its own CREATOR, which the
 * outer constructor reaches through readParcelable. The only constructors take a Parcel, so
 * instances of both classes are created through CREATOR.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainDialogMarketUserInfoEntity implements Parcelable {

    private String headImgUrl;
    private String realName;
    /**
     * Elements are written with writeTypedList and rebuilt through UserFriendVoListEntity.CREATOR,
     * so that type must be Parcelable.
     */
    private List<UserFriendVoListEntity> friendList;

    private UserLocationOrderCountV2VoBean userLocationOrderCountV2Vo;

    public List<UserFriendVoListEntity> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<UserFriendVoListEntity> friendList) {
        this.friendList = friendList;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }


    public UserLocationOrderCountV2VoBean getUserLocationOrderCountV2Vo() {
        return userLocationOrderCountV2Vo;
    }

    public void setUserLocationOrderCountV2Vo(UserLocationOrderCountV2VoBean userLocationOrderCountV2Vo) {
        this.userLocationOrderCountV2Vo = userLocationOrderCountV2Vo;
    }

    /**
     * Flattened as three strings followed by one int, so adding or removing a field means editing
     * writeToParcel and the Parcel constructor together.
     */
    public static class UserLocationOrderCountV2VoBean implements Parcelable{

        private String province;
        private String city;
        private int orderCount;
        private String level;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the bean carries no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // level is written before orderCount even though it is declared after it. The
            // constructor reads in this same order, so reordering only one side would shift every
            // later value.
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.level);
            dest.writeInt(this.orderCount);
        }

        protected UserLocationOrderCountV2VoBean(Parcel in) {
            this.province = in.readString();
            this.city = in.readString();
            this.level = in.readString();
            this.orderCount = in.readInt();
        }

        public static final Creator<UserLocationOrderCountV2VoBean> CREATOR = new Creator<UserLocationOrderCountV2VoBean>() {
            @Override
            public UserLocationOrderCountV2VoBean createFromParcel(Parcel source) {
                return new UserLocationOrderCountV2VoBean(source);
            }

            @Override
            public UserLocationOrderCountV2VoBean[] newArray(int size) {
                return new UserLocationOrderCountV2VoBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImgUrl);
        dest.writeString(this.realName);
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null rather than into an empty list.
        dest.writeTypedList(this.friendList);
        // writeParcelable records the bean's class name before its fields, so a null bean comes
        // back as null and a non-null one is rebuilt through that class's CREATOR.
        dest.writeParcelable(this.userLocationOrderCountV2Vo, flags);
    }

    protected MainDialogMarketUserInfoEntity(Parcel in) {
        this.headImgUrl = in.readString();
        this.realName = in.readString();
        this.friendList = in.createTypedArrayList(UserFriendVoListEntity.CREATOR);
        // The nested class's loader is passed so the recorded class name can be resolved to
        // UserLocationOrderCountV2VoBean when reading.
        this.userLocationOrderCountV2Vo = in.readParcelable(UserLocationOrderCountV2VoBean.class.getClassLoader());
    }

    /**
     * The platform finds this field by the exact name CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray only allocates, leaving every slot null.
     */
    public static final Creator<MainDialogMarketUserInfoEntity> CREATOR = new Creator<MainDialogMarketUserInfoEntity>() {
        @Override
        public MainDialogMarketUserInfoEntity createFromParcel(Parcel source) {
            return new MainDialogMarketUserInfoEntity(source);
        }

        @Override
        public MainDialogMarketUserInfoEntity[] newArray(int size) {
            return new MainDialogMarketUserInfoEntity[size];
        }
    };
}
