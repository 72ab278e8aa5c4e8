/*
 * Holds one promotion edit record through getters and setters that store and return values as
 * given. The record has an edit code and an Integer id, a promotionCode and a memberCode, a data
 * state, two timestamps and a list of PmPromotionEditlist rows.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionEdit {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String promotionCode;
	private String promotionEditCode;
	private Integer promotionEditId;
	/**
	 * This is null until set, not an empty list. The setter keeps the caller's List reference and
	 * the getter returns it, so the bean and its caller share one list and each sees the other's
	 * changes.
	 */
	private List<PmPromotionEditlist> promotionEditlistList;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Hands back the stored mutable Date object itself rather than a copy.
	 */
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionEditCode() {
		return promotionEditCode;
	}

	public void setPromotionEditCode(String promotionEditCode) {
		this.promotionEditCode = promotionEditCode;
	}

	public Integer getPromotionEditId() {
		return promotionEditId;
	}

	public void setPromotionEditId(Integer promotionEditId) {
		this.promotionEditId = promotionEditId;
	}

	public List<PmPromotionEditlist> getPromotionEditlistList() {
		return promotionEditlistList;
	}

	public void setPromotionEditlistList(List<PmPromotionEditlist> promotionEditlistList) {
		this.promotionEditlistList = promotionEditlistList;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
