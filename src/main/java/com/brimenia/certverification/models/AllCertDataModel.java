/*
 * Wraps one CertDetails under the JSON key coinCurrencyAllCertDetailData, the middle layer between
 * CertBaseModel's data key and the certificate details.
 */
package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllCertDataModel implements Serializable {

    @SerializedName("coinCurrencyAllCertDetailData")
    private CertDetails certDetails;

    public AllCertDataModel(CertDetails certDetails) {
        this.certDetails = certDetails;
    }

    public CertDetails getCertDetails() {
        return certDetails;
    }
}
