/*
 * Holds one work-order accounting line for SAP as a plain bean that extends BaseDomain and
 * implements Serializable. @JSONField maps each field to its upper-case SAP key, including the
 * H_-prefixed period and posting date, and the accessors only read and write fields without
 * validation. Amounts and quantities are BigDecimal, year and period are boxed Integer, the
 * posting date is a java.util.Date, and the rest are Strings.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 工单数据
 */
public class InOrderInfoDomain extends BaseDomain implements Serializable {

    /**
     * 字段名：来源订单
     */
    @JSONField(name = "AUFNR")
    private String AUFNR;

    /**
     * 字段名：制单类别
     */
    @JSONField(name = "KTEXT")
    private String KTEXT;

    /**
     * 字段名：公司代码
     */
    @JSONField(name = "BUKRS")
    private String BUKRS;

    /**
     * 字段名：财年
     */
    @JSONField(name = "GJAHR")
    private Integer GJAHR;

    /**
     * 字段名：会计期间
     */
    @JSONField(name = "H_MONAT")
    private Integer H_MONAT;

    /**
     * 字段名：凭证日期
     */
    @JSONField(name = "H_BUDAT")
    private Date H_BUDAT;

    /**
     * 字段名：科目
     */
    @JSONField(name = "HKONT")
    private String HKONT;

    /**
     * 字段名：财务凭证抬头文本
     */
    @JSONField(name = "TXT50")
    private String TXT50;

    /**
     * 字段名：以本币计算金额
     */
    @JSONField(name = "DMBTR")
    private BigDecimal DMBTR;

    /**
     * 字段名：借贷
     */
    @JSONField(name = "SHKZG")
    private String SHKZG;

    /**
     * 字段名：货币类型
     */
    @JSONField(name = "PSWSL")
    private String PSWSL;

    /**
     * 字段名：物料
     */
    @JSONField(name = "MATNR")
    private String MATNR;

    /**
     * 字段名：工厂
     */
    @JSONField(name = "WERKS")
    private String WERKS;

    /**
     * 字段名：数量
     */
    @JSONField(name = "MENGE")
    private BigDecimal MENGE;

    /**
     * 字段名：基本计量单位
     */
    @JSONField(name = "MEINS")
    private String MEINS;

    /**
     * 字段名：共享程序名称
     */
    @JSONField(name = "ZGCXM")
    private String ZGCXM;

    public String getAUFNR() {
        return AUFNR;
    }

    public void setAUFNR(String AUFNR) {
        this.AUFNR = AUFNR;
    }

    public String getKTEXT() {
        return KTEXT;
    }

    public void setKTEXT(String KTEXT) {
        this.KTEXT = KTEXT;
    }

    public String getBUKRS() {
        return BUKRS;
    }

    public void setBUKRS(String BUKRS) {
        this.BUKRS = BUKRS;
    }

    /**
     * GJAHR and H_MONAT are boxed Integer, so they are null until set and serialize as JSON
     * numbers.
     */
    public Integer getGJAHR() {
        return GJAHR;
    }

    public void setGJAHR(Integer GJAHR) {
        this.GJAHR = GJAHR;
    }

    public Integer getH_MONAT() {
        return H_MONAT;
    }

    /**
     * The parameter h_MONAT differs from the field name only in case, so this assignment reaches
     * the field without using this. Renaming the parameter to H_MONAT would make the line assign
     * the parameter to itself.
     */
    public void setH_MONAT(Integer h_MONAT) {
        H_MONAT = h_MONAT;
    }

    /**
     * The same Date object is stored and returned with no copy, so a caller that changes it
     * changes this bean. The annotation sets only the key name, so fastjson writes the Date as
     * epoch milliseconds by default unless a format is configured.
     */
    public Date getH_BUDAT() {
        return H_BUDAT;
    }

    public void setH_BUDAT(Date h_BUDAT) {
        H_BUDAT = h_BUDAT;
    }

    public String getHKONT() {
        return HKONT;
    }

    public void setHKONT(String HKONT) {
        this.HKONT = HKONT;
    }

    public String getTXT50() {
        return TXT50;
    }

    public void setTXT50(String TXT50) {
        this.TXT50 = TXT50;
    }

    /**
     * DMBTR and MENGE use BigDecimal, so amounts and quantities keep exact decimals such as 1.25.
     */
    public BigDecimal getDMBTR() {
        return DMBTR;
    }

    public void setDMBTR(BigDecimal DMBTR) {
        this.DMBTR = DMBTR;
    }

    /**
     * SHKZG is a plain String, and nothing here limits it to a debit or credit marker.
     */
    public String getSHKZG() {
        return SHKZG;
    }

    public void setSHKZG(String SHKZG) {
        this.SHKZG = SHKZG;
    }

    public String getPSWSL() {
        return PSWSL;
    }

    public void setPSWSL(String PSWSL) {
        this.PSWSL = PSWSL;
    }

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public String getWERKS() {
        return WERKS;
    }

    public void setWERKS(String WERKS) {
        this.WERKS = WERKS;
    }

    public BigDecimal getMENGE() {
        return MENGE;
    }

    public void setMENGE(BigDecimal MENGE) {
        this.MENGE = MENGE;
    }

    public String getMEINS() {
        return MEINS;
    }

    public void setMEINS(String MEINS) {
        this.MEINS = MEINS;
    }

    public String getZGCXM() {
        return ZGCXM;
    }

    public void setZGCXM(String ZGCXM) {
        this.ZGCXM = ZGCXM;
    }
}
