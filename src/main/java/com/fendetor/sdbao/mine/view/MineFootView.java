/*
 * Renders the bottom of the mine page from one StaticInfoEntity: a horizontal claim-case list, a
 * rights-protection image, a video player, a feedback image and a credentials image, each shown or
 * hidden by whether its list or URL is present. init inflates mine_foot_view, binds the views and
 * attaches the click listeners. setFootData then fills the views and keeps the entity in mEntity,
 * which the listeners read at tap time. Taps pass a double-click guard, some wait for a login
 * step, and most paths log a tracking event. The host forwards pause, destroy and visibility calls
 * to the video player.
 */
package com.fendetor.sdbao.mine.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zenvotia.login.utils.SDLoginWXUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDScreenUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.adapter.MineHelpListAdapter;
import com.fendetor.sdbao.mine.entity.StaticInfoEntity;
import com.fendetor.sdbao.utils.CommonMethod;
import com.fendetor.sdbao.utils.DeviceUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.fendetor.sdbao.utils.WXMiniProgramUtil;

/**
 * @description: 我的 - 底部
 */
public class MineFootView extends FrameLayout{

    @BindView(R.id.mine_foot_help_layout)
    LinearLayout  mHelpLayout;
    @BindView(R.id.mine_foot_help_list)
    RecyclerView mHelpList;                             // 理赔列表

    @BindView(R.id.cl_mine_foot_rights_protection)
    ConstraintLayout clMineFootRightsProtection;
    @BindView(R.id.iv_mine_foot_rights_protection)
    ImageView ivMineFootRightsProtection;
    @BindView(R.id.view_mine_foot_rights_protection)
    View viewMineFootRightsProtection;
    @BindView(R.id.iv_mine_foot_rights_protection_line)   // 视频信息齐全时显示分割线
            View ivMineFootRightsProtectionLine;

    @BindView(R.id.mine_foot_video_player)
    VideoPlayerView mVideoPlayerView;                      // 视频广告

    /**
     * Shows the feedback-suggestions image, but a tap opens the mailbox URL from a different
     * entity field.
     */
    @BindView(R.id.iv_mine_foot_mail_box)
    ImageView ivMineFootMailBox;                       // 邮箱地址
    @BindView(R.id.iv_mine_foot_mail_box_line)
    View ivMineFootMailBoxLine;                       // 意见建议图片不为空时显示分割线

    @BindView(R.id.mine_foot_credit_img)
    ImageView mCreditImg;                               // 征信等
    @BindView(R.id.mine_foot_see_more_layout)
    LinearLayout mSeeMoreLayout;


    private LinearLayoutManager linearLayoutManager;
    private MineHelpListAdapter mineHelpListAdapter;
    /**
     * Latest entity from setFootData, null until the first non-null call; listeners read it when
     * tapped, so a tap after a refresh uses the new URLs.
     */
    private StaticInfoEntity mEntity;
    /**
     * Set only by init; null means the layout was never inflated, which setFootData checks before
     * touching any bound view.
     */
    private Context mContext;
    private boolean isVisibleToUser = false;

