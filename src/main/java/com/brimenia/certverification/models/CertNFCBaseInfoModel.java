package com.brimenia.certverification.models;

import g9.c_2;

import java.io.Serializable;

/**
 * Wraps the NFC result under the key the response nests it in.
 */
public class CertNFCBaseInfoModel implements Serializable {

    @c_2("certNFCInfoByTagIdAndTac")
    private CertNFCModel certNFCInfo;

    public CertNFCBaseInfoModel(CertNFCModel certNFCInfo) {
        this.certNFCInfo = certNFCInfo;
    }

    public CertNFCModel getCertNFCInfo() {
        return certNFCInfo;
    }
}
