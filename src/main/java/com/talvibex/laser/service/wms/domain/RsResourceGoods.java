/*
 * Holds RsResourceGoods values as a plain Serializable bean that extends no base class, unlike the
 * BaseDomain subclasses in this package, so it carries only the seventeen instance fields declared
 * here. Each field is private, with a getter that returns it as stored and a setter that replaces
 * it without validation, so every value is null until set.
 */
package com.talvibex.laser.service.wms.domain;

import java.io.Serializable;
import java.util.Date;

/** The RsResourceGoods fields the wms service reads and writes. */
public class RsResourceGoods implements Serializable {

	/**
	 * Fixed at 1, so the serialized form stays readable when fields change; it is only a version
	 * tag and holds no data.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each code and name pair is two independent fields: setting memberCode does not touch
	 * memberName, so a caller must keep every pair consistent itself.
	 */
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private String classtreeCode;
	private String classtreeName;
	/**
	 * Kept as opaque strings; no method here parses or validates them.
	 */
	private String goodsProperty2;
	private String goodsCode;
	private String goodsNo;
	private String spuCode;
	private String goodsProperty3;
	private String goodsEocode;
	/**
	 * Boxed Integer, so it can be null, and unboxing an unset value into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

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

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getGoodsProperty2() {
		return goodsProperty2;
	}

	public void setGoodsProperty2(String goodsProperty2) {
		this.goodsProperty2 = goodsProperty2;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getGoodsProperty3() {
		return goodsProperty3;
	}

	public void setGoodsProperty3(String goodsProperty3) {
		this.goodsProperty3 = goodsProperty3;
	}

	public String getGoodsEocode() {
		return goodsEocode;
	}

	public void setGoodsEocode(String goodsEocode) {
		this.goodsEocode = goodsEocode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the passed Date itself, so mutating it later through the caller's reference also
	 * changes this record.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
