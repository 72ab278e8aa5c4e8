/*
 * Holds one router entry as a serializable bean. It carries the appapiCode and appapiVersion pair
 * and a direction code. It also holds service and method identifiers and tns fields, a priority
 * and charset, a port and two timeouts. The remaining fields are in and out adapter, parser,
 * format, check and sign ids, separate test service and method names, and a switch and send type.
 * Each accessor reads or writes one private field. setTenantCode alone trims its input. The bean
 * does not validate any value or check fields against each other, so a consistent entry depends on
 * the caller.
 */
package com.talvibex.laser.html.appmanage.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class AppapiRouterBean extends HtmlInBean implements Serializable {
	/**
	 * Changing this stream id breaks deserialization of instances written under the old value.
	 */
	private static final long serialVersionUID = 5223941402210860955L;

	private String tenantCode;

    /**
     * It is a boxed Integer and stays null until set. Unboxing it earlier throws
     * NullPointerException.
     */
    private Integer appapiRouterId;

    private String appapiCode;

    private String appapiVersion;

    private String routerType;

    /**
     * Any Integer, or null, is accepted, because no allowed set of direction values is enforced
     * here.
     */
    private Integer routerDire;

    private String routerServiceid;

    private String routerServicemessid;

    /**
     * The URL is stored as raw text. It is not parsed, so a malformed value is accepted without
     * error.
     */
    private String routerServiceurl;

    private String routerServicename;

    private String routerMethodname;

    private String routerServicetns;

    private String routerMethodtns;

    /**
     * No range or uniqueness is enforced, so several routers may share the same routerPriorty or
     * leave it null.
     */
    private Integer routerPriorty;

    /**
     * The charset is held as a plain String. The setter does not check that it names a charset the
     * JVM supports.
     */
    private String routerCharset;

    /**
     * The port is a String, not a number, so non-numeric text and leading zeros such as "0080" are
     * kept unchanged.
     */
    private String routerPort;

    /**
     * The unit is not stated here, and neither timeout is bounds-checked. Zero, negative and null
     * values are all stored as given.
     */
    private Integer routerReadtimeout;

    private Integer routerConnecttimeout;

    /**
     * The adapter, format, check, sign and parser fields that follow are free-form Strings.
     * Setting one never sets or clears another.
     */
    private String routerInadap;

    private String routerInformat;

    private String routerOutadap;

    private String routerIncheckid;

    private String routerOutsignid;

    private String routerInparser;

    private String routerOutparser;

    private String routerOutformat;

    /**
     * The name is spelled routerOutsueccs, and the accessors match that spelling. Renaming the
     * field means renaming getRouterOutsueccs and setRouterOutsueccs together.
     */
    private String routerOutsueccs;

    private String routerRemark;

    /**
     * An Integer with no allowed values enforced, so null, zero and any other number are accepted.
     */
    private Integer routerFile;

    /**
     * These test names are separate from routerServicename and routerMethodname. No setter copies
     * values between the two pairs.
     */
    private String routerTestServicename;

    private String routerTestMethodname;

    /**
     * The switch is held as a String rather than a Boolean, so any text is accepted and case is
     * kept.
     */
    private String routerSwitch;

    private String routerSendtype;

    

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Null passes through. Otherwise surrounding whitespace is removed, so "  t01 " is stored
        // as "t01".
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public Integer getAppapiRouterId() {
        return appapiRouterId;
    }

    public void setAppapiRouterId(Integer appapiRouterId) {
        this.appapiRouterId = appapiRouterId;
    }

    public String getAppapiCode() {
        return appapiCode;
    }

    public void setAppapiCode(String appapiCode) {
        this.appapiCode = appapiCode;
    }

    public String getAppapiVersion() {
        return appapiVersion;
    }

    public void setAppapiVersion(String appapiVersion) {
        this.appapiVersion = appapiVersion;
    }

    public String getRouterType() {
        return routerType;
    }

    public void setRouterType(String routerType) {
        this.routerType = routerType;
    }

    public Integer getRouterDire() {
        return routerDire;
    }

    public void setRouterDire(Integer routerDire) {
        this.routerDire = routerDire;
    }

    public String getRouterServiceid() {
        return routerServiceid;
    }

    public void setRouterServiceid(String routerServiceid) {
        this.routerServiceid = routerServiceid;
    }

    public String getRouterServicemessid() {
        return routerServicemessid;
    }

    public void setRouterServicemessid(String routerServicemessid) {
        this.routerServicemessid = routerServicemessid;
    }

    public String getRouterServiceurl() {
        return routerServiceurl;
    }

    public void setRouterServiceurl(String routerServiceurl) {
        this.routerServiceurl = routerServiceurl;
    }

    public String getRouterServicename() {
        return routerServicename;
    }

    public void setRouterServicename(String routerServicename) {
        this.routerServicename = routerServicename;
    }

    public String getRouterMethodname() {
        return routerMethodname;
    }

    public void setRouterMethodname(String routerMethodname) {
        this.routerMethodname = routerMethodname;
    }

    public String getRouterServicetns() {
        return routerServicetns;
    }

    public void setRouterServicetns(String routerServicetns) {
        this.routerServicetns = routerServicetns;
    }

    public String getRouterMethodtns() {
        return routerMethodtns;
    }

    public void setRouterMethodtns(String routerMethodtns) {
        this.routerMethodtns = routerMethodtns;
    }

    public Integer getRouterPriorty() {
        return routerPriorty;
    }

    public void setRouterPriorty(Integer routerPriorty) {
        this.routerPriorty = routerPriorty;
    }

    public String getRouterCharset() {
        return routerCharset;
    }

    public void setRouterCharset(String routerCharset) {
        this.routerCharset = routerCharset;
    }

    public String getRouterPort() {
        return routerPort;
    }

    public void setRouterPort(String routerPort) {
        this.routerPort = routerPort;
    }

    public Integer getRouterReadtimeout() {
        return routerReadtimeout;
    }

    public void setRouterReadtimeout(Integer routerReadtimeout) {
        this.routerReadtimeout = routerReadtimeout;
    }

    public Integer getRouterConnecttimeout() {
        return routerConnecttimeout;
    }

    public void setRouterConnecttimeout(Integer routerConnecttimeout) {
        this.routerConnecttimeout = routerConnecttimeout;
    }

    public String getRouterInadap() {
        return routerInadap;
    }

    public void setRouterInadap(String routerInadap) {
        this.routerInadap = routerInadap;
    }

    public String getRouterInformat() {
        return routerInformat;
    }

    public void setRouterInformat(String routerInformat) {
        this.routerInformat = routerInformat;
    }

    public String getRouterOutadap() {
        return routerOutadap;
    }

    public void setRouterOutadap(String routerOutadap) {
        this.routerOutadap = routerOutadap;
    }

    public String getRouterIncheckid() {
        return routerIncheckid;
    }

    public void setRouterIncheckid(String routerIncheckid) {
        this.routerIncheckid = routerIncheckid;
    }

    public String getRouterOutsignid() {
        return routerOutsignid;
    }

    public void setRouterOutsignid(String routerOutsignid) {
        this.routerOutsignid = routerOutsignid;
    }

    public String getRouterInparser() {
        return routerInparser;
    }

    public void setRouterInparser(String routerInparser) {
        this.routerInparser = routerInparser;
    }

    public String getRouterOutparser() {
        return routerOutparser;
    }

    public void setRouterOutparser(String routerOutparser) {
        this.routerOutparser = routerOutparser;
    }

    public String getRouterOutformat() {
        return routerOutformat;
    }

    public void setRouterOutformat(String routerOutformat) {
        this.routerOutformat = routerOutformat;
    }

    public String getRouterOutsueccs() {
        return routerOutsueccs;
    }

    public void setRouterOutsueccs(String routerOutsueccs) {
        this.routerOutsueccs = routerOutsueccs;
    }

    public String getRouterRemark() {
        return routerRemark;
    }

    public void setRouterRemark(String routerRemark) {
        this.routerRemark = routerRemark;
    }

    public Integer getRouterFile() {
        return routerFile;
    }

    public void setRouterFile(Integer routerFile) {
        this.routerFile = routerFile;
    }

    public String getRouterTestServicename() {
        return routerTestServicename;
    }

    public void setRouterTestServicename(String routerTestServicename) {
        this.routerTestServicename = routerTestServicename;
    }

    public String getRouterTestMethodname() {
        return routerTestMethodname;
    }

    public void setRouterTestMethodname(String routerTestMethodname) {
        this.routerTestMethodname = routerTestMethodname;
    }

    public String getRouterSwitch() {
        return routerSwitch;
    }

    public void setRouterSwitch(String routerSwitch) {
        this.routerSwitch = routerSwitch;
    }

    public String getRouterSendtype() {
        return routerSendtype;
    }

    public void setRouterSendtype(String routerSendtype) {
        this.routerSendtype = routerSendtype;
    }
}
