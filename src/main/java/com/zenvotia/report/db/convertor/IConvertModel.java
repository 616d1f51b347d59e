package com.zenvotia.report.db.convertor;

/**
 * 模型转换: an object that can turn itself into its counterpart, e.g. an event into its database
 * row and back. Used by {@link ListConvertor}.
 *
 * @param <T> 转换后的类型
 */
public interface IConvertModel<T> {

    T convert2Model();
}
