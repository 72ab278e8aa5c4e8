/*
 * A mutable serializable JavaBean holding one shipment's driver, vehicle, departure time,
 * terminal, weight, volume, total and freight values, along with tenant, user and audit fields.
 * Values are only stored by setters and returned by getters, with no validation, defaults or
 * derived values, and every field starts as null. There is no equals, hashCode or toString
 * override, so instances compare by identity.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhShipping row (table wh_shipping). */
public class WhShipping implements Serializable {

	/**
	 * A fixed id keeps default deserialization working when fields are added or removed, and
	 * fields absent from the stream arrive as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer shippingId;
	private String shippingCode;
	private String driverName;
	private String driverPhone;
	/**
	 * Holds the caller's own Date object, and getDepartureTime returns that same object, so
	 * mutating either reference changes the departure time stored here.
	 */
	private Date departureTime;
	private String deliveryTerminalCode;
	private String deliveryTerminal;
	private String licensePlateNumber;
	private String vehicleModelCode;
	private String vehicleModel;
	/**
	 * grossWeight, volume, split and netWeight are independent BigDecimals; nothing checks that
	 * netWeight is at most grossWeight or that any value is non-negative, so a net of 12 against a
	 * gross of 10, or a volume of -3, is stored as given.
	 */
	private BigDecimal grossWeight;
	private BigDecimal volume;
	private BigDecimal split;
	private BigDecimal netWeight;
	/**
	 * Neither total is computed from the other fields: setting freightAmount to 100 leaves
	 * shippingTotal as it was, and the reverse holds too.
	 */
	private BigDecimal shippingTotal;
	private BigDecimal freightAmount;
	private String containerNumber;
	private String sealNumber;
	private String memo;
	/**
	 * Null until set; unboxing it, for example in a switch or a comparison with an int, throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String tenantCode;
	private String userName;
	private String userCode;
	private String userEname;
	private String userEcode;
	/**
	 * Not set on construction and not updated by other setters, so both timestamps remain null
	 * until assigned.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getShippingId() {
		return shippingId;
	}

	public void setShippingId(Integer shippingId) {
		this.shippingId = shippingId;
	}

	public String getShippingCode() {
		return shippingCode;
	}

	public void setShippingCode(String shippingCode) {
		this.shippingCode = shippingCode;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public Date getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public String getDeliveryTerminalCode() {
		return deliveryTerminalCode;
	}

	public void setDeliveryTerminalCode(String deliveryTerminalCode) {
		this.deliveryTerminalCode = deliveryTerminalCode;
	}

	public String getDeliveryTerminal() {
		return deliveryTerminal;
	}

	public void setDeliveryTerminal(String deliveryTerminal) {
		this.deliveryTerminal = deliveryTerminal;
	}

	public String getLicensePlateNumber() {
		return licensePlateNumber;
	}

	public void setLicensePlateNumber(String licensePlateNumber) {
		this.licensePlateNumber = licensePlateNumber;
	}

	public String getVehicleModelCode() {
		return vehicleModelCode;
	}

	public void setVehicleModelCode(String vehicleModelCode) {
		this.vehicleModelCode = vehicleModelCode;
	}

	public String getVehicleModel() {
		return vehicleModel;
	}

	public void setVehicleModel(String vehicleModel) {
		this.vehicleModel = vehicleModel;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(BigDecimal grossWeight) {
		this.grossWeight = grossWeight;
	}

	public BigDecimal getVolume() {
		return volume;
	}

	public void setVolume(BigDecimal volume) {
		this.volume = volume;
	}

	/**
	 * Returns the BigDecimal with its scale unchanged, so a value set as 0.50 comes back as 0.50,
	 * and equals against 0.5 is false.
	 */
	public BigDecimal getSplit() {
		return split;
	}

	public void setSplit(BigDecimal split) {
		this.split = split;
	}

	public BigDecimal getNetWeight() {
		return netWeight;
	}

	public void setNetWeight(BigDecimal netWeight) {
		this.netWeight = netWeight;
	}

	public BigDecimal getShippingTotal() {
		return shippingTotal;
	}

	public void setShippingTotal(BigDecimal shippingTotal) {
		this.shippingTotal = shippingTotal;
	}

	public BigDecimal getFreightAmount() {
		return freightAmount;
	}

	public void setFreightAmount(BigDecimal freightAmount) {
		this.freightAmount = freightAmount;
	}

	public String getContainerNumber() {
		return containerNumber;
	}

	public void setContainerNumber(String containerNumber) {
		this.containerNumber = containerNumber;
	}

	public String getSealNumber() {
		return sealNumber;
	}

	public void setSealNumber(String sealNumber) {
		this.sealNumber = sealNumber;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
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

	/**
	 * Changing other fields does not touch gmtModified, so a caller that wants it current must
	 * call this itself.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
