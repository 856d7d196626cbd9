/*
 * Reads paging counters from a response's meta.pagination object, which uses underscore keys such
 * as per_page, unlike the dash keys read elsewhere. JSONObjectExt.toInt handles the conversion of
 * each value. If the response, its meta object or its pagination object is missing, parse sets
 * every counter to 1, so the result reads as a single page.
 */
package com.ixravel.solosdk.api.models;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Pagination {

    private int total;
    private int count;
    private int perPage;
    private int currentPage;
    private int totalPages;

    /**
     * Example:
     * {"meta":{"pagination":{"total":45,"count":20,"per_page":20,"current_page":1,"total_pages":3}}}
     * yields total 45, count 20, perPage 20, currentPage 1 and totalPages 3.
     */
    public static Pagination parse(JSONObject jsonObject){
        if (jsonObject != null) {
            JSONObject metaObj = jsonObject.optJSONObject("meta");
            if (metaObj != null) {
                JSONObject paginationObj = metaObj.optJSONObject("pagination");
                if (paginationObj != null) {
                    int total = JSONObjectExt.toInt(paginationObj,"total");
                    int count = JSONObjectExt.toInt(paginationObj,"count");
                    int perPage = JSONObjectExt.toInt(paginationObj,"per_page");
                    int currentPage = JSONObjectExt.toInt(paginationObj,"current_page");
                    int totalPages = JSONObjectExt.toInt(paginationObj,"total_pages");
                    return new Pagination(total,count,perPage,currentPage,totalPages);
                }
            }

        }
        // This one fallback covers a null argument and any missing level alike.
        return new Pagination(1,1,1,1,1);
    }

    public Pagination(int total, int count, int perPage, int currentPage, int totalPages) {
        this.total = total;
        this.count = count;
        this.perPage = perPage;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public String toString() {
        return  "Pagination" +
                " \n\ttotal = " + total +
                "\n\tcount = " + count +
                "\n\tperPage = " + perPage +
                "\n\tcurrentPage = " + currentPage +
                "\n\ttotalPages = " + totalPages ;
    }
}
