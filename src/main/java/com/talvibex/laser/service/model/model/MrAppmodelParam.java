/*
 * Holds one row of the mr_appmodel_param table as a plain mutable bean, with one private field and
 * one getter/setter pair per column. Every String setter trims its argument and keeps null as
 * null, while the Integer and Date setters store their argument unchanged. As a result, a String
 * read back after going through a setter never has leading or trailing whitespace. No field is
 * validated or given a default, so an unset field reads as null. AppmodelParamService returns this
 * type from its single-record lookup and its paged query.
 */
package com.talvibex.laser.service.model.model;

/** 应用模型参数实体
 *
 */
public class MrAppmodelParam {
    
	/** 应用模型参数ID:mr_appmodel_param.APPMODEL_PARAM_ID */
    private Integer appmodelParamId;
    
	/** 应用模型参数代码:mr_appmodel_param.APPMODEL_PARAM_CODE */
    private String appmodelParamCode;
    
	/** 应用模型编码:mr_appmodel_param.APPMODEL_CODE */
    private String appmodelCode;
    
	/** 应用分类:mr_appmodel_param.APPMANAGE_APPTYPE */
    private String appmanageApptype;
    
	/** 应用参数名:mr_appmodel_param.PARAM_NAME */
    private String paramName;
    
	/** 参数匹配类:mr_appmodel_param.PARAM_MATCING_CLASS */
    private String paramMatcingClass;
    
	/** 是否录入:mr_appmodel_param.PARAM_INPUT */
    private Integer paramInput;
    
	/** 是否搜索:mr_appmodel_param.PARAM_SEARCH */
    private Integer paramSearch;
    
	/** 排序:mr_appmodel_param.PARAM_INNUM */
    private Integer paramInnum;
    
	/** 扩展一:mr_appmodel_param.APPMODEL_PARAM_EXT1 */
    private String appmodelParamExt1;
    
	/** 扩展二:mr_appmodel_param.APPMODEL_PARAM_EXT2 */
    private String appmodelParamExt2;
    
	/** 扩展三:mr_appmodel_param.APPMODEL_PARAM_EXT3 */
    private String appmodelParamExt3;
    
	/** 创建时间:mr_appmodel_param.GMT_CREATE */
    private java.util.Date gmtCreate;
    
	/** 修改时间:mr_appmodel_param.GMT_MODIFIED */
    private java.util.Date gmtModified;
    
	/** 说明:mr_appmodel_param.MEMO */
    private String memo;
    
	/** 数据状态(0, 无效; 1, 有效):mr_appmodel_param.DATA_STATE */
    private Integer dataState;
    
	/**  db_properties:mr_appmodel_param.TENANT_CODE */
    private String tenantCode;
    
    /** 应用模型参数ID:mr_appmodel_param.APPMODEL_PARAM_ID 获取 */
    public Integer getAppmodelParamId() {
        // Returns null until setAppmodelParamId has been called; a caller that unboxes the result
        // to int would then get a NullPointerException.
        return appmodelParamId;
    }

    /** 应用模型参数ID:mr_appmodel_param.APPMODEL_PARAM_ID 设置 */
    public void setAppmodelParamId(Integer appmodelParamId) {
        this.appmodelParamId = appmodelParamId;
    }
    
    /** 应用模型参数代码:mr_appmodel_param.APPMODEL_PARAM_CODE 获取 */
    public String getAppmodelParamCode() {
        return appmodelParamCode;
    }

    /** 应用模型参数代码:mr_appmodel_param.APPMODEL_PARAM_CODE 设置 */
    public void setAppmodelParamCode(String appmodelParamCode) {
        // Trims before storing, so "  P01 " is kept as "P01". An all-blank argument such as "   "
        // becomes the empty string, not null, and a null argument stays null.
        this.appmodelParamCode = appmodelParamCode == null ? null : appmodelParamCode.trim();
    }
    
    /** 应用模型编码:mr_appmodel_param.APPMODEL_CODE 获取 */
    public String getAppmodelCode() {
        return appmodelCode;
    }

    /** 应用模型编码:mr_appmodel_param.APPMODEL_CODE 设置 */
    public void setAppmodelCode(String appmodelCode) {
        // Uses the same trim rule as the other String setters, so two codes that differ only in
        // surrounding spaces are stored identically.
        this.appmodelCode = appmodelCode == null ? null : appmodelCode.trim();
    }
    
    /** 应用分类:mr_appmodel_param.APPMANAGE_APPTYPE 获取 */
    public String getAppmanageApptype() {
        return appmanageApptype;
    }

    /** 应用分类:mr_appmodel_param.APPMANAGE_APPTYPE 设置 */
    public void setAppmanageApptype(String appmanageApptype) {
        this.appmanageApptype = appmanageApptype == null ? null : appmanageApptype.trim();
    }
    
    /** 应用参数名:mr_appmodel_param.PARAM_NAME 获取 */
    public String getParamName() {
        return paramName;
    }

    /** 应用参数名:mr_appmodel_param.PARAM_NAME 设置 */
    public void setParamName(String paramName) {
        this.paramName = paramName == null ? null : paramName.trim();
    }
    
