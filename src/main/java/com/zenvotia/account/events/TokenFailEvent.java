package com.zenvotia.account.events;

/**
 * 监听token过期邀请您登录
 */
public class TokenFailEvent {
}
