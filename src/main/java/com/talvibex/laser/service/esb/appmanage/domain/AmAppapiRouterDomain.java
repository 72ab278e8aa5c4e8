/*
 * Holds one routing record for an API and carries the appapiCode and appapiVersion pair also found
 * in the param, error and json beans. Its thirty-three instance fields run from service and method
 * identifiers, through priority, charset, port and two timeouts, to the in and out settings, test
 * names, routerSwitch, routerSendtype and tenantCode. Each is a nullable reference passed through
 * its own getter and setter, with no checks, defaults or conversion. It extends BaseDomain and
 * adds Serializable.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * API路由（入参）
 */
public class AmAppapiRouterDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed stream id for Java serialization. A different value makes instances written under the
	 * current one unreadable.
	 */
	private static final long serialVersionUID = 3929045790630350519L;

	private Integer appapiRouterId;
	private String appapiCode;
	private String appapiVersion;
	/**
	 * routerType is a String and routerDire an Integer. AmAppapiJsonDomain uses the same names and
	 * types, so a by-property-name copy between the two carries both across.
	 */
	private String routerType;
	private Integer routerDire;
	/**
	 * The service fields below are independent Strings, and none is derived from another. Setting
	 * routerServiceurl, for example, leaves routerServicename and the rest unchanged.
	 */
	private String routerServiceid;
	private String routerServicemessid;
	private String routerServiceurl;
	private String routerServicename;
	private String routerMethodname;
	private String routerServicetns;
	private String routerMethodtns;
	/**
	 * This is an Integer, so an unset priority is null rather than zero. No range is enforced.
	 */
	private Integer routerPriorty;
	private String routerCharset;
	/**
	 * routerPort is a String, not a number, so any digit check or parsing is left to the code that
	 * reads it.
	 */
	private String routerPort;
	/**
	 * Both timeouts are nullable Integers with no unit or range applied here. Zero, negative and
	 * null values are all stored as given.
	 */
	private Integer routerReadtimeout;
	private Integer routerConnecttimeout;
	/**
	 * The in and out settings that follow are plain Strings stored exactly as set. The class
	 * neither pairs them nor checks one against another.
	 */
	private String routerInadap;
	private String routerInformat;
	private String routerOutadap;
	private String routerIncheckid;
	private String routerOutsignid;
	private String routerInparser;
	private String routerOutparser;
	private String routerOutformat;
	private String routerOutsueccs;
	private String routerRemark;
	/**
	 * routerFile is an Integer, unlike the String fields around it, so null stays distinct from
	 * zero.
	 */
	private Integer routerFile;
	/**
	 * The two test names are separate from routerServicename and routerMethodname. Setting one
	 * pair never changes the other.
	 */
	private String routerTestServicename;
	private String routerTestMethodname;
	/**
	 * routerSwitch is a String, so whatever text is set is kept as is and never read as a flag
	 * here.
	 */
	private String routerSwitch;
	private String routerSendtype;
	private String tenantCode;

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

	/**
	 * Accepts null and any int value, including zero and negatives, and stores it unchanged.
	 */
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

	/**
	 * Stores the value as given with no unit conversion, so the code that sets it and the code
	 * that reads it must agree on the unit.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
