package com.brimenia.certverification.models;

import g9.c_2;

import java.io.Serializable;

/**
 * Top level of the certificate response, holding the "data" object.
 */
public class CertBaseModel implements Serializable {

    @c_2("data")
    private AllCertDataModel allCertData;

    public CertBaseModel(AllCertDataModel allCertData) {
        this.allCertData = allCertData;
    }

    public AllCertDataModel getAllCertData() {
        return allCertData;
    }
}
