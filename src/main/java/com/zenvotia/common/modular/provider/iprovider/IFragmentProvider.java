/*
 * Provider contract for creating a framework Fragment from untyped arguments.
 */
package com.zenvotia.common.modular.provider.iprovider;

import android.app.Fragment;

public interface IFragmentProvider extends IBaseProvider {

    Fragment newInstance(Object... args);
}
