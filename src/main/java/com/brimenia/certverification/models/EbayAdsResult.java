package com.brimenia.certverification.models;

import g9.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Ad listings for a certificate, split into exact and similar matches, each set with its own link
 * to more results. The fields are public and also have getters, so they can be changed from
 * outside without going through this class.
 */
public class EbayAdsResult implements Serializable {

    @c_2("ExactSearchResultItems")
    public List<EbayItem> exactSearchResultItems;
    @c_2("SimilarSearchResultItems")
    public List<EbayItem> similarSearchResultItems;
    @c_2("ExactMoreOnEBayLinkURL")
    public String exactMoreOnEBayLinkURL;
    @c_2("SimilarMoreOnEBayLinkURL")
    public String similarMoreOnEBayLinkURL;
    @c_2("ImpressionPix")
    public String impressionPix;
    @c_2("TimeLeftTitle")
    public String timeLeftTitle;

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
