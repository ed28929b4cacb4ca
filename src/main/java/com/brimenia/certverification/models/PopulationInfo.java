package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Population counts for the certificate's grade and for the grades above it, for its spec and in
 * total for the base spec.
 */
public class PopulationInfo implements Serializable {

    @SerializedName("HasValue")
    private boolean hasValue;
    @SerializedName("Population")
    private int population;
    @SerializedName("PopHigher")
    private int popHigher;
    @SerializedName("TotalPop")
    private int totalPop;
    @SerializedName("TotalPopHigher")
    private int totalPopHigher;

    /**
     * A null source sets only hasValue false; a missing count reads as 0.
     */
    public PopulationInfo(CertInfoByCertNoQuery.PopulationInfo data) {
        if (data != null) {
            this.hasValue = true;
            // Each count is unboxed only after its null check, since a null would throw; a real 0
            // cannot be told apart from a missing count.
            this.population = data.population() == null ? 0 : data.population();
            this.popHigher = data.popHigher() == null ? 0 : data.popHigher();
            this.totalPop = data.totalPopulation() == null ? 0 : data.totalPopulation();
            this.totalPopHigher = data.totalPopHigher() == null ? 0 : data.totalPopHigher();
        } else {
            // The counts then keep their default 0, so read them only after doesHaveValue.
            this.hasValue = false;
        }
    }

    public boolean doesHaveValue() {
        return hasValue;
    }

    public int getPopHigher() {
        return popHigher;
    }

    public int getPopulation() {
        return population;
    }

    public int getTotalPop() {
        return totalPop;
    }

    public int getTotalPopHigher() {
        return totalPopHigher;
    }
}
