/*
 * Builds a bottom choice dialog entirely in code. A Builder collects an optional title, menu
 * entries with their click listeners and an optional cancel listener, then create() lays them out
 * in a vertical white LinearLayout. A one-pixel divider precedes each menu row and the final
 * cancel row. The window is made transparent, bottom-aligned and full width. The dialog has no
 * logic of its own; menu listeners run as given and do not dismiss it unless they do so
 * themselves.
 */
package com.fendetor.sdbao.web.tools;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择框：标题、若干菜单项和“取消”。菜单和取消的点击交给 Builder 设置的监听。
 */
public class SelectImageDialog extends Dialog {

    /**
     * The constructor is private, so instances come only from Builder.create.
     */
    private SelectImageDialog(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private View.OnClickListener cancelListener;
        /**
         * Texts and listeners are parallel lists; addMenu appends to both at once, so index i in
         * each refers to the same entry.
         */
        private final List<String> menuTexts = new ArrayList<>();
        private final List<View.OnClickListener> menuListeners = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * 按添加顺序排列
         */
        public Builder addMenu(String text, View.OnClickListener listener) {
            menuTexts.add(text);
            menuListeners.add(listener);
            return this;
        }

        public SelectImageDialog create() {
            // Declared final so the default cancel listener below can call cancel on it.
            final SelectImageDialog dialog = new SelectImageDialog(activity);
            // Must run before setContentView, because Android rejects window features requested
            // after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            // A null or empty title adds no header row; the first divider then sits at the very
            // top.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = item(title, Color.parseColor("#999999"));
                root.addView(titleView);
            }
            for (int i = 0; i < menuTexts.size(); i++) {
                TextView menuView = item(menuTexts.get(i), Color.parseColor("#333333"));
                menuView.setOnClickListener(menuListeners.get(i));
                // The divider goes before each row, so a title with two menus gives: title,
                // divider, menu, divider, menu, divider, cancel.
                root.addView(divider());
                root.addView(menuView);
            }
            TextView cancelView = item("取消", Color.parseColor("#333333"));
            // Without a caller listener, tapping cancel just cancels the dialog; a supplied
            // listener replaces that behaviour and must close the dialog itself.
            cancelView.setOnClickListener(cancelListener != null ? cancelListener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            root.addView(divider());
            root.addView(cancelView);

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            // getWindow may return null; in that case the dialog keeps the default window styling.
            if (window != null) {
                // A transparent window background lets the white root show without the default
                // dialog frame around it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private TextView item(String text, int color) {
            TextView view = new TextView(activity);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            // Rows are a fixed 50dp high, with centred 16sp text.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
            return view;
        }

        private View divider() {
            View view = new View(activity);
            view.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Height is 1 raw pixel, not dp, so the line stays one pixel thick at every density.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return view;
        }

        private int dp(int value) {
            // Converts dp to pixels with the display density and truncates, e.g. 50dp at density
            // 3.0 gives 150 pixels.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    activity.getResources().getDisplayMetrics());
        }
    }
}
