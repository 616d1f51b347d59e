/*
 * Serializable holder of four strings (an authorization value, app name, registration id and third
 * type), each set and read through plain accessors.
 */
package com.zenvotia.account.entity;

import java.io.Serializable;

public class LogOutEntity implements Serializable {

    /**
     * The field name begins with a capital letter, and Java serialization records it under that
     * exact name; the getter and setter spell it the same way.
     */
    private String AuthorizationV2;
    private String appName;
    private String registrationId;
    private String thirdType;

    public String getAppName() {
        return appName;
    }

    public String getAuthorizationV2() {
        return AuthorizationV2;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthorizationV2(String AuthorizationV2) {
        this.AuthorizationV2 = AuthorizationV2;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
