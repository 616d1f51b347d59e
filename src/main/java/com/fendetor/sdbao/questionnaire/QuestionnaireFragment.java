/*
 * Builds an inline questionnaire card that shows the first question of a QuestionnaireEntity,
 * collects the answer and either submits it or passes all questions on to a QuestionnaireDialog.
 * initView must run first. It fills the tracking params, inflates the layout, picks a list layout
 * by question type, and wires the adapter's selection callback, the free-text field and the submit
 * button around shared local answer lists. With one question, submit posts the answers through
 * DefaultService and fires a page refresh event on success; with more, it opens the dialog.
 * initView registers the view on EventBus so DIALOG_REFRESH events feed dialog selections back
 * into the adapter, and unRegisterEventbus undoes that.
 */
package com.fendetor.sdbao.questionnaire;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.questionnaire.adapter.QuestionAnswerAdapter;
import com.fendetor.sdbao.questionnaire.entity.AnswerListEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.fendetor.sdbao.questionnaire.entity.SubAnswerEntity;
import com.fendetor.sdbao.questionnaire.entity.SubmitAnswerEntity;
import com.fendetor.sdbao.questionnaire.view.QuestionnaireDialog;
import com.fendetor.sdbao.utils.LoginUtil;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.widget.ItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A FrameLayout, not a Fragment: it has no content until initView replaces its children with the
 * inflated questionnaire card.
 */
public class QuestionnaireFragment extends FrameLayout {

    /**
     * Set by initView and used for layout managers, the keyboard helper and the dialog.
     */
    private Context mContext;

    private QuestionAnswerAdapter mAdapter;

    /**
     * Page position from initView, passed on to QuestionnaireDialog.
     */
    private int dialogLocation = 0;

    /**
     * isOpenKeyboard is the keyboard state measured on the latest layout pass and isOpen the state
     * from the pass before; comparing them detects the moment the keyboard opens or closes.
     */
    private boolean isOpenKeyboard = false;
    private boolean isOpen = false;

    /**
     * Host activity window, used to measure the visible display frame for keyboard detection.
     */
    private Window mWindow;

    /**
     * Kept in a field so a later initView call can remove the previous listener before it creates
     * a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * Tracking parameters shared with the adapter and the dialog; one instance lives as long as
     * the view, so repeated initView calls overwrite its keys.
     */
    private BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();

    public QuestionnaireFragment(@NonNull Context context) {
        super(context);
    }

