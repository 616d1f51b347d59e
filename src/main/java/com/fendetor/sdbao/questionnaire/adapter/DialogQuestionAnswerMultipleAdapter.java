/*
 * Renders a vertical multiple-choice list whose selection is kept as layout positions in
 * mPositionList and mirrored into the entity's multiplePositions. A click adds or removes its
 * position and sets or clears the item's "1" marker. It then copies the position list into the
 * entity, requests a rebind through setMultiplePosition, and reports the item through
 * setItemSelectClick. convert paints the checkbox from the marker and, until the first click sets
 * isMultipleNotify, also reports each marked row it binds.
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
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.questionnaire.entity.AnswerListEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;

import java.util.ArrayList;
import java.util.List;

public class DialogQuestionAnswerMultipleAdapter extends BaseQuickAdapter<AnswerListEntity, BaseViewHolder> {

    private setItemSelectClick setItemSelectClick;
    private int mMultiplePosition = -1;
    /**
     * Supplies the adapter's data through getAnswerList() and receives the selected positions on
     * every click.
     */
    private QuestionDetailsInfosEntity mEntity;
    /**
     * Positions in click order; a click adds one that is absent and removes one that is present.
     */
    private List<Integer> mPositionList = new ArrayList<Integer>();
    private String questionCode;
    private boolean isMultipleNotify = false;


    public DialogQuestionAnswerMultipleAdapter(int layoutResId, @Nullable QuestionDetailsInfosEntity mEntity,String questionCode) {
        super(layoutResId, mEntity.getAnswerList());
        this.mEntity = mEntity;
        this.questionCode = questionCode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnswerListEntity item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // The first row sits 18dp below the top; later rows are spaced 21dp apart.
        if(holder.getLayoutPosition() == 0){
            layoutParams.topMargin = DensityUtils.dp2px(18);
        }else{
            layoutParams.topMargin = DensityUtils.dp2px(21);
        }

        holder.setText(R.id.tv_question_answer, item.getValue());

        ImageView iv_question_checkbox = holder.getView(R.id.iv_question_checkbox);
        LinearLayout ll_question_answer_multiple = holder.getView(R.id.ll_question_answer_multiple);


        ll_question_answer_multiple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isSelect ;

                if(!mPositionList.contains(holder.getLayoutPosition())){
                    mPositionList.add(holder.getLayoutPosition());
                    isSelect = true;
                    item.setQuestionAnswer("1");

                }else{
                    // Integer.valueOf makes remove match by value; passing the plain int would
                    // remove by index instead.
                    mPositionList.remove(Integer.valueOf(holder.getLayoutPosition()));
                    item.setQuestionAnswer(null);
                    isSelect = false;

                }

                // keep the entity's selection in sync with the current positions
                if (mEntity.getMultiplePositions() != null && mEntity.getMultiplePositions().size() != 0){
                    mEntity.getMultiplePositions().clear();
                }

                // The entity ends up with the same positions in the same order as mPositionList;
                // clicking rows 2 and then 0 leaves [2, 0].
                mEntity.getMultiplePositions().addAll(mPositionList);
                setMultiplePosition(holder.getLayoutPosition(),true);

                setItemSelectClick.onItemClick(isSelect,isMultipleNotify,item);
            }
        });

        // Stamped on every bind so that the item handed to the listener carries the question code.
        item.setQuestionCode(questionCode);
        if(item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")){
            // Before any click, binding a checked row reports it as selected, so preselected
            // answers reach the listener.
            if(!isMultipleNotify){
                setItemSelectClick.onItemClick(true,isMultipleNotify,item);

            }
            iv_question_checkbox.setImageResource(R.drawable.icon_question_answer_select);
        }else{
            iv_question_checkbox.setImageResource(R.drawable.icon_question_n);
        }


    }

    public List<Integer> getmPositionList() {
        return mPositionList;
    }

    public void setItemSelectClick(DialogQuestionAnswerMultipleAdapter.setItemSelectClick setItemSelectClick) {
        this.setItemSelectClick = setItemSelectClick;
    }

    public void setMultiplePosition(int position,boolean isMultipleNotify) {
        mMultiplePosition = position;
        this.isMultipleNotify = isMultipleNotify;
        notifyDataSetChanged();
    }

    /**
     * Appends the given positions to the current list rather than replacing it, and changes
     * neither the item markers nor the entity.
     */
    public void setmPositionList(List<Integer> mPositionList) {
        this.mPositionList.addAll(mPositionList);
    }


    public interface setItemSelectClick{
        void onItemClick(boolean isSelect,boolean isNotify,AnswerListEntity entity);

    }

}
