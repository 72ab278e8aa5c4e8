/*
 * Holds one shipment log record (shipment, order and linked bill codes, plus package, carrier,
 * contact and time fields) and fills it from a service reply in makeDomain. The reply body is
 * parsed twice. First it becomes a throwaway instance of this same class, used only to read its
 * dataObj string. That string is then parsed as a JSON object map, whose entries are copied onto
 * this instance. Each failure (empty body, missing object or dataObj, empty map, or a copy
 * exception) is logged with SYS_CODE as the key prefix and ends the call. Only the empty-body path
 * sets success and msg; the other paths leave them as they were.
 */
package com.talvibex.laser.service.ext.skshu.facade.response.sg;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

/**
 * Every field except remark carries a ColumnName label; the accessors below are plain get and set
 * pairs with no checks or conversion.
 */
public class SgSendgoodsLogResponse extends SupperResponse {

    /**
     * Prefix for each log key written by makeDomain, giving keys such as
     * "SgSendgoodsLogResponse.body".
     */
    private static String SYS_CODE="SgSendgoodsLogResponse";
    /**
     * One logger shared by all instances; every makeDomain log call passes the raw body, so the
     * reply behind a failure can be found in the log.
     */
    private static final SupperLogUtil logger = new SupperLogUtil(SgSendgoodsLogResponse.class);

    /**
     * 自增列
     */
    @ColumnName("自增列")
    private Integer sendgoodsLogId;

    /**
     * 发货单流水代码
     */
    @ColumnName("发货单流水代码")
    private String sendgoodsLogCode;
    /**
     * 发货代码
     */
    @ColumnName("发货代码")
    private String sendgoodsCode;
    /**
     * 发货单流水类型
     */
    @ColumnName("发货单流水类型")
    private String sendgoodsLogType;
    /**
     * 发货单流水分类
     */
    @ColumnName("发货单流水分类")
    private String sendgoodsLogSort;
    /**
     * 发货单流水显示
     */
    @ColumnName("发货单流水显示")
    private String sendgoodsLogShow;
    /**
     * 订单单据号
     */
    @ColumnName("订单单据号")
    private String contractBillcode;
    /**
     * 订单批次
     */
    @ColumnName("订单批次")
    private String contractBbillcode;
    /**
     * 关联单据号
     */
    @ColumnName("关联单据号")
    private String contractNbillcode;
    /**
     * 关联订单批次
     */
    @ColumnName("关联订单批次")
    private String contractNbbillcode;
    /**
     * 关联订单批次
     */
    @ColumnName("关联订单批次")
    private String contractObillcode;
    /**
     * 物流人
     */
    @ColumnName("物流人")
    private String sendgoodsLogSendmem;
    /**
     * 名称
     */
    @ColumnName("名称")
    private String sendgoodsLogName;
    /**
     * 说明
     */
    @ColumnName("说明")
    private String sendgoodsLogMsg;
    /**
     * 包裹名称
     */
    @ColumnName("包裹名称")
    private String packageName;
    /**
     * 包裹运单号
     */
    @ColumnName("包裹运单号")
    private String packageBillno;
    /**
     * 配送方式（物流方代码）
     */
    @ColumnName("配送方式（物流方代码）")
    private String packageMode;
    /**
     * 物流代码
     */
    @ColumnName("物流代码")
    private String expressCode;
    /**
     * 物流名称
     */
    @ColumnName("物流名称")
    private String expressName;
    /**
     * 运费
     */
    @ColumnName("运费")
    private String packageFare;
    /**
     * 联系方式
     */
    @ColumnName("联系方式")
    private String sendgoodsLogPhone;
    /**
     * 地址
     */
    @ColumnName("地址")
    private String sendgoodsLogArrdess;
    /**
     * 联系人
     */
    @ColumnName("联系人")
    private String sendgoodsLogMem;
    /**
     * 使用时间
     */
    @ColumnName("使用时间")
    private Date gmtUse;
    /**
     * 有效时间
     */
    @ColumnName("有效时间")
    private Date gmtVaild;

    /**
     * Unlike the other labels, which are descriptive text, this one is the literal "appcode".
     */
    @ColumnName("appcode")
    private String appmanageIcode;

    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The only field with no ColumnName label, though it has accessors like the labelled fields.
     */
    private String remark;

    @ColumnName("创建时间")
    private Date gmtCreate;
    /**
     * 修改时间
     */
    @ColumnName("修改时间")
    private Date gmtModified;
    /**
     * 备注
     */
    @ColumnName("备注")
    private String memo;
    /**
     * 状态
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     *  <返回信息>
     * @param body
     */
    @Override
    public void makeDomain(String body) {

        // Null or empty body: log it, mark the response failed with a fixed message, and stop
        // before any parsing.
        if(StringUtils.isEmpty(body)) {
            logger.info(SYS_CODE+".body",body);
            setSuccess(false);
            setMsg("返回信息为空");
            return;
        }

        // 1、解析接口返回的基本格式字符串
        SgSendgoodsLogResponse sgSendgoodsLogResponse = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, SgSendgoodsLogResponse.class);

