/*
 * Describes one editable-property rule under a channel goods-publishing setting. The rule is tied
 * to its setting through the setting code and channel code. It names which property of which
 * object a channel user may change, and whether a changed value overwrites the existing one or
 * keeps the lowest. The class is only a serializable bean: each field has a plain getter and
 * setter with no validation, so every field is null until set.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class DisDgoodsupDomain extends BaseDomain implements Serializable{
	
	
	/**
	 * Fixed serial version UID; changing it breaks deserialization of instances written under the
	 * old value.
	 */
	private static final long serialVersionUID = 1675735362214065852L;
	
	/**
	 * The numeric key, which carries no column label, unlike every other persisted field in this
	 * class.
	 */
	private Integer dgoodsupId;
	
	@ColumnName("代码")
	private String dgoodsupCode;
	
	/**
	 * Carries the same label as the setting code in the goods-publishing settings bean, which is
	 * what links this rule to its parent setting.
	 */
	@ColumnName("渠道商品发布设置代码")
	private String dgoodsCode;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	/**
	 * The label names the object that owns the editable property, with "goodssku" given as the
	 * example. The string is stored exactly as set.
	 */
	@ColumnName("商品可以修改属性代码对象goodssku")
	private String dgoodsupPeoobject;
	
	/**
	 * This is the property's code, while the next field holds its display name. Both are free
	 * strings, and nothing here checks that they match.
	 */
	@ColumnName("商品可以修改属性代码")
	private String dgoodsupPeoname;
	
	@ColumnName("商品可以修改属性名称")
	private String dgoodsupPeonamen;
	
	/**
	 * The label reads "0" as overwrite and "1" as keep the lowest value. It is stored as a string,
	 * so callers must compare against "0" or "1".
	 */
	@ColumnName("商品可以修改属性代码方式0覆盖1最低")
	private String dgoodsupPeotype;

	@ColumnName("渠道用户代码")
	private String memberCode;
	
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
	
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	@ColumnName("渠道用户名称")
	private String memberName;
	
	@ColumnName("租户ID")
	private String tenantCode;


	public Integer getDgoodsupId() {
		return dgoodsupId;
	}

	public void setDgoodsupId(Integer dgoodsupId) {
		this.dgoodsupId = dgoodsupId;
	}

	public String getDgoodsupCode() {
		return dgoodsupCode;
	}

	public void setDgoodsupCode(String dgoodsupCode) {
		this.dgoodsupCode = dgoodsupCode;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getDgoodsupPeoobject() {
		return dgoodsupPeoobject;
	}

	public void setDgoodsupPeoobject(String dgoodsupPeoobject) {
		this.dgoodsupPeoobject = dgoodsupPeoobject;
	}

	public String getDgoodsupPeoname() {
		return dgoodsupPeoname;
	}

	public void setDgoodsupPeoname(String dgoodsupPeoname) {
		this.dgoodsupPeoname = dgoodsupPeoname;
	}

	public String getDgoodsupPeonamen() {
		return dgoodsupPeonamen;
	}

	public void setDgoodsupPeonamen(String dgoodsupPeonamen) {
		this.dgoodsupPeonamen = dgoodsupPeonamen;
	}

	public String getDgoodsupPeotype() {
		return dgoodsupPeotype;
	}

	public void setDgoodsupPeotype(String dgoodsupPeotype) {
		this.dgoodsupPeotype = dgoodsupPeotype;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	
}
