/*
 * Holds one opstore record, with member, warehouse, goods quantity and amount fields, as a request
 * whose target name intOutsideApiUrl sets to "sendWhOpstore". A caller fills the fields through
 * the setters. getTextParams then builds a new map from this object on each call via
 * BeanUtils.copyAllPropertys, logging and swallowing any failure, and getResponseClass names
 * WhOpstoreResponse as the reply type. check does nothing, so every field may be null when the
 * request is used.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.wh.WhOpstoreResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * A stock flow (opstore) pushed to the skshu system by BusStoreServiceImpl.sendSaveBusOpstore, in the
 * form of its WhWarehouseRequest: the flow's fields are the body, sent to the outside api
 * "sendWhOpstore" (or the setting's outsideApiUrl).
 */
public class WhOpstoreRequest extends SupperRequest<WhOpstoreResponse> {

	private static String SYS_CODE = "WhOpstoreRequest";

	private static final SupperLogUtil logger = new SupperLogUtil(WhOpstoreRequest.class);

	private Integer opstoreId;
	private String opstoreCode;
	private String opstoreOcode;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String warehouseCode;
	private String warehouseOcode;
	private String warehouseName;
	private String storeGoodsType;
	private BigDecimal goodsNum;
	private BigDecimal goodsAmt;
	private String opstoreRemark;
	private Integer dataState;

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendWhOpstore");
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		try {
			// A failure here is logged at info level and not rethrown, so the caller may receive
			// an empty or partial map with no other signal.
			BeanUtils.copyAllPropertys(bodyParams, this);
		} catch (Exception e) {
			logger.info(SYS_CODE + ".e", e);
		}
		return bodyParams;
	}

	@Override
	public Class<WhOpstoreResponse> getResponseClass() {
		// Returns a class literal, the same Class object on every call, matching the
		// SupperRequest<WhOpstoreResponse> type argument.
		return WhOpstoreResponse.class;
	}

	/**
	 * The body is empty, so no field is required, and goodsNum or goodsAmt may be null, zero or
	 * negative.
	 */
	@Override
	public void check() throws ApiException {
	}

	public Integer getOpstoreId() {
		return opstoreId;
	}

	public void setOpstoreId(Integer opstoreId) {
		this.opstoreId = opstoreId;
	}

	public String getOpstoreCode() {
		return opstoreCode;
	}

	public void setOpstoreCode(String opstoreCode) {
		this.opstoreCode = opstoreCode;
	}

	public String getOpstoreOcode() {
		return opstoreOcode;
	}

	public void setOpstoreOcode(String opstoreOcode) {
		this.opstoreOcode = opstoreOcode;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getStoreGoodsType() {
		return storeGoodsType;
	}

	public void setStoreGoodsType(String storeGoodsType) {
		this.storeGoodsType = storeGoodsType;
	}

	/**
	 * BigDecimal is immutable, so the stored value cannot change after it is set. Compare with
	 * compareTo, because equals also compares scale and treats 1.0 and 1.00 as different.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsAmt() {
		return goodsAmt;
	}

	public void setGoodsAmt(BigDecimal goodsAmt) {
		this.goodsAmt = goodsAmt;
	}

	public String getOpstoreRemark() {
		return opstoreRemark;
	}

	public void setOpstoreRemark(String opstoreRemark) {
		this.opstoreRemark = opstoreRemark;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
