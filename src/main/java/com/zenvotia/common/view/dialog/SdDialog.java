/*
 * Builds and tracks the app's alert-style dialogs: Builder collects title, message, buttons, width
 * and optionally a custom view with a view holder, then builds either the standard layout or the
 * custom one. create refuses calls off the main thread, while asyncCreate posts creation to the
 * main looper and hands the dialog to a callback. Each dialog made by create or asyncCreate passes
 * through initDialogSize, which stores the builder on the dialog, sizes its window and registers
 * it with DialogManager under the context's class name. dismiss hides the soft keyboard, tears
 * down a custom holder and removes that registration, so the builder must be attached before
 * dismiss, getViewHolder or isCustomDialog run.
 */
package com.zenvotia.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.common.ProductViewSetting;
import com.zenvotia.common.R;
import com.zenvotia.common.base.DialogViewHolder;
import com.zenvotia.common.base.SDBaseViewHolder;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.DisplayUtils;

public class SdDialog extends Dialog {


    /**
     * Set by initDialogSize; supplies the type, holder and registry key that this dialog's own
     * methods read.
     */
    private Builder builder;

    public SdDialog(@NonNull Context context) {
        super(context);
    }

    public SdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard with the focused view's window token while that view can still be
        // found, before the window goes away.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

