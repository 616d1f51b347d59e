/*
 * Queues business events in a local database and uploads them in batches. businessReport clones an
 * incoming event, applies the special-parameter overrides registered for its element code, and
 * hands it to businessDispose. businessDispose merges the event with the cached main rows, backs
 * the batch up as temp rows, drops expired events, and uploads once the batch is large enough or a
 * network change forces it. Main rows hold events waiting to be sent, and temp rows hold copies of
 * a batch in flight. Temp rows are replayed when the stored occur_crash flag or exceptionInterrupt
 * is set. The volatile exceptionInterrupt flag and the shared testCodes list carry state between
 * calls.
 */
package com.zenvotia.report.biz;

import android.text.TextUtils;
import android.util.Log;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.CopyBeanUtil;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.api.ReportApi;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.dbo.BusinessDbBean;
import com.zenvotia.report.bean.no.AbTestItem;
import com.zenvotia.report.bean.no.BaseNo;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.db.convertor.ListConvertor;
import com.zenvotia.report.db.dbdao.BusinessOrmDao;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReportBusinessPresenter extends ReportCommonPresenter {

    /**
     * Events whose age in whole days, truncated, exceeds this are dropped before upload: an event
     * 7 days 23 hours old gives 7 and stays, while one 8 days old gives 8 and is removed.
     */
    private static final int BUSINESS_DATA_MAX_CACHE_TIME_DAY = 7;
    /**
     * Minimum batch size for an upload when no network change forces one; for example, 9 cached
     * main rows plus one new event make 10 and are sent.
     */
    private static final int BUSINESS_REPORT_COUNT = 10;
    /**
     * Row selectors for businessQuery and businessDelete: MAIN and TEMP match the main_data column
     * as true and false, and ALL takes every row.
     */
    private static final int TYPE_DB_DATA_TEMP = 2;
    private static final int TYPE_DB_DATA_MAIN = 1;
    private static final int TYPE_DB_DATA_ALL = 3;

    /**
     * Set when businessReport catches an exception; the next businessDispose that finds no main
     * rows then adds the temp rows to its batch and clears the flag.
     */
    private volatile boolean exceptionInterrupt;

    private BusinessOrmDao businessOrmDao = new BusinessOrmDao();

    /**
     * AB test items parsed from testCode special params; disposeParam attaches them to each event,
     * and they are cleared after a page-leave event is reported.
     */
    protected volatile List<AbTestItem> testCodes = new ArrayList<>();

    /**
     * @param type 1主数据，2临时数据，3所有数据
     */
    private void businessDelete(int type) {
        // The rows are read first because deletion goes by id; an empty query deletes nothing.
        List<BusinessNo> businessNoList = businessQuery(type);
        List<Integer> businessIdList = new ArrayList<>();
        if (!CollectionUtil.isCollectionEmpty(businessNoList)) {
            for (BusinessNo businessNo : businessNoList) {
                businessIdList.add(businessNo.id);
            }
            businessOrmDao.deleteByIds(businessIdList);
        }
    }


    /**
     * isNetOpen forces an upload regardless of batch size; businessNo is null when only the cache
     * is being flushed.
     */
    private void businessDispose(final BusinessNo businessNo, final boolean isNetOpen) {
        List<BusinessNo> results = businessQuery(TYPE_DB_DATA_MAIN);

        // Emptiness is taken before the new event is added, so it tells whether any main rows were
        // cached.
        boolean isEmpty = CollectionUtil.isCollectionEmpty(results);
        if (results == null) {
            results = new ArrayList<>();
        }

        if (businessNo != null) {
            results.add(businessNo);
        }

        // Ids of the temp rows that back up this batch.
        final List<Integer> batchTempIds = new ArrayList<>();

        // Recovery path: with no cached main rows and a crash flag or a caught exception, the temp
        // rows of an interrupted upload join the batch as they are, without being copied again.
        // Their ids are kept so they are removed once this batch is settled.
        if (isEmpty && (SpUtils.getInstance().initSp(null).getBooleanData("occur_crash", false) || exceptionInterrupt)) {// 程序异常导致数据未成功上报
            SpUtils.getInstance().initSp(null).putData("occur_crash", false);
            exceptionInterrupt = false;
            List<BusinessNo> businessNos = businessQuery(TYPE_DB_DATA_TEMP);
            if (!CollectionUtil.isCollectionEmpty(businessNos)) {
                results.addAll(businessNos);
                for (BusinessNo temp : businessNos) {
                    batchTempIds.add(temp.id);
                }
            }
        } else {
            // Temp ids are taken before and after the save so that only the rows written for this
            // batch are tracked; for example, existing temp ids {4,5} and {4,5,9,10} after saving
            // give batch ids {9,10}.
            List<Integer> tempIdsBefore = new ArrayList<>();
            for (BusinessNo temp : businessQuery(TYPE_DB_DATA_TEMP)) {
                tempIdsBefore.add(temp.id);
            }
            // 将缓存中数据缓存至临时区,用于异常上报补偿
            saveAndDataConvert(false, results);
            for (BusinessNo temp : businessQuery(TYPE_DB_DATA_TEMP)) {
                if (!tempIdsBefore.contains(temp.id)) {
                    batchTempIds.add(temp.id);
                }
            }
            // 清除缓存中数据
            businessDelete(TYPE_DB_DATA_MAIN);
        }

        // 进行批量上报时判断数据是否过期,如果过期就将不上报缓存
        boolean availableData = filterBaseNo(results);

        // filterBaseNo has already removed expired events from results in place. With nothing
        // left, every row, main and temp, is deleted, and a pure cache flush stops here.
        if (!availableData) {
            // 数据均已过期,清除所有缓存数据
            businessDelete(TYPE_DB_DATA_ALL);
            if (businessNo == null) {
                return;
            }
        }

        // 进行批量上报时判断数据是否达到设定最低标准,如果达到就上报,或者触动了强制上报机制
        if (!(isNetOpen || results.size() >= BUSINESS_REPORT_COUNT)) {
            // Below the threshold and without a forced upload, the batch goes back to main rows
            // and its temp copies are deleted, so the net effect is the new event joining the
            // cache; for example, 3 cached events plus 1 new one give 4 main rows.
            failedDispose(results, batchTempIds);
            return;
        }

        List<BaseNo> reports = new ArrayList<>();
        // fillDeviceInfo fills the device and app fields on each event in place and returns it, so
        // reports and results hold the same objects.
        for (BusinessNo result : results) {
            // 填充设备信息
            BaseNo report = fillDeviceInfo(result);
            reports.add(report);
        }

        if (CollectionUtil.isCollectionEmpty(reports)) {
            return;
        }

        ReportApi api = SDHttpClient.getInstance().createRetrofit("https://log.reporting.example", ReportApi.class);

        if (api != null) {
            // An effectively final reference so the anonymous callback can reach the batch.
            List<BusinessNo> finalResults = results;
            SDHttpClient.getInstance().sendRequest(api.report(reports), new SDHttpCallback<Integer>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    // On a transport error the batch is written back as main rows and its temp
                    // rows are cleared.
                    failedDispose(finalResults, batchTempIds);
                }

                @Override
                public void onSDHttpSuccess(Integer integer) {
                    Log.e(TAG, "老埋点");
                    // 如果上报失败,将上报数据列表写回缓存补偿处理
                    if (integer == null || integer != 1) {
                        // Any response other than 1, including null, counts as rejected, and the
                        // batch is saved back as main rows for a later upload.
                        saveAndDataConvert(true, finalResults);
                    }
                    // This batch's temp rows are cleared on every response, since the batch is
                    // either accepted or already back in main rows.
                    if (!CollectionUtil.isCollectionEmpty(batchTempIds)) {
                        businessOrmDao.deleteByIds(batchTempIds);
                    }
                }
            });
        }
    }

    /**
     * Stamps every bean with the main or temp flag before the insert; an empty or null list writes
     * nothing.
     */
    private void businessInsert(boolean isMainData, List<BusinessDbBean> businessDbBeans) {
        if (!CollectionUtil.isCollectionEmpty(businessDbBeans)) {
            for (BusinessDbBean bean : businessDbBeans) {
                bean.isMainData = isMainData;
            }
            businessOrmDao.insert(businessDbBeans);
        }
    }

    /**
     * Never returns null: an empty result or any exception from the DAO gives a new empty list, so
     * a query failure looks the same as an empty table.
     */
    private List<BusinessNo> businessQuery(int type) {
        try {
            List<BusinessDbBean> results = null;
            if (type == TYPE_DB_DATA_ALL) {
                results = businessOrmDao.selectAll();
            } else {
                Map<String, Object> condition = new HashMap<>();
                condition.put("main_data", (type == TYPE_DB_DATA_MAIN));
                results = businessOrmDao.select(condition);
            }
            if (!CollectionUtil.isCollectionEmpty(results)) {
                return ListConvertor.convertList(new ArrayList<>(results));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Called on the clone only after the special params were applied to it.
     */
    private void disposeParam(BusinessNo businessNo) {
        // 针对特殊事件的处理
        if (nonElementCodeEvent(businessNo.operation)) {
            // Page enter, page leave and HAWKEVE events carry no element code.
            businessNo.elementCode = null;
        }

        // The raw testCode entry is removed from extInfo, and the items gathered in testCodes are
        // set as the event's testCode instead.
        if (businessNo.extInfo != null && businessNo.extInfo.has(KEY_TEST_CODE_DATA)) {
            businessNo.extInfo.remove(KEY_TEST_CODE_DATA);
        }
        businessNo.testCode = testCodes;
    }

    /**
     * Writes the batch back as main rows, then removes only this batch's temp rows, so backups of
     * other uploads still in flight stay. Saving before deleting means a failure between the two
     * steps duplicates events rather than losing them.
     */
    private void failedDispose(List<BusinessNo> businessNos, List<Integer> batchTempIds) {
        // 将上报列表叠加临时区
        saveAndDataConvert(true, businessNos);
        if (!CollectionUtil.isCollectionEmpty(batchTempIds)) {
            businessOrmDao.deleteByIds(batchTempIds);
        }
    }

    /**
     * Returns false for a null or empty list, or when every event was removed. An opTime of 0
     * counts as expired whatever the clock says.
     */
    private boolean filterBaseNo(List<BusinessNo> businessNos) {
        if (CollectionUtil.isCollectionEmpty(businessNos)) {
            return false;
        }

        Iterator<BusinessNo> ite = businessNos.iterator();
        while (ite.hasNext()) {
            BaseNo baseNo = ite.next();
            // 进行批量上报时判断数据是否过期,如果过期就将不上报缓存
            long interval = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - baseNo.opTime);
            if (baseNo.opTime == 0 || interval > BUSINESS_DATA_MAX_CACHE_TIME_DAY) {
                ite.remove();
            }
        }

        return !CollectionUtil.isCollectionEmpty(businessNos);
    }

    /**
     * Null events are skipped; each other event is converted to its database bean, and all of them
     * are inserted in one call.
     */
    private void saveAndDataConvert(boolean isMainData, List<BusinessNo> businessNos) {
        if (!CollectionUtil.isCollectionEmpty(businessNos)) {
            List<BusinessDbBean> businessDbBeans = new ArrayList<>();
            for (BusinessNo businessNo : businessNos) {
                if (businessNo != null) {
                    BusinessDbBean businessDbBean = businessNo.convert2Model();
                    businessDbBeans.add(businessDbBean);
                }
            }
            businessInsert(isMainData, businessDbBeans);
        }
    }

    /**
     * Keys are matched ignoring case. A toPath entry is written into pageName and a pageName entry
     * into toPath, and businessReport then writes the named field itself, so the two fields end up
     * with the same value. A testCode entry is parsed as a JSON AbTestItem and appended to
     * testCodes; a null parse result adds nothing.
     */
    private void syncFieldValue(BusinessNo clone, Map.Entry<String, String> entry) {
        try {
            if (TextUtils.equals(entry.getKey().toLowerCase(), "toPath".toLowerCase())) {
                CopyBeanUtil.invokeSet(entry.getValue(), clone, BusinessNo.class.getField("pageName"));
            }

            if (TextUtils.equals(entry.getKey().toLowerCase(), "pageName".toLowerCase())) {
                CopyBeanUtil.invokeSet(entry.getValue(), clone, BusinessNo.class.getField("toPath"));
            }

            if (TextUtils.equals(entry.getKey().toLowerCase(), KEY_TEST_CODE_DATA.toLowerCase())) {
                AbTestItem data = JsonUtils.fromJson(entry.getValue(), AbTestItem.class);
                if (data != null) {
                    testCodes.add(data);
                }
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Events are accepted only after ReportUtils is initialised and only in the app's main
     * process. A null event is allowed only with isNetWorkChanged, which flushes the cache.
     */
    public void businessReport(BusinessNo businessNo, boolean isNetWorkChanged) {
        if (!ReportUtils.isInit()) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }

        if (businessNo == null && !isNetWorkChanged) {
            LogUtils.errorMemory(TAG, "自定义事件上报 content不允许为null");
            return;
        }

        if (!Utils.isAppMainProcess()) {
            LogUtils.errorMemory(TAG, "主进程才允许自定义事件上报");
            return;
        }

        try {
            // prepareBaseNo returns a filled clone, so the overrides below never touch the
            // caller's object; a null event gives a null clone and goes straight to
            // businessDispose.
            BusinessNo clone = (BusinessNo) prepareBaseNo(businessNo);
            if (clone != null) {
                if (!CollectionUtil.isMapEmpty(specialParams)) {
                    for (Map.Entry<List<String>, CustomParams> entry : specialParams.entrySet()) {
                        CustomParams value = entry.getValue();
                        if (CollectionUtil.isMapEmpty(value)) {
                            continue;
                        }

                        List<String> elementCodes = entry.getKey();
                        if (CollectionUtil.isCollectionEmpty(elementCodes)) {
                            continue;
                        }

                        for (String elementCode : elementCodes) {
                            // Overrides apply when any code in a registered list equals the
                            // clone's element code.
                            if (TextUtils.equals(clone.elementCode, elementCode)) {
                                for (Map.Entry<String, String> cacheEntry : value.entrySet()) {
                                    // 反射获取Clone内属性并设置值, Clone对象为临时对象,不会对调用方产生影响
                                    for (Field field : BusinessNo.class.getFields()) {
                                        // Each override key is matched, ignoring case, against
                                        // BusinessNo's public fields. The first match is synced
                                        // and the loop moves on to the next key, and keys naming
                                        // no field are ignored.
                                        if (TextUtils.equals(cacheEntry.getKey().toLowerCase(),
                                                field.getName().toLowerCase())) {
                                            syncFieldValue(clone, cacheEntry);
                                            Object fieldValue = field.get(clone);
                                            // The field is set only when it already holds a value
                                            // whose string form differs from the override; a null
                                            // field stays null unless syncFieldValue set it.
                                            if (fieldValue != null &&
                                                    !TextUtils.equals(cacheEntry.getValue(),
                                                            String.valueOf(fieldValue))) {
                                                CopyBeanUtil.invokeSet(cacheEntry.getValue(), clone, field);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

                disposeParam(clone);
            }

            businessDispose(clone, isNetWorkChanged);

        } catch (Exception e) {
            // The exception is swallowed here; the flag makes the next dispose that finds an empty
            // main table recover the temp rows.
            exceptionInterrupt = true;
            e.printStackTrace();
        }

        // testCodes is cleared after a page-leave event even if reporting threw, so AB items do
        // not carry over into the next page.
        if (businessNo != null && TextUtils.equals(businessNo.operation,
                BusinessNo.BusinessEventType.PAGE_LEAVE.getName())) {
            testCodes.clear(); //清除AB测试数据
        }

    }

    @Override
    protected void onNetworkChanged(boolean networkChanged) {
        // Only a reconnect triggers a cache flush, and the upload is then forced regardless of
        // batch size.
        if (networkChanged)
            businessReport(null, true);
    }

    /**
     * Compares the operation name with the names of PAGE_ENTER, PAGE_LEAVE and HAWKEVE; any other
     * value, including null, gives false.
     */
    public boolean nonElementCodeEvent(String eventType) {
        BusinessNo.BusinessEventType[] businessEventTypes =
                new BusinessNo.BusinessEventType[]{BusinessNo.BusinessEventType.PAGE_ENTER,
                        BusinessNo.BusinessEventType.PAGE_LEAVE, BusinessNo.BusinessEventType.HAWKEVE};

        for (int i = 0; i < businessEventTypes.length; i++) {
            if (TextUtils.equals(eventType, businessEventTypes[i].getName())) {
                return true;
            }

        }
        return false;
    }

    @Override
    public void release() {
        // Only unregisters the network listener held by the base class.
        super.release();
    }
}
