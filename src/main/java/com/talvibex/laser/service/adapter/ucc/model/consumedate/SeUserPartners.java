/*
 * Carries one partner record as 34 String fields, each with a plain getter and setter and no logic
 * between them. No value is parsed, trimmed, checked or defaulted, so whatever text (or null) is
 * set comes back unchanged from the matching getter. Fields keep their upper-case first letter,
 * and accessor names mirror them one-to-one (U_MembType → getU_MembType/setU_MembType). An
 * instance starts with every field null until its setter is called.
 */
package com.talvibex.laser.service.adapter.ucc.model.consumedate;

public class SeUserPartners {
	/**
	 * Each setter's parameter differs from its field only in the case of the first letter
	 * (cardCode vs CardCode). That difference is what lets the bare assignment reach the field:
	 * renaming a parameter to the exact field name would make the assignment write the parameter
	 * to itself and leave the field null.
	 */
	private String CardCode;
	private String AliasName;
	private String CardName;
	/**
	 * The U_-prefixed fields carry the prefix into their accessor names as well, so code or
	 * tooling that looks properties up by accessor name must use forms such as getU_MembType.
	 */
	private String U_MembType;
	private String GlobalLocationNumber;
	private String U_EmpID;
	private String U_EmpName;
	private String U_BPLID;
	private String U_Brand;
	private String U_YL1;
	private String U_YL2;
	private String U_YL3;
	private String U_OABPLID;
	private String U_BPLID2;
	private String U_YL4;
	/**
	 * Store identifiers are kept as text, so values with leading zeros or letters survive as
	 * given; comparing them needs String equality, not numeric order.
	 */
	private String U_StoreID;
	private String U_StoreName;
	private String U_StoreAdd;
	/**
	 * The coordinate is one String, not split into separate numbers, so whatever format is
	 * supplied passes through as is and any parsing is left to the caller.
	 */
	private String U_Coordinate;
	private String U_StoreMan;
	private String U_Phone;
	private String U_Addid;
	/**
	 * These flag-like fields are Strings rather than booleans, so their values are compared as
	 * text and any spelling is accepted.
	 */
	private String U_ismarketing;
	private String U_remark;
	private String U_status;
	private String U_iswxshow;
	private String U_StoreState;
	private String U_StoreCity;
	private String U_Type;
	private String U_paytype;
	private String AdditionalID;
	/**
	 * Phone numbers are Strings, so a leading plus sign or zero is kept exactly as set.
	 */
	private String Phone1;
	private String Phone2;
	private String Notes;
	
