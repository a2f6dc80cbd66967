/*
 * Base list adapter whose rows slide sideways to reveal an action area. Subclasses register each
 * SwipeViewHolder with addHolder and call bindItem, which sets the content width, snaps the row
 * shut and attaches a touch listener. Opening a row first closes any other registered row that is
 * open, through closeOtherItems. setSwipeEnabled also closes every open row.
 */
package com.welnelio.carmanager;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SwipeListAdapter<T> extends BaseAdapter {

    /**
     * Holds the simple name of the concrete subclass.
     */
    protected final String tag = getClass().getSimpleName();

    protected Context context;

    /**
     * Width applied to each row's content view in bindItem.
     */
    private int itemWidth;

    /**已添加的条目容器列表*/
    private List openHolders = new ArrayList();

    ItemSwipeListener<T> listener;

    /**
     * Swiping starts out enabled.
     */
    boolean swipeEnabled = true;

    public SwipeListAdapter(Context context, int itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
    }

    /**
     * 关闭其他菜单
     * @param holder 当前的菜单的容器
     * @return true 已经关闭菜单 false 没有关闭菜单
     */
    final boolean closeOtherItems(SwipeViewHolder holder) {
        // Registered holders are never removed, so every row that was added is checked here.
        boolean closed = false;
        if (openHolders != null && !openHolders.isEmpty()) {
            for (Iterator it = openHolders.iterator(); it.hasNext();) {
                SwipeViewHolder item = (SwipeViewHolder)it.next();
                // Any row other than the given one with a nonzero horizontal scroll is smoothly
                // scrolled back; passing null therefore closes all open rows.
                if (item != null && holder != item && item.scrollView.getScrollX() != 0) {
                    // 如果有菜单展开, 收起
                    closed = true;
                    item.scrollView.smoothScrollTo(0, 0);
                }
            }
        } else {
            // With no holders registered, nothing was closed.
            closed = false;
        }

        // Returns true when at least one row was told to close, even though its smooth scroll may
        // still be running.
        return closed;
    }

    protected void bindItem(View convertView, final SwipeViewHolder holder, final Object itemData) {
        // Changes the existing layout params in place; the new width applies on the next layout
        // pass.
        holder.contentView.getLayoutParams().width = itemWidth;

        // A recycled row view may still be scrolled open from its previous item, so it is snapped
        // shut without animation.
        if (holder.scrollView.getScrollX() != 0) {
            holder.scrollView.scrollTo(0, 0);
        }

        // A new touch listener is created on each bind so it captures this row's current item
        // data.
        convertView.setOnTouchListener(new SwipeItemTouchListener(this, holder, itemData));
    }

    /**
     * When another row was open, this call only closes that row. Otherwise the row snaps shut if
     * it is open, or smoothly scrolls by the action view's width to open.
     */
    protected void toggleItem(SwipeViewHolder holder) {
        if (!closeOtherItems(holder)) {
                if (holder.scrollView.getScrollX() != 0) {
                    holder.scrollView.scrollTo(0, 0);
                } else {
                    holder.scrollView.smoothScrollTo(holder.actionView.getWidth(), 0);
                }
        }
    }

    /**
     * Opens to the target offset only from fully closed; from any other offset it closes and
     * ignores targetScrollX.
     */
    public void scrollItemTo(SwipeViewHolder holder, int targetScrollX) {
        if (holder.scrollView.getScrollX() == 0) {
            holder.scrollView.smoothScrollTo(targetScrollX, 0);
        } else {
            holder.scrollView.smoothScrollTo(0, 0);
        }
    }

    public void setListener(ItemSwipeListener<T> listener) {
        this.listener = listener;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        // Closes all open rows whatever the new value is.
        closeOtherItems(null);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * Null holders are ignored, but duplicates are not filtered.
     */
    protected void addHolder(SwipeViewHolder holder) {
    	if (holder == null)
        	return;
        openHolders.add(holder);
    }

	/**
	 * Narrows the return type to T for subclasses.
	 */
	@Override
	public abstract T getItem(int position);
}
