/*
 * Sends the search screen's network requests and hands each result back to the attached view.
 * Every req method takes the current view from getView(), builds a call on the DefaultService
 * created once in the constructor, and passes it to SDHttpClient with an anonymous callback. Each
 * callback reports through the view it captured when the request started. A transport error, a
 * null result or any code other than 0 becomes null, or empty values, for that view method. No
 * request is sent when there is no view or no service, so in that case nothing is delivered back
 * either.
 */
package com.fendetor.sdbao.search.presenter;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.search.contract.SearchContract;
import com.fendetor.sdbao.search.entity.AssociationEntity;
import com.fendetor.sdbao.search.entity.SearchHotEntity;
import com.fendetor.sdbao.search.entity.SearchHotOrderEntity;
import com.fendetor.sdbao.search.entity.SearchResultEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-request state; each call builds its own callback holding its own view reference, so
 * overlapping calls do not share results.
 */
public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    //----------------------------- 变量区 属性区 --------------------------------

    //服务
    private DefaultService mDefaultService;

    //----------------------------- 公有方法 --------------------------------

    /**
     * 默认初始化变量
     */
    public SearchPresenter() {
        // Built once through SDHttpClient.createRetrofit and reused by every request below; if it
        // is null, each req method skips its request without calling the view.
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
    }

    @Override
    public void reqSearchHistory() {
        // Held in a final local so the anonymous callbacks can reach it; they report to this view,
        // not to whatever getView() returns later.
        final SearchContract.View view = getView();
        if (view != null && mDefaultService != null) {
            SDHttpClient.getInstance().sendRequest(mDefaultService.getSearchHistoryData(),
                    new SDHttpCallback<SDResult<List<String>>>() {
                        @Override
                        public void onSDHttpError(Throwable e) {
                            view.resSearchHistory(null);
                        }

                        @Override
                        public void onSDHttpSuccess(SDResult<List<String>> listSDResult) {
                            // Only code 0 counts as success; the data inside may still be null and
                            // is passed on unchanged.
                            if (listSDResult != null && listSDResult.getCode() == 0) {
                                view.resSearchHistory(listSDResult.getData());
                            } else {
                                view.resSearchHistory(null);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void reqHotSearch() {
        final SearchContract.View view = getView();
        if (view != null && mDefaultService != null) {
            // The argument 3 goes to getSearchHotData unchanged; as with history, an error or a
            // non-zero code gives resHotSearch a null list.
            SDHttpClient.getInstance().sendRequest(mDefaultService.getSearchHotData(3),
                    new SDHttpCallback<SDResult<List<SearchHotEntity>>>() {
                        @Override
                        public void onSDHttpError(Throwable throwable) {
                            view.resHotSearch(null);
                        }

                        @Override
                        public void onSDHttpSuccess(SDResult<List<SearchHotEntity>> sdResult) {
                            if (sdResult != null && sdResult.getCode() == 0) {
                                view.resHotSearch(sdResult.getData());
                            } else {
                                view.resHotSearch(null);
                            }
                        }
                    }
            );
        }
    }

    @Override
    public void reqAssociationList(String keyword) {
        final SearchContract.View view = getView();
        // Here the view is checked first and the parameters are built before the service check, so
        // a null service still reads the device id but sends nothing.
        if (view != null) {
            // Parameters are the typed keyword, this device's id from DeviceUtils and a fixed
            // queryId of "0"; a null keyword is stored as a null map value.
            HashMap<String, String> params = new HashMap<>();
            params.put("keyword", keyword);
            params.put("deviceCode", DeviceUtils.getDeviceId());
            params.put("queryId", "0");
            if (mDefaultService != null) {
                SDHttpClient.getInstance().sendRequest(mDefaultService.getSearchAssociation(params),
                        new SDHttpCallback<SDResult<AssociationEntity>>() {
                            @Override
                            public void onSDHttpError(Throwable throwable) {
                                view.resAssociationList(null);
                            }

                            @Override
                            public void onSDHttpSuccess(SDResult<AssociationEntity> sdResult) {
                                if (sdResult != null && sdResult.getCode() == 0) {
                                    view.resAssociationList(sdResult.getData());
                                } else {
                                    view.resAssociationList(null);
                                }
                            }
                        }
                );
            }
        }
    }

    @Override
    public void reqResultList(String keyword) {
        final SearchContract.View view = getView();
        if (view != null) {
            // Same keyword and device id as the association request, but with channelSource fixed
            // to "3" instead of queryId.
            HashMap<String, String> params = new HashMap<>();
            params.put("keyword", keyword);
            params.put("deviceCode", DeviceUtils.getDeviceId());
            params.put("channelSource", "3");
            if (mDefaultService != null) {
                SDHttpClient.getInstance().sendRequest(mDefaultService.getSearchResult(params),
                        new SDHttpCallback<SDResult<SearchResultEntity>>() {
                            @Override
                            public void onSDHttpError(Throwable throwable) {
                                // A transport error gives the view empty link and keyword strings
                                // and a null list, the same as a failed response.
                                view.resResultList("", "", null);
                            }

                            @Override
                            public void onSDHttpSuccess(SDResult<SearchResultEntity> result) {
                                // A null data object also counts as failure here, unlike the other
                                // requests, because the merging below reads from it.
                                if (result != null && result.getCode() == 0 && result.getData() != null) {
                                    // Flattens three sections into one list in a fixed order:
                                    // products, then video, then graphic, skipping any section
                                    // that is null or has null data. Example: 2 products, no video
                                    // and 3 graphic items give a 5-item list with the products at
                                    // positions 0 and 1. If every section is missing, the view
                                    // gets an empty list, not null.
                                    List<HomeInformationFlowEntity> list = new ArrayList<>();
                                    if (result.getData().getProducts() != null && result.getData().getProducts().getData() != null) {
                                        // Only product items are tagged with source type
                                        // "products"; video and graphic items keep the
                                        // sourceTypeCode they arrived with.
                                        for (int i = 0; i < result.getData().getProducts().getData().size(); i++) {
                                            result.getData().getProducts().getData().get(i).setSourceTypeCode("products");
                                        }
                                        list.addAll(result.getData().getProducts().getData());
                                    }
                                    if (result.getData().getVideo() != null && result.getData().getVideo().getData() != null) {
                                        list.addAll(result.getData().getVideo().getData());
                                    }
                                    if (result.getData().getGraphic() != null && result.getData().getGraphic().getData() != null) {
                                        list.addAll(result.getData().getGraphic().getData());
                                    }
                                    // The link and keyword both come from the response data, not
                                    // from the keyword that was sent.
                                    view.resResultList(result.getData().getCustomerServiceLink(),
                                            result.getData().getKeyword(), list);
                                } else {
                                    view.resResultList("", "", null);
                                }
                            }
                        }
                );
            }
        }
    }

    @Override
    public void reqDeleteHistory() {
        final SearchContract.View view = getView();
        if (view != null) {
            if (mDefaultService != null) {
                // Only the device id is sent, so the deletion is scoped to this device.
                HashMap<String, String> params = new HashMap<>();
                params.put("deviceCode", DeviceUtils.getDeviceId());
                SDHttpClient.getInstance().sendRequest(mDefaultService.getDeleteHistory(params),
                        new SDHttpCallback<SDResult<Integer>>() {
                            @Override
                            public void onSDHttpError(Throwable throwable) {
                                // resDeleteHistory takes no argument and is called on error, on a
                                // failure code and on success alike, so the view cannot tell these
                                // outcomes apart.
                                view.resDeleteHistory();
                            }

                            @Override
                            public void onSDHttpSuccess(SDResult<Integer> result) {
                                if (result != null && result.getCode() == 0) {
                                    view.resDeleteHistory();
                                } else {
                                    view.resDeleteHistory();
                                }
                            }
                        }
                );
            }
        }
    }

    @Override
    public void reqSearchHotOrder() {
        final SearchContract.View view = getView();
        if (view != null && mDefaultService != null) {
            // Same pattern as reqHotSearch with the same fixed argument 3, but the payload is one
            // SearchHotOrderEntity instead of a list.
            SDHttpClient.getInstance().sendRequest(mDefaultService.getHotOrderData(3),
                    new SDHttpCallback<SDResult<SearchHotOrderEntity>>() {
                        @Override
                        public void onSDHttpError(Throwable throwable) {
                            view.resSearchHotOrder(null);
                        }

                        @Override
                        public void onSDHttpSuccess(SDResult<SearchHotOrderEntity> sdResult) {
                            if (sdResult != null && sdResult.getCode() == 0) {
                                view.resSearchHotOrder(sdResult.getData());
                            } else {
                                view.resSearchHotOrder(null);
                            }
                        }
                    }
            );
        }
    }
}
