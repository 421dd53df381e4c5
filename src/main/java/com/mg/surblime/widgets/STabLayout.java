package com.mg.surblime.widgets;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A {@link TabLayout} with one tab per page of a {@link ViewPager}.
 */
public class STabLayout extends TabLayout {

    public STabLayout(Context context) {
        super(context);
    }

    public STabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the tabs from the pager's page titles and keeps the selected tab and page together.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
