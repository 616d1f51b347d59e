/*
 * Binds one question's answer list into a RecyclerView, picking a layout per item type: single
 * choice (1), multiple choice (2), face images (3) and a number scale (4), with type 5 reusing the
 * single-choice layout. Each answer is marked chosen by setting questionAnswer to "1" and unmarked
 * with null. Adapter fields record the latest clicked position. A click flips the mark, then calls
 * a setter that stores the position and runs notifyDataSetChanged. The full re-bind lets convert
 * clear stale marks on other rows and repaint them. Clicks only act once the user is logged in and
 * otherwise start the login flow. The host's setItemSelectClick listener is called both from
 * clicks and during binding, so it must be registered before the first bind.
 */
package com.fendetor.sdbao.questionnaire.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDImageUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.questionnaire.entity.AnswerListEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;
import com.fendetor.sdbao.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：适配多类型答案列表
 */
public class QuestionAnswerAdapter extends BaseMultiItemQuickAdapter<AnswerListEntity, BaseViewHolder> {

    /**
     * Position last clicked among single-choice or face rows, or -1 for none. While it is set,
     * convert strips the "1" mark from every other such row, which keeps the choice exclusive.
     */
    private int checkedPosition = -1;// 单选已选ID
    /**
     * Selected point on the number scale, or -1 for none. Every row at or before it is painted
     * highlighted.
     */
    private int mNumberPosition = -1;// 数字已选ID
    /**
     * Number position held before the latest click. If a re-bind finds it equal to mNumberPosition
     * on the flagged row, mNumberPosition resets to -1.
     */
    private int oldNumberPosition = -1;// 数字上次已选ID
    /**
     * Latest multiple-choice position clicked, recorded by setMultipleSelect.
     */
    private int mMultiplePosition = -1;// 多选最近点击ID
    /**
     * Layout positions of the checked multiple-choice rows. getmPositionList returns this list
     * itself, and setClear empties it.
     */
    private List<Integer> mPositionList = new ArrayList<>();// 多选
    /**
     * One-shot flag. When it is true, the next bound row of type 1, 2 or 3 reports
     * onItemClick(true, position) and resets the flag, so each setDataNotify(true) yields one
     * callback.
     */
    private boolean isDataNotify = false;
    /**
     * Question entity behind the list. Number clicks write numberPosition into it, and
     * multiple-choice clicks write multiplePositions.
     */
    private QuestionDetailsInfosEntity mEntity;
    private setItemSelectClick setItemSelectClick;
    /**
     * Tracking parameters sent with every answer click event.
     */
    private BuriedPointBusssinesParams params;

    public QuestionAnswerAdapter(QuestionDetailsInfosEntity mEntity, BuriedPointBusssinesParams buryParams) {
        super(mEntity.getAnswerList());
        this.mEntity = mEntity;
        this.params = buryParams;
        // An item's type selects its layout here, and convert switches on the same numbers.
        addItemType(1, R.layout.item_questionnaire_radio);
        addItemType(2, R.layout.item_questionnaire_multiple);
        addItemType(3, R.layout.item_questionnaire_face);
        addItemType(4, R.layout.item_questionnaire_number);
        addItemType(5, R.layout.item_questionnaire_radio);
    }

    public int getOldNumberPosition() {
        return oldNumberPosition;
    }

    public List<Integer> getmPositionList() {
        return mPositionList;
    }

