/*
 * Carries one record of shipment-log fields and turns it into a parameter map for the
 * "sendSgSendgoodsLog" endpoint. The values sit in private fields, each with a plain getter and
 * setter, and every field but remark carries a @ColumnName label. getTextParams keeps no list of
 * keys of its own: it passes the whole object to BeanUtils.copyAllPropertys, so the keys follow
 * whatever that utility reads off this object. A failure during that copy is logged rather than
 * thrown, so callers always get a map back.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.sg;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.sg.SgSendgoodsLogResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * SgSendgoodsLog
 */
public class SgSendgoodsLogRequest extends SupperRequest<SgSendgoodsLogResponse> {
	
	/**
	 * Used only as the prefix of the log message written when the property copy in getTextParams
	 * fails.
	 */
	private static String SYS_CODE="SgSendgoodsLogRequest";
	
	private static final SupperLogUtil logger = new SupperLogUtil(SgSendgoodsLogRequest.class);

	@Override
	public void intOutsideApiUrl() {
		this.setOutsideApiUrl("sendSgSendgoodsLog");
	}
	
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		// Any exception from the copy is logged at info level under SYS_CODE + ".e" and is not
		// rethrown. The map is still returned, so a failed copy gives the caller an empty or
		// partly filled map instead of an error.
		try{
			BeanUtils.copyAllPropertys(bodyParams, this);
		}catch(Exception e){
    		logger.info(SYS_CODE + ".e", e);
    	}
		return bodyParams;
		
	}
    
	public Class<SgSendgoodsLogResponse> getResponseClass() {
        return null;
    }

	@Override
	public void check() throws ApiException {
	}

	
	@ColumnName("\u81ea\u589e\u5217")
	private Integer sendgoodsLogId;//	自增列	
	@ColumnName("\u53d1\u8d27\u5355\u6d41\u6c34\u4ee3\u7801")
	private String sendgoodsLogCode;//	发货单流水代码	
	@ColumnName("\u53d1\u8d27\u4ee3\u7801")
	private String sendgoodsCode;//	发货代码	
	@ColumnName("\u53d1\u8d27\u5355\u6d41\u6c34\u7c7b\u578b")
	private String sendgoodsLogType;//	发货单流水类型	
	@ColumnName("\u53d1\u8d27\u5355\u6d41\u6c34\u5206\u7c7b")
	private String sendgoodsLogSort;//	发货单流水分类	
	@ColumnName("\u53d1\u8d27\u5355\u6d41\u6c34\u663e\u793a")
	private String sendgoodsLogShow;//	发货单流水显示	
	@ColumnName("\u8ba2\u5355\u5355\u636e\u53f7")
	private String contractBillcode;//	订单单据号	
	@ColumnName("\u8ba2\u5355\u6279\u6b21")
	private String contractBbillcode;//	订单批次	
	@ColumnName("\u5173\u8054\u5355\u636e\u53f7")
	private String contractNbillcode;//	关联单据号	
	@ColumnName("\u5173\u8054\u8ba2\u5355\u6279\u6b21")
	private String contractNbbillcode;//	关联订单批次	
	@ColumnName("\u5173\u8054\u8ba2\u5355\u6279\u6b21")
	private String contractObillcode;//	关联订单批次	
	@ColumnName("\u7269\u6d41\u4eba")
	private String sendgoodsLogSendmem;//	物流人	
	@ColumnName("\u540d\u79f0")
	private String sendgoodsLogName;//	名称	
	@ColumnName("\u8bf4\u660e")
	private String sendgoodsLogMsg;//	说明	
	@ColumnName("\u5305\u88f9\u540d\u79f0")
	private String packageName;//	包裹名称	
	@ColumnName("\u5305\u88f9\u8fd0\u5355\u53f7")
	private String packageBillno;//	包裹运单号	
	@ColumnName("\u914d\u9001\u65b9\u5f0f\uff08\u7269\u6d41\u65b9\u4ee3\u7801\uff09")
	private String packageMode;//	配送方式（物流方代码）	
	@ColumnName("\u7269\u6d41\u4ee3\u7801")
	private String expressCode;//	物流代码	
	@ColumnName("\u7269\u6d41\u540d\u79f0")
	private String expressName;//	物流名称	
	/**
	 * The fare is kept as a String, so it is passed on exactly as given, with no number parsing,
	 * scale or rounding applied here.
	 */
	@ColumnName("\u8fd0\u8d39")
	private String packageFare;//	运费	
	@ColumnName("\u8054\u7cfb\u65b9\u5f0f")
	private String sendgoodsLogPhone;//	联系方式	
	@ColumnName("\u5730\u5740")
	private String sendgoodsLogArrdess;//	地址	
	@ColumnName("\u8054\u7cfb\u4eba")
	private String sendgoodsLogMem;//	联系人	
	/**
	 * gmtUse, gmtVaild, gmtCreate and gmtModified are java.util.Date references. Their setters
	 * store the caller's object without copying it, so later changes to that Date show up in this
	 * request and in any map built afterwards.
	 */
	@ColumnName("\u4f7f\u7528\u65f6\u95f4")
	private Date gmtUse;//	使用时间	
	@ColumnName("\u6709\u6548\u65f6\u95f4")
	private Date gmtVaild;//	有效时间	
	@ColumnName("appcode")
	private String appmanageIcode;//	appcode	
	@ColumnName("\u79df\u6237ID")
	private String tenantCode;//	租户ID	
	private String remark;
	@ColumnName("\u521b\u5efa\u65f6\u95f4")
	private Date gmtCreate;//	创建时间	
	@ColumnName("\u4fee\u6539\u65f6\u95f4")
	private Date gmtModified;//	修改时间	
	@ColumnName("\u5907\u6ce8")
	private String memo;//	备注	
	/**
	 * Boxed Integer, so a state that was never set (null) stays distinct from every numeric state
	 * value.
	 */
	@ColumnName("\u72b6\u6001")
	private Integer dataState;//	状态	

	/**
	 * None of the accessors below validates or converts anything: each setter stores the value as
	 * given, and each getter returns it as stored, or null if it was never set.
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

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

	/**
	 * These override the base type's tenantCode accessors and read and write this class's own
	 * field. Code that holds the object as a SupperRequest therefore gets and sets the value kept
	 * here.
	 */
	@Override
	public String getTenantCode() {
		return tenantCode;
	}

	@Override
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	

}
