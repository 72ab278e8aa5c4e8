/*
 * Holds one row of wl_trace as a plain bean; TraceService queues these objects, keys them by
 * traceCode and tenantCode, and its doStart, called from TracePollThread, hands each one to
 * WlThirdService.sendTraceToThird. Fields come in two groups, traceS* and traceR*;
 * WlApiServiceImpl copies fields of these names from WlTraceDomain into the sender and receiver of
 * a waybill. String setters trim and keep null, while the Integer and Date setters store values as
 * given.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_trace. */
public class WlTrace {

	/**
	 * traceId is boxed and may be null for a trace not yet stored.
	 */
	private Integer traceId;
	/**
	 * traceCode joined with tenantCode forms TraceService.getKey, e.g. "T100" and "00" give
	 * "T100-00"; a null traceCode yields "null-00" by string concatenation.
	 */
	private String traceCode;
	/**
	 * On WlTraceDomain, traceBillno and expressCode are the two values WlApiServiceImpl passes to
	 * the express-data service for a trace query or subscription.
	 */
	private String traceBillno;
	private String expressCode;
	private String expressName;
	/**
	 * Kept here as trimmed text; the WlTraceDomain field of this name is parsed by
	 * WlApiServiceImpl.orderTracesWay as a JSON list of KdniaoCommodity, so there it must be JSON
	 * in that form.
	 */
	private String traceGoods;
	/**
	 * tracePaytype is an Integer, not trimmed text; the domain field of that name becomes the
	 * waybill pay type.
	 */
	private Integer tracePaytype;
	/**
	 * On the domain objects built by WlApiServiceImpl.getOrderTraces this holds one trace step
	 * serialised to JSON; this class stores the text without parsing it.
	 */
	private String traceDynamic;
	private String tracePrintTemplate;
	/**
	 * orderCode is a separate field from traceCode; in orderTracesWay the waybill's order code is
	 * taken from traceCode, not from this field.
	 */
	private String orderCode;
	private String contractBillcode;
	/**
	 * The traceS* group is copied to the waybill sender and traceR* to the receiver in
	 * orderTracesWay; the province and city codes are not copied, only the names, area and
	 * address.
	 */
	private String traceSName;
	private String traceSTel;
	private String traceSMobile;
	private String traceSProvincecode;
	private String traceSProvincename;
	private String traceSCitycode;
	private String traceSCityname;
	private String traceSAreaname;
	private String traceSAddress;
	/**
	 * Tel and Mobile are independent fields; both reach the waybill and neither is derived from
	 * the other.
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
	private String traceRemark;
	/**
	 * traceState is an Integer whose accessors sit at the end of the class, after memo; nothing
	 * here limits its values.
	 */
	private Integer traceState;
	/**
	 * The channel, member and goods-class fields repeat those of WlFreightTem and WlPessrul by
	 * name and are stored as trimmed text.
	 */
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String goodsClass;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * dataState has no default and may be null.
	 */
	private Integer dataState;
	/**
	 * Dates are stored by reference, so the caller's later changes to a passed Date show up here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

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
		// A blank traceCode trims to "", so with tenant "00" getKey gives "-00"; only a null
		// argument keeps null.
		this.traceCode = traceCode == null ? null : traceCode.trim();
	}

	public String getTraceBillno() {
		return traceBillno;
	}

	public void setTraceBillno(String traceBillno) {
		this.traceBillno = traceBillno == null ? null : traceBillno.trim();
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode == null ? null : expressCode.trim();
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName == null ? null : expressName.trim();
	}

	public String getTraceGoods() {
		return traceGoods;
	}

	public void setTraceGoods(String traceGoods) {
		this.traceGoods = traceGoods == null ? null : traceGoods.trim();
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
		this.traceDynamic = traceDynamic == null ? null : traceDynamic.trim();
	}

	public String getTracePrintTemplate() {
		return tracePrintTemplate;
	}

	public void setTracePrintTemplate(String tracePrintTemplate) {
		this.tracePrintTemplate = tracePrintTemplate == null ? null : tracePrintTemplate.trim();
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode == null ? null : orderCode.trim();
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
	}

	public String getTraceSName() {
		return traceSName;
	}

	public void setTraceSName(String traceSName) {
		this.traceSName = traceSName == null ? null : traceSName.trim();
	}

	public String getTraceSTel() {
		return traceSTel;
	}

	public void setTraceSTel(String traceSTel) {
		this.traceSTel = traceSTel == null ? null : traceSTel.trim();
	}

	public String getTraceSMobile() {
		return traceSMobile;
	}

	public void setTraceSMobile(String traceSMobile) {
		this.traceSMobile = traceSMobile == null ? null : traceSMobile.trim();
	}

	public String getTraceSProvincecode() {
		return traceSProvincecode;
	}

	public void setTraceSProvincecode(String traceSProvincecode) {
		this.traceSProvincecode = traceSProvincecode == null ? null : traceSProvincecode.trim();
	}

	public String getTraceSProvincename() {
		return traceSProvincename;
	}

	public void setTraceSProvincename(String traceSProvincename) {
		this.traceSProvincename = traceSProvincename == null ? null : traceSProvincename.trim();
	}

	public String getTraceSCitycode() {
		return traceSCitycode;
	}

	public void setTraceSCitycode(String traceSCitycode) {
		this.traceSCitycode = traceSCitycode == null ? null : traceSCitycode.trim();
	}

	public String getTraceSCityname() {
		return traceSCityname;
	}

	public void setTraceSCityname(String traceSCityname) {
		this.traceSCityname = traceSCityname == null ? null : traceSCityname.trim();
	}

	public String getTraceSAreaname() {
		return traceSAreaname;
	}

	public void setTraceSAreaname(String traceSAreaname) {
		this.traceSAreaname = traceSAreaname == null ? null : traceSAreaname.trim();
	}

	public String getTraceSAddress() {
		return traceSAddress;
	}

	public void setTraceSAddress(String traceSAddress) {
		this.traceSAddress = traceSAddress == null ? null : traceSAddress.trim();
	}

	public String getTraceRName() {
		return traceRName;
	}

	public void setTraceRName(String traceRName) {
		this.traceRName = traceRName == null ? null : traceRName.trim();
	}

	public String getTraceRTel() {
		return traceRTel;
	}

	public void setTraceRTel(String traceRTel) {
		this.traceRTel = traceRTel == null ? null : traceRTel.trim();
	}

	public String getTraceRMobile() {
		return traceRMobile;
	}

	public void setTraceRMobile(String traceRMobile) {
		this.traceRMobile = traceRMobile == null ? null : traceRMobile.trim();
	}

	public String getTraceRProvincecode() {
		return traceRProvincecode;
	}

	public void setTraceRProvincecode(String traceRProvincecode) {
		this.traceRProvincecode = traceRProvincecode == null ? null : traceRProvincecode.trim();
	}

	public String getTraceRProvincename() {
		return traceRProvincename;
	}

	public void setTraceRProvincename(String traceRProvincename) {
		this.traceRProvincename = traceRProvincename == null ? null : traceRProvincename.trim();
	}

	public String getTraceRCitycode() {
		return traceRCitycode;
	}

	public void setTraceRCitycode(String traceRCitycode) {
		this.traceRCitycode = traceRCitycode == null ? null : traceRCitycode.trim();
	}

	public String getTraceRCityname() {
		return traceRCityname;
	}

	public void setTraceRCityname(String traceRCityname) {
		this.traceRCityname = traceRCityname == null ? null : traceRCityname.trim();
	}

	public String getTraceRAreaname() {
		return traceRAreaname;
	}

	public void setTraceRAreaname(String traceRAreaname) {
		this.traceRAreaname = traceRAreaname == null ? null : traceRAreaname.trim();
	}

	public String getTraceRAddress() {
		return traceRAddress;
	}

	public void setTraceRAddress(String traceRAddress) {
		this.traceRAddress = traceRAddress == null ? null : traceRAddress.trim();
	}

	public String getTraceRemark() {
		return traceRemark;
	}

	public void setTraceRemark(String traceRemark) {
		this.traceRemark = traceRemark == null ? null : traceRemark.trim();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName == null ? null : channelName.trim();
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode == null ? null : memberMcode.trim();
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname == null ? null : memberMname.trim();
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass == null ? null : goodsClass.trim();
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Tenant codes are trimmed as well, so " 00" and "00" produce the same queue key once set
		// through this method.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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
		this.memo = memo == null ? null : memo.trim();
	}
	public Integer getTraceState() {
		return traceState;
	}

	public void setTraceState(Integer traceState) {
		this.traceState = traceState;
	}
}
