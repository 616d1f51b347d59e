/*
 * Binds the views of NewUserWelfareActivity's layout to its fields and sends their clicks to its
 * onClick, then undoes that in unbind. The constructor looks up each id in the source view and
 * assigns it to the matching activity field. For the five clickable views (back, the three ad
 * slots and jump) it also keeps the view in a field of this binding and attaches a debouncing
 * listener. unbind may run only once, after construction: it nulls the activity fields, detaches
 * those five listeners and then lets the base binding clear its own work.
 */
package com.fendetor.sdbao.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class NewUserWelfareActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is null once unbind has run, which is how a
   * second unbind is detected.
   */
  private NewUserWelfareActivity target;

  /**
   * Kept only so unbind can detach the click listener; the other View fields below follow the same
   * pattern.
   */
  private View mBackView;

  private View mAdOneView;

  private View mAdTwoView;

  private View mAdThreeView;

  private View mJumpView;

  @UiThread
  public NewUserWelfareActivity_ViewBinding(NewUserWelfareActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserWelfareActivity_ViewBinding(final NewUserWelfareActivity target, View source) {
    // The base binding runs first and binds whatever it handles before the fields below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description if the id is absent, so
    // the layout must contain the view.
    view = Utils.findRequiredView(source, R.id.new_user_welfare_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.new_user_welfare_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener passes one click through and drops further clicks until it
    // re-enables itself, then forwards to the activity's single onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_title, "field 'mTitle'", ImageView.class);
    target.mGift = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_gift, "field 'mGift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.new_user_welfare_ad_one, "field 'mAdOne' and method 'onClick'");
    target.mAdOne = Utils.castView(view, R.id.new_user_welfare_ad_one, "field 'mAdOne'", ImageView.class);
    mAdOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_welfare_ad_two, "field 'mAdTwo' and method 'onClick'");
    target.mAdTwo = Utils.castView(view, R.id.new_user_welfare_ad_two, "field 'mAdTwo'", ImageView.class);
    mAdTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_welfare_ad_three, "field 'mAdThree' and method 'onClick'");
    target.mAdThree = Utils.castView(view, R.id.new_user_welfare_ad_three, "field 'mAdThree'", ImageView.class);
    mAdThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAdReceiveOne = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_ad_one_receive, "field 'mAdReceiveOne'", ImageView.class);
    target.mAdReceiveTwo = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_ad_two_receive, "field 'mAdReceiveTwo'", ImageView.class);
    target.mAdReceiveThree = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_ad_three_receive, "field 'mAdReceiveThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.new_user_welfare_jump, "field 'mJump' and method 'onClick'");
    target.mJump = Utils.castView(view, R.id.new_user_welfare_jump, "field 'mJump'", ImageView.class);
    mJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_count, "field 'mCountDown'", TextView.class);
  }

  @Override
  public void unbind() {
    NewUserWelfareActivity target = this.target;
    // A second unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mGift = null;
    target.mAdOne = null;
    target.mAdTwo = null;
    target.mAdThree = null;
    target.mAdReceiveOne = null;
    target.mAdReceiveTwo = null;
    target.mAdReceiveThree = null;
    target.mJump = null;
    target.mCountDown = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mAdOneView.setOnClickListener(null);
    mAdOneView = null;
    mAdTwoView.setOnClickListener(null);
    mAdTwoView = null;
    mAdThreeView.setOnClickListener(null);
    mAdThreeView = null;
    mJumpView.setOnClickListener(null);
    mJumpView = null;

    // The base binding is cleared last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
