/*
 * Binds the shared SDFlutterChannel to a Flutter engine's messenger, then registers each native
 * listener module, followed by the network and tracking SDK channels.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import com.zenvotia.sd_flutter_buriedpoint.SDBuried;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;
import com.zenvotia.sd_flutter_net.SDNet;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

public class FlutterChannelHelper {

    /**
     * 注册Channel
     *
     * @param flutterEngine 承载消息通道的Flutter引擎
     */
    public static void registChannel( FlutterEngine flutterEngine) {
        // Returns without registering anything if the engine, its Dart executor or its messenger
        // is null, so no module is registered without a messenger.
        if (flutterEngine == null || flutterEngine.getDartExecutor() == null || flutterEngine.getDartExecutor().getBinaryMessenger() == null) {
            return;
        }
        BinaryMessenger binaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger();

        // 将消息通道绑定到引擎
        SDFlutterChannel.instance().regist(binaryMessenger );

        // Each module below adds its listeners to the SDFlutterChannel instance that was just
        // bound, so these calls come after the binding above.
        FlutterUserInfoChannel.register();

        FlutterAuthorityChannel.register();

        FlutterRequestInterfacesChannel.register();

        FlutterApplicationChannel.register();

        FlutterLoginChannel.register();

        DeviceChannel.regist();

        // SDK 模块：网络请求、埋点
        SDNet.instance().regist();
        SDBuried.instance().registChannel();
    }


    private static final String METHOD_WEB = "openWebView";

    private static final String METHOD_NATIVE_PEOPLE_POSITION = "openGroupPeoplePosition";

}
