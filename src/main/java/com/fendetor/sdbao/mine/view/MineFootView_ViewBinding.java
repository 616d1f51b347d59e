/*
 * ButterKnife binding for MineFootView. The constructor looks up the eleven annotated views by id
 * in source and assigns them to the target's fields, and unbind sets all eleven back to null.
 * findRequiredView and findRequiredViewAsType throw if an id is absent, and the typed form also
 * throws if the view is of another class.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MineFootView_ViewBinding implements Unbinder {
  private MineFootView target;

  @UiThread
  public MineFootView_ViewBinding(MineFootView target) {
    // The single-argument form searches the target itself as the view root.
    this(target, target);
  }

  @UiThread
  public MineFootView_ViewBinding(MineFootView target, View source) {
    this.target = target;

    target.mHelpLayout = Utils.findRequiredViewAsType(source, R.id.mine_foot_help_layout, "field 'mHelpLayout'", LinearLayout.class);
    target.mHelpList = Utils.findRequiredViewAsType(source, R.id.mine_foot_help_list, "field 'mHelpList'", RecyclerView.class);
    target.clMineFootRightsProtection = Utils.findRequiredViewAsType(source, R.id.cl_mine_foot_rights_protection, "field 'clMineFootRightsProtection'", ConstraintLayout.class);
    target.ivMineFootRightsProtection = Utils.findRequiredViewAsType(source, R.id.iv_mine_foot_rights_protection, "field 'ivMineFootRightsProtection'", ImageView.class);
    // Fields declared as plain View use findRequiredView, which needs no type cast.
    target.viewMineFootRightsProtection = Utils.findRequiredView(source, R.id.view_mine_foot_rights_protection, "field 'viewMineFootRightsProtection'");
    target.ivMineFootRightsProtectionLine = Utils.findRequiredView(source, R.id.iv_mine_foot_rights_protection_line, "field 'ivMineFootRightsProtectionLine'");
    target.mVideoPlayerView = Utils.findRequiredViewAsType(source, R.id.mine_foot_video_player, "field 'mVideoPlayerView'", VideoPlayerView.class);
    target.ivMineFootMailBox = Utils.findRequiredViewAsType(source, R.id.iv_mine_foot_mail_box, "field 'ivMineFootMailBox'", ImageView.class);
    target.ivMineFootMailBoxLine = Utils.findRequiredView(source, R.id.iv_mine_foot_mail_box_line, "field 'ivMineFootMailBoxLine'");
    target.mCreditImg = Utils.findRequiredViewAsType(source, R.id.mine_foot_credit_img, "field 'mCreditImg'", ImageView.class);
    target.mSeeMoreLayout = Utils.findRequiredViewAsType(source, R.id.mine_foot_see_more_layout, "field 'mSeeMoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFootView target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target holds no references to its child views; reading these fields yields
    // null.
    target.mHelpLayout = null;
    target.mHelpList = null;
    target.clMineFootRightsProtection = null;
    target.ivMineFootRightsProtection = null;
    target.viewMineFootRightsProtection = null;
    target.ivMineFootRightsProtectionLine = null;
    target.mVideoPlayerView = null;
    target.ivMineFootMailBox = null;
    target.ivMineFootMailBoxLine = null;
    target.mCreditImg = null;
    target.mSeeMoreLayout = null;
  }
}
