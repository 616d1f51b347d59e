/*
 * Carries an image to share as raw bytes, a local path or a URL, on top of BaseData. The fields
 * are protected so subclasses can reach them, setters return this for chaining, and nothing here
 * picks which of the three forms is used.
 */
package com.zenvotia.sdshare.data;

public class ImageData extends BaseData {
    protected byte[] imageData;
    protected String imagePath;
    protected String imageUrl;

    public byte[] getImageData() {
        return imageData;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageData setImageData(byte[] imageData) {
        this.imageData = imageData;
        return this;
    }

    public ImageData setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ImageData setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

}
