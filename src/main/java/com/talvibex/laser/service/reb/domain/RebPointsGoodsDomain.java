/*
 * Holds one points-goods record: a code and id, four strings pointsGoodsOp, pointsGoodsOp1,
 * pointsGoodsOp2 and pointsGoodsOp3, a term string, a BigDecimal ratio, a goods name, state,
 * tenant and timestamps. Each accessor only assigns or returns its field, so the ratio is never
 * applied to anything here.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPointsGoodsDomain extends BaseDomain {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsGoodsCode;
	private Integer pointsGoodsId;
	/**
	 * The four Op strings are independent. None defaults to or is derived from another, and each
	 * stays null until its own setter is called.
	 */
	private String pointsGoodsOp;
	private String pointsGoodsOp1;
	private String pointsGoodsOp2;
	private String pointsGoodsOp3;
	private String pointsGoodsTerm;
	/**
	 * The ratio is stored as the caller passed it, with its scale intact, and is not
	 * range-checked. BigDecimal.equals treats 0.5 and 0.50 as different, so ratios must be
	 * compared with compareTo.
	 */
	private BigDecimal pointsuserGoodsRatio;
	private String tenantCode;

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

	public String getPointsGoodsCode() {
		return pointsGoodsCode;
	}

	public void setPointsGoodsCode(String pointsGoodsCode) {
		this.pointsGoodsCode = pointsGoodsCode;
	}

	/**
	 * pointsGoodsId is null until set, and the bean does not link it to pointsGoodsCode.
	 */
	public Integer getPointsGoodsId() {
		return pointsGoodsId;
	}

	public void setPointsGoodsId(Integer pointsGoodsId) {
		this.pointsGoodsId = pointsGoodsId;
	}

	public String getPointsGoodsOp() {
		return pointsGoodsOp;
	}

	public void setPointsGoodsOp(String pointsGoodsOp) {
		this.pointsGoodsOp = pointsGoodsOp;
	}

	public String getPointsGoodsOp1() {
		return pointsGoodsOp1;
	}

	public void setPointsGoodsOp1(String pointsGoodsOp1) {
		this.pointsGoodsOp1 = pointsGoodsOp1;
	}

	public String getPointsGoodsOp2() {
		return pointsGoodsOp2;
	}

	public void setPointsGoodsOp2(String pointsGoodsOp2) {
		this.pointsGoodsOp2 = pointsGoodsOp2;
	}

	public String getPointsGoodsOp3() {
		return pointsGoodsOp3;
	}

	public void setPointsGoodsOp3(String pointsGoodsOp3) {
		this.pointsGoodsOp3 = pointsGoodsOp3;
	}

	public String getPointsGoodsTerm() {
		return pointsGoodsTerm;
	}

	public void setPointsGoodsTerm(String pointsGoodsTerm) {
		this.pointsGoodsTerm = pointsGoodsTerm;
	}

	public BigDecimal getPointsuserGoodsRatio() {
		return pointsuserGoodsRatio;
	}

	public void setPointsuserGoodsRatio(BigDecimal pointsuserGoodsRatio) {
		this.pointsuserGoodsRatio = pointsuserGoodsRatio;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/** 商品名称 (maihe sends it to the OA) */
	private String pointsGoodsName;

	public String getPointsGoodsName() {
		return pointsGoodsName;
	}

	/**
	 * Stores the name as given, null and empty strings included, and updates no other field with
	 * it.
	 */
	public void setPointsGoodsName(String pointsGoodsName) {
		this.pointsGoodsName = pointsGoodsName;
	}
}
