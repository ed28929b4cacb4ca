/*
 * Aggregates every section of a certificate lookup: certificate info, price, population, images,
 * auction sales, set registry and a winner flag. It is built either from seven ready values or
 * from the generated query's detail data, in which case each section class converts its own part
 * of the query result.
 */
package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertDetails implements Serializable {

    @SerializedName("CertInfo")
    private CertInfo certInfo;
    @SerializedName("PriceInfo")
    private PriceInfoParent priceInfoParent;
    @SerializedName("PopulationInfo")
    private PopulationInfo popInfo;
    @SerializedName("ImagesInfo")
    private ImagesInfo imagesInfo;
    @SerializedName("AuctionPriceInfo")
    private AuctionPriceInfo auctionInfo;
    @SerializedName("SetRegistryInfo")
    private SetRegistryInfo setRegistryInfo;
    /**
     * Set only by the value constructor; the query constructor leaves it false.
     */
    @SerializedName("IsRCMRWinner")
    private boolean isWinner;

    public CertDetails(CertInfo certInfo, PriceInfoParent priceInfoParent, PopulationInfo popInfo, ImagesInfo imagesInfo, AuctionPriceInfo auctionInfo, SetRegistryInfo setRegistryInfo, boolean isWinner) {
        this.certInfo = certInfo;
        this.priceInfoParent = priceInfoParent;
        this.popInfo = popInfo;
        this.imagesInfo = imagesInfo;
        this.auctionInfo = auctionInfo;
        this.setRegistryInfo = setRegistryInfo;
        this.isWinner = isWinner;
    }

    /**
     * For null data every section stays null and isWinner stays false. For non-null data each
     * section is built even when its query part is null, so CertInfo and AuctionPriceInfo then
     * report hasValue false instead of being null.
     */
    public CertDetails(CertInfoByCertNoQuery.CoinCurrencyAllCertDetailData data) {
        if (data != null) {
            this.certInfo = new CertInfo(data.certInfo());
            this.auctionInfo = new AuctionPriceInfo(data.auctionPriceInfo());
            this.imagesInfo = new ImagesInfo(data.imageInfo());
            this.popInfo = new PopulationInfo(data.populationInfo());
            this.priceInfoParent = new PriceInfoParent(data.priceInfo());
            this.setRegistryInfo = new SetRegistryInfo(data.setRegistryInfo());
        }
    }

    public AuctionPriceInfo getAuctionInfo() {
        return auctionInfo;
    }

    public CertInfo getCertInfo() {
        return certInfo;
    }

    public ImagesInfo getImagesInfo() {
        return imagesInfo;
    }

    public PopulationInfo getPopInfo() {
        return popInfo;
    }

    public PriceInfoParent getPriceInfoParent() {
        return priceInfoParent;
    }

    public SetRegistryInfo getSetRegistryInfo() {
        return setRegistryInfo;
    }

    public boolean isWinner() {
        return isWinner;
    }
}
