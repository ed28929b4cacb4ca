package com.brimenia.certverification.models;

import g9.c_2;

import java.io.Serializable;

/**
 * Wraps the certificate details under the key the response nests them in.
 */
public class AllCertDataModel implements Serializable {

    @c_2("coinCurrencyAllCertDetailData")
    private CertDetails certDetails;

    public AllCertDataModel(CertDetails certDetails) {
        this.certDetails = certDetails;
    }

    public CertDetails getCertDetails() {
        return certDetails;
    }
}
