/*
 * Holds one listing search result: exact and similar item lists, a more-results link for each
 * list, an impression pixel value and a time-left title. SerializedName maps the capitalised JSON
 * keys onto the fields. The getters return the same references that are stored, so callers can
 * change the lists through either path.
 */
package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EbayAdsResult implements Serializable {

    /**
     * The fields are public as well as exposed by getters, so outside assignments bypass the
     * constructor; nothing here rejects a null list.
     */
    @SerializedName("ExactSearchResultItems")
    public List<EbayItem> exactSearchResultItems;
    @SerializedName("SimilarSearchResultItems")
    public List<EbayItem> similarSearchResultItems;
    @SerializedName("ExactMoreOnEBayLinkURL")
    public String exactMoreOnEBayLinkURL;
    @SerializedName("SimilarMoreOnEBayLinkURL")
    public String similarMoreOnEBayLinkURL;
    @SerializedName("ImpressionPix")
    public String impressionPix;
    @SerializedName("TimeLeftTitle")
    public String timeLeftTitle;

    /**
     * Stores every argument as given, lists included, without copying.
     */
    public EbayAdsResult(List<EbayItem> exactSearchResultItems, List<EbayItem> similarSearchResultItems, String exactMoreOnEBayLinkURL, String similarMoreOnEBayLinkURL, String impressionPix, String timeLeftTitle) {
        this.exactSearchResultItems = exactSearchResultItems;
        this.similarSearchResultItems = similarSearchResultItems;
        this.exactMoreOnEBayLinkURL = exactMoreOnEBayLinkURL;
        this.similarMoreOnEBayLinkURL = similarMoreOnEBayLinkURL;
        this.impressionPix = impressionPix;
        this.timeLeftTitle = timeLeftTitle;
    }

    public String getExactMoreOnEBayLinkURL() {
        return exactMoreOnEBayLinkURL;
    }

    public List<EbayItem> getExactSearchResultItems() {
        return exactSearchResultItems;
    }

    public String getImpressionPix() {
        return impressionPix;
    }

    public String getSimilarMoreOnEBayLinkURL() {
        return similarMoreOnEBayLinkURL;
    }

    public List<EbayItem> getSimilarSearchResultItems() {
        return similarSearchResultItems;
    }

    public String getTimeLeftTitle() {
        return timeLeftTitle;
    }
}
