/*
 * Wraps the subclass's content view in a SwipeBackLayout placed over a dark full-screen shadow
 * view. As the user drags, the shadow fades, showing what lies beneath the activity. The swipe
 * layout and shadow exist only after setContentView() runs, so setDragEdge and getSwipeBackLayout
 * depend on that call.
 */
package com.mg.surblime.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.mg.surblime.R;

/**
 * Base for Swipe Back Support
 */
public abstract class SwipeBackActivity extends ToolbarActivity implements SwipeBackLayout.SwipeBackListener {

    private SwipeBackLayout swipeBackLayout;
    private ImageView ivShadow;

    public void setDragEdge(SwipeBackLayout.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
        // Alpha falls as the content moves off screen, for example 0.25 gives 0.75, and 1 leaves
        // the shadow fully transparent.
        ivShadow.setAlpha(1 - fractionScreen);
    }

    public abstract View getContentView();

    @Override
    public void setContentView() {
        View contentView = getContentView();

        RelativeLayout parent = new RelativeLayout(this);
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeBackLayout.setOnSwipeBackListener(this);

        ivShadow = new ImageView(this);
        ivShadow.setBackgroundColor(getResources().getColor(R.color.md_grey_900));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The shadow is added before the swipe layout, so it is drawn beneath the content and
        // shows only where the content has moved away.
        parent.addView(ivShadow, params);

        parent.addView(swipeBackLayout);

        setContentView(parent);
    }

}
