/*
 * Renders a row of face images as a single-choice answer set and reports picks through
 * setItemFaceListener. A click toggles the item's questionAnswer marker, fills the shared
 * mSubAnswer, calls setFacePosition to record the position and request a rebind of every row, and
 * then calls the listener. On each rebind, convert clears the marker on any other marked row and
 * switches the image between getValue and getExtraExtendValue. Until the first click sets
 * isNotify, binding a row that is already marked also reports it to the listener.
 */
package com.fendetor.sdbao.questionnaire.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.questionnaire.entity.AnswerListEntity;
import com.fendetor.sdbao.questionnaire.entity.SubAnswerEntity;

import java.util.List;

public class DialogQuestionAnswerFaceAdapter extends BaseQuickAdapter<AnswerListEntity, BaseViewHolder> {

     /**
      * Must be set before rows are bound or clicked, because convert and the click handler call it
      * directly.
      */
     public setItemFaceListener itemFaceListener;
     private int mFacePosition = -1;
     /**
      * One instance serves every report, so the listener always receives the same object with its
      * fields overwritten.
      */
     private SubAnswerEntity mSubAnswer = new SubAnswerEntity();
     /**
      * Starts false; setFacePosition is only called with true here, so after the first click,
      * binds stop reporting marked rows.
      */
     private boolean isNotify = false;
     private String questionCode;



     public DialogQuestionAnswerFaceAdapter(int layoutResId, @Nullable List<AnswerListEntity> data,String questionCode) {
          super(layoutResId, data);
          this.questionCode = questionCode;
     }
     @Override
     protected void convert(@NonNull BaseViewHolder holder, AnswerListEntity item) {
          RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
          layoutParams.topMargin = DensityUtils.dp2px(18);
          LinearLayout ll_question_face = holder.getView(R.id.ll_question_face);

          // spread the faces evenly across the remaining screen width
          if(holder.getLayoutPosition() != 0){
               // Splits the width left over after the faces (60dp each) and 32dp of padding into
               // getItemCount()-1 equal gaps. For example, with a 1080px screen, dp2px(60)=180,
               // dp2px(32)=96 and 5 items, this gives (1080-900-96)/4 = 21px. Position 0 takes the
               // other branch, so this runs only when there are at least two items and the divisor
               // is never zero.
               layoutParams.leftMargin = (DisplayUtils.getInstance(mContext).getScreenWidth() - DensityUtils.dp2px(60) * getItemCount() - DensityUtils.dp2px(32))/(getItemCount() - 1);
          }else{
               layoutParams.leftMargin = DensityUtils.dp2px(0);
          }



          ll_question_face.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                    boolean isSelect ;
                    mSubAnswer.setValue(item.getValue());
                    mSubAnswer.setExtendValue(item.getExtendValue());
                    mSubAnswer.setExtraExtendValue(item.getExtraExtendValue());
                    mSubAnswer.setQuestionCode(questionCode);
                    if(item.getQuestionAnswer() != null){
                         item.setQuestionAnswer(null);
                         isSelect = false;

                    }else{
                         item.setQuestionAnswer("1");
                         isSelect = true;
                    }
                    // Records the clicked position so the next bind pass clears the marker on any
                    // other row, and sets isNotify so that binds stop reporting.
                    setFacePosition(holder.getLayoutPosition(),true);
                    itemFaceListener.onItemFaceClick(isSelect,isNotify,mSubAnswer,holder.getLayoutPosition());
               }
          });

          ImageView iv_question_face = holder.getView(R.id.iv_question_face);

          holder.setText(R.id.tv_question_text, item.getExtendValue());

          SDImageUtils.with(mContext).load(item.getExtraExtendValue()).into(iv_question_face);


          // Keeps a single selection: once a position is recorded, a row still marked from an
          // earlier pick loses its marker when it is rebound elsewhere.
          if(mFacePosition != -1 && item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")) {
               if(mFacePosition != holder.getLayoutPosition()){
                    item.setQuestionAnswer(null);
               }
          }


          if(item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")){
               if(!isNotify){
                    mSubAnswer.setValue(item.getValue());
                    mSubAnswer.setExtendValue(item.getExtendValue());
                    mSubAnswer.setExtraExtendValue(item.getExtraExtendValue());
                    mSubAnswer.setQuestionCode(questionCode);
                    itemFaceListener.onItemFaceClick(true,isNotify,mSubAnswer,holder.getLayoutPosition());

               }
               // A marked row shows the image at getValue in place of the one loaded above from
               // getExtraExtendValue.
               SDImageUtils.with(mContext).load(item.getValue()).into(iv_question_face);

          }else{
               SDImageUtils.with(mContext).load(item.getExtraExtendValue()).into(iv_question_face);
          }
     }

     public void setItemFaceListener(DialogQuestionAnswerFaceAdapter.setItemFaceListener itemFaceListener) {
          this.itemFaceListener = itemFaceListener;
     }


     /**
      * Also stores isNotify, which convert reads to decide whether binding a marked row reports
      * it.
      */
     public void setFacePosition(int position,boolean isNotify) {
          this.isNotify = isNotify;
          mFacePosition = position;
          notifyDataSetChanged();
     }

     interface setItemFaceListener {
          void onItemFaceClick(boolean isSelect,boolean isNotify,SubAnswerEntity entity,int position);
     }
}
