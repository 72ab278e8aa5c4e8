/*
 * Carries one row of a sales-expense message for SAP as a plain bean. The fastjson @JSONField
 * annotations map each Java field to its upper-case wire key, so the JSON output uses keys such as
 * BUKRS and DMBTR. It extends BaseDomain and implements Serializable, and its getters and setters
 * only read and write the fields, with no checks or conversion.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * sap系统销售费用所需字段(F71报文)
 */
public class ChargeAccountDomain extends BaseDomain implements Serializable {


    /**
     * 字段名：公司代码 1、若是费用使用老板费用，则输入下属公司代码 2、若是费用使用自主费用，则输入经销商公司代码
     */
    @JSONField(name = "BUKRS")
    private String BUKRS;

    /**
     * 字段名：会计年度 多个年度，需要拆分为多个行数据进行传输
     */
    @JSONField(name = "GJAHR")
    private Integer GJAHR;

    /**
     * 字段名：期间 使用01-12的枚举值即可
     */
    @JSONField(name = "MONAT")
    private Integer MONAT;

    /**
     * 字段名：凭证编号 请寻找销售订单或其他标识码给出字段赋值
     */
    @JSONField(name = "BELNR")
    private String BELNR;

    /**
     * 字段名：利润中心，默认维护3200 当为老板费用时，维护事业部编码，对应分配存在如下关系，如下内容仅供参考，以实际为准：3200---灯具 3220---家居 3290---下属配套企业 3210---展贸 3280---大宗
     */
    @JSONField(name = "PRCTR")
    private String PRCTR;

    /**
     * 字段名：标识号--如存在销售费用提报，由提报系统提供提报编号，ORG_CODE+YY+000000 若更新费用使用量时，则填写更新费用对应提报编号
     */
    @JSONField(name = "IDENT")
    private Integer IDENT;

    /**
     * 字段名：以本位币计的金额 使用货币币种为人民币的金额，必须拆分行传输
     */
    @JSONField(name = "DMBTR")
    private BigDecimal DMBTR;

    /**
     * 字段名：凭证货币   预留字段，可能取值有：EUR、USD、HKD等
     */
    @JSONField(name = "PSWSL")
    private String PSWSL;

    /**
     * 字段名：客户代码 若是使用老板费用，请修正客户KUNNR代码为老板更新前的编码
     */
    @JSONField(name = "KUNNR")
    private String KUNNR;

    public String getBUKRS() {
        return BUKRS;
    }

    public void setBUKRS(String BUKRS) {
        this.BUKRS = BUKRS;
    }

    /**
     * GJAHR, MONAT and IDENT are boxed Integer, so they stay null until set, and fastjson writes
     * them as JSON numbers, for example a month of 3 rather than the text 03.
     */
    public Integer getGJAHR() {
        return GJAHR;
    }

    public void setGJAHR(Integer GJAHR) {
        this.GJAHR = GJAHR;
    }

    public Integer getMONAT() {
        return MONAT;
    }

    public void setMONAT(Integer MONAT) {
        this.MONAT = MONAT;
    }

    public String getBELNR() {
        return BELNR;
    }

    public void setBELNR(String BELNR) {
        this.BELNR = BELNR;
    }

    public String getPRCTR() {
        return PRCTR;
    }

    public void setPRCTR(String PRCTR) {
        this.PRCTR = PRCTR;
    }

    public Integer getIDENT() {
        return IDENT;
    }

    public void setIDENT(Integer IDENT) {
        this.IDENT = IDENT;
    }

    /**
     * DMBTR is a BigDecimal, so amounts keep exact decimal places such as 12.50 without binary
     * rounding.
     */
    public BigDecimal getDMBTR() {
        return DMBTR;
    }

    public void setDMBTR(BigDecimal DMBTR) {
        this.DMBTR = DMBTR;
    }

    /**
     * PSWSL is free text, and the setter accepts any string without checking it against a list of
     * currencies.
     */
    public String getPSWSL() {
        return PSWSL;
    }

    public void setPSWSL(String PSWSL) {
        this.PSWSL = PSWSL;
    }

    public String getKUNNR() {
        return KUNNR;
    }

    public void setKUNNR(String KUNNR) {
        this.KUNNR = KUNNR;
    }
}
