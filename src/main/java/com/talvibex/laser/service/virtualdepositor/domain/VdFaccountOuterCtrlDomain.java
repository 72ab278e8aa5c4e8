/*
 * Carries a flat set of string codes and names, three Integer fields and two Date stamps, each
 * exposed as a getter that returns the stored reference and a setter that replaces it. No field
 * has an initializer here, and no setter validates, trims or copies its argument. memberCode and
 * memberName are declared after the other members but behave like the rest. They are separate from
 * memberMcode and memberMname.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountOuterCtrlDomain extends BaseDomain {

	private String channelCode;
	private String channelName;
	/**
	 * dataState and faccountOuterCtrlState are both Integer, so each is null until set, and
	 * reading either into an int while null throws NullPointerException. The class never compares
	 * one with the other or updates one from the other.
	 */
	private Integer dataState;
	private String faccountDefBatchcode;
	/**
	 * The Calltxt and Callurl fields are plain strings. No method here parses, encodes or checks
	 * their format, so whatever length or content is set comes back unchanged.
	 */
	private String faccountOuterCtrlCalltxt;
	private String faccountOuterCtrlCallurl;
	private String faccountOuterCtrlExno;
	private Integer faccountOuterCtrlId;
	private String faccountOuterCtrlNo;
	private Integer faccountOuterCtrlState;
	private String faccountReqno;
	private String faccountTitileCode;
	private String fchannelClassifyCode;
	/**
	 * fchannelCode and fchannelClassifyCode sit beside channelCode and channelName as four
	 * unrelated fields. Setting one leaves the others untouched.
	 */
	private String fchannelCode;
	/**
	 * The getters hand back the same Date instances the setters received. A caller that mutates
	 * that Date alters this bean without calling a setter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	/**
	 * memberMcode and memberMname are distinct from the memberCode and memberName fields declared
	 * further down, so each pair has to be set on its own.
	 */
	private String memberMcode;
	private String memberMname;
	private String merchantCode;
	private String merchantName;
	private String tenantCode;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFaccountDefBatchcode() {
		return faccountDefBatchcode;
	}

	public void setFaccountDefBatchcode(String faccountDefBatchcode) {
		this.faccountDefBatchcode = faccountDefBatchcode;
	}

	public String getFaccountOuterCtrlCalltxt() {
		return faccountOuterCtrlCalltxt;
	}

	public void setFaccountOuterCtrlCalltxt(String faccountOuterCtrlCalltxt) {
		this.faccountOuterCtrlCalltxt = faccountOuterCtrlCalltxt;
	}

	public String getFaccountOuterCtrlCallurl() {
		return faccountOuterCtrlCallurl;
	}

	public void setFaccountOuterCtrlCallurl(String faccountOuterCtrlCallurl) {
		this.faccountOuterCtrlCallurl = faccountOuterCtrlCallurl;
	}

	public String getFaccountOuterCtrlExno() {
		return faccountOuterCtrlExno;
	}

	public void setFaccountOuterCtrlExno(String faccountOuterCtrlExno) {
		this.faccountOuterCtrlExno = faccountOuterCtrlExno;
	}

	public Integer getFaccountOuterCtrlId() {
		return faccountOuterCtrlId;
	}

	public void setFaccountOuterCtrlId(Integer faccountOuterCtrlId) {
		this.faccountOuterCtrlId = faccountOuterCtrlId;
	}

	public String getFaccountOuterCtrlNo() {
		return faccountOuterCtrlNo;
	}

	public void setFaccountOuterCtrlNo(String faccountOuterCtrlNo) {
		this.faccountOuterCtrlNo = faccountOuterCtrlNo;
	}

	public Integer getFaccountOuterCtrlState() {
		return faccountOuterCtrlState;
	}

	public void setFaccountOuterCtrlState(Integer faccountOuterCtrlState) {
		this.faccountOuterCtrlState = faccountOuterCtrlState;
	}

	public String getFaccountReqno() {
		return faccountReqno;
	}

	public void setFaccountReqno(String faccountReqno) {
		this.faccountReqno = faccountReqno;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Declared apart from the block above, but it is an ordinary private field. It has no
	 * initializer, and the setter below overwrites it without any check.
	 */
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	/**
	 * Like memberCode, this field is independent of its Mname counterpart: setting one name never
	 * fills the other. A caller copying values into this bean must set both if both are read
	 * later.
	 */
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
