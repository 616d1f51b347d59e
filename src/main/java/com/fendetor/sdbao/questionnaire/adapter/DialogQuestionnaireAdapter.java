/*
 * Renders each questionnaire question as one row of a dialog list and keeps one shared list of
 * answers, mEntity, that holds a SubmitAnswerEntity per answered question code. convert picks a
 * branch by view type (1 single choice, 2 multiple choice, 3 face, 4 number scale, 5 free text),
 * builds a nested answer adapter for the row, and registers a callback that drops the question's
 * earlier entry from mEntity before adding the new one. After each change, isShowSubmitBtn passes
 * the list and a completeness flag to the setItemDialog listener. That listener must be set before
 * rows are bound, because a text row can report during binding. Free text is only captured when a
 * layout pass shows that the soft keyboard went from shown to hidden.
 */
package com.fendetor.sdbao.questionnaire.adapter;

import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvotia.common.utils.DensityUtils;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.questionnaire.entity.AnswerListEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;
import com.fendetor.sdbao.questionnaire.entity.SubAnswerEntity;
import com.fendetor.sdbao.questionnaire.entity.SubmitAnswerEntity;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.widget.ItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DialogQuestionnaireAdapter extends BaseMultiItemQuickAdapter<QuestionDetailsInfosEntity, BaseViewHolder> {


    /**
     * Text restored into the free-text row whose question code equals fragmentQuestionCode; both
     * stay null unless the constructor gets non-null text.
     */
    private String mEdTextView;
    /**
     * The hosting activity's window; its visible frame is compared with the screen height to tell
     * whether the keyboard is up.
     */
    private Window mWindow;//获取软件盘弹起的一个位置
    private int textCount = 0;
    private String fragmentQuestionCode;
    /**
     * Lets an empty free-text entry go into mEntity only on the first bind of a text row that has
     * no restored text, so rebinding that row adds no second entry.
     */
    private boolean isAddText = true;
    /**
     * Receives every answer change; isShowSubmitBtn calls it with no null check.
     */
    public setItemDialog itemDialog;
    /**
     * Answers collected so far, shared by the callbacks of all rows; each callback removes entries
     * with its question code before it adds its own.
     */
    private ArrayList<SubmitAnswerEntity> mEntity = new ArrayList<>();


    /**
     * All five view types share one layout, so the types differ only in how convert fills the row.
     * fragmentQuestionCode is kept only together with non-null text, so restoring needs both.
     */
    public DialogQuestionnaireAdapter(List<QuestionDetailsInfosEntity> data, FragmentActivity activity, String TextView, String fragmentQuestionCode, int textCount) {
        super(data);
        mWindow = activity.getWindow();
        if (TextView != null) {//判断是否为空，隐藏软件盘时保存数据
            this.mEdTextView = TextView;
            this.fragmentQuestionCode = fragmentQuestionCode;
        }
        this.textCount = textCount;
        addItemType(1, R.layout.item_question_topic);
        addItemType(2, R.layout.item_question_topic);
        addItemType(3, R.layout.item_question_topic);
        addItemType(4, R.layout.item_question_topic);
        addItemType(5, R.layout.item_question_topic);
    }

    /**
     * 通知外部当前已答的题目集合，已答条数不少于题目总数时展示提交按钮
     */
    private void isShowSubmitBtn(View v) {
        // Example: four choice questions plus one text question give five rows; the text entry is
        // added on its first bind, so after the four choices are answered the size is 5 >= 5 and
        // the flag is true. The View argument is not read.
        itemDialog.onItemDataNotify(mEntity, mEntity.size() >= getItemCount() ? true : false);
    }


    public void setItemDialog(setItemDialog itemDialog) {
        this.itemDialog = itemDialog;
    }

    /**
     * Callback that receives the adapter's own mEntity list, not a copy, plus whether the submit
     * button should show.
     */
    public interface setItemDialog {
        void onItemDataNotify(ArrayList<SubmitAnswerEntity> answerEntityList, boolean isShow);
    }


    /**
     * Sets the row's margins and divider by position, then fills the row for its view type and
     * wires the answer callbacks that keep mEntity current.
     */
    @Override
    protected void convert(@NonNull final BaseViewHolder holder, QuestionDetailsInfosEntity item) {

        /**
         * lastKeyboardShown 是最后一次记录的 isKeyboardShown
         */
        final boolean[] isKeyboardShown = {false};
        // One-element arrays so the anonymous layout listener can change them. They are created on
        // each bind, so a new listener always starts out assuming the keyboard is hidden.
        final boolean[] lastKeyboardShown = {false};


        // The layout params are changed in place, so margins set here persist on a recycled item
        // view until a later bind overwrites them.
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        param.rightMargin = DensityUtils.dp2px(16);
        param.leftMargin = DensityUtils.dp2px(16);//holder Item 中的View 的左右边距
        TextView tvSubmit = holder.getView(R.id.tv_dialog_question_answer_submit);
        View bottomLine = holder.getView(R.id.item_question_line);
        // The last row hides the submit text (INVISIBLE keeps its space) and its divider. A
        // one-row list takes this branch, so its only row gets no 18dp top margin.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            tvSubmit.setVisibility(View.INVISIBLE);
            bottomLine.setVisibility(View.GONE);
        } else if (holder.getLayoutPosition() == 0) {
            param.topMargin = DensityUtils.dp2px(18);//holder Item 中的HeaderView 的 上边距
            param.bottomMargin = DensityUtils.dp2px(20);//holder Item 中的View 的底边距
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            param.bottomMargin = DensityUtils.dp2px(20);//holder Item 中的View 的底边距
            bottomLine.setVisibility(View.VISIBLE);
        }
        switch (holder.getItemViewType()) {
            case 1:
                /**
                 * 单选 题型
                 */
                holder.setText(R.id.tv_question_prompt, "(单选)");//题目 序号/答题 要求
                holder.setText(R.id.tv_question, item.getQuestionConfig());//题目
                RecyclerView rv_radio = holder.getView(R.id.rv_question_radio_answer);//答案布局
                // The entity and list are new on each bind and are captured by the callback below.
                // After a rebind, the next click finds the old entry by its question code and
                // replaces it.
                final SubmitAnswerEntity mAnswerEntity = new SubmitAnswerEntity();
                GridLayoutManager mManager = new GridLayoutManager(mContext, 2);
                final ArrayList<SubAnswerEntity> mList = new ArrayList<>();
                rv_radio.setLayoutManager(mManager);
                // Decorations stay on a recycled RecyclerView, so one is added only when none
                // exists; otherwise spacing would grow on each rebind.
                if (rv_radio.getItemDecorationCount() == 0)
                    rv_radio.addItemDecoration(new ItemDecoration(mContext, 0, DensityUtils.dp2px(2),
                        DensityUtils.dp2px(2)));
                final DialogQuestionAnswerRadioAdapter adapter = new DialogQuestionAnswerRadioAdapter(R.layout.item_questionnaire_radio, item.getAnswerList(), item.getQuestionCode());
                rv_radio.setAdapter(adapter);
                mAnswerEntity.setQuestionCode(item.getQuestionCode());//题目编码
                mAnswerEntity.setQuestionType(item.getQuestionType());//题型
                // Single-choice answers replace each other. Picking A adds an entry [A]; picking B
                // then removes that entry, clears mList and adds [B]. A click with isSelect false
                // leaves the question with no entry.
                adapter.setItemRadioListener(new DialogQuestionAnswerRadioAdapter.setItemRadioListener() {
                    @Override
                    public void onItemRadioClick(boolean isSelect, boolean itemChanged, SubAnswerEntity subAnswerEntity, int Position) {
                        if (mEntity != null) {
                            for (int i = 0; i < mEntity.size(); i++) {
                                if (mEntity.get(i).getQuestionCode().equals(subAnswerEntity.getQuestionCode())) {
                                    // The matched entry is often mAnswerEntity itself, whose
                                    // answer list is mList, so this clears the same list that is
                                    // refilled just below.
                                    mEntity.get(i).getSubAnswerList().clear();
                                    mEntity.remove(i);
                                }
                            }
                        }
                        mList.clear();
                        if (isSelect) {
                            mList.add(subAnswerEntity);//答案
                            mAnswerEntity.setSubAnswerList(mList);
                            mEntity.add(mAnswerEntity);// 001 添加到提交集合
                        }
                        isShowSubmitBtn(tvSubmit);
                    }
                });
                break;
            case 2:
                /**
                 * 多选 题型 mAdapter.getmPositionList 记录已选择的条
                 */
                holder.setText(R.id.tv_question_prompt, "(多选)");//题目 序号/答题 要求
                holder.setText(R.id.tv_question, item.getQuestionConfig());//题目
                RecyclerView rv_answer = holder.getView(R.id.rv_question_radio_answer);//答案布局
                rv_answer.setLayoutManager(new LinearLayoutManager(mContext));//答案

                final SubmitAnswerEntity entity = new SubmitAnswerEntity();
                final ArrayList<SubAnswerEntity> list = new ArrayList<>();

                final DialogQuestionAnswerMultipleAdapter mAdapter = new DialogQuestionAnswerMultipleAdapter(R.layout.item_questionnaire_multiple, item, item.getQuestionCode());
                rv_answer.setAdapter(mAdapter);//答案

                entity.setQuestionCode(item.getQuestionCode());//题目编码
                entity.setQuestionType(item.getQuestionType());//题型

                // The adapter's selected positions are replaced with the ones stored on the item,
                // so checked boxes come from the entity rather than from a recycled adapter.
                if (mAdapter.getmPositionList() != null && mAdapter.getmPositionList().size() != 0)
                    mAdapter.getmPositionList().clear();

                mAdapter.setmPositionList(item.getMultiplePositions());//记录选择的条目
                // Seeds the local list from any entry this question already has in mEntity, so the
                // first click after a rebind keeps the earlier selections.
                for (int i = 0; i < mEntity.size(); i++) {
                    if (mEntity.get(i).getQuestionCode().equals(entity.getQuestionCode()) && mEntity.get(i).getSubAnswerList() != null)
                        list.addAll(mEntity.get(i).getSubAnswerList());
                }
                mAdapter.setItemSelectClick(new DialogQuestionAnswerMultipleAdapter.setItemSelectClick() {
                    @Override
                    public void onItemClick(boolean isSelect, boolean itemChanged, AnswerListEntity answerListEntity) {
                        // Selecting removes this question's entry, removes any copy of the same
                        // value (walking backward keeps indices valid), then appends the value, so
                        // a value never appears twice.
                        if (isSelect) {//选中的答案 value 存到集合
                            if (mEntity != null) {
                                for (int i = 0; i < mEntity.size(); i++) {// 001 已为空时，避免点击 报空指针
                                    if (mEntity.get(i).getQuestionCode().equals(entity.getQuestionCode())) {
                                        mEntity.remove(i);
                                    }
                                }
                            }
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (list.get(i).getValue().equals(answerListEntity.getValue()))
                                    list.remove(i);
                            }
                            SubAnswerEntity subAnswerEntity = new SubAnswerEntity();
                            subAnswerEntity.setValue(answerListEntity.getValue());//多选的答案的值，如：是 / 否，都属于 value
                            list.add(subAnswerEntity);
                        } else {
                            if (list != null && mEntity != null) {
                                for (int j = 0; j < mEntity.size(); j++) {// 002 已为空时，避免点击 报空指针
                                    if (mEntity.get(j).getQuestionCode().equals(entity.getQuestionCode())) {
                                        mEntity.remove(j);
                                        for (int i = 0; i < list.size(); i++) {
                                            if (list.get(i).getValue().equals(answerListEntity.getValue()))
                                                list.remove(list.get(i));//取消后删除结果集
                                        }
                                    }
                                }
                            }
                        }
                        // Example: check X and Y to get [X, Y]; uncheck X to get [Y]; uncheck Y
                        // and the entry is removed and, now empty, not added again.
                        entity.setSubAnswerList(list);//答案

                        //若是用户什么内容都没选择，不添加到提交集合
                        if (entity.getSubAnswerList() != null && entity.getSubAnswerList().size() != 0)
                            mEntity.add(entity);// 001 添加到提交集合

                        if (mEntity != null)
                            isShowSubmitBtn(tvSubmit);
                    }
                });
                break;
            case 3:
                /**
                 * 表情 题型
                 */
                holder.setText(R.id.tv_question, item.getQuestionConfig());//题目
                // Face answers use the same replace-on-click rule as single choice, shown in one
                // horizontal row.
                RecyclerView rv_answer_face = holder.getView(R.id.rv_question_radio_answer);//答案布局
                rv_answer_face.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));//答案

                DialogQuestionAnswerFaceAdapter faceAdapter = new DialogQuestionAnswerFaceAdapter(R.layout.item_questionnaire_face, item.getAnswerList(), item.getQuestionCode());
                rv_answer_face.setAdapter(faceAdapter);//答案

                final ArrayList<SubAnswerEntity> faceList = new ArrayList<>();
                final SubmitAnswerEntity faceEntity = new SubmitAnswerEntity();

                faceEntity.setQuestionCode(item.getQuestionCode());//题目编码
                faceEntity.setQuestionType(item.getQuestionType());//题型

                faceAdapter.setItemFaceListener(new DialogQuestionAnswerFaceAdapter.setItemFaceListener() {
                    @Override
                    public void onItemFaceClick(boolean isSelect, boolean itemChanged, SubAnswerEntity subAnswerEntity, int Position) {
                        if (mEntity != null) {
                            for (int i = 0; i < mEntity.size(); i++) {
                                if (mEntity.get(i).getQuestionCode().equals(subAnswerEntity.getQuestionCode())) {
                                    mEntity.get(i).getSubAnswerList().clear();
                                    mEntity.remove(i);
                                }
                            }
                        }
                        faceList.clear();
                        if (isSelect) {
                            faceList.add(subAnswerEntity);
                            faceEntity.setSubAnswerList(faceList);//答案
                            mEntity.add(faceEntity);// 003
                        }
                        isShowSubmitBtn(tvSubmit);
                    }
                });
                break;
            case 4:
                /**
                 * 1-5 题型
                 */
                param.topMargin = DensityUtils.dp2px(2);//holder Item 中的HeaderView 的 上边距
                final RecyclerView rv_question_number = holder.getView(R.id.rv_question_radio_answer);//答案布局
                holder.setText(R.id.tv_question, item.getQuestionConfig());//题目
                rv_question_number.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));//答案

                final DialogQuestionAnswerNumberAdapter mNumberAdapter = new DialogQuestionAnswerNumberAdapter(R.layout.item_questionnaire_number,
                        item, item.getQuestionCode());
                rv_question_number.setAdapter(mNumberAdapter);
                holder.setVisible(R.id.rl_number, true);

                // The first answer's extra text labels the dissatisfied end. Any later answer with
                // extra text overwrites the satisfied label, so the last such answer wins.
                for (int i = 0; i < item.getAnswerList().size(); i++) {
                    if (item.getAnswerList().get(i).getExtraExtendValue() != null) {
                        if (i == 0) {
                            holder.setText(R.id.tv_question_dissatisfied, item.getAnswerList().get(i).getExtraExtendValue());
                        } else {
                            holder.setText(R.id.tv_question_satisfied, item.getAnswerList().get(i).getExtraExtendValue());
                        }
                    }
                }

                // Restores the chosen number from the item, so a rebind shows the earlier choice.
                mNumberAdapter.setmNumberPosition(item.getNumberPosition(),
                        mNumberAdapter.getOldNumberPosition(), false);
                final SubmitAnswerEntity numberAnswerEntity = new SubmitAnswerEntity();
                numberAnswerEntity.setQuestionCode(item.getQuestionCode());//题目编码
                numberAnswerEntity.setQuestionType(item.getQuestionType());//题型

                final ArrayList<SubAnswerEntity> numberList = new ArrayList<>();

                // The number choice follows the same replace-on-click rule: one value per
                // question, removed when isSelect is false.
                mNumberAdapter.setSetItemNumberListener(new DialogQuestionAnswerNumberAdapter.setItemNumberListener() {
                    @Override
                    public void onItemNumberClick(boolean isSelect, boolean itemChanged, SubAnswerEntity subAnswerEntity, int Position) {
                        if (mEntity != null) {
                            for (int i = 0; i < mEntity.size(); i++) {
                                if (mEntity.get(i).getQuestionCode().equals(subAnswerEntity.getQuestionCode())) {
                                    mEntity.get(i).getSubAnswerList().clear();
                                    mEntity.remove(i);
                                }
                            }
                        }
                        numberList.clear();
                        if (isSelect) {
                            numberList.add(subAnswerEntity);
                            numberAnswerEntity.setSubAnswerList(numberList);//答案
                            mEntity.add(numberAnswerEntity);// 005
                        }

                        isShowSubmitBtn(tvSubmit);
                    }
                });
                break;
            case 5:
                /**
                 * 文字 题型
                 */
                final RelativeLayout rlTextEms = holder.getView(R.id.rl_question_text_content);//根布局
                final EditText etContent = holder.getView(R.id.edit_question_answer_text);//答案
                final TextView tvTextSize = holder.getView(R.id.tv_question_answer_text_ems);//字数
                final SubmitAnswerEntity wordsAnswerEntity = new SubmitAnswerEntity();

                wordsAnswerEntity.setQuestionType(item.getQuestionType());
                wordsAnswerEntity.setQuestionCode(item.getQuestionCode());

                final ArrayList<SubAnswerEntity> wordsList = new ArrayList<SubAnswerEntity>();

                // Restore path: refills the box and counter from the text passed in, then replaces
                // any entry for this question with one holding that text. It does not notify the
                // listener.
                if (fragmentQuestionCode != null && fragmentQuestionCode.equals(item.getQuestionCode()) && mEdTextView != null) {
                    etContent.setText(mEdTextView);
                    tvTextSize.setText(mEdTextView.length() + "/100");
                    final SubAnswerEntity subAnswerEntities = new SubAnswerEntity();
                    subAnswerEntities.setValue(etContent.getText().toString());//更新赋值问题答案，再次进入编辑充填内容不需要重新写
                    wordsList.add(subAnswerEntities);
                    wordsAnswerEntity.setSubAnswerList(wordsList);
                    for (int i = mEntity.size() - 1; i >= 0; i--) {
                        if (mEntity.get(i).getQuestionCode().equals(wordsAnswerEntity.getQuestionCode()))
                            mEntity.remove(i);
                    }
                    mEntity.add(wordsAnswerEntity);
                } else if (isAddText) {//新增加
                    mEntity.add(wordsAnswerEntity);
                    isShowSubmitBtn(tvSubmit);
                    isAddText = false;
                }

                etContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//弹出软键盘
                        VirtualKeyUtils.operateKeyboard(mContext, VirtualKeyUtils.KeyboardOperateType.SHOW);
                    }
                });
                // Long press is disabled, and the callback below returns false from
                // onCreateActionMode, so no cut/copy/paste menu opens.
                etContent.setLongClickable(false);//Edittext禁用长按
                etContent.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    @Override
                    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                        return false;   // 不需要弹出菜单
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                        menu.clear();
                        return false;   // 清除长按后弹出的菜单内容
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                        return false;//不显示选择菜单
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode actionMode) {

                    }
                });

                // Input is capped at 100 characters; the watcher below shows the count, for
                // example "37/100".
                etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                // Turns off the cursor and selection handles on each touch, and returns false so
                // the EditText still takes focus and places the cursor.
                etContent.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        setInsertionDisabled(etContent);//禁止复制/黏贴 功能 <<< 前提是已经禁用 长按
                        return false;   // 不消费触摸事件
                    }
                });
                // The previous bind's watcher is kept in a view tag and removed here. Without
                // that, recycled rows would stack watchers that keep updating counters from old
                // binds.
                Object oldTextWatcher = etContent.getTag(R.id.edit_question_answer_text);
                if (oldTextWatcher instanceof TextWatcher)
                    etContent.removeTextChangedListener((TextWatcher) oldTextWatcher);
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.length() <= 100) {
                            tvTextSize.setText(editable.length() + "/100");
                        } else {
                            SdToast.showNormal("最多100个字符");
                        }
                    }
                };
                etContent.addTextChangedListener(textWatcher);
                etContent.setTag(R.id.edit_question_answer_text, textWatcher);

                LinearLayout ll_question_item = holder.getView(R.id.ll_question_item);
                // The same tag pattern removes the layout listener from the previous bind before a
                // new one is added.
                Object oldLayoutListener = ll_question_item.getTag(R.id.ll_question_item);
                if (oldLayoutListener instanceof ViewTreeObserver.OnGlobalLayoutListener)
                    ll_question_item.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldLayoutListener);
                ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Treats the keyboard as shown when the hidden height exceeds one sixth of
                        // the screen. Example: a 1920px screen with a 1100px visible frame gives
                        // 820 > 320, so shown; a 1850px frame gives 70, so hidden.
                        Rect r = new Rect();
                        //获取当前界面可视部分
                        mWindow.getDecorView().getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = mWindow.getWindowManager().getDefaultDisplay().getHeight();
                        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                        int heightDifference = screenHeight - (r.bottom - r.top);

                        int resultHeight = heightDifference > (screenHeight / 6) ? 1 : -1;
                        isKeyboardShown[0] = resultHeight > 0;
                        //对比以前状态
                        int result = Boolean.compare(isKeyboardShown[0], lastKeyboardShown[0]);
                        // Acts only on changes of state. The text is saved when the keyboard goes
                        // from shown to hidden, not on each keystroke, so text typed while the
                        // keyboard is still open is not yet in mEntity.
                        if (result != 0) {//isKeyboardShown[0] 和 lastKeyboardShown[0] 不相等
                            if (lastKeyboardShown[0]) {//lastKeyboardShown 为true 则表示软件盘开启
                                // Replaces this question's entry with the current text, then
                                // notifies the listener.
                                if (etContent.getText() != null) {//数据不为空，先清空再添加<<<<更新 最新的成功执行答案数据
                                    if (mEntity != null) {
                                        for (int i = 0; i < mEntity.size(); i++) {
                                            if (mEntity.get(i).getQuestionCode().equals(wordsAnswerEntity.getQuestionCode())) {
                                                if (mEntity.get(i).getSubAnswerList() != null && mEntity.get(i).getSubAnswerList().size() != 0)
                                                    mEntity.get(i).getSubAnswerList().clear();
                                                mEntity.remove(i);
                                            }
                                        }
                                    }

                                    final SubAnswerEntity subAnswerEntity = new SubAnswerEntity();
                                    subAnswerEntity.setValue(etContent.getText().toString());//更新赋值问题答案

                                    wordsList.clear();
                                    wordsList.add(subAnswerEntity);

                                    wordsAnswerEntity.setSubAnswerList(wordsList);
                                    mEntity.add(wordsAnswerEntity);// 005
                                    if (mEntity != null)
                                        isShowSubmitBtn(tvSubmit);
                                }
                            }
                            // Stored after handling, so the next pass compares against the state
                            // just acted on.
                            lastKeyboardShown[0] = isKeyboardShown[0];//保存当前状态
                        }
                    }
                };
                // Runs on every global layout pass of the row's view tree; the tag lets the next
                // bind remove it.
                ll_question_item.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                ll_question_item.setTag(R.id.ll_question_item, layoutListener);

                // Hides the required-star marker and labels the question as optional.
                holder.setVisible(R.id.tv_star, false);
                holder.setText(R.id.tv_question_prompt, "(选填)");
                rlTextEms.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_question, item.getQuestionConfig());//题目
                break;
        }
    }

    /**
     * Rebinds every row, so convert runs again and creates fresh per-bind entities and listeners.
     */
    private void notifys() {
        notifyDataSetChanged();
    }


    //禁用复制黏贴功能
    private void setInsertionDisabled(EditText editText) {
        // Reads TextView's private mEditor from the EditText and sets that editor's insertion and
        // selection controller flags to false, which stops the cursor and selection handles. If a
        // field cannot be found or set, the exception is printed and the EditText keeps its normal
        // handles.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);
            String TearCellcn = "android.widget.Editor";
            Class TearCellc = Class.forName(TearCellcn);
            Field mInsertionControllerEnabledField = TearCellc.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
            Field mSelectionControllerEnabledField = TearCellc.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
