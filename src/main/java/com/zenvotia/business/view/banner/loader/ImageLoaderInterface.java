package com.zenvotia.business.view.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Loads banner images: the banner asks the loader for one image view per page and then has it
 * show the page's path (a url, resource or file) in that view.
 *
 * @param <T> the view type the loader creates and fills
 */
public interface ImageLoaderInterface<T extends View> {

    /**
     * Creates the empty view of one banner page.
     */
    T createImageView(Context context);

    /**
     * Shows path in view; position is the page's index in the banner's data.
     */
    void displayImage(Context context, int position, Object path, T view);
}
