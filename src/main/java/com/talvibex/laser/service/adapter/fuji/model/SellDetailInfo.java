/*
 * Carries one line of a sale detail: its flow number, settlement code, item name, quantity, amount
 * and tax attributes. Getters and setters store and return values untouched, with no trimming,
 * null check or validation.
 */
package com.talvibex.laser.service.adapter.fuji.model;

import java.math.BigDecimal;

public class SellDetailInfo {
    private static final long serialVersionUID = 1651460741843847734L;
    private String saleno; //'流水号，外键关联sellsaleinfo的流水号（对应交易订单明细主键）',
    private String settlementtype; //'结算方式代码'，
    private String name; //'商品名称(如果有单位，在名称后面加括号，如果没有单位，则有多少写多少。)',
    /**
     * qrty and mount are separate BigDecimals; nothing here multiplies one by a price or checks
     * one against the other.
     */
    private BigDecimal qrty; //'实收数量',
    private BigDecimal mount; //'金额',
    /**
     * character and taxflag are numeric even though they hold flags, so a value given as 1 and one
     * given as 1.0 differ under equals.
     */
    private BigDecimal character; //'性质',
    private BigDecimal taxflag; //'税率标识',
    private BigDecimal taxrate; //'税率',
    private String taxnumber; //'税票号',
    private String spec; //'规格',
    private String unit; //'单位',
    /**
     * Kept as a String so the leading zero of a two-digit code survives; held as a number, "01"
     * would read back as 1.
     */
    private String zeroraxflag; //'零税率标识 01-出口货物；02-劳务和服务；03-免税；04-不征税''
	/**
	 * Unlike setters that trim, these store Strings exactly as passed, so surrounding whitespace
	 * is kept.
	 */
	public String getSaleno() {
		return saleno;
	}
	public void setSaleno(String saleno) {
		this.saleno = saleno;
	}
	public String getSettlementtype() {
		return settlementtype;
	}
	public void setSettlementtype(String settlementtype) {
		this.settlementtype = settlementtype;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public BigDecimal getQrty() {
		return qrty;
	}
	public void setQrty(BigDecimal qrty) {
		this.qrty = qrty;
	}
	public BigDecimal getMount() {
		return mount;
	}
	public void setMount(BigDecimal mount) {
		this.mount = mount;
	}
	public BigDecimal getCharacter() {
		return character;
	}
	public void setCharacter(BigDecimal character) {
		this.character = character;
	}
	public BigDecimal getTaxflag() {
		return taxflag;
	}
	public void setTaxflag(BigDecimal taxflag) {
		this.taxflag = taxflag;
	}
	public BigDecimal getTaxrate() {
		return taxrate;
	}
	public void setTaxrate(BigDecimal taxrate) {
		this.taxrate = taxrate;
	}
	public String getTaxnumber() {
		return taxnumber;
	}
	public void setTaxnumber(String taxnumber) {
		this.taxnumber = taxnumber;
	}
	public String getSpec() {
		return spec;
	}
	public void setSpec(String spec) {
		this.spec = spec;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getZeroraxflag() {
		return zeroraxflag;
	}
	public void setZeroraxflag(String zeroraxflag) {
		this.zeroraxflag = zeroraxflag;
	}
    
}
