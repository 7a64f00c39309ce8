/*
 * Robolectric tests that drive the app's screens through their real views and check what the user
 * would see. Each test builds an activity, clicks views, and idles the main looper so posted work
 * and fragment transactions run before the next check. The static helpers reach into
 * MainActivity.mFragments: index 0 is the home calculator, 2 the history list and 3 the settings.
 * Dialogs are found by the fragment tag "DF" in the home fragment's child fragment manager. Saved
 * calculations are counted through CalculationHistroyBean.
 */
package com.base.app.baseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.HelpActivity;
import com.base.app.bean.CalculationHistroyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static void idle() {
        // Robolectric does not run posted main-thread work on its own. Without this, clicks that
        // post work or commit fragments would show no effect when the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tab(MainActivity a, int type) {
        // Tab buttons carry their type as a string tag, which MainActivity.onTabClick parses back
        // into an int. findViewWithTag therefore needs String.valueOf(type).
        a.getWindow().getDecorView().findViewWithTag(String.valueOf(type)).performClick();
        idle();
    }

    private static ViewGroup rows(MainActivity a) {
        // Home rows 0 to 5 are the six numeric inputs and row 6 is the safety factor.
        return a.mFragments[0].getView().findViewById(R.id.home_scroll_layout);
    }

    private static EditText edit(MainActivity a, int row) {
        return rows(a).getChildAt(row).findViewById(R.id.item_value_edit);
    }

    private static DialogFragment dialog(MainActivity a) {
        // Idling first commits pending show or dismiss transactions, so the lookup sees the
        // current dialog, or null once it has closed.
        idle();
        return (DialogFragment) a.mFragments[0].getChildFragmentManager().findFragmentByTag("DF");
    }

    private static void pickFactor(MainActivity a, int item) {
        // Clicking the factor field opens the bottom sheet, whose children are the factor values.
        // Child 1 gives "1.3", as safetyFactorIsPickedFromBottomSheet checks.
        edit(a, 6).performClick();
        ((ViewGroup) dialog(a).getView()).getChildAt(item).performClick();
    }

    private static void fill(MainActivity a, String... values) {
        // Sets only as many rows as values are given, starting at row 0, so a shorter list leaves
        // the later rows unchanged.
        for (int i = 0; i < values.length; i++) {
            edit(a, i).setText(values[i]);
        }
    }

    /** Taps home_clear or home_calculation. */
    private static void tap(MainActivity a, int id) {
        a.mFragments[0].getView().findViewById(id).performClick();
    }

    /** Fills the six inputs, picks 1.3 and taps calculate. */
    private static void calculate(MainActivity a, String... values) {
        fill(a, values);
        pickFactor(a, 1);
        // Lets the factor sheet finish closing before calculate is tapped, so the next dialog(a)
        // finds the result dialog under the shared "DF" tag.
        idle();
        tap(a, R.id.home_calculation);
    }

    /**
     * Valid inputs. With factor 1.3 they give the result "273.00" checked below.
     */
    private static final String[] GOOD = {"2500", "10", "300", "50", "100", "5"};

    private static long saved() {
        return CalculationHistroyBean.count(CalculationHistroyBean.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of a screen that is one scrolling TextView. */
    private static String shownText(View scroll) {
        assertTrue(scroll.isShown());
        return ((TextView) ((ViewGroup) scroll).getChildAt(0)).getText().toString();
    }

    @Test
    public void startOpensMainAndFinishes() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView icon = login.findViewById(R.id.login_icon);
        // The login icon is set only after a delay, so this polls up to 50 × 100 ms = 5 s, idling
        // each time so posted work can set the drawable.
        for (int i = 0; i < 50 && icon.getDrawable() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertNotNull(icon.getDrawable());
        assertFalse(login.getSupportActionBar().isShowing());
        // Checks the translucent-status window flag with a bit mask, since other flags may be set
        // too.
        assertTrue((login.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        login.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.mFragments[0].isVisible());
    }

    @Test
    public void tabsShowTheirFragmentAndTitle() {
        MainActivity a = main();
        assertTrue(a.mFragments[0].isVisible());
        assertEquals(a.getString(R.string.navigation_home), a.getSupportActionBar().getTitle());
        int[] titles = {R.string.navigation_home, R.string.navigation_sort, R.string.navigation_collect, R.string.navigation_personal};
        // The order 1, 2, 3, 0 visits every other tab and ends back on home. After each click
        // exactly fragment type is visible and the action bar shows titles[type].
        for (int type : new int[]{1, 2, 3, 0}) {
            tab(a, type);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == type, a.mFragments[i].isVisible());
            }
            assertEquals(a.getString(titles[type]), a.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void articleTabShowsArticle() {
        MainActivity a = main();
        tab(a, 1);
        assertEquals(a.getString(R.string.article_text), shownText(a.mFragments[1].getView()));
    }

    @Test
    public void homeBuildsSevenRowsFromAsset() {
        MainActivity a = main();
        String[] titles = {"覆岩平均容重", "煤柱极限强度", "平均采深", "条带采宽", "煤柱长", "煤柱屈服区跨度", "安全系数"};
        String[] units = {"kg/m³", "MPa", "m", "m", "m", "m", ""};
        assertEquals(7, rows(a).getChildCount());
        for (int i = 0; i < 7; i++) {
            View row = rows(a).getChildAt(i);
            assertEquals(titles[i], text(row, R.id.item_value_title));
            assertEquals(units[i], text(row, R.id.item_value_dw));
            ImageView icon = row.findViewById(R.id.item_value_icon);
            // Assumes the seven row icons have consecutive ids in R starting at icon_value_log0.
            assertEquals(R.drawable.icon_value_log0 + i, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        // Before any pick, the factor row shows the range text "1.2-1.5" instead of a number.
        assertEquals("1.2-1.5", edit(a, 6).getText().toString());
    }

    @Test
    public void safetyFactorIsPickedFromBottomSheet() {
        MainActivity a = main();
        pickFactor(a, 1);
        assertEquals("1.3", edit(a, 6).getText().toString());
        // Picking a factor also closes the sheet, so no "DF" dialog remains.
        assertNull(dialog(a));
    }

    @Test
    public void calculateShowsResultAndSavesIt() {
        MainActivity a = main();
        calculate(a, GOOD);
        DialogFragment result = dialog(a);
        assertEquals("273.00m", text(result.getView(), R.id.result_dailog_text));
        List<CalculationHistroyBean> all = CalculationHistroyBean.listAll(CalculationHistroyBean.class);
        assertEquals(1, all.size());
        // Inputs are stored as double strings such as "2500.0", and the result with two decimals.
        assertEquals("2500.0", all.get(0).getVaule0());
        assertEquals("5.0", all.get(0).getVaule5());
        assertEquals("1.3", all.get(0).getVaule6());
        assertEquals("273.00", all.get(0).getResult());
        // The result dialog's button closes it.
        result.getView().findViewById(R.id.result_dailog_btn).performClick();
        assertNull(dialog(a));
    }

    @Test
    public void badInputsToastAndSaveNothing() {
        MainActivity a = main();
        // An empty field and a lone "." are both rejected with the same "非法输入" toast.
        calculate(a, "2500", "10", "300", "", "100", "5");
        assertEquals("非法输入", ShadowToast.getTextOfLatestToast());
        calculate(a, "2500", "10", "300", ".", "100", "5");
        assertEquals("非法输入", ShadowToast.getTextOfLatestToast());
        // Clear puts the factor back to "1.2-1.5". Calculating without picking again therefore
        // fails on the factor even though the six inputs are valid.
        tap(a, R.id.home_clear);
        fill(a, GOOD);
        tap(a, R.id.home_calculation);
        assertEquals("非法输入", ShadowToast.getTextOfLatestToast());
        // These numbers pass input checks but fail in the calculation, which gives a different
        // toast. No failed attempt is saved.
        calculate(a, "2500", "1", "1000", "50", "100", "5");
        assertEquals("参数输入错误, 计算异常", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved());
    }

    @Test
    public void clearEmptiesInputsAndResetsFactor() {
        MainActivity a = main();
        fill(a, GOOD);
        pickFactor(a, 2);
        tap(a, R.id.home_clear);
        for (int i = 0; i < 6; i++) {
            assertEquals("", edit(a, i).getText().toString());
        }
        // Clear empties the six inputs but resets the factor to its range text rather than
        // emptying it.
        assertEquals("1.2-1.5", edit(a, 6).getText().toString());
    }

    @Test
    public void historyListsEverySavedCalculation() {
        MainActivity a = main();
        calculate(a, GOOD);
        calculate(a, "2500", "10", "300", "50", "100", "10");
        tab(a, 2);
        ViewGroup list = a.mFragments[2].getView().findViewById(R.id.history_scrollView);
        assertEquals(2, list.getChildCount());
        // History rows show "title：value" plus the unit, in the order the calculations were saved.
        assertEquals("覆岩平均容重：2500.0kg/m³", text(list.getChildAt(0), R.id.list_item_param_0));
        assertEquals("煤柱屈服区跨度：10.0m", text(list.getChildAt(1), R.id.list_item_param_5));
        assertEquals("安全系数：1.3", text(list.getChildAt(1), R.id.list_item_param_6));
        assertEquals("273.00", text(list.getChildAt(0), R.id.list_item_result));
        tab(a, 0);
        calculate(a, GOOD);
        tab(a, 2);
        // The same list view gains a third row after leaving the tab and coming back, so returning
        // to the tab refreshes the list.
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        MainActivity a = main();
        tab(a, 3);
        View setting = a.mFragments[3].getView();
        int[] rows = {R.id.set_about, R.id.set_des, R.id.set_feedback};
        Class<?>[] screens = {AboutActivity.class, HelpActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            // Each settings row starts its own screen. getNextStartedActivity consumes the intent,
            // so each loop pass reads only its own start.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        setting.findViewById(R.id.set_cache).performClick();
        // The cache row starts no screen and only shows a success toast.
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutHelpAndFeedbackShowTheirContent() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 1.0", text(about.getWindow().getDecorView(), R.id.about_version));
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewGroup content = help.findViewById(android.R.id.content);
        assertEquals(help.getString(R.string.help_text), shownText(content.getChildAt(0)));

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        // An empty message shows a toast and starts nothing.
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.feedback_edit)).setText("很好用");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The started intent is the chooser, and the actual send intent is inside its
        // EXTRA_INTENT.
        Intent send = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
