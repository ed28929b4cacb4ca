package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The set registry set a certificate belongs to, and whether that set may be shown.
 */
public class SetRegistryInfo implements Serializable {

    @SerializedName("HasValue")
    private boolean hasValue;
    @SerializedName("InPrivateInventory")
    private boolean isInPrivateInventory;
    @SerializedName("SetDetailsVisible")
    private boolean areSetDetailVisible;
    @SerializedName("SetName")
    private String setName;
    @SerializedName("SetID")
    private int setID;

    /**
     * A null source sets only hasValue false; missing flags read as false and a missing set id as
     * 0.
     */
    public SetRegistryInfo(CertInfoByCertNoQuery.SetRegistryInfo data) {
        if (data != null) {
            this.hasValue = true;
            // Null flags become false, so a missing visibility flag reads the same as not visible.
            this.isInPrivateInventory = data.inPrivateInventory() == null ? false : data.inPrivateInventory();
            this.areSetDetailVisible = data.setDetailsVisible() == null ? false : data.setDetailsVisible();
            // The set name is kept as given and may be null even when hasValue is true.
            this.setName = data.setName();
            this.setID = data.setID() == null ? 0 : data.setID();
        } else {
            // The flags then read false, the id 0 and the name null, so check doesHaveValue first.
            this.hasValue = false;
        }
    }

    public boolean areSetDetailVisible() {
        return areSetDetailVisible;
    }

    public boolean doesHaveValue() {
        return hasValue;
    }

    public int getSetID() {
        return setID;
    }

    public String getSetName() {
        return setName;
    }

    public boolean isInPrivateInventory() {
        return isInPrivateInventory;
    }
}
