/*
 * Adapts Glide's SimpleTarget to two abstract callbacks. A subclass receives load failures through
 * loadFailed and loaded resources through resourceReady, with the same arguments Glide delivered
 * to onLoadFailed and onResourceReady.
 */
package com.zenvotia.business.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class SDGlideTarget<Y> extends SimpleTarget<Y> {

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        loadFailed(errorDrawable);
    }

    public abstract void loadFailed(@Nullable Drawable errorDrawable);

    @Override
    public void onResourceReady(@NonNull Y resource, @Nullable Transition<? super Y> transition) {
        resourceReady(resource, transition);
    }

    public abstract void resourceReady(@NonNull Y resource, @Nullable Transition<? super Y> transition);
}
