/*
 * Event record that also carries its database row id and can convert itself into a BusinessDbBean
 * for storage, the inverse of BusinessDbBean.convert2Model. clone returns a BusinessNo that holds
 * the BaseNo fields plus id. The nested enum lists event kinds, each with the string getName
 * returns.
 */
package com.zenvotia.report.bean.no;

import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.db.convertor.IConvertModel;

public class BusinessNo extends BaseNo implements IConvertModel<BusinessDbBean> {

    public int id;

    @Override
    public BaseNo clone(){
        BusinessNo bean = new BusinessNo();
        // super.clone yields a full copy of the fields, but as a plain BaseNo, so its values are
        // moved onto a BusinessNo by hand. A field added to BaseNo must be added here as well as
        // in BaseNo.clone.
        BaseNo baseBean=super.clone();

        bean.biz = baseBean.biz;
        bean.actionType = baseBean.actionType;
        bean.appVersion = baseBean.appVersion;
        bean.sdkVersion = baseBean.sdkVersion;
        bean.deviceId = baseBean.deviceId;
        bean.authorizationV2 =baseBean.authorizationV2;
        bean.userSourceId = baseBean.userSourceId;
        bean.shareSourceId = baseBean.shareSourceId;
        bean.operation = baseBean.operation;
        bean.elementCode = baseBean.elementCode;
        bean.testCode = baseBean.testCode;
        bean.visitId = baseBean.visitId;
        bean.visitDv = baseBean.visitDv;
        bean.pageName = baseBean.pageName;
        bean.toPath = baseBean.toPath;
        bean.toParams = baseBean.toParams;
        bean.fromPath = baseBean.fromPath;
        bean.fromParams = baseBean.fromParams;
        bean.channel = baseBean.channel;
        bean.subChannel = baseBean.subChannel;
        bean.shareChannel = baseBean.shareChannel;
        bean.systemInfo = baseBean.systemInfo;
        bean.platform = baseBean.platform;
        bean.appKey = baseBean.appKey;
        bean.extInfo = baseBean.extInfo;
        // Read from this object instead of baseBean. The result is the same, since super.clone
        // copied this very value.
        bean.opTime = opTime;
        // id is not part of BaseNo, so it is copied directly.
        bean.id = id;
        return bean;
    }

    @Override
    public BusinessDbBean convert2Model() {
        // Only values with a column are carried over. appKey, biz, actionType, appVersion,
        // sdkVersion, deviceId, channel, platform and systemInfo are dropped, isMainData stays
        // false and id stays 0.
        BusinessDbBean bean = new BusinessDbBean();
        // The test list becomes JSON text here, and BusinessDbBean.convert2Model parses it back
        // with Gson2List.
        bean.testCode = JsonUtils.Gson2String(testCode);

        bean.opTime = opTime;
        bean.authorizationV2 = authorizationV2;
        bean.operation = operation;
        bean.element_code = elementCode;
        bean.subChannel = subChannel;
        bean.shareChannel = shareChannel;
        // A JsonObject is stored as its toString text. The null check leaves the column null
        // instead of calling toString on null; the same guard is used for toParams and fromParams.
        if (extInfo != null) {
            bean.extInfo = extInfo.toString();
        }
        bean.userSourceId = userSourceId;
        bean.shareSourceId = shareSourceId;
        bean.visitId = visitId;
        bean.visitDv = visitDv;
        bean.pageName = pageName;
        bean.toPath = toPath;
        if (toParams != null) {
            bean.toParams = toParams.toString();
        }
        bean.fromPath = fromPath;
        if (fromParams != null) {
            bean.fromParams = fromParams.toString();
        }
        return bean;
    }


    /**
     * Event kinds, each paired with the string that getName returns. For example, CLICK returns
     * "click" and PAGE_ENTER returns "page_enter".
     */
    public enum BusinessEventType {
        PAGE_ENTER("page_enter"),//页面进入
        PAGE_LEAVE("page_leave"),//页面离开
        CLICK("click"),
        API("api"),

        INPUT("input"),//输入框中的输入内容变化
        SWIPE("swipe"),//轻扫
        SHARE("share"),//分享
        DIALOG("dialog"),//弹窗
        SCROLL("scroll"),//滚动
        HAWKEVE("hawkeye"),
        HAWKEVE_QUERY("hawkeye_query"),
        CRASH("crash"),//crash


        LOGIN("login");

        private String name;

        BusinessEventType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
