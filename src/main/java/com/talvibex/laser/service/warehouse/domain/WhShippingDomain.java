/*
 * Holds one vehicle shipping record as a mutable bean: driver, vehicle and delivery terminal,
 * departure time, load measures, freight, container and seal numbers, status, tenant and operator
 * fields, plus a list of WhShippingSendgoodsReDomain entries. Each private field has a plain
 * getter and setter pair that returns or stores the value exactly as given. Nothing here
 * validates, derives or cross-checks values, so callers fill the record field by field and read it
 * back unchanged.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class WhShippingDomain extends BaseDomain implements Serializable {

    /**
     * Integer key that stays null until a caller assigns it; nothing in this class generates it.
     */
    @ColumnName("主键")
    private Integer shippingId;

    @ColumnName("编码")
    private String shippingCode;

    @ColumnName("司机姓名")
    private String driverName;

    @ColumnName("司机电话")
    private String driverPhone;

    /**
     * java.util.Date is mutable and both accessors pass the same instance through, so changing a
     * Date after setting it, or one returned by the getter, also changes this record's departure
     * time.
     */
    @ColumnName("发车时间")
    private Date departureTime;

    /**
     * The terminal code and terminal name are independent fields; setting one never updates the
     * other, so the caller keeps the pair consistent.
     */
    @ColumnName("配送站编码")
    private String deliveryTerminalCode;

    @ColumnName("配送站名称")
    private String deliveryTerminal;

    @ColumnName("车牌号")
    private String licensePlateNumber;

    /**
     * The vehicle model code and model name are likewise separate, with no link between them kept
     * by this class.
     */
    @ColumnName("车型编码")
    private String vehicleModelCode;

    @ColumnName("车型")
    private String vehicleModel;

    /**
     * Gross weight, volume, split and net weight are BigDecimal so decimal measures keep their
     * exact value and scale; nothing here requires non-negative values or relates net weight to
     * gross weight.
     */
    @ColumnName("毛重")
    private BigDecimal grossWeight;

    @ColumnName("体积")
	private BigDecimal volume;

    @ColumnName("拆件")
	private BigDecimal split;

    @ColumnName("净重")
	private BigDecimal netWeight;

    /**
     * The shipped piece count is a BigDecimal rather than an integer type, so it can hold a
     * fractional value such as 2.5; compare counts with compareTo, because equals also compares
     * scale and treats 2.0 and 2.00 as different.
     */
    @ColumnName("实际发货总件数")
    private BigDecimal shippingTotal;

    /**
     * Freight here is a BigDecimal, while WhShippingSendgoodsDomain keeps its freight amounts as
     * Strings, so moving a value between the two needs a conversion.
     */
    @ColumnName("运费")
    private BigDecimal freightAmount;

    @ColumnName("箱号")
    private String containerNumber;

    @ColumnName("封号")
    private String sealNumber;

    @ColumnName("备注")
    private String memo;

    /**
     * Integer status code whose allowed values are not defined or checked in this class.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("操作员名称")
    private String userName;

    @ColumnName("操作员代码")
    private String userCode;

    /**
     * The modifying operator's name and code are kept apart from userName and userCode, so an
     * update can record who changed the record without overwriting the operator fields.
     */
    @ColumnName("修改操作员名称")
    private String userEname;

    @ColumnName("修改操作员代码")
    private String userEcode;

    /**
     * List of linked send-goods entries; it may be null until set, and this class does not fill
     * it.
     */
    @ColumnName("发货单列表")
    private List<WhShippingSendgoodsReDomain> whShippingSendgoodsReDomainList;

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

    public List<WhShippingSendgoodsReDomain> getWhShippingSendgoodsReDomainList() {
        return whShippingSendgoodsReDomainList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later adds or removes on that list show up
     * in this record; null is accepted.
     */
    public void setWhShippingSendgoodsReDomainList(List<WhShippingSendgoodsReDomain> whShippingSendgoodsReDomainList) {
        this.whShippingSendgoodsReDomainList = whShippingSendgoodsReDomainList;
    }

}
