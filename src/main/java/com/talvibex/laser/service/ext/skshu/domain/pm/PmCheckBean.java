/*
 * Carries the inputs of a promotion check: channel, product, payment mode, user, tenant, logistics
 * money and final contract money. It also holds the PM records of one activity keyed by string, a
 * promotion map, the user's coupons, and a set of flags and codes that select which checks apply.
 * Getters return exactly what setters stored, including the same map and list objects, so a caller
 * that mutates them changes the bean. Each flag keeps its declared default until set: checkUser
 * starts true, and checkClearancePromotion, checkopenBooking, checkAllowedBand and superposition
 * start false.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

public class PmCheckBean extends BaseDomain implements Serializable{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 787709025077180966L;

     
     //当前单个活动，所有pm记录
    Map<String,PmBean> nummap;
    
       
	/**
	 * Returns the stored map itself, not a copy; nummap also has package access, so same-package
	 * code can reach it without this getter.
	 */
	public Map<String, PmBean> getNummap() {
		return nummap;
	}

	public void setNummap(Map<String, PmBean> nummap) {
		this.nummap = nummap;
	}
	@ColumnName("渠道代码")
    private String channelCode;
    /**
     * A new bean answers true from isCheckUser, so callers see the user check as requested until
     * setCheckUser(false) is called.
     */
    private boolean checkUser = true;
    @ColumnName("产品代码")
    private String proappCode;
    @ColumnName("分销渠道名称")
    private String channelName;
    /**
     * contractPmode takes a free string; the label names on-site and off-site (online and offline)
     * payment as its values, but nothing here enforces them.
     */
    @ColumnName("付款方式：场内、场外，即线上、线下")
    private String contractPmode;
    UserBean userBean;
    private String tenantCode;
    private BigDecimal logisMoney;
    private String checkType;
    public boolean isCheckUser() {
		return checkUser;
	}

	public void setCheckUser(boolean checkUser) {
		this.checkUser = checkUser;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}
    @ColumnName("判断是否是清仓促销")
    private boolean checkClearancePromotion = false;
    @ColumnName("判断是否查询预售")
	private boolean checkopenBooking=false;

	public boolean isCheckopenBooking() {
		return checkopenBooking;
	}

	public void setCheckopenBooking(boolean checkopenBooking) {
		this.checkopenBooking = checkopenBooking;
	}

	public boolean isCheckClearancePromotion() {
		return checkClearancePromotion;
	}

	public void setCheckClearancePromotion(boolean checkClearancePromotion) {
		this.checkClearancePromotion = checkClearancePromotion;
	}

	@ColumnName("资源类别")

    private String goodsClass;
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
	

	/**
	 * Boxed Boolean initialized to false, so the getter returns false, not null, on a new bean;
	 * after setCheckAllowedBand(null), a later if (getCheckAllowedBand()) would throw
	 * NullPointerException on unboxing.
	 */
	private Boolean checkAllowedBand=false;
    Map<String,String> promotionPmMap;
    private List<PmUserCoupon> pmUserCouponList;
    private boolean superposition;
    /**
     * checkBargain and checkMemberCode are Strings rather than flags like the other check fields,
     * so their values are not limited to true and false.
     */
    private String checkBargain;
    private String checkMemberCode;
    
    
 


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

	public boolean isSuperposition() {
		return superposition;
	}

	public void setSuperposition(boolean superposition) {
		this.superposition = superposition;
	}

	/**
     * 最终销售含税金额
     */
    @ColumnName("最终销售含税金额")
    private BigDecimal contractMoney;
    
   
    

	/**
	 * contractMoney, labelled the final tax-inclusive sale amount, is a BigDecimal and stays null
	 * until set.
	 */
	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public String getCheckBargain() {
		return checkBargain;
	}

	public void setCheckBargain(String checkBargain) {
		this.checkBargain = checkBargain;
	}

	public String getCheckMemberCode() {
		return checkMemberCode;
	}

	public void setCheckMemberCode(String checkMemberCode) {
		this.checkMemberCode = checkMemberCode;
	}

	public Boolean getCheckAllowedBand() {
		return checkAllowedBand;
	}

	public void setCheckAllowedBand(Boolean checkAllowedBand) {
		this.checkAllowedBand = checkAllowedBand;
	}

	
	}
