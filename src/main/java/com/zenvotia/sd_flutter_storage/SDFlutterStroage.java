/*
 * Routes Flutter storage messages for module "data" (save, read, delete) to one of two backends,
 * chosen by the integer "type" argument: 1 goes to SDPreference key-value storage, 2 to
 * SDFlutterFile file storage. The singleton holds both backends. init must run before the
 * listeners from registChannel receive a message, because they dereference backend fields that
 * stay null until then. Each reply carries 0 with the backend's return value, or -1 when the
 * arguments are null or the type matches neither backend.
 */
package com.zenvotia.sd_flutter_storage;

import android.content.Context;

import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;

import java.util.Map;

/**
 * 本地存储
 */
public class SDFlutterStroage {

    //存储类型
    public static int preference = 1, file = 2;

    /**
     * Both backends are created together by init and are null before it.
     */
    private SDFlutterFile mSDFlutterFile;
    private SDPreference mSDPreference;

    private static SDFlutterStroage sFlutterStroage;

    private SDFlutterStroage() {

    }

    /**
     * Lazily creates the shared instance; the inner null check stops two threads that both saw
     * null from each creating one.
     */
    public static SDFlutterStroage instance() {
        if (sFlutterStroage == null) {
            synchronized (SDFlutterStroage.class) {
                if (sFlutterStroage == null) {
                    sFlutterStroage = new SDFlutterStroage();
                }
            }
        }
        return sFlutterStroage;
    }

    public SDFlutterFile getSDFlutterFile() {
        return mSDFlutterFile;
    }

    public SDPreference getSDPreference() {
        return mSDPreference;
    }

    /**
     * Calling init again replaces both backends with new ones built from the given context.
     */
    public void init(Context context) {
        mSDFlutterFile = new SDFlutterFile(context);
        mSDPreference = new SDPreference(context);
    }

    /**
     * The module and method names are public static and not final; the listeners and
     * unregistChannel read their values when called.
     */
    public static String moduleName = "data";

    public static String methodSave = "save";
    public static String methodRead = "read";
    public static String methodDelete = "delete";

    public void registChannel() {
        //读取
        SDFlutterChannel.instance().registMessageListener(moduleName, methodRead, new MessageListener() {
            @Override
            public void fromFlutterData(Object arguments, MessageResult result) {
                // Read arguments are type (1 or 2), key, dataType and data, where data is the
                // default returned for a missing preference key.
                Map<String, Object> map = (Map<String, Object>) arguments;
                if (map != null) {
                    // A missing "type" throws NullPointerException on unboxing, so callers must
                    // always send it.
                    int type = (Integer) map.get("type");
                    String key = (String) map.get("key");
                    String key_type = (String) map.get("dataType");
                    Object data = map.get("data");
                    // The comparison uses the current values of the static fields preference and
                    // file.
                    if (preference == type) {
                        //sp
                        Object value = mSDPreference.getValue(key, key_type, data);
                        result.result(0, value);
                    } else if (file == type) {
                        // For files only the key is used; dataType and data are ignored.
                        String value = mSDFlutterFile.readFile(key);
                        result.result(0, value);
                    } else {
                        // 参数错误
                        result.result(-1, "type 参数错误");
                    }
                } else {
                    //参数为空
                    result.result(-1, "参数为空");
                }
            }
        });

        //存储
        SDFlutterChannel.instance().registMessageListener(moduleName, methodSave, new MessageListener() {
            @Override
            public void fromFlutterData(Object arguments, MessageResult result) {
                Map<String, Object> map = (Map<String, Object>) arguments;
                if (map != null) {
                    int type = (Integer) map.get("type");
                    String key = (String) map.get("key");
                    String key_type = (String) map.get("dataType");
                    Object data = map.get("data");
                    if (preference == type) {
                        //sp
                        boolean setValue = mSDPreference.setValue(key, key_type, data);
                        result.result(0, setValue);
                    } else if (file == type) {
                        //file
                        boolean writeFile = mSDFlutterFile.writeFile(key, (byte[]) data);
                        result.result(0, writeFile);
                    } else {
                        // 参数错误
                        result.result(-1, "type 参数错误");
                    }
                } else {
                    //参数为空
                    result.result(-1, "参数为空");
                }
            }
        });

        //删除
        SDFlutterChannel.instance().registMessageListener(moduleName, methodDelete, new MessageListener() {
            @Override
            public void fromFlutterData(Object arguments, MessageResult result) {
                // Delete needs only type and key. Unlike read and save, its error replies carry
                // false instead of a message.
                Map<String, Object> map = (Map<String, Object>) arguments;
                if (map != null) {
                    int type = (Integer) map.get("type");
                    String key = (String) map.get("key");
                    if (preference == type) {
                        boolean delete = mSDPreference.remove(key);
                        result.result(0, delete);
                    } else if (file == type) {
                        boolean delete = mSDFlutterFile.removeFile(key);
                        result.result(0, delete);
                    } else {
                        // 参数错误
                        result.result(-1, false);
                    }
                } else {
                    //参数为空
                    result.result(-1, false);
                }
            }
        });


    }

    /**
     * Removes all three listeners; the backends created by init stay in place.
     */
    public void unregistChannel() {
        SDFlutterChannel.instance().unRegisterMessageListener(moduleName, methodSave);
        SDFlutterChannel.instance().unRegisterMessageListener(moduleName, methodRead);
        SDFlutterChannel.instance().unRegisterMessageListener(moduleName, methodDelete);
    }
}
