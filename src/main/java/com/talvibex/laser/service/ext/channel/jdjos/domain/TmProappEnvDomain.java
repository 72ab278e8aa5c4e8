/*
 * Holds the configuration record of one app environment as a mutable bean. It covers identifiers
 * (id, code, product code, tenant code) and display settings (name, description, context, three
 * domain strings, layout, theme, logo, icon URL, index and footer strings). It also covers
 * provisioning data (open type, open config, order, version strings, source tenant product, sort
 * category). Each field has one getter and one setter, and none of them checks, trims or copies
 * the value, so whatever a caller stores, including null or an empty string, is returned
 * unchanged. Most fields carry a @ColumnName label string, while the id and the proappEnvIndexr,
 * proappEnvFoot and proappEnvIndex fields carry none.
 */
package com.talvibex.laser.service.ext.channel.jdjos.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * No constructor is declared, so a new instance starts with every field of this class null and is
 * filled through the setters before use.
 */
public class TmProappEnvDomain extends BaseDomain implements Serializable {
	/**
	 * Keeping this value fixed lets previously serialized instances deserialize after compatible
	 * field changes; changing it makes reading old serialized data fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2190760116055897641L;
	/**
	 * Boxed Integer, so null stands for an unset id; unboxing it into an int without a null check
	 * throws NullPointerException.
	 */
	private java.lang.Integer proappEnvId;
	@ColumnName("代码")
	private java.lang.String proappEnvCode;
	@ColumnName("产品代码")
	private java.lang.String proappCode;
	@ColumnName("类型")
	private java.lang.String proappEnvType;
	@ColumnName("应用名称")
	private java.lang.String proappEnvName;
	@ColumnName("APP描述第三方对接时用到")
	private java.lang.String proappEnvDes;
	@ColumnName("context")
	private java.lang.String proappEnvContext;
	@ColumnName("主域名")
	private java.lang.String proappEnvDomain;
	@ColumnName("域名1")
	private java.lang.String proappEnvDomain1;
	@ColumnName("域名2")
	private java.lang.String proappEnvDomain2;
	private java.lang.String proappEnvIndexr;
	private java.lang.String proappEnvFoot;
	private java.lang.String proappEnvIndex;
	@ColumnName("显示样式")
	private java.lang.String proappEnvLayout;
	@ColumnName("主题色调")
	private java.lang.String proappEnvTheme;
	@ColumnName("logo")
	private java.lang.String proappEnvLogo;
	@ColumnName("应用图标")
	private java.lang.String proappEnvIconUrl;
	/**
	 * 应用开通方式（1.直接分配,2.免费开通,3.付费）
	 */
	@ColumnName("应用开通方式（1.直接分配,2.免费开通,3.付费）")
	private java.lang.String proappEnvOpentype;
	/**
	 * Ordering value held as a boxed Integer; it may be null, so a comparator that unboxes it
	 * needs a rule for null entries.
	 */
	@ColumnName("顺序")
	private java.lang.Integer proappEnvOrder;
	@ColumnName("应用描述")
	private java.lang.String proappRemark;
	@ColumnName("最新版本号")
	private java.lang.String proappEnvNewver;
	/**
	 * Both version fields are free-form strings, so comparing them as strings puts "10" before
	 * "9"; a numeric ordering needs parsing first.
	 */
	@ColumnName("安全版本号")
	private java.lang.String proappEnvVer;
	/**
	 * Labelled as a tenant ID but typed as String, so two codes must be compared with equals
	 * rather than ==.
	 */
	@ColumnName("租户ID")
	private java.lang.String tenantCode;
	@ColumnName("应用开通配置")
	private java.lang.String proappEnvOpenconf;
	@ColumnName("首页compent")
	private java.lang.String proappEnvIndexc;
	@ColumnName("参考的租户产品")
	private java.lang.String fromTenantProapp;
	/**
	 * The label lists categories 0, 1 and 2, but the value is a String and nothing in this class
	 * restricts it to those digits.
	 */
	@ColumnName("分类0运营1中台2前台")
	private java.lang.String proappSort;

