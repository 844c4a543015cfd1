package com.evratro.garlarel.ui.home.common;

/**
 * 分页筛选器: the page last loaded (0 before the first page), the page size, the total item
 * count and, when the server gives it, the total page count.
 */
public class Sorter {

    private int currPage = 0;
    private int pageSize = 20;
    private int count;
    private int totalPage = -1;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getNextPage() {
        return currPage + 1;
    }

    // 当前页已加载
    public void markCurrPage() {
        currPage = getNextPage();
    }

    public void resetCurrPage() {
        currPage = 0;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * With a total page count set, more pages exist while the current page is below it; without
     * one, while fewer than count items have been loaded.
     */
    public boolean hasMore() {
        if (totalPage >= 0) {
            return currPage < totalPage;
        }
        return currPage * pageSize < count;
    }
}
