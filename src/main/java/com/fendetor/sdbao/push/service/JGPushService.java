package com.fendetor.sdbao.push.service;

import cn.jpush.android.service.JCommonService;

/*
* 极光通知接收service
* */
public class JGPushService extends JCommonService {

}