	public java.lang.String getFromTenantProapp() {
		return fromTenantProapp;
	}

	public void setFromTenantProapp(java.lang.String fromTenantProapp) {
		this.fromTenantProapp = fromTenantProapp;
	}

	public java.lang.String getProappEnvIndexc() {
		return proappEnvIndexc;
	}

	public void setProappEnvIndexc(java.lang.String proappEnvIndexc) {
		this.proappEnvIndexc = proappEnvIndexc;
	}

	/**
	 * 取得proappEnvId：
	 */
	public java.lang.Integer getProappEnvId(){
		return this.proappEnvId;
	}
	/**
	 * 设置proappEnvId：
	 */
	public void setProappEnvId(java.lang.Integer proappEnvId){
		this.proappEnvId = proappEnvId;
	}

	/**
	 * 取得代码：
	 */
	public java.lang.String getProappEnvCode(){
		return this.proappEnvCode;
	}
	/**
	 * 设置代码：
	 */
	public void setProappEnvCode(java.lang.String proappEnvCode){
		this.proappEnvCode = proappEnvCode;
	}

	/**
	 * 取得产品代码：
	 */
	public java.lang.String getProappCode(){
		return this.proappCode;
	}
	/**
	 * 设置产品代码：
	 */
	public void setProappCode(java.lang.String proappCode){
		this.proappCode = proappCode;
	}

	/**
	 * 取得类型：
	 */
	public java.lang.String getProappEnvType(){
		return this.proappEnvType;
	}
	/**
	 * 设置类型：
	 */
	public void setProappEnvType(java.lang.String proappEnvType){
		this.proappEnvType = proappEnvType;
	}

	/**
	 * 取得应用名称：
	 */
	public java.lang.String getProappEnvName(){
		return this.proappEnvName;
	}
	/**
	 * 设置应用名称：
	 */
	public void setProappEnvName(java.lang.String proappEnvName){
		this.proappEnvName = proappEnvName;
	}

	public java.lang.String getProappEnvContext(){
		return this.proappEnvContext;
	}
	/**
	 * 设置context：
	 */
	public void setProappEnvContext(java.lang.String proappEnvContext){
		this.proappEnvContext = proappEnvContext;
	}

	/**
	 * 取得主域名：
	 */
	public java.lang.String getProappEnvDomain(){
		return this.proappEnvDomain;
	}
	/**
	 * 设置主域名：
	 */
	public void setProappEnvDomain(java.lang.String proappEnvDomain){
		this.proappEnvDomain = proappEnvDomain;
	}

	/**
	 * 取得域名1：
	 */
	public java.lang.String getProappEnvDomain1(){
		return this.proappEnvDomain1;
	}
	/**
	 * 设置域名1：
	 */
	public void setProappEnvDomain1(java.lang.String proappEnvDomain1){
		this.proappEnvDomain1 = proappEnvDomain1;
	}

	/**
	 * 取得域名2：
	 */
	public java.lang.String getProappEnvDomain2(){
		return this.proappEnvDomain2;
	}
	/**
	 * 设置域名2：
	 */
	public void setProappEnvDomain2(java.lang.String proappEnvDomain2){
		this.proappEnvDomain2 = proappEnvDomain2;
	}

	public java.lang.String getProappEnvIndexr(){
		return this.proappEnvIndexr;
	}

	public void setProappEnvIndexr(java.lang.String proappEnvIndexr){
		this.proappEnvIndexr = proappEnvIndexr;
	}

	public java.lang.String getProappEnvFoot(){
		return this.proappEnvFoot;
	}

	public void setProappEnvFoot(java.lang.String proappEnvFoot){
		this.proappEnvFoot = proappEnvFoot;
	}

	public java.lang.String getProappEnvIndex(){
		return this.proappEnvIndex;
	}

	public void setProappEnvIndex(java.lang.String proappEnvIndex){
		this.proappEnvIndex = proappEnvIndex;
	}

