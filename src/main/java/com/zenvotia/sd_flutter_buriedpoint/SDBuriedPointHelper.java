/*
 * Older, deprecated Flutter bridge for the same module and method pair as SDBuried. init registers
 * a listener that converts the incoming map with SDConvertUtils reflection instead of Gson. It
 * then builds and reports the event the same way SDBuried does and replies with code 0.
 */
package com.zenvotia.sd_flutter_buriedpoint;

import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;

import java.util.Map;

/**
 * @deprecated  请使用 {@link SDBuried}
 */
@Deprecated
public class SDBuriedPointHelper {


    private void doReport(BuriedPointEvent buriedPointEvent, String name, BuriedPointBusssinesParams buriedPointBusssinesParams, boolean sendImmedia){
        BuriedPointer.report(buriedPointEvent, name, buriedPointBusssinesParams, sendImmedia);
    }

    private BuriedPointBusssinesParams makeCustomParams(Map<String, String> customParams){
        if (customParams != null){
            BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
            buriedPointBusssinesParams.putAll(customParams);
            return buriedPointBusssinesParams;
        }
        return null;
    }

    public void init(){
        // Registers through registMessageListener, while SDBuried uses registerMessageListener.
        SDFlutterChannel.instance().registMessageListener("sdburiedpoint", "buriedpoint", new MessageListener() {
            @Override
            public void fromFlutterData(Object msgData, MessageResult msgResult) {
                // The cast expects the channel to deliver a Map. mapToBean returns null for a null
                // map or when conversion throws, and in that case no reply is sent.
                SDReportParams sdReportParams = SDConvertUtils.mapToBean((Map<String, Object>) msgData, SDReportParams.class);
                if (sdReportParams != null){
                    String reportType = sdReportParams.getReportType();
                    BuriedPointEvent buriedPointEvent = BuriedPointEvent.createEvent(reportType);
                    doReport(buriedPointEvent, sdReportParams.getElementCode(), makeCustomParams(sdReportParams.getCustomParams()), sdReportParams.isImmediatelySend());
                    msgResult.result(0, "回传消息");
                }
            }
        });
    }
}
