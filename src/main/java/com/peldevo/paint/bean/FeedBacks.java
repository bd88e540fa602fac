/*
 * Holds one page of feedback `Results` together with the `total_pages` and `total` counts. It is a
 * plain mutable holder: setters store values as given, and an unset list stays null.
 */
package com.peldevo.paint.bean;

import java.util.List;

public class FeedBacks {

    private int total_pages;

    private int total;

    private List<Results> results;

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setResults(List<Results> results) {
        this.results = results;
    }

    public List<Results> getResults() {
        return results;
    }

}
