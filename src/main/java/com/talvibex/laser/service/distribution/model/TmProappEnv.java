/*
 * Holds the settings of one application environment as independent fields, each behind a get and
 * set pair that keeps and returns the value unchanged. Almost all fields are Strings; only
 * proappEnvId and proappEnvOrder are Integer. No field is checked, defaulted or derived, so an
 * unset field reads null, and any meaning of its text is left to the code that reads it.
 */
package com.talvibex.laser.service.distribution.model;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class TmProappEnv {
	/**
	 * channelCode and tenantCode are stored as given, with no check that they are non-empty.
	 */
	private String channelCode;
	/**
	 * fromTenantProapp is held as a String and is not parsed or checked by this class.
	 */
	private String fromTenantProapp;
	private String goodsClass;
	/**
	 * proappCode and proappEnvCode are two separate codes; setting one leaves the other as it was.
	 */
	private String proappCode;
	private String proappEnvCode;
	private String proappEnvContext;
	private String proappEnvDes;
	/**
	 * proappEnvDomain, proappEnvDomain1 and proappEnvDomain2 are three independent fields; none
	 * falls back to another when it is null.
	 */
	private String proappEnvDomain;
	private String proappEnvDomain1;
	private String proappEnvDomain2;
	private String proappEnvFoot;
	/**
	 * proappEnvIconUrl and proappEnvLogo are Strings with no URL or path validation in this class.
	 */
	private String proappEnvIconUrl;
	/**
	 * Integer id that is null until set; unboxing it before then throws NullPointerException.
	 */
	private Integer proappEnvId;
	/**
	 * proappEnvIndex, proappEnvIndexc and proappEnvIndexr are three separate Strings and are not
	 * derived from each other.
	 */
	private String proappEnvIndex;
	private String proappEnvIndexc;
	private String proappEnvIndexr;
	private String proappEnvLayout;
	private String proappEnvLogo;
	private String proappEnvName;
	/**
	 * proappEnvNewver and proappEnvVer are both Strings, so comparing them as text puts "10"
	 * before "9"; the bean does no version comparison itself.
	 */
	private String proappEnvNewver;
	/**
	 * proappEnvOpenconf and proappEnvOpentype are stored as given; the bean does not parse the
	 * configuration text.
	 */
	private String proappEnvOpenconf;
	private String proappEnvOpentype;
	/**
	 * Boxed Integer, so compare two orders with equals or after a null check; == on Integer
	 * compares references for values outside the cached -128 to 127 range.
	 */
	private Integer proappEnvOrder;
	/**
	 * proappEnvTheme and proappEnvLayout are plain Strings; the bean applies no list of allowed
	 * values.
	 */
	private String proappEnvTheme;
	private String proappEnvType;
	private String proappEnvVer;
	/**
	 * proappRemark and proappEnvDes are free text with no length limit here.
	 */
	private String proappRemark;
	private String tenantCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getFromTenantProapp() {
		return fromTenantProapp;
	}

	public void setFromTenantProapp(String fromTenantProapp) {
		this.fromTenantProapp = fromTenantProapp;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getProappEnvCode() {
		return proappEnvCode;
	}

	public void setProappEnvCode(String proappEnvCode) {
		this.proappEnvCode = proappEnvCode;
	}

	public String getProappEnvContext() {
		return proappEnvContext;
	}

	public void setProappEnvContext(String proappEnvContext) {
		this.proappEnvContext = proappEnvContext;
	}

	public String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}

	public String getProappEnvDomain() {
		return proappEnvDomain;
	}

	public void setProappEnvDomain(String proappEnvDomain) {
		this.proappEnvDomain = proappEnvDomain;
	}

	public String getProappEnvDomain1() {
		return proappEnvDomain1;
	}

	public void setProappEnvDomain1(String proappEnvDomain1) {
		this.proappEnvDomain1 = proappEnvDomain1;
	}

	public String getProappEnvDomain2() {
		return proappEnvDomain2;
	}

	public void setProappEnvDomain2(String proappEnvDomain2) {
		this.proappEnvDomain2 = proappEnvDomain2;
	}

	public String getProappEnvFoot() {
		return proappEnvFoot;
	}

	public void setProappEnvFoot(String proappEnvFoot) {
		this.proappEnvFoot = proappEnvFoot;
	}

	public String getProappEnvIconUrl() {
		return proappEnvIconUrl;
	}

	public void setProappEnvIconUrl(String proappEnvIconUrl) {
		this.proappEnvIconUrl = proappEnvIconUrl;
	}

	public Integer getProappEnvId() {
		return proappEnvId;
	}

	public void setProappEnvId(Integer proappEnvId) {
		this.proappEnvId = proappEnvId;
	}

	public String getProappEnvIndex() {
		return proappEnvIndex;
	}

	public void setProappEnvIndex(String proappEnvIndex) {
		this.proappEnvIndex = proappEnvIndex;
	}

	public String getProappEnvIndexc() {
		return proappEnvIndexc;
	}

	public void setProappEnvIndexc(String proappEnvIndexc) {
		this.proappEnvIndexc = proappEnvIndexc;
	}

	public String getProappEnvIndexr() {
		return proappEnvIndexr;
	}

	public void setProappEnvIndexr(String proappEnvIndexr) {
		this.proappEnvIndexr = proappEnvIndexr;
	}

	public String getProappEnvLayout() {
		return proappEnvLayout;
	}

	public void setProappEnvLayout(String proappEnvLayout) {
		this.proappEnvLayout = proappEnvLayout;
	}

	public String getProappEnvLogo() {
		return proappEnvLogo;
	}

	public void setProappEnvLogo(String proappEnvLogo) {
		this.proappEnvLogo = proappEnvLogo;
	}

	public String getProappEnvName() {
		return proappEnvName;
	}

	public void setProappEnvName(String proappEnvName) {
		this.proappEnvName = proappEnvName;
	}

	public String getProappEnvNewver() {
		return proappEnvNewver;
	}

	public void setProappEnvNewver(String proappEnvNewver) {
		this.proappEnvNewver = proappEnvNewver;
	}

	public String getProappEnvOpenconf() {
		return proappEnvOpenconf;
	}

	public void setProappEnvOpenconf(String proappEnvOpenconf) {
		this.proappEnvOpenconf = proappEnvOpenconf;
	}

	public String getProappEnvOpentype() {
		return proappEnvOpentype;
	}

	public void setProappEnvOpentype(String proappEnvOpentype) {
		this.proappEnvOpentype = proappEnvOpentype;
	}

	public Integer getProappEnvOrder() {
		return proappEnvOrder;
	}

	public void setProappEnvOrder(Integer proappEnvOrder) {
		this.proappEnvOrder = proappEnvOrder;
	}

	public String getProappEnvTheme() {
		return proappEnvTheme;
	}

	public void setProappEnvTheme(String proappEnvTheme) {
		this.proappEnvTheme = proappEnvTheme;
	}

	public String getProappEnvType() {
		return proappEnvType;
	}

	public void setProappEnvType(String proappEnvType) {
		this.proappEnvType = proappEnvType;
	}

	public String getProappEnvVer() {
		return proappEnvVer;
	}

	public void setProappEnvVer(String proappEnvVer) {
		this.proappEnvVer = proappEnvVer;
	}

	public String getProappRemark() {
		return proappRemark;
	}

	public void setProappRemark(String proappRemark) {
		this.proappRemark = proappRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
