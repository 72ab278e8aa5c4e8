/*
 * Holds the values of an order callback about coupon use: tenant, member, contract bill code,
 * promotion code and promotionActurl, sort and type numbers, original and discount amounts with
 * their data string, settlement and payment mode, and user, product and channel fields. It is a
 * plain bean with getters and setters and no other logic, and unlike the other beans here it
 * neither extends a base class nor implements Serializable.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

public class OrderCallBackBean {
    private String tenantCode;
    private String usercouponCode;
    private String memberBcode;
    private String memberBname;
    private String contractBillcode;
    private String promotionActurl;
    /**
     * Primitive ints, so sort and type read 0 until set and cannot mark a missing value with null.
     */
    private int  sort;
    private int  type;
    private String promotionCode;
    private String contractTypepro;
    /**
     * Both amounts are BigDecimal and null until set; compare them with compareTo, since equals
     * also weighs scale, so 5.0 and 5.00 differ under equals.
     */
    @ColumnName("原价格")
    private BigDecimal userusecouponOamount;
    @ColumnName("优惠价格")
    private BigDecimal  userusecouponAmount;
    @ColumnName("优惠数据")
    private String  userusecouponData;

    /**
     * Kept as a String, like contractPmode below, so any numeric or coded meaning is left to the
     * caller.
     */
    private String contractSettlBlance;

    private String contractPmode;
    @ColumnName("代码")
    private  String userCode;

    @ColumnName("登录名")
    private  String userName;

    /**
     * Carries the same ColumnName label as userCode, so only the field name tells the two apart.
     */
    @ColumnName("代码")
    private  String proappCode;

    /**
     * 分销渠道代码
     */
    @ColumnName("分销渠道代码")
    private String  channelCode;

    /**
     * 分销渠道名称
     */
    @ColumnName("分销渠道名称")
    private String  channelName;

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getPromotionActurl() {
        return promotionActurl;
    }

    public void setPromotionActurl(String promotionActurl) {
        this.promotionActurl = promotionActurl;
    }

    /**
     * getSort and getType return the primitive value directly; there is no null case to handle.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    /**
     * Returns the BigDecimal reference as stored; BigDecimal is immutable, so sharing it cannot
     * change this bean.
     */
    public BigDecimal getUserusecouponOamount() {
        return userusecouponOamount;
    }

    public void setUserusecouponOamount(BigDecimal userusecouponOamount) {
        this.userusecouponOamount = userusecouponOamount;
    }

    public BigDecimal getUserusecouponAmount() {
        return userusecouponAmount;
    }

    public void setUserusecouponAmount(BigDecimal userusecouponAmount) {
        this.userusecouponAmount = userusecouponAmount;
    }

    public String getUserusecouponData() {
        return userusecouponData;
    }

    public void setUserusecouponData(String userusecouponData) {
        this.userusecouponData = userusecouponData;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUsercouponCode() {
        return usercouponCode;
    }

    public void setUsercouponCode(String usercouponCode) {
        this.usercouponCode = usercouponCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * userCode and userName are set independently; nothing here keeps them consistent with
     * memberBcode and memberBname.
     */
    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    /**
     * channelCode and channelName are stored separately with no check that they match.
     */
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
