/*
 * Copies values between beans by reflection, matching public fields whose CopeField annotations
 * carry the same unifyName. copeBeanByAnnotation walks the target's public fields. A field whose
 * type Utils.isRawClass rejects is created if null, set on the target, and then filled recursively
 * from the same sources. Any other annotated field takes its value from the first source field
 * with a matching unifyName. invokeSet writes each value directly, and it tries a public setter
 * only when reading the field back does not give that value.
 */
package com.zenvotia.common.utils;

import android.text.TextUtils;

import com.zenvotia.common.annotation.CopeField;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 此类为专门为了项目中各种类相同的字段而封装的复制类
 *
 */

public class CopyBeanUtil {

    private CopyBeanUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String TAG = "CopyBeanUtil";

    /**
     * 使用此方法执行把其他类型的字段值赋值给此类型字段,注意字段类型信息
     * 请注意：字段一律不能加final修饰符
     */
    public static <E> E copeBeanByAnnotation(E bean, Object... soundBeans) {
        if (null == bean) {
            return null;
        }
        return currentBeanCope(bean, soundBeans);
    }

    private static <E> E currentBeanCope(E bean, Object... soundBeans) {
        try {
            // getFields returns only public fields, including inherited ones, so private or
            // protected fields are never copied.
            Field[] targetFields = bean.getClass().getFields();
            if (null == targetFields || targetFields.length <= 0) {
                return null;
            }
            for (Field targetField : targetFields) {
                if (!Utils.isRawClass(targetField.getType())) {//如果字段是某个类，递归复制
                    Object o = targetField.get(bean);
                    if (null == o) {
                        // Needs a public no-arg constructor. A field whose type cannot be created
                        // this way is left null and skipped; the remaining fields are still copied.
                        try {
                            o = targetField.getType().newInstance();
                        } catch (Exception ie) {
                            ie.printStackTrace();
                            continue;
                        }
                        CopyBeanUtil.invokeSet(o, bean, targetField);
                    }
                    // Recurses into o, the nested bean now held by the target, so matches found in
                    // soundBeans are written inside the nested object.
                    copeBeanByAnnotation(o, soundBeans);
                } else {//字段是Utils.isRawClass，不满足递归的条件，直接根据注解赋值
                    String targetUnifyName = getUnifyNameByCopeBeanAnnotation(targetField);
                    if (!TextUtils.isEmpty(targetUnifyName)) {//如果当前字段没有被注解忽略,遵循注解赋值
                        // Sources are tried in argument order, and the first matching field wins.
                        // For example, a target named id with sources A.id and B.id takes A's
                        // value.
                        for (Object soundBean : soundBeans) {//轮询传递进来的bean
                            boolean finish = false;
                            for (Field soundField : soundBean.getClass().getFields()) {
                                if (!Utils.isRawClass(soundField.getType())) {//传递进来的字段还是一个类，递归
                                    // A non-raw source field is matched against the whole target
                                    // bean, so a value held inside a nested source object can
                                    // still reach this target.
                                    copeBeanByAnnotation(bean, soundField.get(soundBean));
                                } else {
                                    String soundUnifyName = getUnifyNameByCopeBeanAnnotation(soundField);
                                    if (!TextUtils.isEmpty(soundUnifyName) && TextUtils.equals(soundUnifyName, targetUnifyName)) {//统一名称相同则赋值
                                        CopyBeanUtil.invokeSet(soundField.get(soundBean), bean, targetField);
                                        finish = true;
                                        break;
                                    } else {
                                        soundField.setAccessible(false);//这里必须关闭权限，否则容易报错
                                    }
                                }
                            }
                            if (finish) {//如果已经执行完一次赋值，跳出两个轮询
                                break;
                            }
                        }
                    }
                    targetField.setAccessible(false);//这里必须关闭权限，否则容易报错
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


    /**
     * Returns null for a field without CopeField, which TextUtils.isEmpty treats like an empty
     * name, so unannotated fields are skipped on both sides. It also makes the field accessible
     * before it is read.
     */
    private static String getUnifyNameByCopeBeanAnnotation(Field field) {//获取注解
        field.setAccessible(true);
        String unifyName = null;
        if (field.isAnnotationPresent(CopeField.class)) {
            CopeField copyBean = field.getAnnotation(CopeField.class);
            unifyName = copyBean.unifyName();
        }
        return unifyName;
    }

    /**
     * Nothing is written when any argument is null, so a null source value never clears a target
     * field.
     */
    public static <E> void invokeSet(Object value, E e, Field f) {//反射该字段
        if (null == value || null == e || null == f) {
            LogUtils.debug(TAG, "CopyBeanUtil.invokeSet反射字段或实例为null");
            return;
        }
        try {
            f.set(e, value);
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        try {
            // The read-back checks whether the direct set worked; a setter is looked up only when
            // it did not.
            Object o = f.get(e);
            if (null != o && o.equals(value)) {
                return;
            }
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }

        Method setM = null;
        try {
            // The setter name is "set" plus the field name with its first letter upper-cased, e.g.
            // field userName gives setUserName with the field's type.
            setM = e.getClass().getMethod("set" + StringUtils.upperFirstCase(f.getName()), f.getType());
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }
        if (null == setM) {
            return;
        }
        try {
            setM.invoke(e, value);
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        }
    }
}
