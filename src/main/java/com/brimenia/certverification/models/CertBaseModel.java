/*
 * Outermost wrapper of the certificate response, exposing the object under the JSON key data,
 * which in turn holds the CertDetails through AllCertDataModel.
 */
package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertBaseModel implements Serializable {

    @SerializedName("data")
    private AllCertDataModel allCertData;

    public CertBaseModel(AllCertDataModel allCertData) {
        this.allCertData = allCertData;
    }

    public AllCertDataModel getAllCertData() {
        return allCertData;
    }
}
