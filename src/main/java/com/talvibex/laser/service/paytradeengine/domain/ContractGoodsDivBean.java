/*
 * Mutable holder pairing a contract bill code and tenant code with a goods code and a BigDecimal
 * contractGoodsPefprice; each field has a plain getter and setter with no validation or defaults,
 * so every value stays null until set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

public class ContractGoodsDivBean {
    @ColumnName("订单号")
    private String contractBillcode;
    private String tenantCode;
    private String contractGoodsCode;
    private BigDecimal contractGoodsPefprice;



    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    public BigDecimal getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
    }
}
