/*
 * Shows a list of service entries, each with a name and a remote icon loaded through Glide, and
 * routes each click first by the entry's name and then by its jump type. The about and settings
 * entries are matched against string resources. Jump type 2 opens a mini program, jump type 4 asks
 * for confirmation in a dialog before handing a weixin URL to the system, and every other entry
 * requires login before its jump URL is followed. Each bind reports an exposure event and each
 * click reports a click event, both carrying the entry name.
 */
package com.fendetor.sdbao.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.sd_hybrid_base.SDFlutterRouter;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.mine.aboutus.AboutActivity;
import com.fendetor.sdbao.mine.center.NewMineCenterActivity;
import com.fendetor.sdbao.mine.entity.MyServiceList;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;
import com.fendetor.sdbao.view.CommonDialog;

import java.util.List;

public class MineServiceAdapter extends RecyclerView.Adapter<MineServiceAdapter.VideoHolder> {
    private Context mContext;
    /**
     * The list is kept as passed in, and getItemCount treats null as empty.
     */
    private List<MyServiceList> mList;

    public MineServiceAdapter(Context context, List<MyServiceList> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Login status plus a fixed ad-place value.
     */
    private BuriedPointBusssinesParams getTrackParams() {
        // 获取埋点
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.put("login_status", TokenManager.getInstance().isLogin()?"已登录":"未登录");
        params.put("adplace", "竖版样式");
        return params;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0:mList.size();
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch. Only the allow button starts
     * an ACTION_VIEW intent for url, and the cancel button dismisses the dialog.
     */
    public void openWx(String url){
        // 加载提示框
        CommonDialog dialog = new CommonDialog(mContext);

        dialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT)
                .setContentMovementMethod(true)
                .setLeftButton(mContext.getString(R.string.pickerview_cancel))
                .setRightButton("允许")
                .setTitleStr("“示例APP”正在跳转“微信”")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder,final int position) {

        // A null entry keeps whatever its recycled holder showed, including the old click
        // listener.
        MyServiceList item = mList.get(position);
        if(item != null){
            holder.item_title.setText(item.getName());
            Glide.with(mContext)
                    .load(item.getIconUrl())
                    .into(holder.item_icon);

            // An exposure event carrying the entry name is sent on every bind, including rebinds
            // after scrolling.
            BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
            params.put("baoxian_posn", item.getName());
            SDTrackData.buryPointDialog("131924", params);

            holder.item_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.put("baoxian_posn", item.getName());
                    SDTrackData.buryPointClick("131149", params);

                    // Name matching comes before jump type, so the about and settings entries
                    // ignore their jump type and URL. The about entry opens a Flutter route when
                    // IS_USE_FLUTTER_PAGE equals "1", and the native about activity otherwise.
                    if(TextUtils.equals(item.getName(), mContext.getString(R.string.about_mine))){ // 关于我们
                        if(AppConstant.IS_USE_FLUTTER_PAGE.equals("1")) {
                            SDFlutterRouter.instance().push("zenvotia://flutter/mine/aboutUs");
                        }else{
                            AboutActivity.startActivity(mContext);
                        }
                    }else if(TextUtils.equals(item.getName(), mContext.getString(R.string.text_setting))){ // 设置
                        NewMineCenterActivity.startActivity(mContext);
                    }else if(item.getJumpType() == 2){ //跳转小程序
                        if(!TextUtils.isEmpty(item.getJumpUrl())) {
                            WXMiniProgramUtil.lanch(mContext, null,item.getJumpUrl());
                        }
                    }else if(item.getJumpType() == 4){ //跳转到外部的微信
                        //如果无法跳转到外部，则不弹框
                        if(item.getJumpUrl() != null && item.getJumpUrl().startsWith("weixin") &&  SDLoginWXUtils.getInstance().wxInstalled()) {
                            // The dialog is shown only for non-null URLs starting with weixin
                            // while the client is installed; otherwise the click only tracks.
                            openWx(item.getJumpUrl());
                        }
                    }else{
                        // Other jump types go through login first. The URL is opened only on login
                        // success, and cancelling does nothing.
                        LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                JumpUtils.jumpForUrl(item.getJumpUrl());
                            }

                            @Override
                            public void onLoginUserCanceled() {

                            }
                        });
                    }

                }
            });
        }

    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_tools_layout, parent, false);
        return new VideoHolder(view);
    }

    /**
     * Caches the root, title and icon views so binding skips repeated lookups; the root carries
     * the click listener.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        private View item_root;

        private TextView item_title;
        private ImageView item_icon;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            this.item_root = itemView;
            item_title = itemView.findViewById(R.id.tv_mine_item_service_title);
            item_icon = itemView.findViewById(R.id.iv_mine_icon_item_service);
        }
    }
}
