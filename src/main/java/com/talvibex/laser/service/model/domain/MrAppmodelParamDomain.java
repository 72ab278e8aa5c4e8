/*
 * Carries one MrAppmodelParam entry as a serializable bean extending BaseDomain, with plain
 * accessors. It ties a parameter code to a model property code and an application type. It also
 * holds the parameter's data name, a matching class name, integer flags for required and
 * search-key use, an input count and three extension strings. Only the tenant code setter alters
 * its input.
 */
package com.talvibex.laser.service.model.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MrAppmodelParamDomain extends BaseDomain implements Serializable{
	
	/**
	 * Fixed value keeps serialized instances loadable while fields stay compatible; changing it
	 * breaks reading of older serialized data.
	 */
	private static final long serialVersionUID = -5432240873295971339L;

	private Integer appmodelParamId;
    //代码
	@ColumnName(value="代码")
    private String appmodelParamCode;
    //模型属性代码
	@ColumnName(value="模型属性代码")
    private String appmodelCode;
    //应用分类
	@ColumnName(value="应用分类")
    private String appmanageApptype;
    //数据中属性名
	@ColumnName(value="数据中属性名")
    private String paramName;
    //参数匹配classname
	@ColumnName(value="参数匹配classname")
    private String paramMatcingClass;
    //是否必输
	@ColumnName(value="是否必输")
    private Integer paramInput;
    //是否为搜索关键属性
	@ColumnName(value="是否为搜索关键属性")
    private Integer paramSearch;
    //输入值个数
	@ColumnName(value="输入值个数")
    private Integer paramInnum;
    //扩展字段1
	@ColumnName(value="扩展字段1")
    private String appmodelParamExt1;
    //扩展字段2
	@ColumnName(value="扩展字段2")
    private String appmodelParamExt2;
    //扩展字段3
	@ColumnName(value="扩展字段3")
    private String appmodelParamExt3;
	
    /**
     * Unlabelled, unlike the other fields besides the id.
     */
    private String tenantCode;

    public Integer getAppmodelParamId() {
        return appmodelParamId;
    }

    public void setAppmodelParamId(Integer appmodelParamId) {
        this.appmodelParamId = appmodelParamId;
    }

    public String getAppmodelParamCode() {
        return appmodelParamCode;
    }

    public void setAppmodelParamCode(String appmodelParamCode) {
        this.appmodelParamCode = appmodelParamCode;
    }

    public String getAppmodelCode() {
        return appmodelCode;
    }

    public void setAppmodelCode(String appmodelCode) {
        this.appmodelCode = appmodelCode;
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

    public String getParamMatcingClass() {
        return paramMatcingClass;
    }

    public void setParamMatcingClass(String paramMatcingClass) {
        this.paramMatcingClass = paramMatcingClass;
    }

    /**
     * Returns null when unset, so comparing it with an int unboxes and throws.
     */
    public Integer getParamInput() {
        return paramInput;
    }

    public void setParamInput(Integer paramInput) {
        this.paramInput = paramInput;
    }

    public Integer getParamSearch() {
        return paramSearch;
    }

    public void setParamSearch(Integer paramSearch) {
        this.paramSearch = paramSearch;
    }

    /**
     * Null when unset; callers needing a number must handle that before arithmetic.
     */
    public Integer getParamInnum() {
        return paramInnum;
    }

    public void setParamInnum(Integer paramInnum) {
        this.paramInnum = paramInnum;
    }

    public String getAppmodelParamExt1() {
        return appmodelParamExt1;
    }

    public void setAppmodelParamExt1(String appmodelParamExt1) {
        this.appmodelParamExt1 = appmodelParamExt1;
    }

    public String getAppmodelParamExt2() {
        return appmodelParamExt2;
    }

    public void setAppmodelParamExt2(String appmodelParamExt2) {
        this.appmodelParamExt2 = appmodelParamExt2;
    }

    public String getAppmodelParamExt3() {
        return appmodelParamExt3;
    }

    public void setAppmodelParamExt3(String appmodelParamExt3) {
        this.appmodelParamExt3 = appmodelParamExt3;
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
