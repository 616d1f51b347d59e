/*
 * A dialog whose chained setters only store values in fields, which onCreate reads when the dialog
 * is first built on show. onCreate picks a layout from dialogType, fills the content, scroll area
 * and left button where that layout has them, then binds title and buttons and applies title text,
 * button labels, colors and title size in initView. Both buttons route to onClick, which runs the
 * matching negative or positive listener and then dismisses. show widens the window to 80% of the
 * screen width after it appears.
 */
package com.fendetor.sdbao.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.StringUtils;
import com.fendetor.sdbao.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Marks int parameters meant to hold LEFT, CENTER or RIGHT; it lists no allowed values, so it
     * only documents intent at setGravity.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {

    }

    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    //content的文字 gravity
    public int gravity = LEFT;
    /**
     * Kept so initView can resolve the button color resource ids.
     */
    Context context;
    boolean cancelOnTouchOutside = true;
    boolean cancelable = true;

    /**
     * When true, the content view gets LinkMovementMethod so clickable spans inside the content
     * react to taps.
     */
    boolean contentMovementEnabled = false;
    @Nullable
    TextView titleView;
    @Nullable
    TextView contentView;
    @Nullable
    TextView leftButton;
    @Nullable
    TextView rightButton;
    @Nullable
    View scrollView;
    private CharSequence title;
    private CharSequence content;
    private String leftBtnName;
    private String rightBtnName;
    private View.OnClickListener mNegativeListener;
    private View.OnClickListener mPositiveListener;
    /**
     * -1 keeps the layout's color; any other value is treated as a color resource id and passed to
     * ContextCompat.getColor, not as a color int.
     */
    private int leftBtnColor = -1;
    private int rightBtnColor = -1;
    /**
     * -1 keeps the layout's title size; any other value goes to setTextSize, which reads it as sp.
     */
    private int titleSp = -1;
    /**
     * The default TWO_BTN uses the max-height layout, so plain dialogs get that layout unless
     * another type is set.
     */
    private DialogTypeEnum dialogType = DialogTypeEnum.TWO_BTN;
    /**
     * Read only in the CUSTOM branch of onCreate.
     */
    private int layoutId;

    public CommonDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * layoutId is used only if setDialogType(CUSTOM) is also called, because the type still
     * defaults to TWO_BTN.
     */
    public CommonDialog(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Needs a tv_left view in the current layout; a null or empty leftBtnName keeps the label from
     * the layout.
     */
    private void initCancle() {
        leftButton = (TextView) findViewById(R.id.tv_left);
        leftButton.setOnClickListener(this);
        if (!StringUtils.isEmpty(leftBtnName)) {
            leftButton.setText(leftBtnName);
        }
    }

    /**
     * Needs a tv_content view; empty or null content hides the view entirely instead of showing a
     * blank line.
     */
    private void initContent() {
        contentView = (TextView) findViewById(R.id.tv_content);
        // 设置文字和样式
        if (!StringUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(View.VISIBLE);

            if (contentMovementEnabled) {
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else
            contentView.setVisibility(View.GONE);
    }

    /**
     * Only CENTER changes anything here; LEFT and RIGHT keep whatever gravity the layout sets on
     * tv_content.
     */
    private void initGravity() {
        contentView = findViewById(R.id.tv_content);
        if (gravity == CommonDialog.CENTER) {
            contentView.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * The assignment inside the condition stores the scroll container; layouts without sl_content
     * leave scrollView null. Its visibility follows the same empty check as the content text.
     */
    private void initScrollView() {
        if ((scrollView = findViewById(R.id.sl_content)) != null) {
            if (!StringUtils.isEmpty(content)) {
                scrollView.setVisibility(View.VISIBLE);
            } else
                scrollView.setVisibility(View.GONE);
        }
    }

    public int getGravity() {
        return gravity;
    }

    /**
     * Runs last in onCreate, after titleView, rightButton and leftButton have been bound, and
     * depends on tv_title existing in the layout.
     */
    private void initView() {
        if (!StringUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else
            titleView.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(rightBtnName)) {
            rightButton.setText(rightBtnName);
        }

        if (leftBtnColor != -1) {
            leftButton.setTextColor(ContextCompat.getColor(context, leftBtnColor));
        }

        if (rightBtnColor != -1)
            rightButton.setTextColor(ContextCompat.getColor(context, rightBtnColor));

        if (titleSp != -1)
            titleView.setTextSize(titleSp);
    }

    /**
     * The listener, if any, runs before dismiss, and any click routed here dismisses the dialog
     * even when no listener is set.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            if (mNegativeListener != null)
                mNegativeListener.onClick(view);
        } else if (view.getId() == R.id.tv_right) {
            if (mPositiveListener != null)
                mPositiveListener.onClick(view);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the default dialog window background so only the layout's own background shows.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        switch (dialogType) {
            case ONE_BTN:
                setContentView(R.layout.dialog_common_one_btn);
                // The scroll view is looked up first because measureContHeigh writes its layout
                // params.
                initScrollView();
                initContent();
                // Caps the scroll area height for long text before gravity is applied.
                measureContHeigh();
                initGravity();
                break;
            case TWO_BTN_NO_CONTENT:
                // This layout has no content view, so initContent is skipped.
                setContentView(R.layout.dialog_common_no_content);
                initCancle();
                break;
            case ONE_BTN_NO_CONTENT:
                setContentView(R.layout.dialog_common_one_btn_no_content);
                break;
            case CUSTOM:
                // No init helpers run; title and buttons are still bound below by id.
                setContentView(layoutId);
                break;
            case TWO_BTN:
                //设置最大高度的弹窗
                setContentView(R.layout.max_height_dialog_common);
                initContent();
                initCancle();
                break;
            default:
                setContentView(R.layout.dialog_common);
                initCancle();
                initContent();
                break;
        }
        // Bound after the switch for every type; rightButton is used without a null check, so each
        // layout, including a CUSTOM one, needs a tv_right view.
        titleView = findViewById(R.id.tv_title);
        rightButton = findViewById(R.id.tv_right);
        rightButton.setOnClickListener(this);
        // Looked up again for every type; the null check lets layouts without a left button pass.
        leftButton = findViewById(R.id.tv_left);
        if (leftButton != null) {
            leftButton.setOnClickListener(this);
        }

        // The stored flags are applied here, so setting them after creation has no effect on this
        // instance.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(cancelable);

        initView();
    }

    /**
     * Logs the content length, then for text over 80 characters fixes the scroll area at 140dp: 81
     * characters gives 140dp, while exactly 80 keeps the layout's own height.
     */
    private void measureContHeigh() {
        Log.d("字数", "" + (content == null ? 0 : content.length()));
        if (!StringUtils.isEmpty(content)) {
            if (content.length() > 80) {
                ViewGroup.LayoutParams param = scrollView.getLayoutParams();
                param.height = DensityUtils.dp2px(140.0F);
                scrollView.setLayoutParams(param);
            }
        }
    }

    public CommonDialog setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    /**
     * Stores the flag that controls back-key cancelling; it is applied in onCreate.
     */
    public CommonDialog setCancelabled(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CommonDialog setContentMovementMethod(boolean contentMovementEnabled) {
        this.contentMovementEnabled = contentMovementEnabled;
        return this;
    }

    public CommonDialog setDialogType(DialogTypeEnum dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    /**
     * Only CENTER has a visible effect, through initGravity.
     */
    public CommonDialog setGravity(@Gravity int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonDialog setLeftButton(String leftBtnName) {
        this.leftBtnName = leftBtnName;
        return this;
    }

    public CommonDialog setLeftButtonColor(int leftBtnColor) {
        this.leftBtnColor = leftBtnColor;
        return this;
    }

    public CommonDialog setNegativeListener(View.OnClickListener listener) {
        this.mNegativeListener = listener;
        return this;
    }

    public CommonDialog setPositiveListener(View.OnClickListener listener) {
        this.mPositiveListener = listener;
        return this;
    }

    public CommonDialog setRightButton(String rightBtnName) {
        this.rightBtnName = rightBtnName;
        return this;
    }

    /**
     * Takes a color resource id, resolved in initView.
     */
    public CommonDialog setRightButtonColor(int rightBtnColor) {
        this.rightBtnColor = rightBtnColor;
        return this;
    }

    public CommonDialog setTitleSp(int titleSp) {
        this.titleSp = titleSp;
        return this;
    }

    public CommonDialog setTitleStr(CharSequence titleStr) {
        this.title = titleStr;
        return this;
    }

    @Override
    public void show() {
        // super.show runs first because the window must exist and be laid out before its size is
        // set. On a 1080-pixel-wide screen the width becomes 864 px; any exception is printed and
        // swallowed so show never throws.
        try {
            super.show();
            DisplayMetrics dm = new DisplayMetrics();
            this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //弹窗宽度为屏幕的0.8
            this.getWindow().setLayout((int) (dm.widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //弹窗的类型
    public enum DialogTypeEnum {
        /**
         * ONE_BTN shows content in a scroll area; TWO_BTN is the default max-height layout with
         * content and two buttons.
         */
        ONE_BTN, TWO_BTN,
        TWO_BTN_NO_CONTENT,
        ONE_BTN_NO_CONTENT,
        CUSTOM
    }
}
