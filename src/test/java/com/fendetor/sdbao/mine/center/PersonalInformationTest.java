/*
 * Walks the personal information screens while signed in. The first screen lists types, and a tap
 * opens the second screen for that type, which lists items for a chosen period and reloads when
 * the period changes or after a failure. rows waits for a list's adapter to hold the expected
 * count and then lays the list out by hand, since child views exist only after layout. Requests
 * received on the second-level endpoint are read back to check the type and period codes sent.
 */
package com.fendetor.sdbao.mine.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.sdbao.Looper;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.login.LoginTests;
import com.fendetor.sdbao.mine.MineTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The personal information collected: the types, then a type's items for the period chosen. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {

    @After
    public void signOut() {
        MineTests.signOut();
    }

    /**
     * This is the path of the items request, whose parameters both tests inspect.
     */
    private static final String SECOND_LEVEL = "/api/sdb/personal-info/second-level";

    /** The list once it shows the given number of rows, laid out. */
    private static RecyclerView rows(android.app.Activity activity, int id, int count) {
        // Waiting on the adapter count must come first, because measuring before the data arrives
        // would lay out an empty list.
        RecyclerView list = activity.findViewById(id);
        Looper.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // An exact width of 1080 and a height of at most 5000 give room for the one to three rows
        // used here, so getChildAt finds each of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void aTypeShowsItsItemsForThePeriodChosenAndALinkOpensItsScreen() throws Exception {
        MineTests.signIn("13800004444");
        PersonalFirstActivity first = Robolectric.buildActivity(PersonalFirstActivity.class).setup().get();
        RecyclerView types = rows(first, R.id.sd_personal_first_list, 3);
        // The first type row carries firstType account, which the second screen receives through
        // the intent.
        MineTests.click(types.getChildAt(0));
        Intent opened = shadowOf(first).getNextStartedActivity();
        assertEquals("account", opened.getStringExtra("firstType"));

        PersonalSecondActivity second = Robolectric.buildActivity(PersonalSecondActivity.class, opened).setup().get();
        assertEquals("账号信息", ((TextView) second.findViewById(R.id.sd_personal_title_text)).getText().toString());
        rows(second, R.id.sd_personal_second_list, 1);
        // With no period chosen, the request asks for sevenDays.
        assertEquals("sevenDays", LoginTests.last(SECOND_LEVEL).param("timeCode"));

        MineTests.click(second.findViewById(R.id.sd_personal_second_time));
        // After the one-year choice, the reload sends oneYear and the list grows from one row to
        // two.
        MineTests.click(second.findViewById(R.id.sd_personal_second_time_select_three)); // 近1年
        RecyclerView items = rows(second, R.id.sd_personal_second_list, 2);
        assertEquals("oneYear", LoginTests.last(SECOND_LEVEL).param("timeCode"));
        assertEquals("近1年", ((TextView) second.findViewById(R.id.sd_personal_second_time_text)).getText().toString());
        // The first item's situation text carries the collection count returned for that period.
        assertEquals("已收集3次", ((TextView) items.getChildAt(0).findViewById(R.id.item_sd_personal_second_situation)).getText().toString());

        // An item's content link starts the screen it names, here account security.
        MineTests.click(items.getChildAt(1).findViewById(R.id.item_sd_personal_second_content));
        assertEquals(AccountSecuActivity.class.getName(), MineTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedListShowsTheErrorAndRetryAsksAgainForTheSamePeriod() throws Exception {
        MineTests.signIn("13800005555");
        // The type nothing is answered with a failure, which brings up the error view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalSecondActivity.class)
                .putExtra("firstType", "nothing").putExtra("firstTypeDes", "未知");
        PersonalSecondActivity second = Robolectric.buildActivity(PersonalSecondActivity.class, intent).setup().get();
        View error = second.findViewById(R.id.sd_personal_second_error);
        Looper.await(() -> error.getVisibility() == View.VISIBLE);
        // Counting requests before the retry lets the wait below detect exactly one new request.
        int asked = StubServer.received(SECOND_LEVEL).size();

        MineTests.click(second.findViewById(R.id.sd_personal_error_retry));
        Looper.await(() -> StubServer.received(SECOND_LEVEL).size() == asked + 1);
        // The retry repeats the last type and the default period.
        assertEquals("nothing", LoginTests.last(SECOND_LEVEL).param("firstType"));
        assertEquals("sevenDays", LoginTests.last(SECOND_LEVEL).param("timeCode"));
    }
}
