/*
 * Carries the data for starting a contract payment: the payment serial number, amount, order
 * number, asynchronous and redirect notification addresses, user code, contact details and a list
 * of goods entries. Every field is a mutable property with a getter and a setter, and none of them
 * checks its value. Either build the object empty and fill it through the setters, or use the
 * seven-value constructor and then set the three contact fields separately.
 */
package com.talvibex.laser.service.ext.data.pingan.service.response;

import java.math.BigDecimal;
import java.util.List;

import com.talvibex.laser.service.ext.data.chuanhangcrm.service.response.ContractGooodsResponseVo;

/**
 * @功能说明: 平安发起合同支付
 */
public class ContractResponseVo {

    /**
     * 平安支付流水号
     */
    private String billNo;

    /**
     * 支付金额
     */
    private BigDecimal payAmount;

    /**
     * 订单编号
     */
    private String num;

    /**
     * 异步通知地址
     */
    private String notifyUrl;

    /**
     * 跳转通知地址
     */
    private String returnUrl;

    /**
     * 用户编码
     */
    private String userCode;

    /**
     * 联系电话
     */
    private String linkPhone;
    /**
     * 联系人
     */
    private String linkMan;

    /**
     * 联系地址
     */
    private String linkAddress;

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    /**
     * Returns the stored list itself, so changes made through it also change this object.
     */
    public List<ContractGooodsResponseVo> getGoods() {
        return goods;
    }

    public void setGoods(List<ContractGooodsResponseVo> goods) {
        this.goods = goods;
    }

    /**
     * 商品详情
     */
    private List<ContractGooodsResponseVo> goods;

    /**
     * Leaves every field null, including goods, so callers must fill each needed value through the
     * setters.
     */
    public ContractResponseVo() {
    }

    /**
     * Sets every field except the contact phone, name and address, which stay null until their
     * setters run; the goods list is kept as the same object passed in.
     */
    public ContractResponseVo(String billNo, BigDecimal payAmount, String num, String notifyUrl, String returnUrl, String userCode, List<ContractGooodsResponseVo> goods) {
        this.billNo = billNo;
        this.payAmount = payAmount;
        this.num = num;
        this.notifyUrl = notifyUrl;
        this.returnUrl = returnUrl;
        this.userCode = userCode;
        this.goods = goods;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
