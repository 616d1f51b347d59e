/*
 * Shows a list of questions in a dialog at the bottom of the screen, gathers the user's answers
 * and submits them. The constructor stores the questions, the bank code, the page location and the
 * tracking params. initData builds the adapter, wires the close icon, and wires the submit button
 * to a list of answers that the adapter's callback fills. A successful submit posts a refresh
 * event chosen by dialogLocation and closes the dialog. onStart sizes the window from the number
 * of questions, and the instance stays registered with EventBus from onCreate to onDestroy.
 */
package com.fendetor.sdbao.questionnaire.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.business.view.BaseDialogFragment;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.DisplayUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.questionnaire.adapter.DialogQuestionnaireAdapter;
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;
import com.fendetor.sdbao.questionnaire.entity.SubmitAnswerEntity;
import com.fendetor.sdbao.utils.LogUtils;
import com.zenvotia.common.utils.SdToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionnaireDialog extends BaseDialogFragment {

    @BindView(R.id.rv_question_all_list)
    RecyclerView rvQuestionAllList;
    private List<QuestionDetailsInfosEntity> mEntity;
    private Context mContext;
    /**
     * textCount is counted in initData: it is the number of type 5 questions, and it is passed to
     * the adapter.
     */
    private int dialogLocation, textCount = 0;
    private String questionBank;

    private Window window;
    /**
     * While true, tapping close posts DIALOG_REFRESH before the dialog is dismissed.
     */
    private boolean isRefresh = true;
    private String mEdText;
    private String fragmentQuestionCode;
    private FragmentActivity activity;
    private BuriedPointBusssinesParams params;

    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.iv_questionnaire_close)
    ImageView iv_questionnaire_close;
    @BindView(R.id.tv_dialog_view_question_answer_submit)
    TextView tv_dialog_view_question_answer_submit;

    /**
     * context is used for the layout manager and screen metrics. activity goes to the adapter.
     */
    public QuestionnaireDialog(List<QuestionDetailsInfosEntity> entity, Context context, String code,
                               int dialogLocation, FragmentActivity activity, BuriedPointBusssinesParams params) {
        mEntity = entity;
        mContext = context;
        this.dialogLocation = dialogLocation;
        questionBank = code;
        this.activity = activity;
        this.params = params;
    }

    /**
     * Used when the system restores the dialog after its activity is recreated. The questions, the
     * context and the activity are not kept, so such a copy closes itself in initData.
     */
    public QuestionnaireDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public BaseDialogFragment.GravityEnum getGravity() {
        return BaseDialogFragment.GravityEnum.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_questionnaire;
    }

    @Override
    public void initData() {
        if (mEntity == null) {
            dismissAllowingStateLoss();
            return;
        }
        SDTrackData.buryPointDialog("128580", params);
        MyLayoutManager myLayoutManager = new MyLayoutManager(mContext);
        // This one list is shared by the adapter callback, which fills it, and the submit
        // listener, which sends it.
        final ArrayList<SubmitAnswerEntity> answerEntities = new ArrayList<>();

        /**
         * 计算弹框中该问卷类型为 5 的题目个数
         **/
        for (int i = 0; i < mEntity.size(); i++) {
            if (mEntity.get(i).getQuestionType() == 5) {
                textCount++;
            }
        }

        rvQuestionAllList.setLayoutManager(myLayoutManager);
        // mEdText and fragmentQuestionCode are null here unless setTextView ran before initData.
        DialogQuestionnaireAdapter dialogAdapter = new DialogQuestionnaireAdapter(mEntity, activity, mEdText, fragmentQuestionCode, textCount);
        rvQuestionAllList.setAdapter(dialogAdapter);

        iv_questionnaire_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRefresh) {
                    // The first question is the event payload, so the question list must not be
                    // empty when close is tapped.
                    EventBus.getDefault().post(new EventMsg(EventType.DIALOG_REFRESH, mEntity.get(0)));
                }
                dismiss();
            }
        });

        dialogAdapter.setItemDialog(new DialogQuestionnaireAdapter.setItemDialog() {
            @Override
            public void onItemDataNotify(ArrayList<SubmitAnswerEntity> mDialogAnswerEntity, boolean isEnabled) {
                // The list is replaced, not appended to, so it always matches the adapter's latest
                // full answer set. The disabled branch empties it, so a greyed button can never
                // send stale answers.
                if (isEnabled) {
                    if (answerEntities != null && answerEntities.size() != 0) {
                        answerEntities.clear();
                    }
                    answerEntities.addAll(mDialogAnswerEntity);
                    tv_dialog_view_question_answer_submit.setEnabled(true);
                    tv_dialog_view_question_answer_submit.setBackgroundResource(R.drawable.blue_oval_0056fe_99);
                } else {
                    if (answerEntities != null && answerEntities.size() != 0) {
                        answerEntities.clear();
                    }
                    tv_dialog_view_question_answer_submit.setBackgroundResource(R.drawable.blue_oval_b3ccff_99);
                    tv_dialog_view_question_answer_submit.setEnabled(false);
                }
            }
        });

        tv_dialog_view_question_answer_submit.setOnClickListener(v -> {
            // This repeats the button's disabled state as a check, because an empty list means
            // nothing is ready to send.
            if (answerEntities == null || answerEntities.size() == 0) {
                return;
            }
            // This local map shadows the params field, which holds the tracking data. Only the
            // request body uses this map.
            HashMap<String, Object> params = new HashMap<>();
            params.put("deviceCode", DeviceUtils.getDeviceId());
            params.put("questionBank", questionBank);
            params.put("submitAnswerList", answerEntities);
            // pageNum is sent as an Integer here, while the presenter sends it as a string.
            params.put("pageNum", dialogLocation);
            DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
            if (service != null) {
                SDHttpClient.getInstance().sendRequest(service.getQuestionPush(params), new SDHttpCallback<SDResult<Boolean>>() {
                    @Override
                    public void onSDHttpError(Throwable e) {
                        // On an error the dialog stays open and the answers are kept, so the user
                        // can tap submit again.
                        LogUtils.i("DialogQuestionnaireAdapter", e.getMessage());
                    }

                    @Override
                    public void onSDHttpSuccess(SDResult<Boolean> result) {
                        // Null data counts as failure, and the server's message is shown instead.
                        if (Boolean.TRUE.equals(result.getData())) {
                            // dialogLocation 1, 2 and 4 map to the home, product and mine refresh
                            // events. Any other value, including 0 and 3, posts nothing but still
                            // shows the toast and closes.
                            if (dialogLocation != 0) {
                                if (dialogLocation == 1) {
                                    EventBus.getDefault().post(new EventMsg(EventType.HOME_REFRESH, null));
                                } else if (dialogLocation == 2) {
                                    EventBus.getDefault().post(new EventMsg(EventType.PRODUCT_REFRESH, null));
                                } else if (dialogLocation == 4) {
                                    EventBus.getDefault().post(new EventMsg(EventType.MINE_REFRESH, null));
                                }
                            }
                            SdToast.showNormal("感谢您的反馈");
                            dismiss();
                        } else {
                            SdToast.showNormal(result.getMsg());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so this check guards against
        // that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A restored copy has no questions, so sizing is skipped here and initData dismisses it.
        if (mEntity == null) {
            return;
        }
        window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        //背景弹出可弹出键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window height is screen height divided first with integers. For a 1920 px screen,
        // two questions give 1920/6=320, times 3.5, which is 1120. Any other count gives
        // 1920/5=384, times 4, which is 1536.
        if (mEntity.size() == 2) {
            lp.height = (int) ((DisplayUtils.getInstance(mContext).getScreenHeight() / 6) * 3.5);
        } else {
            lp.height = DisplayUtils.getInstance(mContext).getScreenHeight() / 5 * 4;
        }
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Call this before initData, because the two values are read only when the adapter is built.
     */
    public void setTextView(String mEdText, String id) {
        this.mEdText = mEdText;
        this.fragmentQuestionCode = id;
    }
}