        // For a custom dialog the holder is detached from this dialog, destroyed and then cleared
        // from the builder, so a later dismiss finds no holder to destroy.
        if (builder.type == DialogType.CUSTOM && builder.holder != null) {
            if (builder.holder instanceof DialogViewHolder) {
                ((DialogViewHolder) builder.holder).setDialog(null);
            }
            builder.holder.onDestroy();
            builder.holder = null;
        }
        // Only this dialog's record goes; the others under this activity key stay.
        DialogManager.get().remove(builder.getDialogKey(), this);
        super.dismiss();
    }

    public SDBaseViewHolder getViewHolder() {
        return builder.holder;
    }

    public void initDialogSize(Builder builder) {
        // Sizing and registration are allowed only on the main thread; any other thread gets an
        // IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("当前线程不是主线程，不允许初始化Dialog");
        }
        this.builder = builder;
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // An explicit builder width wins; otherwise a normal dialog takes the product-wide width
        // or, when that is 0, 80% of the screen, e.g. a 1080 px screen gives (int)(1080 * 0.8) =
        // 864 px; a custom dialog wraps its content.
        if (builder.dialogWidth != 0) {
            layoutParams.width = builder.dialogWidth;
        } else if (builder.type == DialogType.NORMAL) {
            int dialogWindowWidth = ProductViewSetting.dialogWidth_px;
            if (dialogWindowWidth == 0) {
                layoutParams.width = (int) (DisplayUtils.getInstance(builder.context).getScreenWidth() * 0.8);
            } else {
                layoutParams.width = dialogWindowWidth;
            }
        } else {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // Registering here, at creation rather than at show, puts even a dialog that was built but
        // never shown under its activity's key for dismiss and dismissAll.
        DialogManager.get().add(builder.getDialogKey(), this);
    }

    public boolean isCustomDialog() {
        return builder.type == DialogType.CUSTOM;
    }

    @Override
    public void show() {
        // Expects the builder context to be an Activity and does nothing while that activity is
        // finishing, so no window is shown over a closing activity.
        if (((Activity) builder.context).isFinishing()) {
            return;
        }
        super.show();
    }

    public enum DialogStyle {
        DIALOG_TCPN,    // 标题, 信息, 正常, 取消
        DIALOG_CP,          // 信息,    正常, 取消
        DIALOG_TCP,       // 标题, 信息, 正常
        DIALOG_NONE       // 全部都没有
    }

    /**
     * Receives the dialog from asyncCreate, which runs it on the main thread in both of its paths.
     */
    public interface AsyncCreateDialogCallback {
        void createDialog(SdDialog dialog);
    }

    /**
     * Mutable collector of dialog settings; it starts as a NORMAL dialog with centred message
     * text, and setViewHolder is the only setter that switches it to CUSTOM.
     */
    public static class Builder {

        private Integer messageAlign;
        /**
         * Extra pixels added between message lines on top of a fixed 1.3 multiplier; 0 leaves only
         * the multiplier.
         */
        private int messageLineSpacing;

        private Context context;
        private DialogType type;


        private View contentView;
        private String title;
        private SpannableStringBuilder message;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Window width in pixels; 0 means none was set, leaving initDialogSize to choose.
         */
        private int dialogWidth;

        /**
         * 0 means no layout resource; createCustom needs exactly one of this or contentView, while
         * createNormal uses either to replace the standard body.
         */
        private int layoutId;
        private SDBaseViewHolder holder;

        public Builder(final Context context) {
            this.context = context;
            type = DialogType.NORMAL;
            messageAlign = View.TEXT_ALIGNMENT_CENTER;
        }

        /**
         * 创建自定义布局的Dialog
         */
        private SdDialog createCustom() throws IllegalStateException {
            if (holder == null) {
                throw new IllegalStateException("BaseViewHolder为空");
            }
            View view = null;
            // Exactly one content source is accepted: neither or both throw.
            if (this.contentView == null && this.layoutId == 0) {
                throw new IllegalStateException("view为空");
            }
            if (this.contentView != null && this.layoutId != 0) {
                throw new IllegalStateException("contentView或者layoutId请传递一个");
            }
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (this.layoutId != 0) {
                view = layoutInflater.inflate(layoutId, null);
            } else {
                view = this.contentView;
            }

            // The holder binds to the view before the dialog exists; createDialog hands it the
            // dialog later.
            holder.onCreate(view);

            SdDialog dialog = new SdDialog(context, R.style.NormalDialogStyle);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * 创建默认布局的dialog
         */
        private SdDialog createNormal() {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.sd_dialog_normal, null);
            // 放入内容
            if (null != contentView || layoutId != 0) {
                ViewGroup rootView = (ViewGroup)view;
                rootView.removeAllViews();
                // contentView takes precedence, and the layout is inflated only when no view was
                // given.
                View content = this.contentView;
                if (content == null && this.layoutId != 0) {
                    // The layout is inflated afresh for each build from this builder.
                    content = layoutInflater.inflate(layoutId, null);
                }
                rootView.addView(content, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            }

            // 获取标题文本
            TextView titleTv = (TextView) view.findViewById(R.id.dialog_title);
            // 判断标题文本是否有
            if (TextUtils.isEmpty(this.title)) {
                // 标题没有的话，不显示标题
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(this.title);
                if (ProductViewSetting.defaultTextSize_sp != 0) {
                    titleTv.setTextSize(ProductViewSetting.defaultTextSize_sp);
                }
            }

            // 获取提示文本
            TextView messageTv = (TextView) view.findViewById(R.id.dialog_message);
            messageTv.setLineSpacing(messageLineSpacing, 1.3f);
            messageTv.setTextAlignment(messageAlign);
            // 判断提示标题文本是否有
            if (TextUtils.isEmpty(this.message)) {
                // 提示标题文本没有的话不显示提示标题文本
                messageTv.setVisibility(View.GONE);
            } else {
                messageTv.setText(this.message);
                // Without a title the message becomes the main text in the darker colour; with a
                // title it gets a 15 dp top margin, and the cast assumes its parent is a
                // LinearLayout.
                if (TextUtils.isEmpty(this.title)) {
                    messageTv.setTextColor(context.getResources().getColor(R.color.black_33));
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageTv.getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dp2px(15);
                    messageTv.setLayoutParams(layoutParams);
                }
            }

            // Created before the buttons are wired so the click lambdas can pass this dialog to
            // the listeners as their DialogInterface.
            SdDialog dialog = new SdDialog(context, R.style.NormalDialogStyle);

            TextView positiveButtonTv = (TextView) view.findViewById(R.id.dialog_positive_button);
            // Only a null text hides the button; an empty string still shows it. A click only
            // calls the listener and does not dismiss the dialog itself.
            if (positiveButtonText != null) {
                if (ProductViewSetting.defaultTextSize_sp != 0) {
                    positiveButtonTv.setTextSize(ProductViewSetting.defaultTextSize_sp);
                }
                if (ProductViewSetting.defaultThemeColor != 0) {
                    positiveButtonTv.setTextColor(ProductViewSetting.defaultThemeColor);
                }
                positiveButtonTv.setText(positiveButtonText);
                if (positiveButtonClickListener != null) {
                    positiveButtonTv.setOnClickListener(v -> positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
                }
            } else {
                positiveButtonTv.setVisibility(View.GONE);
            }
            // 设置取消按钮, 如果有取消按钮，则设置取消按钮显示的文字、文字颜色和点击监听器
            TextView negativeButtonTv = (TextView) view.findViewById(R.id.dialog_negative_button);
            if (negativeButtonText != null) {
                if (ProductViewSetting.defaultTextSize_sp != 0) {
                    negativeButtonTv.setTextSize(ProductViewSetting.defaultTextSize_sp);
                }
                if (ProductViewSetting.defaultThemeColor != 0) {
                    negativeButtonTv.setTextColor(ProductViewSetting.defaultTextColor);
                }
                negativeButtonTv.setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    negativeButtonTv.setOnClickListener(v -> negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
                }

            } else {
                negativeButtonTv.setVisibility(View.GONE);
            }

            // The divider shows only when both buttons do, e.g. a dialog with only a positive
            // button hides it.
            if (positiveButtonText == null
                    || negativeButtonText == null) {
                view.findViewById(R.id.button_divide).setVisibility(View.GONE);
            }

            dialog.setContentView(view);
            return dialog;
        }

        /**
         * A null callback does nothing. On the main thread creation runs at once; from any other
         * thread it is posted to the main looper, so errors such as the custom-content checks are
         * thrown there rather than to this caller.
         */
        public void asyncCreate(final AsyncCreateDialogCallback callback) throws IllegalStateException {
            if (callback != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    callback.createDialog(createDialog());
                } else {
                    Handler mainThread = new Handler(Looper.getMainLooper());

                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.createDialog(createDialog());
                        }
                    });
                }
            }
        }

        public SdDialog create() throws IllegalStateException {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("当前线程不是主线程，不允许弹出message为: " + message + "的Dialog");
            }
            return createDialog();
        }

        /**
         * Order matters: the dialog is built, then initDialogSize attaches this builder and
         * registers it, and only then does a DialogViewHolder receive the dialog.
         */
        private SdDialog createDialog() {
            SdDialog dialog = dialogInit();
            dialog.initDialogSize(this);

            if (this.type == DialogType.CUSTOM) {
                if (holder != null && holder instanceof DialogViewHolder) {
                    ((DialogViewHolder) holder).setDialog(dialog);
                }
            }

            return dialog;
        }

        /**
         * Builds only the view and dialog; the thread check, sizing, registration and holder
         * hookup happen in create and createDialog.
         */
        public SdDialog dialogInit() throws IllegalStateException {
            SdDialog dialog = null;
            switch (this.type) {
                case NORMAL:
                    dialog = createNormal();
                    break;
                case CUSTOM:
                    dialog = createCustom();
                    break;
                default:
                    dialog = createNormal();
                    break;
            }

            return dialog;
        }

        /**
         * Uses the activity's local class name for an Activity context, otherwise the context's
         * simple class name, and null for no context; LoadingDialog uses the same
         * getLocalClassName key, so both share an activity's entry.
         */
        String getDialogKey() {
            String key = null;
            if (context instanceof  Activity) {
                key = ((Activity) context).getLocalClassName();
            } else {
                if (context != null) {
                    key = context.getClass().getSimpleName();
                }
            }
            return key;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setDialogWidth(int width) {
            this.dialogWidth = width;
            return this;
        }

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setMessage(int messageId) {
            this.message = new SpannableStringBuilder(context.getString(messageId));
            return this;
        }

        public Builder setMessageAlign(int messageAlign) {
            this.messageAlign = messageAlign;
            return this;
        }

        public Builder setMessageLineSpacing(int messageLineSpacing) {
            this.messageLineSpacing = messageLineSpacing;
            return this;
        }

        /**
         * A null listener still shows the button, which then does nothing when clicked.
         */
        public Builder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeTextId);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context.getText(positiveTextId);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.title = context.getString(titleId);
            return this;
        }

        /**
         * Also switches the builder to CUSTOM, so building then requires exactly one of a content
         * view or a layout id.
         */
        public Builder setViewHolder(SDBaseViewHolder holder) {
            this.holder = holder;
            this.type = DialogType.CUSTOM;
            return this;
        }

        public Builder setMessage(String errorMsg) {
            this.message = new SpannableStringBuilder(errorMsg);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Keeps the caller's own instance rather than copying it.
         */
        public Builder setMessage(SpannableStringBuilder messageBuilder) {
            this.message = messageBuilder;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveText;
            this.positiveButtonClickListener = listener;
            return this;
        }
    }

    /**
     * Picks the build path in dialogInit and the default width rule in initDialogSize.
     */
    public enum DialogType {
        NORMAL,// 默认的
        CUSTOM// 自定义的
    }
}
