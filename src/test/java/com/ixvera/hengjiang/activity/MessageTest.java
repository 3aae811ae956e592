/*
 * Robolectric tests of the message list in MyMessageActivity and the notice page in
 * NoticeDetailsActivity, run against a backend through static helpers from GroupInfoTest and Ui.
 * Each test first builds its data with backend calls: users, groups launched and ended,
 * invitations, joins, quits and removals. It then opens the list, either through messages() or
 * from the main screen's drawer item. It checks rows, button visibility, toasts and the user's
 * current group. Loads are asynchronous, so every check that follows an action first waits with
 * until for the expected count, refresh state or view.
 */
package com.ixvera.hengjiang.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvera.hengjiang.MainActivity;
import com.ixvera.hengjiang.R;
import com.ixvera.hengjiang.Ui;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixvera.hengjiang.activity.GroupInfoTest.as;
import static com.ixvera.hengjiang.activity.GroupInfoTest.call;
import static com.ixvera.hengjiang.activity.GroupInfoTest.failing;
import static com.ixvera.hengjiang.activity.GroupInfoTest.join;
import static com.ixvera.hengjiang.activity.GroupInfoTest.launch;
import static com.ixvera.hengjiang.activity.GroupInfoTest.myGroup;
import static com.ixvera.hengjiang.activity.GroupInfoTest.toast;
import static com.ixvera.hengjiang.Ui.until;
import static com.ixvera.hengjiang.activity.GroupInfoTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message list and a notice's details. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Waits for the adapter to report at least one item, then pauses a fixed 200 ms so rows are
     * laid out before row() asks for their view holders.
     */
    private static Activity messages() {
        Activity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        until(() -> list(a).getAdapter().getItemCount() > 0);
        Ui.wait(200);
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler);
    }

    /**
     * RecyclerView returns null for a position with no bound holder, so this only works for rows
     * already on screen.
     */
    private static View row(Activity a, int position) {
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The body pairs the invitee's user id with the id from the launch reply. It is posted as
     * whichever user is current, which in refusingMarksAndAcceptingJoins is the group's launcher.
     */
    private static void invite(GroupInfoTest.User invitee, JsonObject group) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", invitee.info.userId);
        b.addProperty("groupId", group.get("id").getAsString());
        Ui.post("/app-api/user/group/inviteUser", b);
    }

    @Test
    public void pagesWithPullToRefreshAndLoadMore() {
        user();
        // Eleven ended groups give the list more than one page of messages.
        for (int i = 1; i <= 11; i++) {
            call("/app-api/user/group/overTalkback", launch("组" + i, ""));
        }
        Activity a = messages();
        // The first page holds 10 items, with the newest group first.
        assertEquals(10, list(a).getAdapter().getItemCount());
        assertEquals("组11", text(row(a, 0), R.id.tv_title));
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // Waiting for both the count and the None state keeps the load-more animation from still
        // running when the next step starts. 10 before plus 2 from the second page gives 12.
        until(() -> list(a).getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        assertEquals(12, list(a).getAdapter().getItemCount());
        call("/app-api/user/group/overTalkback", launch("组12", ""));
        refresh.autoRefresh();
        // A refresh replaces the list with the first page instead of appending to it. The count
        // drops back to 10, and the group launched last now heads the list.
        until(() -> list(a).getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        assertEquals(10, list(a).getAdapter().getItemCount());
        assertEquals("组12", text(row(a, 0), R.id.tv_title));
    }

    @Test
    public void failedLoadsShowAnErrorAndLoadAgain() {
        user();
        for (int i = 1; i <= 11; i++) {
            call("/app-api/user/group/overTalkback", launch("组" + i, ""));
        }
        String path = "/app-api/user/message/getMyMessage";
        // As the test uses it, the first message load fails, which leaves the empty view up;
        // tapping that view loads the list again.
        MyMessageActivity a = failing(path, () -> Robolectric.buildActivity(MyMessageActivity.class).setup().get());
        a.inflate.viewEmpty.llEmpty.performClick();
        until(() -> list(a).getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh);
        // Load-more is made to fail inside the block. The test expects the error toast and the
        // layout back in None, with nothing added to the list.
        Ui.offline(() -> {
            refresh.autoLoadMore();
            until(() -> "网络连接失败".equals(toast()) && refresh.getState() == RefreshState.None);
        }, path);
        assertEquals(RefreshState.None, refresh.getState());
        // A second load-more still brings the count to 12. If the failed attempt had moved on to
        // the next page, this load would skip items and never reach 12.
        refresh.autoLoadMore();
        until(() -> list(a).getAdapter().getItemCount() == 12 && refresh.getState() == RefreshState.None);
        assertEquals(12, list(a).getAdapter().getItemCount());
    }

    @Test
    public void refusingMarksAndAcceptingJoins() {
        // The invitee is created first, then one launcher per group, so 甲组's invitation is older
        // than 乙组's. Newest first, 乙组 sits at row 0 and 甲组 at row 1.
        GroupInfoTest.User invitee = user();
        user();
        JsonObject first = launch("甲组", "");
        invite(invitee, first);
        user();
        JsonObject second = launch("乙组", "");
        invite(invitee, second);
        as(invitee);
        Activity a = messages();
        assertEquals("乙组", text(row(a, 0), R.id.tv_title));
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.iv_accept).getVisibility());
        // Refusing swaps the accept button for the rejected mark and leaves the invitee in no
        // group. Accepting row 0 then makes 乙组 the invitee's group.
        row(a, 1).findViewById(R.id.iv_refuse).performClick();
        until(() -> row(a, 1).findViewById(R.id.iv_rejected).getVisibility() == View.VISIBLE);
        assertEquals("已拒绝邀请", toast());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.iv_rejected).getVisibility());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.iv_accept).getVisibility());
        assertNull(myGroup());
        row(a, 0).findViewById(R.id.iv_accept).performClick();
        until(() -> row(a, 0).findViewById(R.id.iv_received).getVisibility() == View.VISIBLE);
        assertEquals("已加入小组", toast());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.iv_received).getVisibility());
        assertEquals(second.get("id").getAsString(), myGroup().get("id").getAsString());
    }

    @Test
    public void removalQuitAndDissolutionShowTheirTimeAndNoButtons() {
        // The rider leaves three groups in three ways: quitting 甲组, being removed from 乙组 by the
        // captain, and having 丙组 ended while still a member. Newest first, the rows carry the
        // labels in reverse order of these events.
        GroupInfoTest.User rider = user();
        user();
        JsonObject quitGroup = launch("甲组", "");
        as(rider);
        join(quitGroup);
        call("/app-api/user/group/quitTalkback", quitGroup);
        GroupInfoTest.User captain = user();
        JsonObject removedFrom = launch("乙组", "");
        as(rider);
        join(removedFrom);
        as(captain);
        JsonObject b = new JsonObject();
        b.addProperty("groupId", removedFrom.get("id").getAsString());
        b.addProperty("userId", rider.info.userId);
        Ui.post("/app-api/user/group/removeUserTalkback", b);
        call("/app-api/user/group/overTalkback", removedFrom);
        JsonObject ended = launch("丙组", "");
        as(rider);
        join(ended);
        as(captain);
        call("/app-api/user/group/overTalkback", ended);
        as(rider);
        Activity a = messages();
        String[] labels = {"解散时间：", "移出时间：", "退出时间："};
        for (int i = 0; i < 3; i++) {
            View row = row(a, i);
            assertTrue(text(row, R.id.tv_time).startsWith(labels[i]));
            assertEquals(View.GONE, row.findViewById(R.id.iv_accept).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.iv_refuse).getVisibility());
            // None of these rows shows the accept or refuse buttons, or the notice section ll_msg.
            assertEquals(View.GONE, row.findViewById(R.id.ll_msg).getVisibility());
        }
        // Tapping a row for an ended group starts no new screen.
        row(a, 0).performClick();
        Ui.wait(300);
        assertNull(Ui.next());
    }

    @Test
    public void noticeOpensItsDetailsFromTheDrawer() {
        user();
        Application app = RuntimeEnvironment.getApplication();
        // The shadow makes PowerManager report that battery optimizations are ignored for this
        // package. It is set before MainActivity is built, so any check made at start-up already
        // sees true.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE))
            .setIgnoringBatteryOptimizations(app.getPackageName(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.wait(500);
        main.findViewById(R.id.tv_message).performClick();
        Activity a = Ui.next();
        assertTrue(a instanceof MyMessageActivity);
        until(() -> list(a).getAdapter().getItemCount() > 0);
        // The notice is the last row. It shows the ll_msg section instead of the ll_group section
        // that group rows use.
        View notice = row(a, list(a).getAdapter().getItemCount() - 1);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_msg).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.ll_group).getVisibility());
        // The time shown in the list is kept so the details page can be checked against it.
        String time = text(notice, R.id.tv_time_msg);
        notice.performClick();
        // a failed load shows the empty view, and a tap on it loads again
        String detail = "/app-api/user/message/detail";
        // The detail request fails while the page opens, so the empty view appears. Ui.offline
        // hands the opened activity back out so it can be retried once requests go through again.
        Activity details = Ui.offline(() -> {
            Activity opened = Ui.next();
            View empty = ((NoticeDetailsActivity) opened).inflate.viewEmpty.llEmpty;
            until(() -> empty.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, empty.getVisibility());
            return opened;
        }, detail);
        ((NoticeDetailsActivity) details).inflate.viewEmpty.llEmpty.performClick();
        // After the retry, the title, the time matching the list row, and the HTML passed to
        // loadDataWithBaseURL all come from the loaded notice.
        until(() -> text(details.getWindow().getDecorView(), R.id.tv_title).length() > 0);
        assertEquals("欢迎使用恒疆", text(details.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(time, text(details.getWindow().getDecorView(), R.id.tv_time));
        WebView web = details.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>恒疆骑行上线啦！"));
    }
}
