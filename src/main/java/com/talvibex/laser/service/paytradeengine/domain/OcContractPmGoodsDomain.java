/*
 * Carries one sub-entry under a contract goods line: thirteen fields with plain accessors and no
 * logic. It repeats contractGoodsCode and goodsCamount, the names used on OcContractGoodsDomain,
 * and adds tenant, bill and package codes. It also carries five contractSettl fields of the same
 * names as those on OcContractSettlDomain. Nothing here copies values between those types, so the
 * caller must keep codes matched across them.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

public class OcContractPmGoodsDomain {
    private String contractSettlType;
    private String contractPmode;
    private String tenantCode;
    /**
     * Shares its name with the goods line's code, but setting the parent's list does not fill it,
     * so each sub-entry must be given the code explicitly.
     */
    private String contractGoodsCode;
    /**
     * contractBillcode and contractPmgoodsBillcode are separate strings, and neither is derived
     * from the other.
     */
    private String contractBillcode;
    private String contractPmgoodsBillcode;
    private String packageCode;
    /**
     * Held as a String even though its neighbour contractSettlPmoney is a BigDecimal, so nothing
     * here parses it or compares it as a number.
     */
    private String contractSettlBlance;
    /**
     * contractSettlPmoney and contractPmgoodsPmoney are two distinct amounts with no enforced
     * relation. For example, 30.00 and 25.00 are both stored unchanged.
     */
    private BigDecimal contractSettlPmoney;
    private BigDecimal goodsCamount;
    private String contractSettlOpemo;
    private String contractSettlOpno;
    private BigDecimal contractPmgoodsPmoney;

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractPmgoodsBillcode() {
        return contractPmgoodsBillcode;
    }

    public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
        this.contractPmgoodsBillcode = contractPmgoodsBillcode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public BigDecimal getContractPmgoodsPmoney() {
        return contractPmgoodsPmoney;
    }

    public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
        this.contractPmgoodsPmoney = contractPmgoodsPmoney;
    }
}
