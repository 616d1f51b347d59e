/*
 * Base contract for rolling text content: a row count, a message type per index, and a view built
 * for each index.
 */
package com.fendetor.sdbao.view.switcher;

import android.content.Context;
import android.view.View;

/**
 * 滚动的适配器,为了响应之后的内容
 */
public abstract class AbstractRollingTextAdapter {

    public abstract int getCount();

    public abstract String getItemMsgType(int index);

    public abstract View getView(Context context, View convertView, int index);
}
