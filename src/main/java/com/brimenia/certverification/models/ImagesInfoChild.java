package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One certificate image: its thumbnail, its full-size popup and its category.
 */
public class ImagesInfoChild implements Serializable {

    @SerializedName("ThumbnailUrl")
    private String thumbnailUrl;
    @SerializedName("PopupUrl")
    private String popupUrl;
    @SerializedName("CatID")
    private int catID;

    /**
     * A missing popup URL becomes "", which callers treat as no popup; a missing category becomes
     * 0.
     */
    public ImagesInfoChild(CertInfoByCertNoQuery.Image image) {
        // image must be non-null; the thumbnail URL is kept as given and may stay null, unlike the
        // popup URL.
        this.thumbnailUrl = image.thumbnailUrl();
        this.popupUrl = image.popupUrl() == null ? "" : image.popupUrl();
        // Unboxing is guarded, since a null Integer would throw here.
        this.catID = image.categoryID() == null ? 0 : image.categoryID();
    }

    public int getCatID() {
        return catID;
    }

    public String getPopupUrl() {
        return popupUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
