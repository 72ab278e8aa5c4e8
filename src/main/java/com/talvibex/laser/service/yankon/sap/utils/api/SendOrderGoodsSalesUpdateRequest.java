/*
 * Plain holder for one delivery line with POSNR, LGORT and the integer LFIMG. The list in
 * SendOrderSalesUpdateRequest uses its own nested class instead, which has these three keys plus
 * ZFLAG.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SendOrderGoodsSalesUpdateRequest {

    @JsonProperty("POSNR")
    private String POSNR;
    @JsonProperty("LGORT")
    private String LGORT;
    @JsonProperty("LFIMG")
    private Integer LFIMG;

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

    public Integer getLFIMG() {
        return LFIMG;
    }

    public void setLFIMG(Integer LFIMG) {
        this.LFIMG = LFIMG;
    }
}
