/*
 * Wraps one page of bonus entries read from JSON by Gson. The entries come from the key list and
 * the total number of pages from pageCount, so paging code can compare its current page with
 * pageCount.
 */
package com.quabevel.android.model.references;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BonusResponse {

    /**
     * When the response has no list key, Gson leaves this field null rather than an empty list.
     */
    @SerializedName("list")
    private List<BonusModel> bonusList;
    @SerializedName("pageCount")
    private int pageCount;

    public List<BonusModel> getBonusList() {
        return bonusList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setBonusList(List<BonusModel> bonusList) {
        this.bonusList = bonusList;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
