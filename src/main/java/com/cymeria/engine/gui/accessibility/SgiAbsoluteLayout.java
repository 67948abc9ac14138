/*
 * View group that places each child at fixed x and y coordinates taken from the child's
 * LayoutParams. When this layout itself sits in another SgiAbsoluteLayout, its own x and y are
 * subtracted, so child coordinates share the outer layout's space instead of being relative to
 * this one. onMeasure sizes the layout to the furthest right and bottom child edge plus padding,
 * and onLayout then places each child at its measured size.
 */
package com.cymeria.engine.gui.accessibility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

@RemoteViews.RemoteView
public class SgiAbsoluteLayout extends ViewGroup {

    public SgiAbsoluteLayout(Context context)
    {
        this(context, null);
    }

    public SgiAbsoluteLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SgiAbsoluteLayout(Context context, AttributeSet attrs, int defStyle)
    {
        this(context, attrs, defStyle, 0);
    }

    /**
     * All shorter constructors end here, passing the style attribute and style resource on to the
     * four-argument View constructor.
     */
    public SgiAbsoluteLayout(Context context, AttributeSet attrs, int attrsId, int otherId) {
        super(context, attrs, attrsId, otherId);
    }

    @Override
    public boolean checkLayoutParams (ViewGroup.LayoutParams params) {
        // Returning true only for this class's params makes the framework convert any other params
        // through generateLayoutParams, which keeps the casts in onLayout and onMeasure from
        // failing.
        return params instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return SgiAbsoluteLayout.class.getName();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final SgiAbsoluteLayout.LayoutParams lp = (SgiAbsoluteLayout.LayoutParams) child.getLayoutParams();
                int childLeft;
                int childTop;
                int layoutLeft = 0;
                int layoutTop = 0;
                if (getLayoutParams() instanceof SgiAbsoluteLayout.LayoutParams) {
                    SgiAbsoluteLayout.LayoutParams sgiLayoutParams = (SgiAbsoluteLayout.LayoutParams) getLayoutParams();
                    layoutLeft = sgiLayoutParams.x;
                    layoutTop = sgiLayoutParams.y;
                }
                // Example: with no padding, this layout at x = 100 and a child at x = 130 puts the
                // child's left edge at 30.
                childLeft = getPaddingLeft() + lp.x - layoutLeft;
                childTop = getPaddingTop() + lp.y - layoutTop;
                // Width and height come from the measure pass, so onMeasure must have run first;
                // the l, t, r and b arguments are not used.
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;
        // Children are measured first because their measured sizes feed the extent computed below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int layoutLeft = 0;
        int layoutTop = 0;
        if (getLayoutParams() instanceof SgiAbsoluteLayout.LayoutParams) {
            SgiAbsoluteLayout.LayoutParams sgiLayoutParams = (SgiAbsoluteLayout.LayoutParams) getLayoutParams();
            layoutLeft = sgiLayoutParams.x;
            layoutTop = sgiLayoutParams.y;
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                SgiAbsoluteLayout.LayoutParams lp = (SgiAbsoluteLayout.LayoutParams) child.getLayoutParams();
                // The right and bottom edges subtract this layout's own offset, as onLayout does.
                int childRight = lp.x - layoutLeft + child.getMeasuredWidth();
                int childBottom = lp.y - layoutTop + child.getMeasuredHeight();
                // Starting from 0 means children lying wholly above or left of the origin add no
                // extent. Example: a child at x = 130 with width 50 under a layout at x = 100
                // gives childRight 80; left and right padding of 10 each then make the width 100.
                maxWidth = Math.max(maxWidth, childRight);
                maxHeight = Math.max(maxHeight, childBottom);
            }
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        // The content size is reconciled with the parent's constraints, and no child state bits
        // are passed on.
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Presses on children show at once, since this layout does not scroll.
        return false;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams
    {
        /**
         * Child position, in the same space as the enclosing SgiAbsoluteLayout's own x and y when
         * layouts are nested.
         */
        public int x;
        public int y;

        /**
         * Creates a new set of layout parameters.
         *
         * @param width the width, either {@link #FILL_PARENT},
                {@link #WRAP_CONTENT} or a fixed size in pixels
         * @param height the height, either {@link #FILL_PARENT},
                {@link #WRAP_CONTENT} or a fixed size in pixels
         * @param x the X location of the child
         * @param y the Y location of the child
         */
        public LayoutParams(int width, int height, int x, int y) {
            super(width, height);
            this.x = x;
            this.y = y;
        }

        /**
         * Copy constructor. Clones the width and height of the source;
         * x and y start at 0.
         *
         * @param source The layout params to copy from.
         */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

    }

}
