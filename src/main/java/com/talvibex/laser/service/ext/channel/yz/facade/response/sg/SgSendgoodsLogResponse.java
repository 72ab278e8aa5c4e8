/*
 * Reads a delivery-log reply by parsing twice: the body is first bound to a separate instance of
 * this class only to take its dataObj text, and that text is then read as a map whose entries
 * BeanUtils.copyAllPropertys copies onto this instance. The ColumnName labels are not read by
 * makeDomain. Only the empty-body and copy-failure paths change the success flag or msg. In the
 * facade, msg already holds the raw reply when makeDomain runs and success is read right after, so
 * a reply that copies cleanly is judged by whatever success value it had before.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.response.sg;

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
 * Delivery log reply whose fields are filled from the map form of the current dataObj, not
 * directly from the body.
 */
public class SgSendgoodsLogResponse extends SupperResponse {


	/**
	 * Log key prefix; on each failure path the body itself is the logged value.
	 */
	private static String SYS_CODE = "SgSendgoodsLogResponse";
    private static final SupperLogUtil logger = new SupperLogUtil(SgSendgoodsLogResponse.class);

    @ColumnName("自增列")
    private Integer sendgoodsLogId;
    @ColumnName("发货单流水代码")
    private String sendgoodsLogCode;
    @ColumnName("发货代码")
    private String sendgoodsCode;
    @ColumnName("发货单流水类型")
    private String sendgoodsLogType;
    @ColumnName("发货单流水分类")
    private String sendgoodsLogSort;
    @ColumnName("发货单流水显示")
    private String sendgoodsLogShow;
    @ColumnName("订单单据号")
    private String contractBillcode;
    @ColumnName("订单批次")
    private String contractBbillcode;
    @ColumnName("关联单据号")
    private String contractNbillcode;
    @ColumnName("关联订单批次")
    private String contractNbbillcode;
    /**
     * This label repeats the one on contractNbbillcode, so the two fields cannot be told apart by
     * label alone.
     */
    @ColumnName("关联订单批次")
    private String contractObillcode;
    @ColumnName("物流人")
    private String sendgoodsLogSendmem;
    @ColumnName("名称")
    private String sendgoodsLogName;
    @ColumnName("说明")
    private String sendgoodsLogMsg;
    @ColumnName("包裹名称")
    private String packageName;
    @ColumnName("包裹运单号")
    private String packageBillno;
    @ColumnName("配送方式（物流方代码）")
    private String packageMode;
    @ColumnName("物流代码")
    private String expressCode;
    @ColumnName("物流名称")
    private String expressName;
    /**
     * Held as text, so a numeric fare in the map must be turned into a String by the copy.
     */
    @ColumnName("运费")
    private String packageFare;
    @ColumnName("联系方式")
    private String sendgoodsLogPhone;
    @ColumnName("地址")
    private String sendgoodsLogArrdess;
    @ColumnName("联系人")
    private String sendgoodsLogMem;
    /**
     * JSON has no date type, so a date reaches the map as text or a number and must be converted
     * by the copy for this field to be set.
     */
    @ColumnName("使用时间")
    private Date gmtUse;
    @ColumnName("有效时间")
    private Date gmtVaild;
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Filled from the reply; the facade's route log takes its tenant code from the request
     * instead.
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * The only field without a column label.
     */
    private String remark;
    /**
     * gmtCreate and gmtModified come only from the reply's dataObj; this class never sets them
     * from a clock.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;
    @ColumnName("修改时间")
    private Date gmtModified;
    @ColumnName("备注")
    private String memo;
    @ColumnName("状态")
    private Integer dataState;
    
    
	/**
	 * Never sets success to true on any path.
	 */
	@Override
	public void makeDomain(String body) {
		
        // A null or empty body fails here with a fixed message before any parsing.
        if (StringUtils.isEmpty(body)) {
        	logger.info(SYS_CODE + ".body", body);
            setSuccess(false);
            setMsg("返回信息为空");
            // Returns before the binder runs, so dataObj and every field keep their earlier
            // values.
            return;
        }
        // This parse checks that the body binds to this type; the resulting object supplies
        // dataObj.
        SgSendgoodsLogResponse cSgSendgoodsLog = JsonUtil.buildNonDefaultBinder().getJsonToObject(body, SgSendgoodsLogResponse.class);
        // Leaves the success flag and fields untouched when dataObj is blank.
        if (null == cSgSendgoodsLog || StringUtils.isBlank(cSgSendgoodsLog.getDataObj())) {
        	// The whole body is logged, since the bound object has nothing usable.
        	logger.error(SYS_CODE + ".SgSendgoodsLogResponse", body);
            return;
        }
        // The fields come from the parsed reply's dataObj.
        Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(cSgSendgoodsLog.getDataObj(), String.class, Object.class);
        // An empty or unparsable dataObj ends parsing with only a log entry, leaving the success
        // flag untouched.
        if (MapUtil.isEmpty(dataObjMap)) {
            logger.error( SYS_CODE + ".dataObjMap", body);
            return;
        }
        // The copy targets this instance, not cSgSendgoodsLog, which is dropped after giving up
        // its dataObj; makeDomain never sets this instance's own dataObj.
        try {
            // Copies map entries onto this object's properties by name; a copy failure is logged
            // and marks the reply as failed, though some fields may already be set.
            BeanUtils.copyAllPropertys(this, dataObjMap);
        } catch (Exception e) {
        	// Logs the body rather than the dataObj map, together with the exception.
        	logger.error(SYS_CODE + ".e", body, e);
            setSuccess(false);
            // Replaces the msg the facade stored before makeDomain, which was the raw reply, so
            // the route log shows this text instead.
            setMsg("返回信息解析失败");
        }
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Stays null until the copy or the setter gives it a value, as do all fields here.
	 */
	public Integer getSendgoodsLogId() {
		return sendgoodsLogId;
	}

	/**
	 * Accepts null, which clears the id.
	 */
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

	/**
	 * Returns the stored Date itself, so a caller that changes it changes this response too.
	 */
	public Date getGmtUse() {
		return gmtUse;
	}

	/**
	 * Keeps the caller's Date, not a copy.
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

	public Date getGmtCreate() {
		return gmtCreate;
	}
	/**
	 * @方法描述: 创建时间
	 * @param gmtCreate
	 */
	public void setGmtCreate(Date gmtCreate) {
		// Stores the given reference, as the other Date setters do.
		this.gmtCreate = gmtCreate;
	}
	/**
	 * @方法描述: 修改时间
	 * @return
	 */
	public Date getGmtModified() {
		// Same rule as getGmtUse: the stored Date is returned as is.
		return gmtModified;
	}
	/**
	 * @方法描述: 修改时间
	 * @param gmtModified
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	/**
	 * @方法描述: 备注
	 * @return
	 */
	public String getMemo() {
		return memo;
	}
	/**
	 * @方法描述: 备注
	 * @param memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * @方法描述: 状态
	 * @return
	 */
	public Integer getDataState() {
		// Null unless set, so unboxing it to an int throws NullPointerException.
		return dataState;
	}
	/**
	 * @方法描述: 状态
	 * @param dataState
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
}
