/*
 * Carries an initial order as a caller hands it to IdIdorderServiceImpl. saveIdorder checks it,
 * copies it onto a new IdIdorder with BeanUtils.copyAllPropertys, fills defaults and inserts it.
 * updateIdorder instead copies it onto the row loaded by idorderId. A stored order is later read
 * back as IdIdorder by the send path, which turns its loaded text into a request and, on success,
 * asks for state 1.
 */
package com.talvibex.laser.service.id.domain;

import java.io.Serializable;

/**
 * 初始化订单: what a caller sends to save or change an initial order.
 */
public class IdIdorderDomain implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible when fields change; a field added
	 * later arrives as null in an object written before it existed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * updateIdorder loads the stored row by this id. A null id, an unknown id or a failed read all
	 * end in an ApiException "数据为空". Saving does not look at it.
	 */
	private Integer idorderId;
	/**
	 * If the order reaching saveIdorder has no code, the saved row gets one from getNo; a given
	 * code is kept. Together with tenantCode it is the key getIdorderByCode and the post-send
	 * state change look up.
	 */
	private String idorderCode;
	private String idorderName;
	/**
	 * On a stored order this is the key the send body wraps the loaded order under, and
	 * saveSendIdorder returns "error" when it is blank. It is also compared with dataParam to
	 * choose how the body is encoded.
	 */
	private String idorderType;
	/**
	 * Passed to UddiUtil.invokeUrl as the address the send goes to.
	 */
	private String idorderApi;
	private String idorderApi2;
	private String idorderApi3;
	private String idorderApi1;
	private String dataFlag1;
	private String dataFlag3;
	private String dataFlag2;
	/**
	 * A reply whose text equals this value makes the send report "error", so the row keeps state
	 * 0.
	 */
	private String dataFlag;
	private String idorderOpcode;
	private String idorderOpname;
	private String memberCode;
	private String memberName;
	private String opuserCode;
	private String opuserName;
	private String memo;
	/**
	 * If left null, the saved row gets 0. loadDb pages through rows in state 0, and a send that
	 * reports "success" asks for a change from 0 to 1.
	 */
	private Integer dataState;
	/**
	 * Must be non-blank: checkIdorder turns a blank value into an ApiException for save, batch
	 * save and update. The send also copies it into both the loaded order and the request body.
	 */
	private String tenantCode;
	private String dataParam1;
	private String dataCom1;
	private String dataParam3;
	private String dataCom3;
	private String dataParam2;
	private String dataCom2;
	/**
	 * When this differs from idorderType, SoaUtil.makeParam builds the request from dataParam,
	 * dataCom and the body map. When it equals idorderType, the body map goes out as JSON
	 * unchanged; e.g. type "order" and dataParam "order" send tenantCode plus the "order" object
	 * as they are.
	 */
	private String dataParam;
	private String dataCom;
	/**
	 * saveSendIdorder parses this as a JSON object and returns "error" if that yields null.
	 * Example: tenant "T1", type "order", text {"a":1} gives the body tenantCode "T1" and "order"
	 * holding a=1 and tenantCode "T1".
	 */
	private String idorderOldtxt;
	/**
	 * saveSendIdorder overwrites this with the JSON of the loaded order plus tenantCode and saves
	 * it before the remote call, so it holds what was sent even when the call fails.
	 */
	private String idorderNewtxt;

	public Integer getIdorderId() {
		return idorderId;
	}

	public void setIdorderId(Integer idorderId) {
		this.idorderId = idorderId;
	}

	public String getIdorderCode() {
		return idorderCode;
	}

	public void setIdorderCode(String idorderCode) {
		this.idorderCode = idorderCode;
	}

	public String getIdorderName() {
		return idorderName;
	}

	public void setIdorderName(String idorderName) {
		this.idorderName = idorderName;
	}

	public String getIdorderType() {
		return idorderType;
	}

	public void setIdorderType(String idorderType) {
		this.idorderType = idorderType;
	}

	public String getIdorderApi() {
		return idorderApi;
	}

	public void setIdorderApi(String idorderApi) {
		this.idorderApi = idorderApi;
	}

	public String getIdorderApi2() {
		return idorderApi2;
	}

	public void setIdorderApi2(String idorderApi2) {
		this.idorderApi2 = idorderApi2;
	}

	public String getIdorderApi3() {
		return idorderApi3;
	}

	public void setIdorderApi3(String idorderApi3) {
		this.idorderApi3 = idorderApi3;
	}

	public String getIdorderApi1() {
		return idorderApi1;
	}

	public void setIdorderApi1(String idorderApi1) {
		this.idorderApi1 = idorderApi1;
	}

	public String getDataFlag1() {
		return dataFlag1;
	}

	public void setDataFlag1(String dataFlag1) {
		this.dataFlag1 = dataFlag1;
	}

	public String getDataFlag3() {
		return dataFlag3;
	}

	public void setDataFlag3(String dataFlag3) {
		this.dataFlag3 = dataFlag3;
	}

	public String getDataFlag2() {
		return dataFlag2;
	}

	public void setDataFlag2(String dataFlag2) {
		this.dataFlag2 = dataFlag2;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getIdorderOpcode() {
		return idorderOpcode;
	}

	public void setIdorderOpcode(String idorderOpcode) {
		this.idorderOpcode = idorderOpcode;
	}

	public String getIdorderOpname() {
		return idorderOpname;
	}

	public void setIdorderOpname(String idorderOpname) {
		this.idorderOpname = idorderOpname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDataParam1() {
		return dataParam1;
	}

	public void setDataParam1(String dataParam1) {
		this.dataParam1 = dataParam1;
	}

	public String getDataCom1() {
		return dataCom1;
	}

	public void setDataCom1(String dataCom1) {
		this.dataCom1 = dataCom1;
	}

	public String getDataParam3() {
		return dataParam3;
	}

	public void setDataParam3(String dataParam3) {
		this.dataParam3 = dataParam3;
	}

	public String getDataCom3() {
		return dataCom3;
	}

	public void setDataCom3(String dataCom3) {
		this.dataCom3 = dataCom3;
	}

	public String getDataParam2() {
		return dataParam2;
	}

	public void setDataParam2(String dataParam2) {
		this.dataParam2 = dataParam2;
	}

	public String getDataCom2() {
		return dataCom2;
	}

	public void setDataCom2(String dataCom2) {
		this.dataCom2 = dataCom2;
	}

	public String getDataParam() {
		return dataParam;
	}

	public void setDataParam(String dataParam) {
		this.dataParam = dataParam;
	}

	public String getDataCom() {
		return dataCom;
	}

	public void setDataCom(String dataCom) {
		this.dataCom = dataCom;
	}

	public String getIdorderOldtxt() {
		return idorderOldtxt;
	}

	public void setIdorderOldtxt(String idorderOldtxt) {
		this.idorderOldtxt = idorderOldtxt;
	}

	public String getIdorderNewtxt() {
		return idorderNewtxt;
	}

	public void setIdorderNewtxt(String idorderNewtxt) {
		this.idorderNewtxt = idorderNewtxt;
	}
}
