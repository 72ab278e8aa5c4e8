/*
 * Holds the inputs of a promotion and coupon check as one serializable bean: the contract goods
 * list, the user, channel, tenant and payment details, coupon data and a set of boolean switches.
 * Each accessor reads or writes one field directly, with no validation, copying or derived values.
 * Lists, maps and the UserBean are therefore shared by reference between whoever sets them and
 * whoever reads them. Only checkUser (true), num ("0") and checkAllowedBand (false) have
 * initializers; other reference fields start null and other booleans start false.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PmCheckBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 787709025077180966L;
	/**
	 * Package-private, like nummap, num, userBean and both promotion maps, so classes in this
	 * package can read or replace it without going through the accessors.
	 */
	List<PmContractGoodsDomain> allPmContractGoodsDomainList;
	
	/**
	 * 只接收PMV1_01的参数
	 */
	private String autoHitPromotion;
	
	/**
	 * 优惠券发送来的优惠价格，只用于bp的优惠券
	 */
	private String couponPrice;
	
	private String bpCouFlag;
	
	private boolean pbmPm ;
	
	private boolean checkPm;
	
    private boolean autoFlag;
    
    Map<String, PmBean> nummap;
    
    
	/**
	 * Returns the stored list itself, so a caller that adds or removes goods changes this bean's
	 * list as well.
	 */
	public List<PmContractGoodsDomain> getAllPmContractGoodsDomainList() {
		return allPmContractGoodsDomainList;
	}


	public void setAllPmContractGoodsDomainList(List<PmContractGoodsDomain> allPmContractGoodsDomainList) {
		this.allPmContractGoodsDomainList = allPmContractGoodsDomainList;
	}


	public boolean isAutoFlag() {
		return autoFlag;
	}


	public void setAutoFlag(boolean autoFlag) {
		this.autoFlag = autoFlag;
	}


	public boolean isCheckPm() {
		return checkPm;
	}


	public void setCheckPm(boolean checkPm) {
		this.checkPm = checkPm;
	}


	public boolean isPbmPm() {
		return pbmPm;
	}


	public void setPbmPm(boolean pbmPm) {
		this.pbmPm = pbmPm;
	}


	public String getBpCouFlag() {
		return bpCouFlag;
	}


	public void setBpCouFlag(String bpCouFlag) {
		this.bpCouFlag = bpCouFlag;
	}


	/**
	 * Returns the live map, so entries put by a caller become visible to every other holder of
	 * this bean.
	 */
	public Map<String, PmBean> getNummap() {
		return nummap;
	}


	public void setNummap(Map<String, PmBean> nummap) {
		this.nummap = nummap;
	}


	public String getAutoHitPromotion() {
		return autoHitPromotion;
	}


	public void setAutoHitPromotion(String autoHitPromotion) {
		this.autoHitPromotion = autoHitPromotion;
	}
	
	/**
	 * Defaults to true, so isCheckUser() reports true until setCheckUser(false) is called; the
	 * other primitive switches start false.
	 */
	private boolean checkUser = true;


	public String getCouponPrice() {
		return couponPrice;
	}


	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}


	@ColumnName("分销渠道名称")
	private String channelName;
	
	
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	
	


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


	/**
	 * Kept as a String that starts as "0" rather than null, so getNum() returns "0" until setNum
	 * is called; setNum(null) stores null.
	 */
	String num="0";

	UserBean userBean;


	private String tenantCode;
	
	
	private BigDecimal logisMoney;
	
	private String buyType;
	
	/**
	  * 查询类型：系统赠送、手工赠送、积分兑换、用户领取、活动领取，-1全部
	  */
	 private String checkType;
	 
	 
	 @ColumnName("资源类别")
	 private String goodsClass;
	 
	 /**
	  * Held as BigDecimal like logisMoney, while couponPrice is a String, so any sum or comparison
	  * between them needs a conversion by the caller.
	  */
	 @ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
	 
	 public String getNum() {
		return num;
	}


	public void setNum(String num) {
		this.num = num;
	}


	public String getBuyType() {
		return buyType;
	}


	public void setBuyType(String buyType) {
		this.buyType = buyType;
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
	
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	@ColumnName("产品代码")
	private String proappCode;
	
	


	/**
	 * @return the channelCode
	 */
	public String getChannelCode() {
		return channelCode;
	}


	/**
	 * @param channelCode the channelCode to set
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}


	
	/**
	 * @return the proappCode
	 */
	public String getProappCode() {
		return proappCode;
	}


	/**
	 * @param proappCode the proappCode to set
	 */
	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}


	/**
	 * @return the channelName
	 */
	public String getChannelName() {
		return channelName;
	}


	/**
	 * @param channelName the channelName to set
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}


	/**
	 * Boxed Boolean defaulting to false; setCheckAllowedBand(null) stores null, and unboxing that
	 * value in a condition throws NullPointerException.
	 */
	private Boolean checkAllowedBand = false;//特殊处理品牌品类不能用优惠的
	Map<String, String> bpmPromotionPmMap;
	/**
	 * Both promotion maps start null and are stored and returned as given, so readers must handle
	 * null before looking up keys.
	 */
	Map<String, String>  promotionPmMap;
    private List<PmUserCoupon> pmUserCouponList;
	
	private boolean superposition;
    
    /**
     * 是否议价
     * 0非议价，1议价
     */
    private String checkBargain;
    
    private String checkMemberCode;
	
    

	public Map<String, String> getBpmPromotionPmMap() {
		return bpmPromotionPmMap;
	}


	public void setBpmPromotionPmMap(Map<String, String> bpmPromotionPmMap) {
		this.bpmPromotionPmMap = bpmPromotionPmMap;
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


	public boolean isSuperposition() {
		return superposition;
	}


	public void setSuperposition(boolean superposition) {
		this.superposition = superposition;
	}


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


	public String getTradeChannel() {
		return tradeChannel;
	}


	public void setTradeChannel(String tradeChannel) {
		this.tradeChannel = tradeChannel;
	}

	/**
	 * Declared after its accessors, which Java allows; it starts null until setTradeChannel is
	 * called.
	 */
	private String tradeChannel;

}
