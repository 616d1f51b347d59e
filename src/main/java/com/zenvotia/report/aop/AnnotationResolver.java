package com.zenvotia.report.aop;

import android.text.TextUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.CodeSignature;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注解参数解析: turns the text of an annotation attribute into a value at a join point.
 * <ul>
 * <li>"#{name}" gives the argument called name of the intercepted method;</li>
 * <li>"#{name.a.b}" goes on from that argument through its map keys, getters or fields;</li>
 * <li>any other text is returned as it is (e.g. a literal "{key:value|key:value}").</li>
 * </ul>
 * Argument names come from the join point's signature, which AspectJ fills when it weaves.
 */
public class AnnotationResolver {

    private static final Pattern EXPRESSION = Pattern.compile("^#\\{(.+)\\}$");

    private static volatile AnnotationResolver resolver;

    private AnnotationResolver() {
    }

    public static AnnotationResolver newInstance() {
        if (resolver == null) {
            synchronized (AnnotationResolver.class) {
                if (resolver == null) {
                    resolver = new AnnotationResolver();
                }
            }
        }
        return resolver;
    }

    /**
     * 解析注解上的值
     *
     * @param joinPoint 切点
     * @param str       注解上的文本
     * @return 解析出的对象, 找不到时为 null
     */
    public Object resolver(JoinPoint joinPoint, String str) {
        if (str == null) {
            return null;
        }
        Matcher matcher = EXPRESSION.matcher(str.trim());
        if (!matcher.matches()) {
            return str;
        }
        String[] path = matcher.group(1).trim().split("\\.");
        Object value = argument(joinPoint, path[0].trim());
        for (int i = 1; i < path.length && value != null; i++) {
            value = property(value, path[i].trim());
        }
        return value;
    }

    /**
     * 按参数名取方法的实参
     */
    private Object argument(JoinPoint joinPoint, String name) {
        if (joinPoint == null || TextUtils.isEmpty(name)) {
            return null;
        }
        Object[] args = joinPoint.getArgs();
        Signature signature = joinPoint.getSignature();
        if (args == null || !(signature instanceof CodeSignature)) {
            return null;
        }
        String[] names = ((CodeSignature) signature).getParameterNames();
        if (names == null) {
            return null;
        }
        for (int i = 0; i < names.length && i < args.length; i++) {
            if (TextUtils.equals(name, names[i])) {
                return args[i];
            }
        }
        return null;
    }

    /**
     * 取对象的属性: a map's key, else a getter (getX / isX), else a field of the class or its
     * super classes.
     */
    private Object property(Object target, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (target instanceof Map) {
            return ((Map<?, ?>) target).get(name);
        }
        String capitalized = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String prefix : new String[]{"get", "is"}) {
            try {
                Method getter = target.getClass().getMethod(prefix + capitalized);
                return getter.invoke(target);
            } catch (Exception ignored) {
                // 没有该 getter, 继续查找
            }
        }
        Class<?> clz = target.getClass();
        while (clz != null) {
            try {
                Field field = clz.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                clz = clz.getSuperclass();
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