    /** 参数匹配类:mr_appmodel_param.PARAM_MATCING_CLASS 获取 */
    public String getParamMatcingClass() {
        return paramMatcingClass;
    }

    /** 参数匹配类:mr_appmodel_param.PARAM_MATCING_CLASS 设置 */
    public void setParamMatcingClass(String paramMatcingClass) {
        // Kept as an opaque String after trimming; no format or content is checked here.
        this.paramMatcingClass = paramMatcingClass == null ? null : paramMatcingClass.trim();
    }
    
    /** 是否录入:mr_appmodel_param.PARAM_INPUT 获取 */
    public Integer getParamInput() {
        return paramInput;
    }

    /** 是否录入:mr_appmodel_param.PARAM_INPUT 设置 */
    public void setParamInput(Integer paramInput) {
        // Stored as given with no range check, so any Integer, including null, is accepted.
        this.paramInput = paramInput;
    }
    
    /** 是否搜索:mr_appmodel_param.PARAM_SEARCH 获取 */
    public Integer getParamSearch() {
        return paramSearch;
    }

    /** 是否搜索:mr_appmodel_param.PARAM_SEARCH 设置 */
    public void setParamSearch(Integer paramSearch) {
        this.paramSearch = paramSearch;
    }
    
    /** 排序:mr_appmodel_param.PARAM_INNUM 获取 */
    public Integer getParamInnum() {
        return paramInnum;
    }

    /** 排序:mr_appmodel_param.PARAM_INNUM 设置 */
    public void setParamInnum(Integer paramInnum) {
        // Stored unchanged; negative numbers and null are kept as passed.
        this.paramInnum = paramInnum;
    }
    
    /** 扩展一:mr_appmodel_param.APPMODEL_PARAM_EXT1 获取 */
    public String getAppmodelParamExt1() {
        return appmodelParamExt1;
    }

    /** 扩展一:mr_appmodel_param.APPMODEL_PARAM_EXT1 设置 */
    public void setAppmodelParamExt1(String appmodelParamExt1) {
        this.appmodelParamExt1 = appmodelParamExt1 == null ? null : appmodelParamExt1.trim();
    }
    
    /** 扩展二:mr_appmodel_param.APPMODEL_PARAM_EXT2 获取 */
    public String getAppmodelParamExt2() {
        return appmodelParamExt2;
    }

    /** 扩展二:mr_appmodel_param.APPMODEL_PARAM_EXT2 设置 */
    public void setAppmodelParamExt2(String appmodelParamExt2) {
        this.appmodelParamExt2 = appmodelParamExt2 == null ? null : appmodelParamExt2.trim();
    }
    
    /** 扩展三:mr_appmodel_param.APPMODEL_PARAM_EXT3 获取 */
    public String getAppmodelParamExt3() {
        return appmodelParamExt3;
    }

    /** 扩展三:mr_appmodel_param.APPMODEL_PARAM_EXT3 设置 */
    public void setAppmodelParamExt3(String appmodelParamExt3) {
        this.appmodelParamExt3 = appmodelParamExt3 == null ? null : appmodelParamExt3.trim();
    }
    
    /** 创建时间:mr_appmodel_param.GMT_CREATE 获取 */
    public java.util.Date getGmtCreate() {
        // Hands out the stored Date object itself rather than a copy, so a caller that mutates it
        // changes this entity.
        return gmtCreate;
    }

    /** 创建时间:mr_appmodel_param.GMT_CREATE 设置 */
    public void setGmtCreate(java.util.Date gmtCreate) {
        // Keeps the caller's Date reference, so mutating that Date after this call also changes
        // what getGmtCreate returns.
        this.gmtCreate = gmtCreate;
    }
    
    /** 修改时间:mr_appmodel_param.GMT_MODIFIED 获取 */
    public java.util.Date getGmtModified() {
        return gmtModified;
    }

    /** 修改时间:mr_appmodel_param.GMT_MODIFIED 设置 */
    public void setGmtModified(java.util.Date gmtModified) {
        // Same reference semantics as setGmtCreate: the passed Date is shared, not copied.
        this.gmtModified = gmtModified;
    }
    
    /** 说明:mr_appmodel_param.MEMO 获取 */
    public String getMemo() {
        return memo;
    }

    /** 说明:mr_appmodel_param.MEMO 设置 */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }
    
    /** 数据状态(0, 无效; 1, 有效):mr_appmodel_param.DATA_STATE 获取 */
    public Integer getDataState() {
        return dataState;
    }

    /** 数据状态(0, 无效; 1, 有效):mr_appmodel_param.DATA_STATE 设置 */
    public void setDataState(Integer dataState) {
        // Accepts any Integer; values outside the 0/1 pair documented on the field are not
        // rejected here.
        this.dataState = dataState;
    }
    
    /**  db_properties:mr_appmodel_param.TENANT_CODE 获取 */
    public String getTenantCode() {
        return tenantCode;
    }

    /**  db_properties:mr_appmodel_param.TENANT_CODE 设置 */
    public void setTenantCode(String tenantCode) {
        // Trimmed like the other String setters; null stays null and blank becomes the empty
        // string.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
    
}
