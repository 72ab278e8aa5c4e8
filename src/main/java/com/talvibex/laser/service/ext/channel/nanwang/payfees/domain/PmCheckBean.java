/*
 * Carries the channel, product, payment mode, tenant, amount and user details for a payment check,
 * as a serializable bean with plain getters and setters and no logic. Fields with a ColumnName
 * annotation carry a display label, while tenantCode, logisMoney, contractMoney and userBean have
 * none. SkuBean holds one of these through its pmCheckBean field.
 */
package com.talvibex.laser.service.ext.channel.nanwang.payfees.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class PmCheckBean   extends BaseDomain implements Serializable {

	
	private static final long serialVersionUID = 787709025077180966L;
	
	//分销渠道编号
	@ColumnName("渠道代码")
	private String channelCode;
	//产品ID
	@ColumnName("产品代码")
	private String proappCode;
  //分销渠道名称
	@ColumnName("分销渠道名称")
	private String channelName;

	//付款方式：场内、场外，即线上、线下
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	/**
	 * Package-private rather than private, so classes in this package can read or set it directly
	 * without the accessors.
	 */
	UserBean userBean;
	private String tenantCode;
	/**
	 * Monetary amounts are BigDecimal, and nothing here checks them for null, sign or scale.
	 */
	private BigDecimal logisMoney;
	private BigDecimal contractMoney;

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public BigDecimal getLogisMoney() {
		return logisMoney;
	}

	public void setLogisMoney(BigDecimal logisMoney) {
		this.logisMoney = logisMoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getProappCode() {
		return proappCode;
	}
	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	
	
	
	
	
}
