/*
 * Holds a nickname, head image URL, city, three context strings, a number kept as a string, and a
 * list of MainDialogUserEntity items, and moves them through an Android Parcel. writeToParcel
 * emits the seven strings in declaration order and then the typed list. The Parcel constructor
 * reads them back in exactly that sequence and rebuilds each list element through
 * MainDialogUserEntity.CREATOR. Any new field has to be added at the same position on both sides,
 * or every later read lands on the wrong value.
 */
package com.fendetor.sdbao.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MainDialogParamsEntity implements Parcelable {

    private String nickname;
    private String headUrl;
    private String city;
    private String contextFirst;
    private String contextSecond;
    private String contextThird;
    /**
     * The number is a String rather than a numeric type, so it is parcelled with writeString and
     * may come back null.
     */
    private String number;

    private List<MainDialogUserEntity> userFriendVoList;


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContextFirst() {
        return contextFirst;
    }

    public void setContextFirst(String contextFirst) {
        this.contextFirst = contextFirst;
    }

    public String getContextSecond() {
        return contextSecond;
    }

    public void setContextSecond(String contextSecond) {
        this.contextSecond = contextSecond;
    }

    public String getContextThird() {
        return contextThird;
    }

    public void setContextThird(String contextThird) {
        this.contextThird = contextThird;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<MainDialogUserEntity> getUserFriendVoList() {
        return userFriendVoList;
    }

    public void setUserFriendVoList(List<MainDialogUserEntity> userFriendVoList) {
        this.userFriendVoList = userFriendVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null, because writeString records null and readString
        // returns null for that slot. No field needs a default before parcelling.
        dest.writeString(this.nickname);
        dest.writeString(this.headUrl);
        dest.writeString(this.city);
        dest.writeString(this.contextFirst);
        dest.writeString(this.contextSecond);
        dest.writeString(this.contextThird);
        dest.writeString(this.number);
        // The list goes last. A null list comes back as null from createTypedArrayList, and an
        // empty one comes back as an empty ArrayList.
        dest.writeTypedList(this.userFriendVoList);
    }


    protected MainDialogParamsEntity(Parcel in) {
        this.nickname = in.readString();
        this.headUrl = in.readString();
        this.city = in.readString();
        this.contextFirst = in.readString();
        this.contextSecond = in.readString();
        this.contextThird = in.readString();
        this.number = in.readString();
        this.userFriendVoList = in.createTypedArrayList(MainDialogUserEntity.CREATOR);
    }

    /**
     * createFromParcel delegates to the protected constructor, which is the only way this class is
     * instantiated.
     */
    public static final Creator<MainDialogParamsEntity> CREATOR = new Creator<MainDialogParamsEntity>() {
        @Override
        public MainDialogParamsEntity createFromParcel(Parcel source) {
            return new MainDialogParamsEntity(source);
        }

        @Override
        public MainDialogParamsEntity[] newArray(int size) {
            return new MainDialogParamsEntity[size];
        }
    };
}
