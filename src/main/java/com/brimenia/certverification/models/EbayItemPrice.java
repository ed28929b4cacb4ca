package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One price of an ad listing: its label (e.g. "Current Bid:") and its amount as shown.
 */
public class EbayItemPrice implements Serializable {

    /**
     * The serialized names are the JSON keys; renaming them stops existing JSON from mapping onto
     * these fields.
     */
    @SerializedName("Title")
    public String title;
    @SerializedName("Price")
    public String price;

    public EbayItemPrice(String title, String price) {
        this.title = title;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
