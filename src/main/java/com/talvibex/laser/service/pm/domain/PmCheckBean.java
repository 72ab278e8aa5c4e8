/*
 * Carries the inputs of a promotion check as a mutable bean: the goods to discount, the buyer,
 * channel, tenant and payment details, candidate coupons, and a set of switches that steer which
 * checks run. It holds no logic of its own. A caller fills it through setters and later reads it
 * through getters, or, for the package-private fields, directly from the same package. Setters
 * store the given references as they are, so lists and maps passed in stay shared with the caller.
 * Several switches start at set defaults that a caller must override explicitly.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class PmCheckBean  extends BaseDomain implements Serializable{
	/**
	 * Fixed serialization identity; changing it makes instances serialized earlier fail to
	 * deserialize. Serializing the whole bean also needs each non-null referenced object, such as
	 * the elements of the goods list, to be Serializable.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	/**
	 * Package-private, like nummap, num, userBean and the two promotion maps, so code in this
	 * package can read or replace it without going through the setter.
	 */
	List<PmContractGoodsDomain> allPmContractGoodsDomainList;//待优惠商品列表
	private String autoHitPromotion;//订单是否自动命中促销 1是自动命中 0不是自动命中
	private String bpCouFlag;//获取优惠标识符
	private boolean pbmPm;//购物车用
	private boolean checkPm;//购物车用
	/**
	 * Returns the stored list itself, so changes a caller makes to it are visible in this bean and
	 * to every other holder of the same reference.
	 */
	public List<PmContractGoodsDomain> getAllPmContractGoodsDomainList() {
		return allPmContractGoodsDomainList;
	}
	public void setAllPmContractGoodsDomainList(
			List<PmContractGoodsDomain> allPmContractGoodsDomainList) {
		this.allPmContractGoodsDomainList = allPmContractGoodsDomainList;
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
	public Map<String, PmBean> getNummap() {
		return nummap;
	}
	public void setNummap(Map<String, PmBean> nummap) {
		this.nummap = nummap;
	}
	/**
	 * Declared below its accessors, which Java allows because field order does not matter. It
	 * stays null until setNummap is called.
	 */
	Map<String, PmBean> nummap;
	@ColumnName("渠道代码")
	private String channelCode;
	public String getAutoHitPromotion() {	return autoHitPromotion;	}
	public void setAutoHitPromotion(String autoHitPromotion) {this.autoHitPromotion = autoHitPromotion;}	
	private String couponPrice;
	public String getCouponPrice() {
		return couponPrice;
	}
	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}
	public PmCheckBean(){
		
		
	}
	@ColumnName("判断是否是清仓促销")
	private boolean checkClearancePromotion =false;
	
	@ColumnName("判断是否查询预售")
	private boolean checkopenBooking =false;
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
	private String tradeChannel;
	@ColumnName("产品代码")
	private String proappCode;
	/**
	 * Starts true, unlike the other boolean switches, so a freshly built bean asks for the user
	 * check unless setCheckUser(false) is called.
	 */
	private boolean checkUser =true;
	/**
	 * @return the checkUser
	 */
	public boolean isCheckUser() {
		return checkUser;
	}
	/**
	 * @param checkUser the checkUser to set
	 */
	public void setCheckUser(boolean checkUser) {
		this.checkUser = checkUser;
	}
	@ColumnName("分销渠道名称")
	private String channelName;
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;//支付方式:1：在线支付，2：货到付款
	/**
	 * Boxed Boolean defaulting to false. The setter accepts null, after which getCheckAllowedBand
	 * returns null, and unboxing that in a condition throws NullPointerException.
	 */
	private Boolean checkAllowedBand = false;//是否允许使用  true：是      默认 false  需要验证
	
	public String getContractPmode() {
		return contractPmode;
	}
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}
	/**
	 * Kept as a String that starts at "0" rather than null, so reading it before any setter call
	 * still yields a parsable zero.
	 */
	String num="0";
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
	UserBean userBean;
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
	private String buyType;//0：普通订单，1：搜索，2：寻源找货中的业务机会
	private String tenantCode;//商户号
	private String checkType;//区分客户端和苹果   10应用端  20手机网页and苹果  30pc端
	@ColumnName("资源类别")
	private String goodsClass;//区分虚拟和实物 0实物商品  1虚拟商品
	
	/**
	 * Nullable BigDecimal with no default, so a caller doing arithmetic with it must handle null
	 * first.
	 */
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;//经过计算后的订单最终价格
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
	Map<String, String> bpmPromotionPmMap;
	Map<String, String> promotionPmMap;
	private BigDecimal logisMoney;// 应付运费金额
	public BigDecimal getLogisMoney() {
		return logisMoney;
	}
	public void setLogisMoney(BigDecimal logisMoney) {
		this.logisMoney = logisMoney;
	}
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
	/**
	 * Holds several coupons at once. It is null until set, so callers must tell a missing list
	 * apart from an empty one.
	 */
	private List<PmUserCoupon> pmUserCouponList ;//多个优惠券

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public List<PmUserCoupon> getPmUserCouponList() {
		return pmUserCouponList;
	}
	public void setPmUserCouponList(List<PmUserCoupon> pmUserCouponList) {
		this.pmUserCouponList = pmUserCouponList;
	}
	/**
	 * Plain boolean, so false until set; only isSuperposition and setSuperposition touch it here.
	 */
	private boolean superposition;
	 /**
     * 是否可叠加
     * @return
     */
	public boolean isSuperposition() {
		return superposition;
	}
	/**
	 * 是否可叠加
	 * @param superposition
	 */
	public void setSuperposition(boolean superposition) {
		this.superposition = superposition;
	}	
    private String checkBargain;//会员砍价
	private String checkMemberCode;//会员编号
}
