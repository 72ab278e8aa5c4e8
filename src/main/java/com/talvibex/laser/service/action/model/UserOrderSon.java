/*
 * Carries one order row with its income details for display, as a plain mutable bean: every field
 * is written through its setter and read through its getter, and nothing is computed, checked or
 * linked between fields. Money and quantity use BigDecimal, states use Integer and the creation
 * time is a Date. The class overrides neither toString, equals nor hashCode, so two instances
 * holding the same values are still unequal under equals.
 */
package com.talvibex.laser.service.action.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 用户同一个下符合条件的订单收入信息展示
 */
public class UserOrderSon {
    private String memberMname;

    private String memberMcode;
    //渠道
    private String  channelName;
    //商品分类
    private String goodsClass;
    //合同编号
    private String contractBillcode;

    //合同协议编号
    private String contractNbillcode;

    ///合同类型
    private String contractType;
    //供应商名称
    private String memberBname;
    //商品名称
    private String goodsName;

    //数量
    private BigDecimal goodsNum;
    //订单金额
    private BigDecimal dataBmoney;
    //提交时间
    private Date gmtCreate;

    //订单状态
    private Integer dataState;

    private String userinfoCompname;

    private String memberDcode;

    private String userinfoPhone;


    /**
     * Settlement amount kept separately from dataBmoney; nothing in the class ties the two
     * together or keeps them consistent.
     */
    private BigDecimal shsettlListAmt;
    //结算状态
    private Integer shDataState;

    /**
     * Integer that stays null until set; unboxing it without a check throws NullPointerException.
     */
    private Integer queryType;

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }



    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode;
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * goodsNum is a BigDecimal, so fractional quantities are allowed and the scale is kept as
     * given: 2.0 and 2.00 are equal under compareTo but not under equals.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Returns the stored amount object as is; since BigDecimal is immutable, the caller cannot
     * alter this row through it.
     */
    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    /**
     * Returns the stored Date itself, so changes made through the returned reference show up in
     * this row.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Accepts any Integer, including null; no set of allowed state codes is checked here.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getUserinfoCompname() {
        return userinfoCompname;
    }

    public void setUserinfoCompname(String userinfoCompname) {
        this.userinfoCompname = userinfoCompname;
    }



    public String getUserinfoPhone() {
        return userinfoPhone;
    }

    public void setUserinfoPhone(String userinfoPhone) {
        this.userinfoPhone = userinfoPhone;
    }

    public BigDecimal getShsettlListAmt() {
        return shsettlListAmt;
    }

    public void setShsettlListAmt(BigDecimal shsettlListAmt) {
        this.shsettlListAmt = shsettlListAmt;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    /**
     * shDataState is independent of dataState, and setting one never changes the other.
     */
    public Integer getShDataState() {
        return shDataState;
    }

    public void setShDataState(Integer shDataState) {
        this.shDataState = shDataState;
    }

    public String getMemberDcode() {
        return memberDcode;
    }

    public void setMemberDcode(String memberDcode) {
        this.memberDcode = memberDcode;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }
}
