package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import g9.c_2;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One auction sale record for a certificate.
 */
public class AuctionPriceInfoChild implements Serializable {

    @c_2("AuctioneerName")
    private String auctioneerName;
    @c_2("AuctionName")
    private String auctionName;
    @c_2("OriginalAuctionURL")
    private String originalAuctionUrl;
    @c_2("Price")
    private double price;
    @c_2("SaleDate")
    private String saleDate;

    /**
     * The price is cast to BigDecimal and the sale date to String, so a query item holding other
     * types throws ClassCastException; a null price throws NullPointerException on doubleValue.
     */
    public AuctionPriceInfoChild(CertInfoByCertNoQuery.Item item) {
        this.auctioneerName = item.getAuctioneerName();
        this.auctionName = item.getAuctionName();
        this.originalAuctionUrl = item.getOriginalAuctionURL();
        this.price = ((BigDecimal) item.getPrice()).doubleValue();
        this.saleDate = (String) item.getSaleDate();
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
