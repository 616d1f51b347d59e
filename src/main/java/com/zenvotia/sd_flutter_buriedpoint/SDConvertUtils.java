/*
 * Fills a bean from a map using reflection. mapToBean creates the bean with its no-arg constructor
 * and looks up each key's field by name in the class or its superclasses. It converts numeric
 * values to the field's type and sets the field, and any exception ends the whole conversion with
 * a null result.
 */
package com.zenvotia.sd_flutter_buriedpoint;

import java.lang.reflect.Field;
import java.util.Map;

@Deprecated
public class SDConvertUtils {

    /**
     * Numeric fields are filled by parsing value.toString(), so both 12 and "12" become 12 for an
     * int field. A string that does not parse throws, which mapToBean catches and turns into a
     * null result. Other types, such as boolean or Map, pass through unchanged and must already
     * match the field.
     */
    private static Object convertValType(Object value, Class<?> valType){
        if (Long.class.getName().equals(valType.getName()) || long.class.getName().equals(valType.getName())){
            return Long.parseLong(value.toString());
        }else if (Integer.class.getName().equals(valType.getName()) || int.class.getName().equals(valType.getName())){
            return Integer.parseInt(value.toString());
        }else if (Float.class.getName().equals(valType.getName()) || float.class.getName().equals(valType.getName())){
            return Float.parseFloat(value.toString());
        }else if (Double.class.getName().equals(valType.getName()) || double.class.getName().equals(valType.getName())){
            return Double.parseDouble(value.toString());
        }else{
            return value;
        }
    }

    private static Field getClassField(Class clazz, String keyName) {
        // The search stops at Object, so Object's own fields are never checked.
        if(Object.class.getName().equals(clazz.getName())) {
            return null;
        }
        Field[] declaredFields = clazz.getDeclaredFields();
        for(Field field : declaredFields) {
            if(field.getName().equals(keyName)) {
                return field;
            }
        }

        // The search walks up the class hierarchy, so the match closest to the bean class wins.
        Class superClass = clazz.getSuperclass();
        if(superClass != null) {// 简单的递归一下
            return getClassField(superClass, keyName);
        }
        return null;
    }

    public static <T> T mapToBean(Map<String, Object> map, Class<T> beanClass) {
        if (map == null) {
            return null;
        }
        try {
            T obj = beanClass.newInstance();
            // Keys with no matching field are skipped, so an empty or unrelated map yields a bean
            // with default field values.
            if(map.size() > 0) {
                for(Map.Entry<String, Object> entry : map.entrySet()) {
                    String varName = entry.getKey();
                    Object varValue = entry.getValue();
                    Field field = getClassField(beanClass, varName);
                    if(field == null) {
                        continue;
                    }

                    //get value type
                    Class<?> valType = field.getType();

                    //convert value type
                    varValue = convertValType(varValue, valType);

                    // setAccessible lets private fields, such as those in SDReportParams, be
                    // written.
                    field.setAccessible(true);
                    field.set(obj, varValue);
                }
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
