/*
 * Shows a privacy-update prompt built from a PrivacyUpDataEntity: the title is copied as-is, and
 * the subtitle gets the link text inserted into its book-title brackets and is turned into a
 * coloured, tappable link. Tapping the link records a tracking click and opens the entity's URL
 * through JumpUtils. Tapping submit records a click, calls the registered listener and closes the
 * dialog. The back key and outside touches cannot close it, so submit is the only way out. onStart
 * fixes the window at 295 by 266 dp, centred.
 */
package com.fendetor.sdbao.main.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenvotia.business.view.BaseDialogFragment;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.main.entity.PrivacyUpDataEntity;
import com.fendetor.sdbao.splash.TextClick;
import com.fendetor.sdbao.utils.JumpUtils;

public class PrivacyDialog extends BaseDialogFragment implements TextClick.OnTextClickListener {

    private Context mContext;

    private String urlDesc;

    @BindView(R.id.privacy_title)
    TextView privacy_title;

    @BindView(R.id.privacy_content)
    TextView privacy_content;

    @BindView(R.id.privacy_submit)
    TextView privacy_submit;

    private PrivacyUpDataEntity entity;

    /**
     * Puts two spans over the first occurrence of "《urlDesc》": a TextClick that calls back
     * onTextClick, and a foreground colour. The string must contain that bracketed text, which
     * initData arranges by inserting urlDesc; otherwise indexOf gives -1 and setSpan throws.
     */
    private SpannableString setHyperText(String str) {
        SpannableString spannableString = new SpannableString(str);
        String url = "《" + urlDesc + "》";
        TextClick mSpan = new TextClick(mContext, 6);
        mSpan.setOnTextClickListener(this);
        spannableString.setSpan(mSpan, str.indexOf(url), str.indexOf(url) +
                url.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_0056fe)),
                str.indexOf(url),
                str.indexOf(url) +
                        url.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The context is kept for setHyperText, which needs it for the TextClick span and to resolve
     * the link colour.
     */
    public PrivacyDialog(Context context, PrivacyUpDataEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    /**
     * Used when the system restores the dialog after its activity is recreated. The entity, the
     * context and the listener are not kept, so such a copy closes itself in initData, and the new
     * MainActivity asks for the privacy update again.
     */
    public PrivacyDialog() {
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public GravityEnum getGravity() {
        return GravityEnum.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    public void initData() {
        if (entity == null) {
            dismissAllowingStateLoss();
            return;
        }
        privacy_title.setText(entity.getTitle());
        String content = entity.getSubTitle();
        urlDesc = entity.getUrlDesc();
        // With a null subtitle, privacy_content keeps whatever the layout gives it and no link is
        // set up; the title and submit button still work.
        if (content != null) {
            // insert the link text before the closing "》"
            StringBuffer stringBuffer = new StringBuffer(content);
            // The subtitle must contain "》", or insert at index -1 throws. Example: "read 《》 now"
            // with urlDesc "Terms" becomes "read 《Terms》 now", so setHyperText spans indices 5 to
            // 12.
            stringBuffer.insert(content.indexOf("》"), urlDesc);
            String findString = stringBuffer.toString();
            SpannableString spannableString = setHyperText(findString);
            // Without LinkMovementMethod the TextView does not pass taps to the clickable span, so
            // onTextClick would never fire.
            privacy_content.setMovementMethod(LinkMovementMethod.getInstance());
            privacy_content.setText(spannableString);


        }
        privacy_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDTrackData.buryPointClick("128569", null);//弹窗-确定按钮点击
                // setOnClickListener must have been called before submit is tapped, since listener
                // is used without a check.
                listener.onClick();
                dismiss();
            }
        });
    }

    private Dialog dialog;

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is kept in a field because setInterceptBack installs its key listener on it.
        // The pixel size comes from DensityUtils.
        dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.dp2px(295);
        params.height = DensityUtils.dp2px(266);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setInterceptBack();
    }

    private void setInterceptBack() {
        if (dialog == null) {
            return;
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and up events of the back key, so the
                // dialog is not cancelled. Every other key is passed on.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    public interface setOnClickListener {
        void onClick();
    }

    public setOnClickListener listener;

    public void setOnClickListener(setOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTextClick(int canClickToJump) {
        SDTrackData.buryPointClick("128570", null);//弹窗-跳转点击
        // The canClickToJump argument is not used. The target URL always comes from the entity,
        // with urlDesc passed along as its label.
        String url = entity.getUrl();
        JumpUtils.jumpForUrl(url, urlDesc);
    }
}
