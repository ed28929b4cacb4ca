/*
 * Holds one price guide amount read from a query result.
 */
package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The price guide value for the certificate's grade.
 */
public class PriceInfoChild implements Serializable {

    @SerializedName("CurrentGradeValue")
    private double currentGradeValue;

    public PriceInfoChild(CertInfoByCertNoQuery.PriceInfo data) {
        // data must be non-null; PriceInfoParent builds this only when currentPrice is set, so the
        // fallback to 0 is not used on that path.
        this.currentGradeValue = data.currentPrice() == null ? 0 : data.currentPrice();
    }

    public double getCurrentGradeValue() {
        return currentGradeValue;
    }
}
