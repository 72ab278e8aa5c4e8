/*
 * Holds one borrow-order header as twenty-six properties, twenty-four Strings and two Integers,
 * each with a direct getter and setter and no checks or conversions. All fields start null and are
 * independent; fields such as cndBalanceDate and cndTotalAmount are plain Strings, so any parsing,
 * formatting or arithmetic happens in the calling code. Property names follow the accessor names
 * exactly, including the underscore-named currency_code, org_id and source_of_goods.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * ErpBorrowOrderHeaderInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpBorrowOrderHeaderInfo {

	private String cncBalanceType;
	private String cncSalesID;
	private String cncSalesName;
	private String cndBalanceDate;
	/**
	 * cndEquipmentAmount and cndTotalAmount are independent Strings; nothing here derives either
	 * from the other, so a caller that changes one must update the other itself.
	 */
	private String cndEquipmentAmount;
	private String cndTotalAmount;
	/**
	 * cndtCreatiomDate, cndtSCInDate and cndtUpdateDate hold whatever text their setters receive;
	 * no date pattern is enforced or parsed here.
	 */
	private String cndtCreatiomDate;
	private String cndtSCInDate;
	private String cndtUpdateDate;
	/**
	 * cniSerialID and cniVersionID are Strings, so they compare as text: "10" sorts before "9"
	 * under String.compareTo.
	 */
	private String cniSerialID;
	private String cniVersionID;
	private String cnvcArea;
	private String cnvcBatchID;
	private String cnvcBorrowReason;
	private String cnvcContractID;
	private String cnvcContractType;
	private String cnvcCustomerName;
	/**
	 * cnvcError is an ordinary settable String like the rest; nothing in this class fills it.
	 */
	private String cnvcError;
	private String cnvcIndustry;
	private String cnvcItemName;
	private String cnvcSalesSofficeID;
	private String cnvcUserID;
	/**
	 * getCurrency_code, getOrg_id and getSource_of_goods keep the underscores, so bean
	 * introspection names these properties currency_code, org_id and source_of_goods rather than
	 * camel-case forms; mappers matching by property name need those exact names.
	 */
	private String currency_code;
	/**
	 * org_id and shipFromOrgId are Integer, not int, so they can be null; unboxing a null one into
	 * an int throws NullPointerException.
	 */
	private Integer org_id;
	private Integer shipFromOrgId;
	private String source_of_goods;

	public String getCncBalanceType() {
		return cncBalanceType;
	}

	public void setCncBalanceType(String cncBalanceType) {
		this.cncBalanceType = cncBalanceType;
	}

	public String getCncSalesID() {
		return cncSalesID;
	}

	public void setCncSalesID(String cncSalesID) {
		this.cncSalesID = cncSalesID;
	}

	public String getCncSalesName() {
		return cncSalesName;
	}

	public void setCncSalesName(String cncSalesName) {
		this.cncSalesName = cncSalesName;
	}

	public String getCndBalanceDate() {
		return cndBalanceDate;
	}

	public void setCndBalanceDate(String cndBalanceDate) {
		this.cndBalanceDate = cndBalanceDate;
	}

	public String getCndEquipmentAmount() {
		return cndEquipmentAmount;
	}

	public void setCndEquipmentAmount(String cndEquipmentAmount) {
		this.cndEquipmentAmount = cndEquipmentAmount;
	}

	public String getCndTotalAmount() {
		return cndTotalAmount;
	}

	public void setCndTotalAmount(String cndTotalAmount) {
		this.cndTotalAmount = cndTotalAmount;
	}

	public String getCndtCreatiomDate() {
		return cndtCreatiomDate;
	}

	public void setCndtCreatiomDate(String cndtCreatiomDate) {
		this.cndtCreatiomDate = cndtCreatiomDate;
	}

	public String getCndtSCInDate() {
		return cndtSCInDate;
	}

	public void setCndtSCInDate(String cndtSCInDate) {
		this.cndtSCInDate = cndtSCInDate;
	}

	public String getCndtUpdateDate() {
		return cndtUpdateDate;
	}

	public void setCndtUpdateDate(String cndtUpdateDate) {
		this.cndtUpdateDate = cndtUpdateDate;
	}

	public String getCniSerialID() {
		return cniSerialID;
	}

	public void setCniSerialID(String cniSerialID) {
		this.cniSerialID = cniSerialID;
	}

	public String getCniVersionID() {
		return cniVersionID;
	}

	public void setCniVersionID(String cniVersionID) {
		this.cniVersionID = cniVersionID;
	}

	public String getCnvcArea() {
		return cnvcArea;
	}

	public void setCnvcArea(String cnvcArea) {
		this.cnvcArea = cnvcArea;
	}

	public String getCnvcBatchID() {
		return cnvcBatchID;
	}

	public void setCnvcBatchID(String cnvcBatchID) {
		this.cnvcBatchID = cnvcBatchID;
	}

	public String getCnvcBorrowReason() {
		return cnvcBorrowReason;
	}

	public void setCnvcBorrowReason(String cnvcBorrowReason) {
		this.cnvcBorrowReason = cnvcBorrowReason;
	}

	public String getCnvcContractID() {
		return cnvcContractID;
	}

	public void setCnvcContractID(String cnvcContractID) {
		this.cnvcContractID = cnvcContractID;
	}

	public String getCnvcContractType() {
		return cnvcContractType;
	}

	public void setCnvcContractType(String cnvcContractType) {
		this.cnvcContractType = cnvcContractType;
	}

	public String getCnvcCustomerName() {
		return cnvcCustomerName;
	}

	public void setCnvcCustomerName(String cnvcCustomerName) {
		this.cnvcCustomerName = cnvcCustomerName;
	}

	public String getCnvcError() {
		return cnvcError;
	}

	public void setCnvcError(String cnvcError) {
		this.cnvcError = cnvcError;
	}

	public String getCnvcIndustry() {
		return cnvcIndustry;
	}

	public void setCnvcIndustry(String cnvcIndustry) {
		this.cnvcIndustry = cnvcIndustry;
	}

	public String getCnvcItemName() {
		return cnvcItemName;
	}

	public void setCnvcItemName(String cnvcItemName) {
		this.cnvcItemName = cnvcItemName;
	}

	public String getCnvcSalesSofficeID() {
		return cnvcSalesSofficeID;
	}

	public void setCnvcSalesSofficeID(String cnvcSalesSofficeID) {
		this.cnvcSalesSofficeID = cnvcSalesSofficeID;
	}

	public String getCnvcUserID() {
		return cnvcUserID;
	}

	public void setCnvcUserID(String cnvcUserID) {
		this.cnvcUserID = cnvcUserID;
	}

	public String getCurrency_code() {
		return currency_code;
	}

	public void setCurrency_code(String currency_code) {
		this.currency_code = currency_code;
	}

	public Integer getOrg_id() {
		return org_id;
	}

	/**
	 * Accepts null; Integer values from -128 to 127 may be shared cached instances, so compare two
	 * Integers with equals, not ==.
	 */
	public void setOrg_id(Integer org_id) {
		this.org_id = org_id;
	}

	public Integer getShipFromOrgId() {
		return shipFromOrgId;
	}

	public void setShipFromOrgId(Integer shipFromOrgId) {
		this.shipFromOrgId = shipFromOrgId;
	}

	public String getSource_of_goods() {
		return source_of_goods;
	}

	public void setSource_of_goods(String source_of_goods) {
		this.source_of_goods = source_of_goods;
	}
}
