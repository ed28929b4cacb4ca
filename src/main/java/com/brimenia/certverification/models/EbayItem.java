/*
 * Holds one listed item: picture link, time left, item link, description, item id, a
 * top-rated-seller flag, and two prices held as EbayItemPrice objects. The fields are public and
 * also have getters; values are stored as passed, with time left kept as text.
 */
package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EbayItem implements Serializable {

    @SerializedName("PictureURL")
    public String pictureURL;
    @SerializedName("TimeLeft")
    public String timeLeft;
    @SerializedName("EBayURL")
    public String ebayURL;
    @SerializedName("Description")
    public String description;
    @SerializedName("ItemID")
    public String itemID;
    /**
     * A primitive boolean, so a missing TopRatedSeller key reads as false.
     */
    @SerializedName("TopRatedSeller")
    public boolean topRatedSeller;
    /**
     * Current bid and buy-it-now price are separate objects. Nothing here requires either one, so
     * a listing may carry one, both, or neither, with absent prices left null.
     */
    @SerializedName("CurrentBidPrice")
    public EbayItemPrice currentBidPrice;
    @SerializedName("BuyItNowPrice")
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
