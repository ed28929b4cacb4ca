package com.brimenia.certverification.models;

import g9.c_2;

import java.io.Serializable;

/**
 * Build number and download URL for this app version.
 */
public class ChinaVersionModel implements Serializable {

    @c_2("CertBuildNumber")
    private String certBuildNumber;
    @c_2("CertDownloadUrl")
    private String certDownloadUrl;

    public ChinaVersionModel(String certBuildNumber, String certDownloadUrl) {
        this.certBuildNumber = certBuildNumber;
        this.certDownloadUrl = certDownloadUrl;
    }

    public String getCertBuildNumber() {
        return certBuildNumber;
    }

    public String getCertDownloadUrl() {
        return certDownloadUrl;
    }
}
