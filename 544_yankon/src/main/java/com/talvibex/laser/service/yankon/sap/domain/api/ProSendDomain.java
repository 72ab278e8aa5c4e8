/*
 * Carries one line of data as eight fields, each bound by @JSONField to an uppercase JSON key,
 * with plain getters and setters and no logic between them.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

public class ProSendDomain {
   

    @JSONField(name = "BSTKD_E")
    private String BSTKD_E;
    @JSONField(name = "VBELN")
    private String VBELN;
    @JSONField(name = "POSNR")
    private String POSNR;
    /**
     * WADAT_IST is a Date rather than a String, so the JSON text must be something fastjson can
     * parse as a date, and the written form follows the serializer's date settings.
     */
    @JSONField(name = "WADAT_IST")
    private Date WADAT_IST;
    @JSONField(name = "KUNNR")
    private String KUNNR;
    @JSONField(name = "VKORG")
    private String VKORG;
    @JSONField(name = "MATNR")
    private String MATNR;
    /**
     * LFIMG stays a String, so the quantity passes through as text and nothing here checks or
     * rounds it as a number.
     */
    @JSONField(name = "LFIMG")
    private String LFIMG;
    
    public String getPOSNR() {
        return POSNR;
    }

    public void setPOSNR(String POSNR) {
        this.POSNR = POSNR;
    }
    public String getBSTKD_E() {
        return BSTKD_E;
    }

    public void setBSTKD_E(String BSTKD_E) {
        this.BSTKD_E = BSTKD_E;
    }

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public Date getWADAT_IST() {
        return WADAT_IST;
    }

    public void setWADAT_IST(Date WADAT_IST) {
        this.WADAT_IST = WADAT_IST;
    }

    public String getKUNNR() {
        return KUNNR;
    }

    public void setKUNNR(String KUNNR) {
        this.KUNNR = KUNNR;
    }

    public String getVKORG() {
        return VKORG;
    }

    public void setVKORG(String VKORG) {
        this.VKORG = VKORG;
    }

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public String getLFIMG() {
        return LFIMG;
    }

    public void setLFIMG(String LFIMG) {
        this.LFIMG = LFIMG;
    }
}