	/**
	 * Returns null until setCardCode has been called; no default is filled in.
	 */
	public String getCardCode() {
		return CardCode;
	}
	/**
	 * Stores the reference as given with no trimming or check, so an empty or null code is
	 * accepted.
	 */
	public void setCardCode(String cardCode) {
		CardCode = cardCode;
	}
	public String getAliasName() {
		return AliasName;
	}
	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}
	public String getCardName() {
		return CardName;
	}
	public void setCardName(String cardName) {
		CardName = cardName;
	}
	public String getU_MembType() {
		return U_MembType;
	}
	public void setU_MembType(String u_MembType) {
		U_MembType = u_MembType;
	}
	public String getGlobalLocationNumber() {
		return GlobalLocationNumber;
	}
	public void setGlobalLocationNumber(String globalLocationNumber) {
		GlobalLocationNumber = globalLocationNumber;
	}
	public String getU_EmpID() {
		return U_EmpID;
	}
	public void setU_EmpID(String u_EmpID) {
		U_EmpID = u_EmpID;
	}
	public String getU_EmpName() {
		return U_EmpName;
	}
	public void setU_EmpName(String u_EmpName) {
		U_EmpName = u_EmpName;
	}
	public String getU_BPLID() {
		return U_BPLID;
	}
	public void setU_BPLID(String u_BPLID) {
		U_BPLID = u_BPLID;
	}
	public String getU_Brand() {
		return U_Brand;
	}
	public void setU_Brand(String u_Brand) {
		U_Brand = u_Brand;
	}
	public String getU_YL1() {
		return U_YL1;
	}
	public void setU_YL1(String u_YL1) {
		U_YL1 = u_YL1;
	}
	public String getU_YL2() {
		return U_YL2;
	}
	public void setU_YL2(String u_YL2) {
		U_YL2 = u_YL2;
	}
	public String getU_YL3() {
		return U_YL3;
	}
	public void setU_YL3(String u_YL3) {
		U_YL3 = u_YL3;
	}
	public String getU_OABPLID() {
		return U_OABPLID;
	}
	public void setU_OABPLID(String u_OABPLID) {
		U_OABPLID = u_OABPLID;
	}
	public String getU_BPLID2() {
		return U_BPLID2;
	}
	public void setU_BPLID2(String u_BPLID2) {
		U_BPLID2 = u_BPLID2;
	}
	public String getU_YL4() {
		return U_YL4;
	}
	public void setU_YL4(String u_YL4) {
		U_YL4 = u_YL4;
	}
	public String getU_StoreID() {
		return U_StoreID;
	}
	public void setU_StoreID(String u_StoreID) {
		U_StoreID = u_StoreID;
	}
	public String getU_StoreName() {
		return U_StoreName;
	}
	public void setU_StoreName(String u_StoreName) {
		U_StoreName = u_StoreName;
	}
	public String getU_StoreAdd() {
		return U_StoreAdd;
	}
	public void setU_StoreAdd(String u_StoreAdd) {
		U_StoreAdd = u_StoreAdd;
	}
	public String getU_Coordinate() {
		return U_Coordinate;
	}
	public void setU_Coordinate(String u_Coordinate) {
		U_Coordinate = u_Coordinate;
	}
	public String getU_StoreMan() {
		return U_StoreMan;
	}
	public void setU_StoreMan(String u_StoreMan) {
		U_StoreMan = u_StoreMan;
	}
	public String getU_Phone() {
		return U_Phone;
	}
	public void setU_Phone(String u_Phone) {
		U_Phone = u_Phone;
	}
	public String getU_Addid() {
		return U_Addid;
	}
	public void setU_Addid(String u_Addid) {
		U_Addid = u_Addid;
	}
	public String getU_ismarketing() {
		return U_ismarketing;
	}
	public void setU_ismarketing(String u_ismarketing) {
		U_ismarketing = u_ismarketing;
	}
	public String getU_remark() {
		return U_remark;
	}
	public void setU_remark(String u_remark) {
		U_remark = u_remark;
	}
	public String getU_status() {
		return U_status;
	}
	public void setU_status(String u_status) {
		U_status = u_status;
	}
	public String getU_iswxshow() {
		return U_iswxshow;
	}
	public void setU_iswxshow(String u_iswxshow) {
		U_iswxshow = u_iswxshow;
	}
	public String getU_StoreState() {
		return U_StoreState;
	}
	public void setU_StoreState(String u_StoreState) {
		U_StoreState = u_StoreState;
	}
	public String getU_StoreCity() {
		return U_StoreCity;
	}
	public void setU_StoreCity(String u_StoreCity) {
		U_StoreCity = u_StoreCity;
	}
	public String getU_Type() {
		return U_Type;
	}
	public void setU_Type(String u_Type) {
		U_Type = u_Type;
	}
	public String getU_paytype() {
		return U_paytype;
	}
	public void setU_paytype(String u_paytype) {
		U_paytype = u_paytype;
	}
	public String getAdditionalID() {
		return AdditionalID;
	}
	public void setAdditionalID(String additionalID) {
		AdditionalID = additionalID;
	}
	public String getPhone1() {
		return Phone1;
	}
	public void setPhone1(String phone1) {
		Phone1 = phone1;
	}
	public String getPhone2() {
		return Phone2;
	}
	public void setPhone2(String phone2) {
		Phone2 = phone2;
	}
	/**
	 * Like every getter here, returns the stored reference directly, or null if never set.
	 */
	public String getNotes() {
		return Notes;
	}
	/**
	 * Last setter; it follows the same pattern as the rest, and the case difference between
	 * parameter and field matters here just as it does for CardCode.
	 */
	public void setNotes(String notes) {
		Notes = notes;
	}
	
}
