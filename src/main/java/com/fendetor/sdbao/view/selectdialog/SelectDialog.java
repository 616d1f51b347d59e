/*
 * Bottom-anchored dialog holding a WheelView, a title, a cancel button and a confirm button. The
 * constructors store either a literal title or a tag, and init sets the gravity, the animation and
 * cancel on outside touch. The layout, the view binding and the title text are applied only in
 * onCreate. setInfo, setRelationEntityInfo and setSelectedInfo therefore need the dialog to have
 * been created first. Button clicks are reported to the IItemListener given through setListener.
 */
package com.fendetor.sdbao.view.selectdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.MineAddFamilyEntity;
import com.fendetor.sdbao.view.selectdialog.wheelview.WheelView;

import java.util.List;

/**
 * 底部滚轮选择弹窗
 */
public class SelectDialog extends Dialog {

    private IItemListener mListener;

    @BindView(R.id.auth_dialog_cancle)
    TextView mTxtCancle;

    @BindView(R.id.auth_dialog_cfg)
    TextView mTxtComplete;

    @BindView(R.id.auth_dialog_title)
    TextView tvDialogTitle;

    @BindView(R.id.auth_age_wheelview)
    WheelView mWheelView;

    /** 选择亲属关系 */
    public final static int TITLE_DIALOG_RELATION = 1;
    /** 选择出生日期 */
    public final static int TITLE_DIALOG_BIRTH = 2;

    /**
     * A value of 0 means no preset; the TITLE_DIALOG_* values replace title in onCreate.
     */
    private int titleTag;
    private String title;

    public SelectDialog(@NonNull Context context, int themeResId, String  title) {
        super(context, themeResId);
        this.titleTag = 0;
        this.title = title;
        init();
    }

    /**
     * title stays null here, so a tag that matches neither constant leaves the title text empty.
     */
    public SelectDialog(@NonNull Context context, int themeResId, int tag) {
        super(context, themeResId);
        this.titleTag = tag;
        init();
    }

    private void init() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_animation);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so setContentView is given explicit parameters:
        // full screen width and wrap-content height.
        View rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_selected_dialog, null);
        ButterKnife.bind(this, rootView);

        int screenWidth = DisplayUtils.getInstance(getContext()).getScreenWidth();
        setContentView(rootView, new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (TITLE_DIALOG_BIRTH == titleTag) {
            title = "请选择出生日期";
        } else if (TITLE_DIALOG_RELATION == titleTag) {
            title = "TA是你的";
        }
        tvDialogTitle.setText(title);
    }

    /**
     * Nothing is reported when no listener is set. Cancel passes null data; confirm passes the
     * wheel's currently selected item with SRC_OK.
     */
    @OnClick({R.id.auth_dialog_cancle , R.id.auth_dialog_cfg})
    public void onItemClick(View view) {
        if (mListener != null) {
            if (R.id.auth_dialog_cancle == view.getId()) {
                mListener.onItemClick(null, IItemListener.SRC_CANCLE);
            } else if (R.id.auth_dialog_cfg == view.getId()) {
                mListener.onItemClick(mWheelView.getSelectedItemData(), IItemListener.SRC_OK);
            }
        }
    }

    /**
     * set content info
     * @param list
     */
    public void setInfo(List<String> list) {
        mWheelView.setData(list);
    }

    /**
     * set content info
     * @param list
     */
    public void setRelationEntityInfo(List<MineAddFamilyEntity> list) {
        mWheelView.setData(list);
    }

    /**
     * Sets the wheel's selection to the position it already reports.
     */
    public void setSelectedInfo() {
        int position = mWheelView.getSelectedItemPosition();
        mWheelView.setSelectedItemPosition(position);
    }

    public void setListener(IItemListener listener) {
        mListener = listener;
    }
}
