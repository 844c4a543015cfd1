/*
 * Tracks paging state for a list load: the current page, the page size, whether more pages remain,
 * whether a load is running, and a free tag. A caller calls reset before a fresh load, then passes
 * each page's item count to updateStatus. updateStatus clears hasmore on a short page and moves to
 * the next page only when items came back.
 */
package com.evratro.garlarel.common;

import java.io.Serializable;

public class PaginationParam implements Serializable {
    private int currentpage;//当前页
    private int pagesize;//页大小
    private boolean hasmore;
    private boolean isloading;
    private Object tag;//标记

    /**
     * The no-arg form leaves currentpage and pagesize at 0, so isFirstPage stays false until reset
     * or setCurrentpage runs.
     */
    public PaginationParam() {
    }

    public PaginationParam(Object tag) {
        this.setTag(tag);
    }

    public PaginationParam(int currentpage, int pagesize, boolean hasmore, boolean isloading,Object tag) {
        this.setCurrentpage(currentpage);
        this.setPagesize(pagesize);
        this.setHasmore(hasmore);
        this.setIsloading(isloading);
        this.setTag(tag);
    }

    public boolean isFirstPage() {
        return currentpage == 1;
    }

    /**
     * Starts the sequence again at page 1 and allows loading, so isFirstPage is true right after
     * this call.
     */
    public void reset() {
        this.currentpage = 1;
        setIsloading(false);
        setHasmore(true);
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public boolean isHasmore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }

    public boolean isIsloading() {
        return isloading;
    }

    public void setIsloading(boolean isloading) {
        this.isloading = isloading;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void inc() {
        this.currentpage++;
    }

    /**
     * Worked example with pagesize 20: size 20 keeps hasmore and moves page 1 to 2; size 7 clears
     * hasmore and still moves to 2; size 0 clears hasmore and leaves the page where it is.
     */
    public void updateStatus(int size) {
        if (size < this.pagesize) {
            this.setHasmore(false);
        }
        if (size > 0) {
            this.inc();
        }
    }
}
