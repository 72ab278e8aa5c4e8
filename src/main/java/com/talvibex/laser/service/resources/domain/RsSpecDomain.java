/*
 * Describes one spec: tenant, the code of its spec group, name, id, channel, member code and name,
 * a default marker and its own code, plus a goods class and a list of RsSpecOptionDomain.
 * specGroupCode has the same name and type as the field in RsSpecGroupDomain. Every field is plain
 * storage, and the getters return exactly what the setters stored.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSpecDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed, so an older serialized spec still reads back after a field is added, with
	 * that field null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String specGroupCode;
	private String specName;
	/**
	 * Boxed, so an unset id is null rather than 0.
	 */
	private Integer specId;
	private String channelCode;
	private String memberCode;
	private String memberName;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSpecGroupCode() {
		return specGroupCode;
	}

	public void setSpecGroupCode(String specGroupCode) {
		this.specGroupCode = specGroupCode;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public Integer getSpecId() {
		return specId;
	}

	public void setSpecId(Integer specId) {
		this.specId = specId;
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

	/**
	 * specDefault is a String, so test its value with equals. Nothing here limits it to particular
	 * values.
	 */
	private String specDefault;

	public String getSpecDefault() {
		return specDefault;
	}

	public void setSpecDefault(String specDefault) {
		this.specDefault = specDefault;
	}

	private String specCode;

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	/** 306_chint's goods sync: the spec's goods class and its options */
	private String goodsClass;
	/**
	 * The list is stored by reference and starts as null. The getter hands back that same list, so
	 * changes made through it show here.
	 */
	private java.util.List<RsSpecOptionDomain> specOptionList;

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public java.util.List<RsSpecOptionDomain> getSpecOptionList() {
		return specOptionList;
	}

	public void setSpecOptionList(java.util.List<RsSpecOptionDomain> specOptionList) {
		this.specOptionList = specOptionList;
	}

}
