/*
 * Renders a two-column grid of text buttons that act as a single-choice answer, and reports picks
 * through setItemRadioListener. A click toggles the item's questionAnswer marker, fills the shared
 * mSubAnswer with the question code and the item's value, calls setRadioPosition to record the
 * position and request a rebind, and then calls the listener. convert removes the marker from any
 * row other than mRadioPosition and paints marked rows as selected. Until the first click sets
 * isRadioNotify, binding a marked row also reports it to the listener.
 */
package com.fendetor.sdbao.questionnaire.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.questionnaire.entity.AnswerListEntity;
import com.fendetor.sdbao.questionnaire.entity.SubAnswerEntity;

import java.util.List;

public class DialogQuestionAnswerRadioAdapter extends BaseQuickAdapter<AnswerListEntity, BaseViewHolder> {

     /**
      * Must be set before rows are bound or clicked, because both paths call it directly.
      */
     private setItemRadioListener itemRadioListener;
     private int mRadioPosition = -1;
     /**
      * One instance serves every report; only questionCode and value are written into it here.
      */
     private SubAnswerEntity mSubAnswer = new SubAnswerEntity();
     private boolean isRadioNotify = false;
     private String questionCode;



     public DialogQuestionAnswerRadioAdapter(int layoutResId, @Nullable List<AnswerListEntity> data, String questionCode) {
          super(layoutResId, data);
          this.questionCode = questionCode;

     }
     @Override
     protected void convert(@NonNull BaseViewHolder holder, AnswerListEntity item) {
          RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

          // two buttons per row
          TextView tv_question_btn = holder.getView(R.id.tv_question_btn);
          ViewGroup.LayoutParams variety = tv_question_btn.getLayoutParams();
          // Each button takes half the width left after 38dp of margins; with a 1080px screen and
          // dp2px(38)=114, that is 483px.
          variety.width = (DisplayUtils.getInstance(mContext).getScreenWidth() - DensityUtils.dp2px(38)) / 2;
          variety.height = ViewGroup.LayoutParams.MATCH_PARENT;
          tv_question_btn.setLayoutParams(variety);

          // Positions 0 and 1 form the first row of the two-column grid, so only they get the 18dp
          // top margin.
          if(holder.getLayoutPosition() == 0 || holder.getLayoutPosition() == 1 ){
               layoutParams.topMargin = DensityUtils.dp2px(18);
          }else{
               layoutParams.topMargin = 0;
          }

          tv_question_btn.setText(item.getValue());

          tv_question_btn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    boolean isSelect;
                    mSubAnswer.setQuestionCode(questionCode);
                    mSubAnswer.setValue(item.getValue());
                    // Clicking a marked button clears it, so the listener receives isSelect false
                    // along with that button's value.
                    if (item.getQuestionAnswer() != null) {
                         isSelect = false;
                         item.setQuestionAnswer(null);
                    } else {
                         isSelect = true;
                         item.setQuestionAnswer("1");
                    }

                    // Passing true switches off bind-time reporting from then on, so afterwards
                    // only clicks reach the listener.
                    setRadioPosition(holder.getLayoutPosition(),true);
                    itemRadioListener.onItemRadioClick(isSelect,isRadioNotify,mSubAnswer,holder.getLayoutPosition());
               }
          });

          // Keeps a single selection: a marked row other than mRadioPosition loses its marker.
          // While mRadioPosition is still -1, several preset markers can remain.
          if(mRadioPosition != -1 && item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")){
               if(mRadioPosition != holder.getLayoutPosition()){
                    item.setQuestionAnswer(null);

               }
          }


          if(item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")){

               tv_question_btn.setBackgroundResource(R.drawable.icon_question_select);
               tv_question_btn.setTextColor(mContext.getResources().getColor(R.color.color_0056fe));
               // Reports preselected answers found while binding, before any click has happened.
               if (!isRadioNotify) {
                    mSubAnswer.setQuestionCode(questionCode);
                    mSubAnswer.setValue(item.getValue());
                    itemRadioListener.onItemRadioClick(true, isRadioNotify, mSubAnswer, holder.getLayoutPosition());
               }
          }else{
               tv_question_btn.setBackgroundResource(R.drawable.shape_f6f6f6_4);
               tv_question_btn.setTextColor(mContext.getResources().getColor(R.color.color_000000));

          }
     }


     public void setItemRadioListener(DialogQuestionAnswerRadioAdapter.setItemRadioListener itemRadioListener) {
          this.itemRadioListener = itemRadioListener;
     }

     /**
      * Called here only with true, from the click handler.
      */
     public void setRadioPosition(int position,boolean isRadioNotify) {
          mRadioPosition = position;
          this.isRadioNotify = isRadioNotify;
          notifyDataSetChanged();
     }

     interface setItemRadioListener {
          void onItemRadioClick(boolean isClick,boolean isNotify,SubAnswerEntity entity,int position);

     }
}
