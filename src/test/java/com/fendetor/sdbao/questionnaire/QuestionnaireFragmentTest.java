/*
 * Exercises QuestionnaireFragment, a view inside the first product page's list, and
 * QuestionnaireDialog, which takes over once the inline first answer is sent. openQuestionnaire
 * opens MainActivity on the product tab and waits until the questionnaire row has stopped being
 * rebuilt. Tests then click answers by adapter position and read what StubServer and
 * ProductHandlers recorded. bank loads named questionnaires from StubServer's data so that the
 * expected values come from the same JSON the view shows, and values flattens a submitted answer
 * list for comparison. setUp logs out; tearDown resets the handlers and destroys the activity.
 */
package com.fendetor.sdbao.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.mine.MineTests;
import com.fendetor.sdbao.product.NewProductFragment;
import com.fendetor.sdbao.product.child.ProductItemFragment;
import com.fendetor.sdbao.questionnaire.entity.QuestionDetailsInfosEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.fendetor.sdbao.questionnaire.view.QuestionnaireDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvotia.common.utils.DeviceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import stubserver.ProductHandlers;
import stubserver.StubServer;

/** The questionnaire inside the product list (its first question inline) and its dialog for more questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class QuestionnaireFragmentTest {

    /**
     * Package-private so other tests in this package can read the submit path.
     */
    static final String SUBMIT = "/api/sdb/user/app/questionnaire/collection/submit-questionnaire";
    private static final String QUESTIONNAIRE = "/api/sdb/user/app/questionnaire/collection/get-questionnaire";
    private static final String PRODUCTS = "/api/sdb/cms/product/fetchProductV4";

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        LoginTests.loggedOut();
    }

    @After
    public void tearDown() {
        ProductHandlers.reset();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstQuestionOfEachTypeShowsInline() {
        // A bare FragmentActivity hosts the view on its own, without the product page around it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionnaireEntity survey = bank("QB-MINE-01");
        // The expected type label at each position, in the bank's original question order. Only
        // the first two questions have a label.
        String[] types = {"(单选)", "(多选)", "", "", ""};
        for (int i = 0; i < 5; i++) {
            QuestionnaireFragment view = new QuestionnaireFragment(activity);
            activity.setContentView(view);
            // A fresh bank on each pass, rotated left by i, puts question i first. For i = 2, [a,
            // b, c, d, e] becomes [c, d, e, a, b].
            QuestionnaireEntity one = bank("QB-MINE-01");
            Collections.rotate(one.getQuestionDetailsInfos(), -i);

            view.initView(activity, activity, one, activity.getSupportFragmentManager(), "test", 4);
            shadowOf(android.os.Looper.getMainLooper()).idle();

            // Expected values come from the unrotated survey at i, which is the same question as
            // the rotated list's first.
            QuestionDetailsInfosEntity question = survey.getQuestionDetailsInfos().get(i);
            assertEquals(question.getQuestionConfig(), text(view, R.id.tv_question_topic));
            assertEquals(types[i], text(view, R.id.tv_question_type));
            assertEquals("下一题", text(view, R.id.tv_question_answer_submit));
            RecyclerView answers = view.findViewById(R.id.rv_question_answer_list);
            // Type 5 is the free-text question: the answer list is hidden and the text box is
            // shown.
            boolean isText = question.getQuestionType() == 5;
            assertEquals(isText ? View.GONE : View.VISIBLE, answers.getVisibility());
            assertEquals(isText ? View.VISIBLE : View.GONE, view.findViewById(R.id.rl_question_text).getVisibility());
            if (!isText) {
                // Counts laid-out child views, so every answer has to fit on the tall screen.
                assertEquals(question.getAnswerList().size(), answers.getChildCount());
            }
            // the rating scale has its end labels
            assertEquals(question.getQuestionType() == 4 ? "非常可能" : "", text(view, R.id.tv_question_satisfied));
            // Unregisters each view from EventBus before the next pass builds another one.
            view.unRegisterEventbus();
        }
    }

    @Test
    public void answeringWhileLoggedOutAsksForLogin() {
        View question = openQuestionnaire();

        // Picks answer 2 while logged out, which must start a screen from the login package.
        answer(question, R.id.rv_question_answer_list, 2).findViewById(R.id.tv_question_btn).performClick();

        Intent login = MineTests.nextStarted();
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().contains(".login."));
        // The answer is not taken, so submit stays disabled.
        assertFalse(question.findViewById(R.id.tv_question_answer_submit).isEnabled());
    }

    @Test
    public void oneQuestionIsSubmittedInline() throws Exception {
        MineTests.signIn("13800138000");
        View question = openQuestionnaire();

        answer(question, R.id.rv_question_answer_list, 2).findViewById(R.id.tv_question_btn).performClick();
        question.findViewById(R.id.tv_question_answer_submit).performClick();

        // ProductHandlers keeps each submission by device id and questionnaire code; a non-null
        // value means it arrived.
        Looper.await(() -> ProductHandlers.answered(DeviceUtils.getDeviceId(), "QB-PRODUCT-01") != null);
        JsonObject sent = JsonParser.parseString(StubServer.received(SUBMIT).get(0).body).getAsJsonObject();
        assertEquals(2, sent.get("pageNum").getAsInt());
        // The first entry is the inline question, with the value of the answer at position 2.
        JsonObject first = sent.getAsJsonArray("submitAnswerList").get(0).getAsJsonObject();
        assertEquals("Q-P-001", first.get("questionCode").getAsString());
        assertEquals("理赔", first.getAsJsonArray("subAnswerList").get(0).getAsJsonObject().get("value").getAsString());
        // EventMsg 15: the product page asks again and, answered, shows no questionnaire
        Looper.await(() -> "感谢您的反馈".equals(LoginTests.toast()) && questionRow() == null);
    }

    @Test
    public void moreQuestionsAreAnsweredAndSubmittedInTheDialog() throws Exception {
        answerTheFirstQuestionInline();
        QuestionnaireDialog dialog = dialog();
        RecyclerView questions = dialog.getView().findViewById(R.id.rv_question_all_list);
        assertEquals(5, questions.getAdapter().getItemCount());
        View submit = dialog.getView().findViewById(R.id.tv_dialog_view_question_answer_submit);
        // Submit stays disabled until the remaining questions are answered.
        assertFalse(submit.isEnabled());

        // the first answer came along; the multiple choice, the face and the number are picked here
        answer(row(questions, 1), R.id.rv_question_radio_answer, 0).performClick();
        // Answers 0 and 3 of row 1 become the two values of the multiple choice, sent in that
        // order.
        answer(row(questions, 1), R.id.rv_question_radio_answer, 3).performClick();
        answer(row(questions, 2), R.id.rv_question_radio_answer, 4).performClick();
        // For the number question, the clickable view is tv_question_number inside the answer row.
        answer(row(questions, 3), R.id.rv_question_radio_answer, 4).findViewById(R.id.tv_question_number).performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();

        // Waits for both the stored submission and the dialog's removal, so a submit that does not
        // close the dialog would time out.
        Looper.await(() -> ProductHandlers.answered(DeviceUtils.getDeviceId(), "QB-MINE-01") != null && !dialog.isAdded());
        JsonArray sent = ProductHandlers.answered(DeviceUtils.getDeviceId(), "QB-MINE-01");
        assertEquals("[朋友推荐]", values(sent, "Q-M-001"));
        assertEquals("[自己, 父母]", values(sent, "Q-M-002"));
        // The face answer is sent as its image URL.
        assertEquals("[https://static.example/sems/questionnaire/face_5_on.png]", values(sent, "Q-M-003"));
        assertEquals("[5]", values(sent, "Q-M-004"));
        Looper.await(() -> "感谢您的反馈".equals(LoginTests.toast()));
    }

    @Test
    public void closingTheDialogKeepsTheInlineAnswer() throws Exception {
        View question = answerTheFirstQuestionInline();
        QuestionnaireDialog dialog = dialog();

        dialog.getView().findViewById(R.id.iv_questionnaire_close).performClick();
        // Closing only removes the dialog; the assertions below check that nothing was submitted.
        Looper.await(() -> !dialog.isAdded());

        // EventMsg 17 gives the first question back to the inline view: its answer stays chosen
        assertTrue(StubServer.received(SUBMIT).isEmpty());
        assertTrue(question.findViewById(R.id.tv_question_answer_submit).isEnabled());
        assertEquals(R.drawable.icon_question_select, shadowOf(answer(question, R.id.rv_question_answer_list, 0)
                .findViewById(R.id.tv_question_btn).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theDialogClosesWhenTheScreenIsRecreated() throws Exception {
        answerTheFirstQuestionInline();
        dialog();

        // recreate replaces the activity, so main is fetched again and page() searches the new
        // one.
        controller.recreate();
        main = controller.get();

        // The new page must be resumed and the tag must no longer hold a QuestionnaireDialog.
        Looper.await(() -> page() != null && page().isResumed()
                && !(page().getParentFragmentManager().findFragmentByTag("ProductItemFragment") instanceof QuestionnaireDialog));
    }

    // ---------------------------------------------------------------- helpers

    /** Opens the product tab; the questionnaire of location 1 sits under the "精选" group (its last row, 2). */
    private View openQuestionnaire() {
        // Counts earlier requests, so the await below needs two new ones from this screen.
        int asked = StubServer.received(QUESTIONNAIRE).size();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        // the page asks (questionnaire and products) on resume and again when the tab becomes visible;
        // each answer rebuilds the view: wait until one second has gone by with no new ask and no rebuild
        Looper.await(() -> page() != null && page().isResumed());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(MainActivity.INDEX_PRODUCT).view.performClick();
        Looper.await(() -> StubServer.received(QUESTIONNAIRE).size() >= asked + 2);
        // Single-element arrays because the lambda can only capture effectively final locals. seen
        // holds the last snapshot, and since holds when it changed.
        Object[] seen = new Object[1];
        long[] since = new long[1];
        Looper.await(() -> {
            View row = questionRow();
            View built = row == null ? null : ((ViewGroup) row).getChildAt(0);
            java.util.List<Object> now = java.util.Arrays.asList(built, StubServer.received(QUESTIONNAIRE).size(),
                    StubServer.received(PRODUCTS).size());
            // List.equals compares the built view by identity and the counts by value, so any
            // rebuild or new request restarts the one-second quiet window.
            if (!now.equals(seen[0])) {
                seen[0] = now;
                since[0] = System.currentTimeMillis();
            }
            // The answer list also has to have children before the view counts as ready.
            return built != null && System.currentTimeMillis() - since[0] > 1000
                    && ((RecyclerView) built.findViewById(R.id.rv_question_answer_list)).getChildCount() > 0;
        });
        return questionRow();
    }

    /** The inline questionnaire of the first product page, while shown. */
    private View questionRow() {
        ProductItemFragment page = page();
        if (page == null || page.getView() == null) {
            return null;
        }
        RecyclerView list = page.getView().findViewById(R.id.product_item_recycler);
        // Row 2 holds the questionnaire; the method returns null while that row is not bound.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(2);
        if (holder == null) {
            return null;
        }
        View question = holder.itemView.findViewById(R.id.product_item_question);
        // Counts as shown only when the view is visible and already filled with child views.
        return question.getVisibility() == View.VISIBLE && ((QuestionnaireFragment) question).getChildCount() > 0 ? question : null;
    }

    private ProductItemFragment page() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewProductFragment && fragment.isAdded()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    // The page is matched by category id "1" from its tab_entity argument.
                    if (child instanceof ProductItemFragment && "1".equals(((com.fendetor.sdbao.product.entity.ProductTabEntity)
                            child.requireArguments().getParcelable("tab_entity")).getCategoryId())) {
                        return (ProductItemFragment) child;
                    }
                }
            }
        }
        return null;
    }

    /** Signed in, picks the first answer of the inline question and goes on: the other questions come in the dialog. */
    private View answerTheFirstQuestionInline() throws Exception {
        MineTests.signIn("13800138000");
        // Makes the server hand out QB-MINE-01 for the "2" key before the screen asks, so the
        // dialog has further questions.
        ProductHandlers.serve("2", "QB-MINE-01");
        View question = openQuestionnaire();
        answer(question, R.id.rv_question_answer_list, 0).findViewById(R.id.tv_question_btn).performClick();
        question.findViewById(R.id.tv_question_answer_submit).performClick();
        return question;
    }

    private QuestionnaireDialog dialog() {
        QuestionnaireDialog[] found = new QuestionnaireDialog[1];
        Looper.await(() -> {
            // The dialog sits under the "ProductItemFragment" tag in the page's parent fragment
            // manager. The await holds until its question list has rows.
            Fragment dialog = page().getParentFragmentManager().findFragmentByTag("ProductItemFragment");
            found[0] = dialog instanceof QuestionnaireDialog && dialog.getView() != null ? (QuestionnaireDialog) dialog : null;
            return found[0] != null && ((RecyclerView) found[0].getView().findViewById(R.id.rv_question_all_list)).getChildCount() > 0;
        });
        return found[0];
    }

    /** The answer at position in the answer list (by id) inside view. */
    private static View answer(View view, int listId, int position) {
        RecyclerView answers = view.findViewById(listId);
        // idle runs pending binds first. A missing holder throws NullPointerException instead of
        // returning null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return answers.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(RecyclerView list, int position) {
        // Always scrolls before the lookup; a row that is still unbound throws
        // NullPointerException.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aQuestionnaireCrossesAParcelWithItsQuestions() {
        QuestionnaireEntity survey = bank("QB-MINE-01");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(survey, 0);
        parcel.setDataPosition(0);

        QuestionnaireEntity copy = parcel.readParcelable(QuestionnaireEntity.class.getClassLoader());

        // Checks the question count and the code at index 1, so both the list and its items are
        // read back.
        assertEquals(survey.getQuestionDetailsInfos().size(), copy.getQuestionDetailsInfos().size());
        assertEquals(survey.getQuestionDetailsInfos().get(1).getQuestionCode(), copy.getQuestionDetailsInfos().get(1).getQuestionCode());
        parcel.recycle();
    }

    /**
     * Values are listed in subAnswerList order, for example "[a, b]". It returns null when no
     * entry has the code, which makes assertEquals fail.
     */
    static String values(JsonArray sent, String questionCode) {
        for (int i = 0; i < sent.size(); i++) {
            JsonObject entry = sent.get(i).getAsJsonObject();
            if (questionCode.equals(entry.get("questionCode").getAsString())) {
                List<String> values = new java.util.ArrayList<>();
                entry.getAsJsonArray("subAnswerList").forEach(value -> values.add(value.getAsJsonObject().get("value").getAsString()));
                return values.toString();
            }
        }
        return null;
    }

    static QuestionnaireEntity bank(String name) {
        // Parses the data again on each call, so each caller gets its own object and can rotate it
        // freely.
        JsonObject banks = JsonParser.parseString(StubServer.data("questionnaire/questionnaires")).getAsJsonObject().getAsJsonObject("banks");
        return new Gson().fromJson(banks.get(name), QuestionnaireEntity.class);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
