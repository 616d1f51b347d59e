package com.zenvotia.common.base;

import android.content.Context;

/**
 * MVP 视图契约：presenter 通过它拿到视图所在的 Context
 */
public interface BaseViewContract {
  Context getContext();
}
