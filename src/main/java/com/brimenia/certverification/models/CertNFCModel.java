package com.brimenia.certverification.models;

import g9.c_2;

import java.io.Serializable;

/**
 * Outcome of an NFC tag check: the certificate number together with two flags about the TAC check.
 */
public class CertNFCModel implements Serializable {

    @c_2("certNo")
    private String certNo;
    @c_2("isTacSiteAvailable")
    private boolean isTacSiteAvailable;
    @c_2("isTacValid")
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
