/*
 * Specializes Glide's request manager so that each builder it hands out is typed as the app's
 * GlideRequest and the options it stores are always GlideOptions. Each override calls the
 * superclass and casts the result. The casts hold because the superclass builds its typed builders
 * through as(), and as() is overridden here to construct GlideRequest. Option setters end in
 * setRequestOptions, which converts plain RequestOptions before storing them, so chained calls
 * keep the app's types.
 */
package com.brimenia.certverification.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Glide constructs this with the same arguments as RequestManager; the lifecycle ties its requests
 * to the owning screen, so they pause and clear along with it.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // Returns this same manager with its static type narrowed, so callers can keep chaining
        // GlideRequests methods.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // A GlideOptions is stored as given; any other RequestOptions is copied onto a fresh
        // GlideOptions through apply, so the stored options always have the app's subclass.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The superclass's asBitmap, asDrawable, asGif, load and download variants all reach this
        // method, which is why their casts below succeed.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    // Helper to ensure we always get a GlideRequest back, instead of a
    // RequestBuilder.
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }
    @Override
    public GlideRequest<File> download(Object model) {
        // Comes back as GlideRequest<File> because the superclass obtains download builders
        // through as(File.class).
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<Drawable> load(File model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(final Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(String model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Uri model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Integer model) {
        return (GlideRequest<Drawable>) super.load(model);
    }
}
