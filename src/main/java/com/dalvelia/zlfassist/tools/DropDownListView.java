/*
 * A ListView with a footer row that drives paged loading. The footer button, or scrolling the last
 * row into view, calls onBottom, which sets isLoading and calls the bottom listener once. Further
 * triggers are ignored until the caller calls onBottomComplete after a page arrives, or
 * setHasMore(false) once none remain. setAdapter resets both flags for a new first page, and
 * updateFooter keeps the button text, enabled state and spinner in step with the two flags.
 */
package com.dalvelia.zlfassist.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvelia.zlfassist.databinding.DropDownListFooterBinding;

/**
 * 底部“加载更多”的 ListView：点底部按钮或滑到底时调用一次 OnBottomListener
 */
public class DropDownListView extends ListView {

    private DropDownListFooterBinding footer;
    private View.OnClickListener onBottomListener;
    /**
     * While false, no load starts, until setHasMore(true) or a new adapter.
     */
    private boolean hasMore = true;
    /**
     * Blocks repeat loads, because onScroll keeps firing while the bottom stays in view.
     */
    private boolean isLoading = false;

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropDownListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with this list as parent but unattached, so it gets list layout params, then
        // added as a footer below.
        footer = DropDownListFooterBinding.inflate(LayoutInflater.from(context), this, false);
        footer.dropDownListFooterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottom();
            }
        });
        // The footer has null data and is not selectable, but it still counts in totalItemCount,
        // so it is the last item that must come into view.
        addFooterView(footer.getRoot(), null, false);
        updateFooter();

        // A caller's own setOnScrollListener would replace this listener and stop automatic
        // loading.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 用户滑到最底部时自动加载
                if (firstVisibleItem > 0 && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount == totalItemCount) {
                    onBottom();
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 新的第 1 页数据：重新允许加载更多
        hasMore = true;
        isLoading = false;
        super.setAdapter(adapter);
        updateFooter();
    }

    public void setOnBottomListener(View.OnClickListener listener) {
        onBottomListener = listener;
    }

    private void onBottom() {
        // Returns without effect when nothing more is left, a load is already running, or no
        // listener is set.
        if (!hasMore || isLoading || onBottomListener == null) {
            return;
        }
        isLoading = true;
        updateFooter();
        // The listener receives the footer button as its view.
        onBottomListener.onClick(footer.dropDownListFooterButton);
    }

    public void onBottomComplete() {
        // Must be called after every load, failed ones too, or the footer stays disabled showing
        // 加载中....
        isLoading = false;
        updateFooter();
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        updateFooter();
    }

    private void updateFooter() {
        if (!hasMore) {
            footer.dropDownListFooterButton.setText("没有更多了");
            footer.dropDownListFooterButton.setEnabled(false);
            footer.dropDownListFooterProgressBar.setVisibility(View.GONE);
        } else if (isLoading) {
            footer.dropDownListFooterButton.setText("加载中...");
            footer.dropDownListFooterButton.setEnabled(false);
            footer.dropDownListFooterProgressBar.setVisibility(View.VISIBLE);
        } else {
            footer.dropDownListFooterButton.setText("加载更多");
            footer.dropDownListFooterButton.setEnabled(true);
            footer.dropDownListFooterProgressBar.setVisibility(View.GONE);
        }
    }
}
