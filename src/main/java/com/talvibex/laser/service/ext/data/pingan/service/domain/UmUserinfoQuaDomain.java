/*
 * Holds one qualification-relation record for a member as a plain serializable bean that extends
 * BaseDomain, with a getter and setter per field and no logic of its own. Most fields carry a
 * ColumnName label that pairs the field with a column heading, while the id and dataState carry
 * none. A record holds one key, up to three values and up to five URL slots side by side, so each
 * record stores a fixed number of each rather than a list. Every field starts null until its
 * setter is called.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/** 
 *  资质关系
 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {
    /**
     * Kept fixed so that instances serialized earlier still deserialize while the field layout
     * stays compatible; changing it makes those earlier copies fail to load.
     */
    private static final long serialVersionUID = -1500357544527465043L;
    
    /**
     * Numeric id with no ColumnName label, so no column heading is attached to it.
     */
    private Integer userinfoQuaId;						//编号

    @ColumnName("代码")
    private String userinfoQuaCode;						//关系代码

    /**
     * Carries the same label as userinfoQuaCode, so the label alone does not tell the two fields
     * apart; only the field name does.
     */
    @ColumnName("代码")
    private String userinfoCode;						//会员代码

    @ColumnName("会员名称")
    private String userinfoCompname;					//会员名称

    @ColumnName("资质代码英文编码")
    private String qualityCode;							//资质代码

    @ColumnName("属性")
    private String userinfoQuaKey;						//属性

    @ColumnName("值")
    private String userinfoQuaVaule;					//值
    
    /**
     * Second of three value slots that share one label; each slot is set on its own and none is
     * filled from another.
     */
    @ColumnName("值")
    private String userinfoQuaVaule1;					//值
    
    @ColumnName("值")
    private String userinfoQuaVaule2;					//值

    @ColumnName("url")
    private String userinfoQuaUrl;						//url 

    /**
     * Extra URL slot; all five URL fields share one label and are set independently of each other.
     */
    @ColumnName("url")
    private String userinfoQuaUrl1;						//url 

    @ColumnName("url")
    private String userinfoQuaUrl2;						//url 

    @ColumnName("url")
    private String userinfoQuaUrl3;						//url 

    @ColumnName("url")
    private String userinfoQuaUrl4;						//url 

    /**
     * Boxed Integer rather than int, so an unset level stays null instead of defaulting to zero.
     */
    @ColumnName("会员等级")
    private Integer userinfoQuaLevel;					//会员等级 
    
    @ColumnName("appcode")
    private String appmanageIcode;						//appcode
    
    @ColumnName("租户ID")
	private String tenantCode;							//租户ID
    
    /**
     * Has no ColumnName label, unlike the fields declared above it.
     */
    private Integer dataState;
    public Integer getDataState() {
        return dataState;
    }
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
    public Integer getUserinfoQuaId() {
        return userinfoQuaId;
    }
    public void setUserinfoQuaId(Integer userinfoQuaId) {
        this.userinfoQuaId = userinfoQuaId;
    }
    public String getUserinfoQuaCode() {
        return userinfoQuaCode;
    }
    public void setUserinfoQuaCode(String userinfoQuaCode) {
        this.userinfoQuaCode = userinfoQuaCode;
    }
    public String getUserinfoCode() {
        return userinfoCode;
    }
    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }
    public String getUserinfoCompname() {
        return userinfoCompname;
    }
    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }
    public String getQualityCode() {
        return qualityCode;
    }
    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }
    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }
    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }
    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }
    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }
    public String getUserinfoQuaVaule1() {
        return userinfoQuaVaule1;
    }
    public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
        this.userinfoQuaVaule1 = userinfoQuaVaule1;
    }
    public String getUserinfoQuaVaule2() {
        return userinfoQuaVaule2;
    }
    public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
        this.userinfoQuaVaule2 = userinfoQuaVaule2;
    }
    public String getUserinfoQuaUrl() {
        return userinfoQuaUrl;
    }
    public void setUserinfoQuaUrl(String userinfoQuaUrl) {
        this.userinfoQuaUrl = userinfoQuaUrl;
    }
    public String getUserinfoQuaUrl1() {
        return userinfoQuaUrl1;
    }
    public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
        this.userinfoQuaUrl1 = userinfoQuaUrl1;
    }
    public String getUserinfoQuaUrl2() {
        return userinfoQuaUrl2;
    }
    public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
        this.userinfoQuaUrl2 = userinfoQuaUrl2;
    }
    public String getUserinfoQuaUrl3() {
        return userinfoQuaUrl3;
    }
    public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
        this.userinfoQuaUrl3 = userinfoQuaUrl3;
    }
    public String getUserinfoQuaUrl4() {
        return userinfoQuaUrl4;
    }
    public void setUserinfoQuaUrl4(String userinfoQuaUrl4) {
        this.userinfoQuaUrl4 = userinfoQuaUrl4;
    }
    /**
     * Returns the boxed value as stored; unboxing a null level into an int throws
     * NullPointerException.
     */
    public Integer getUserinfoQuaLevel() {
        return userinfoQuaLevel;
    }
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel) {
        this.userinfoQuaLevel = userinfoQuaLevel;
    }
    public String getAppmanageIcode() {
        return appmanageIcode;
    }
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }
    public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
