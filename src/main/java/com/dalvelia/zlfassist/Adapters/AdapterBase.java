/*
 * Base list adapter over a protected mList: counts and items come from that list, item ids are
 * positions, and each row view comes from the subclass's getExView. Drawing the last row first
 * calls onReachBottom, which can serve as a load-more hook.
 */
package com.dalvelia.zlfassist.Adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：子类给出 mList 和每行的视图，滑到最后一行时回调 onReachBottom
 */
public abstract class AdapterBase<T> extends BaseAdapter {

    protected List<T> mList;

    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem still needs a non-null list.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Runs on every draw of the last row, so onReachBottom can fire more than once for the
        // same list; an empty list never triggers it.
        if (position == getCount() - 1) {
            onReachBottom();
        }
        return getExView(position, convertView, parent);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    protected abstract void onReachBottom();
}
