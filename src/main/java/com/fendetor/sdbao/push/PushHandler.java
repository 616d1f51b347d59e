/*
 * Single-method callback for code that consumes a parsed PushVo message.
 */
package com.fendetor.sdbao.push;

public interface PushHandler {
    void handle(PushVo pushVo);
}
