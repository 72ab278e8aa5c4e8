/*
 * Turns the raw reply body of an order-creation call into a success flag, a message and return
 * data. makeDomain only checks whether the body is blank and never parses it.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.oa.utils.http.SupperResponse;

public class OrderSalesCreatedResponse extends SupperResponse {
    private static final SupperLogUtil logger = new SupperLogUtil(OrderSalesCreatedResponse.class);


    private String ZDMSSO;

    private String VBELN;

    private String ZDMSSOH;

    /**
     * POSNR is an Integer here, while OrderSalesItemResponse keeps E_POSNR as a String.
     */
    private Integer POSNR;

    public String getZDMSSO() {
        return ZDMSSO;
    }

    public void setZDMSSO(String ZDMSSO) {
        this.ZDMSSO = ZDMSSO;
    }

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getZDMSSOH() {
        return ZDMSSOH;
    }

    public void setZDMSSOH(String ZDMSSOH) {
        this.ZDMSSOH = ZDMSSOH;
    }

    public Integer getPOSNR() {
        return POSNR;
    }

    public void setPOSNR(Integer POSNR) {
        this.POSNR = POSNR;
    }

    /**
     * Starts from the failure state and stores the body as return data before the blank check, so
     * even a blank reply is kept. Example: "  " ends with success false and the empty-reply
     * message, while "{}" ends with success true, since the content is not inspected.
     */
    @Override
    public void makeDomain(String body) {
        setSuccess(false);
        setMsg("返回信息为空");
        setReturnData(body);
        if (StringUtils.isBlank(body)){
            return;
        }
        setSuccess(true);
        setMsg("返回信息成功");
    }
}
