/*
 * Bottom-sheet dialog for choosing how to add a picture: take a photo, pick one, or cancel. The
 * host must be SdBaoWebActivity, and it becomes the listener on attach. Each of the three buttons
 * dismisses the dialog and then reports an index (1 take, 2 choose, 3 cancel) to the host. The
 * listener is dropped on detach.
 */
package com.fendetor.sdbao.web;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.zenvotia.business.view.BaseDialogFragment;
import com.fendetor.sdbao.R;

public class UpPicDialogFragment extends BaseDialogFragment {

    /**
     * The listener is set in onAttach and cleared in onDetach, so callbacks only reach the host
     * while the fragment is attached.
     */
    OnChooseClick chooseListener;

    public static void luanch(FragmentManager fm) {
        UpPicDialogFragment frag = new UpPicDialogFragment();
        frag.show(fm, "UpPicDialogFragment");
    }

    @Override
    public GravityEnum getGravity() {
        return GravityEnum.BOTTOM;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Tapping outside does not close the sheet, so the user has to pick one of the three
        // buttons.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_pic_dialog;
    }

    @Override
    public void initData() {
        return;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window animation can be set before it is shown.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;  //添加动画
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host other than SdBaoWebActivity makes attach fail with a RuntimeException.
        if (context instanceof SdBaoWebActivity) {
            chooseListener = (OnChooseClick) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnChooseClick");
        }
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_choose_photo, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_photo:
                onItemClick(2);
                break;
            case R.id.tv_take_photo:
                onItemClick(1);
                break;
            case R.id.tv_cancel:
                onItemClick(3);
                break;
            default:
                break;
        }
    }

    private void onItemClick(int index) {
        // The dialog is dismissed before the host is notified, so the host can open a camera or
        // gallery without the sheet still on screen.
        dismiss();
        if (chooseListener != null) {
            chooseListener.onChoose(index);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        chooseListener = null;
    }

    public interface OnChooseClick {
        void onChoose(int index);
    }
}
