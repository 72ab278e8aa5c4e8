/*
 * Carries one MrAppmodelValueapp entry as a serializable bean extending BaseDomain, with plain
 * accessors. It links its own code to an appmodel value code and an app internal code, with a
 * parameter name, two value strings and three extension strings. Unlike the other domain classes
 * here, its tenant code carries a label and is stored untrimmed.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MrAppmodelValueappDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed value keeps serialized instances loadable while fields stay compatible; changing it
	 * breaks reading older serialized data.
	 */
	private static final long serialVersionUID = 1327366514851832154L;

	private Integer appmodelValueappId;
    //代码
	@ColumnName(value="代码")
    private String appmodelValueappCode;
    //代码
	@ColumnName(value="代码")
    private String appmodelValueCode;
    //app内部代码
	@ColumnName(value="app内部代码")
    private String appmanageIcode;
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
    @ColumnName(value="租户ID")
    private String tenantCode;

    public Integer getAppmodelValueappId() {
        return appmodelValueappId;
    }

    public void setAppmodelValueappId(Integer appmodelValueappId) {
        this.appmodelValueappId = appmodelValueappId;
    }

    public String getAppmodelValueappCode() {
        return appmodelValueappCode;
    }

    public void setAppmodelValueappCode(String appmodelValueappCode) {
        this.appmodelValueappCode = appmodelValueappCode;
    }

    public String getAppmodelValueCode() {
        return appmodelValueCode;
    }

    public void setAppmodelValueCode(String appmodelValueCode) {
        this.appmodelValueCode = appmodelValueCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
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
     * Stores the value as given, without the trimming the other domain classes apply, so " T1 "
     * stays " T1 ".
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
