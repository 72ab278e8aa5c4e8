/*
 * Plain data holder for one application record, with fields named for codes, keys, network
 * settings, health and picture settings, routing direction, audit dates, owner and tenant, and
 * data states. Every String setter trims its argument and keeps null as null, so stored text never
 * carries leading or trailing whitespace. Integer and Date setters store the value as given.
 * Getters return the fields unchanged and supply no defaults, unlike RegeditBean, whose getters
 * turn some nulls into empty strings.
 */
package com.talvibex.laser.service.suppercore.point;

import java.util.Date;

public class AppwarBean {
    /**
     * An Integer rather than an int, so an unset id stays null instead of reading as 0.
     */
    private Integer appwarId;

    private String appwarName;

    private String appwarIcode;

    private String appwarAppkey;

    private String appwarSecretkey;

    private String appwarType;

    private String appwarFwtype;

    private String appwarApptype;

    private String appwarIp;

    private String appwarVirip;

    /**
     * The port is kept as text. Its setter trims " 8080 " to "8080" and makes no numeric check.
     */
    private String appwarPort;

    private String appwarContext;

    private String appwarDomain;

    private String appwarTestdomain;

    private String appwarUuid;

    private String appwarHealthy;

    private String appwarHealthyrest;

    private String appwarPicurl;

    private String appwarPicpath;

    /**
     * A nullable Integer here, while ProxyMessage keeps routerDire as a primitive int that
     * defaults to 0, so a null here has no direct counterpart there.
     */
    private Integer routerDire;

    /**
     * The Date setters and getters pass the same object in and out, so changing a returned Date
     * changes this bean.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String appwarPicode;

    private String appwarPappkey;

    private String memberCode;

    private String memberName;

    private String userName;

    private String userCode;

    /**
     * dataStateOld and dataState are Integers stored as given and may each be null.
     */
    private Integer dataStateOld;

    private Integer dataState;

    private String tenantCode;

    private String appwarHomepage;

    public Integer getAppwarId() {
        return appwarId;
    }

    public void setAppwarId(Integer appwarId) {
        this.appwarId = appwarId;
    }

    public String getAppwarName() {
        return appwarName;
    }

    public void setAppwarName(String appwarName) {
        // trim removes only the outer spaces, so " My App " is stored as "My App" with its inner
        // space kept.
        this.appwarName = appwarName == null ? null : appwarName.trim();
    }

    public String getAppwarIcode() {
        return appwarIcode;
    }

    public void setAppwarIcode(String appwarIcode) {
        // A null code stays null rather than becoming empty, so readers of this field must still
        // handle null.
        this.appwarIcode = appwarIcode == null ? null : appwarIcode.trim();
    }

    public String getAppwarAppkey() {
        return appwarAppkey;
    }

    public void setAppwarAppkey(String appwarAppkey) {
        this.appwarAppkey = appwarAppkey == null ? null : appwarAppkey.trim();
    }

    public String getAppwarSecretkey() {
        return appwarSecretkey;
    }

    public void setAppwarSecretkey(String appwarSecretkey) {
        // Trimmed like the other text fields, so a value with surrounding whitespace is stored
        // without it.
        this.appwarSecretkey = appwarSecretkey == null ? null : appwarSecretkey.trim();
    }

    public String getAppwarType() {
        return appwarType;
    }

    public void setAppwarType(String appwarType) {
        this.appwarType = appwarType == null ? null : appwarType.trim();
    }

    public String getAppwarFwtype() {
        return appwarFwtype;
    }

    public void setAppwarFwtype(String appwarFwtype) {
        this.appwarFwtype = appwarFwtype == null ? null : appwarFwtype.trim();
    }

    public String getAppwarApptype() {
        return appwarApptype;
    }

    public void setAppwarApptype(String appwarApptype) {
        this.appwarApptype = appwarApptype == null ? null : appwarApptype.trim();
    }

    public String getAppwarIp() {
        return appwarIp;
    }

