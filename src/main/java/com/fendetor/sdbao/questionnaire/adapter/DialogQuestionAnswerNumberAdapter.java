/*
 * Renders a row of numbered choices where picking one highlights it and every number before it, as
 * on a rating scale. A click toggles the item's questionNumberClick and questionAnswer markers and
 * passes the new and previous positions to setmNumberPosition, which requests a rebind of all
 * rows. It then writes the selection into the entity's numberPosition and reports it through
 * setItemNumberListener with the shared mSubAnswer. convert clears stale markers on other rows and
 * colours each row by comparing its position with mNumberPosition.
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
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;
import com.fendetor.sdbao.questionnaire.entity.SubAnswerEntity;

public class DialogQuestionAnswerNumberAdapter extends BaseQuickAdapter<AnswerListEntity, BaseViewHolder> {

    private setItemNumberListener setItemNumberListener;
    /**
     * The selected layout position, or -1 when nothing is selected.
     */
    private int mNumberPosition = -1;
    /**
     * The previous value of mNumberPosition, saved on each click so that convert can compare
     * against it.
     */
    private int oldNumberPosition = -1;
    /**
     * Reused for every report; a click writes only the value, the extra extend value and the
     * question code.
     */
    private SubAnswerEntity mSubAnswer = new SubAnswerEntity();
    private boolean isNumberNotify = false;
    private QuestionDetailsInfosEntity mEntity;
    private String questionCode;


    public DialogQuestionAnswerNumberAdapter(int layoutResId, @Nullable QuestionDetailsInfosEntity mEntity,String questionCode) {
        super(layoutResId, mEntity.getAnswerList());
        this.mEntity = mEntity;
        this.questionCode = questionCode;
    }


    public int getOldNumberPosition() {
        return oldNumberPosition;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnswerListEntity item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        TextView tv_question_number = holder.getView(R.id.tv_question_number);

        // all numbers share one row, separated by 4dp gaps
        ViewGroup.LayoutParams variety = tv_question_number.getLayoutParams();
        // Gives every cell the same width: the screen width minus 32dp of padding and one 4dp gap
        // per item, divided by the item count. With 1080px, dp2px(32)=96, dp2px(4)=12 and 10
        // items, this is (1080-96-120)/10 = 86px after integer division.
        variety.width = (DisplayUtils.getInstance(mContext).getScreenWidth() - DensityUtils.dp2px(32) - getItemCount() * DensityUtils.dp2px(4))/getItemCount();
        layoutParams.leftMargin = DensityUtils.dp2px(4);
        if(holder.getLayoutPosition() == 0){
            layoutParams.leftMargin = DensityUtils.dp2px(0);
        }
        tv_question_number.setLayoutParams(variety);


        tv_question_number.setText(item.getValue());
        tv_question_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelect;
                mSubAnswer.setValue(item.getValue());
                mSubAnswer.setExtraExtendValue(item.getExtraExtendValue());
                mSubAnswer.setQuestionCode(questionCode);

                // Captured before setmNumberPosition overwrites mNumberPosition.
                int oldPosition = mNumberPosition;
                int currPosition = holder.getLayoutPosition();
                // The click marker, not questionAnswer, decides whether this click deselects the
                // row.
                if(item.getQuestionNumberClick() != null){
                    isSelect = false;
                    item.setQuestionNumberClick(null);
                    item.setQuestionAnswer(null);
                    // Deselecting sets mNumberPosition to -1, which removes the whole highlight on
                    // the next bind.
                    setmNumberPosition(-1,oldPosition,true);
                }else{
                    isSelect = true;
                    item.setQuestionNumberClick("1");
                    item.setQuestionAnswer("1");
                    setmNumberPosition(currPosition,oldPosition,true);
                }

                // If the click deselected this row, the entity records -1.
                if(!isSelect){
                    mEntity.setNumberPosition(-1);
                }else{
                    mEntity.setNumberPosition(currPosition);
                }


                setItemNumberListener.onItemNumberClick(isSelect,isNumberNotify,mSubAnswer,holder.getLayoutPosition());



            }
        });

            // Leaves the click marker only on the row at mNumberPosition. If that row also equals
            // oldNumberPosition, the selection drops to -1, and rows bound later in the same pass
            // see -1.
            if(mNumberPosition != -1 && item.getQuestionNumberClick() != null && item.getQuestionNumberClick().equals("1")){
                if(mNumberPosition != holder.getLayoutPosition()){
                    item.setQuestionNumberClick(null);
                }else if(oldNumberPosition == holder.getLayoutPosition()){
                    mNumberPosition = -1;
                }
            }

            // every number up to the selected one is highlighted
            if(mNumberPosition != -1 && mNumberPosition >= holder.getLayoutPosition()) {
                if (item.getQuestionNumberClick() != null && item.getQuestionNumberClick().equals("1")){

                    // Only the marked row reports, and only until the first click sets
                    // isNumberNotify.
                    if(!isNumberNotify){
                        mSubAnswer.setValue(item.getValue());
                        mSubAnswer.setExtraExtendValue(item.getExtraExtendValue());
                        mSubAnswer.setQuestionCode(questionCode);
                        setItemNumberListener.onItemNumberClick(true,isNumberNotify,mSubAnswer,holder.getLayoutPosition());
                    }

                }
                tv_question_number.setTextColor(mContext.getResources().getColor(R.color.text_app_color));
                tv_question_number.setBackgroundResource(R.drawable.blue_rect_e6eeff_5);

            } else{
                tv_question_number.setTextColor(mContext.getResources().getColor(R.color.color_000000));
                tv_question_number.setBackgroundResource(R.drawable.shape_f6f6f6_4);
            }

    }


    /**
     * Presets the position that convert compares against, without requesting a rebind.
     */
    public void setOldNumberPosition(int oldNumberPosition) {
        this.oldNumberPosition = oldNumberPosition;
    }

    public void setSetItemNumberListener(DialogQuestionAnswerNumberAdapter.setItemNumberListener setItemNumberListener) {
        this.setItemNumberListener = setItemNumberListener;
    }

    /**
     * Stores both positions and the notify flag together, then requests a rebind so every row is
     * recoloured.
     */
    public void setmNumberPosition(int position,int oldPosition,boolean isNumberNotify) {
        mNumberPosition = position;
        oldNumberPosition = oldPosition;
        this.isNumberNotify = isNumberNotify;
        notifyDataSetChanged();
    }

    interface setItemNumberListener {
        void onItemNumberClick(boolean isClick,boolean isNotify,SubAnswerEntity entity,int position);

    }

}
