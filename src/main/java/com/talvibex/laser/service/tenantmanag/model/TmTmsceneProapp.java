/*
 * Stores one record that ties a scene group code to a product code and a role code for a tenant,
 * along with ordering, listing settings, a free-form configuration string, audit timestamps and a
 * data state. It is a plain mutable bean with an implicit no-argument constructor and a
 * getter/setter pair for each of its twenty-one fields, and it has no other behaviour. Every
 * String setter trims surrounding whitespace and passes null through unchanged. The Integer and
 * Date setters store their argument exactly as given. No field is validated or cross-checked, so
 * callers decide which combinations are meaningful.
 */
package com.talvibex.laser.service.tenantmanag.model;

import java.util.Date;

/**
 * Declares no equals or hashCode, so two instances with identical field values compare unequal and
 * hash by identity; it also does not implement Serializable.
 */
public class TmTmsceneProapp {
    /**
     * 对象id
     */
    private Integer tmsceneProappId;

    /**
     * 对象code
     */
    private String tmsceneProappCode;

    /**
     * 对象场景组码
     */
    private String tmsceneCode;

    /**
     * 场景产品码
     */
    private String sceneProappCode;

    /**
     * 产品码
     */
    private String proappCode;

    /**
     * 产品所属
     */
    private String proappSort;

    /**
     * 产品名称
     */
    private String proappName;

    /**
     * 角色码
     */
    private String sceneroleCode;

    /**
     * 角色名称
     */
    private String sceneroleName;

    /**
     * 对象顺序
     */
    private Integer tmsceneProappOrder;

    /**
     * 对象备注
     */
    private String tmsceneProappRemark;

    /**
     * 对象上架类型
     */
    private String tmsceneProappUpload;

    /**
     * 应用程序标签
     */
    private String tmsceneProappUpload1;

    /**
     * 对象上架条件
     */
    private String tmsceneProappUpconf;

    /**
     * 对象上架标签
     */
    private String tmsceneProappUpload2;

    /**
     * 创建时间
     */
    private Date gmtCreate;

    /**
     * 修改时间
     */
    private Date gmtModified;

    /**
     * 备注
     */
    private String memo;

    /**
     * 数据状态
     */
    private Integer dataState;

    /**
     * 租户码
     */
    private String tenantCode;
    
    /**
     *  对象配置
     */
    private String tmsceneProappConf;

    public Integer getTmsceneProappId() {
        return tmsceneProappId;
    }

    public void setTmsceneProappId(Integer tmsceneProappId) {
        this.tmsceneProappId = tmsceneProappId;
    }

    public String getTmsceneProappCode() {
        return tmsceneProappCode;
    }

    public void setTmsceneProappCode(String tmsceneProappCode) {
        // Trimming example: "  TP001\t" is stored as "TP001", but an all-blank "   " becomes the
        // empty string rather than null, so code that treats empty and null differently still sees
        // a difference.
        this.tmsceneProappCode = tmsceneProappCode == null ? null : tmsceneProappCode.trim();
    }

    public String getTmsceneCode() {
        return tmsceneCode;
    }

    public void setTmsceneCode(String tmsceneCode) {
        this.tmsceneCode = tmsceneCode == null ? null : tmsceneCode.trim();
    }

    public String getSceneProappCode() {
        return sceneProappCode;
    }

    public void setSceneProappCode(String sceneProappCode) {
        this.sceneProappCode = sceneProappCode == null ? null : sceneProappCode.trim();
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        // String.trim strips only characters up to U+0020, so a full-width ideographic space
        // (U+3000) around a code survives and makes otherwise equal codes differ.
        this.proappCode = proappCode == null ? null : proappCode.trim();
    }

    public String getProappSort() {
        return proappSort;
    }

    public void setProappSort(String proappSort) {
        this.proappSort = proappSort == null ? null : proappSort.trim();
    }

    public String getProappName() {
        return proappName;
    }

    public void setProappName(String proappName) {
        this.proappName = proappName == null ? null : proappName.trim();
    }

    public String getSceneroleCode() {
        return sceneroleCode;
    }

    public void setSceneroleCode(String sceneroleCode) {
        this.sceneroleCode = sceneroleCode == null ? null : sceneroleCode.trim();
    }

    public String getSceneroleName() {
        return sceneroleName;
    }

    public void setSceneroleName(String sceneroleName) {
        this.sceneroleName = sceneroleName == null ? null : sceneroleName.trim();
    }

    public Integer getTmsceneProappOrder() {
        return tmsceneProappOrder;
    }

    /**
     * The order is boxed, so null is stored as null; code that sorts by this value must handle
     * null before unboxing or it gets a NullPointerException.
     */
    public void setTmsceneProappOrder(Integer tmsceneProappOrder) {
        this.tmsceneProappOrder = tmsceneProappOrder;
    }

    public String getTmsceneProappRemark() {
        return tmsceneProappRemark;
    }

    public void setTmsceneProappRemark(String tmsceneProappRemark) {
        this.tmsceneProappRemark = tmsceneProappRemark == null ? null : tmsceneProappRemark.trim();
    }

    public String getTmsceneProappUpload() {
        return tmsceneProappUpload;
    }

    public void setTmsceneProappUpload(String tmsceneProappUpload) {
        this.tmsceneProappUpload = tmsceneProappUpload == null ? null : tmsceneProappUpload.trim();
    }

    public String getTmsceneProappUpload1() {
        return tmsceneProappUpload1;
    }

    public void setTmsceneProappUpload1(String tmsceneProappUpload1) {
        this.tmsceneProappUpload1 = tmsceneProappUpload1 == null ? null : tmsceneProappUpload1.trim();
    }

    public String getTmsceneProappUpconf() {
        return tmsceneProappUpconf;
    }

    public void setTmsceneProappUpconf(String tmsceneProappUpconf) {
        this.tmsceneProappUpconf = tmsceneProappUpconf == null ? null : tmsceneProappUpconf.trim();
    }

    public String getTmsceneProappUpload2() {
        return tmsceneProappUpload2;
    }

    public void setTmsceneProappUpload2(String tmsceneProappUpload2) {
        this.tmsceneProappUpload2 = tmsceneProappUpload2 == null ? null : tmsceneProappUpload2.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date reference itself is kept, not a copy, so later changes to the caller's Date object
     * also change this record's creation time; the getter hands out that same object.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Stored with no range check, so any value, including null, is accepted.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimming keeps tenant comparisons consistent: " t1" and "t1" become equal after this
        // setter.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public String getTmsceneProappConf() {
		return tmsceneProappConf;
	}

	public void setTmsceneProappConf(String tmsceneProappConf) {
		// Applies the same trim-or-null rule to the whole configuration text, so leading or
		// trailing whitespace and newlines in a multi-line value are dropped while inner content
		// is kept.
		this.tmsceneProappConf = tmsceneProappConf==null?null:tmsceneProappConf.trim();
	}
}
