/*
 * Holds the result of a tag-based certificate check: the certificate number plus the flags
 * isTacSiteAvailable and isTacValid. All three are set once in the constructor and read through
 * getters, and their JSON keys are the field names in lower camel case.
 */
package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertNFCModel implements Serializable {

    @SerializedName("certNo")
    private String certNo;
    @SerializedName("isTacSiteAvailable")
    private boolean isTacSiteAvailable;
    @SerializedName("isTacValid")
    private boolean isTacValid;

    public CertNFCModel(String certNo, boolean isTacSiteAvailable, boolean isTacValid) {
        this.certNo = certNo;
        this.isTacSiteAvailable = isTacSiteAvailable;
        this.isTacValid = isTacValid;
    }

    public String getCertNo() {
        return certNo;
    }

    public boolean isTacSiteAvailable() {
        return isTacSiteAvailable;
    }

    public boolean isTacValid() {
        return isTacValid;
    }
}
