/*
 * Opens the message centre through its route and checks it against the stub server: paging,
 * marking a message read, refreshing, and an expired-order message. open waits until the first
 * page of 10 rows is in. The unread count is read straight from MsgService through the app's HTTP
 * client, so the test can compare it before and after a tap. StubServer.received lists the
 * requests per path, which shows which message was marked read and that a load past the last page
 * sends nothing.
 */
package com.fendetor.sdbao.message.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fendetor.sdbao.Clicks;
import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.message.MsgService;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ContentHandlers;
import stubserver.StubServer;

/** The message centre as the title bar's messages open it (route /shuidibao/page/news). */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterNewActivityTest {

    /**
     * Set by open and wound down in tearDown; it stays null if a test fails before open.
     */
    private ActivityController<MsgCenterNewActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @Before
    public void setUp() {
        Clicks.reenable();
        // Handlers are reset before each test, so every test starts from the initial messages, the
        // unread ones included.
        ContentHandlers.reset();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MsgCenterNewActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/shuidibao/page/news").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(MsgCenterNewActivity.class, intent).setup();
        MsgCenterNewActivity activity = controller.get();
        // Ten rows is the first page; open returns only once that page has arrived.
        Looper.await(() -> rows(activity) == 10);
        return activity;
    }

    private static int rows(MsgCenterNewActivity activity) {
        // Counts the adapter's items, not the laid-out children, so rows not yet on screen are
        // counted too.
        return ((RecyclerView) activity.findViewById(R.id.rv_com)).getAdapter().getItemCount();
    }

    private static int unreadCount() {
        MsgService service = SDHttpClient.getInstance().createRetrofit(MsgService.class);
        // blockingFirst blocks the test thread until the first response arrives, and the count is
        // that response's data field.
        return service.getUnreadCount(DeviceUtils.getDeviceId()).blockingFirst().data;
    }

    @Test
    public void listPagesAndATapMarksTheMessageReadSoTheUnreadCountFalls() {
        MsgCenterNewActivity activity = open();
        assertEquals("消息中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Baseline taken before the tap, so the later wait can expect exactly one fewer.
        int unread = unreadCount();

        RecyclerView list = activity.findViewById(R.id.rv_com);
        // The row's view holder exists only after layout, so the test waits for it before reading
        // the row.
        Looper.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // A visible red dot marks the first message as unread before the tap.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_red_dot).getVisibility());
        first.findViewById(R.id.ll_content).performClick();

        // Marking read is a request, so the test waits until the server's count drops by one.
        Looper.await(() -> unreadCount() == unread - 1);
        // Reads the id of the most recent read request, so earlier requests to the same path
        // cannot match.
        assertEquals("m001", StubServer.received(ContentHandlers.MESSAGE_READ).get(
                StubServer.received(ContentHandlers.MESSAGE_READ).size() - 1).param("id"));
        // The row is rebound after the read, so the test waits until the rebound row hides the
        // dot.
        Looper.await(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_red_dot).getVisibility() == View.GONE);

        // load more: pages 2 and 3 (23 messages), then no more
        activity.onLoadMore();
        // Page two adds 10 rows, 10 + 10 = 20; page three adds the remaining 3, giving 23.
        Looper.await(() -> rows(activity) == 20);
        activity.onLoadMore();
        Looper.await(() -> rows(activity) == 23);
        // Request count taken once all 23 are in; the next load-more must leave it unchanged,
        // showing no request was sent.
        int requests = StubServer.received(ContentHandlers.MESSAGES).size();
        activity.onLoadMore();
        assertEquals(requests, StubServer.received(ContentHandlers.MESSAGES).size());

        // refresh: back to the first page, which keeps the read state
        activity.onRefresh();
        // Refresh replaces the list with the first page, so the count returns to 10 rather than
        // growing to 33.
        Looper.await(() -> rows(activity) == 10);
    }

    @Test
    public void expiredOrderMessageShowsTheExpiredDialog() {
        MsgCenterNewActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_com);
        // Waits for the third row, position 2, to be bound before clicking it.
        Looper.await(() -> list.findViewHolderForAdapterPosition(2) != null);

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_content).performClick();

        // The dialog opens after the click is handled, so the test waits until the latest dialog
        // exists and is showing.
        Looper.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertEquals("该订单已过期", title.getText().toString());
    }
}
