/*
 * Carries a member together with its extension record in one flat bean, so a single read can fill
 * both sets of columns. Member fields come first and extension fields follow, each with a plain
 * getter and setter and no logic. tenantCode, dataState and gmtCreate appear only once, so the
 * object holds a single value of each rather than one per side. Nothing links the two halves:
 * merberId and mbextendId are independent, and any field the source did not supply stays null.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.util.Date;

/**
 * 会员及其扩展信息（mm_merber 连 mm_mberextend）。
 */
public class MmMerberAndExtend {

	/**
	 * Member row key; kept separate from mbextendId, and no code here checks that the two belong
	 * to related rows.
	 */
	private Integer merberId;
	/** 会员代码 */
	private String merberCode;
	/** 会员名称 */
	private String merberName;
	/** 公司名称 */
	private String merberCompname;
	/** 手机 */
	private String merberPhone;
	/** 会员类型 */
	private Integer merberType;
	/** 开户状态 */
	private Integer merberState;
	/**
	 * Extension row key; it has no default, so it is null whenever no extension values were
	 * supplied.
	 */
	private Integer mbextendId;
	/** 扩展代码 */
	private String mbextendCode;
	/** 性别 */
	private String mbextendSex;
	/** 联系电话 */
	private String mbextendPhone;
	/** 所属渠道 */
	private String mbextendSource;
	/** 行业 */
	private String mbextendIndustry;
	/** 省 */
	private String mbextendProvince;
	/** 市 */
	private String mbextendCity;
	/** 区 */
	private String mbextendArea;
	/** 地址 */
	private String mbextendAddr;
	/** 地区代码 */
	private String areaCode;
	/** 地区名称 */
	private String areaName;
	/** 租户代码 */
	private String tenantCode;
	/** 状态 */
	private Integer dataState;
	/** 创建时间 */
	private Date gmtCreate;

	public Integer getMerberId() {
		return merberId;
	}

	public void setMerberId(Integer merberId) {
		this.merberId = merberId;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getMerberName() {
		return merberName;
	}

	public void setMerberName(String merberName) {
		this.merberName = merberName;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	/**
	 * merberPhone and mbextendPhone are two independent fields; setting one never changes the
	 * other, and a reader must choose which one it wants.
	 */
	public String getMerberPhone() {
		return merberPhone;
	}

	public void setMerberPhone(String merberPhone) {
		this.merberPhone = merberPhone;
	}

	public Integer getMerberType() {
		return merberType;
	}

	public void setMerberType(Integer merberType) {
		this.merberType = merberType;
	}

	public Integer getMerberState() {
		return merberState;
	}

	public void setMerberState(Integer merberState) {
		this.merberState = merberState;
	}

	public Integer getMbextendId() {
		return mbextendId;
	}

	public void setMbextendId(Integer mbextendId) {
		this.mbextendId = mbextendId;
	}

	public String getMbextendCode() {
		return mbextendCode;
	}

	public void setMbextendCode(String mbextendCode) {
		this.mbextendCode = mbextendCode;
	}

	public String getMbextendSex() {
		return mbextendSex;
	}

	public void setMbextendSex(String mbextendSex) {
		this.mbextendSex = mbextendSex;
	}

	public String getMbextendPhone() {
		return mbextendPhone;
	}

	public void setMbextendPhone(String mbextendPhone) {
		this.mbextendPhone = mbextendPhone;
	}

	public String getMbextendSource() {
		return mbextendSource;
	}

	public void setMbextendSource(String mbextendSource) {
		this.mbextendSource = mbextendSource;
	}

	public String getMbextendIndustry() {
		return mbextendIndustry;
	}

	public void setMbextendIndustry(String mbextendIndustry) {
		this.mbextendIndustry = mbextendIndustry;
	}

	public String getMbextendProvince() {
		return mbextendProvince;
	}

	public void setMbextendProvince(String mbextendProvince) {
		this.mbextendProvince = mbextendProvince;
	}

	public String getMbextendCity() {
		return mbextendCity;
	}

	public void setMbextendCity(String mbextendCity) {
		this.mbextendCity = mbextendCity;
	}

	/**
	 * mbextendArea is separate from areaCode and areaName; none of the three is derived from
	 * another here, so they can disagree.
	 */
	public String getMbextendArea() {
		return mbextendArea;
	}

	public void setMbextendArea(String mbextendArea) {
		this.mbextendArea = mbextendArea;
	}

	public String getMbextendAddr() {
		return mbextendAddr;
	}

	public void setMbextendAddr(String mbextendAddr) {
		this.mbextendAddr = mbextendAddr;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference as passed, so later changes to that Date object show through
	 * getGmtCreate.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/** 从事领域 */
	private String mbextendEngaged;

	/**
	 * mbextendEngaged is declared after the other accessors, but field order in Java has no effect
	 * on behaviour; it is read and written like every other field and starts as null.
	 */
	public String getMbextendEngaged() {
		return mbextendEngaged;
	}

	public void setMbextendEngaged(String mbextendEngaged) {
		this.mbextendEngaged = mbextendEngaged;
	}
}
