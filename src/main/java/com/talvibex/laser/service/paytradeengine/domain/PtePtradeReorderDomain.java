/*
 * Holds one reorder entry as a mutable bean of an id, a code, a state and two time stamps, with no
 * logic; setters store and getters return values unchanged, so every field starts null.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.Date;

public class PtePtradeReorderDomain {
    /**
     * Boxed Integer; unboxing it while null throws NullPointerException.
     */
    private Integer ptradeReorderId;
    private Integer dataState;
    /**
     * Date is kept by reference, so a later setTime on the passed object changes it here.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String ptradeReorderCode;

    public Integer getPtradeReorderId() {
        return ptradeReorderId;
    }

    public void setPtradeReorderId(Integer ptradeReorderId) {
        this.ptradeReorderId = ptradeReorderId;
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

    public String getPtradeReorderCode() {
        return ptradeReorderCode;
    }

    public void setPtradeReorderCode(String ptradeReorderCode) {
        this.ptradeReorderCode = ptradeReorderCode;
    }
}
