/*
 * Glide request options narrowed to their own type.
 */
package com.brimenia.certverification.helpers;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that {@link GlideRequests} keeps.
 */
public class GlideOptions extends RequestOptions {
    /**
     * Casts the result of apply so that chained calls keep the GlideOptions type.
     */
    @Override
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }
}
