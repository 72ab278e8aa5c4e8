/*
 * Carries one return-goods record as JSON. Jackson binds each header field to an upper-case key
 * through @JsonProperty. The record also holds a list of ReGoodsItem rows with per-line document
 * references and return quantities. The class only stores values and has no checks, so every field
 * stays null until a setter or deserialization fills it.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

public class ReGoodsDomain {

    /**
     * The annotation value, not the Java field name, decides which JSON key matches. Renaming a
     * field alone therefore leaves the wire key unchanged.
     */
    @JsonProperty("VBELN")
    private String VBELN;       // 销售凭证
    @JsonProperty("KUNNR")
    private String KUNNR;       //售达方
    @JsonProperty("AUART")
    private String AUART;       //销售凭证类型
    @JsonProperty("VKORG")
    private String VKORG;       //销售组织
    @JsonProperty("VTWEG")
    private String VTWEG;       //分销渠道


    /**
     * The material fields sit on the header beside the sales-document fields, so one object
     * describes a single material. Line items carry their own MATNR, and nothing here checks it
     * against this one.
     */
    @JsonProperty("MATNR")
    private String MATNR;       // 物料号
    @JsonProperty("WERKS")
    private String WERKS;       //工厂
    @JsonProperty("BESKZ")
    private String BESKZ;       //采购组


    /**
     * Both price fields are BigDecimal, so the decimal value read from JSON is kept without binary
     * floating-point rounding. Each stays null when its key is absent.
     */
    @JsonProperty("STPRS")
    private BigDecimal STPRS;    //标准价格
    @JsonProperty("PEINH")
    private BigDecimal PEINH;   //价格单位

    @JsonProperty("MAKTX")
    private String MAKTX;       //物料描述


    private List<ReGoodsItem> reGoodsItemList;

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

    public String getBESKZ() {
        return BESKZ;
    }

    public void setBESKZ(String BESKZ) {
        this.BESKZ = BESKZ;
    }

    public BigDecimal getPEINH() {
        return PEINH;
    }

    public void setPEINH(BigDecimal PEINH) {
        this.PEINH = PEINH;
    }

    public String getMAKTX() {
        return MAKTX;
    }

    public void setMAKTX(String MAKTX) {
        this.MAKTX = MAKTX;
    }

    public BigDecimal getSTPRS() {
        return STPRS;
    }

    public void setSTPRS(BigDecimal STPRS) {
        this.STPRS = STPRS;
    }


    /**
     * The nested class is static so Jackson can create rows without an enclosing ReGoodsDomain
     * instance. Each row pairs document and order-line references with several return quantities.
     */
    public static class ReGoodsItem{

        @JsonProperty("ZDMSDN")
        private String ZDMSDN;       //发货单号，行项目
        @JsonProperty("ZDMSDNH")
        private String ZDMSDNH;      //发货单号，订单项目
        @JsonProperty("ZDMSSO")
        private String ZDMSSO;       //销售订单,行项目
        @JsonProperty("ZDMSSOH")
        private String ZDMSSOH;      //销售订单，订单项目
        @JsonProperty("BSTKD_E")
        private String BSTKD_E;       //采购订单号
        /**
         * POSNR and KWMENG are Integer while the ZP quantities are BigDecimal. A line number or
         * header quantity therefore holds whole numbers only, and code comparing KWMENG with ZP02
         * must convert one type first.
         */
        @JsonProperty("POSNR")
        private Integer POSNR;        //采购订单行号
        @JsonProperty("MATNR")
        private String MATNR;       //物料号
        @JsonProperty("KWMENG")
        private Integer KWMENG;       //头表退货数量
        @JsonProperty("ZP02")
        private BigDecimal ZP02;    //行项目实际退货数量
        @JsonProperty("ZP04")
        private BigDecimal ZP04;    //买电客户退货数量
        @JsonProperty("ZP05")
        private BigDecimal ZP05;    //搭赠客户退货数量
        /**
         * The X-suffixed quantities are separate values from ZP04 and ZP05. Nothing in this class
         * derives one from the other or keeps them consistent.
         */
        @JsonProperty("ZP04X")
        private BigDecimal ZP04X;   //买电客户已退次数量
        @JsonProperty("ZP05X")
        private BigDecimal ZP05X;   //搭赠客户已退次数量

        public String getZDMSSO() {
            return ZDMSSO;
        }

        public void setZDMSSO(String ZDMSSO) {
            this.ZDMSSO = ZDMSSO;
        }

        public String getZDMSSOH() {
            return ZDMSSOH;
        }

        public void setZDMSSOH(String ZDMSSOH) {
            this.ZDMSSOH = ZDMSSOH;
        }

        public String getZDMSDN() {
            return ZDMSDN;
        }

        public void setZDMSDN(String ZDMSDN) {
            this.ZDMSDN = ZDMSDN;
        }

        public String getZDMSDNH() {
            return ZDMSDNH;
        }

        public void setZDMSDNH(String ZDMSDNH) {
            this.ZDMSDNH = ZDMSDNH;
        }

        public String getBSTKD_E() {
            return BSTKD_E;
        }

        public void setBSTKD_E(String BSTKD_E) {
            this.BSTKD_E = BSTKD_E;
        }

        public Integer getPOSNR() {
            return POSNR;
        }

        public void setPOSNR(Integer POSNR) {
            this.POSNR = POSNR;
        }

        public String getMATNR() {
            return MATNR;
        }

        public void setMATNR(String MATNR) {
            this.MATNR = MATNR;
        }

        public Integer getKWMENG() {
            return KWMENG;
        }

        public void setKWMENG(Integer KWMENG) {
            this.KWMENG = KWMENG;
        }

        public BigDecimal getZP02() {
            return ZP02;
        }

        public void setZP02(BigDecimal ZP02) {
            this.ZP02 = ZP02;
        }

        public BigDecimal getZP04() {
            return ZP04;
        }

        public void setZP04(BigDecimal ZP04) {
            this.ZP04 = ZP04;
        }

        public BigDecimal getZP05() {
            return ZP05;
        }

        public void setZP05(BigDecimal ZP05) {
            this.ZP05 = ZP05;
        }

        public BigDecimal getZP04X() {
            return ZP04X;
        }

        public void setZP04X(BigDecimal ZP04X) {
            this.ZP04X = ZP04X;
        }

        public BigDecimal getZP05X() {
            return ZP05X;
        }

        public void setZP05X(BigDecimal ZP05X) {
            this.ZP05X = ZP05X;
        }
    }

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getKUNNR() {
        return KUNNR;
    }

    public void setKUNNR(String KUNNR) {
        this.KUNNR = KUNNR;
    }

    public String getAUART() {
        return AUART;
    }

    public void setAUART(String AUART) {
        this.AUART = AUART;
    }

    public String getVKORG() {
        return VKORG;
    }

    public void setVKORG(String VKORG) {
        this.VKORG = VKORG;
    }

    public String getVTWEG() {
        return VTWEG;
    }

    public void setVTWEG(String VTWEG) {
        this.VTWEG = VTWEG;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by this object.
     */
    public List<ReGoodsItem> getReGoodsItemList() {
        return reGoodsItemList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getReGoodsItemList.
     */
    public void setReGoodsItemList(List<ReGoodsItem> reGoodsItemList) {
        this.reGoodsItemList = reGoodsItemList;
    }
}
