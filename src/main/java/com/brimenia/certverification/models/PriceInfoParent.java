package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Price guide value for a certificate; the child is set only when hasValue is true.
 */
public class PriceInfoParent implements Serializable {

    @SerializedName("HasValue")
    private boolean hasValue;
    @SerializedName("PriceInfo")
    private PriceInfoChild priceInfoChild;

    /**
     * A null source or a source without a current price leaves hasValue false and the child null.
     */
    public PriceInfoParent(CertInfoByCertNoQuery.PriceInfo data) {
        // Checking the price here means a child made by this constructor always carries a real
        // price, never the 0 default.
        if (data != null && data.currentPrice() != null) {
            this.hasValue = true;
            this.priceInfoChild = new PriceInfoChild(data);
        } else {
            this.hasValue = false;
        }
    }

    public boolean doesHaveValue() {
        return hasValue;
    }

    public PriceInfoChild getPriceInfoChild() {
        return priceInfoChild;
    }
}
