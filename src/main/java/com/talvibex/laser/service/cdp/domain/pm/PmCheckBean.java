/*
 * Gathers the inputs for a promotion check in one serializable bean: channel, brand, product and
 * tenant codes, payment mode, goods class, sale and logistics amounts, the user, a string-keyed
 * map of PmBean figures, a promotion string map, a list of user coupons and a superposition flag.
 * Every accessor only reads or assigns, and collection setters keep the caller's own object rather
 * than a copy, so later changes on either side are shared.
 */
package com.talvibex.laser.service.cdp.domain.pm;

import com.talvibex.laser.service.cdp.model.pm.PmUserCoupon;
import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PmCheckBean extends BaseDomain implements Serializable{

	/**
	 * Fixed serialization id; changing it breaks reading earlier serialized instances.
	 */
	private static final long serialVersionUID = 787709025077180966L;
    
	/**
	 * Package-private, so code in this package can read or replace the map directly without the
	 * setter; each key maps to one PmBean, and putting a key again replaces the earlier entry.
	 */
	Map<String,PmBean> nummap;

	@ColumnName("渠道代码")
	private String channelCode;

	@ColumnName("品牌code")
	private String memberCode;

	@ColumnName("品牌名称")
	private String memberName;

	@ColumnName("产品代码")
	private String proappCode;

	@ColumnName("分销渠道名称")
	private String channelName;

	/**
	 * Free text; the ColumnName text describes two modes, but nothing here limits the value to
	 * them.
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;

	/**
	 * Package-private like nummap, so same-package code can reach it without the accessor.
	 */
	UserBean userBean;

	private String tenantCode;

	/**
	 * Null until set; callers summing it with contractMoney must handle null themselves.
	 */
	private BigDecimal logisMoney;

	private String checkType;
	
	@ColumnName("资源类别")
	private String goodsClass;
	
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
	
	/**
	 * Package-private; the getter returns this same map instance, so edits through it change the
	 * bean.
	 */
	Map<String,String> promotionPmMap;
	
	/**
	 * The list is stored by reference and may be null or empty; nothing here filters or orders its
	 * coupons.
	 */
	private List<PmUserCoupon> pmUserCouponList;
	
	/**
	 * A primitive boolean, so it defaults to false and can never be null, unlike the boxed fields
	 * in this bean.
	 */
	private boolean superposition;

	/**
	 * Returns the stored map itself, not a copy, and null if none was set.
	 */
	public Map<String, PmBean> getNummap() {
		return nummap;
	}

	public void setNummap(Map<String, PmBean> nummap) {
		this.nummap = nummap;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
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

	public Map<String, String> getPromotionPmMap() {
		return promotionPmMap;
	}

	public void setPromotionPmMap(Map<String, String> promotionPmMap) {
		this.promotionPmMap = promotionPmMap;
	}

	public List<PmUserCoupon> getPmUserCouponList() {
		return pmUserCouponList;
	}

	public void setPmUserCouponList(List<PmUserCoupon> pmUserCouponList) {
		this.pmUserCouponList = pmUserCouponList;
	}

	/**
	 * Named with the is prefix, as JavaBeans uses for primitive boolean properties.
	 */
	public boolean isSuperposition() {
		return superposition;
	}

	public void setSuperposition(boolean superposition) {
		this.superposition = superposition;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	/**
	 * Overwrites without checking sign or scale.
	 */
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	
	
	
}
