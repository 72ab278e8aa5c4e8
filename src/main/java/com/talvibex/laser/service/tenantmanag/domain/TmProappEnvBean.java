/*
 * Serializable carrier for a proapp environment: channel, goods class, mall name, two member
 * codes, oauthEnvCode, proappCode, three environment domains, an environment name and a
 * tenantCode, plus a list of TmProappMenuBean entries. Unlike the BaseDomain records in this
 * package, it has no id, data state or timestamps. Fields are read and replaced only through plain
 * accessors.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.io.Serializable;
import java.util.List;

public class TmProappEnvBean implements Serializable {

	/**
	 * Serialization version stamp; changing it makes earlier serialized instances fail to
	 * deserialize. For a bean with a populated list to serialize, the TmProappMenuBean elements in
	 * that list must also be serializable.
	 */
	private static final long serialVersionUID = 495342879768491254L;

	private String channelCode;
	private String goodsClass;
	private String mallName;
	private String memberCode;
	private String memberMcode;
	private String oauthEnvCode;
	private String proappCode;
	private String proappEnvDomain;
	private String proappEnvDomain1;
	private String proappEnvDomain2;
	private String proappEnvName;
	private String tenantCode;
	/**
	 * Starts null and keeps the caller's list reference as it is; nothing checks that the entries
	 * share this bean's tenantCode or proappCode.
	 */
	private List<TmProappMenuBean> tmProappMenuBeanList;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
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

	public String getProappEnvName() {
		return proappEnvName;
	}

	public void setProappEnvName(String proappEnvName) {
		this.proappEnvName = proappEnvName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the same list object that was set, so adding or removing entries through it changes
	 * this bean.
	 */
	public List<TmProappMenuBean> getTmProappMenuBeanList() {
		return tmProappMenuBeanList;
	}

	public void setTmProappMenuBeanList(List<TmProappMenuBean> tmProappMenuBeanList) {
		this.tmProappMenuBeanList = tmProappMenuBeanList;
	}
}
