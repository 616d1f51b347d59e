package com.zenvotia.common.modular.provider.iprovider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 公共库各模块对外服务的基接口，由 ARouter 按接口类型查找实现
 */
public interface IBaseProvider extends IProvider {
}
