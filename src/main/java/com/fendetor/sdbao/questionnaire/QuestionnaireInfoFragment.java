/*
 * Fragment for a single questionnaire question. newInstance packs the question and a count into
 * the arguments, initViews reads them back and records the question type, and getLayoutId maps
 * that type to a layout, with only type 1 having one.
 */
package com.fendetor.sdbao.questionnaire;

import android.os.Bundle;

import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.common.base.BasePresenter;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;

public class QuestionnaireInfoFragment extends BaseFragment {

    public static final String QUESTION_LIST = "questionDetailsInfo";

    public static final String QUESTION_COUNT = "question_count";

    private QuestionDetailsInfosEntity mQuestionDetails;
    private Integer questionType;

    /**
     * Stays -1 until initViews reads it from the arguments.
     */
    private int question_count = -1;

    public QuestionnaireInfoFragment() {

    }

    /**
     * count is unboxed by putInt, so passing null throws.
     */
    public static QuestionnaireInfoFragment newInstance(QuestionDetailsInfosEntity qtList, Integer count) {

        QuestionnaireInfoFragment fragment = new QuestionnaireInfoFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable(QUESTION_LIST, qtList);

        bundle.putInt(QUESTION_COUNT, count);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        int layoutId = 0;
        // Switching on the Integer unboxes it, so questionType must be set first; types other than
        // 1 yield layout 0.
        switch (questionType) {
            case 1:
                layoutId = R.layout.item_questionnaire_radio;
                break;
        }
        return layoutId;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    protected void initViews() {

        // With no arguments, the question, type and count keep their defaults.
        Bundle bundle = getArguments();

        if (bundle != null) {

            mQuestionDetails = bundle.getParcelable(QUESTION_LIST);

            question_count = bundle.getInt(QUESTION_COUNT);

            if (mQuestionDetails != null) {
                questionType = mQuestionDetails.getQuestionType();
            }

        }
    }
}
