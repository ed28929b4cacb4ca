/*
 * Holds a certificate build number and a download URL read from the JSON keys CertBuildNumber and
 * CertDownloadUrl. Both are Strings, so any comparison of build numbers is textual unless a caller
 * parses them.
 */
package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChinaVersionModel implements Serializable {

    @SerializedName("CertBuildNumber")
    private String certBuildNumber;
    @SerializedName("CertDownloadUrl")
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