    public QuestionnaireFragment(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionnaireFragment(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reaches by reflection into TextView's private Editor and switches off its insertion and
     * selection controllers, so no cursor or selection handles appear. Any failure, such as a
     * field missing on the running platform, is caught and logged, and the field keeps its default
     * handles.
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            // if disabled insertion handle
            Class editorClass = Class.forName("android.widget.Editor");
            // Insertion controller drives the single cursor handle shown after a tap.
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            // if disabled selection handle
            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Precondition: questionDetailsInfos must hold at least one entry, since get(0) is read
     * unguarded. A null entity returns at once and leaves the current content in place; any other
     * call rebuilds the card from scratch.
     */
    public void initView(Context context, FragmentActivity fragmentActivity, QuestionnaireEntity questionnaireEntity,
                         final FragmentManager fragmentManager, String tag, int pageLocation) {

        if (questionnaireEntity == null) {
            return;
        }

        this.mContext = context;
        this.dialogLocation = pageLocation;
        /**
         *
         * pageNum页面位置（首页：1；产品列表：2，我的页保单服务：4）
         * */

        this.removeAllViews();

        // Window is taken before the keyboard listener is built, because that listener reads it on
        // every layout pass.
        mWindow = fragmentActivity.getWindow();

        // EventBus throws if the same subscriber registers twice, so repeated initView calls check
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The tracking label comes from the page and the questionnaire's own location. For
        // example, pageLocation 2 with location 1 gives the product-list first label, and any
        // location other than 1 gives the second. A pageLocation other than 1, 2 or 4 sets no
        // question_index.
        if (pageLocation == 1) {
            if (questionnaireEntity.getLocation() == 1) {
                params.put("question_index", "首页瓷片区下方");

            } else {
                params.put("question_index", "首页精选列表下方");
            }

        } else if (pageLocation == 2) {
            if (questionnaireEntity.getLocation() == 1) {
                params.put("question_index", "产品列表精选下方");
            } else {
                params.put("question_index", "产品列表成人下方");
            }

        } else if (pageLocation == 4) {
            if (questionnaireEntity.getLocation() == 1) {
                params.put("question_index", "我的页保单服务下方");
            } else {
                params.put("question_index", "我的家庭保障下方");
            }
        }

        params.put("questionnaire_id", questionnaireEntity.getQuestionBank());

        // Exposure tracking event, sent once per initView call with the params built above.
        SDTrackData.buryPointDialog("128571", params);

        // Only the first question is rendered inline; the full list goes to the dialog.
        final QuestionDetailsInfosEntity questionDetailsInfosEntity
                = questionnaireEntity.getQuestionDetailsInfos().get(0);

        View questionView = LayoutInflater.from(context).
                inflate(R.layout.view_questionnaire, null, false);

        TextView tvQuestionTopicTitle = questionView.findViewById(R.id.tv_question_topic);
        TextView tvDissatisfied = questionView.findViewById(R.id.tv_question_dissatisfied);
        TextView tvSatisfied = questionView.findViewById(R.id.tv_question_satisfied);
        RelativeLayout rlNumber = questionView.findViewById(R.id.rl_number);
        TextView tvQuestionAnswerSubmit = questionView.findViewById(R.id.tv_question_answer_submit);

        RelativeLayout rlQuestionText = questionView.findViewById(R.id.rl_question_text);
        EditText editQuestionAnswerText = questionView.findViewById(R.id.edit_question_answer_text);
        TextView tvQuestionAnswerEms = questionView.findViewById(R.id.tv_question_answer_text_ems);

        RecyclerView rvQuestionAnswerList = questionView.findViewById(R.id.rv_question_answer_list);
        LinearLayout clViewQuestion = questionView.findViewById(R.id.cl_view_question);
        TextView tvQuestionRemarks = questionView.findViewById(R.id.tv_question_type);

        // submitAnswerEntity is the answer to the first question. subAnswerEntities is the shared
        // list that every listener below clears and rebuilds. submitAnswerEntityList wraps the
        // answer for the request body.
        final SubmitAnswerEntity submitAnswerEntity = new SubmitAnswerEntity();

        final List<SubAnswerEntity> subAnswerEntities = new ArrayList<>();

        final List<SubmitAnswerEntity> submitAnswerEntityList = new ArrayList<>();

        submitAnswerEntity.setQuestionCode(questionDetailsInfosEntity.getQuestionCode());
        submitAnswerEntity.setQuestionType(questionDetailsInfosEntity.getQuestionType());

        // Submit starts disabled with the pale background; a selection or non-empty text enables
        // it.
        tvQuestionAnswerSubmit.setEnabled(false);

        tvQuestionAnswerSubmit.setBackgroundResource(R.drawable.blue_oval_b3ccff_99);

        // One question gets the submit label; several get the next-question label, since the click
        // then opens the dialog.
        if (questionnaireEntity.getQuestionDetailsInfos().size() <= 1) {
            tvQuestionAnswerSubmit.setText("提交");
            tvQuestionAnswerSubmit.setVisibility(View.VISIBLE);
        } else {
            tvQuestionAnswerSubmit.setText("下一题");
            tvQuestionAnswerSubmit.setVisibility(View.VISIBLE);
        }

        // Copies the question type onto each answer, because the selection callback branches on
        // each answer's own type.
        if (questionDetailsInfosEntity.getAnswerList() != null &&
                questionDetailsInfosEntity.getAnswerList().size() != 0) {
            for (int i = 0; i < questionDetailsInfosEntity.getAnswerList().size(); i++) {
                questionDetailsInfosEntity.getAnswerList().get(i).setQuestionType(questionDetailsInfosEntity.getQuestionType());
            }

        }

        List<QuestionDetailsInfosEntity> questionDetailsInfosEntityList = new ArrayList<>();

        questionDetailsInfosEntityList.add(questionDetailsInfosEntity);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);


        // Type 2 (multiple choice) uses a vertical list, type 1 (single choice) a two-column grid
        // with item spacing, and every other type a horizontal list.
        if (questionDetailsInfosEntity.getQuestionType() == 2) {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvQuestionAnswerList.setLayoutManager(linearLayoutManager);
        } else if (questionDetailsInfosEntity.getQuestionType() == 1) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            rvQuestionAnswerList.addItemDecoration(new ItemDecoration(mContext, 0, 2, 6));
            rvQuestionAnswerList.setLayoutManager(gridLayoutManager);

        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvQuestionAnswerList.setLayoutManager(linearLayoutManager);
        }

        tvQuestionTopicTitle.setText(questionDetailsInfosEntity.getQuestionConfig());

        // Built up front with every question, so the click handler only has to fill it in and show
        // it.
        final QuestionnaireDialog questionnaireDialog = new QuestionnaireDialog(questionnaireEntity.getQuestionDetailsInfos(), mContext, questionnaireEntity.getQuestionBank(), dialogLocation, fragmentActivity, params);

        mAdapter = new QuestionAnswerAdapter(questionDetailsInfosEntity, params);

        rvQuestionAnswerList.setAdapter(mAdapter);

        // Type 5 is free text: the option list is hidden and the text box is shown.
        if (questionDetailsInfosEntity.getQuestionType() == 5) {

            rvQuestionAnswerList.setVisibility(GONE);
            rlQuestionText.setVisibility(View.VISIBLE);

            // Logged-in users get the soft keyboard; others go through the login flow, whose
            // callbacks do nothing further.
            editQuestionAnswerText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LoginUtil.isLogin()) {
                        VirtualKeyUtils.operateKeyboard(mContext, VirtualKeyUtils.KeyboardOperateType.SHOW);
                    } else {
                        LoginUtil.performLoginWithBind(context, new LoginUtil.LoginCallback() {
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

            // Long press and the text action mode are turned off; returning false from
            // onCreateActionMode cancels the mode, so no copy or paste menu appears.
            editQuestionAnswerText.setLongClickable(false);
            editQuestionAnswerText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    menu.clear();
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });

            // Typed input is capped at 100 characters, matching the counter below.
            editQuestionAnswerText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

            // Handles are disabled again on every touch down. Returning false lets the normal
            // touch handling still place focus and the cursor.
            editQuestionAnswerText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editQuestionAnswerText);
                    }
                    return false;
                }
            });

            editQuestionAnswerText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Updates the counter, e.g. 37 characters shows "37/100". Non-empty text
                    // enables submit and empty text disables it again.
                    if (s.length() <= 100) {
                        tvQuestionAnswerEms.setText(s.length() + "/100");
                        if (s.length() != 0) {
                            tvQuestionAnswerSubmit.setBackgroundResource(R.drawable.blue_oval_0056fe_99);
                            tvQuestionAnswerSubmit.setEnabled(true);
                        } else {
                            tvQuestionAnswerSubmit.setEnabled(false);
                            tvQuestionAnswerSubmit.setBackgroundResource(R.drawable.blue_oval_b3ccff_99);

                        }
                    } else {
                        SdToast.showNormal("最多100个字符");
                    }
                }
            });

            // Detaches any listener left from an earlier initView call.
            if (mGlobalLayoutListener != null) {
                mWindow.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
            // Treats the keyboard as open when the hidden part of the screen exceeds a sixth of
            // its height. For example, screen height 2400 with a visible frame of 1400 gives a
            // difference of 1000, which exceeds 400, so the keyboard counts as open.
            mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    mWindow.getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = mWindow.getWindowManager().getDefaultDisplay().getHeight();

                    int heightDiff = screenHeight - (r.bottom - r.top);

                    isOpenKeyboard = heightDiff > screenHeight / 6;

                    // Only the step from open to closed copies the current text into the answer,
                    // so the stored answer tracks what was typed when the keyboard went away.
                    if (Boolean.compare(isOpenKeyboard, isOpen) != 0) {
                        if (isOpen) {
                            if (submitAnswerEntity.getSubAnswerList() != null) {
                                submitAnswerEntity.getSubAnswerList().clear();
                            }
                            subAnswerEntities.clear();
                            SubAnswerEntity subAnswerEntity = new SubAnswerEntity();
                            subAnswerEntity.setValue(editQuestionAnswerText.getText().toString());
                            subAnswerEntities.add(subAnswerEntity);
                            submitAnswerEntity.setSubAnswerList(subAnswerEntities);
                        }

                    }

                    // Remembers this pass's state for the next comparison.
                    isOpen = isOpenKeyboard;


                }
            };
            // Added to the card's own observer, so it fires on layout passes of the view tree that
            // holds the card.
            clViewQuestion.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

        } else if (questionDetailsInfosEntity.getQuestionType() == 1) {
            tvQuestionRemarks.setText("(单选)");
        } else if (questionDetailsInfosEntity.getQuestionType() == 2) {
            tvQuestionRemarks.setText("(多选)");
        } else if (questionDetailsInfosEntity.getQuestionType() == 4) {

            // Type 4 is a rating scale. The first answer's non-null extraExtendValue labels the
            // dissatisfied end, and each later non-null one overwrites the satisfied label, so the
            // last one wins.
            rlNumber.setVisibility(View.VISIBLE);

            for (int i = 0; i < questionDetailsInfosEntity.getAnswerList().size(); i++) {
                if (questionDetailsInfosEntity.getAnswerList().get(i)
                        .getExtraExtendValue() != null) {
                    if (i == 0) {
                        tvDissatisfied.setText(questionDetailsInfosEntity.getAnswerList().get(i)
                                .getExtraExtendValue());
                    } else {
                        tvSatisfied.setText(questionDetailsInfosEntity.getAnswerList().get(i)
                                .getExtraExtendValue());
                    }

                }
            }
        }

        // Walks the answers in order. Each answer with a null questionAnswer has matching values
        // removed from the list and disables submit. The first answer with a non-null
        // questionAnswer rebuilds the list according to its type and ends the walk. The position
        // argument is not read.
        mAdapter.setSetItemSelectClick(new QuestionAnswerAdapter.setItemSelectClick() {
            @Override
            public void onItemClick(boolean isSelect, int pisition) {

                for (AnswerListEntity answerListEntity : questionDetailsInfosEntity.getAnswerList()) {

                    if (answerListEntity.getQuestionAnswer() != null) {
                        SubAnswerEntity subAnswerEntity = new SubAnswerEntity();
                        // Single choice: the list becomes just this answer when selected and empty
                        // when deselected.
                        if (answerListEntity.getQuestionType() == 1) {
                            subAnswerEntity.setValue(answerListEntity.getValue());

                            subAnswerEntities.clear();

                            if (submitAnswerEntity.getSubAnswerList() != null) {
                                submitAnswerEntity.getSubAnswerList().clear();
                            }

                            if (isSelect) {
                                subAnswerEntities.add(subAnswerEntity);
                                submitAnswerEntity.setSubAnswerList(subAnswerEntities);
                            }
                        } else if (answerListEntity.getQuestionType() == 2) {
                            if (submitAnswerEntity.getSubAnswerList() != null) {
                                submitAnswerEntity.getSubAnswerList().clear();
                            }

                            subAnswerEntities.clear();

                            for (AnswerListEntity entity : questionDetailsInfosEntity.getAnswerList()) {

                                if (entity.getQuestionAnswer() != null) {
                                    if (entity.getQuestionAnswer().equals("1")) {
                                        SubAnswerEntity subAnswerEntity1 = new SubAnswerEntity();
                                        subAnswerEntity1.setValue(entity.getValue());
                                        subAnswerEntities.add(subAnswerEntity1);
                                    }
                                }
                            }

                            submitAnswerEntity.setSubAnswerList(subAnswerEntities);
                        } else if (answerListEntity.getQuestionType() == 3) {
                            subAnswerEntity.setValue(answerListEntity.getValue());
                            subAnswerEntity.setExtendValue(answerListEntity.getExtendValue());
                            subAnswerEntity.setExtraExtendValue(answerListEntity.getExtraExtendValue());

                            subAnswerEntities.clear();

                            if (submitAnswerEntity.getSubAnswerList() != null) {
                                submitAnswerEntity.getSubAnswerList().clear();
                            }

                            if (isSelect) {
                                subAnswerEntities.add(subAnswerEntity);
                                submitAnswerEntity.setSubAnswerList(subAnswerEntities);
                            }

                        } else if (answerListEntity.getQuestionType() == 4) {
                            subAnswerEntity.setValue(answerListEntity.getValue());
                            subAnswerEntities.clear();

                            if (submitAnswerEntity.getSubAnswerList() != null) {
                                submitAnswerEntity.getSubAnswerList().clear();
                            }

                            if (isSelect) {
                                subAnswerEntities.add(subAnswerEntity);
                                submitAnswerEntity.setSubAnswerList(subAnswerEntities);
                            }
                        }

                        // Submit is enabled whenever the answer has a list attached.
                        if (submitAnswerEntity.getSubAnswerList() != null) {
                            tvQuestionAnswerSubmit.setEnabled(true);
                            tvQuestionAnswerSubmit.setBackgroundResource(R.drawable.blue_oval_0056fe_99);
                        }
                        // Stops after the first answer with a non-null questionAnswer, so later
                        // answers are not visited in this callback.
                        break;
                    } else {
                        // Removes entries whose value equals this unselected answer's value.
                        for (int i = 0; i < subAnswerEntities.size(); i++) {
                            if (subAnswerEntities.get(i).getValue().equals(answerListEntity.getValue())) {
                                subAnswerEntities.remove(subAnswerEntities.get(i));
                            }

                        }
                        submitAnswerEntity.setSubAnswerList(subAnswerEntities);
                        tvQuestionAnswerSubmit.setEnabled(false);
                        tvQuestionAnswerSubmit.setBackgroundResource(R.drawable.blue_oval_b3ccff_99);
                    }
                }
            }
        });

        // Click tracking fires first, whichever branch follows.
        tvQuestionAnswerSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                SDTrackData.buryPointClick("128579", params);

                if (questionnaireEntity.getQuestionDetailsInfos().size() <= 1) {
                    // Free text is read again at submit time, since the keyboard-close snapshot
                    // may not have run since the last edit.
                    if (questionDetailsInfosEntity.getQuestionType() == 5) {
                        subAnswerEntities.clear();
                        SubAnswerEntity subAnswerEntity = new SubAnswerEntity();
                        subAnswerEntity.setValue(editQuestionAnswerText.getText().toString());
                        subAnswerEntities.add(subAnswerEntity);
                        submitAnswerEntity.setSubAnswerList(subAnswerEntities);
                    }
                    // Cleared first so repeated clicks still send a single answer entry.
                    submitAnswerEntityList.clear();
                    submitAnswerEntityList.add(submitAnswerEntity);

                    // Request body: device id, questionnaire bank, the answer list and the page
                    // number.
                    HashMap map = new HashMap();

                    map.put("deviceCode", DeviceUtils.getDeviceId());
                    map.put("questionBank", questionnaireEntity.getQuestionBank());
                    map.put("submitAnswerList", submitAnswerEntityList);
                    map.put("pageNum", pageLocation);

                    DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);

                    // When no service instance is returned, nothing is sent and no message is
                    // shown.
                    if (defaultService != null) {
                        SDHttpClient.getInstance().sendRequest(defaultService.getQuestionPush(map), new
                                SDHttpCallback<SDResult<Boolean>>() {
                                    @Override
                                    public void onSDHttpSuccess(SDResult<Boolean> sdResult) {
                                        // Counts as success only when the data is exactly TRUE.
                                        // Pages 1, 2 and 4 then get their refresh event, and any
                                        // other value shows the server message. Network errors are
                                        // ignored.
                                        if (Boolean.TRUE.equals(sdResult.getData())) {
                                            if (pageLocation != 0) {
                                                if (pageLocation == 1) {
                                                    EventBus.getDefault().post(new EventMsg(EventType.HOME_REFRESH, null));
                                                } else if (pageLocation == 2) {
                                                    EventBus.getDefault().post(new EventMsg(EventType.PRODUCT_REFRESH, null));
                                                } else if (pageLocation == 4) {
                                                    EventBus.getDefault().post(new EventMsg(EventType.MINE_REFRESH, null));
                                                }
                                            }

                                            SdToast.showNormal("感谢您的反馈");

                                        } else {
                                            SdToast.showNormal(sdResult.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onSDHttpError(Throwable throwable) {

                                    }
                                });
                    }
                } else {
                    // With several questions, resets the adapter's selection, hands the typed text
                    // and question code to the dialog, and shows it under the given tag.
                    mAdapter.setClear();
                    questionnaireDialog.setTextView(editQuestionAnswerText.getText().toString(), questionDetailsInfosEntity.getQuestionCode());
                    questionnaireDialog.show(fragmentManager, tag);
                }
            }
        });

        // The card is attached only after all listeners are wired.
        this.addView(questionView);
    }

    /**
     * Runs on the main thread. A DIALOG_REFRESH message carries a QuestionDetailsInfosEntity whose
     * rating position, multiple-choice positions and answer list are pushed into the adapter;
     * other event types are ignored, as is any event before an adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        if (eventMsg.getType() == EventType.DIALOG_REFRESH) {

            QuestionDetailsInfosEntity questionDetailsInfosEntity = (QuestionDetailsInfosEntity) eventMsg.getMsg();

            if (mAdapter != null) {
                mAdapter.setDataNotify(true);
                mAdapter.setDefSelect(-1);

                mAdapter.setNumberselect(questionDetailsInfosEntity.getNumberPosition(), mAdapter.getOldNumberPosition());
                // Positions are appended to the adapter's existing list.
                mAdapter.getmPositionList().addAll(questionDetailsInfosEntity.getMultiplePositions());
                mAdapter.setNewData(questionDetailsInfosEntity.getAnswerList());

            }
        }
    }

    /**
     * Counterpart of the registration in initView; the owner calls it before discarding the view
     * so EventBus stops holding and notifying it.
     */
    public void unRegisterEventbus() {
        EventBus.getDefault().unregister(this);
    }
}
