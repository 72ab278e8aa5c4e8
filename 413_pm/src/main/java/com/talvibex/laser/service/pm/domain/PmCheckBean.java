/*
 * Holds, as plain getter and setter state with no logic of its own, the inputs a promotion check
 * works from: order attributes, channel and product codes, tenant, buyer, amounts, user coupons
 * and a set of flags. Callers fill the fields through the setters and read them back unchanged, so
 * nothing is validated or derived here. Maps and lists are stored and returned by reference, so a
 * caller that mutates one changes what every holder of this bean sees. The flags start with fixed
 * defaults (checkUser true, the rest false) that stay in force until a setter overrides them.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * @Title: PmCheckBean
 * @Description: 校验对象，存储校验关系
 */
public class PmCheckBean extends BaseDomain  implements Serializable{
	private static final long serialVersionUID = 787709025077180966L;
	/**
	 * Package-private, so classes in this package can read or replace it without the setter; keys
	 * are strings mapping to PmBean entries, and the map stays null until set.
	 */
	Map<String, PmBean> nummap;

	public Map<String, PmBean> getNummap() {
		return nummap;
	}

	public void setNummap(Map<String, PmBean> nummap) {
		this.nummap = nummap;
	}
	/**
	 * Defaults to true, unlike every other flag in this class, so a freshly constructed bean
	 * reports true here until setCheckUser(false) is called.
	 */
	private boolean checkUser= true;
	public boolean isCheckUser() {
		return checkUser;
	}

	public void setCheckUser(boolean checkUser) {
		this.checkUser = checkUser;
	}
	@ColumnName("分销渠道名称")
	
	private String channelName;
	
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;

	public PmCheckBean() {
	}
	
	UserBean userBean;
	

	
	private String tenantCode;
	

	
	/**
	 * Held as BigDecimal so the amount keeps exact decimal scale; it is null until set, so callers
	 * doing arithmetic with it must handle that case.
	 */
	private java.math.BigDecimal logisMoney;
	
	@ColumnName("订单类型")
	private String contractType;
	
	
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;
	@ColumnName("提货方式")
	private String contractPumode;
	
	private String checkType;
	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}
	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	@ColumnName("判断是否是清仓促销")
	private boolean checkClearancePromotion=false;	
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	@ColumnName("资源类别")
	private String goodsClass;
	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public java.math.BigDecimal getLogisMoney() {
		return logisMoney;
	}

	public void setLogisMoney(java.math.BigDecimal logisMoney) {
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
	 * Boxed Boolean, unlike the primitive flags: it starts false, but setCheckAllowedBand(null) is
	 * accepted, and getCheckAllowedBand then returns null, which throws NullPointerException if a
	 * caller unboxes it.
	 */
	private Boolean checkAllowedBand=false;
	
	/**
	 * Package-private string-to-string map; it is null until set and shared by reference with
	 * whoever passed it in.
	 */
	Map<String,String> promotionPmMap;
	public Map<String, String> getPromotionPmMap() {
		return promotionPmMap;
	}

	public void setPromotionPmMap(Map<String, String> promotionPmMap) {
		this.promotionPmMap = promotionPmMap;
	}
	private List<PmUserCoupon> pmUserCouponList;
	
	
	
	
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
	 * Primitive boolean with no initializer, so it starts false; it is declared after its
	 * accessors, which Java allows because field order does not limit access inside the class.
	 */
	private boolean superposition;

	@ColumnName("最终销售含税金额")
	private java.math.BigDecimal contractMoney;

	public java.math.BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(java.math.BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	/**
	 * 议价条款
	 */
	private String checkBargain;
	/**
	 * Plain string with no annotation; being private, it is reached from outside only through the
	 * two accessors below.
	 */
	private String checkMemberCode;
	public String getCheckBargain() {
		return this.checkBargain;
	}
		
	public void setCheckBargain(String checkBargain) {
		this.checkBargain = checkBargain;
	}
	public String getCheckMemberCode() {
		return this.checkMemberCode;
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
