/*
 * Drives the order-history and insurance-policy screens of a logged-in MainActivity under
 * Robolectric, seeding orders and policies into the history of the shared TestHost server before
 * each screen is opened. Each test taps a drawer entry, waits with top for the fragment to come
 * up, and then checks the list through orders or policies. Those helpers poll the RecyclerView's
 * adapter data until its numbers equal the expected ones, in order. The other helpers pick tabs,
 * open the filter, pick dates and day ranges, and page through SmartRefreshLayout. opens watches
 * fragment creation and the server log to confirm that tapping a row opens the right detail
 * screen. Each test logs in with its own mobile number, under which addOrder and addPolicy file
 * its data.
 */
package cn.dradetec.driver;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.dradetec.driver.model.bean.HistoryBean;
import cn.dradetec.driver.model.bean.WarrantyBean;
import cn.dradetec.driver.server.History;
import cn.dradetec.driver.server.StubServer;
import cn.dradetec.driver.ui.main.activity.MainActivity;
import cn.dradetec.driver.ui.main.fragment.MainHomeDetailFragment;
import cn.dradetec.driver.ui.main.fragment.RunOrderDetailFragment;
import cn.dradetec.driver.ui.mine.fragment.HistoryFragment;
import cn.dradetec.driver.ui.mine.fragment.HistoryListFragment;
import cn.dradetec.driver.ui.mine.fragment.WarrantyFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static cn.dradetec.driver.TestHost.await;
import static cn.dradetec.driver.TestHost.click;
import static cn.dradetec.driver.TestHost.find;
import static cn.dradetec.driver.TestHost.shows;
import static cn.dradetec.driver.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 54-55: the order history (finished and cancelled orders, search, date filters, opening an order) and the
 * insurance policies, both reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @After
    public void settle() throws InterruptedException {
        TestHost.settle();
    }

    @Test
    public void theHistoryListsFinishedAndCancelledOrdersAndOpensAnExpressOrder() throws Exception {
        String mobile = "13800130001";
        MainActivity main = TestHost.loggedIn(mobile);
        History orders = TestHost.server().history;
        Map<String, Object> express = orders.addOrder(mobile, 0, "2024-03-01 09:00:00", "2024-03-01 11:00:00");
        Map<String, Object> errand = orders.addOrder(mobile, 1, "2024-03-02 09:00:00", "2024-03-02 10:00:00");
        // A null finish time makes this the cancelled order: it shows only in tab 1, never in the
        // finished tab checked below.
        Map<String, Object> cancelled = orders.addOrder(mobile, 0, "2024-03-03 09:00:00", null);

        click(main, R.id.main_history_order);
        HistoryFragment history = top(main, HistoryFragment.class);
        // The finished tab lists the errand order above the express one, so rows come
        // newest-placed first; the cancelled order is absent.
        View finished = orders(history, 0, errand.get("order_number"), express.get("order_number"));
        View row = item(finished, 0);
        // The top row is the errand order (kind 1), showing both of its kind labels and its finish
        // time.
        assertTrue(shows(row, "跑腿订单") && shows(row, "帮我送") && shows(row, "2024-03-02 10:00:00"));

        tab(history, 1);
        orders(history, 1, cancelled.get("order_number"));

        tab(history, 0);
        // Back on the finished tab, the second row is the express order (kind 0), which opens
        // MainHomeDetailFragment.
        opens(main, item(finished, 1), MainHomeDetailFragment.class, express);
    }

    @Test
    public void theFilterSearchesAndNarrowsByOrderAndCompletionDays() throws Exception {
        String mobile = "13800130002";
        MainActivity main = TestHost.loggedIn(mobile);
        History orders = TestHost.server().history;
        Object first = orders.addOrder(mobile, 0, "2024-03-01 09:00:00", "2024-03-04 11:00:00").get("order_number");
        Map<String, Object> errand = orders.addOrder(mobile, 1, "2024-03-02 09:00:00", "2024-03-02 10:00:00");
        Object second = errand.get("order_number");
        Object third = orders.addOrder(mobile, 0, "2024-03-03 09:00:00", "2024-03-03 10:00:00").get("order_number");
        click(main, R.id.main_history_order);
        HistoryFragment history = top(main, HistoryFragment.class);
        // The order is by placement, not finish: first finished last of the three, yet it sits at
        // the bottom.
        orders(history, 0, third, second, first);

        // orders placed 2024-03-02 and later, finished up to 2024-03-03
        openFilter(history);
        // The "one" fields are the placement range and the "two" fields the finish range: placed
        // from day 2, finished up to day 3.
        pickDay(main, R.id.history_start_time_one, 2024, 3, 2);
        pickDay(main, R.id.history_end_time_two, 2024, 3, 3);
        // The picked day is written back into the field as year-month-day with zero-padded
        // numbers.
        assertEquals("2024-03-02", text(main.getWindow().getDecorView(), R.id.history_start_time_one));
        click(main, R.id.history_img_ok);
        // first drops out, being placed on day 1, before the placement start.
        orders(history, 0, third, second);

        // orders placed up to 2024-03-01, finished from 2024-03-04
        openFilter(history);
        // The reset control clears the earlier dates; otherwise the placement start of day 2 would
        // still exclude first.
        click(main, R.id.history_rest);
        pickDay(main, R.id.history_start_time_two, 2024, 3, 1);
        pickDay(main, R.id.history_end_time_one, 2024, 3, 4);
        click(main, R.id.history_img_ok);
        // Only first was placed on or before day 1 and finished on or after day 4.
        orders(history, 0, first);

        // the receiver's name finds the errand order, which opens in the errand screen (on the driver's position)
        TestHost.fix(main, 30.27, 120.15);
        openFilter(history);
        click(main, R.id.history_rest);
        ((EditText) main.findViewById(R.id.history_img)).setText(String.valueOf(errand.get("receiver_name")));
        click(main, R.id.history_img_ok);
        // The search narrows the list to the errand order alone, and its row opens
        // RunOrderDetailFragment instead of the express screen.
        opens(main, item(orders(history, 0, second), 0), RunOrderDetailFragment.class, errand);
    }

    @Test
    public void theHistoryPagesTenAtATimeAndSaysWhenItIsEmpty() throws Exception {
        String mobile = "13800130003";
        MainActivity main = TestHost.loggedIn(mobile);
        List<Object> numbers = new ArrayList<>();
        for (int day = 1; day <= 12; day++) {
            String time = String.format("2024-04-%02d 10:00:00", day);
            // Each order is inserted at index 0, so numbers runs newest first, matching the
            // screen; numbers.get(11) is the day-1 order. day % 2 alternates the order kind.
            numbers.add(0, TestHost.server().history.addOrder(mobile, day % 2, time, time).get("order_number"));
        }
        click(main, R.id.main_history_order);
        HistoryFragment history = top(main, HistoryFragment.class);
        // The first page holds ten rows, days 12 down to 3.
        View list = orders(history, 0, numbers.subList(0, 10).toArray());
        ((SmartRefreshLayout) list.findViewById(R.id.history_home)).autoLoadMore();
        // After load-more, all twelve show, so the second page added the remaining two.
        orders(history, 0, numbers.toArray());

        // a search from the filter starts again from the first page
        openFilter(history);
        ((EditText) main.findViewById(R.id.history_img)).setText(String.valueOf(numbers.get(11)));
        click(main, R.id.history_img_ok);
        // The search for the oldest order replaces the two loaded pages with that single row.
        orders(history, 0, numbers.get(11));

        tab(history, 1);
        // Every seeded order has a finish time, so the cancelled tab falls back to its empty note.
        await("the empty note", () -> shows(listOf(history, 1).getView(), "暂无历史订单"));
    }

    @Test
    public void thePoliciesOfTheDriversOrdersAreSearchedAndFilteredByDays() throws Exception {
        String mobile = "13800130004";
        MainActivity main = TestHost.loggedIn(mobile);
        History orders = TestHost.server().history;
        String[] policy = new String[4];
        // Policy i is created daysAgo[i] days ago, so policy[3] is the newest.
        int[] daysAgo = {40, 20, 5, 1};
        for (int i = 0; i < 4; i++) {
            // The policy is tied to the order by its "id", not by the order number shown in the
            // history.
            Object order = orders.addOrder(mobile, 0, "2024-03-01 09:00:00", "2024-03-01 11:00:00").get("id");
            policy[i] = orders.addPolicy(mobile, (String) order, daysAgo[i]);
        }

        click(main, R.id.main_warranty);
        WarrantyFragment warranty = top(main, WarrantyFragment.class);
        // Policies are listed newest first.
        policies(warranty, policy[3], policy[2], policy[1], policy[0]);

        EditText search = warranty.getView().findViewById(R.id.warranty_num);
        search.setText(policy[1]);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        policies(warranty, policy[1]);

        // The search text is emptied so that only the day filter narrows the list below.
        search.setText("");
        filterDays(main, R.id.popup_three_day);
        // Three days keeps only the 1-day policy, seven adds the 5-day one, and thirty adds the
        // 20-day one. The 40-day policy never passes a filter.
        policies(warranty, policy[3]);
        filterDays(main, R.id.popup_seven_day);
        policies(warranty, policy[3], policy[2]);
        filterDays(main, R.id.popup_thirty_day);
        policies(warranty, policy[3], policy[2], policy[1]);
    }

    @Test
    public void thePoliciesPageTenAtATimeAndASearchOrFilterStartsFromTheFirstPage() throws Exception {
        String mobile = "13800130006";
        MainActivity main = TestHost.loggedIn(mobile);
        History orders = TestHost.server().history;
        List<String> policy = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            Object order = orders.addOrder(mobile, 0, "2024-03-01 09:00:00", "2024-03-01 11:00:00").get("id");
            // The first sixteen policies are 20 days old and the last five are 1 day old.
            // Inserting at 0 puts those five at indexes 0 to 4, which is why the three-day filter
            // later expects subList(0, 5).
            policy.add(0, orders.addPolicy(mobile, (String) order, i < 16 ? 20 : 1));
        }
        click(main, R.id.main_warranty);
        WarrantyFragment warranty = top(main, WarrantyFragment.class);
        SmartRefreshLayout pages = warranty.getView().findViewById(R.id.warran_home);
        // Twenty-one policies fill pages of 10, 10 and 1.
        policies(warranty, policy.subList(0, 10).toArray());
        nextPage(pages);
        policies(warranty, policy.subList(0, 20).toArray());
        nextPage(pages);
        policies(warranty, policy.toArray());

        EditText search = warranty.getView().findViewById(R.id.warranty_num);
        search.setText(policy.get(12));
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // policy.get(12) is one of the 20-day policies, on the second page; the search finds it
        // wherever it was.
        policies(warranty, policy.get(12));

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty search starts over with only the first ten.
        policies(warranty, policy.subList(0, 10).toArray());
        nextPage(pages);
        policies(warranty, policy.subList(0, 20).toArray());
        filterDays(main, R.id.popup_three_day);
        // After two pages are loaded, the three-day filter shows just the five newest, from a
        // fresh first page.
        policies(warranty, policy.subList(0, 5).toArray());
    }

    @Test
    public void aDriverWithoutPoliciesSeesTheEmptyNote() throws Exception {
        MainActivity main = TestHost.loggedIn("13800130005");
        click(main, R.id.main_warranty);
        WarrantyFragment warranty = top(main, WarrantyFragment.class);
        await("the empty note", () -> shows(warranty.getView(), "暂无保单记录"));
    }

    /**
     * taps a row of the history: the screen of this kind opens for its order and asks the server for it (the detail
     * screens go back by themselves when the server refuses)
     */
    private static void opens(MainActivity main, View row, Class<?> screen, Map<String, Object> order)
            throws Exception {
        // Fragment creation is recorded, not read from the top of the stack, because the detail
        // screen may already have gone back by the time the test looks.
        List<Fragment> opened = new ArrayList<>();
        FragmentManager fragments = main.getSupportFragmentManager();
        // false limits the callback to fragments of the activity's own manager, not nested child
        // fragments.
        fragments.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                opened.add(f);
            }
        }, false);
        row.performClick();
        // Waits for a fragment of the wanted class whose "orderId" argument equals the order's id.
        await(screen.getSimpleName() + " for order " + order.get("id"), () -> opened.stream().anyMatch(
                f -> screen.isInstance(f) && order.get("id").equals(f.getArguments().getString("orderId"))));
        StubServer server = TestHost.server();
        // Then waits for the server log to show the detail request for that id, proving the screen
        // asked for the order.
        await("the order's detail", () -> server.log().stream()
                .anyMatch(line -> line.startsWith("home/orderdetail {order_id=" + order.get("id") + "}")));
    }

    /** taps a tab of the history: 0 finished, 1 cancelled */
    private static void tab(HistoryFragment history, int position) {
        history.getView().<TabLayout>findViewById(R.id.history_tab).getTabAt(position).select();
    }

    /** taps the filter button of the history's title bar, by the word it shows */
    private static void openFilter(HistoryFragment history) {
        // The filter button is located by its text inside the title bar, not by an id.
        find(history.getView().findViewById(R.id.title_bar_view), "筛选").performClick();
    }

    /** the fragment of this class once it is on top of the main screen's stack */
    private static <F> F top(MainActivity main, Class<F> type) throws InterruptedException {
        await(type.getSimpleName() + " on top", () -> type.isInstance(main.getTopFragment()));
        // Reads the top fragment again after the wait, since the await only reports success.
        return type.cast(main.getTopFragment());
    }

    /** the list of a history tab (0 finished, 1 cancelled) */
    private static Fragment listOf(HistoryFragment history, int status) {
        // Matches the list by its "orderStatus" argument. It returns null while that tab's
        // fragment is not created yet, which orders checks for.
        for (Fragment f : history.getChildFragmentManager().getFragments()) {
            if (f instanceof HistoryListFragment && f.getArguments().getInt("orderStatus") == status) {
                return f;
            }
        }
        return null;
    }

    /** the list of a history tab once it holds these orders (by number), top to bottom */
    private static View orders(HistoryFragment history, int status, Object... numbers) throws InterruptedException {
        await(Arrays.toString(numbers) + " in tab " + status, () -> {
            Fragment list = listOf(history, status);
            // The list must also be resumed before its view and adapter are read.
            return list != null && list.isResumed() && Arrays.asList(numbers).equals(
                    shown(list.getView(), item -> ((HistoryBean.ListBean) item).getOrder_number()));
        });
        return listOf(history, status).getView();
    }

    /** what each item of the list under this view holds, or nothing while the list is hidden */
    private static List<Object> shown(View root, Function<Object, Object> what) {
        RecyclerView rv = root.findViewById(R.id.view_main);
        List<Object> shown = new ArrayList<>();
        // A hidden list or an unset adapter yields an empty list, so the expected numbers cannot
        // match while the list is hidden.
        if (rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null) {
            for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                shown.add(what.apply(item));
            }
        }
        return shown;
    }

    /** the row at this place in the list, scrolled into view */
    private static View item(View list, int position) throws InterruptedException {
        RecyclerView rv = list.findViewById(R.id.view_main);
        // Scrolling first makes the RecyclerView lay out the row. The await covers the layout
        // happening on a later pass; without it, the view holder would still be null.
        rv.scrollToPosition(position);
        await("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the policy list once it holds these policies (by number), top to bottom */
    private static void policies(WarrantyFragment warranty, Object... numbers) throws InterruptedException {
        await(Arrays.toString(numbers) + " in the policies", () -> Arrays.asList(numbers).equals(
                shown(warranty.getView(), item -> ((WarrantyBean.ListBean) item).getInsurance_id())));
    }

    /** pulls up the list for its next page, once the last one has settled */
    private static void nextPage(SmartRefreshLayout pages) throws InterruptedException {
        // Waits until the previous load has finished, so pages are requested one after another.
        await("the list at rest", () -> pages.getState() == RefreshState.None);
        pages.autoLoadMore();
    }

    /** taps a date of the history filter and picks a day in the date picker it opens */
    private static void pickDay(MainActivity main, int field, int year, int month, int day) {
        main.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The DatePicker's month is zero-based, so month 3 is passed as 2.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the field shows the picked day before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** opens the policy list's day filter and taps one of its choices */
    private static void filterDays(MainActivity main, int choice) {
        click(main, R.id.warran_filter);
        // The day choices appear in a PopupWindow, which Robolectric exposes as the application's
        // latest popup.
        View days = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        days.findViewById(choice).performClick();
        ShadowLooper.idleMainLooper();
    }
}
