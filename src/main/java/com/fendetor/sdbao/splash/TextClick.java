/*
 * ClickableSpan that reports its integer type to a listener when the spanned text is clicked, and
 * draws that text in a fixed color.
 */
package com.fendetor.sdbao.splash;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fendetor.sdbao.R;

public class TextClick extends ClickableSpan {
    private Context mContext;
    private OnTextClickListener mOnTextClickListener;
    private int mType;

    public TextClick(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, a click is ignored.
        if (this.mOnTextClickListener != null) {
            this.mOnTextClickListener.onTextClick(this.mType);
        }
    }

    public interface OnTextClickListener {
        void onTextClick(int type);
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.mOnTextClickListener = listener;
    }

    /**
     * super.updateDrawState is not called, so the default link underline is not applied; only the
     * color is set.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.mContext.getApplicationContext().getResources().getColor(R.color.color_1F59F8));
    }
}
