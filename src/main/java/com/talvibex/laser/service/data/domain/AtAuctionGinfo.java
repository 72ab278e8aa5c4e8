/*
 * Holds one auction record's codes, type, end date and price as independent properties with no
 * logic, each null until set.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class AtAuctionGinfo {

    private String memberCcode;

    /**
     * A String, so any type text is accepted with no check against a fixed set.
     */
    private String auctionruleType;

    private String auctionGinfoMem;

    private String tenantCode;

    /**
     * Date is mutable and kept by reference: the setter stores the caller's instance and the
     * getter hands it back, so changing that Date elsewhere changes this end date too.
     */
    private Date auctionEdate;

    private String auctionGinfoCode;

    /**
     * BigDecimal keeps the price's exact decimal value; compare prices with compareTo, since
     * equals also checks scale.
     */
    private BigDecimal auctionGinfoPrice;

    public String getAuctionGinfoMem() {
        return auctionGinfoMem;
    }

    public void setAuctionGinfoMem(String auctionGinfoMem) {
        this.auctionGinfoMem = auctionGinfoMem;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getAuctionEdate() {
        return auctionEdate;
    }

    public void setAuctionEdate(Date auctionEdate) {
        this.auctionEdate = auctionEdate;
    }

    public String getAuctionGinfoCode() {
        return auctionGinfoCode;
    }

    public void setAuctionGinfoCode(String auctionGinfoCode) {
        this.auctionGinfoCode = auctionGinfoCode;
    }

    public BigDecimal getAuctionGinfoPrice() {
        return auctionGinfoPrice;
    }

    public void setAuctionGinfoPrice(BigDecimal auctionGinfoPrice) {
        this.auctionGinfoPrice = auctionGinfoPrice;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getAuctionruleType() {
        return auctionruleType;
    }

    public void setAuctionruleType(String auctionruleType) {
        this.auctionruleType = auctionruleType;
    }
}