    public void setAppwarIp(String appwarIp) {
        // Makes no format check and only removes surrounding whitespace.
        this.appwarIp = appwarIp == null ? null : appwarIp.trim();
    }

    public String getAppwarVirip() {
        return appwarVirip;
    }

    public void setAppwarVirip(String appwarVirip) {
        this.appwarVirip = appwarVirip == null ? null : appwarVirip.trim();
    }

    public String getAppwarPort() {
        return appwarPort;
    }

    public void setAppwarPort(String appwarPort) {
        this.appwarPort = appwarPort == null ? null : appwarPort.trim();
    }

    public String getAppwarContext() {
        return appwarContext;
    }

    public void setAppwarContext(String appwarContext) {
        // " /app " is stored as "/app". No slash is added or removed.
        this.appwarContext = appwarContext == null ? null : appwarContext.trim();
    }

    public String getAppwarDomain() {
        return appwarDomain;
    }

    public void setAppwarDomain(String appwarDomain) {
        this.appwarDomain = appwarDomain == null ? null : appwarDomain.trim();
    }

    public String getAppwarTestdomain() {
        return appwarTestdomain;
    }

    public void setAppwarTestdomain(String appwarTestdomain) {
        this.appwarTestdomain = appwarTestdomain == null ? null : appwarTestdomain.trim();
    }

    public String getAppwarUuid() {
        return appwarUuid;
    }

    public void setAppwarUuid(String appwarUuid) {
        this.appwarUuid = appwarUuid == null ? null : appwarUuid.trim();
    }

    public String getAppwarHealthy() {
        return appwarHealthy;
    }

    public void setAppwarHealthy(String appwarHealthy) {
        // Accepts any text and only strips whitespace at both ends.
        this.appwarHealthy = appwarHealthy == null ? null : appwarHealthy.trim();
    }

    public String getAppwarHealthyrest() {
        return appwarHealthyrest;
    }

    public void setAppwarHealthyrest(String appwarHealthyrest) {
        this.appwarHealthyrest = appwarHealthyrest == null ? null : appwarHealthyrest.trim();
    }

    public String getAppwarPicurl() {
        return appwarPicurl;
    }

    public void setAppwarPicurl(String appwarPicurl) {
        this.appwarPicurl = appwarPicurl == null ? null : appwarPicurl.trim();
    }

    public String getAppwarPicpath() {
        return appwarPicpath;
    }

    public void setAppwarPicpath(String appwarPicpath) {
        this.appwarPicpath = appwarPicpath == null ? null : appwarPicpath.trim();
    }

    public Integer getRouterDire() {
        return routerDire;
    }

    public void setRouterDire(Integer routerDire) {
        // Stored as given. Unlike the String setters, there is nothing to trim, and null is kept.
        this.routerDire = routerDire;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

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
        // Text spanning several lines keeps its inner line breaks. trim also removes newlines and
        // tabs at either end, since it strips every character up to the space character.
        this.memo = memo == null ? null : memo.trim();
    }

    public String getAppwarPicode() {
        return appwarPicode;
    }

    public void setAppwarPicode(String appwarPicode) {
        this.appwarPicode = appwarPicode == null ? null : appwarPicode.trim();
    }

    public String getAppwarPappkey() {
        return appwarPappkey;
    }

    public void setAppwarPappkey(String appwarPappkey) {
        this.appwarPappkey = appwarPappkey == null ? null : appwarPappkey.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? null : userName.trim();
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode == null ? null : userCode.trim();
    }

    public Integer getDataStateOld() {
        return dataStateOld;
    }

    public void setDataStateOld(Integer dataStateOld) {
        // Both state setters store the value unchanged, and no check ties dataStateOld to
        // dataState.
        this.dataStateOld = dataStateOld;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed, so tenant codes that differ only in surrounding whitespace are stored
        // identically.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getAppwarHomepage() {
        return appwarHomepage;
    }

    public void setAppwarHomepage(String appwarHomepage) {
        // Trimmed like every other String field here, with null kept as null.
        this.appwarHomepage = appwarHomepage == null ? null : appwarHomepage.trim();
    }
}
