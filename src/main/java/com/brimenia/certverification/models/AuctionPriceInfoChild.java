/*
 * Holds one auction sale record: auctioneer, auction name, source link, price and sale date, with
 * JSON keys set through Gson's SerializedName. One constructor reads a generated query item; the
 * other takes plain values.
 */
package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class AuctionPriceInfoChild implements Serializable {

    @SerializedName("AuctioneerName")
    private String auctioneerName;
    @SerializedName("AuctionName")
    private String auctionName;
    @SerializedName("OriginalAuctionURL")
    private String originalAuctionUrl;
    /**
     * Kept as a double, so the exact decimal value from the query is not preserved.
     */
    @SerializedName("Price")
    private double price;
    @SerializedName("SaleDate")
    private String saleDate;

    /**
     * Expects item.price() to hold a non-null BigDecimal and item.saleDate() to hold a String. Any
     * other runtime type fails the cast, and a null price fails on doubleValue. Example:
     * BigDecimal 1250.75 is stored as the double 1250.75, but values with more digits than a
     * double carries are rounded.
     */
    public AuctionPriceInfoChild(CertInfoByCertNoQuery.Item item) {
        this.auctioneerName = item.auctioneerName();
        this.auctionName = item.auctionName();
        this.originalAuctionUrl = item.originalAuctionURL();
        this.price = ((BigDecimal) item.price()).doubleValue();
        this.saleDate = (String) item.saleDate();
    }

    public AuctionPriceInfoChild(String auctioneerName, String auctionName, String originalAuctionUrl, double price, String saleDate) {
        this.auctioneerName = auctioneerName;
        this.auctionName = auctionName;
        this.originalAuctionUrl = originalAuctionUrl;
        this.price = price;
        this.saleDate = saleDate;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public String getAuctioneerName() {
        return auctioneerName;
    }

    public String getOriginalAuctionUrl() {
        return originalAuctionUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getSaleDate() {
        return saleDate;
    }
}
