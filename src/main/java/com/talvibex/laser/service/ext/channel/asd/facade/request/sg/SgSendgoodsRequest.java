/*
 * Carries one goods-sending record as plain fields that a caller fills through the setters, then
 * hands it to the SupperRequest base as an operation name, a parameter map and a reply type.
 * intOutsideApiUrl fixes the operation name, getTextParams builds a fresh map from the field
 * values current at that moment, and getResponseClass has the reply parsed by SgSendgoodsResponse.
 * All setters therefore have to run before getTextParams is called, because later changes show up
 * only in a map built afterwards.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.sg;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.asd.facade.response.sg.SgSendgoodsResponse;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Request of a goods sending pushed to the other platform's router (BusOrderServiceImpl.sendSaveBusSendgoods copies it onto it); its fields are the text params.
 */
public class SgSendgoodsRequest extends SupperRequest<SgSendgoodsResponse> {

	/**
	 * Log-key prefix, so a failed copy in getTextParams is logged under "SgSendgoodsRequest.e".
	 */
	private static String SYS_CODE = "SgSendgoodsRequest";

	private static final SupperLogUtil logger = new SupperLogUtil(SgSendgoodsRequest.class);

	private String sendgoodsCode;

	private String contractBillcode;

	private String contractNbillcode;

	private String contractBbillcode;

	private String contractType;

	private String channelCode;

	private String memberCode;

	private String memberName;

	private String memberBcode;

	private String goodsReceiptMem;

	private String goodsReceiptPhone;

	private String packageName;

	private String packageMode;

	/**
	 * Quantity, money and weight are BigDecimal, so fractional amounts keep their exact decimal
	 * value here; any of them may stay null, since check requires none.
	 */
	private BigDecimal contractSendnum;

	private BigDecimal goodsMoney;

	private BigDecimal goodsWeight;

	private String sendgoodsRemark;

	/**
	 * A boxed Integer, so an unset state stays null rather than becoming 0.
	 */
	private Integer dataState;

	/**
	 * Nothing in this class fills it from context, so it is sent only if the caller sets it.
	 */
	private String tenantCode;

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("app.exOrder.sendSaveExSendgoods");
	}

	@Override
	public Map<String, Object> getTextParams() {
		// A new map on each call, so a caller may alter the result without touching this request.
		Map<String, Object> txtParams = new HashMap<String, Object>();
		try {
			// If the copy throws, the exception is only logged at info level and the map is still
			// returned, holding whatever was put in before the failure, possibly nothing; the
			// caller sees no error.
			BeanUtils.copyAllPropertys(txtParams, this);
		} catch (Exception e) {
			logger.info(SYS_CODE + ".e", e);
		}
		return txtParams;
	}

	/**
	 * Replies bind to SgSendgoodsResponse, which fails on an empty body, an error_response entry
	 * or success false.
	 */
	@Override
	public Class<SgSendgoodsResponse> getResponseClass() {
		return SgSendgoodsResponse.class;
	}

	/**
	 * No validation and no throw, so a request with every field null is accepted as is.
	 */
	@Override
	public void check() throws ApiException {
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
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

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getSendgoodsRemark() {
		return sendgoodsRemark;
	}

	public void setSendgoodsRemark(String sendgoodsRemark) {
		this.sendgoodsRemark = sendgoodsRemark;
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
