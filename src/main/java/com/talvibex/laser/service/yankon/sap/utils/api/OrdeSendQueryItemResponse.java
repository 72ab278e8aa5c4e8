/*
 * Holds one ZMESG and ZTYPE pair, bound by fastjson under those exact keys.
 */
package com.talvibex.laser.service.yankon.sap.utils.api;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * 出库信息查询反馈子集
 */

public class OrdeSendQueryItemResponse {

    public OrdeSendQueryItemResponse() {
    }

    /**
     * Builds a filled pair in one call; the no-argument constructor leaves both null until the
     * setters run.
     */
    public OrdeSendQueryItemResponse(String ZMESG, String ZTYPE) {
        this.ZMESG = ZMESG;
        this.ZTYPE = ZTYPE;

    }

    @JSONField(name = "ZMESG")
    private String ZMESG;

    @JSONField(name = "ZTYPE")
    private String ZTYPE;


    public String getZMESG() {
        return ZMESG;
    }

    public void setZMESG(String ZMESG) {
        this.ZMESG = ZMESG;
    }

    public String getZTYPE() {
        return ZTYPE;
    }

    public void setZTYPE(String ZTYPE) {
        this.ZTYPE = ZTYPE;
    }

}
