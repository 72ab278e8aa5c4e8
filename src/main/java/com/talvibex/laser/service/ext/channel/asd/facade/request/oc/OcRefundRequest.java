/*
 * Carries one refund as flat bean fields and turns them into the parameters of an
 * "app.exOrder.sendSaveExRefund" call. The caller fills the fields through setters,
 * intOutsideApiUrl fixes the endpoint name, and getTextParams builds the parameter map from this
 * object's properties at the moment it is called. check does nothing, so whatever is set, nulls
 * included, is what goes out. getResponseClass names OcRefundResponse as the type the reply is
 * read into.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.oc;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.OcRefundResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of a refund pushed to the other platform's router (BusOrderServiceImpl.sendSaveBusRefund copies the refund onto it); its fields are the text params.
 */
public class OcRefundRequest extends SupperRequest<OcRefundResponse> {

	/**
	 * Prefix of the log key, giving "OcRefundRequest.e" when the copy in getTextParams fails. It
	 * is not final, so an assignment anywhere would change the key for every instance.
	 */
	private static String SYS_CODE = "OcRefundRequest";

	/**
	 * One logger is shared by all instances, and only the catch in getTextParams writes to it.
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(OcRefundRequest.class);

	private String refundCode;

	private String refundOcode;

	private String refundType;

	private String contractBillcode;

	private String contractNbillcode;

	private String contractBbillcode;

	private String channelCode;

	private String warehouseCode;

	private String warehouseName;

	private String memberCode;

	private String memberName;

	private String memberBcode;

	private String memberBname;

	/**
	 * Money and quantity are held as BigDecimal, and nothing here rounds or rescales them, so a
	 * value set as 12.50 stays 12.50 on this object.
	 */
	private BigDecimal refundMoney;

	private BigDecimal goodsNum;

	private String goodsReceiptMem;

	private String goodsReceiptPhone;

	private String goodsReceiptArrdess;

	/**
	 * A boxed Integer, so an unset state stays null rather than reading as 0. No range is checked.
	 */
	private Integer dataState;

	private String tenantCode;

	@Override
	public void intOutsideApiUrl() {
		// Every instance gets the same fixed name, and nothing else here sets the outside api.
		setOutsideApiUrl("app.exOrder.sendSaveExRefund");
	}

	@Override
	public Map<String, Object> getTextParams() {
		// A new map is built on each call, so it reflects the fields as they are now, and later
		// changes to the returned map do not touch this object.
		Map<String, Object> txtParams = new HashMap<String, Object>();
		try {
			BeanUtils.copyAllPropertys(txtParams, this);
		} catch (Exception e) {
			// The failure is logged at info level, and the map is returned as filled up to that
			// point, so the request may go out missing some fields without any error reaching the
			// caller.
			logger.info(SYS_CODE + ".e", e);
		}
		return txtParams;
	}

	@Override
	public Class<OcRefundResponse> getResponseClass() {
		return OcRefundResponse.class;
	}

	/**
	 * Left empty, so no field is required: a refund with no refundCode or refundMoney is not
	 * rejected here.
	 */
	@Override
	public void check() throws ApiException {
	}

	/**
	 * Plain accessors follow, one getter and setter per field, with no default or conversion, so
	 * an unset field reads back as null.
	 */
	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundOcode() {
		return refundOcode;
	}

	public void setRefundOcode(String refundOcode) {
		this.refundOcode = refundOcode;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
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

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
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
}
