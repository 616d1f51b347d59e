/*
 * Common share flow for the platform presenters. share stores the bean and calls the subclass's
 * startShare. A subclass that needs the image as bytes calls loadShareImage, which delivers them
 * back through onImageBytesReady. The shareBean field is the shared state that every later step
 * reads.
 */
package com.zenvotia.business.share.presenter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.zenvotia.business.common.BusinessConstant;
import com.zenvotia.business.glide.SDGlideTarget;
import com.zenvotia.business.share.ShareActivity;
import com.zenvotia.business.share.contract.Function;
import com.zenvotia.business.share.contract.ISharePresenter;
import com.zenvotia.business.share.model.ShareBean;
import com.zenvotia.common.base.BaseApplication;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.GlideUtils;

/**
 * 分享P层业务
 */
public abstract class BaseSharePresenter extends BasePresenter<ShareActivity> implements ISharePresenter, Function {
    protected ShareBean shareBean;

    @Override
    public final void share(ShareBean shareBean) {
        this.shareBean = shareBean;
        startShare();
    }

    protected abstract void startShare();

    /**
     * 当分享图片资源可以使用的时候回调
     */
    protected abstract void onImageBytesReady(byte[] data);

    /**
     * 加载分享图片，转换成可供分享使用的格式
     */
    protected void loadShareImage() {
        try {
            // Loads through the application instance rather than the view, reading the URL from
            // the stored bean, so shareBean must already be set.
            Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(shareBean.getImgUrl())
                    .into(
                            new SDGlideTarget<Bitmap>() {
                                @Override
                                public void loadFailed(@Nullable Drawable errorDrawable) {
                                    // On failure a null bitmap is converted together with the
                                    // default image resource, so onImageBytesReady is still
                                    // called.
                                    onImageBytesReady(GlideUtils.bmpToByteArray(null, true, BusinessConstant.DEFAULT_IMG_RESOURCE));
                                }

                                @Override
                                public void resourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    onImageBytesReady(GlideUtils.bmpToByteArray(resource, true, BusinessConstant.DEFAULT_IMG_RESOURCE));
                                }
                            });
        } catch (Exception e) {
            // An exception thrown while starting the load is only printed; onImageBytesReady is
            // not called then, so the share stops there.
            e.printStackTrace();
        }
    }
}
