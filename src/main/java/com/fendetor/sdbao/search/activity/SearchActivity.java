/*
 * Drives the search screen: typing in the field fetches suggestion words, submitting asks the
 * presenter for results, and while the field is empty a module view shows hot searches, history
 * and hot products. Input arrives from the text watcher, the keyboard search action, the search
 * button, suggestion clicks and history events on the event bus, and all of it reaches search(),
 * which sends the trimmed, length-capped keyword to SearchPresenter. The res* callbacks then
 * decide which list or message is visible. The static pageState (0 before results, 1 after),
 * hintText, recordHintText and isClickAssociation are shared by all these paths.
 * isClickAssociation must be set before a programmatic setText so that the watcher skips one
 * suggestion request.
 */
package com.fendetor.sdbao.search.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.login.contract.AccountUserInfoContract;
import com.fendetor.sdbao.login.entity.AccountUserInfoEntity;
import com.fendetor.sdbao.login.presenter.AccountUserInfoPresenter;
import com.fendetor.sdbao.search.adapter.SearchAssociationAdapter;
import com.fendetor.sdbao.search.adapter.SearchResultAdapter;
import com.fendetor.sdbao.search.contract.SearchContract;
import com.fendetor.sdbao.search.entity.AssociationEntity;
import com.fendetor.sdbao.search.entity.SearchEvent;
import com.fendetor.sdbao.search.entity.SearchHotEntity;
import com.fendetor.sdbao.search.entity.SearchHotOrderEntity;
import com.fendetor.sdbao.search.presenter.SearchPresenter;
import com.fendetor.sdbao.search.view.SearchModuleListView;
import com.fendetor.sdbao.utils.DeviceUtils;
import com.fendetor.sdbao.utils.JumpUtils;
import com.fendetor.sdbao.utils.LoginUtil;
import com.zenvotia.common.utils.SdToast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称: 搜索页
 *
 */
