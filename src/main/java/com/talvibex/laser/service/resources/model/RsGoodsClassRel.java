/*
 * Holds a goods-class relation record as a bean of six fields with plain getters and setters.
 * Nothing is validated or derived, so every field stays null until its setter runs, and the two
 * Date fields are shared by reference with whoever passes them in or reads them.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_goods_class_rel; properties are its columns.
 */
public class RsGoodsClassRel {
	/**
	 * goodsClassRelId is boxed, so null means unset, and unboxing it before a set throws
	 * NullPointerException.
	 */
	private Integer goodsClassRelId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String classRelCode;
	private String tenantCode;

	public Integer getGoodsClassRelId() {
		return goodsClassRelId;
	}

	public void setGoodsClassRelId(Integer goodsClassRelId) {
		this.goodsClassRelId = goodsClassRelId;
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

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getClassRelCode() {
		return classRelCode;
	}

	public void setClassRelCode(String classRelCode) {
		this.classRelCode = classRelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
