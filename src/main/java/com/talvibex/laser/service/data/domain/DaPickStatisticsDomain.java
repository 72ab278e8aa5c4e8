/*
 * Holds one row of per-user pick statistics for a date. Counts cover output lists, recommended
 * groups and SKUs, group SKUs, modified SKUs, and usable and unusable picks, alongside three
 * average-price figures, five spare text fields, and app and tenant codes. All values are stored
 * as set through plain getter and setter pairs; no average or total is computed here, so callers
 * supply the finished figures. Every field has a @ColumnName label, and the class extends
 * BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 选品统计<bean>DaPickStatisticsDomain</bean>
 */
public class DaPickStatisticsDomain extends BaseDomain implements Serializable {
	/**
	 * ID
	 */
	@ColumnName("ID")
	private Integer pistId;
	/**
	 * CODE
	 */
	@ColumnName("CODE")
	private String pistCode;
	/**
	 * 统计日期
	 */
	@ColumnName("统计日期")
	private String pistDate;
	/**
	 * 用户编码
	 */
	@ColumnName("用户编码")
	private String userCode;
	/**
	 * 用户账号
	 */
	@ColumnName("用户账号")
	private String userName;
	/**
	 * 输出清单数
	 */
	@ColumnName("输出清单数")
	private Integer outputList;
	/**
	 * 推荐组套数
	 */
	@ColumnName("推荐组套数")
	private Integer recoGroup;
	/**
	 * 推荐SKU数
	 */
	@ColumnName("推荐SKU数")
	private Integer recoSku;
	/**
	 * 平均价格
	 */
	@ColumnName("平均价格")
	private Integer avgPrice;
	/**
	 * 平均成本价
	 */
	@ColumnName("平均成本价")
	private BigDecimal avgInsideprice;
	/**
	 * 平均零售价
	 */
	@ColumnName("平均零售价")
	private BigDecimal avgSaleprice;
	/**
	 * 组套SKU数
	 */
	@ColumnName("组套SKU数")
	private Integer groupSku;
	/**
	 * 修改SKU数
	 */
	@ColumnName("修改SKU数")
	private Integer modifySku;
	/**
	 * 可用选品数
	 */
	@ColumnName("可用选品数")
	private Integer labelPass;
	/**
	 * 不可用选品数
	 */
	@ColumnName("不可用选品数")
	private Integer labelFail;
	/**
	 * 备用字段1
	 */
	@ColumnName("备用字段1")
	private String pistField1;
	/**
	 * 备用字段2
	 */
	@ColumnName("备用字段2")
	private String pistField2;
	/**
	 * 备用字段3
	 */
	@ColumnName("备用字段3")
	private String pistField3;
	/**
	 * 备用字段4
	 */
	@ColumnName("备用字段4")
	private String pistField4;
	/**
	 * 备用字段5
	 */
	@ColumnName("备用字段5")
	private String pistField5;

	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户code")
	private String tenantCode;

    /**
     * The ID is a boxed Integer and is null until set, so unboxing it unchecked throws
     * NullPointerException.
     */
    public Integer getPistId() {
		return pistId;
	}
	public void setPistId(Integer pistId) {
		this.pistId = pistId;
	}
	public String getPistCode() {
        return pistCode;
    }
    public void setPistCode(String pistCode) {
        this.pistCode = pistCode;
    }
    /**
     * The date is a plain String with no enforced format, as in the user statistics bean, and any
     * ordering of rows by it is by characters, not by calendar.
     */
    public String getPistDate() {
        return pistDate;
    }
    public void setPistDate(String pistDate) {
        this.pistDate = pistDate;
    }
    public String getUserCode() {
        return userCode;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * Output-list and recommendation counts are boxed Integers, so null stands for unset and
     * differs from 0.
     */
    public Integer getOutputList() {
        return outputList;
    }
    public void setOutputList(Integer outputList) {
        this.outputList = outputList;
    }
    public Integer getRecoGroup() {
        return recoGroup;
    }
    public void setRecoGroup(Integer recoGroup) {
        this.recoGroup = recoGroup;
    }
    public Integer getRecoSku() {
        return recoSku;
    }
    public void setRecoSku(Integer recoSku) {
        this.recoSku = recoSku;
    }
    /**
     * avgPrice is an Integer and holds whole numbers only, unlike the BigDecimal averages below; a
     * figure such as 12.50 cannot be stored as is, and any rounding to fit is left to the caller.
     */
    public Integer getAvgPrice() {
        return avgPrice;
    }
    public void setAvgPrice(Integer avgPrice) {
        this.avgPrice = avgPrice;
    }
    /**
     * The cost and retail averages are BigDecimal, so compare them with compareTo rather than
     * equals, since 12.5 and 12.50 differ under equals. A margin, such as 100.00 minus 80.00
     * giving 20.00, is not computed here.
     */
    public BigDecimal getAvgInsideprice() {
        return avgInsideprice;
    }
    public void setAvgInsideprice(BigDecimal avgInsideprice) {
        this.avgInsideprice = avgInsideprice;
    }
    public BigDecimal getAvgSaleprice() {
        return avgSaleprice;
    }
    public void setAvgSaleprice(BigDecimal avgSaleprice) {
        this.avgSaleprice = avgSaleprice;
    }
    /**
     * The group SKU count is independent of recoSku and recoGroup, and no setter checks one
     * against another.
     */
    public Integer getGroupSku() {
        return groupSku;
    }
    public void setGroupSku(Integer groupSku) {
        this.groupSku = groupSku;
    }
    /**
     * The modified SKU count is stored as given, with no link to the other SKU counts.
     */
    public Integer getModifySku() {
        return modifySku;
    }
    public void setModifySku(Integer modifySku) {
        this.modifySku = modifySku;
    }
    /**
     * Usable and unusable pick counts are separate fields with no total getter; a caller wanting
     * the overall count adds them, for example 8 + 2 = 10, after checking both for null.
     */
    public Integer getLabelPass() {
        return labelPass;
    }
    public void setLabelPass(Integer labelPass) {
        this.labelPass = labelPass;
    }
    public Integer getLabelFail() {
        return labelFail;
    }
    public void setLabelFail(Integer labelFail) {
        this.labelFail = labelFail;
    }
    /**
     * The five spare fields have no fixed meaning in this code.
     */
    public String getPistField1() {
        return pistField1;
    }
    public void setPistField1(String pistField1) {
        this.pistField1 = pistField1;
    }
    public String getPistField2() {
        return pistField2;
    }
    public void setPistField2(String pistField2) {
        this.pistField2 = pistField2;
    }
    public String getPistField3() {
        return pistField3;
    }
    public void setPistField3(String pistField3) {
        this.pistField3 = pistField3;
    }
    public String getPistField4() {
        return pistField4;
    }
    public void setPistField4(String pistField4) {
        this.pistField4 = pistField4;
    }
    public String getPistField5() {
        return pistField5;
    }
    public void setPistField5(String pistField5) {
        this.pistField5 = pistField5;
    }

	/**
	 * The app code uses the lower-case label "appcode".
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The tenant code is labelled "租户code", and the setter stores it unchanged, including null.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
