package com.brimenia.certverification.models;

import g9.c_2;

import java.io.Serializable;

/**
 * One ad listing with its picture, links and description, plus optional current bid and buy-it-now
 * prices. The fields are public, so any holder can change them directly.
 */
public class EbayItem implements Serializable {

    @c_2("PictureURL")
    public String pictureURL;
    @c_2("TimeLeft")
    public String timeLeft;
    @c_2("EBayURL")
    public String ebayURL;
    @c_2("Description")
    public String description;
    @c_2("ItemID")
    public String itemID;
    @c_2("TopRatedSeller")
    public boolean topRatedSeller;
    @c_2("CurrentBidPrice")
    public EbayItemPrice currentBidPrice;
    @c_2("BuyItNowPrice")
    public EbayItemPrice buyItNowPrice;

    public EbayItem(String pictureURL, String timeLeft, String ebayURL, String description, String itemID, boolean topRatedSeller, EbayItemPrice currentBidPrice, EbayItemPrice buyItNowPrice) {
        this.pictureURL = pictureURL;
        this.timeLeft = timeLeft;
        this.ebayURL = ebayURL;
        this.description = description;
        this.itemID = itemID;
        this.topRatedSeller = topRatedSeller;
        this.currentBidPrice = currentBidPrice;
        this.buyItNowPrice = buyItNowPrice;
    }

    public EbayItemPrice getBuyItNowPrice() {
        return buyItNowPrice;
    }

    public EbayItemPrice getCurrentBidPrice() {
        return currentBidPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getEbayURL() {
        return ebayURL;
    }

    public String getItemID() {
        return itemID;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public boolean isTopRatedSeller() {
        return topRatedSeller;
    }
}
