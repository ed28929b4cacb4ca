/*
 * Holds recent auction sale records for a certificate, built either from the generated lorvifen
 * query result or directly from values. The query constructor turns each query item into an
 * AuctionPriceInfoChild, and hasValue records whether any records came back.
 */
package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AuctionPriceInfo implements Serializable {

    @SerializedName("HasValue")
    private boolean hasValue;
    @SerializedName("RecentRecords")
    private List<AuctionPriceInfoChild> auctionPriceInfoChild;

    /**
     * hasValue is true only for a non-null result whose items list is non-null and non-empty. For
     * null or empty input the child list stays null rather than empty, so callers must check
     * doesHaveValue or null first. Example: three items give a list of three children in the same
     * order.
     */
    public AuctionPriceInfo(CertInfoByCertNoQuery.AuctionPriceInfo data) {
        if (data != null && data.items() != null && !data.items().isEmpty()) {
            this.hasValue = true;
            this.auctionPriceInfoChild = new ArrayList<>();
            for (CertInfoByCertNoQuery.Item item : data.items()) {
                this.auctionPriceInfoChild.add(new AuctionPriceInfoChild(item));
            }
        } else {
            this.hasValue = false;
        }
    }

    /**
     * Stores the given list as passed, with no check that hasValue agrees with its contents.
     */
    public AuctionPriceInfo(boolean hasValue, List<AuctionPriceInfoChild> auctionPriceInfoChild) {
        this.hasValue = hasValue;
        this.auctionPriceInfoChild = auctionPriceInfoChild;
    }

    public boolean doesHaveValue() {
        return hasValue;
    }

    public List<AuctionPriceInfoChild> getAuctionPriceInfoChild() {
        return auctionPriceInfoChild;
    }
}
