/*
 * Connects a HomeNewHeadView to the child views of the home header by id and clears them again.
 * The two-argument constructor resolves each id under source and assigns the matching field on the
 * target. Every lookup is required, so a missing id or a view of the wrong class stops
 * construction with an exception that names the field. unbind nulls each field it set and refuses
 * to run twice. Among the bound views is the HomeNewFamilyAdView card, which binds its own
 * children separately.
 */
package com.fendetor.sdbao.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.zhpan.bannerview.BannerViewPager;

public class HomeNewHeadView_ViewBinding implements Unbinder {
    private HomeNewHeadView target;

    @UiThread
    public HomeNewHeadView_ViewBinding(HomeNewHeadView target) {
        // The one-argument form searches within the target view itself.
        this(target, target);
    }

    @UiThread
    public HomeNewHeadView_ViewBinding(HomeNewHeadView target, View source) {
        // Kept so unbind can reach the same object; it also marks whether unbind has already run.
        this.target = target;

        // Family summary block: an outer container, the member-number row, the security row and
        // the security-service row, which must be a ConstraintLayout rather than a LinearLayout.
        target.homeHeadFamilyLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_layout, "field 'homeHeadFamilyLayout'", LinearLayout.class);
        target.homeHeadFamilyNumberLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_number_layout, "field 'homeHeadFamilyNumberLayout'", LinearLayout.class);
        target.homeHeadFamilySecurityLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_layout, "field 'homeHeadFamilySecurityLayout'", LinearLayout.class);
        target.homeHeadFamilySecurityServiceLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_service_layout, "field 'homeHeadFamilySecurityServiceLayout'", ConstraintLayout.class);
        // Title, value and unit text views for the member count and the security-member count,
        // then the security-service label and value.
        target.homeHeadFamilyMembersTitle = Utils.findRequiredViewAsType(source, R.id.home_head_family_members_title, "field 'homeHeadFamilyMembersTitle'", TextView.class);
        target.homeHeadFamilyMembers = Utils.findRequiredViewAsType(source, R.id.home_head_family_members, "field 'homeHeadFamilyMembers'", TextView.class);
        target.homeHeadFamilySecurityMembersTitle = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_members_title, "field 'homeHeadFamilySecurityMembersTitle'", TextView.class);
        target.homeHeadFamilySecurityMembers = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_members, "field 'homeHeadFamilySecurityMembers'", TextView.class);
        target.homeHeadFamilyMembersUnit = Utils.findRequiredViewAsType(source, R.id.home_head_family_members_unit, "field 'homeHeadFamilyMembersUnit'", TextView.class);
        target.homeHeadFamilySecurityMembersUnit = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_members_unit, "field 'homeHeadFamilySecurityMembersUnit'", TextView.class);
        target.homeHeadFamilySecurityServiceText = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_service_text, "field 'homeHeadFamilySecurityServiceText'", TextView.class);
        target.homeHeadFamilySecurityService = Utils.findRequiredViewAsType(source, R.id.home_head_family_security_service, "field 'homeHeadFamilySecurityService'", TextView.class);
        // Header background image and the banner pager from the bannerview library; the layout
        // must declare that exact class at this id.
        target.homeHeadBg = Utils.findRequiredViewAsType(source, R.id.home_head_bg, "field 'homeHeadBg'", ImageView.class);
        target.bannerImage = Utils.findRequiredViewAsType(source, R.id.home_head_banner, "field 'bannerImage'", BannerViewPager.class);
        // Shortcut container and the label RecyclerView.
        target.homeShortcutsLayout = Utils.findRequiredViewAsType(source, R.id.home_shortcuts_layout, "field 'homeShortcutsLayout'", LinearLayout.class);
        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'", RecyclerView.class);
        // Product area container and its see-more text.
        target.mHomeProductView = Utils.findRequiredViewAsType(source, R.id.home_product_view, "field 'mHomeProductView'", LinearLayout.class);
        target.mHomeHeadProductMore = Utils.findRequiredViewAsType(source, R.id.home_product_see_more, "field 'mHomeHeadProductMore'", TextView.class);
        // Field name and id differ here: the field is filled from iv_view.
        target.mHomeHeadImageView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'mHomeHeadImageView'", ImageView.class);
        // Family ad block: a title plus three slots, each with a container, an image, a product
        // name and a product state text.
        target.mHomeHeadFamilyAdLayout = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_layout, "field 'mHomeHeadFamilyAdLayout'", LinearLayout.class);
        target.mHomeHeadFamilyAdTitle = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_title, "field 'mHomeHeadFamilyAdTitle'", TextView.class);
        target.mHomeHeadFamilyAdOne = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_one, "field 'mHomeHeadFamilyAdOne'", LinearLayout.class);
        target.mHomeHeadFamilyAdImgOne = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_img_one, "field 'mHomeHeadFamilyAdImgOne'", ImageView.class);
        target.mHomeHeadFamilyAdProductNameOne = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_product_name_one, "field 'mHomeHeadFamilyAdProductNameOne'", TextView.class);
        target.mHomeHeadFamilyAdProductStateOne = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_product_state_one, "field 'mHomeHeadFamilyAdProductStateOne'", TextView.class);
        target.mHomeHeadFamilyAdTwo = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_two, "field 'mHomeHeadFamilyAdTwo'", LinearLayout.class);
        target.mHomeHeadFamilyAdImgTwo = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_img_two, "field 'mHomeHeadFamilyAdImgTwo'", ImageView.class);
        target.mHomeHeadFamilyAdProductNameTwo = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_product_name_two, "field 'mHomeHeadFamilyAdProductNameTwo'", TextView.class);
        target.mHomeHeadFamilyAdProductStateTwo = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_product_state_two, "field 'mHomeHeadFamilyAdProductStateTwo'", TextView.class);
        target.mHomeHeadFamilyAdThree = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_three, "field 'mHomeHeadFamilyAdThree'", LinearLayout.class);
        target.mHomeHeadFamilyAdImgThree = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_img_three, "field 'mHomeHeadFamilyAdImgThree'", ImageView.class);
        target.mHomeHeadFamilyAdProductNameThree = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_product_name_three, "field 'mHomeHeadFamilyAdProductNameThree'", TextView.class);
        target.mHomeHeadFamilyAdProductStateThree = Utils.findRequiredViewAsType(source, R.id.home_head_family_ad_product_state_three, "field 'mHomeHeadFamilyAdProductStateThree'", TextView.class);
        // These two RecyclerView fields keep underscore names that match their ids.
        target.home_head_product_rv = Utils.findRequiredViewAsType(source, R.id.home_head_product_rv, "field 'home_head_product_rv'", RecyclerView.class);
        target.home_head_product_item_rv = Utils.findRequiredViewAsType(source, R.id.home_head_product_item_rv, "field 'home_head_product_item_rv'", RecyclerView.class);
        // findRequiredView does no class check, so any view class at these two ids is accepted and
        // stored as View.
        target.scrollBarBg = Utils.findRequiredView(source, R.id.home_shortcuts_scroll_first, "field 'scrollBarBg'");
        target.scrollBarSeek = Utils.findRequiredView(source, R.id.home_shortcuts_scroll_second, "field 'scrollBarSeek'");
        // FrameLayout around the shortcut scroll views.
        target.mHomeShortcutsScrollLayout = Utils.findRequiredViewAsType(source, R.id.home_shortcuts_scroll_layout, "field 'mHomeShortcutsScrollLayout'", FrameLayout.class);
        // The card from HomeNewFamilyAdView is built while the layout inflates, so its own inner
        // bindings are done before this lookup runs.
        target.mHomeNewFamilyAdView = Utils.findRequiredViewAsType(source, R.id.home_new_family_ad_view, "field 'mHomeNewFamilyAdView'", HomeNewFamilyAdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears every field set in the constructor, in the same order, so the target stops
        // holding header views.
        HomeNewHeadView target = this.target;
        if (target == null) {
            // Reached on a second call, because the first call sets target to null before it
            // clears the fields.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.homeHeadFamilyLayout = null;
        target.homeHeadFamilyNumberLayout = null;
        target.homeHeadFamilySecurityLayout = null;
        target.homeHeadFamilySecurityServiceLayout = null;
        target.homeHeadFamilyMembersTitle = null;
        target.homeHeadFamilyMembers = null;
        target.homeHeadFamilySecurityMembersTitle = null;
        target.homeHeadFamilySecurityMembers = null;
        target.homeHeadFamilyMembersUnit = null;
        target.homeHeadFamilySecurityMembersUnit = null;
        target.homeHeadFamilySecurityServiceText = null;
        target.homeHeadFamilySecurityService = null;
        target.homeHeadBg = null;
        target.bannerImage = null;
        target.homeShortcutsLayout = null;
        target.mRvLabel = null;
        target.mHomeProductView = null;
        target.mHomeHeadProductMore = null;
        target.mHomeHeadImageView = null;
        target.mHomeHeadFamilyAdLayout = null;
        target.mHomeHeadFamilyAdTitle = null;
        target.mHomeHeadFamilyAdOne = null;
        target.mHomeHeadFamilyAdImgOne = null;
        target.mHomeHeadFamilyAdProductNameOne = null;
        target.mHomeHeadFamilyAdProductStateOne = null;
        target.mHomeHeadFamilyAdTwo = null;
        target.mHomeHeadFamilyAdImgTwo = null;
        target.mHomeHeadFamilyAdProductNameTwo = null;
        target.mHomeHeadFamilyAdProductStateTwo = null;
        target.mHomeHeadFamilyAdThree = null;
        target.mHomeHeadFamilyAdImgThree = null;
        target.mHomeHeadFamilyAdProductNameThree = null;
        target.mHomeHeadFamilyAdProductStateThree = null;
        target.home_head_product_rv = null;
        target.home_head_product_item_rv = null;
        target.scrollBarBg = null;
        target.scrollBarSeek = null;
        target.mHomeShortcutsScrollLayout = null;
        // Clearing this reference leaves the card's own child fields untouched; only its own
        // binding clears them.
        target.mHomeNewFamilyAdView = null;
    }
}
