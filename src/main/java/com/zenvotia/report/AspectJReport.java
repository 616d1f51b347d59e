/*
 * AspectJ advice that runs before any method annotated with ReportSpecialParam. It resolves the
 * annotation's extraParams against the call, turns the result into CustomParams and hands them,
 * with the annotation's ids, to ReportInstance. A CustomParams result is used as is, a String is
 * parsed as pipe-separated key:value pairs, and any other result is ignored.
 */
package com.zenvotia.report;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.report.annotation.ReportSpecialParam;
import com.zenvotia.report.aop.AnnotationResolver;
import com.zenvotia.report.bean.CustomParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * 自定义额外信息
 */
@Aspect
public class AspectJReport {
    private static final String TAG = "AspectJReport";

    public AspectJReport() { }

    /**
     * Matches execution of methods of any return type, name and parameters that carry the
     * annotation.
     */
    @Pointcut("execution(@com.zenvotia.report.annotation.ReportSpecialParam * *(..))")
    public void executionBusinessCustom() {
    }

    @Before("executionBusinessCustom()")
    public void beforeBusinessCustom(JoinPoint point) throws Throwable {
        MethodSignature signature = (MethodSignature) point.getSignature();
        Method method = signature.getMethod();
        ReportSpecialParam reportSpecialParam
                = method.getAnnotation(ReportSpecialParam.class);

        Object object = AnnotationResolver.newInstance()
                .resolver(point, reportSpecialParam.extraParams());

        CustomParams customParams = null;
        if (object != null) {
            if (object instanceof CustomParams)
                customParams = (CustomParams)object;
            else if (object instanceof String){
                customParams = new CustomParams();
                String params = (String) object;
                // Example: '{a:1|b:2}' loses its first '{' and every '}', giving 'a:1|b:2', which
                // splits into the pairs a=1 and b=2.
                params = params.replaceFirst("\\{", "").replace("}","");
                String[] jsonStr = params.split("\\|");
                if (!CollectionUtil.isArrayEmpty(jsonStr)) {
                    for (String s : jsonStr) {
                        String[] temp = s.split(":");
                        // A piece with no colon is skipped; 'd:1:2' keeps only d=1.
                        if (!CollectionUtil.isArrayEmpty(temp) && temp.length >= 2)
                            customParams = customParams.addParam(temp[0], temp[1]);
                    }
                }
            }
        }
        // Nothing is applied when no parameters resulted, including when the resolved value was
        // neither a CustomParams nor a String.
        if (CollectionUtil.isMapEmpty(customParams))
            return;

        ReportInstance.getInstance().applySpecialParam(new ArrayList<>(Arrays.asList(reportSpecialParam.ids()))
                , customParams);
    }
}