	/**
	 * 取得logo：
	 */
	public java.lang.String getProappEnvLogo(){
		return this.proappEnvLogo;
	}
	/**
	 * 设置logo：
	 */
	public void setProappEnvLogo(java.lang.String proappEnvLogo){
		this.proappEnvLogo = proappEnvLogo;
	}

	/**
	 * 取得应用图标：
	 */
	public java.lang.String getProappEnvIconUrl(){
		return this.proappEnvIconUrl;
	}
	/**
	 * 设置应用图标：
	 */
	public void setProappEnvIconUrl(java.lang.String proappEnvIconUrl){
		this.proappEnvIconUrl = proappEnvIconUrl;
	}

	/**
	 * 取得应用开通方式（1.直接分配,2.免费开通,3.付费）：
	 */
	public java.lang.String getProappEnvOpentype(){
		// Returns the open type exactly as stored; the field comment gives codes 1, 2 and 3, held
		// as strings, so callers compare with "1".equals(value) rather than against an int, and
		// the setter does not enforce that range.
		return this.proappEnvOpentype;
	}
	/**
	 * 设置应用开通方式（1.直接分配,2.免费开通,3.付费）：
	 */
	public void setProappEnvOpentype(java.lang.String proappEnvOpentype){
		this.proappEnvOpentype = proappEnvOpentype;
	}

	/**
	 * 取得顺序：
	 */
	public java.lang.Integer getProappEnvOrder(){
		// Returns null when no order has been set.
		return this.proappEnvOrder;
	}
	/**
	 * 设置顺序：
	 */
	public void setProappEnvOrder(java.lang.Integer proappEnvOrder){
		this.proappEnvOrder = proappEnvOrder;
	}

	/**
	 * 取得应用描述：
	 */
	public java.lang.String getProappRemark(){
		return this.proappRemark;
	}
	/**
	 * 设置应用描述：
	 */
	public void setProappRemark(java.lang.String proappRemark){
		this.proappRemark = proappRemark;
	}
	
	/**
	 * 取得租户ID：
	 */
	public java.lang.String getTenantCode(){
		return this.tenantCode;
	}
	/**
	 * 设置租户ID：
	 */
	public void setTenantCode(java.lang.String tenantCode){
		this.tenantCode = tenantCode;
	}

	/**
	 * 取得应用开通配置：
	 */
	public java.lang.String getProappEnvOpenconf(){
		return this.proappEnvOpenconf;
	}
	/**
	 * 设置应用开通配置：
	 */
	public void setProappEnvOpenconf(java.lang.String proappEnvOpenconf){
		this.proappEnvOpenconf = proappEnvOpenconf;
	}
	
	public java.lang.String getProappEnvDes() {
		return proappEnvDes;
	}

	public void setProappEnvDes(java.lang.String proappEnvDes) {
		this.proappEnvDes = proappEnvDes;
	}

	public java.lang.String getProappEnvLayout() {
		return proappEnvLayout;
	}

	public void setProappEnvLayout(java.lang.String proappEnvLayout) {
		this.proappEnvLayout = proappEnvLayout;
	}

	public java.lang.String getProappEnvTheme() {
		return proappEnvTheme;
	}

	public void setProappEnvTheme(java.lang.String proappEnvTheme) {
		this.proappEnvTheme = proappEnvTheme;
	}

	public java.lang.String getProappEnvNewver() {
		return proappEnvNewver;
	}

	public void setProappEnvNewver(java.lang.String proappEnvNewver) {
		this.proappEnvNewver = proappEnvNewver;
	}

	public java.lang.String getProappEnvVer() {
		return proappEnvVer;
	}

	public void setProappEnvVer(java.lang.String proappEnvVer) {
		this.proappEnvVer = proappEnvVer;
	}

	public java.lang.String getProappSort() {
		return proappSort;
	}

	public void setProappSort(java.lang.String proappSort) {
		this.proappSort = proappSort;
	}
	
}
