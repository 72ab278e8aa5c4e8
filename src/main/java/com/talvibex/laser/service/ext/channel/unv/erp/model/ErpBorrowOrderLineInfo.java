/*
 * Holds one borrow-order line as sixteen String properties behind direct getters and setters, with
 * no validation, parsing or defaults; every field starts null. cndAmount, cndFactProductPrice,
 * cndProductListPrice and cnnProductDiscount are all text, so callers parse them before any
 * arithmetic, and nothing here keeps them consistent.
 */
package com.talvibex.laser.service.ext.channel.unv.erp.model;

/**
 * ErpBorrowOrderLineInfo: a row of the ERP interface table the channel reads or writes, with the properties its
 * callers get and set.
 */
public class ErpBorrowOrderLineInfo {

	/**
	 * attribute15, attribute17 and attribute18 are generic String slots; callers set their content
	 * and this class does not interpret it.
	 */
	private String attribute15;
	private String attribute17;
	private String attribute18;
	/**
	 * CNSHIPSET and CNVCCPPLANNER start with two capitals, so JavaBeans introspection keeps the
	 * property names upper case (CNSHIPSET, CNVCCPPLANNER) instead of lowercasing the first
	 * letter; mappers must use those exact names.
	 */
	private String CNSHIPSET;
	private String CNVCCPPLANNER;
	private String cndAmount;
	private String cndFactProductPrice;
	private String cndProductListPrice;
	/**
	 * cniSerialID, cniVersionID and cnvcContractID also exist on ErpBorrowOrderHeaderInfo with the
	 * same String type, so their values can be copied from a header by matching names; nothing
	 * here checks that they match.
	 */
	private String cniSerialID;
	private String cniVersionID;
	private String cnnProductDiscount;
	private String cnvcBOMID;
	private String cnvcContractID;
	private String cnvcProductDef;
	private String cnvcProductDesc;
	private String cnvcUserID;

	public String getAttribute15() {
		return attribute15;
	}

	public void setAttribute15(String attribute15) {
		this.attribute15 = attribute15;
	}

	public String getAttribute17() {
		return attribute17;
	}

	public void setAttribute17(String attribute17) {
		this.attribute17 = attribute17;
	}

	public String getAttribute18() {
		return attribute18;
	}

	public void setAttribute18(String attribute18) {
		this.attribute18 = attribute18;
	}

	public String getCNSHIPSET() {
		return CNSHIPSET;
	}

	public void setCNSHIPSET(String CNSHIPSET) {
		this.CNSHIPSET = CNSHIPSET;
	}

	public String getCNVCCPPLANNER() {
		return CNVCCPPLANNER;
	}

	public void setCNVCCPPLANNER(String CNVCCPPLANNER) {
		this.CNVCCPPLANNER = CNVCCPPLANNER;
	}

	public String getCndAmount() {
		return cndAmount;
	}

	public void setCndAmount(String cndAmount) {
		this.cndAmount = cndAmount;
	}

	public String getCndFactProductPrice() {
		return cndFactProductPrice;
	}

	public void setCndFactProductPrice(String cndFactProductPrice) {
		this.cndFactProductPrice = cndFactProductPrice;
	}

	public String getCndProductListPrice() {
		return cndProductListPrice;
	}

	public void setCndProductListPrice(String cndProductListPrice) {
		this.cndProductListPrice = cndProductListPrice;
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

	public String getCnnProductDiscount() {
		return cnnProductDiscount;
	}

	public void setCnnProductDiscount(String cnnProductDiscount) {
		this.cnnProductDiscount = cnnProductDiscount;
	}

	public String getCnvcBOMID() {
		return cnvcBOMID;
	}

	public void setCnvcBOMID(String cnvcBOMID) {
		this.cnvcBOMID = cnvcBOMID;
	}

	public String getCnvcContractID() {
		return cnvcContractID;
	}

	public void setCnvcContractID(String cnvcContractID) {
		this.cnvcContractID = cnvcContractID;
	}

	public String getCnvcProductDef() {
		return cnvcProductDef;
	}

	public void setCnvcProductDef(String cnvcProductDef) {
		this.cnvcProductDef = cnvcProductDef;
	}

	public String getCnvcProductDesc() {
		return cnvcProductDesc;
	}

	public void setCnvcProductDesc(String cnvcProductDesc) {
		this.cnvcProductDesc = cnvcProductDesc;
	}

	public String getCnvcUserID() {
		return cnvcUserID;
	}

	public void setCnvcUserID(String cnvcUserID) {
		this.cnvcUserID = cnvcUserID;
	}
}
