/*
 * Drives the crowdfunding browse screens under Robolectric and reads what they show by laying each
 * RecyclerView out at a fixed size and flattening every bound row's TextViews into one bar-joined
 * string. The static helpers rows, waitRows, pickFilter and tab are package-visible, and
 * CrowdRecordsTest and CrowdSupportTest reuse rows. Each test starts a screen, waits for the
 * adapter count it expects, then asserts on substrings of row strings or on the Intent the next
 * click starts. The filter test depends on call order: each pickFilter re-sorts or narrows the
 * list left by the previous pick, so later expectations build on earlier choices.
 */
package com.lanvirio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.lanvirio.app.hjl.h.activity.FinishActivity;
import com.lanvirio.app.hjl.h.activity.TBDActivity;
import com.lanvirio.app.hjl.h.activity.TBDMiddleActivity;
import com.lanvirio.app.hjl.h.activity.TechnologyDetailActivity;
import com.lanvirio.app.hjl.h.custom.ListDataScreenView;

/** Browsing crowdfunding projects: the category tabs, the 众筹中/预热中 list with its filter bar, the finished list. */
public class CrowdBrowseTest extends AppTest {


    /** Lays the list out and returns each row's texts joined by "|". */
    static List<String> rows(RecyclerView rv) {
        // Measuring at an exact 1080 by 8000 pixels and laying out over the same box makes the
        // RecyclerView bind its rows as child views; without this pass getChildCount can stay 0
        // and the result would be empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<String> rows = new ArrayList<>();
        // Only rows bound as children are read, so a list taller than the 8000-pixel box would
        // come back short; tests compare the result's size with adapter counts.
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder b = new StringBuilder();
            // A row with texts "a" and "b" yields "a|b|", trailing bar included, and an empty
            // TextView adds a lone "|", which is why assertions match patterns like "|￥19||".
            texts(rv.getChildAt(i), b);
            rows.add(b.toString());
        }
        return rows;
    }

    /**
     * Depth-first walk appending each TextView's text in child order; a TextView is not descended
     * into, and views that are neither a TextView nor a ViewGroup, such as images, add nothing.
     */
    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    static List<String> waitRows(final RecyclerView rv, final int n) throws Exception {
        // Requires both an adapter and exactly n items before reading, so a list still loading or
        // holding extra rows keeps the wait going.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        return rows(rv);
    }

    /** Clicks the filter bar's item: menu 0 = 综合推荐 (sort), 1 = 全部类别 (category). */
    static void pickFilter(Activity a, int menu, int item) {
        ListDataScreenView bar = a.findViewById(R.id.listScreenView);
        // Menu 0 selects the left container and its zongheRV options list; any other value selects
        // the right container and allRV.
        ViewGroup box = menu == 0 ? bar.mLeftMenuContainerView : bar.mRightMenuContainerView;
        RecyclerView rv = box.getChildAt(0).findViewById(menu == 0 ? R.id.zongheRV : R.id.allRV);
        // Laying the options list out first is what creates the row at index item, so getChildAt
        // does not return null before the click.
        rows(rv);
        rv.getChildAt(item).findViewById(R.id.leftLayout).performClick();
    }

    private static RecyclerView tab(FragmentActivity a, int i, int rvId) {
        // Relies on the fragment manager's list order matching tabs 0, 1 and 2 as used below, and
        // on that fragment's view already being created.
        Fragment f = a.getSupportFragmentManager().getFragments().get(i);
        return f.getView().findViewById(rvId);
    }

    @Test
    public void categoryTabsListRunningProjectsAndOpenTheirDetailAndLists() throws Exception {
        TBDActivity a = start(TBDActivity.class);
        // The three category tabs are expected to hold 1, 1 and 4 running projects; the first
        // technology row shows a 50万 target, 12.5万 raised, 25% and 25 days left, and 12.5 / 50 =
        // 25% ties those together.
        List<String> tech = waitRows(tab(a, 0, R.id.technologyRV), 1);
        assertTrue(tech.get(0), tech.get(0).contains("智能空气净化器|一键净化"));
        assertTrue(tech.get(0), tech.get(0).contains("50万|12.5万|25%|25天"));
        assertTrue(waitRows(tab(a, 1, R.id.appliancesRV), 1).get(0).contains("手绘城市明信片"));
        assertEquals(4, waitRows(tab(a, 2, R.id.otherRV), 4).size());

        RecyclerView tech1 = tab(a, 0, R.id.technologyRV);
        // The list is fetched and laid out again before clicking so that child 0 exists as a bound
        // row.
        rows(tech1);
        tech1.getChildAt(0).findViewById(R.id.main_layout).performClick();
        Intent detail = nextStarted();
        assertEquals(TechnologyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a1", detail.getStringExtra("activityId"));
        assertEquals("p1", detail.getStringExtra("projectId"));

        // The three entry tiles: tbdLR and yureLayout open the middle list with code "tbd" or
        // "preheat", and finishLayout opens FinishActivity.
        click(a, R.id.tbdLR);
        assertEquals("tbd", nextStarted().getStringExtra("code"));
        click(a, R.id.yureLayout);
        assertEquals("preheat", nextStarted().getStringExtra("code"));
        click(a, R.id.finishLayout);
        assertEquals(FinishActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void detailWithoutNetworkSaysSoInsteadOfSpinning() throws Exception {
        org.robolectric.android.controller.ActivityController<TechnologyDetailActivity> c = org.robolectric.Robolectric
                .buildActivity(TechnologyDetailActivity.class, new Intent().putExtra("activityId", "a1").putExtra("projectId", "p1"));
        // The url field is replaced on the not-yet-created activity before setup runs onCreate, so
        // its request targets a host under the reserved .invalid domain, which cannot resolve; the
        // test then expects the network error toast and the wait view gone.
        org.robolectric.util.ReflectionHelpers.setField(c.get(), "url", "https://offline.invalid/");
        TechnologyDetailActivity d = c.setup().get();
        waitFor(() -> "网络异常，请稍后重试".equals(toast()));
        assertEquals(View.GONE, d.findViewById(R.id.wait).getVisibility());
    }

    @Test
    public void runningListSortsByTheChosenOrderAndFiltersByCategory() throws Exception {
        TBDMiddleActivity a = start(TBDMiddleActivity.class, new Intent().putExtra("code", "tbd"));
        RecyclerView rv = a.findViewById(R.id.tbdRV);
        // With code "tbd" the list starts with 4 running projects, 智能空气净化器 first.
        assertTrue(waitRows(rv, 4).get(0).contains("智能空气净化器"));

        pickFilter(a, 0, 4); // 金额最多
        // Sort item 4 must keep all 4 rows with 智能空气净化器 first and 手绘城市明信片 last; rows(rv) sits
        // inside the condition so each check lays the list out afresh after the adapter changes.
        waitFor(() -> rv.getAdapter().getItemCount() == 4 && rows(rv).get(0).contains("智能空气净化器")
                && rows(rv).get(3).contains("手绘城市明信片"));
        assertTrue(rows(rv).get(1).contains("城市露营音乐节"));

        pickFilter(a, 1, 1); // 匠心设计, still by money
        List<String> design = waitRows(rv, 1);
        // Category item 1 keeps the money sort and leaves one row whose texts run price ￥19, an
        // empty text, name, 62.0%, 980人, 3.1万元 and 12天.
        assertTrue(design.get(0), design.get(0).contains("|￥19||手绘城市明信片|62.0%|980人|3.1万元|12天|"));

        pickFilter(a, 0, 0); // 预热中 within 匠心设计: none
        // Sort item 0 on top of the category filter matches nothing, so only the empty view's
        // visibility is awaited; the adapter count is not checked.
        waitFor(() -> a.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void preheatListShowsProjectsNotYetStarted() throws Exception {
        TBDMiddleActivity a = start(TBDMiddleActivity.class, new Intent().putExtra("code", "preheat"));
        List<String> rows = waitRows(a.findViewById(R.id.tbdRV), 1);
        // Preheat rows show name, then the price with one decimal as ￥1999.0, then the count 3,
        // adjacent in that order.
        assertTrue(rows.get(0), rows.get(0).contains("折叠电动滑板车|￥1999.0|3|"));
    }

    @Test
    public void finishedListFirstSortOptionLoadsFinishedProjectsAndDetailCannotBeSupported() throws Exception {
        FinishActivity a = start(FinishActivity.class);
        RecyclerView rv = a.findViewById(R.id.tbdRV);
        // The first load already holds one finished project; the sort pick below reloads it, and
        // the wait needs the load view gone and the list visible again before reading.
        assertTrue(waitRows(rv, 1).get(0).contains("木作台灯"));

        pickFilter(a, 0, 0); // 最新上线: finished projects, newest first
        waitFor(() -> a.findViewById(R.id.loadView).getVisibility() == View.GONE && rv.getVisibility() == View.VISIBLE);
        List<String> rows = rows(rv);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("木作台灯") && rows.get(0).contains("已结束"));

        // Laid out again before clicking so child 0 is bound after the reload replaced the data.
        rows(rv);
        rv.getChildAt(0).findViewById(R.id.RL).performClick();
        Intent detail = nextStarted();
        // The default of 1 makes the check fail when the extra is missing, since the finished list
        // is expected to pass click = 0.
        assertEquals(0, detail.getIntExtra("click", 1));
        leaveBeforeAnswers(TechnologyDetailActivity.class, detail);
        TechnologyDetailActivity d = start(TechnologyDetailActivity.class, detail);
        waitFor(() -> text(d, R.id.name).equals("木作台灯"));
        // A finished project's detail turns the support button into a disabled 已结束 label instead
        // of a way to pay.
        assertEquals("已结束", text(d, R.id.supportBtn));
        assertTrue(!d.findViewById(R.id.supportBtn).isEnabled());
    }
}
