/*
 * Bundles the context a promotion check reads: channel, product, payment-mode and goods-class
 * codes, a user, a promotion map, a stacking flag, a tenant code and a logistics amount. The
 * accessors are plain pass-throughs with no validation or copying. Reference fields stay null
 * until set. The superposition flag is a primitive boolean, so it reads false unless a caller sets
 * it.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class PmCheckBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 787709025077180966L;
    //渠道代码
    @ColumnName("渠道代码")
    private String channelCode;
    //产品代码
    @ColumnName("产品代码")
    private String proappCode;
    //分销渠道名称
    @ColumnName("分销渠道名称")
    private String channelName;
    //付款方式：场内、场外，即线上、线下
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    
    
    /**
     * Package-private, so classes in this package can assign it without the setter. The linked
     * UserBean is shared with whoever set it, not copied.
     */
    UserBean userBean;
    Map<String, String> promotionPmMap;
    //是否叠加
    private boolean superposition;

    private String tenantCode;

    /**
     * The amount is a BigDecimal, so compare it with compareTo rather than equals. Equals also
     * checks scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal logisMoney;
    
    //资源类别
    @ColumnName("资源类别")
    private String goodsClass;
	public String getContractPmode() {
		return contractPmode;
	}
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}
	public Map<String, String> getPromotionPmMap() {
		return promotionPmMap;
	}
	public void setPromotionPmMap(Map<String, String> promotionPmMap) {
		this.promotionPmMap = promotionPmMap;
	}
	public boolean isSuperposition() {
		return superposition;
	}
	public void setSuperposition(boolean superposition) {
		this.superposition = superposition;
	}
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	/**
	 * Declared after the other accessors but an ordinary field like the rest. SkuBean has a field
	 * of the same name, and nothing here copies between the two.
	 */
	private String checkBargain;
	public String getCheckBargain() {
		return checkBargain;
	}
	public void setCheckBargain(String checkBargain) {
		this.checkBargain = checkBargain;
	}

}
