/*
 * Holds the text and links for a strip: button text, button URL, context text, an image URL and
 * yellowContext. All five are Strings, written to and read from a Parcel in the declared field
 * order.
 */
package com.fendetor.sdbao.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginStripEntity implements Parcelable {

    private String buttonText;
    private String buttonUrl;
    /**
     * context is a plain String field, not an Android Context.
     */
    private String context;
    private String imgUrl;
    private String yellowContext;

    /**
     * The protected constructor reads five strings in the order writeToParcel writes them. Since
     * they are all Strings, a mismatch would not throw. It would only swap the text between
     * fields.
     */
    protected LoginStripEntity(Parcel in) {
        buttonText = in.readString();
        buttonUrl = in.readString();
        context = in.readString();
        imgUrl = in.readString();
        yellowContext = in.readString();
    }

    /**
     * CREATOR is the only way, outside this package and subclasses, to build a LoginStripEntity,
     * because no public constructor is declared.
     */
    public static final Creator<LoginStripEntity> CREATOR = new Creator<LoginStripEntity>() {
        @Override
        public LoginStripEntity createFromParcel(Parcel in) {
            return new LoginStripEntity(in);
        }

        @Override
        public LoginStripEntity[] newArray(int size) {
            return new LoginStripEntity[size];
        }
    };

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public String getContext() {
        return context;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getYellowContext() {
        return yellowContext;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setYellowContext(String yellowContext) {
        this.yellowContext = yellowContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(buttonText);
        parcel.writeString(buttonUrl);
        parcel.writeString(context);
        parcel.writeString(imgUrl);
        parcel.writeString(yellowContext);
    }

}
