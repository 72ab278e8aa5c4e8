/*
 * Holds a single record as private properties, each with a plain getter and setter and no other
 * logic. Values are never checked or derived, so each property starts as null and keeps exactly
 * what was last set. The three classtree groups (parent, plain and Goods) and the three
 * contractMtYear amounts are independent fields, and the class does not relate them to one
 * another.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_contract_mt; properties are its columns.
 */
public class RsContractMt {

	/**
	 * Integer key that is null until set; unboxing it while it is null throws
	 * NullPointerException.
	 */
	private Integer contractMtId;

	private String contractMtCode;

	private String memberCode;

	private String memberName;

	private String channelCode;

	private String channelName;

	/**
	 * classtreeCodeParent and classtreeNameParent are set separately, so changing the code does
	 * not update the name; the same holds for the plain and Goods pairs below.
	 */
	private String classtreeCodeParent;

	private String classtreeNameParent;

	private String classtreeCode;

	private String classtreeType;

	private String classtreeName;

	private String classtreeCodeGoods;

	private String classtreeNameGoods;

	/**
	 * contractMtYear, contractMtYearMax and contractMtYearDef are separate BigDecimal values; no
	 * setter compares them, so an instance can hold a contractMtYear larger than its
	 * contractMtYearMax.
	 */
	private BigDecimal contractMtYear;

	private BigDecimal contractMtYearMax;

	private BigDecimal contractMtYearDef;

	/**
	 * Integer, so null until set; comparing two of these with == compares objects and can fail for
	 * equal numbers outside -128 to 127.
	 */
	private Integer contractMtType;

	private Integer dataState;

	private String memo;

	/**
	 * The Date getters return the stored object, not a copy, so a caller's setTime on it changes
	 * this record.
	 */
	private Date gmtModified;

	/**
	 * gmtCreater is a String while gmtCreate below is a Date; the names differ by one letter, so
	 * check which accessor is meant before changing either.
	 */
	private String gmtCreater;

	private Date gmtCreate;

	/**
	 * extend through extend5 are six unrelated String slots; the class gives them no format, and
	 * none of them affects another.
	 */
	private String extend;

	private String extend1;

	private String extend2;

	private String extend3;

	private String extend4;

	private String extend5;

	private String tenantCode;

	public Integer getContractMtId() {
		return contractMtId;
	}

	public void setContractMtId(Integer contractMtId) {
		this.contractMtId = contractMtId;
	}

	public String getContractMtCode() {
		return contractMtCode;
	}

	public void setContractMtCode(String contractMtCode) {
		this.contractMtCode = contractMtCode;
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

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getClasstreeCodeParent() {
		return classtreeCodeParent;
	}

	public void setClasstreeCodeParent(String classtreeCodeParent) {
		this.classtreeCodeParent = classtreeCodeParent;
	}

	public String getClasstreeNameParent() {
		return classtreeNameParent;
	}

	public void setClasstreeNameParent(String classtreeNameParent) {
		this.classtreeNameParent = classtreeNameParent;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeType() {
		return classtreeType;
	}

	public void setClasstreeType(String classtreeType) {
		this.classtreeType = classtreeType;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeCodeGoods() {
		return classtreeCodeGoods;
	}

	public void setClasstreeCodeGoods(String classtreeCodeGoods) {
		this.classtreeCodeGoods = classtreeCodeGoods;
	}

	public String getClasstreeNameGoods() {
		return classtreeNameGoods;
	}

	public void setClasstreeNameGoods(String classtreeNameGoods) {
		this.classtreeNameGoods = classtreeNameGoods;
	}

	public BigDecimal getContractMtYear() {
		return contractMtYear;
	}

	/**
	 * BigDecimal equals also compares scale, so 3 and 3.0 set here are not equal by equals; use
	 * compareTo to compare amounts.
	 */
	public void setContractMtYear(BigDecimal contractMtYear) {
		this.contractMtYear = contractMtYear;
	}

	public BigDecimal getContractMtYearMax() {
		return contractMtYearMax;
	}

	public void setContractMtYearMax(BigDecimal contractMtYearMax) {
		this.contractMtYearMax = contractMtYearMax;
	}

	public BigDecimal getContractMtYearDef() {
		return contractMtYearDef;
	}

	public void setContractMtYearDef(BigDecimal contractMtYearDef) {
		this.contractMtYearDef = contractMtYearDef;
	}

	public Integer getContractMtType() {
		return contractMtType;
	}

	public void setContractMtType(Integer contractMtType) {
		this.contractMtType = contractMtType;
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

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGmtCreater() {
		return gmtCreater;
	}

	public void setGmtCreater(String gmtCreater) {
		this.gmtCreater = gmtCreater;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getExtend() {
		return extend;
	}

	public void setExtend(String extend) {
		this.extend = extend;
	}

	public String getExtend1() {
		return extend1;
	}

	public void setExtend1(String extend1) {
		this.extend1 = extend1;
	}

	public String getExtend2() {
		return extend2;
	}

	public void setExtend2(String extend2) {
		this.extend2 = extend2;
	}

	public String getExtend3() {
		return extend3;
	}

	public void setExtend3(String extend3) {
		this.extend3 = extend3;
	}

	public String getExtend4() {
		return extend4;
	}

	public void setExtend4(String extend4) {
		this.extend4 = extend4;
	}

	public String getExtend5() {
		return extend5;
	}

	public void setExtend5(String extend5) {
		this.extend5 = extend5;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
