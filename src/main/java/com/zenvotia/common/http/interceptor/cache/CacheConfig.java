package com.zenvotia.common.http.interceptor.cache;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * 缓存相关配置
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD )
public @interface CacheConfig {
    /***
     * 用默认的配置
     */
    int DEFAULT_TIME = -1;
    /**
     * 永久缓存
     * 需要手动删除
     */
    int CACHE_PERPETUAL = -2;
    /**
     * 过期时间
     *
     * @return
     */
    long expiredTime() default DEFAULT_TIME;

    /**
     * 过期时间的单位
     *
     * @return
     */
    TimeUnit expiredTimeUnit() default TimeUnit.SECONDS;

    /**
     * 过滤的参数(get and post都有效)
     *
     * @return
     */
    String[] filterParams();
}
