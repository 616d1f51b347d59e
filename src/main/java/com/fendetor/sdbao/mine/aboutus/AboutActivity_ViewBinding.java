/*
 * Binds AboutActivity's views and clicks. The constructor finds each view by id under the root
 * view and assigns the target's fields. It gives each clickable view a debouncing listener that
 * forwards to onViewClicked. Those clickable views are kept in fields so unbind can detach their
 * listeners later. unbind clears the target's fields and listeners once, throws on a second call,
 * and then lets the base binding clear its own.
 */
package com.fendetor.sdbao.mine.aboutus;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  private AboutActivity target;

  private View viewVersion;

  private View viewAptitude;

  private View viewUpdate;

  private View viewAgreement;

  private View viewPrivacy;

  private View viewRecordNumber;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the ids resolve anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    // The base binding runs first so the inherited fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Finding the view throws if the id is missing from the layout. The description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onViewClicked'");
    target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    viewVersion = view;
    // Every clickable view gets its own listener, and each listener calls the same onViewClicked
    // with the clicked view. The activity tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aptitude, "field 'mRlAptitude' and method 'onViewClicked'");
    target.mRlAptitude = Utils.castView(view, R.id.rl_aptitude, "field 'mRlAptitude'", RelativeLayout.class);
    viewAptitude = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'mRlUpdate' and method 'onViewClicked'");
    target.mRlUpdate = Utils.castView(view, R.id.rl_update, "field 'mRlUpdate'", RelativeLayout.class);
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // Agreement, privacy and record-number views have no field on the activity. They are held here
    // only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record_number, "method 'onViewClicked'");
    viewRecordNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mIvBack = null;
    target.mTvVersion = null;
    target.mRlAptitude = null;
    target.mRlUpdate = null;
    target.tvUpdate = null;

    // Detaching listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewAptitude.setOnClickListener(null);
    viewAptitude = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewRecordNumber.setOnClickListener(null);
    viewRecordNumber = null;

    super.unbind();
  }
}
