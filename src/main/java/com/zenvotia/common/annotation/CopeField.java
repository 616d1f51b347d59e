/*
 * Field annotation kept at run time, so reflection can read it to pair fields of two beans.
 */
package com.zenvotia.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记可在两个 bean 之间复制的字段，unifyName 为两边共用的名字(见 CopyBeanUtil)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CopeField {
    /**
     * Fields are matched by this name, not by their Java names, so the paired fields may be named
     * differently.
     */
    String unifyName();
}