        // 基本返回信息判断结构描述，如果为空直接返回报错
        if (null == sgSendgoodsLogResponse||StringUtils.isBlank(sgSendgoodsLogResponse.getDataObj())) {
            // Reached when the body parses to nothing, or when its dataObj is null, empty or
            // whitespace only. The raw body is logged at error level and the call returns with no
            // field of this instance filled.
            logger.error(SYS_CODE+".SgSendgoodsLogResponse",body);
            return;
        }

        // 2、dataObj字段的数据不同额需求格式化成Map形式，处理成相应的模型对象
        Map<String,Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(sgSendgoodsLogResponse.getDataObj(), String.class,Object.class);
        // dataObj must itself be the text of a JSON object with entries; for example, a dataObj of
        // "{}" holds no entries, so the call ends here.
        if (MapUtil.isEmpty(dataObjMap)){
            logger.error(SYS_CODE+".dataObjMap",body);
            return;
        }

        // A failure during the copy is caught here, so makeDomain does not throw from this step
        // and returns normally.
        try {
            // Fills this response's own fields from the dataObj map, not from the object parsed
            // above, which only supplies the dataObj string.
            BeanUtils.copyAllPropertys(this,dataObjMap);
        } catch (Exception e) {
            // Both the raw body and the exception are logged, so the reply that broke the copy can
            // be traced.
            logger.error(SYS_CODE+".e",body,e);
        }
        return;
    }


    /**
     * The accessors store and return values exactly as given; null is accepted for every field.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Integer rather than int, so an id absent from the reply stays null instead of becoming 0.
     */
    public Integer getSendgoodsLogId() {
        return sendgoodsLogId;
    }

    public void setSendgoodsLogId(Integer sendgoodsLogId) {
        this.sendgoodsLogId = sendgoodsLogId;
    }

    public String getSendgoodsLogCode() {
        return sendgoodsLogCode;
    }

    public void setSendgoodsLogCode(String sendgoodsLogCode) {
        this.sendgoodsLogCode = sendgoodsLogCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getSendgoodsLogType() {
        return sendgoodsLogType;
    }

    public void setSendgoodsLogType(String sendgoodsLogType) {
        this.sendgoodsLogType = sendgoodsLogType;
    }

    public String getSendgoodsLogSort() {
        return sendgoodsLogSort;
    }

    public void setSendgoodsLogSort(String sendgoodsLogSort) {
        this.sendgoodsLogSort = sendgoodsLogSort;
    }

    public String getSendgoodsLogShow() {
        return sendgoodsLogShow;
    }

    public void setSendgoodsLogShow(String sendgoodsLogShow) {
        this.sendgoodsLogShow = sendgoodsLogShow;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode;
    }

    public String getContractObillcode() {
        return contractObillcode;
    }

    public void setContractObillcode(String contractObillcode) {
        this.contractObillcode = contractObillcode;
    }

    public String getSendgoodsLogSendmem() {
        return sendgoodsLogSendmem;
    }

    public void setSendgoodsLogSendmem(String sendgoodsLogSendmem) {
        this.sendgoodsLogSendmem = sendgoodsLogSendmem;
    }

    public String getSendgoodsLogName() {
        return sendgoodsLogName;
    }

    public void setSendgoodsLogName(String sendgoodsLogName) {
        this.sendgoodsLogName = sendgoodsLogName;
    }

    public String getSendgoodsLogMsg() {
        return sendgoodsLogMsg;
    }

    public void setSendgoodsLogMsg(String sendgoodsLogMsg) {
        this.sendgoodsLogMsg = sendgoodsLogMsg;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    /**
     * The fare is kept as text, so no numeric parsing or rounding happens in this class.
     */
    public String getPackageFare() {
        return packageFare;
    }

    public void setPackageFare(String packageFare) {
        this.packageFare = packageFare;
    }

    public String getSendgoodsLogPhone() {
        return sendgoodsLogPhone;
    }

    public void setSendgoodsLogPhone(String sendgoodsLogPhone) {
        this.sendgoodsLogPhone = sendgoodsLogPhone;
    }

    public String getSendgoodsLogArrdess() {
        return sendgoodsLogArrdess;
    }

    public void setSendgoodsLogArrdess(String sendgoodsLogArrdess) {
        this.sendgoodsLogArrdess = sendgoodsLogArrdess;
    }

    public String getSendgoodsLogMem() {
        return sendgoodsLogMem;
    }

    public void setSendgoodsLogMem(String sendgoodsLogMem) {
        this.sendgoodsLogMem = sendgoodsLogMem;
    }

    public Date getGmtUse() {
        return gmtUse;
    }

    /**
     * Stores the caller's Date object itself, so a later change to that object also changes this
     * field; the other Date setters behave the same way.
     */
    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    public Date getGmtVaild() {
        return gmtVaild;
    }

    public void setGmtVaild(Date gmtVaild) {
        this.gmtVaild = gmtVaild;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Holds whatever Date the copy in makeDomain or a caller put here; this class never sets it.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns null until the copy in makeDomain or a caller sets it, and unboxing that null to int
     * throws a NullPointerException.
     */
    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
