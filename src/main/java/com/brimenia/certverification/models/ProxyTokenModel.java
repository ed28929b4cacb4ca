package com.brimenia.certverification.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A proxy token issued for the certificate lookup by NFC tag.
 */
public class ProxyTokenModel implements Serializable {

    /**
     * Serialized as "token" in lower case, unlike the capitalized keys of the other models.
     */
    @SerializedName("token")
    private String token;

    public ProxyTokenModel(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
