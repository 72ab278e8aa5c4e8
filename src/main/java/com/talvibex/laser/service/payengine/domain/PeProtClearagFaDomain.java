/*
 * Base holder with an id, a dataState and two timestamps; PeProtClearagFaReDomain extends it with
 * seven String fields.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Date;

public class PeProtClearagFaDomain {
    /**
     * The Integer fields start null, and the Date getters return the stored objects rather than
     * copies.
     */
    private Integer protClearagFaId;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;

    public Integer getProtClearagFaId() {
        return protClearagFaId;
    }

    public void setProtClearagFaId(Integer protClearagFaId) {
        this.protClearagFaId = protClearagFaId;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
