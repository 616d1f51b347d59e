/*
 * Reply handle that carries an error code and data back to the requester.
 */
package com.zenvotia.sd_flutter_channel;

/**
 * Flutter 发送消息返回结果
 *
 */
public interface MessageResult {
   void result(int error, Object data);
}