@BuriedPointPageParams(pageId = "app1641365688623")
@Route(path = "/search/page/feed")
public class SearchActivity
        extends SdBaoBaseActivity
        implements SearchContract.View,
        AccountUserInfoContract.View,
        SearchAssociationAdapter.ItemClickListener,
        SearchResultAdapter.ItemClickListener {

    /**
     * 当前搜索页面的状态 0：初始化页面（搜索有联想词功能，都属于PageState 0）；1：搜索结果页（搜索结果可以为空）
     */
    public static int pageState = 0;

    @BindView(R.id.search_edit)
    EditText mSearchEdit;//搜索框

    @BindView(R.id.search_delete)
    ImageView mSearchDelete;//删除编辑搜索内容

    @BindView(R.id.search_result_list)
    RecyclerView mResultListView;//搜索结果（垂直）

    @BindView(R.id.search_association_list)
    RecyclerView mAssociationListView;//搜索联想（垂直）

    @BindView(R.id.search_module_list)
    SearchModuleListView mSearchModuleListView;//搜索模块

    @BindView(R.id.search_no_result_text)
    TextView mSearchNoText;//无结果时的提示文案

    @BindView(R.id.search_kefu_layout)
    LinearLayout mSearchServiceLayout;//在线客服


    private SearchResultAdapter mResultAdapter;//搜索结果列表适配器
    private SearchAssociationAdapter mAssociationAdapter;//搜索联想词适配器

    private SearchPresenter mSearchPresenter;//搜索Presenter
    /**
     * Keyword searched when the field is empty on submit. It starts as the first hot-search
     * keyword, a history click replaces it, and clearing the field restores it from
     * recordHintText.
     */
    private String hintText;

    /**
     * Keeps the first hot-search keyword, so hintText can be reset after a history click has
     * overwritten it.
     */
    private String recordHintText;

    /**
     * 如果是下拉列表里点击赋值给搜索框时，假如传递搜索框会有个焦点的问题，导致搜索框右边的小按钮一直显示，联想词还会接着走
     */
    private boolean isClickAssociation;

    /**
     * These three stay null until accountUserInfoSuccess runs, then hold the account's value or an
     * empty string; they are only attached to tracking parameters.
     */
    private String cryptoIdCard; //要用户的身份证
    private String cryptoMobile; //要用户的手机号
    private String realName; //要用户的姓名

    private AccountUserInfoPresenter mAccountUserInfoPresenter;

    /**
     * Creates both presenters and hands them to the base class; initView and the callbacks use the
     * references stored here.
     */
    @Override
    public BasePresenter[] addCommonPresenter() {
        this.mSearchPresenter = new SearchPresenter();
        this.mAccountUserInfoPresenter = new AccountUserInfoPresenter();
        return new BasePresenter[]{mSearchPresenter, mAccountUserInfoPresenter};
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null because this screen's presenters are supplied through addCommonPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Registered before any request is sent; onDestroy unregisters, so onEvent receives
        // history clicks only while the activity is alive.
        EventBus.getDefault().register(this);

        initEditText();

        //搜索结果列表
        mResultListView.setLayoutManager(new LinearLayoutManager(this));
        mResultAdapter = new SearchResultAdapter(this, this);
        mResultListView.setAdapter(mResultAdapter);

        //搜索联想词列表
        mAssociationListView.setLayoutManager(new LinearLayoutManager(this));
        mAssociationAdapter = new SearchAssociationAdapter(this, this);
        mAssociationListView.setAdapter(mAssociationAdapter);

        mSearchModuleListView.init(getContext());

        // Hot searches are fetched for every user and history only for a logged-in user;
        // resHotSearch turns the first hot keyword into the hint.
        mSearchPresenter.reqHotSearch();

        if (TokenManager.getInstance().isLogin()) {
            mSearchPresenter.reqSearchHistory();
        }
        mSearchPresenter.reqSearchHotOrder();

        // The account details fetched here are used only to fill the tracking parameters of later
        // clicks.
        mAccountUserInfoPresenter.getAccountUserInfo();
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();
    }


    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * 获取当前搜索页的PageState
     */
    private String getPageStateStr() {
        // Maps pageState to the label sent as page_position; any value other than 0 or 1 gives an
        // empty string.
        String pageStateStr = "";
        if (pageState == 0) {
            pageStateStr = "搜索页";
        } else if (pageState == 1) {
            pageStateStr = "搜索结果页";
        }
        return pageStateStr;
    }


    /**
     * 初始化EditText
     */
    private void initEditText() {
        mSearchEdit.setFocusable(true);
        mSearchEdit.setFocusableInTouchMode(true);
        mSearchEdit.requestFocus(); //请求焦点
        DeviceUtils.showSoftInput(mSearchEdit, this);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, shows the delete button and hides the
                // modules; searchAssociation itself ignores text that is blank after trimming.
                if (null != s && s.length() > 0) {
                    mSearchDelete.setVisibility(View.VISIBLE);
                    searchAssociation();
                    mSearchModuleListView.setVisibility(View.GONE);
                    mSearchServiceLayout.setVisibility(View.GONE);
                } else {
                    // Empty text puts the screen back in its initial layout with no results, no
                    // suggestions and the modules visible.
                    mSearchNoText.setVisibility(View.GONE);
                    mSearchDelete.setVisibility(View.GONE);
                    mSearchServiceLayout.setVisibility(View.VISIBLE);
                    hideResultView();
                    mAssociationListView.setVisibility(View.GONE);
                    mSearchModuleListView.setVisibility(View.VISIBLE);
                    //清除了输入框之后，恢复历史记录的Hint和异步请求搜索历史记录
                    hintText = recordHintText;
                    pageState = 0;
                    // History is shown again and re-requested on every clear, but only when logged
                    // in.
                    if (TokenManager.getInstance().isLogin()) {
                        if (mSearchModuleListView.getHistoryView() != null) {
                            mSearchModuleListView.getHistoryView().setVisibility(View.VISIBLE);
                        }
                        mSearchPresenter.reqSearchHistory();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed (returns true); other actions return
                // false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("text", getSearchKey());
                    params.addParam("crypto_idcard", cryptoIdCard);
                    params.addParam("crypto_mobile", cryptoMobile);
                    params.addParam("user_name", realName);
                    SDTrackData.buryPointClick("131381", params);
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 联想词搜索
     */
    private void searchAssociation() {

        // The flag is consumed once: a programmatic setText that set it makes exactly one
        // suggestion request be skipped, and then it resets.
        if (isClickAssociation) {
            isClickAssociation = false;
            return;
        }

        if (null != mSearchEdit && !TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
            String key = mSearchEdit.getText().toString().trim();
            // Old results are hidden as soon as the user types, before the suggestions arrive.
            hideResultView();
            if (null != mSearchPresenter) {
                mSearchPresenter.reqAssociationList(key);
            }
        }
    }

    @OnClick({R.id.search_back,
            R.id.search_delete,
            R.id.search_btn,
            R.id.search_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back: //回退
                onBackPressed();
                break;
            case R.id.search_btn: //搜索
                //首先判断editText是否为空，如果editText为空，则用默认的editText
                if (mSearchEdit != null && TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
                    // The flag is set only for a non-empty hint. setText with an empty hint goes
                    // through the watcher's empty branch, which never calls searchAssociation, so
                    // the flag would otherwise stay set and swallow the next keystroke's request.
                    isClickAssociation = !TextUtils.isEmpty(hintText);
                    mSearchEdit.setText(hintText);
                }
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                params.addParam("text", getSearchKey());
                params.addParam("crypto_idcard", cryptoIdCard);
                params.addParam("crypto_mobile", cryptoMobile);
                params.addParam("user_name", realName);
                SDTrackData.buryPointClick("131381", params);
                search();
                break;
            case R.id.search_delete: //清空搜索内容
                // Clearing the text fires the watcher's empty branch, which restores the initial
                // layout; the no-result message is hidden here as well.
                SDTrackData.buryPointClick("121809", null);
                mSearchEdit.setText("");
                mSearchNoText.setVisibility(View.GONE);
                break;
            case R.id.search_kefu: //在线客服

                // The link is opened only after login succeeds; a cancelled login does nothing.
                LoginUtil.performLoginWithBind(getContext(),
                        new LoginUtil.LoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                BuriedPointBusssinesParams busssinesParams = new BuriedPointBusssinesParams();
                                busssinesParams.addParam("page_position", getPageStateStr());
                                SDTrackData.buryPointClick("131382", busssinesParams);

                                JumpUtils.jumpForUrl("https://www.insurance-app.example/cs/client?channel=insuranceapp&subChannel=BA_NO_C1_appsearch_kefu");
                            }

                            @Override
                            public void onLoginUserCanceled() {

                            }
                        }
                );

                break;
            default:
                break;
        }
    }


    /**
     * 搜索
     */
    private void search() {
        // Suggestions are hidden first, so a suggestion response still in flight is dropped by
        // resAssociationList once results show.
        mAssociationListView.setVisibility(View.GONE);

        //首先判断editText是否为空，如果editText为空，则用默认的editText
        if (mSearchEdit != null && TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
            // The same empty-field fallback as the search button, needed here for the keyboard
            // action and history events, which call search() directly.
            isClickAssociation = !TextUtils.isEmpty(hintText);
            mSearchEdit.setText(hintText);
        }
        // If the hint is empty too, the user gets a toast and no request is sent.
        if (mSearchEdit == null || TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
            //提示用户搜索关键字不能为空
            SdToast.showNormal(getString(R.string.text_search_word_null));
            return;
        }
        //隐藏输入法
        DeviceUtils.hideSoftInput(mSearchEdit, this);

        mSearchEdit.clearFocus(); //不让键盘继续接受输入

        // The request carries getSearchKey(), so the keyword is trimmed and at most 200
        // characters.
        mSearchPresenter.reqResultList(getSearchKey());
    }

    /**
     * 获取搜索的keyword，超出200个字符时截断
     *
     * @return
     */
    private String getSearchKey() {
        if (null == mSearchEdit) {
            return "";
        }
        String key = mSearchEdit.getText().toString().trim();
        // Example: trimmed input of 250 characters gives its first 200; input of 200 or fewer is
        // returned as is, and blank input gives an empty string.
        if (!TextUtils.isEmpty(key) && key.length() > 200) {
            key = key.substring(0, 200);
        }
        return key;
    }

    /**
     * 搜索结果页隐藏
     */
    private void hideResultView() {
        mResultListView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchEvent event) {
        // History or hot-word click: the field is cleared, the clicked word becomes hintText, and
        // search() fills the field with it.
        if (SearchEvent.SEARCH_EVENT_HISTORY == event.getType()) { //点击搜索词
            if (event.getMsg() instanceof String) {
                if (mSearchNoText.isShown()) {
                    mSearchNoText.setVisibility(View.GONE);
                }
                //清空输入框，由search()将搜索词显示在输入框
                mSearchEdit.setText("");
                hintText = (String) event.getMsg();//获取搜索的汉字
                BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                // page_position reflects the state before this click; since the clear above has
                // already reset pageState, it reads 0 here.
                params.put("page_position", getPageStateStr());
                params.put("text", hintText);
                params.addParam("crypto_idcard", cryptoIdCard);
                params.addParam("crypto_mobile", cryptoMobile);
                params.addParam("user_name", realName);
                SDTrackData.buryPointClick("131376", params);
                search();
            }
        } else if (SearchEvent.SEARCH_EVENT_HISTORY_DELETE == event.getType()) { //删除全部历史搜索内容
            mSearchPresenter.reqDeleteHistory();
        }
    }


    @Override
    public void onAssociationItemClick(String keyword) {
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        params.addParam("text", keyword);
        params.addParam("crypto_idcard", cryptoIdCard);
        params.addParam("crypto_mobile", cryptoMobile);
        params.addParam("user_name", realName);
        SDTrackData.buryPointClick("121810", params);
        // Tracking fires even for an empty keyword, but only a non-empty one fills the field and
        // searches; the flag stops the resulting text change from requesting suggestions.
        if (!TextUtils.isEmpty(keyword)) {
            isClickAssociation = true;
            mSearchEdit.setText(keyword);
            // Puts the cursor at the end of the inserted keyword.
            mSearchEdit.setSelection(keyword.length());
            search();
        }
    }

    @Override
    public void onResultItemClick(HomeInformationFlowEntity entity) {
        if (null != entity) {
            String contentType = "";
            // A "graphic" item opens its link and is tracked with content_type "2". Anything else
            // opens the short-video page with request code 1 and from type "5", and is tracked
            // with content_type "3".
            if (TextUtils.equals(entity.getSourceTypeCode(), "graphic")) {
                JumpUtils.jumpForUrl(entity.getLink());
                contentType = "2";
            } else {
                entity.setFromType("5");
                ARouter.getInstance()
                        .build("/shuidibao/page/shortvideo")
                        .withParcelable("video_entity", entity)
                        .navigation(this, 1); //视频详情页

                contentType = "3";
            }
            BuriedPointBusssinesParams busParams = new BuriedPointBusssinesParams();
            busParams.addParam("content_id", entity.getId());
            busParams.addParam("content_text", entity.getFeedTitle());
            busParams.addParam("content_label", entity.getUnitTypeName());
            busParams.addParam("content_type", contentType);
            busParams.addParam("cbp", entity.getCbp());
            busParams.addParam("ai_recommend", entity.getAiRecommend());
            busParams.addParam("from_type", "5");
            SDTrackData.buryPointClick("121814", busParams);
        }
    }

    @Override
    public void onNetConnect() {

    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        SDTrackData.buryPointClick("121807", null);
        // On the results page, back clears the field instead of closing; the watcher then returns
        // pageState to 0, so a second back finishes the activity.
        if (pageState == 1) {
            if (mSearchEdit != null) {
                mSearchEdit.setText("");
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void resAssociationList(AssociationEntity entity) {
        // A response can arrive after finish(); each res* callback returns early in that case.
        if (isFinishing()) {
            return;
        }
        //当搜索出结果页或者无结果页面的时候，这个时候请求搜索联想词的页面已经被隐藏，所以这个页面就没必要再展示了
        if (mResultListView.isShown() || mSearchNoText.isShown()) {
            mAssociationListView.setVisibility(View.GONE);
            return;
        }
        //当搜索框已经被全部删除了，这个就没必要再展示了
        if (mSearchEdit != null && TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
            mAssociationListView.setVisibility(View.GONE);
            return;
        }
        if (null != entity && null != entity.getSuggestions() && entity.getSuggestions().size() > 0) {
            mAssociationListView.setVisibility(View.VISIBLE);
            // The keyword goes to the adapter together with the suggestions.
            mAssociationAdapter.setData(entity.getSuggestions(), entity.getKeyword());
        } else {
            mAssociationListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void resHotSearch(List<SearchHotEntity> list) {
        if (isFinishing()) {
            return;
        }
        // Example: if the first entry's keyword is K, both hint fields become K and the field's
        // hint reads "大家都在搜" followed by K. A null or empty list leaves the hint unchanged but is
        // still passed to the module view.
        if (null != list && list.size() > 0) {
            hintText = list.get(0).getKeyword();
            recordHintText = list.get(0).getKeyword();
            mSearchEdit.setHint("大家都在搜" + hintText);
        }
        mSearchModuleListView.setHotSearchData(list);
    }

    @Override
    public void resSearchHistory(List<String> list) {
        if (isFinishing()) {
            return;
        }
        mSearchModuleListView.setSearchHistoryData(list);
    }

    @Override
    public void resSearchHotOrder(SearchHotOrderEntity entity) {
        if (isFinishing()) {
            return;
        }
        // Both module lists come from the same response; a null response leaves the modules as
        // they were.
        if (null != entity) {
            mSearchModuleListView.setHotOrderData(entity.getHotSaleProductList());
            mSearchModuleListView.setHotInsuredData(entity.getSearchSickProposalList());
        }
    }

    @Override
    public void resResultList(String keyword, String key, List<HomeInformationFlowEntity> list) {
        if (isFinishing()) {
            return;
        }
        //当搜索框已经被全部删除了，这个就没必要再展示了
        if (mSearchEdit != null && TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
            hideResultView();
            return;
        }
        String resultType = "";
        if (null != list && list.size() > 0) {
            mResultListView.setVisibility(View.VISIBLE);
            mSearchNoText.setVisibility(View.GONE);
            mResultAdapter.setData(list, key);
            resultType = "1";
        } else {
            // With no results, the no-result message quotes the trimmed field text, history is
            // hidden, and the modules and service layout are shown as recommendations.
            mResultListView.setVisibility(View.GONE);
            mSearchNoText.setVisibility(View.VISIBLE);
            if (mSearchEdit != null && !TextUtils.isEmpty(mSearchEdit.getText().toString().trim())) {
                SDTrackData.buryPointDialog("131383");
                mSearchNoText.setText("抱歉，没有搜索到\"" + mSearchEdit.getText().toString().trim() + "\"的相关结果，为您推荐以下内容");
            }
            if (mSearchModuleListView.getHistoryView() != null) {
                mSearchModuleListView.getHistoryView().setVisibility(View.GONE);
            }
            mSearchServiceLayout.setVisibility(View.VISIBLE);
            mSearchModuleListView.setVisibility(View.VISIBLE);
            resultType = "0";
        }
        // Set to 1 for both outcomes, so back clears the field and page_position reads as the
        // results page.
        pageState = 1;
        BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
        // search_content is re-read from the field rather than taken from the callback's keyword
        // arguments.
        params.addParam("search_content", getSearchKey());
        params.addParam("result_type", resultType);
        SDTrackData.buryPointDialog("121811", params);
    }

    @Override
    public void resDeleteHistory() {
    }


    @Override
    protected void onStart() {
        super.onStart();
        SDTrackData.buryPointClick("121806", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void accountUserInfoSuccess(AccountUserInfoEntity accountUserInfoEntity) {
        if (null != accountUserInfoEntity) {
            // A null or empty value from the account becomes an empty string.
            this.cryptoIdCard = !TextUtils.isEmpty(accountUserInfoEntity.getCryptoIdCard()) ? accountUserInfoEntity.getCryptoIdCard() : "";
            this.cryptoMobile = !TextUtils.isEmpty(accountUserInfoEntity.getCryptoMobile()) ? accountUserInfoEntity.getCryptoMobile() : "";
            this.realName = !TextUtils.isEmpty(accountUserInfoEntity.getRealName()) ? accountUserInfoEntity.getRealName() : "";
        }
    }
}
