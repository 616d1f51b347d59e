/*
 * Holds the app id and channel that ApiSignModule puts into signed headers; newInstance is the
 * only way to create one, and the values never change.
 */
package com.fendetor.sec;

public class SignConfig {


    private String channel;
    private String appId;

    private SignConfig(){

    }

    public static SignConfig newInstance(String appId,String channel){
        SignConfig config = new SignConfig();
        config.appId = appId;
        config.channel = channel;
        return config;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppId() {
        return appId;
    }
}
