/*
 * Wraps a CertNFCModel under the JSON key certNFCInfoByTagIdAndTac, the outer layer of a
 * certificate lookup by tag id and tac.
 */
package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CertNFCBaseInfoModel implements Serializable {

    @SerializedName("certNFCInfoByTagIdAndTac")
    private CertNFCModel certNFCInfo;

    public CertNFCBaseInfoModel(CertNFCModel certNFCInfo) {
        this.certNFCInfo = certNFCInfo;
    }

    public CertNFCModel getCertNFCInfo() {
        return certNFCInfo;
    }
}
