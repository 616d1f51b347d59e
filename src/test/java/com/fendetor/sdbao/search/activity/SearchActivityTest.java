/*
 * Exercises the search activity as its ARouter route opens it, against a stub server answering hot
 * words, hot lists, suggestions, results and history. Each test calls open(), which resolves the
 * route to an intent, builds the activity with a controller kept for tearDown, and waits until the
 * hot-word flow has children, so every test starts from loaded content. The first test walks
 * typing, suggestions, a mixed result list, a video tap and a search with no result. The second
 * saves a token and checks the stored history and its deletion.
 */
package com.fendetor.sdbao.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.Clicks;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.search.flow.FlowListView;
import com.fendetor.sdbao.video.ShortVideoActivity;
import com.zenvotia.common.common.TokenManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ContentHandlers;
import stubserver.StubServer;

/** The search page as the title bar's search opens it (route /search/page/feed). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Set by open(). tearDown pauses, stops and destroys it, and skips that when a test never
     * opened the page.
     */
    private ActivityController<SearchActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class. The requests it receives are read back with
        // StubServer.received, which also holds those of earlier tests.
        StubServer.start();
    }

    @Before
    public void setUp() {
        // These resets, including the activity's static pageState, clear state that one test could
        // otherwise leave for the next in the same process.
        Clicks.reenable();
        ContentHandlers.reset();
        SearchActivity.pageState = 0;
    }

    @After
    public void tearDown() {
        // Clears the token the history test saved, so the next test starts signed out.
        TokenManager.getInstance().clearToken();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private SearchActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/search/page/feed").navigation(app);
        // Routing on the application only records the intent in the shadow. The intent is taken
        // here and built by Robolectric, keeping the extras the route put on it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        SearchActivity activity = controller.get();
        FlowListView hotWords = activity.findViewById(R.id.fl_hot_layout);
        // Waits until the hot words from the server have become children, that is, until the
        // page's first load is done.
        Looper.await(() -> hotWords.getChildCount() > 0);
        return activity;
    }

    private static void search(EditText edit, String word) {
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static int count(SearchActivity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        // A list with no adapter yet counts as 0, so wait conditions can poll it before loading
        // sets one.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void typingSuggestsAndSearchListsProductsVideosArticlesOrTheEmptyState() {
        SearchActivity activity = open();
        assertEquals(5, ((FlowListView) activity.findViewById(R.id.fl_hot_layout)).getChildCount());
        Looper.await(() -> count(activity, R.id.rv_hot_order) == 4 && count(activity, R.id.rv_hot_insured) == 3);
        EditText edit = activity.findViewById(R.id.search_edit);

        // Setting text without the search action only asks for suggestions. The wait below lasts
        // until the suggestion list shows.
        edit.setText("重疾");
        Looper.await(() -> activity.findViewById(R.id.search_association_list).getVisibility() == View.VISIBLE);
        // The log keeps every suggestion request, so the newest one is the one this text change
        // sent.
        assertEquals("重疾", last(StubServer.received(ContentHandlers.SUGGESTION)).param("keyword"));
        assertEquals(5, count(activity, R.id.search_association_list));

        // The search action on the same field swaps suggestions for results, which is why the
        // suggestion list is expected to be gone afterwards.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        Looper.await(() -> results.getVisibility() == View.VISIBLE);
        // two products, then the video, then the article
        assertEquals(4, results.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.search_association_list).getVisibility());

        // a video result opens the short video screen with that video
        Looper.await(() -> results.findViewHolderForAdapterPosition(2) != null);
        // Position 2 is the video, after the two products. Its root starts ShortVideoActivity for
        // a result, which is read back from the activity's shadow.
        results.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_search_result_root).performClick();
        Intent video = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ShortVideoActivity.class.getName(), video.getComponent().getClassName());

        // A word with no results hides the result list and shows the empty text, which quotes the
        // word.
        search(edit, "养老金");
        TextView noResult = activity.findViewById(R.id.search_no_result_text);
        Looper.await(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, results.getVisibility());
        assertTrue(noResult.getText().toString().contains("养老金"));
    }

    @Test
    public void loggedInUserSeesHistoryAndDeletesIt() {
        // Saving a token before open() makes the page load for a signed-in user, so the history is
        // fetched and shown.
        TokenManager.getInstance().saveToken("token-search");
        SearchActivity activity = open();
        EditText edit = activity.findViewById(R.id.search_edit);
        search(edit, "意外");
        Looper.await(() -> activity.findViewById(R.id.search_result_list).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.search_delete).performClick();
        FlowListView history = activity.findViewById(R.id.fl_history_layout);
        Looper.await(() -> history.getChildCount() == 1);
        assertEquals("意外", ((TextView) history.getChildAt(0).findViewById(R.id.item_history)).getText().toString());

        // Counts the delete requests so far, since the log also holds other tests' requests; the
        // wait then needs just one more.
        int deletes = StubServer.received(ContentHandlers.HISTORY_DELETE).size();
        activity.findViewById(R.id.iv_history_delete).performClick();
        Looper.await(() -> StubServer.received(ContentHandlers.HISTORY_DELETE).size() > deletes);
        // Once the delete has gone out, the whole history section is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.search_history_layout).getVisibility());
    }

    private static StubServer.Request last(List<StubServer.Request> requests) {
        // Throws IndexOutOfBoundsException on an empty list, which here means the expected request
        // was never sent.
        return requests.get(requests.size() - 1);
    }
}
