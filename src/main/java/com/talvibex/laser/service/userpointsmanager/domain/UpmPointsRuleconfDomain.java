/*
 * Carries one points rule configuration as a plain bean: the rule and points codes, the user
 * qualification it applies to, a key, name and description, an Integer start and end pair, a
 * BigDecimal conversion ratio and the tenant. It extends BaseDomain and is Serializable, and
 * @ColumnName gives most fields a display label. Every setter stores its argument unchanged and
 * every getter returns the stored value, with no checks.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class UpmPointsRuleconfDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed serialization id; change it only when a serialized form must stop being compatible.
	 */
	private static final long serialVersionUID = 3633461054315766851L;

	/**
	 * 主键
	 */
	private Integer pointsRuleconfId;

	/**
	 * 代码
	 */
	@ColumnName("代码")
	private String pointsRuleCode;

	/**
	 * 规则代码
	 */
	@ColumnName("代码")
	private String pointsRuleconfCode;

	/**
	 * 积分代码
	 */
	@ColumnName("代码")
	private String pointsCode;

	/**
	 * 用户资质
	 */
	@ColumnName("用户资质")
	private String levelUserqua;

	/**
	 * 积分比例代码
	 */
	@ColumnName("积分比例代码")
	private String pointsRuleconfKey;
	
	/**
	 * 积分比例名称
	 */
	@ColumnName("积分比例名称")
	private String pointsRuleconfValue;

	/**
	 * 积分比例描述
	 */
	@ColumnName("积分比例描述")
	private String pointsRuleconfDes;
	
	/**
	 * 积分比例区间
	 */
	@ColumnName("积分比例区间")
	private Integer pointsRuleconfStart;
	
	/**
	 * 积分比例区间
	 */
	@ColumnName("积分比例区间")
	private Integer pointsRuleconfEnd;
	
	/**
	 * 转换比例
	 */
	@ColumnName("转换比例")
	private BigDecimal pointsRuleconfRatio;
	
	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	public Integer getPointsRuleconfId() {
		return pointsRuleconfId;
	}

	public void setPointsRuleconfId(Integer pointsRuleconfId) {
		this.pointsRuleconfId = pointsRuleconfId;
	}

	

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public String getPointsRuleconfCode() {
		return pointsRuleconfCode;
	}

	public void setPointsRuleconfCode(String pointsRuleconfCode) {
		this.pointsRuleconfCode = pointsRuleconfCode;
	}

	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getPointsRuleconfKey() {
		return pointsRuleconfKey;
	}

	public void setPointsRuleconfKey(String pointsRuleconfKey) {
		this.pointsRuleconfKey = pointsRuleconfKey;
	}

	

	public String getPointsRuleconfDes() {
		return pointsRuleconfDes;
	}

	public void setPointsRuleconfDes(String pointsRuleconfDes) {
		this.pointsRuleconfDes = pointsRuleconfDes;
	}

	public Integer getPointsRuleconfStart() {
		return pointsRuleconfStart;
	}

	public void setPointsRuleconfStart(Integer pointsRuleconfStart) {
		this.pointsRuleconfStart = pointsRuleconfStart;
	}

	public Integer getPointsRuleconfEnd() {
		return pointsRuleconfEnd;
	}

	public void setPointsRuleconfEnd(Integer pointsRuleconfEnd) {
		this.pointsRuleconfEnd = pointsRuleconfEnd;
	}

	/**
	 * BigDecimal ratio: equals also compares scale, so 1.5 and 1.50 differ under equals but are
	 * equal under compareTo.
	 */
	public BigDecimal getPointsRuleconfRatio() {
		return pointsRuleconfRatio;
	}

	public void setPointsRuleconfRatio(BigDecimal pointsRuleconfRatio) {
		this.pointsRuleconfRatio = pointsRuleconfRatio;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPointsRuleconfValue() {
		return pointsRuleconfValue;
	}

	public void setPointsRuleconfValue(String pointsRuleconfValue) {
		this.pointsRuleconfValue = pointsRuleconfValue;
	}

	
	
}
