/*
 * Holds one record keyed by userinfoQuaId and userinfoQuaCode, with linked user codes, a key with
 * three value slots, five URL slots, timestamps, a level, a memo, a data state and app and tenant
 * codes. Every String setter trims its input and passes null through unchanged. The Integer and
 * Date setters store their values exactly as given.
 */
package com.talvibex.laser.service.ext.bus.data.domain.um;

import java.util.Date;

/**
 * UmUserinfoQua数据端对象 数据端对象
 * @typeName UmUserinfoQua
 *
 */
public class UmUserinfoQua {
	
    /**
     * Integer rather than int, so a record whose id has not been assigned reads back as null
     * instead of 0.
     */
    private Integer userinfoQuaId;

	
    private String userinfoQuaCode;

	
    private String userinfoCode;

	
    private String userinfoCompname;

	
    private String qualityCode;

	
    private String userinfoQuaKey;

	
    private String userinfoQuaVaule;

	
    private String userinfoQuaVaule1;

	
    private String userinfoQuaVaule2;

	
    private String userinfoQuaUrl;

	
    private String userinfoQuaUrl1;

	
    private String userinfoQuaUrl2;

	
    private String userinfoQuaUrl3;

	
    private String userinfoQuaUrl4;

	
    /**
     * Both Date fields are stored and returned by reference, so changing the Date object after
     * setting it also changes this record.
     */
    private Date gmtCreate;

	
    private Date gmtModified;

	
    /**
     * The level takes no range check, so any value is stored as given, including negatives or
     * null.
     */
    private Integer userinfoQuaLevel;

	
    private String memo;

	
    /**
     * The state is stored as given; which numbers count as valid states is not decided in this
     * class.
     */
    private Integer dataState;

	
    private String appmanageIcode;

	
    private String tenantCode;


    public Integer getUserinfoQuaId(){
        return userinfoQuaId;
    }
    public void setUserinfoQuaId(Integer userinfoQuaId){
        this.userinfoQuaId = userinfoQuaId;
    }


    public String getUserinfoQuaCode(){
        return userinfoQuaCode;
    }
    public void setUserinfoQuaCode(String userinfoQuaCode){
        // Trimming example: "  Q01 " is stored as "Q01". A string of only spaces becomes the empty
        // string, not null, and null stays null.
        this.userinfoQuaCode = userinfoQuaCode == null ? null : userinfoQuaCode.trim();
    }


    public String getUserinfoCode(){
        return userinfoCode;
    }
    public void setUserinfoCode(String userinfoCode){
        this.userinfoCode = userinfoCode == null ? null : userinfoCode.trim();
    }


    public String getUserinfoCompname(){
        return userinfoCompname;
    }
    public void setUserinfoCompname(String userinfoCompname){
        this.userinfoCompname = userinfoCompname == null ? null : userinfoCompname.trim();
    }


    public String getQualityCode(){
        return qualityCode;
    }
    public void setQualityCode(String qualityCode){
        this.qualityCode = qualityCode == null ? null : qualityCode.trim();
    }


    public String getUserinfoQuaKey(){
        return userinfoQuaKey;
    }
    public void setUserinfoQuaKey(String userinfoQuaKey){
        // The key is trimmed the same way, so a key set as " k " is stored as "k" and compares
        // equal to "k".
        this.userinfoQuaKey = userinfoQuaKey == null ? null : userinfoQuaKey.trim();
    }


    public String getUserinfoQuaVaule(){
        return userinfoQuaVaule;
    }
    public void setUserinfoQuaVaule(String userinfoQuaVaule){
        // The three value slots are independent, and setting one leaves the other two untouched.
        this.userinfoQuaVaule = userinfoQuaVaule == null ? null : userinfoQuaVaule.trim();
    }


    public String getUserinfoQuaVaule1(){
        return userinfoQuaVaule1;
    }
    public void setUserinfoQuaVaule1(String userinfoQuaVaule1){
        this.userinfoQuaVaule1 = userinfoQuaVaule1 == null ? null : userinfoQuaVaule1.trim();
    }


    public String getUserinfoQuaVaule2(){
        return userinfoQuaVaule2;
    }
    public void setUserinfoQuaVaule2(String userinfoQuaVaule2){
        this.userinfoQuaVaule2 = userinfoQuaVaule2 == null ? null : userinfoQuaVaule2.trim();
    }


    public String getUserinfoQuaUrl(){
        return userinfoQuaUrl;
    }
    public void setUserinfoQuaUrl(String userinfoQuaUrl){
        // Trimming removes only surrounding whitespace; inner spaces and the URL format are not
        // checked.
        this.userinfoQuaUrl = userinfoQuaUrl == null ? null : userinfoQuaUrl.trim();
    }


    public String getUserinfoQuaUrl1(){
        return userinfoQuaUrl1;
    }
    public void setUserinfoQuaUrl1(String userinfoQuaUrl1){
        this.userinfoQuaUrl1 = userinfoQuaUrl1 == null ? null : userinfoQuaUrl1.trim();
    }


    public String getUserinfoQuaUrl2(){
        return userinfoQuaUrl2;
    }
    public void setUserinfoQuaUrl2(String userinfoQuaUrl2){
        this.userinfoQuaUrl2 = userinfoQuaUrl2 == null ? null : userinfoQuaUrl2.trim();
    }


    public String getUserinfoQuaUrl3(){
        return userinfoQuaUrl3;
    }
    public void setUserinfoQuaUrl3(String userinfoQuaUrl3){
        this.userinfoQuaUrl3 = userinfoQuaUrl3 == null ? null : userinfoQuaUrl3.trim();
    }


    public String getUserinfoQuaUrl4(){
        return userinfoQuaUrl4;
    }
    public void setUserinfoQuaUrl4(String userinfoQuaUrl4){
        this.userinfoQuaUrl4 = userinfoQuaUrl4 == null ? null : userinfoQuaUrl4.trim();
    }


    public Date getGmtCreate(){
        return gmtCreate;
    }
    public void setGmtCreate(Date gmtCreate){
        this.gmtCreate = gmtCreate;
    }


    public Date getGmtModified(){
        return gmtModified;
    }
    public void setGmtModified(Date gmtModified){
        this.gmtModified = gmtModified;
    }


    public Integer getUserinfoQuaLevel(){
        return userinfoQuaLevel;
    }
    public void setUserinfoQuaLevel(Integer userinfoQuaLevel){
        this.userinfoQuaLevel = userinfoQuaLevel;
    }


    public String getMemo(){
        return memo;
    }
    public void setMemo(String memo){
        // The memo is trimmed too, so leading indentation or trailing newlines in free text are
        // dropped.
        this.memo = memo == null ? null : memo.trim();
    }


    public Integer getDataState(){
        return dataState;
    }
    public void setDataState(Integer dataState){
        this.dataState = dataState;
    }


    public String getAppmanageIcode(){
        return appmanageIcode;
    }
    public void setAppmanageIcode(String appmanageIcode){
        // The app and tenant codes are trimmed like the other codes before being stored.
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }


    public String getTenantCode(){
        return tenantCode;
    }
    public void setTenantCode(String tenantCode){
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

}
