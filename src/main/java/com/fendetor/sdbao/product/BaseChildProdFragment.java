/*
 * Base for product child fragments: part starts as "全部", and exposureOnResume is an empty,
 * overridable hook.
 */
package com.fendetor.sdbao.product;

import com.zenvotia.common.base.BasePresenter;
import com.fendetor.sdbao.base.SdBaoNetFragment;

public abstract class BaseChildProdFragment<P extends BasePresenter> extends SdBaoNetFragment<P> {

    public String part ;

    public BaseChildProdFragment() {
        part = "全部";
    }

    public void exposureOnResume(){

    }

}