    /**
     * Only this constructor runs init; with the other two, a caller must invoke init, and until
     * then the bound fields and mContext stay null.
     */
    public MineFootView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MineFootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MineFootView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after ButterKnife.bind, since it sets listeners on the bound views.
     */
    private void initListener(){
        // Each tap that passes the guard asks for login first, and the claim-case mini-program
        // opens only on success with a non-empty jump URL; event 133007 logs as soon as the login
        // step starts, whatever its outcome.
        mSeeMoreLayout.setOnClickListener(view->{        // 查看理赔案例
            if (mContext != null && !CommonMethod.isSlowFastDoubleClick()){
                LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        if (mEntity != null && !TextUtils.isEmpty(mEntity.getClaimCaseJumpUrl())){
                            WXMiniProgramUtil.lanch(getContext(), null,mEntity.getClaimCaseJumpUrl());
                        }
                    }

                    @Override
                    public void onLoginUserCanceled() {

                    }
                });
                SDTrackData.buryPointClick("133007", null);
            }
        });

        viewMineFootRightsProtection.setOnClickListener(view -> {   // 拉起客服微信
            // A rapid repeat tap returns before the tracking call, so 133005 is skipped for it,
            // while a tap with no entity or an empty URL still logs.
            if (CommonMethod.isSlowFastDoubleClick()) return;
            if (mContext != null && mEntity != null && !TextUtils.isEmpty(mEntity.getQualityService())){
                String qualityService = mEntity.getQualityService();
                // Only where DeviceUtils.isVIVO is true does the launch wait for login; elsewhere
                // it opens at once.
                if (DeviceUtils.isVIVO()){
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            launchWxChat(qualityService);
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                }else {
                    launchWxChat(qualityService);
                }
            }
            SDTrackData.buryPointClick("133005",null);

        });

        ivMineFootMailBox.setOnClickListener(view -> {             // 意见建议邮箱
            if (CommonMethod.isSlowFastDoubleClick()) return;
            // Visibility comes from getFeedbackSuggestionsUrl in setFootData, yet the tap needs
            // getSdbMailbox, so a shown image with an empty mailbox only logs 133009.
            if (mContext != null && mEntity != null && !TextUtils.isEmpty(mEntity.getSdbMailbox())){
                String sdbMailbox = mEntity.getSdbMailbox();
                if (DeviceUtils.isVIVO()){
                    LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                        @Override
                        public void onLoginSuccess() {
                            JumpUtils.jumpForUrl(sdbMailbox);
                        }

                        @Override
                        public void onLoginUserCanceled() {

                        }
                    });
                }else {
                    JumpUtils.jumpForUrl(sdbMailbox);
                }
            }
            SDTrackData.buryPointClick("133009",null);

        });
    }

    /**
     * Parses the service string as a URI and starts an ACTION_VIEW activity, doing nothing if
     * SDLoginWXUtils reports wxInstalled false; FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * even when mContext is not an Activity.
     */
    private void launchWxChat(String qualityService){
        if (mContext != null &&
                !TextUtils.isEmpty(qualityService) &&
                SDLoginWXUtils.getInstance().wxInstalled()){
            Uri uri = Uri.parse(qualityService);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Public so users of the attribute constructors can bind the view; calling it a second time
     * inflates the layout again into this FrameLayout.
     */
    public void init(Context context){
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mine_foot_view, this, true);
        ButterKnife.bind(this);
        initListener();
    }

    /**
     * The null check covers a view whose init never ran.
     */
    public void onDestroy(){
        if (mVideoPlayerView != null) mVideoPlayerView.release();
    }

    public void onPauseVideo(){
        if (mVideoPlayerView != null) mVideoPlayerView.pauseVideo();
    }

    /**
     * Can be called repeatedly; each call recomputes every section's visibility from the given
     * entity. A null entity, or a view never initialised (mContext null), hides the whole footer.
     */
    public void setFootData(StaticInfoEntity entity) {
        if (entity == null || mContext == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mEntity = entity;
        if (entity.getClaimCaseList() != null && entity.getClaimCaseList().size() > 0) {
            mHelpLayout.setVisibility(VISIBLE);
            // Layout manager and adapter are built on the first non-empty list and reused, with
            // later lists passed to refreshData.
            if (linearLayoutManager == null) {
                linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                        false);
            }
            if (mineHelpListAdapter == null) {
                mineHelpListAdapter = new MineHelpListAdapter(mContext, entity.getClaimCaseList());
            } else {
                mineHelpListAdapter.refreshData(entity.getClaimCaseList());
            }
            mHelpList.setLayoutManager(linearLayoutManager);
            mHelpList.setAdapter(mineHelpListAdapter);
            // Keeps the horizontal list out of the enclosing page's nested scrolling.
            mHelpList.setNestedScrollingEnabled(false);
            // Exposure event 133006 logs on every call with a non-empty list, not only the first.
            SDTrackData.buryPointDialog("133006",null);
        } else {
            mHelpLayout.setVisibility(GONE);
        }

        // 维权保障
        if (!TextUtils.isEmpty(entity.getRightsProtectionUrl())){

            clMineFootRightsProtection.setVisibility(VISIBLE);
            // The divider shows only when both video URLs are set, the same condition that shows
            // the video player further down.
            if (TextUtils.isEmpty(entity.getVideoCoverUrl()) ||
                    TextUtils.isEmpty(entity.getVideoDetailsUrl())){
                ivMineFootRightsProtectionLine.setVisibility(GONE);
            }else {
                ivMineFootRightsProtectionLine.setVisibility(VISIBLE);
            }
            // The cast needs the container's parent in mine_foot_view to be a LinearLayout, else
            // ClassCastException; height is fixed at 374dp by changing the params in place.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) clMineFootRightsProtection.getLayoutParams();
            layoutParams.height = SDScreenUtils.dip2px(mContext, 374);
            // Image width is screen width minus 48dp, e.g. 1080px on a screen where 48dp is 144px
            // gives 936px; Glide is asked for that width with Target.SIZE_ORIGINAL as height.
            int composeWidth = SDScreenUtils.getScreenWidth(mContext) - SDScreenUtils.dip2px(mContext,48);
            Glide.with(mContext)
                    .load(entity.getRightsProtectionUrl())
                    .override(composeWidth,Target.SIZE_ORIGINAL)
                    .into(ivMineFootRightsProtection);
            SDTrackData.buryPointDialog("133004",null);
        }else {
            clMineFootRightsProtection.setVisibility(GONE);
            ivMineFootRightsProtectionLine.setVisibility(GONE);
        }

        // Both video URLs are needed; if either is empty the player is hidden, and its earlier URL
        // and cover are left as they were.
        if (TextUtils.isEmpty(entity.getVideoDetailsUrl()) || TextUtils.isEmpty(entity.getVideoCoverUrl())){
            mVideoPlayerView.setVisibility(GONE);
        }else {
            mVideoPlayerView.setVisibility(VISIBLE);
            mVideoPlayerView.setVideoUrl(entity.getVideoDetailsUrl());
            mVideoPlayerView.setCoverImage(entity.getVideoCoverUrl());
        }

        // The feedback image and its divider share one condition; 133008 logs each time the image
        // is shown.
        if (!TextUtils.isEmpty(entity.getFeedbackSuggestionsUrl())){
            ivMineFootMailBox.setVisibility(VISIBLE);
            ivMineFootMailBoxLine.setVisibility(VISIBLE);
            int composeWidth = SDScreenUtils.getScreenWidth(mContext) - SDScreenUtils.dip2px(mContext,48);
            Glide.with(mContext)
                    .load(entity.getFeedbackSuggestionsUrl())
                    .override(composeWidth,Target.SIZE_ORIGINAL)
                    .into(ivMineFootMailBox);
            SDTrackData.buryPointDialog("133008",null);
        }else {
            ivMineFootMailBox.setVisibility(GONE);
            ivMineFootMailBoxLine.setVisibility(GONE);
        }

        // 征信等资质
        if (!TextUtils.isEmpty(entity.getCompanyOverviewImgUrl())){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCreditImg.getLayoutParams();
            // Height keeps a 750:456 ratio to screen width; multiplying first means one truncating
            // division, e.g. 1080 * 456 / 750 = 492480 / 750 = 656px.
            layoutParams.height = SDScreenUtils.getScreenWidth(mContext) * 456 / 750;
            mCreditImg.setVisibility(VISIBLE);
            Glide.with(mContext)
                    .load(entity.getCompanyOverviewImgUrl())
                    .into(mCreditImg);
        }else {
            mCreditImg.setVisibility(GONE);
        }
    }

    /**
     * Stores the flag and passes it to the video player when that view is bound.
     */
    public void setMineVisibleHint(boolean isVisibleToUser){
        this.isVisibleToUser = isVisibleToUser;
        if (mVideoPlayerView != null) mVideoPlayerView.setMineVisibleHint(isVisibleToUser);
    }
}
