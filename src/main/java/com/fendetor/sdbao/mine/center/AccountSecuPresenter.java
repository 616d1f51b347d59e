/*
 * Sends the account screen's two requests and hands their results to the attached view. bindStatus
 * posts an appId and "userThirdType" to AccountService.bindStatus and, on code 0, passes the
 * mobile number and both bind flags to fillBindStat. reqApolloValue posts a key to
 * DefaultService.getApolloData, parses the returned string as JSON into an ApolloDataEntity, and
 * reports a success flag to resApolloValue. Both methods return without a request when no view is
 * attached, use the view captured at call time inside their callbacks, and send nothing when
 * createRetrofit yields null.
 */
package com.fendetor.sdbao.mine.center;

import com.zenvotia.account.api.AccountService;
import com.zenvotia.account.entity.BindStatEntity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.web.bean.ApolloDataEntity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountSecuPresenter extends BasePresenter<AccountSecuContract.View>
        implements AccountSecuContract.Presenter {
    @Override
    public void bindStatus() {
        // Captured once, so the callback reports to this same view instance.
        final AccountSecuContract.View view = getView();
        if (null == view) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_WECHAT_APP_ID");
        map.put("userThirdType", "WX_SDB_APP");
        AccountService service = SDHttpClient.getInstance().createRetrofit(AccountService.class);
        if (null != service) {
            SDHttpClient.getInstance().sendRequest(service.bindStatus(map),
                    new SDHttpCallback<ResEntity<BindStatEntity>>() {
                        @Override
                        public void onSDHttpSuccess(ResEntity<BindStatEntity> result) {
                            // The view is updated only when the result is present, its code is 0
                            // and its data is non-null; any other reply, and any HTTP error,
                            // leaves the view unchanged.
                            if (result != null && result.code == 0 && result.data != null) {
                                BindStatEntity bindStatEntity = result.data;
                                view.fillBindStat(bindStatEntity.getMobile(),
                                        bindStatEntity.isIsBindMobile(), bindStatEntity.getIsBindWeixin());
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable e) {
                        }
                    });
        }
    }

    @Override
    public void reqApolloValue(String key) {
        final AccountSecuContract.View view = getView();
        if (null == view)
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (null != service) {
            SDHttpClient.getInstance().sendRequest(service.getApolloData(map),
                    new SDHttpCallback<SDResult<String>>() {
                        @Override
                        public void onSDHttpSuccess(SDResult<String> result) {
                            try {
                                ApolloDataEntity apolloDataEntity = new ApolloDataEntity();
                                // The data must be a JSON object holding a string "effect" and an
                                // array "checkList". If either is missing or the text isn't JSON,
                                // the JSONException below reports (false, null).
                                JSONObject jsonObject = new JSONObject(result.getData());
                                String effect = jsonObject.getString("effect");
                                JSONArray checkListArr = jsonObject.getJSONArray("checkList");
                                // An empty array skips setCheckList, so the entity keeps its own
                                // default list. For example, {"effect":"x","checkList":["a","b"]}
                                // gives effect "x" and checkList [a, b], while "checkList":[]
                                // gives effect "x" and no list set.
                                if (checkListArr.length() != 0) {
                                    ArrayList<String> checkList = new ArrayList<>();
                                    for (int i = 0; i < checkListArr.length(); i++) {
                                        String value = (String) checkListArr.get(i);
                                        checkList.add(value);
                                    }
                                    apolloDataEntity.setCheckList(checkList);
                                }
                                apolloDataEntity.setEffect(effect);
                                view.resApolloValue(true, apolloDataEntity);
                            } catch (JSONException e) {
                                view.resApolloValue(false, null);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSDHttpError(Throwable e) {
                            // A transport failure is reported the same way as a parse failure,
                            // with success false and no entity.
                            view.resApolloValue(false, null);
                        }
                    });
        }
    }
}