    public boolean isDataNotify() {
        return isDataNotify;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnswerListEntity item) {
        // Margins below are written straight into this row's existing layout params.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        switch (helper.getItemViewType()) {
            // 单选
            case 1:
                // Buttons are half the free width, which suggests two per line, so positions 0 and
                // 1 get the 18dp top gap. On a 1080px screen at density 3, 50dp is 150px, so each
                // button is (1080-150)/2 = 465px wide.
                if (helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == 1) {
                    lp.topMargin = DensityUtils.dp2px(18);
                } else {
                    lp.topMargin = 0;
                }
                TextView textView = helper.getView(R.id.tv_question_btn);
                ViewGroup.LayoutParams textParams = textView.getLayoutParams();
                textParams.width = (DisplayUtils.getInstance(mContext).getScreenWidth() - DensityUtils.dp2px(50)) / 2;
                textParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(textParams);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SDTrackData.buryPointClick("128579", params);
                        if (LoginUtil.isLogin()) {
                            boolean isCheckedValue = false;
                            // Toggle: an existing mark is removed, otherwise the row becomes "1".
                            // setDefSelect then records this position and re-binds every row.
                            if (item.getQuestionAnswer() != null) {
                                isCheckedValue = false;
                                item.setQuestionAnswer(null);
                            } else {
                                isCheckedValue = true;
                                item.setQuestionAnswer("1");
                            }
                            setDefSelect(helper.getLayoutPosition());
                            setItemSelectClick.onItemClick(isCheckedValue, helper.getLayoutPosition());
                        } else {
                            LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                }

                                @Override
                                public void onLoginUserCanceled() {
                                }
                            });
                        }

                    }
                });
                textView.setText(item.getValue());
                // During the re-bind after a click, any other row still marked "1" is cleared, so
                // only the clicked row can stay selected.
                if (checkedPosition != -1 && (item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")) && checkedPosition != helper.getLayoutPosition()) {
                    item.setQuestionAnswer(null);
                }
                if (isDataNotify) {
                    setItemSelectClick.onItemClick(true, helper.getLayoutPosition());
                    isDataNotify = false;
                }
                // Colours follow the mark as it stands after the clearing above.
                if (item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")) {
                    textView.setBackgroundResource(R.drawable.icon_question_select);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_0056fe));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_f6f6f6_4);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_000000));
                }
                break;

            // 多选
            case 2:
                if (helper.getLayoutPosition() == 0) {
                    lp.topMargin = DensityUtils.dp2px(18);
                } else {
                    lp.topMargin = DensityUtils.dp2px(21);
                }
                LinearLayout llMultiple = helper.getView(R.id.ll_question_answer_multiple);
                llMultiple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SDTrackData.buryPointClick("128579", params);
                        if (LoginUtil.isLogin()) {
                            boolean isCheckedValue = false;
                            // Membership in mPositionList decides the toggle. The remove below
                            // casts to Integer so it deletes that value rather than the element at
                            // that index.
                            if (!mPositionList.contains(helper.getLayoutPosition())) {
                                isCheckedValue = true;
                                mPositionList.add(helper.getLayoutPosition());
                                item.setQuestionAnswer("1");
                            } else if (mPositionList.contains(helper.getLayoutPosition())) {
                                isCheckedValue = false;
                                mPositionList.remove((Integer) helper.getLayoutPosition());
                                item.setQuestionAnswer(null);
                            }
                            //添加或更新已选答案位置
                            if (mEntity.getMultiplePositions() != null && mEntity.getMultiplePositions().size() != 0) {
                                mEntity.getMultiplePositions().clear();
                            }
                            mEntity.getMultiplePositions().addAll(mPositionList);
                            setMultipleSelect(helper.getLayoutPosition());
                            setItemSelectClick.onItemClick(isCheckedValue, helper.getLayoutPosition());
                        } else {
                            LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                }

                                @Override
                                public void onLoginUserCanceled() {
                                }
                            });
                        }
                    }
                });
                ImageView ivCheckBox = helper.getView(R.id.iv_question_checkbox);
                // Multiple-choice rows have no exclusivity step; each row keeps its own mark.
                if (isDataNotify) {
                    setItemSelectClick.onItemClick(true, helper.getLayoutPosition());
                    isDataNotify = false;
                }
                if (item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")) {
                    ivCheckBox.setImageResource(R.drawable.icon_question_answer_select);
                } else {
                    ivCheckBox.setImageResource(R.drawable.icon_question_n);
                }
                helper.setText(R.id.tv_question_answer, item.getValue());

                break;
            // 表情
            case 3:
                lp.topMargin = DensityUtils.dp2px(18);
                // Face icons share one line: n icons of 60dp plus 48dp of side space, with the
                // rest split into n-1 gaps. At density 3 on 1080px with 5 faces this gives
                // (1080-900-144)/4 = 9px per gap. The first face gets no left gap.
                lp.leftMargin = ((DisplayUtils.getInstance(mContext).getScreenWidth() - DensityUtils.dp2px(60) * getItemCount() - DensityUtils.dp2px(48)) / (getItemCount() - 1));
                if (helper.getLayoutPosition() == 0) {
                    lp.leftMargin = DensityUtils.dp2px(0);
                }
                ImageView ivQuestionFace = helper.getView(R.id.iv_question_face);
                ivQuestionFace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SDTrackData.buryPointClick("128579", params);
                        if (LoginUtil.isLogin()) {
                            boolean isCheckedFaceCheck = false;
                            // Same toggle as single choice, but the listener is told before
                            // setDefSelect re-binds the rows.
                            if (item.getQuestionAnswer() != null) {
                                item.setQuestionAnswer(null);
                            } else {
                                isCheckedFaceCheck = true;
                                item.setQuestionAnswer("1");
                            }
                            setItemSelectClick.onItemClick(isCheckedFaceCheck, helper.getLayoutPosition());
                            setDefSelect(helper.getLayoutPosition());
                        } else {
                            LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                                @Override
                                public void onLoginSuccess() {
                                }

                                @Override
                                public void onLoginUserCanceled() {
                                }
                            });
                        }

                    }
                });
                if (isDataNotify) {
                    setItemSelectClick.onItemClick(true, helper.getLayoutPosition());
                    isDataNotify = false;
                }
                helper.setText(R.id.tv_question_text, item.getExtendValue());
                // value holds the selected image and extraExtendValue the unselected one. The
                // final load below, after stale marks are cleared, decides what is shown.
                SDImageUtils.with(mContext).load(item.getExtraExtendValue()).into(ivQuestionFace);
                // Same exclusivity rule as single choice, sharing checkedPosition.
                if (checkedPosition != -1 && (item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")) && checkedPosition != helper.getLayoutPosition()) {
                    item.setQuestionAnswer(null);
                }
                if (item.getQuestionAnswer() != null && item.getQuestionAnswer().equals("1")) {
                    SDImageUtils.with(mContext).load(item.getValue()).into(ivQuestionFace);
                } else {
                    SDImageUtils.with(mContext).load(item.getExtraExtendValue()).into(ivQuestionFace);
                }
                break;

            // 数字
            case 4:
                lp.topMargin = DensityUtils.dp2px(2);
                // Rows after the first get a 4dp left gap; both non-first branches set the same
                // value.
                if (helper.getLayoutPosition() == 0) {
                    lp.leftMargin = DensityUtils.dp2px(0);
                } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                    lp.leftMargin = DensityUtils.dp2px(4);
                } else {
                    lp.leftMargin = DensityUtils.dp2px(4);
                }
                TextView textNumber = helper.getView(R.id.tv_question_number);
                ViewGroup.LayoutParams textNumberParam = textNumber.getLayoutParams();
                // Splits the width left after 50dp and the n-1 gaps evenly. At density 3 on 1080px
                // with 11 numbers this gives (1080-150-120)/11 = 73px per cell.
                textNumberParam.width = (DisplayUtils.getInstance(mContext).getScreenWidth() - DensityUtils.dp2px(50) - (getItemCount() - 1) * DensityUtils.dp2px(4)) / getItemCount();
                textNumber.setLayoutParams(textNumberParam);
                textNumber.setText(item.getValue());

                // After a click re-binds the scale, a row still flagged as clicked loses both
                // marks unless it is the current selection. This keeps one flagged row.
                if (mNumberPosition != -1 && (item.getQuestionNumberClick() != null && item.getQuestionNumberClick().equals("1"))) {
                    if (mNumberPosition != helper.getLayoutPosition()) {
                        item.setQuestionNumberClick(null);
                        item.setQuestionAnswer(null);
                    } else {
                        if (oldNumberPosition == helper.getLayoutPosition()) {
                            mNumberPosition = -1;
                        }
                    }
                }
                textNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SDTrackData.buryPointClick("128579", params);
                        if (LoginUtil.isLogin()) {
                            // Captures the selection before this click so setNumberselect can
                            // store it as the old position.
                            int mTonewNumberPosition = mNumberPosition;
                            int mNewNumberPosition = helper.getLayoutPosition();
                            // A flagged row was the current pick. Clicking it again clears the
                            // scale (position -1) and records -1 in the entity. Otherwise this row
                            // becomes the selection and the re-bind unflags the previous one.
                            if (item.getQuestionNumberClick() != null) {
                                item.setQuestionNumberClick(null);
                                item.setQuestionAnswer(null);
                                setNumberselect(-1, mTonewNumberPosition);
                                mNewNumberPosition = -1;
                            } else {
                                item.setQuestionAnswer("1");
                                item.setQuestionNumberClick("1");
                                setNumberselect(mNewNumberPosition, mTonewNumberPosition);
                            }
                            // 记录点击的数字位置，取消选中时记录 -1
                            mEntity.setNumberPosition(mNewNumberPosition);
                        } else {
                            LoginUtil.performLoginWithBind(mContext, new LoginUtil.LoginCallback() {
                                @Override
                                public void onLoginSuccess() {

                                }

                                @Override
                                public void onLoginUserCanceled() {

                                }
                            });
                        }

                    }
                });
                // Every bind of the last number row reports onItemClick(true, last position),
                // clicked or not. A full re-bind therefore sends one such call.
                if (helper.getLayoutPosition() == getItemCount() - 1) {
                    setItemSelectClick.onItemClick(true, helper.getLayoutPosition());
                }
                // Highlight is cumulative: with mNumberPosition 3, rows 0 to 3 are painted as a
                // filled scale.
                if (mNumberPosition != -1 && mNumberPosition >= helper.getLayoutPosition()) {
                    textNumber.setTextColor(mContext.getResources().getColor(R.color.text_app_color));
                    textNumber.setBackgroundResource(R.drawable.blue_rect_e6eeff_5);
                } else {
                    textNumber.setTextColor(mContext.getResources().getColor(R.color.color_000000));
                    textNumber.setBackgroundResource(R.drawable.shape_f6f6f6_4);
                }
                break;
        }
    }

    /**
     * Stores the new and previous number positions, then re-binds all rows so convert can unflag
     * and repaint them.
     */
    public void setNumberselect(int position, int oldPosition) {
        oldNumberPosition = oldPosition;
        mNumberPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Changes only the old position, with no re-bind, so it takes effect on the next bind.
     */
    public void setOldNumberPosition(int oldPosition) {
        oldNumberPosition = oldPosition;
    }

    /**
     * Shared by single-choice and face clicks. The re-bind lets convert clear the other rows'
     * marks.
     */
    public void setDefSelect(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Records the position and re-binds so checkbox images follow the toggled marks.
     */
    public void setMultipleSelect(int position) {
        mMultiplePosition = position;
        notifyDataSetChanged();
    }

    /**
     * Arms or disarms the one-shot report made by the next bound row of type 1, 2 or 3.
     */
    public void setDataNotify(boolean isNotify) {
        isDataNotify = isNotify;
    }

    /**
     * Empties only the tracked multiple-choice positions. Item marks and the entity's list stay as
     * they are, and nothing is re-bound.
     */
    public void setClear() {
        if (mPositionList != null && mPositionList.size() != 0) {
            mPositionList.clear();
        }
    }

    /**
     * Must be called before any row binds, since convert and the click handlers call the listener
     * directly.
     */
    public void setSetItemSelectClick(QuestionAnswerAdapter.setItemSelectClick setItemSelect) {
        this.setItemSelectClick = setItemSelect;
    }

    /**
     * isChecked is true when a click selects a row and false when it deselects one; calls made
     * during binding always pass true. position is the row's layout position.
     */
    public interface setItemSelectClick {
        void onItemClick(boolean isChecked, int position);
    }

}
