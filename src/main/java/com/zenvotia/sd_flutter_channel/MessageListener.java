/*
 * Receives a Flutter request's params plus a handle for sending the reply.
 */
package com.zenvotia.sd_flutter_channel;

/**
 * Flutter 消息接收者
 *
 */
public interface MessageListener {
    void fromFlutterData(Object data, MessageResult messageResult);
}
