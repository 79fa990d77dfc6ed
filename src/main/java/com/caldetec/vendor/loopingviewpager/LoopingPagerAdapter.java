package com.caldetec.vendor.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A pager adapter whose pages can go round: when infinite, it offers many copies of the list, so a
 * pager started in the middle (getStartPosition) never reaches an end.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    private static final int ROUNDS = 1000;
    protected Context context;
    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    /** Where a pager should start so that it can go both ways. */
    public int getStartPosition() {
        return getCount() > itemList.size() ? ROUNDS / 2 * itemList.size() : 0;
    }

    @Override
    public int getCount() {
        int size = itemList == null ? 0 : itemList.size();
        return isInfinite && size > 1 ? size * ROUNDS : size;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = position % itemList.size();
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
