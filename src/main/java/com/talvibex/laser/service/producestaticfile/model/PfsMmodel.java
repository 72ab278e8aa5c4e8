/*
 * Holds one record's values as private fields with public getter and setter pairs and no other
 * behaviour: strings, Integer values and two Date timestamps. Every String setter except
 * setChannelCode trims its argument and passes null through, so those values never carry leading
 * or trailing whitespace as String.trim defines it. Integer and Date setters store exactly what
 * they are given. No field is validated, defaulted or checked against another, so callers may set
 * fields in any order and leave any of them unset.
 */
package com.talvibex.laser.service.producestaticfile.model;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * until its setter is called.
 */
public class PfsMmodel {
    /**
     * Boxed Integer, so it reads null until set, and unboxing it to int before then throws
     * NullPointerException.
     */
    private Integer mmodelId;

    private String mmodelCode;

    private Integer mmodelModel;

    private String mmodelLevel;

    private String mmodelName;

    private String mmodelFilepath;

    private String mmodelPic;

    private String mmodelPicpath;

    private String mmodelRespath;

    private String mmodelResurl;

    /**
     * The numbered path and URL fields are declared in the order 1, 4, 3, 2, but each pair has its
     * own getter and setter, so declaration order has no effect on behaviour.
     */
    private String mmodelRespath1;

    private String mmodelResurl1;

    private String mmodelRespath4;

    private String mmodelResurl4;

    private String mmodelRespath3;

    private String mmodelResurl3;

    private String mmodelRespath2;

    private String mmodelResurl2;

    private Integer mmodelShow;

    private String appmanageIcode;

