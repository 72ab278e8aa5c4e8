/*
 * Carries one spec-group record: its id, code, name, classification code, app code, tenant and
 * memo, plus the spec entries that belong to it and some channel and member fields. It extends
 * BaseDomain and is Serializable, and six of its fields carry ColumnName labels. Every setter
 * stores its argument as given, with no trimming or checks.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 规格组合
 */
@SuppressWarnings("serial")
public class RsSpecGroupDomain extends BaseDomain implements Serializable {

	/**
	 * Pins the serialized form's version, so changing this number makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = -455660397169982049L;

	//规格组合id
	private Integer specGroupId;
	//规格组合代码
	@ColumnName("代码")
	private String specGroupCode;

	//规格组合名称
	@ColumnName("规格组名称")
	private String specGroupName;

	//分类代码
	@ColumnName("分类代码")
	private String pntreeCode;

	/**
	 * The label here is "appcode" while the field is appmanageIcode, so label and field name do
	 * not match.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;

	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("备注")
	private String memo;

	/**
	 * setSpecList stores the caller's list reference without copying it, so later changes to that
	 * list show through getSpecList. A null list is also accepted.
	 */
	private List<RsSpecDomain> specList;

	private String goodsClass;
	private String channelCode;
	private String channelName;
	private String memberName;
	private String memberCode;

	public List<RsSpecDomain> getSpecList() {
		return specList;
	}

	public void setSpecList(List<RsSpecDomain> specList) {
		this.specList = specList;
	}

	public Integer getSpecGroupId() {
		return specGroupId;
	}

	public void setSpecGroupId(Integer specGroupId) {
		this.specGroupId = specGroupId;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecGroupName() {
		return specGroupName;
	}

	public void setSpecGroupName(String specGroupName) {
		this.specGroupName = specGroupName;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
}
