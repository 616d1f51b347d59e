package com.fendetor.sdbao.view.refresh;

/**
 * 刷新组件 共有接口
 */
public interface IBaseRefRecyler {


}
