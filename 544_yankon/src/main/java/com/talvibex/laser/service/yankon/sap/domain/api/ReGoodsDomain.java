/*
 * Models a header record with a list of item records for JSON exchange. The outer class holds the
 * header keys, the nested static ReGoodsItem holds the keys for each line, and reGoodsItemList
 * joins the two. Every annotated field maps to the uppercase key given in its @JSONField, and
 * amounts use BigDecimal so decimal values keep their exact digits. No method does more than read
 * or write its field, so any checks on the values are left to the caller.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.List;

public class ReGoodsDomain {

    @JSONField(name = "VBELN")
    private String VBELN;

    @JSONField(name = "KUNNR")
    private String KUNNR;

    @JSONField(name = "AUART")
    private String AUART;

    @JSONField(name = "VKORG")
    private String VKORG;

    @JSONField(name = "VTWEG")
    private String VTWEG;

    @JSONField(name = "MATNR")
    private String MATNR;

    @JSONField(name = "WERKS")
    private String WERKS;

    @JSONField(name = "BESKZ")
    private String BESKZ;

    /**
     * STPRS and PEINH are BigDecimal, so a JSON value such as 12.30 keeps its scale and is not
     * rounded through a binary double. An absent key leaves the field null, not zero.
     */
    @JSONField(name = "STPRS")
    private BigDecimal STPRS;

    @JSONField(name = "PEINH")
    private BigDecimal PEINH;

    @JSONField(name = "MAKTX")
    private String MAKTX;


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
     * The class is static, so an item can be built and deserialized without an enclosing
     * ReGoodsDomain instance. fastjson can create it through its implicit no-argument constructor.
     */
    public static class ReGoodsItem {
        @JSONField(name = "ZDMSDN")
        private String ZDMSDN;
        @JSONField(name = "ZDMSDNH")
        private String ZDMSDNH;
        @JSONField(name = "ZDMSSO")
        private String ZDMSSO;
        @JSONField(name = "ZDMSSOH")
        private String ZDMSSOH;
        @JSONField(name = "BSTKD_E")
        private String BSTKD_E;
        /**
         * POSNR and KWMENG are Integer, so a JSON value with leading zeros loses them when read. A
         * missing key gives null, and unboxing that null into an int throws a
         * NullPointerException.
         */
        @JSONField(name = "POSNR")
        private Integer POSNR;
        @JSONField(name = "MATNR")
        private String MATNR;
        @JSONField(name = "KWMENG")
        private Integer KWMENG;
        /**
         * The five ZP fields are independent BigDecimal values, and nothing in this class relates
         * them or computes one from another.
         */
        @JSONField(name = "ZP02")
        private BigDecimal ZP02;
        @JSONField(name = "ZP04")
        private BigDecimal ZP04;
        @JSONField(name = "ZP05")
        private BigDecimal ZP05;
        @JSONField(name = "ZP04X")
        private BigDecimal ZP04X;
        @JSONField(name = "ZP05X")
        private BigDecimal ZP05X;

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

private  List<ReGoodsItem> reGoodsItemList;

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public List<ReGoodsItem> getReGoodsItemList() {
        return reGoodsItemList;
    }

    public void setReGoodsItemList(List<ReGoodsItem> reGoodsItemList) {
        this.reGoodsItemList = reGoodsItemList;
    }
}
