package com.brimenia.certverification.models;

import app.lorvifen.CertInfoByCertNoQuery;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Images of a certificate; the list is set only when hasValue is true.
 */
public class ImagesInfo implements Serializable {

    @SerializedName("HasValue")
    private boolean hasValue;
    @SerializedName("Images")
    private List<ImagesInfoChild> imagesInfoChild;

    /**
     * A null source, null images or an empty image list all leave hasValue false and the list
     * null, so callers must check doesHaveValue before reading the list.
     */
    public ImagesInfo(CertInfoByCertNoQuery.ImageInfo data) {
        if (data != null && data.images() != null && !data.images().isEmpty()) {
            this.hasValue = true;
            this.imagesInfoChild = new ArrayList<>();
            // Images keep the order the response gives them; each entry must be non-null.
            for (CertInfoByCertNoQuery.Image image : data.images()) {
                this.imagesInfoChild.add(new ImagesInfoChild(image));
            }
        } else {
            this.hasValue = false;
        }
    }

    public boolean doesHaveValue() {
        return hasValue;
    }

    /**
     * Returns the internal list itself, so a caller changing it changes this object.
     */
    public List<ImagesInfoChild> getImagesInfoChild() {
        return imagesInfoChild;
    }
}
