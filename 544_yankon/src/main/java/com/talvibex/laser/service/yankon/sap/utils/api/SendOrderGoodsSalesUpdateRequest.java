/*
 * Holds one row with POSNR, LGORT and LFIMG, each bound by JSONField to a key of the same name. It
 * does not extend SupperRequest and builds no parameter map of its own.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

public class SendOrderGoodsSalesUpdateRequest {

    @JSONField(name ="POSNR")
    private String POSNR;

    @JSONField(name ="LGORT")
    private String LGORT;

    /**
     * LFIMG is a BigDecimal, so its decimal scale is kept exactly.
     */
    @JSONField(name ="LFIMG")
    private BigDecimal LFIMG;

    public String getPOSNR() {
        return POSNR;
    }

    public void setPOSNR(String POSNR) {
        this.POSNR = POSNR;
    }

    public String getLGORT() {
        return LGORT;
    }

    public void setLGORT(String LGORT) {
        this.LGORT = LGORT;
    }

    public BigDecimal getLFIMG() {
        return LFIMG;
    }

    public void setLFIMG(BigDecimal LFIMG) {
        this.LFIMG = LFIMG;
    }

}
