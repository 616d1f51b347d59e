/*
 * Butter Knife binding for QuestionnaireDialog. The constructor finds each annotated view in the
 * inflated layout by id and writes it into the matching dialog field. unbind clears those fields
 * again.
 */
package com.fendetor.sdbao.questionnaire.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class QuestionnaireDialog_ViewBinding implements Unbinder {
  private QuestionnaireDialog target;

  @UiThread
  public QuestionnaireDialog_ViewBinding(QuestionnaireDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name goes into that error message.
    target.rvQuestionAllList = Utils.findRequiredViewAsType(source, R.id.rv_question_all_list, "field 'rvQuestionAllList'", RecyclerView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.iv_questionnaire_close = Utils.findRequiredViewAsType(source, R.id.iv_questionnaire_close, "field 'iv_questionnaire_close'", ImageView.class);
    target.tv_dialog_view_question_answer_submit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_view_question_answer_submit, "field 'tv_dialog_view_question_answer_submit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionnaireDialog target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared, so
    // the binding no longer holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionAllList = null;
    target.rl_layout = null;
    target.iv_questionnaire_close = null;
    target.tv_dialog_view_question_answer_submit = null;
  }
}
