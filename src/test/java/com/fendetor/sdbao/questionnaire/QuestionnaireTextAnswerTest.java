/*
 * Checks that a typed text answer goes out in the submit request of a questionnaire fragment shown
 * in a Robolectric activity for a signed-in user. The questionnaire is cut down to one question
 * type and the fragment initialised, then text is typed and the inline submit tapped. The test
 * then waits for the stub server to receive the submit and reads one question's values from the
 * JSON body.
 */
package com.fendetor.sdbao.questionnaire;

import static com.fendetor.sdbao.questionnaire.QuestionnaireFragmentTest.SUBMIT;
import static com.fendetor.sdbao.questionnaire.QuestionnaireFragmentTest.bank;
import static com.fendetor.sdbao.questionnaire.QuestionnaireFragmentTest.values;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.mine.MineTests;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A questionnaire of one text question: the typed answer goes out with the inline submit. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTextAnswerTest {

    @Test
    public void oneTextAnswerIsSubmittedInline() throws Exception {
        MineTests.signIn("13800138000");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionnaireFragment view = new QuestionnaireFragment(activity);
        activity.setContentView(view);
        QuestionnaireEntity one = bank("QB-MINE-01");
        // Only questions of type 5 are kept, and before initView, so the page holds just the text
        // question whose answer is checked below.
        one.getQuestionDetailsInfos().removeIf(question -> question.getQuestionType() != 5);
        view.initView(activity, activity, one, activity.getSupportFragmentManager(), "test", 4);
        // Runs the queued main-thread work so the views that initView sets up exist before the
        // text field is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ((TextView) view.findViewById(R.id.edit_question_answer_text)).setText("希望多些少儿保障");
        view.findViewById(R.id.tv_question_answer_submit).performClick();

        Looper.await(() -> !StubServer.received(SUBMIT).isEmpty());
        // The first request on the submit path is parsed, since the wait above only guarantees
        // that at least one has arrived.
        JsonObject sent = JsonParser.parseString(StubServer.received(SUBMIT).get(0).body).getAsJsonObject();
        assertEquals("[希望多些少儿保障]", values(sent.getAsJsonArray("submitAnswerList"), "Q-M-005"));
        // Drops the fragment's event bus registration so that it does not outlive this test.
        view.unRegisterEventbus();
    }
}
