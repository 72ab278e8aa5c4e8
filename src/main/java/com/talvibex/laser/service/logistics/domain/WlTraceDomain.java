/*
 * Holds one WlTrace record as forty-two fields on BaseDomain, each with a getter and setter that
 * store or return the value unchanged and check nothing. Two mirrored groups of nine fields,
 * prefixed traceS and traceR, each hold Name, Tel, Mobile, province and city as code and name
 * pairs, Areaname and Address. Apart from traceId, tracePaytype, traceState and dataState, which
 * are Integers, every field is a String, and all fields may be null.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlTrace. */
public class WlTraceDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so serialized copies from before a field change still read back, with missing
	 * fields left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer traceId;
	private String traceCode;
	/**
	 * traceBillno and traceCode are separate Strings; nothing here derives one from the other or
	 * checks that either is set.
	 */
	private String traceBillno;
	/**
	 * expressCode and expressName are independent; setting the code does not look up or fill the
	 * name.
	 */
	private String expressCode;
	private String expressName;
	private String traceGoods;
	/**
	 * tracePaytype is an Integer: unboxing a null value throws NullPointerException, and ==
	 * between two Integers compares identity.
	 */
	private Integer tracePaytype;
	/**
	 * traceDynamic is a single String; it holds whatever text the caller sets, with no size or
	 * format check.
	 */
	private String traceDynamic;
	/**
	 * tracePrintTemplate is likewise unchecked text.
	 */
	private String tracePrintTemplate;
	/**
	 * orderCode and contractBillcode are plain optional Strings; this class does not check that
	 * they point at anything.
	 */
	private String orderCode;
	private String contractBillcode;
	private String traceSName;
	/**
	 * Tel and Mobile are Strings, so leading zeros and any other characters are kept exactly as
	 * given.
	 */
	private String traceSTel;
	private String traceSMobile;
	/**
	 * Province and city each come as a code and a name that are set separately and never kept in
	 * step here; the area has only a name.
	 */
	private String traceSProvincecode;
	private String traceSProvincename;
	private String traceSCitycode;
	private String traceSCityname;
	private String traceSAreaname;
	private String traceSAddress;
	/**
	 * The traceR fields repeat the traceS group field for field, with R in place of S in each
	 * name.
	 */
	private String traceRName;
	private String traceRTel;
	private String traceRMobile;
	private String traceRProvincecode;
	private String traceRProvincename;
	private String traceRCitycode;
	private String traceRCityname;
	private String traceRAreaname;
	private String traceRAddress;
	/**
	 * traceRemark is separate from memo at the end of the class; both are optional Strings.
	 */
	private String traceRemark;
	/**
	 * Declared here among the trace fields, but its getter and setter come last in the class,
	 * after setMemo.
	 */
	private Integer traceState;
	private String channelCode;
	private String channelName;
	/**
	 * memberCode/memberName and memberMcode/memberMname are two independent code and name pairs.
	 */
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String goodsClass;
	/**
	 * appmanageIcode and tenantCode are plain Strings stored as given; this class does not fill
	 * them itself.
	 */
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private String memo;

	/**
	 * Null until set, since it is a boxed Integer with no default.
	 */
	public Integer getTraceId() {
		return traceId;
	}

	public void setTraceId(Integer traceId) {
		this.traceId = traceId;
	}

	public String getTraceCode() {
		return traceCode;
	}

	public void setTraceCode(String traceCode) {
		this.traceCode = traceCode;
	}

	public String getTraceBillno() {
		return traceBillno;
	}

	public void setTraceBillno(String traceBillno) {
		this.traceBillno = traceBillno;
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

	public String getTraceGoods() {
		return traceGoods;
	}

	public void setTraceGoods(String traceGoods) {
		this.traceGoods = traceGoods;
	}

	public Integer getTracePaytype() {
		return tracePaytype;
	}

	public void setTracePaytype(Integer tracePaytype) {
		this.tracePaytype = tracePaytype;
	}

	public String getTraceDynamic() {
		return traceDynamic;
	}

	public void setTraceDynamic(String traceDynamic) {
		this.traceDynamic = traceDynamic;
	}

	public String getTracePrintTemplate() {
		return tracePrintTemplate;
	}

	public void setTracePrintTemplate(String tracePrintTemplate) {
		this.tracePrintTemplate = tracePrintTemplate;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTraceSName() {
		return traceSName;
	}

	public void setTraceSName(String traceSName) {
		this.traceSName = traceSName;
	}

	public String getTraceSTel() {
		return traceSTel;
	}

	public void setTraceSTel(String traceSTel) {
		this.traceSTel = traceSTel;
	}

	public String getTraceSMobile() {
		return traceSMobile;
	}

	public void setTraceSMobile(String traceSMobile) {
		this.traceSMobile = traceSMobile;
	}

	public String getTraceSProvincecode() {
		return traceSProvincecode;
	}

	public void setTraceSProvincecode(String traceSProvincecode) {
		this.traceSProvincecode = traceSProvincecode;
	}

	public String getTraceSProvincename() {
		return traceSProvincename;
	}

	public void setTraceSProvincename(String traceSProvincename) {
		this.traceSProvincename = traceSProvincename;
	}

	public String getTraceSCitycode() {
		return traceSCitycode;
	}

	public void setTraceSCitycode(String traceSCitycode) {
		this.traceSCitycode = traceSCitycode;
	}

	public String getTraceSCityname() {
		return traceSCityname;
	}

	public void setTraceSCityname(String traceSCityname) {
		this.traceSCityname = traceSCityname;
	}

	public String getTraceSAreaname() {
		return traceSAreaname;
	}

	public void setTraceSAreaname(String traceSAreaname) {
		this.traceSAreaname = traceSAreaname;
	}

	public String getTraceSAddress() {
		return traceSAddress;
	}

	public void setTraceSAddress(String traceSAddress) {
		this.traceSAddress = traceSAddress;
	}

	public String getTraceRName() {
		return traceRName;
	}

	public void setTraceRName(String traceRName) {
		this.traceRName = traceRName;
	}

	public String getTraceRTel() {
		return traceRTel;
	}

	public void setTraceRTel(String traceRTel) {
		this.traceRTel = traceRTel;
	}

	public String getTraceRMobile() {
		return traceRMobile;
	}

	public void setTraceRMobile(String traceRMobile) {
		this.traceRMobile = traceRMobile;
	}

	public String getTraceRProvincecode() {
		return traceRProvincecode;
	}

	public void setTraceRProvincecode(String traceRProvincecode) {
		this.traceRProvincecode = traceRProvincecode;
	}

	public String getTraceRProvincename() {
		return traceRProvincename;
	}

	public void setTraceRProvincename(String traceRProvincename) {
		this.traceRProvincename = traceRProvincename;
	}

	public String getTraceRCitycode() {
		return traceRCitycode;
	}

	public void setTraceRCitycode(String traceRCitycode) {
		this.traceRCitycode = traceRCitycode;
	}

	public String getTraceRCityname() {
		return traceRCityname;
	}

	public void setTraceRCityname(String traceRCityname) {
		this.traceRCityname = traceRCityname;
	}

	public String getTraceRAreaname() {
		return traceRAreaname;
	}

	public void setTraceRAreaname(String traceRAreaname) {
		this.traceRAreaname = traceRAreaname;
	}

	public String getTraceRAddress() {
		return traceRAddress;
	}

	public void setTraceRAddress(String traceRAddress) {
		this.traceRAddress = traceRAddress;
	}

	public String getTraceRemark() {
		return traceRemark;
	}

	public void setTraceRemark(String traceRemark) {
		this.traceRemark = traceRemark;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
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

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Stores any Integer, null included, with no range check.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the String as stored, null if never set.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * Returns null unless setTraceState was called.
	 */
	public Integer getTraceState() {
		return traceState;
	}

	/**
	 * Accepts any Integer, null included; no state values are checked here.
	 */
	public void setTraceState(Integer traceState) {
		this.traceState = traceState;
	}
}
