/*
 * Holds the 29 properties of one service flow as a plain request object: two Integer, two Date and
 * 25 String fields, each with one getter and one setter. The accessors only read or write their
 * field, with no check, default or conversion. A null or out-of-range value therefore passes
 * through untouched, and any rule on these values has to be kept by the code that fills or reads
 * the object.
 */
package com.talvibex.laser.service.serviceflow.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * 服务编排 (input of sf.serviceflow.saveFlow / updateFlow; the properties of SfFlow).
 */
public class SfFlowDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized copies stay compatible while the fields change only in compatible
	 * ways; changing it breaks reading of forms written earlier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null is a possible value; the class never assigns an id itself.
	 */
	private Integer flowId;
	private String flowCode;
	private String flowName;
	/**
	 * These three strings are stored as given; nothing here ties appapiVersion to appapiCode or
	 * checks that either is set.
	 */
	private String appmanageIcode;
	private String appapiCode;
	/**
	 * Held as text, so it has no numeric order: as Strings, "10" compares lower than "9".
	 */
	private String appapiVersion;
	private String flowRemark;
	private String flowNo;
	private String flowCover;
	/**
	 * The dataCall, dataSuc and dataFail fields below, like the three after flowUpcom, are free
	 * strings. Even dataCallConflag and dataFailContinue hold any text rather than a boolean, so
	 * tests on them must compare text.
	 */
	private String dataCalllink;
	private String dataCalltype;
	private String dataCallurl;
	private String dataCallConflag;
	private String dataSucFlag;
	private String dataFailContinue;
	private String dataCallDes;
	private String dataCallCdes;
	/**
	 * Date objects are mutable and the getters hand out the stored instance, so changing a
	 * returned date changes this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so a request without a state carries null, which is not the same as 0.
	 */
	private Integer dataState;
	/**
	 * These four settings are Strings like the rest, and no fixed set of values is enforced on
	 * them here.
	 */
	private String flowSync;
	private String flowCheck;
	private String flowCom;
	private String flowUpcom;
	private String dataCallparam;
	private String dataCallCom;
	private String dataCallCon;
	/**
	 * Stored as given; this class does not fill it from any context.
	 */
	private String tenantCode;

	public Integer getFlowId() {
		return flowId;
	}

	public void setFlowId(Integer flowId) {
		this.flowId = flowId;
	}

	public String getFlowCode() {
		return flowCode;
	}

	public void setFlowCode(String flowCode) {
		this.flowCode = flowCode;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getFlowRemark() {
		return flowRemark;
	}

	public void setFlowRemark(String flowRemark) {
		this.flowRemark = flowRemark;
	}

	public String getFlowNo() {
		return flowNo;
	}

	public void setFlowNo(String flowNo) {
		this.flowNo = flowNo;
	}

	public String getFlowCover() {
		return flowCover;
	}

	public void setFlowCover(String flowCover) {
		this.flowCover = flowCover;
	}

	public String getDataCalllink() {
		return dataCalllink;
	}

	public void setDataCalllink(String dataCalllink) {
		this.dataCalllink = dataCalllink;
	}

	public String getDataCalltype() {
		return dataCalltype;
	}

	public void setDataCalltype(String dataCalltype) {
		this.dataCalltype = dataCalltype;
	}

	public String getDataCallurl() {
		return dataCallurl;
	}

	public void setDataCallurl(String dataCallurl) {
		this.dataCallurl = dataCallurl;
	}

	public String getDataCallConflag() {
		return dataCallConflag;
	}

	public void setDataCallConflag(String dataCallConflag) {
		this.dataCallConflag = dataCallConflag;
	}

	public String getDataSucFlag() {
		return dataSucFlag;
	}

	public void setDataSucFlag(String dataSucFlag) {
		this.dataSucFlag = dataSucFlag;
	}

	public String getDataFailContinue() {
		return dataFailContinue;
	}

	public void setDataFailContinue(String dataFailContinue) {
		this.dataFailContinue = dataFailContinue;
	}

	public String getDataCallDes() {
		return dataCallDes;
	}

	public void setDataCallDes(String dataCallDes) {
		this.dataCallDes = dataCallDes;
	}

	public String getDataCallCdes() {
		return dataCallCdes;
	}

	public void setDataCallCdes(String dataCallCdes) {
		this.dataCallCdes = dataCallCdes;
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

	public String getFlowSync() {
		return flowSync;
	}

	public void setFlowSync(String flowSync) {
		this.flowSync = flowSync;
	}

	public String getFlowCheck() {
		return flowCheck;
	}

	public void setFlowCheck(String flowCheck) {
		this.flowCheck = flowCheck;
	}

	public String getFlowCom() {
		return flowCom;
	}

	public void setFlowCom(String flowCom) {
		this.flowCom = flowCom;
	}

	public String getFlowUpcom() {
		return flowUpcom;
	}

	public void setFlowUpcom(String flowUpcom) {
		this.flowUpcom = flowUpcom;
	}

	public String getDataCallparam() {
		return dataCallparam;
	}

	public void setDataCallparam(String dataCallparam) {
		this.dataCallparam = dataCallparam;
	}

	public String getDataCallCom() {
		return dataCallCom;
	}

	public void setDataCallCom(String dataCallCom) {
		this.dataCallCom = dataCallCom;
	}

	public String getDataCallCon() {
		return dataCallCon;
	}

	public void setDataCallCon(String dataCallCon) {
		this.dataCallCon = dataCallCon;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
