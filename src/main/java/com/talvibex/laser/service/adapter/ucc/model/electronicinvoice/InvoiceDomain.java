/*
 * Models one invoice for Jackson: each field has a @JsonProperty giving its capitalised JSON name,
 * so JSON such as {"OrderNumber":"A1"} binds to orderNumber and is written back under the same
 * name. Buyer and seller details, the three monetary totals and a list of InvoiceDetailsDomain
 * line items are stored side by side without any computation. The getters and setters only read
 * and write the fields.
 */
package com.talvibex.laser.service.adapter.ucc.model.electronicinvoice;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;
import java.util.List;

public class InvoiceDomain {

    @JsonProperty("OrderNumber")
    private String orderNumber;

    @JsonProperty("Code")
    private String code;

    @JsonProperty("Number")
    private String number;

    @JsonProperty("BuyerName")
    private String buyerName;

    @JsonProperty("BuyerTaxCode")
    private String buyerTaxCode;

    @JsonProperty("BuyerBankNum")
    private String buyerBankNum;

    @JsonProperty("BuyerAddress")
    private String buyerAddress;

    @JsonProperty("SalerName")
    private String salerName;

    @JsonProperty("SalerTaxCode")
    private String salerTaxCode;

    @JsonProperty("SalerBankNum")
    private String salerBankNum;

    @JsonProperty("SalerAddress")
    private String salerAddress;

    @JsonProperty("Drawer")
    private String drawer;

    @JsonProperty("Cashier")
    private String cashier;

    @JsonProperty("Reviewer")
    private String reviewer;

    /**
     * BigDecimal keeps amounts exact, so a value like 113.00 reads and writes without binary
     * rounding; its scale is whatever the input carried.
     */
    @JsonProperty("TotalMoneyAndTax")
    private BigDecimal totalMoneyAndTax;

    /**
     * Nothing here ties the totals together: totalMoney 100.00 and totalTax 13.00 with
     * totalMoneyAndTax 120.00 is stored as is, so any consistency check must happen elsewhere.
     */
    @JsonProperty("TotalMoney")
    private BigDecimal totalMoney;

    @JsonProperty("TotalTax")
    private BigDecimal totalTax;

    @JsonProperty("TaxMark")
    private String taxMark;

    @JsonProperty("Remark")
    private String remark;

    /**
     * The line items arrive under "Details"; if that property is absent the field stays null
     * rather than becoming an empty list, so callers iterating it must handle null.
     */
    @JsonProperty("Details")
    private List<InvoiceDetailsDomain> details;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTaxCode() {
        return buyerTaxCode;
    }

    public void setBuyerTaxCode(String buyerTaxCode) {
        this.buyerTaxCode = buyerTaxCode;
    }

    public String getBuyerBankNum() {
        return buyerBankNum;
    }

    public void setBuyerBankNum(String buyerBankNum) {
        this.buyerBankNum = buyerBankNum;
    }

    public String getBuyerAddress() {
        return buyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        this.buyerAddress = buyerAddress;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerTaxCode() {
        return salerTaxCode;
    }

    public void setSalerTaxCode(String salerTaxCode) {
        this.salerTaxCode = salerTaxCode;
    }

    public String getSalerBankNum() {
        return salerBankNum;
    }

    public void setSalerBankNum(String salerBankNum) {
        this.salerBankNum = salerBankNum;
    }

    public String getSalerAddress() {
        return salerAddress;
    }

    public void setSalerAddress(String salerAddress) {
        this.salerAddress = salerAddress;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    /**
     * Returns the stored BigDecimal itself; since BigDecimal is immutable, callers cannot alter
     * the invoice through it.
     */
    public BigDecimal getTotalMoneyAndTax() {
        return totalMoneyAndTax;
    }

    public void setTotalMoneyAndTax(BigDecimal totalMoneyAndTax) {
        this.totalMoneyAndTax = totalMoneyAndTax;
    }

    public BigDecimal getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(BigDecimal totalMoney) {
        this.totalMoney = totalMoney;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }

    public String getTaxMark() {
        return taxMark;
    }

    public void setTaxMark(String taxMark) {
        this.taxMark = taxMark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<InvoiceDetailsDomain> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getDetails.
     */
    public void setDetails(List<InvoiceDetailsDomain> details) {
        this.details = details;
    }

}
