/*
 * Records how often a goods label was recommended for one product on a statistics date. Each row
 * carries the label code, product name, SKU code, category name and code, brand code and name, the
 * recommend count, five spare text fields, and app and tenant codes. Fields are private with plain
 * getter and setter pairs that store values unchanged, and every field has a @ColumnName label.
 * Unlike the sibling statistics beans, the date is a java.util.Date rather than a String.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 选品标签统计<bean>DaPickLabelstatisticsDomain</bean>
 */
public class DaPickLabelstatisticsDomain extends BaseDomain implements Serializable {
	/**
	 * ID
	 */
	@ColumnName("ID")
	private Integer plstId;
	/**
	 * code
	 */
	@ColumnName("code")
	private String plstCode;
	/**
	 * 统计日期
	 */
	@ColumnName("统计日期")
	private Date plstDate;
	/**
	 * 商品标签code
	 */
	@ColumnName("商品标签code")
	private String labelCode;
	/**
	 * 商品名称
	 */
	@ColumnName("商品名称")
	private String goodsName;
	/**
	 * 商品条码（skucode）
	 */
	@ColumnName("商品条码（skucode）")
	private String skuCode;
	/**
	 * 商品分类名称
	 */
	@ColumnName("商品分类名称")
	private String classtreeName;
	/**
	 * 商品分类code
	 */
	@ColumnName("商品分类code")
	private String classtreeCode;
	/**
	 * 品牌CODE
	 */
	@ColumnName("品牌CODE")
	private String brandCode;
	/**
	 * 品牌名称
	 */
	@ColumnName("品牌名称")
	private String brandName;
	/**
	 * 推荐次数
	 */
	@ColumnName("推荐次数")
	private Integer recommodNum;
	/**
	 * 备用字段1
	 */
	@ColumnName("备用字段1")
	private String plstField1;
	/**
	 * 备用字段2
	 */
	@ColumnName("备用字段2")
	private String plstField2;
	/**
	 * 备用字段3
	 */
	@ColumnName("备用字段3")
	private String plstField3;
	/**
	 * 备用字段4
	 */
	@ColumnName("备用字段4")
	private String plstField4;
	/**
	 * 备用字段5
	 */
	@ColumnName("备用字段5")
	private String plstField5;

	/**
	 * This label is the upper-case "APPCODE", while the other beans here use "appcode"; any lookup
	 * by label that is case-sensitive sees them as different.
	 */
	@ColumnName("APPCODE")
	private String appmanageIcode;
	@ColumnName("租户code")
	private String tenantCode;

	/**
	 * The ID is a boxed Integer and is null until set.
	 */
	public Integer getPlstId() {
		return plstId;
	}
	public void setPlstId(Integer plstId) {
		this.plstId = plstId;
	}
	public String getPlstCode() {
        return plstCode;
    }
    public void setPlstCode(String plstCode) {
        this.plstCode = plstCode;
    }
    /**
     * Returns the stored Date object itself, not a copy, so a caller that calls setTime on it
     * changes this bean's date too.
     */
    public Date getPlstDate() {
        return plstDate;
    }
    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * here.
     */
    public void setPlstDate(Date plstDate) {
        this.plstDate = plstDate;
    }
    public String getLabelCode() {
        return labelCode;
    }
    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }
    public String getGoodsName() {
        return goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public String getSkuCode() {
        return skuCode;
    }
    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
    /**
     * The category name and classtreeCode are stored separately, and nothing keeps them matching;
     * changing one leaves the other as it was.
     */
    public String getClasstreeName() {
        return classtreeName;
    }
    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }
    public String getClasstreeCode() {
        return classtreeCode;
    }
    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
    /**
     * The brand code and brandName are likewise independent, so both must be set to describe one
     * brand.
     */
    public String getBrandCode() {
        return brandCode;
    }
    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
    public String getBrandName() {
        return brandName;
    }
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    /**
     * The recommend count is a boxed Integer; null means unset and is distinct from 0, so summing
     * across rows needs a null check.
     */
    public Integer getRecommodNum() {
        return recommodNum;
    }
    public void setRecommodNum(Integer recommodNum) {
        this.recommodNum = recommodNum;
    }
    /**
     * The spare fields carry no meaning in this code beyond the text stored in them.
     */
    public String getPlstField1() {
        return plstField1;
    }
    public void setPlstField1(String plstField1) {
        this.plstField1 = plstField1;
    }
    public String getPlstField2() {
        return plstField2;
    }
    public void setPlstField2(String plstField2) {
        this.plstField2 = plstField2;
    }
    public String getPlstField3() {
        return plstField3;
    }
    public void setPlstField3(String plstField3) {
        this.plstField3 = plstField3;
    }
    public String getPlstField4() {
        return plstField4;
    }
    public void setPlstField4(String plstField4) {
        this.plstField4 = plstField4;
    }
    public String getPlstField5() {
        return plstField5;
    }
    public void setPlstField5(String plstField5) {
        this.plstField5 = plstField5;
    }

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * The tenant code is labelled "租户code", and the setter accepts any value.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
