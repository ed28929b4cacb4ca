package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import g9.c_2;

import java.io.Serializable;

/**
 * All parts of one certificate lookup, each mapped from the query result.
 */
public class CertDetails implements Serializable {

    @c_2("CertInfo")
    private CertInfo certInfo;
    @c_2("PriceInfo")
    private PriceInfoParent priceInfoParent;
    @c_2("PopulationInfo")
    private PopulationInfo popInfo;
    @c_2("ImagesInfo")
    private ImagesInfo imagesInfo;
    @c_2("AuctionPriceInfo")
    private AuctionPriceInfo auctionInfo;
    @c_2("SetRegistryInfo")
    private SetRegistryInfo setRegistryInfo;
    @c_2("IsRCMRWinner")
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
     * A null source leaves every part null, so getters return null rather than empty parts.
     * isWinner is never set here and stays false.
     */
    public CertDetails(CertInfoByCertNoQuery.CoinCurrencyAllCertDetailData data) {
        if (data != null) {
            this.certInfo = new CertInfo(data.getCertInfo());
            this.auctionInfo = new AuctionPriceInfo(data.getAuctionPriceInfo());
            this.imagesInfo = new ImagesInfo(data.getImageInfo());
            this.popInfo = new PopulationInfo(data.getPopulationInfo());
            this.priceInfoParent = new PriceInfoParent(data.getPriceInfo());
            this.setRegistryInfo = new SetRegistryInfo(data.getSetRegistryInfo());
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
