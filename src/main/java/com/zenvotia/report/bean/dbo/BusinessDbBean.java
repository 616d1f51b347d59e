/*
 * ORMLite row for one stored event in the business table, with one annotated field per column.
 * convert2Model rebuilds a BusinessNo from a row. Columns that hold JSON text are parsed back into
 * objects: the A/B test list, extInfo, toParams and fromParams. The other values are copied
 * unchanged. BusinessNo.convert2Model performs the reverse step. Most fields carry a @CopeField
 * whose unifyName equals the one on the matching BaseNo field.
 */
package com.zenvotia.report.bean.dbo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zenvotia.common.annotation.CopeField;
import com.zenvotia.common.utils.JsonUtils;
import com.zenvotia.report.bean.no.AbTestItem;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.db.convertor.IConvertModel;

/**
 * 埋点数据库实体类
 */
@DatabaseTable(tableName = "business")
public class BusinessDbBean implements IConvertModel<BusinessNo> {

    /**
     * Public name of the isMainData column, so that code outside the annotation can refer to it.
     */
    public static final String MAIN_DATA = "main_data";

    /**
     * Generated by the database. A bean built by BusinessNo.convert2Model leaves it at 0, because
     * that method never copies an id.
     */
    @DatabaseField(generatedId = true, columnName = "id", unique = true)
    public int id;
    @DatabaseField(columnName = "op_time")
    @CopeField(unifyName = "opTime")
    public long opTime;


    /**
     * userId
     */
    @DatabaseField(columnName = "token")
    @CopeField(unifyName = "userId")
    public String authorizationV2;


    @DatabaseField(columnName = "operation")
    @CopeField(unifyName = "operation")
    public String operation;


    @DatabaseField(columnName = "element_code")
    @CopeField(unifyName = "element_code")
    public String element_code;


    @DatabaseField(columnName = "test_code")
    public String testCode;

    /**
     * Neither convert2Model touches this flag, so a row built from a BusinessNo keeps the default
     * false unless the flag is set directly.
     */
    @DatabaseField(columnName = MAIN_DATA)
    public boolean isMainData;//是否为主事件

    @DatabaseField(columnName = "sub_channel")
    public String subChannel;


    @DatabaseField(columnName = "share_channel")
    public String shareChannel;

    /**
     * JSON text of BaseNo.extInfo, or null when that object was null at conversion time.
     */
    @DatabaseField(columnName = "ext_info")
    public String extInfo;


    /**
     * 用户来源id
     */
    @DatabaseField(columnName = "user_source_id")
    @CopeField(unifyName = "userSourceId")
    public String userSourceId;

    /**
     * 本次 share 来源id
     */
    @DatabaseField(columnName = "share_source_id")
    @CopeField(unifyName = "shareSourceId")
    public String shareSourceId;


    /**
     * 会话id
     */
    @DatabaseField(columnName = "visit_id")
    @CopeField(unifyName = "visitId")
    public String visitId;

    /**
     * 会话版本号
     */
    @DatabaseField(columnName = "visit_dv")
    @CopeField(unifyName = "visitDv")
    public String visitDv;


    @DatabaseField(columnName = "page_name")
    @CopeField(unifyName = "pageName")
    public String pageName;

    @DatabaseField(columnName = "to_path")
    @CopeField(unifyName = "toPath")
    public String toPath;

    /**
     * JSON text of toParams; from_params is stored the same way, and both follow the null rule of
     * extInfo.
     */
    @DatabaseField(columnName = "to_params")
    @CopeField(unifyName = "toParams")
    public String toParams;

    @DatabaseField(columnName = "from_path")
    @CopeField(unifyName = "fromPath")
    public String fromPath;

    @DatabaseField(columnName = "from_params")
    @CopeField(unifyName = "fromParams")
    public String fromParams;

    @Override
    public BusinessNo convert2Model() {
        // Only values that have a column are restored. appKey, biz, actionType, appVersion,
        // sdkVersion, deviceId, channel, platform and systemInfo stay null on the returned record.
        BusinessNo bean = new BusinessNo();
        // Carries the row id, so the rebuilt record still refers to this row.
        bean.id = id;
        bean.opTime = opTime;
        bean.authorizationV2 = authorizationV2;
        bean.operation = operation;
        bean.elementCode = element_code;
        // Text columns holding JSON go through JsonUtils: the test list through Gson2List, and
        // extInfo, toParams and fromParams through getJsonObject.
        bean.testCode = JsonUtils.Gson2List(testCode,AbTestItem.class);
        bean.subChannel = subChannel;
        bean.shareChannel = shareChannel;
        bean.extInfo = JsonUtils.getJsonObject(extInfo);
        bean.userSourceId = userSourceId;
        bean.shareSourceId = shareSourceId;
        bean.visitId = visitId;
        bean.visitDv = visitDv;
        bean.pageName = pageName;
        bean.toPath = toPath;
        bean.toParams = JsonUtils.getJsonObject(toParams);
        bean.fromPath = fromPath;
        bean.fromParams = JsonUtils.getJsonObject(fromParams);
        return bean;
    }
}
