/*
 * Shows the new-user welfare ad as a dialog whose countdown claims it automatically. When the
 * countdown ends or the image is tapped, the advert URL opens and an ad click is recorded. A skip
 * control instead opens MainActivity and notifies an optional DialogDismissListener, while the
 * close icon only dismisses. init installs a dismiss listener that destroys the CountDownHelper,
 * so every dismissal path, including a tap outside, tears the countdown down.
 */
package com.fendetor.sdbao.splash.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.splash.entity.NewUserWelfareEntity;
import com.fendetor.sdbao.utils.CountDownHelper;
import com.fendetor.sdbao.utils.ImageUtil;
import com.fendetor.sdbao.utils.JumpUtils;

public class NewUserWelfareDialog extends Dialog {

    private Context             mContext;
    private CountDownHelper     mCountDownHelper;
    private DialogDismissListener mDialogDismissListener;

    private void init(Context mContext) {
        this.mContext = mContext;
        // An outside tap cancels the dialog, and cancelling still runs the dismiss listener below.
        setCanceledOnTouchOutside(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The null check covers a dismiss before showDialog has created a helper, and
                // clearing the field makes a repeated dismiss skip destroy.
                if (mCountDownHelper != null) {
                    mCountDownHelper.destroy();
                    mCountDownHelper = null;
                }
            }
        });
    }

    public void setDialogDismissListener(DialogDismissListener dismissListener){
        this.mDialogDismissListener = dismissListener;
    }

    public void showDialog(NewUserWelfareEntity entity, ADItem adItem, ADEntity adEntity) {
        // Nothing is shown without the config or the ad item; adEntity may be null and is passed
        // on to ADTrackData.click as it is.
        if (entity == null || adItem == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_user_welfare_dialog, null);
        ImageView newUserWelfareDialogImg = view.findViewById(R.id.new_user_welfare_dialog_img);
        ImageView newUserWelfareDialogClose = view.findViewById(R.id.new_user_welfare_dialog_close);
        TextView newUserWelfareDialogCount = view.findViewById(R.id.new_user_welfare_dialog_count);
        TextView newUserWelfareDialogJump = view.findViewById(R.id.new_user_welfare_dialog_jump);

        setContentView(view);

        String img = adItem.getImg();
        // Strings that ImageUtil.isGif accepts are requested through asGif; the others use Glide's
        // default load.
        if (ImageUtil.isGif(img)){
            Glide.with(getContext()).asGif().load(img).into(newUserWelfareDialogImg);
        }else {
            Glide.with(mContext).load(img).into(newUserWelfareDialogImg);
        }
        show();

        newUserWelfareDialogImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpForUrl(adItem.getUrl());
                ADTrackData.click(entity.getAdvertId(), adEntity);
                dismiss();
            }
        });

        // Skip also opens MainActivity and fires the custom listener. That listener's dismiss
        // method is separate from the dialog's own dismiss, which is called just before it.
        newUserWelfareDialogJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDTrackData.buryPointClick("122425", null);
                dismiss();
                MainActivity.startActivity(mContext);
                if (mDialogDismissListener != null){
                    mDialogDismissListener.dismiss();
                }
            }
        });

        // Close dismisses without opening the ad or MainActivity and without calling
        // mDialogDismissListener.
        newUserWelfareDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SDTrackData.buryPointClick("122426", null);
            }
        });

        // The helper is created with 5000L and started before its listener is attached; its
        // teardown on dismiss lives in init.
        mCountDownHelper = new CountDownHelper(5000L);
        mCountDownHelper.startComputeForSecond();
        mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
            @Override
            public void countDown(String day, String hour, String minute, String second) {
               // Only the seconds part of each tick is shown, followed by the auto-claim text.
               newUserWelfareDialogCount.setText(second + "s后自动领取");
            }

            @Override
            public void countDownFinish() {
                // The end of the countdown acts like a tap on the image: open the ad URL, record
                // the click, dismiss.
                JumpUtils.jumpForUrl(adItem.getUrl());
                ADTrackData.click(entity.getAdvertId(), adEntity);
                NewUserWelfareDialog.this.dismiss();
            }
        });
        SDTrackData.buryPointDialog("122424", null);
    }

    public NewUserWelfareDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NewUserWelfareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected NewUserWelfareDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Invoked only on the skip path; close, outside taps and the countdown never call it.
     */
    public interface DialogDismissListener{
        void dismiss();
    }

}
