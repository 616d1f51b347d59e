package com.zenvotia.buriedpoint.anotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面埋点参数: the page id an Activity is tracked under. BuriedPointer reads it at runtime when
 * the Activity is resumed or paused; an Activity without it is tracked under its class name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BuriedPointPageParams {

    String pageId();
}
