/*
 * Carries the inputs and switches for one promotion check: the order's goods list, channel,
 * payment mode, tenant, user, money amounts, coupons and several flag fields, all reached through
 * plain getters and setters with no logic of their own. It extends BaseDomain and is Serializable,
 * and some fields carry a ColumnName label. Most fields start null or false; checkUser starts
 * true, checkAllowedBand starts Boolean.FALSE and num starts "0", so code reading a fresh bean
 * sees those values until a setter runs.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.pm.model.PmUserCoupon;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class PmCheckBean  extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed lets serialized instances load again after compatible changes to
     * the class; changing it makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 787709025077180966L;

    private String autoHitPromotion;
    private String bpCouFlag;
    /**
     * Declared without an access modifier, like nummap, num, userBean and the two promotion maps,
     * so classes in the same package can read or replace it directly without going through the
     * setter.
     */
    List <PmContractGoodsDomain> allPmContractGoodsDomainList;
    /**
     * Primitive flags: both start false and can never be null.
     */
    private boolean pbmPm;
    private boolean checkPm;
    /**
     * Keyed by String with PmBean values; getNummap hands out this same map, so changes a caller
     * makes to it are visible through this bean.
     */
    Map<String,PmBean> nummap;
    /**
     * 渠道代码
     */
    @ColumnName("渠道代码")
    private  String channelCode;

    /** 优惠总金额 */
    private String couponPrice;

    public List<PmContractGoodsDomain> getAllPmContractGoodsDomainList() {
        return allPmContractGoodsDomainList;
    }

    public void setAllPmContractGoodsDomainList(List<PmContractGoodsDomain> allPmContractGoodsDomainList) {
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
     * 是否开启自动中台的自动匹配提交的优惠
     */

    public String getAutoHitPromotion() {
        // Kept as a String rather than a boolean, so callers decide from its text whether
        // automatic matching is on; it is null until set.
        return autoHitPromotion;
    }

    public void setAutoHitPromotion(String autoHitPromotion) {
        this.autoHitPromotion = autoHitPromotion;
    }

    /**
     * The total discount is held as text, while contractMoney and logisMoney are BigDecimal, so a
     * caller must parse this before doing arithmetic with it.
     */
    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Starts true, unlike the primitive flags declared above, so isCheckUser() reports true until
     * setCheckUser(false) is called.
     */
    private boolean checkUser = true;

    /**
     * 分销渠道名称
     */
    @ColumnName("分销渠道名称")
    private String channelName;


    /**
     * 付款方式：场内、场外，即线上、线下
     */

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
     * Starts as the string "0" instead of null, so getNum on a fresh bean returns "0".
     */
    String num="0";


    UserBean userBean;
    private String tenantCode;

    /**
     * 物流费用
     */
    private BigDecimal logisMoney;

    /**
     * 类型
     */
    private String buyType;

    private String checkType;


    /**
     * 资源类别——第三方：第三方货品接口 mall：自营商品
     */
    @ColumnName("资源类别")
    private String goodsClass;

    /** 最终销售含税金额 */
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
     * Declared after its accessors; field order in the class body does not affect how they work.
     */
    @ColumnName("产品代码")
    private String proappCode;

    /**
     * Boxed Boolean starting at false; setCheckAllowedBand accepts null, after which unboxing the
     * getter's result in a condition would throw NullPointerException.
     */
    private Boolean checkAllowedBand = false;

    /**
     * Both promotion maps map String to String and, like nummap, are exposed by reference through
     * their getters.
     */
    Map<String,String> bpmPromotionPmMap;
    Map<String,String> promotionPmMap;
    private List<PmUserCoupon> pmUserCouponList;

    /**
     * Primitive, so it reads false until setSuperposition(true) is called.
     */
    private boolean superposition ;

    /**
     * 讲价保存信息
     */
    private String  checkBargain;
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

    /**
     * Returns the BigDecimal as stored; compare amounts with compareTo, because equals also
     * compares scale, so 10.0 and 10.00 are not equal under equals.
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

    /** 渠道号 */
    private String tradeChannel;

    public String getTradeChannel() {
        return tradeChannel;
    }

    public void setTradeChannel(String tradeChannel) {
        this.tradeChannel = tradeChannel;
    }


}
