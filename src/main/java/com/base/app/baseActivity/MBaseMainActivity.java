/*
 * Keeps the four main tabs as fragments in one container and switches between them by index.
 * initFragment runs from onCreateActivity; it creates all four fragments but adds only the home
 * one. switchFragment hides the current tab and adds or re-shows the chosen one, so tabs already
 * added stay in memory. setTitle maps mFragmentIndex, the state both methods share, to the action
 * bar title.
 */
package com.base.app.baseActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.base.app.R;
import com.base.app.fragment.ArticleFragment;
import com.base.app.fragment.HistoryFragment;
import com.base.app.fragment.HomeFragment;
import com.base.app.fragment.SettingFragment;

public abstract class MBaseMainActivity extends MBaseActivity {

    /**
     * Empty until initFragment runs. The array order fixes the tab indices that setNavigateType
     * and setTitle use: 0 home, 1 article, 2 history, 3 setting.
     */
    protected Fragment[] mFragments = new Fragment[0];

    protected int mFragmentIndex = 0;


    @Override
    protected void onCreateActivity() {

        //初始化各个fragment
        initFragment();

        //设置标题栏
        setTitle();
    }

    protected void initFragment() {

        HomeFragment homeFragment = new HomeFragment();

        mFragments = new Fragment[]{
                homeFragment,
                new ArticleFragment(),
                new HistoryFragment(),
                new SettingFragment(),
        };

        mFragmentIndex = 0;
        getSupportFragmentManager().beginTransaction().replace(R.id.mainview, homeFragment).show(homeFragment).commit();
    }


    public void setNavigateType (int type) {

        switchFragment(type);
        supportInvalidateOptionsMenu();

    }

    protected void switchFragment(int which) {

        // Picking the tab already shown does nothing, not even a title refresh.
        if (which == mFragmentIndex) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mFragmentIndex]);
        mFragmentIndex = which;

        if (!mFragments[which].isAdded()) {
            transaction.add(R.id.mainview,mFragments[which]);
            transaction.commit();
        }else {
            transaction.show(mFragments[which]);
            // Re-showing does not recreate the fragment's view, so this call is what lets
            // HistoryFragment reload its rows on a later visit.
            mFragments[which].setUserVisibleHint(true);
            transaction.commit();
        }

        setTitle();
    }

    protected void setTitle() {

        ActionBar ab = getSupportActionBar();
        String title = getString(R.string.navigation_home);
        if (mFragmentIndex == 1) {
            title = getString(R.string.navigation_sort);
        }else if (mFragmentIndex == 2) {
            title = getString(R.string.navigation_collect);
        }else if (mFragmentIndex == 3) {
            title = getString(R.string.navigation_personal);
        }

        ab.setTitle(title);
    }
}
