package com.zenvotia.common.event;

/**
 * EventBus 事件：用户已退出登录
 */
public class UnLoginEvent {
}
