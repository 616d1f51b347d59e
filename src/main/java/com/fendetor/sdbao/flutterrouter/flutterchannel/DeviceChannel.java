/*
 * Answers device and app information queries from Flutter on the "sdDevice" channel. regist()
 * attaches one listener per method key to the shared SDFlutterChannel instance. Each listener
 * replies synchronously with code 0 and a value read from utility classes at call time, so values
 * such as the network type in the user agent reflect the moment of the query. unregist() removes
 * listeners by the same channel and method keys, so a key added to regist() needs a matching
 * removal line there.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.fendetor.sdbao.common.AppConstant;

/**
 * 设备相关
 */
public class DeviceChannel {
    /**
     * Channel name used by every registration and removal below; Flutter must call with this same
     * name for any listener here to be reached.
     */
    private static final String DEVICE_CHANNEL = "sdDevice";

    /**
     * Method keys Flutter uses to select a listener; each is paired with DEVICE_CHANNEL both when
     * registering and when unregistering.
     */
    private static final String METHOD_DEVICEID = "deviceId";
    private static final String METHOD_APPID = "appId";
    private static final String METHOD_USERAGENT = "userAgent";
    private static final String METHOD_PLATFORM = "platform";
    private static final String METHOD_CHANNEL = "channel";
    private static final String METHOD_APPVERSION = "appVersion";
    private static final String METHOD_TRAFFICLABEL = "trafficlabel";
    private static final String METHOD_APPOAID = "appOaId";
    private static final String METHOD_DEVICE_NAME = "deviceName";
    private static final String METHOD_IS_FIRST_START = "isFirstStart";


    /**
     * Maps the current connection type to one of three labels: NONE gives "None", WIFI gives
     * "Wifi", and every other type gives "Mobile".
     */
    private static String getAPNType() {
        NetworkInfoUtils.NETWORK_TYPE network_type = NetworkInfoUtils.getAPNType();
        String networkType = "";
        if (network_type == NetworkInfoUtils.NETWORK_TYPE.NONE) {
            networkType = "None";
        } else if (network_type == NetworkInfoUtils.NETWORK_TYPE.WIFI) {
            networkType = "Wifi";
        } else {
            networkType = "Mobile";
        }
        return networkType;
    }

    /**
     * Builds a bracketed, semicolon-separated string of seven fields in a fixed order: network
     * label, device model, the literal "Android", OS version, screen string, the passed channel,
     * and language. For example, on Wi-Fi it starts with "[Wifi;", then the model, then
     * ";Android;". Any reader that splits it by position depends on that order.
     */
    private static String getUserAgent(String channel) {
        // The network label is computed the same way as in getAPNType(), so a change to the labels
        // has to be made in both places.
        NetworkInfoUtils.NETWORK_TYPE network_type = NetworkInfoUtils.getAPNType();
        String networkType = "";
        if (network_type == NetworkInfoUtils.NETWORK_TYPE.NONE) {
            networkType = "None";
        } else if (network_type == NetworkInfoUtils.NETWORK_TYPE.WIFI) {
            networkType = "Wifi";
        } else {
            networkType = "Mobile";
        }
        String userAgent = String.format("[%s;%s;%s;%s;%s;%s;%s]",
                networkType,
                DeviceUtils.getModel(),
                "Android",
                DeviceUtils.getOSVersion(),
                DeviceUtils.getScreenString(),
                channel,
                DeviceUtils.getLanguage());
        return userAgent;
    }


    /**
     * FlutterChannelHelper.registChannel calls this after binding SDFlutterChannel to the engine's
     * messenger; every listener replies with code 0.
     */
    public static void regist() {
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_DEVICEID, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                back.result(0, SDDeviceUtils.getDeviceId());
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_APPID, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                // appId always answers the fixed string "android".
                back.result(0, "android");
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_USERAGENT, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                // The channel is read on each call and passed into getUserAgent, so this reply and
                // the channel method report the same value.
                back.result(0, DeviceChannel.getUserAgent(Utils.getChannel()));
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_PLATFORM, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                // The platform answer is a fixed string and is not derived from the device.
                back.result(0, "3");
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_CHANNEL, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                back.result(0, Utils.getChannel());
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_APPVERSION, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                back.result(0, PackageInfoUtils.getVersionName());
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_APPOAID, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                back.result(0, DeviceUtils.getOaId());
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_DEVICE_NAME, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                back.result(0, DeviceUtils.getModel());
            }
        });
        SDFlutterChannel.instance().registMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_IS_FIRST_START, new MessageListener() {
            @Override
            public void fromFlutterData(Object params, MessageResult back) {
                // Converts the integer flag to a boolean: only a value of exactly 1 yields true,
                // and 0 or any other number yields false.
                back.result(0, AppConstant.isFirstStart==1);
            }
        });
    }

    /**
     * Detaches listeners using the same channel and method keys that regist() used.
     */
    public static void unregist() {
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_DEVICEID);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_APPID);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_USERAGENT);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_PLATFORM);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_CHANNEL);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_APPVERSION);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_TRAFFICLABEL);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_APPOAID);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_DEVICE_NAME);
        SDFlutterChannel.instance().unregistMessageListener(DeviceChannel.DEVICE_CHANNEL, METHOD_IS_FIRST_START);
    }
}
