/*
 * Plain getter/setter bean for one channel row, with no logic or validation; every field starts
 * null.
 */
package com.talvibex.laser.service.ims.model;

/**
 * A brand channel (dis_channel) as the POS sync reads it: the brand's member, its parent channel and tenant
 */
public class DisChannel {

	/**
	 * channelId and dataState are Integer wrappers, so an unset value is null and unboxing it
	 * throws.
	 */
	private Integer channelId;
	private String channelCode;
	private String channelName;
	private String channelType;
	/**
	 * channelPcode and channelPname follow the same code-then-name form as channelCode and
	 * channelName.
	 */
	private String channelPcode;
	private String channelPname;
	/**
	 * The member fields form three code/name pairs: memberCode with memberName, memberMcode with
	 * memberMname, and memberCcode with memberCname. Each setter changes only its own field, so
	 * the caller must keep each pair consistent.
	 */
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String memberCcode;
	private String memberCname;
	/**
	 * goodsClass is free text; nothing in this class limits its values.
	 */
	private String goodsClass;
	private Integer dataState;
	/**
	 * tenantCode is stored as given, with no default tenant applied.
	 */
	private String tenantCode;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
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

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getChannelPcode() {
		return channelPcode;
	}

	public void setChannelPcode(String channelPcode) {
		this.channelPcode = channelPcode;
	}

	public String getChannelPname() {
		return channelPname;
	}

	public void setChannelPname(String channelPname) {
		this.channelPname = channelPname;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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
