/*
 * Describes one income-confirmation row. It carries contract code and remark, campus code, year
 * and period, confirmation date, subject code and text, amount, income mode, currency, goods and
 * factory codes, quantity, unit and project code. There is no logic: each setter stores its
 * argument and each getter returns the field as stored.
 */
package com.talvibex.laser.service.yankon.pms.domain;

import java.math.BigDecimal;
import java.util.Date;

public class ResInOrderInfoDomain {

    //合同编号
    private String scontractScode;
    //合同名称
    private String scontractInnerdtRemark;
    //校区
    private String companyOcode;
    //年度
    private String faccountYear;
    //期间
    private Integer kaccountPeriod;
    //确认收入日期
    private Date paccountDate;
    //科目编码
    private String faccountSubject;
    //科目名称
    private String faccountSubjecttxt;
    //金额
    private BigDecimal faccountMoney;
    //收入方式
    private String faccountInout;
    //币种名称
    private String faccountCurrency;
    //商品编码
    private String goodsNo;
    //厂家编码
    private String factoryOcode;
    //数量
    private BigDecimal goodsNum;
    //单位
    private String goodsUnit;
    //项目编号
    private String projectOcode;

    public String getScontractScode() {
        return scontractScode;
    }

    public void setScontractScode(String scontractScode) {
        this.scontractScode = scontractScode;
    }

    public String getScontractInnerdtRemark() {
        return scontractInnerdtRemark;
    }

    public void setScontractInnerdtRemark(String scontractInnerdtRemark) {
        this.scontractInnerdtRemark = scontractInnerdtRemark;
    }

    public String getCompanyOcode() {
        return companyOcode;
    }

    public void setCompanyOcode(String companyOcode) {
        this.companyOcode = companyOcode;
    }

    public String getFaccountYear() {
        return faccountYear;
    }

    public void setFaccountYear(String faccountYear) {
        this.faccountYear = faccountYear;
    }

    /**
     * The period is a boxed Integer while the year beside it is a String, so a combined
     * year-period key needs a conversion on one side.
     */
    public Integer getKaccountPeriod() {
        return kaccountPeriod;
    }

    public void setKaccountPeriod(Integer kaccountPeriod) {
        this.kaccountPeriod = kaccountPeriod;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this row.
     */
    public Date getPaccountDate() {
        return paccountDate;
    }

    /**
     * Keeps the caller's Date reference as given, so the same sharing applies on the way in.
     */
    public void setPaccountDate(Date paccountDate) {
        this.paccountDate = paccountDate;
    }

    public String getFaccountSubject() {
        return faccountSubject;
    }

    public void setFaccountSubject(String faccountSubject) {
        this.faccountSubject = faccountSubject;
    }

    public String getFaccountSubjecttxt() {
        return faccountSubjecttxt;
    }

    public void setFaccountSubjecttxt(String faccountSubjecttxt) {
        this.faccountSubjecttxt = faccountSubjecttxt;
    }

    /**
     * The amount is a BigDecimal, so compare values with compareTo. Equals also compares scale,
     * which means 2.0 and 2.00 are not equal under equals.
     */
    public BigDecimal getFaccountMoney() {
        return faccountMoney;
    }

    public void setFaccountMoney(BigDecimal faccountMoney) {
        this.faccountMoney = faccountMoney;
    }

    public String getFaccountInout() {
        return faccountInout;
    }

    public void setFaccountInout(String faccountInout) {
        this.faccountInout = faccountInout;
    }

    public String getFaccountCurrency() {
        return faccountCurrency;
    }

    public void setFaccountCurrency(String faccountCurrency) {
        this.faccountCurrency = faccountCurrency;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getFactoryOcode() {
        return factoryOcode;
    }

    public void setFactoryOcode(String factoryOcode) {
        this.factoryOcode = factoryOcode;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    /**
     * This field is spelled projectOcode with a lower-case c, like AppProjectDomain and
     * ResSendGoodsPriceDomain, but unlike the projectOCode property of ResProSendgoodsDomain.
     */
    public String getProjectOcode() {
        return projectOcode;
    }

    public void setProjectOcode(String projectOcode) {
        this.projectOcode = projectOcode;
    }
}
