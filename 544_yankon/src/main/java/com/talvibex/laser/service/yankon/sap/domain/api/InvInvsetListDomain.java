/*
 * Holds four String values that fastjson reads and writes under the uppercase keys named in each
 * @JSONField. It extends BaseDomain, so the object can be passed wherever that base type is
 * expected.
 */
package com.talvibex.laser.service.yankon.sap.domain.api;

import com.alibaba.fastjson.annotation.JSONField;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class InvInvsetListDomain extends BaseDomain implements Serializable {
    /**
     * The annotation pins the JSON key to exactly this spelling, so the key does not depend on how
     * a property name would be derived from the getter name.
     */
    @JSONField(name = "ZJSFP")
    private String ZJSFP;
    @JSONField(name = "VBELN")
    private String VBELN;
    @JSONField(name = "VGBEL")
    private String VGBEL;
    @JSONField(name = "VGPOS")
    private String VGPOS;

    public String getZJSFP() {
        return ZJSFP;
    }

    public void setZJSFP(String ZJSFP) {
        this.ZJSFP = ZJSFP;
    }

    public String getVBELN() {
        return VBELN;
    }

    public void setVBELN(String VBELN) {
        this.VBELN = VBELN;
    }

    public String getVGBEL() {
        return VGBEL;
    }

    public void setVGBEL(String VGBEL) {
        this.VGBEL = VGBEL;
    }

    public String getVGPOS() {
        return VGPOS;
    }

    public void setVGPOS(String VGPOS) {
        this.VGPOS = VGPOS;
    }
}
