/*
 * Describes how one api version is routed in one direction, as a flat serializable bean with no
 * logic. It groups the target (service and method, named as routerType says), and the channel
 * beans that carry the call on the sending and receiving apps. It also holds connection settings
 * (url, port, charset, read and connect timeouts) and the adapters, parsers, formats and checks
 * for the way in and out. The rest covers file forwarding, test targets, the same-app switch and
 * the mq time to live. Only Java sets defaults: the boxed Integer fields start null, and
 * routerLivetimeout, the single primitive instance field, starts at 0.
 */
package com.talvibex.laser.service.suppercore.router;

import java.io.Serializable;

/**
 * How one api is routed in one direction (cache "EcoreAppapiRouter-pro", key code-version-dire), as
 * appmanage builds it from AmAppapiRouter.
 */
public class ApiRouterProperty implements Serializable {

	/**
	 * Explicit id; keeping it while field changes stay compatible lets earlier serialized routes
	 * still deserialize.
	 */
	private static final long serialVersionUID = 7730190384755917373L;

	private Integer appapiRouterId;
	/**
	 * appapiCode and appapiVersion point back to the api held by ApiProperty. With routerDire they
	 * form this route's cache key, so one api version can hold one route per direction.
	 */
	private String appapiCode;
	private String appapiVersion;
	/** SPRING (bean by name) or JAVA (class name) */
	private String routerType;
	/** router direction: 0 in process, 1 http, 2 feign, 3 test */
	private Integer routerDire;
	/** channel bean that delivers the call, e.g. springImpl */
	private String routerServiceid;
	/** channel bean on the receiving app */
	private String routerServicemessid;
	/**
	 * Held as text; no address is parsed or checked here.
	 */
	private String routerServiceurl;
	/** target service: Spring bean id (SPRING) or class name (JAVA) */
	private String routerServicename;
	/** target method */
	private String routerMethodname;
	private String routerServicetns;
	private String routerMethodtns;
	/**
	 * Boxed; null when the route sets no priority.
	 */
	private Integer routerPriorty;
	private String routerCharset;
	/**
	 * The port is a String, unlike the Integer timeouts, so a non-numeric value is not rejected
	 * here.
	 */
	private String routerPort;
	/**
	 * Both timeouts are boxed and carry no unit in this class. Null means unset, and a reader that
	 * unboxes must check for it first.
	 */
	private Integer routerReadtimeout;
	private Integer routerConnecttimeout;
	/** in adapter: blank (generic parse), vop_mapTobean, or an InParserService bean */
	private String routerInadap;
	/**
	 * Format, check and sign ids and parsers are stored as names only; this class resolves none of
	 * them to a bean or type.
	 */
	private String routerInformat;
	private String routerOutadap;
	private String routerIncheckid;
	private String routerOutsignid;
	private String routerInparser;
	/** ReParserService bean applied to the result */
	private String routerOutparser;
	private String routerOutformat;
	private String routerOutsueccs;
	private String routerRemark;
	/** 1: forward uploaded files */
	private Integer routerFile;
	/**
	 * Test service and method, kept beside routerServicename and routerMethodname rather than
	 * replacing them.
	 */
	private String routerTestServicename;
	private String routerTestMethodname;
	/** "0" turns same-app routing off */
	private String routerSwitch;
	private String routerSendtype;
	/** time to live of a message sent over mq, ms (0: no limit) */
	private long routerLivetimeout;
	/**
	 * Boxed state; null when unset.
	 */
	private Integer dataState;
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

	/**
	 * Names the channel bean that sends the call, while routerServicemessid names the one on the
	 * receiving app, so the two sides can use different channels.
	 */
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
		this.tenantCode = tenantCode;
	}

	public long getRouterLivetimeout() {
		return routerLivetimeout;
	}

	public void setRouterLivetimeout(long routerLivetimeout) {
		this.routerLivetimeout = routerLivetimeout;
	}
}
