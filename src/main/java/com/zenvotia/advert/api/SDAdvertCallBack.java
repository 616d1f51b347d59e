/*
 * Results of an ad request, each reported with its position id.
 */
package com.zenvotia.advert.api;

import com.zenvotia.advert.entity.SDAdEntity;

public interface SDAdvertCallBack {

    void onSuccess(SDAdEntity sdAdEntity,String adPositionId);

    void onFail(String adPositionId);

}