    /**
     * Holds whatever Date reference setGmtCreate receives; nothing here fills it in automatically.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String tenantCode;

    private String mmodelConf;

    private String mmodelConfig;

    private String mmodelHtmlconf;

    public Integer getMmodelId() {
        return mmodelId;
    }

    public void setMmodelId(Integer mmodelId) {
        this.mmodelId = mmodelId;
    }

    public String getMmodelCode() {
        return mmodelCode;
    }

    public void setMmodelCode(String mmodelCode) {
        // Trimming happens once, on the way in, so the getter returns the stored value as is; for
        // example "  A01 " is stored as "A01", while "   " becomes the empty string "" rather than
        // null.
        this.mmodelCode = mmodelCode == null ? null : mmodelCode.trim();
    }

    public Integer getMmodelModel() {
        return mmodelModel;
    }

    public void setMmodelModel(Integer mmodelModel) {
        // No conversion or range check is made, so any Integer, including null or a negative
        // value, is stored unchanged.
        this.mmodelModel = mmodelModel;
    }

    public String getMmodelLevel() {
        return mmodelLevel;
    }

    public void setMmodelLevel(String mmodelLevel) {
        this.mmodelLevel = mmodelLevel == null ? null : mmodelLevel.trim();
    }

    public String getMmodelName() {
        return mmodelName;
    }

    public void setMmodelName(String mmodelName) {
        this.mmodelName = mmodelName == null ? null : mmodelName.trim();
    }

    public String getMmodelFilepath() {
        return mmodelFilepath;
    }

    public void setMmodelFilepath(String mmodelFilepath) {
        this.mmodelFilepath = mmodelFilepath == null ? null : mmodelFilepath.trim();
    }

    public String getMmodelPic() {
        return mmodelPic;
    }

    public void setMmodelPic(String mmodelPic) {
        this.mmodelPic = mmodelPic == null ? null : mmodelPic.trim();
    }

    public String getMmodelPicpath() {
        return mmodelPicpath;
    }

    public void setMmodelPicpath(String mmodelPicpath) {
        this.mmodelPicpath = mmodelPicpath == null ? null : mmodelPicpath.trim();
    }

    public String getMmodelRespath() {
        return mmodelRespath;
    }

    public void setMmodelRespath(String mmodelRespath) {
        this.mmodelRespath = mmodelRespath == null ? null : mmodelRespath.trim();
    }

    public String getMmodelResurl() {
        return mmodelResurl;
    }

    public void setMmodelResurl(String mmodelResurl) {
        this.mmodelResurl = mmodelResurl == null ? null : mmodelResurl.trim();
    }

    public String getMmodelRespath1() {
        return mmodelRespath1;
    }

    public void setMmodelRespath1(String mmodelRespath1) {
        this.mmodelRespath1 = mmodelRespath1 == null ? null : mmodelRespath1.trim();
    }

    public String getMmodelResurl1() {
        return mmodelResurl1;
    }

    public void setMmodelResurl1(String mmodelResurl1) {
        this.mmodelResurl1 = mmodelResurl1 == null ? null : mmodelResurl1.trim();
    }

    public String getMmodelRespath4() {
        return mmodelRespath4;
    }

    public void setMmodelRespath4(String mmodelRespath4) {
        this.mmodelRespath4 = mmodelRespath4 == null ? null : mmodelRespath4.trim();
    }

    public String getMmodelResurl4() {
        return mmodelResurl4;
    }

    public void setMmodelResurl4(String mmodelResurl4) {
        this.mmodelResurl4 = mmodelResurl4 == null ? null : mmodelResurl4.trim();
    }

    public String getMmodelRespath3() {
        return mmodelRespath3;
    }

    public void setMmodelRespath3(String mmodelRespath3) {
        this.mmodelRespath3 = mmodelRespath3 == null ? null : mmodelRespath3.trim();
    }

    public String getMmodelResurl3() {
        return mmodelResurl3;
    }

    public void setMmodelResurl3(String mmodelResurl3) {
        this.mmodelResurl3 = mmodelResurl3 == null ? null : mmodelResurl3.trim();
    }

    public String getMmodelRespath2() {
        return mmodelRespath2;
    }

    public void setMmodelRespath2(String mmodelRespath2) {
        this.mmodelRespath2 = mmodelRespath2 == null ? null : mmodelRespath2.trim();
    }

    public String getMmodelResurl2() {
        return mmodelResurl2;
    }

    public void setMmodelResurl2(String mmodelResurl2) {
        this.mmodelResurl2 = mmodelResurl2 == null ? null : mmodelResurl2.trim();
    }

    public Integer getMmodelShow() {
        return mmodelShow;
    }

    public void setMmodelShow(Integer mmodelShow) {
        this.mmodelShow = mmodelShow;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public Date getGmtCreate() {
        // Returns the stored Date reference itself, so a caller that mutates the returned Date
        // changes this object's value too.
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Stores the caller's Date reference without copying it, so later changes to that Date
        // object show through getGmtCreate; setGmtModified below behaves the same.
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
        // Null passes through unchanged, so a caller can clear the memo by passing null, while a
        // blank string is kept as "".
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored unchecked; any meaning of particular state numbers is not enforced by this class.
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getMmodelConf() {
        return mmodelConf;
    }

    public void setMmodelConf(String mmodelConf) {
        this.mmodelConf = mmodelConf == null ? null : mmodelConf.trim();
    }

    public String getMmodelConfig() {
        return mmodelConfig;
    }

    public void setMmodelConfig(String mmodelConfig) {
        this.mmodelConfig = mmodelConfig == null ? null : mmodelConfig.trim();
    }

    public String getMmodelHtmlconf() {
        return mmodelHtmlconf;
    }

    public void setMmodelHtmlconf(String mmodelHtmlconf) {
        this.mmodelHtmlconf = mmodelHtmlconf == null ? null : mmodelHtmlconf.trim();
    }

    /**
     * The field sits after the other accessors, but where a field is declared does not change how
     * its getter and setter work.
     */
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // Unlike every other String setter in this class, this one stores the value untrimmed, so
        // " X " is kept with its spaces and null is kept as null.
        this.channelCode = channelCode;
    }
}
