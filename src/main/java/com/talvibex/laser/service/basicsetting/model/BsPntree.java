/*
 * Holds one node of the category tree as a mutable bean; table columns and the non-column children
 * list sit side by side with plain accessors and no logic. Tree shape is expressed twice: by the
 * parent-code link on each node and, once it has been filled, by the children list. The bean does
 * not check that the two agree.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;
import java.util.List;

/**
 * 商品大类树节点（bs_pntree）：pntreeParentcode 为上级代码（顶级为 "-1"），pntreeStep 为层级，代码以层级数字开头；children 为构建树时挂上的下级，不是表列。
 */
public class BsPntree {

	private Integer pntreeId;
	private String pntreeCode;
	private String pntreeName;
	private String pntreeParentcode;
	/**
	 * pntreeStep and pntreeSort are Integers, so either can be null; anything that orders or
	 * compares nodes by them must handle null before unboxing.
	 */
	private Integer pntreeStep;
	private String pntreeType;
	private Integer pntreeSort;
	private String pntreeRemark;
	private String pntreeUrl;
	private String pntreeShow;
	private String appmanageIcode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * children stays null until setChildren is called, so a leaf, or a node read straight from the
	 * table, reports null rather than an empty list.
	 */
	private List<BsPntree> children;

	public Integer getPntreeId() {
		return pntreeId;
	}

	public void setPntreeId(Integer pntreeId) {
		this.pntreeId = pntreeId;
	}

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	public String getPntreeName() {
		return pntreeName;
	}

	public void setPntreeName(String pntreeName) {
		this.pntreeName = pntreeName;
	}

	public String getPntreeParentcode() {
		return pntreeParentcode;
	}

	public void setPntreeParentcode(String pntreeParentcode) {
		this.pntreeParentcode = pntreeParentcode;
	}

	public Integer getPntreeStep() {
		return pntreeStep;
	}

	public void setPntreeStep(Integer pntreeStep) {
		this.pntreeStep = pntreeStep;
	}

	public String getPntreeType() {
		return pntreeType;
	}

	public void setPntreeType(String pntreeType) {
		this.pntreeType = pntreeType;
	}

	public Integer getPntreeSort() {
		return pntreeSort;
	}

	public void setPntreeSort(Integer pntreeSort) {
		this.pntreeSort = pntreeSort;
	}

	public String getPntreeRemark() {
		return pntreeRemark;
	}

	public void setPntreeRemark(String pntreeRemark) {
		this.pntreeRemark = pntreeRemark;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this node's subtree
	 * in place.
	 */
	public List<BsPntree> getChildren() {
		return children;
	}

	/**
	 * Stores the given list reference as is; a caller that later modifies its own list modifies
	 * this node's children too.
	 */
	public void setChildren(List<BsPntree> children) {
		this.children = children;
	}

	public String getPntreeUrl() {
		return pntreeUrl;
	}

	public void setPntreeUrl(String pntreeUrl) {
		this.pntreeUrl = pntreeUrl;
	}

	public String getPntreeShow() {
		return pntreeShow;
	}

	public void setPntreeShow(String pntreeShow) {
		this.pntreeShow = pntreeShow;
	}
}
