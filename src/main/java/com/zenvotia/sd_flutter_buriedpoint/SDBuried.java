/*
 * Carries tracking events from Flutter to the native BuriedPointer. registChannel attaches a
 * listener for the sdburiedpoint/buriedpoint pair on SDFlutterChannel. Each message is turned into
 * SDReportParams through a Gson round trip, made into an event by its report type, and reported
 * with its element code, custom params and send-now flag; a result of 0 is then sent back.
 * unregistChannel removes the listener for the same pair.
 */
package com.zenvotia.sd_flutter_buriedpoint;

import com.google.gson.Gson;
import com.zenvotia.buriedpoint.BuriedPointer;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.buriedpoint.bean.BuriedPointEvent;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;

import java.util.Map;

public class SDBuried {

    private static final String MODULE = "sdburiedpoint";
    private static final String METHOD = "buriedpoint";

    /**
     * One Gson instance is reused for every incoming message.
     */
    private  Gson mGson = new Gson();

    private SDBuried(){

    }

    private static SDBuried sSDBuried;

    /**
     * Creates the instance lazily under a class lock on first access and returns the same object
     * afterwards.
     */
    public static SDBuried instance(){
        if (sSDBuried == null){
            synchronized (SDBuried.class){
                if (sSDBuried == null){
                    sSDBuried = new SDBuried();
                }
            }
        }
        return sSDBuried;
    }

    private void doReport(BuriedPointEvent buriedPointEvent, String name, BuriedPointBusssinesParams buriedPointBusssinesParams, boolean sendImmedia){
        BuriedPointer.report(buriedPointEvent, name, buriedPointBusssinesParams, sendImmedia);
    }

    private BuriedPointBusssinesParams makeCustomParams(Map<String, String> customParams){
        // A null map stays null and goes to BuriedPointer as is; otherwise its entries are copied
        // into a new params object.
        if (customParams != null){
            BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
            buriedPointBusssinesParams.putAll(customParams);
            return buriedPointBusssinesParams;
        }
        return null;
    }

    public void registChannel(){
        SDFlutterChannel.instance().registerMessageListener(MODULE, METHOD, new MessageListener() {
            @Override
            public void fromFlutterData(Object msgData, MessageResult msgResult) {
                // Serialising the raw channel object and parsing it back maps whatever structure
                // Flutter sent onto the SDReportParams fields by name, with no field-by-field
                // casting.
                String toJson = mGson.toJson(msgData);
                SDReportParams sdReportParams = mGson.fromJson(toJson, SDReportParams.class);
                // When the message parses to null, no reply is sent.
                if (sdReportParams != null){
                    String reportType = sdReportParams.getReportType();
                    BuriedPointEvent buriedPointEvent = BuriedPointEvent.createEvent(reportType);
                    doReport(buriedPointEvent, sdReportParams.getElementCode(), makeCustomParams(sdReportParams.getCustomParams()), sdReportParams.isImmediatelySend());
                    // Replies with code 0 only after the report call has returned.
                    msgResult.result(0, "回传消息");
                }
            }
        });
    }

    public void unregistChannel(){
        SDFlutterChannel.instance().unRegisterMessageListener(MODULE, METHOD);
    }

}
