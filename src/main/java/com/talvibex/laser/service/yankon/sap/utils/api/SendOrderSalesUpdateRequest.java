/*
 * Sends header values and item lines for an existing order. getTextParams puts VBELN, ZYFCDF and
 * VSTEL into a header map under IS_HEAD. When there are lines, it passes the nested
 * SendOrderGoodsSalesUpdaRequest list to assSendMap under IT_ITEM. The reply goes to
 * OrderSalesUpdateResponse, so success again depends on E_TYPE being "S".
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.yankon.sap.utils.http.SupperRequest;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendOrderSalesUpdateRequest extends SupperRequest<OrderSalesUpdateResponse> {

    @JsonProperty("VBELN")
    private String VBELN;

    @JsonProperty("ZYFCDF")
    private String ZYFCDF;

    @JsonProperty("WADAT_IST")
    private Date WADAT_IST;

    @JsonProperty("VSTEL")
    private String VSTEL;

    /**
     * Holds the nested SendOrderGoodsSalesUpdaRequest type, not the top-level
     * SendOrderGoodsSalesUpdateRequest. Only the nested type has ZFLAG.
     */
    List<SendOrderGoodsSalesUpdaRequest> sendOrderGoodsSalesUpdateRequests;

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getZYFCDF() {
        return ZYFCDF;
    }

    public void setZYFCDF(String ZYFCDF) {
        this.ZYFCDF = ZYFCDF;
    }

    public Date getWADAT_IST() {
        return WADAT_IST;
    }

    public void setWADAT_IST(Date WADAT_IST) {
        this.WADAT_IST = WADAT_IST;
    }

    public String getVSTEL() {
        return VSTEL;
    }

    public void setVSTEL(String VSTEL) {
        this.VSTEL = VSTEL;
    }

    /**
     * Getter detection is off, so Jackson writes only the four annotated fields and no lower-case
     * copies from the getters.
     */
    @JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE)
    public static class SendOrderGoodsSalesUpdaRequest {
        @JsonProperty("POSNR")
        private String POSNR;
        @JsonProperty("LGORT")
        private String LGORT;
        @JsonProperty("LFIMG")
        private Integer LFIMG;

        @JsonProperty("ZFLAG")
        private String ZFLAG;

        public String getZFLAG() {
            return ZFLAG;
        }

        public void setZFLAG(String ZFLAG) {
            this.ZFLAG = ZFLAG;
        }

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

    public List<SendOrderGoodsSalesUpdaRequest> getSendOrderGoodsSalesUpdateRequests() {
        return sendOrderGoodsSalesUpdateRequests;
    }

    public void setSendOrderGoodsSalesUpdateRequests(List<SendOrderGoodsSalesUpdaRequest> sendOrderGoodsSalesUpdateRequests) {
        this.sendOrderGoodsSalesUpdateRequests = sendOrderGoodsSalesUpdateRequests;
    }

    /**
     * The header is a separate map built from three getters, and null values stay as null entries.
     * The item key is IT_ITEM, singular, unlike the IT_ITEMS key used by the other requests here.
     * Example: VBELN set, the other header fields unset and one line gives IS_HEAD with VBELN,
     * ZYFCDF null and VSTEL null, plus IT_ITEM.
     */
    @Override
    public Map<String, Object> getTextParams() throws Exception {
        Map<String, Object> bodyParam = new HashMap<String, Object>();
        Map necessaryMap = new HashMap();
        necessaryMap.put("VBELN", getVBELN());
        necessaryMap.put("ZYFCDF", getZYFCDF());
        necessaryMap.put("VSTEL", getVSTEL());
        if (ListUtil.isNotEmpty(getSendOrderGoodsSalesUpdateRequests())){
            assSendMap("IT_ITEM",bodyParam,getSendOrderGoodsSalesUpdateRequests());
        }
        // This put comes after assSendMap, so IS_HEAD holds this header map whatever that call
        // wrote into bodyParam.
        bodyParam.put("IS_HEAD", necessaryMap);
        return bodyParam;
    }

    @Override
    public Class<OrderSalesUpdateResponse> getResponseClass() {
        return OrderSalesUpdateResponse.class;
    }

    @Override
    public void check() throws ApiException {

    }
}
