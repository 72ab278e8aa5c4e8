/*
 * Holds one receiving address as consignee, address text and mobile number; it is the element type
 * of ReceAddressDomain's receInfo list.
 */
package com.talvibex.laser.service.yankon.oa.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * @收货地址
 */
public class ReceInfoDomain extends BaseDomain implements Serializable {
    /**    
     * 收货人
     */
    private String conPerson;

    /**    
     * 收货地址
     */
    private String receAddress;

    /**    
    * 手机号码
     */
    private String recePhone;

    public String getConPerson() {
        return conPerson;
    }

    public void setConPerson(String conPerson) {
        this.conPerson = conPerson;
    }

    public String getReceAddress() {
        return receAddress;
    }

    public void setReceAddress(String receAddress) {
        this.receAddress = receAddress;
    }

    /**
     * The phone is kept as a String, so leading zeros and any formatting survive, and no number
     * format is checked.
     */
    public String getRecePhone() {
        return recePhone;
    }

    public void setRecePhone(String recePhone) {
        this.recePhone = recePhone;
    }
}
