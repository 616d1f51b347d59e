package com.zenvotia.report.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 特殊参数: before a method so marked runs, the parameters named by {@link #extraParams()} are
 * set as the default values of the events whose element codes are listed in {@link #ids()}
 * (see AspectJReport; it takes effect only where AspectJ weaving has run).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReportSpecialParam {

    /**
     * 参数: either a literal "{key:value|key:value}", or "#{arg}" / "#{arg.field}" naming an
     * argument of the method (a CustomParams or such a string), resolved by AnnotationResolver.
     */
    String extraParams();

    /**
     * 适用的元素 code
     */
    String[] ids();
}
