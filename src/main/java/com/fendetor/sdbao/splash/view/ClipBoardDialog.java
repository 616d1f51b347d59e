/*
 * Full-screen dimmed dialog that asks the user to accept or refuse clipboard use and stores the
 * answer in the cache_data shared preferences. Each constructor runs init, which keeps the context
 * and sets the dim. showDialog then inflates the layout, wires both buttons and the back key, and
 * shows the dialog. Both buttons mark the prompt as shown and report a click event before
 * dismissing.
 */
package com.fendetor.sdbao.splash.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;

public class ClipBoardDialog extends Dialog {

    private Context mContext;

    private void init(Context mContext) {
        this.mContext = mContext;
        // Runs after super so the window exists; 0.8 on the 0 to 1 dim scale darkens what lies
        // behind the dialog heavily.
        getWindow().setDimAmount(0.8f);
    }

    public void showDialog(){

        View view = LayoutInflater.from(mContext).inflate(R.layout.clip_board_dialog, null);
        FrameLayout confirm = view.findViewById(R.id.clip_board_confirm);
        TextView cancel = view.findViewById(R.id.clip_board_cancel);

        setContentView(view);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clip_board_show is set on both paths, so the prompt is recorded as answered
                // whatever the choice; clip_board holds the choice itself.
                SpUtils.getInstance().initSp("cache_data").putData("clip_board_show",true);
                BuriedPointBusssinesParams businessInfo = new BuriedPointBusssinesParams();
                businessInfo.put("click_type", "确定");
                SDTrackData.buryPointClick("126215", businessInfo);
                SpUtils.getInstance().initSp("cache_data").putData("clip_board",true);
                dismiss();

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.getInstance().initSp("cache_data").putData("clip_board_show",true);
                BuriedPointBusssinesParams businessInfo = new BuriedPointBusssinesParams();
                businessInfo.put("click_type", "拒绝");
                SDTrackData.buryPointClick("126215", businessInfo);
                // Refusal stores false under clip_board; apart from the reported click_type, this
                // is the only difference from the confirm path.
                SpUtils.getInstance().initSp("cache_data").putData("clip_board",false);
                dismiss();
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key stops it from cancelling the dialog, leaving the two
                // buttons to close it.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });

        // Stretches the dialog window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        show();
    }

    public ClipBoardDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ClipBoardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ClipBoardDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

}
