/*
 * Shows family members as a row of selectable entries, keeping at most one of them highlighted.
 * The highlight lives in each entity's selected flag: setData copies the caller's entries into the
 * adapter's own list, and a tap on an entry without a plus jump URL flips the flags and rebinds
 * every row. Tapping an entry that has a plus jump URL reports a click event and opens that URL,
 * but only after the login-and-bound-mobile check passes. Otherwise the ItemClick callback is told
 * which member was chosen.
 */
package com.fendetor.sdbao.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.entity.MineMemberInfoEntity;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class InsureanGuaranteeAdapter extends RecyclerView.Adapter{

    /**
     * The adapter's own list. setData replaces its contents, not the reference, but the entities
     * are shared with the caller, so their selected flags change on the caller's objects too.
     */
    private List<MineMemberInfoEntity> familyMemberList = new ArrayList<>();
    private Context context;
    /**
     * Called only for entries with no plus jump URL, and only after the selection flags have been
     * updated and a rebind has been requested.
     */
    private ItemClick itemClickInter;

    public InsureanGuaranteeAdapter(Context context , ItemClick itemClickInter){
        this.context = context;
        this.itemClickInter = itemClickInter;
    }

    public interface ItemClick{
        void itemClick(MineMemberInfoEntity familyMemberEntity, int position);
    }

    /**
     * Returns true only when a token marks the user as logged in and the mobile-bound flag is set.
     * Otherwise it starts the login-with-bind flow with a null second argument and returns false,
     * so the tap that triggered it does not navigate.
     */
    private boolean h5VerifyLogin() {
        if (TokenManager.getInstance().isLogin() && BindMobileManager.IS_BIND_MOBILE) {
            return true;
        }
        LoginUtil.performLoginWithBind(context, null);
        return false;
    }

    /**
     * Gives single selection: the entry at position becomes selected and every other entry is
     * cleared. With three members and position 1, the flags become false, true, false.
     */
    private void setNotifiData(int position) {
        if (familyMemberList !=null && familyMemberList.size()>0 && familyMemberList.size()>=position) {
            for (int i = 0; i < familyMemberList.size(); i++) {
                if(i == position){
                    familyMemberList.get(position).setSelected(true);
                }else{
                    familyMemberList.get(i).setSelected(false);
                }
            }
        }
        // Rebinds every row so the text colour, triangle and icon choice follow the new flags;
        // this runs even when the guard above skips the loop.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return familyMemberList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // onCreateViewHolder creates only this holder type, so the check holds for every row this
        // adapter binds.
        if (holder instanceof InsurancelHeaderHolder) {
            InsurancelHeaderHolder header = (InsurancelHeaderHolder) holder;
            MineMemberInfoEntity item = familyMemberList.get(position);

            final boolean isSelected = item.isSelected();
            final String mineHeadIcon = item.getMineHeadIcon();
            final String mineSHeadIcon = item.getMineSHeadIcon();
            String desc = item.getDesc();
            String realName = item.getRealName();
            // Shows the real name, falling back to the description when the name is empty.
            header.tvInsuranceMember.setText(TextUtils.isEmpty(realName)?desc:realName);
            header.tvInsuranceMember.setTextColor(item.isSelected()?context.getResources().getColor(R.color.color_0056fe):context.getResources().getColor(R.color.color_666666));
            header.ivTriangle.setVisibility(item.isSelected()?View.VISIBLE:View.INVISIBLE);
            // A selected row loads the S icon URL and an unselected row loads the plain one.
            // Visibility is set further down from the plain URL alone.
            Glide.with(context).load(isSelected?mineSHeadIcon:mineHeadIcon).into(header.ivItemInsuranceGuaranteePlusIcon);
            Glide.with(context).load(item.getPlusPicUrlTop()).into(header.ivZengXianTopRight);

            // The position captured here stays current because each selection change and each
            // setData call triggers a full rebind, which installs fresh listeners.
            header.itemView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(item.getPlusJumpUrl())) {
                    //增险
                    SDTrackData.buryPointClick("114049", null);
                    if (h5VerifyLogin() && !TextUtils.isEmpty(item.getPlusJumpUrl())){
                        JumpUtils.jumpForUrl(item.getPlusJumpUrl());
                    }
                } else {
                    setNotifiData(position);
                    itemClickInter.itemClick(item, position);
                }
            });

            header.ivItemInsuranceGuaranteePlusIcon.setVisibility(TextUtils.isEmpty(item.getMineHeadIcon())? View.GONE:View.VISIBLE);
            header.ivZengXianTopRight.setVisibility(TextUtils.isEmpty(item.getPlusPicUrlTop())? View.GONE:View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_guarantee_member, parent, false);
        return new InsurancelHeaderHolder(view);
    }

    private class InsurancelHeaderHolder extends RecyclerView.ViewHolder {
        private TextView tvInsuranceMember;
        private ImageView ivTriangle;
        private ImageView ivItemInsuranceGuaranteePlusIcon;

        private ImageView ivZengXianTopRight;

        private InsurancelHeaderHolder(View itemView) {
            super(itemView);
            tvInsuranceMember = itemView.findViewById(R.id.tv_insurance_member);
            ivTriangle = itemView.findViewById(R.id.iv_triangle);
            ivItemInsuranceGuaranteePlusIcon = itemView.findViewById(R.id.iv_item_insurance_guarantee_plus_icon);
            ivZengXianTopRight = itemView.findViewById(R.id.iv_zeng_xian_top_right);
        }
    }

    /**
     * A null argument is treated as an empty list, which clears all rows.
     */
    public void setData(List<MineMemberInfoEntity> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        familyMemberList.clear();
        familyMemberList.addAll(list);
        notifyDataSetChanged();
    }

}
