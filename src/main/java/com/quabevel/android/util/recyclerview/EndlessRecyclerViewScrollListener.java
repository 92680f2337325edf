package com.quabevel.android.util.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevel.android.util.recyclerview.visibleitem.VisibleState;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    // The minimum amount of items to have below the last visible item before we load more
    private int visibleThreshold = 1;


    public int getVisibleThreshold() {
        return visibleThreshold;
    }

    // The current offset index of data you have loaded
    private int currentPage = 0;

    // The total item count of the previous execution
    private int previousTotalItemCount = 0;

    // True if we are still waiting for the last set of data to load (page)
    private boolean loading = true;

    // The page index to reset to when the list is invalidated
    private int startingPageIndex = 0;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    private static final int HIDE_THRESHOLD = 20;


    // Sets the current page index
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLinearLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager, int startPage) {
        this.mLinearLayoutManager = layoutManager;
        this.currentPage = startPage;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        // first and last visible items
        int firstCompletelyVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = mLinearLayoutManager.findLastCompletelyVisibleItemPosition();
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();


        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to its initial state
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex;
            this.previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the
        // total item count.
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (totalItemCount <= (lastVisibleItem + getVisibleThreshold()))) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }

        if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }

        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            scrolledDistance += dy;
        }
        onVisibleItemChanged(new VisibleState(firstCompletelyVisibleItemPosition, lastCompletelyVisibleItemPosition));
    }

    public void onHide() {
    }

    public void onShow() {
    }

    // Defines the process for actually loading more data based on the current page
    public void onLoadMore(int page, int totalItemsCount) {
    }

    public void onVisibleItemChanged(VisibleState visibleState) {
    }
}
