/*
 * Carries one MrAppmodelValue entry as a serializable bean extending BaseDomain, with plain
 * accessors. It records a value for a product under a model property code, with an app internal
 * code, application type and the parameter's data name. It also holds two value strings and three
 * extension strings. Only the tenant code setter alters what it stores.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MrAppmodelValueDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed value keeps serialized instances loadable while fields stay compatible; changing it
	 * breaks reading older serialized data.
	 */
	private static final long serialVersionUID = 4468188060934212106L;

	private Integer appmodelValueId;
    //代码
	@ColumnName(value="代码")
    private String appmodelValueCode;
    //产品代码
	@ColumnName(value="产品代码")
    private String productCode;
    //模型属性代码
	@ColumnName(value="模型属性代码")
    private String appmodelCode;
    //app内部代码
	@ColumnName(value="app内部代码")
    private String appmanageIcode;
    //应用分类
	@ColumnName(value="应用分类")
    private String appmanageApptype;
    //数据中属性名
	@ColumnName(value="数据中属性名")
    private String paramName;
    //数值1
	@ColumnName(value="数值1")
    private String paramValue;
    //数值2
	@ColumnName(value="数值2")
    private String paramValue2;
    //扩展字段1
	@ColumnName(value="扩展字段1")
    private String appmodelValueExt1;
    //扩展字段2
	@ColumnName(value="扩展字段2")
    private String appmodelValueExt2;
    //扩展字段3
	@ColumnName(value="扩展字段3")
    private String appmodelValueExt3;
	
    /**
     * Unlabelled, unlike the other fields besides the id.
     */
    private String tenantCode;

    public Integer getAppmodelValueId() {
        return appmodelValueId;
    }

    public void setAppmodelValueId(Integer appmodelValueId) {
        this.appmodelValueId = appmodelValueId;
    }

    public String getAppmodelValueCode() {
        return appmodelValueCode;
    }

    public void setAppmodelValueCode(String appmodelValueCode) {
        this.appmodelValueCode = appmodelValueCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getAppmodelCode() {
        return appmodelCode;
    }

    public void setAppmodelCode(String appmodelCode) {
        this.appmodelCode = appmodelCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
    
    public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    /**
     * Returns the text exactly as set, null included.
     */
    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getParamValue2() {
        return paramValue2;
    }

    public void setParamValue2(String paramValue2) {
        this.paramValue2 = paramValue2;
    }

    public String getAppmodelValueExt1() {
        return appmodelValueExt1;
    }

    public void setAppmodelValueExt1(String appmodelValueExt1) {
        this.appmodelValueExt1 = appmodelValueExt1;
    }

    public String getAppmodelValueExt2() {
        return appmodelValueExt2;
    }

    public void setAppmodelValueExt2(String appmodelValueExt2) {
        this.appmodelValueExt2 = appmodelValueExt2;
    }

    public String getAppmodelValueExt3() {
        return appmodelValueExt3;
    }

    public void setAppmodelValueExt3(String appmodelValueExt3) {
        this.appmodelValueExt3 = appmodelValueExt3;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Trims surrounding whitespace, so " T1 " becomes "T1"; null stays null instead of throwing.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
