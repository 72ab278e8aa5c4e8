/*
 * Holds a flat set of figures for one statistics result: order and store counts, contract, actual
 * contract and discount money, giv amounts, averages and store counts, most split into All, Sup
 * and NotSup or into pg and non-pg. Nothing is computed or checked here; every value is what a
 * caller set, null until set, and no split is kept in step with its total. errorMsg travels in the
 * same object, so a caller can return a message with or without figures.
 */
package com.talvibex.laser.service.data.domain;

import java.math.BigDecimal;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class AllDataDomain {

    /**
     * Sits beside the figures rather than replacing them; setting a message clears no number, so
     * both may be present at once.
     */
    private String errorMsg;

    /**
     * Counts such as orderStoreAll and orderNumAll are BigDecimal, while the retail store counts
     * are Integer, so mixing the two needs an explicit conversion.
     */
    private BigDecimal orderStoreAll;

    private BigDecimal orderNumAll;

    /**
     * BigDecimal equals also compares scale, so 2.0 and 2.00 differ under equals but match under
     * compareTo; use compareTo when checking any of these values.
     */
    private BigDecimal actualContractMoneyAll;

    private BigDecimal discountMoneyAll;

    /**
     * Sup and NotSup fields are independent: setting orderNumSup to 3 and orderNumNotSup to 5
     * leaves orderNumAll untouched, so it reads 8 only if a caller sets it.
     */
    private BigDecimal orderNumSup;

    private BigDecimal orderNumNotSup;

    private BigDecimal orderStoreSup;

    private BigDecimal orderStoreNotSup;

    /**
     * backStore values form another All, Sup and NotSup triple, separate from the order counts.
     */
    private BigDecimal backStoreAll;

    private BigDecimal backStoreSup;

    private BigDecimal backStoreNotSup;

    private BigDecimal discountMoneySup;

    private BigDecimal discountMoneyNotSup;

    private BigDecimal actualContractMoneySup;

    private BigDecimal actualContractMoneyNotSup;

    /**
     * allGiv, pgGiv and nonPgGiv follow the same pattern with a pg and non-pg split, and no sum is
     * enforced.
     */
    private BigDecimal allGiv;

    private BigDecimal pgGiv;

    private BigDecimal nonPgGiv;

    private BigDecimal contractMoneyAll;

    private BigDecimal contractMoneySup;

    private BigDecimal contractMoneyNotSup;

    /**
     * Averages are stored, not derived: with contractMoneyAll 1000 and orderNumAll 4 set,
     * aveCustomerPrice stays null rather than 250 until a caller sets it.
     */
    private BigDecimal aveCustomerPrice;

    private BigDecimal aveBPCustomerPrice;

    private BigDecimal aveNotBPCustomerPrice;

    private BigDecimal storefront;

    private BigDecimal pgStorefront;

    private BigDecimal nonPgStoreFront;

    /**
     * Integer, so an unset count is null and unboxing it into an int throws NullPointerException.
     */
    private Integer retailStoreCount;

    private Integer pgRetailStoreCount;

    /**
     * Bean property names come from the accessors, so this one is nonGpRetailStoreCount and the
     * non-pg storefront is nonPgStoreFront with a capital F; renaming either changes the property
     * that a framework binds.
     */
    private Integer nonGpRetailStoreCount;

    /**
     * Each accessor below reads or writes its field directly, with no copying, rounding, scale
     * setting or null default.
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public BigDecimal getOrderStoreAll() {
        return orderStoreAll;
    }

    public void setOrderStoreAll(BigDecimal orderStoreAll) {
        this.orderStoreAll = orderStoreAll;
    }

    public BigDecimal getOrderNumAll() {
        return orderNumAll;
    }

    public void setOrderNumAll(BigDecimal orderNumAll) {
        this.orderNumAll = orderNumAll;
    }

    public BigDecimal getActualContractMoneyAll() {
        return actualContractMoneyAll;
    }

    public void setActualContractMoneyAll(BigDecimal actualContractMoneyAll) {
        this.actualContractMoneyAll = actualContractMoneyAll;
    }

    public BigDecimal getDiscountMoneyAll() {
        return discountMoneyAll;
    }

    public void setDiscountMoneyAll(BigDecimal discountMoneyAll) {
        this.discountMoneyAll = discountMoneyAll;
    }

    public BigDecimal getOrderNumSup() {
        return orderNumSup;
    }

    public void setOrderNumSup(BigDecimal orderNumSup) {
        this.orderNumSup = orderNumSup;
    }

    public BigDecimal getOrderNumNotSup() {
        return orderNumNotSup;
    }

    public void setOrderNumNotSup(BigDecimal orderNumNotSup) {
        this.orderNumNotSup = orderNumNotSup;
    }

    public BigDecimal getOrderStoreSup() {
        return orderStoreSup;
    }

    public void setOrderStoreSup(BigDecimal orderStoreSup) {
        this.orderStoreSup = orderStoreSup;
    }

    public BigDecimal getOrderStoreNotSup() {
        return orderStoreNotSup;
    }

    public void setOrderStoreNotSup(BigDecimal orderStoreNotSup) {
        this.orderStoreNotSup = orderStoreNotSup;
    }

    public BigDecimal getBackStoreAll() {
        return backStoreAll;
    }

    public void setBackStoreAll(BigDecimal backStoreAll) {
        this.backStoreAll = backStoreAll;
    }

    public BigDecimal getBackStoreSup() {
        return backStoreSup;
    }

    public void setBackStoreSup(BigDecimal backStoreSup) {
        this.backStoreSup = backStoreSup;
    }

    public BigDecimal getBackStoreNotSup() {
        return backStoreNotSup;
    }

    public void setBackStoreNotSup(BigDecimal backStoreNotSup) {
        this.backStoreNotSup = backStoreNotSup;
    }

    public BigDecimal getDiscountMoneySup() {
        return discountMoneySup;
    }

    public void setDiscountMoneySup(BigDecimal discountMoneySup) {
        this.discountMoneySup = discountMoneySup;
    }

    public BigDecimal getDiscountMoneyNotSup() {
        return discountMoneyNotSup;
    }

    public void setDiscountMoneyNotSup(BigDecimal discountMoneyNotSup) {
        this.discountMoneyNotSup = discountMoneyNotSup;
    }

    public BigDecimal getActualContractMoneySup() {
        return actualContractMoneySup;
    }

    public void setActualContractMoneySup(BigDecimal actualContractMoneySup) {
        this.actualContractMoneySup = actualContractMoneySup;
    }

    public BigDecimal getActualContractMoneyNotSup() {
        return actualContractMoneyNotSup;
    }

    public void setActualContractMoneyNotSup(BigDecimal actualContractMoneyNotSup) {
        this.actualContractMoneyNotSup = actualContractMoneyNotSup;
    }

    public BigDecimal getAllGiv() {
        return allGiv;
    }

    public void setAllGiv(BigDecimal allGiv) {
        this.allGiv = allGiv;
    }

    public BigDecimal getPgGiv() {
        return pgGiv;
    }

    public void setPgGiv(BigDecimal pgGiv) {
        this.pgGiv = pgGiv;
    }

    public BigDecimal getNonPgGiv() {
        return nonPgGiv;
    }

    public void setNonPgGiv(BigDecimal nonPgGiv) {
        this.nonPgGiv = nonPgGiv;
    }

    public BigDecimal getContractMoneyAll() {
        return contractMoneyAll;
    }

    public void setContractMoneyAll(BigDecimal contractMoneyAll) {
        this.contractMoneyAll = contractMoneyAll;
    }

    public BigDecimal getContractMoneySup() {
        return contractMoneySup;
    }

    public void setContractMoneySup(BigDecimal contractMoneySup) {
        this.contractMoneySup = contractMoneySup;
    }

    public BigDecimal getContractMoneyNotSup() {
        return contractMoneyNotSup;
    }

    public void setContractMoneyNotSup(BigDecimal contractMoneyNotSup) {
        this.contractMoneyNotSup = contractMoneyNotSup;
    }

    /**
     * Returns whatever was set, even if it disagrees with the money and order totals; no division
     * happens on read.
     */
    public BigDecimal getAveCustomerPrice() {
        return aveCustomerPrice;
    }

    public void setAveCustomerPrice(BigDecimal aveCustomerPrice) {
        this.aveCustomerPrice = aveCustomerPrice;
    }

    public BigDecimal getAveBPCustomerPrice() {
        return aveBPCustomerPrice;
    }

    public void setAveBPCustomerPrice(BigDecimal aveBPCustomerPrice) {
        this.aveBPCustomerPrice = aveBPCustomerPrice;
    }

    public BigDecimal getAveNotBPCustomerPrice() {
        return aveNotBPCustomerPrice;
    }

    public void setAveNotBPCustomerPrice(BigDecimal aveNotBPCustomerPrice) {
        this.aveNotBPCustomerPrice = aveNotBPCustomerPrice;
    }

    public BigDecimal getStorefront() {
        return storefront;
    }

    public void setStorefront(BigDecimal storefront) {
        this.storefront = storefront;
    }

    public BigDecimal getPgStorefront() {
        return pgStorefront;
    }

    public void setPgStorefront(BigDecimal pgStorefront) {
        this.pgStorefront = pgStorefront;
    }

    public BigDecimal getNonPgStoreFront() {
        return nonPgStoreFront;
    }

    public void setNonPgStoreFront(BigDecimal nonPgStoreFront) {
        this.nonPgStoreFront = nonPgStoreFront;
    }

    public Integer getRetailStoreCount() {
        return retailStoreCount;
    }

    public void setRetailStoreCount(Integer retailStoreCount) {
        this.retailStoreCount = retailStoreCount;
    }

    public Integer getPgRetailStoreCount() {
        return pgRetailStoreCount;
    }

    public void setPgRetailStoreCount(Integer pgRetailStoreCount) {
        this.pgRetailStoreCount = pgRetailStoreCount;
    }

    public Integer getNonGpRetailStoreCount() {
        return nonGpRetailStoreCount;
    }

    public void setNonGpRetailStoreCount(Integer nonGpRetailStoreCount) {
        this.nonGpRetailStoreCount = nonGpRetailStoreCount;
    }
}
