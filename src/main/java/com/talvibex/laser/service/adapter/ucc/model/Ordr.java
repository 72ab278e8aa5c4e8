/*
 * Mutable holder for one order document. Its field names, including the U_ prefixed ones, keep
 * their exact capitalisation, and the getter and setter names repeat them, as in getU_DocNum.
 * DocDate and DocDueDate are Strings, and only DocTotal and U_TWeight are BigDecimal. No accessor
 * trims, checks or converts its value.
 */
package com.talvibex.laser.service.adapter.ucc.model;

import java.math.BigDecimal;
import java.util.Date;

public class Ordr {
	private String NumAtCard;
	private String U_DocNum;
	/**
	 * Both dates are text, not Date, and nothing here parses them, so any value is accepted and
	 * passed on as written.
	 */
	private String DocDate;
	private String DocDueDate;
	private String U_Contract_categor;
	private String CardCode;
	private String CardName;
	private String U_EmpName;
	private String U_SecoOper;
	private String U_CntName;
	private String U_Phone;
	private String Address2;
	private String Comments;
	/**
	 * The total is kept at the caller's scale with no rounding, and nothing here computes or
	 * checks it.
	 */
	private BigDecimal DocTotal;
	private String U_TransWey;
	/**
	 * Typed as String, so a numeric value is held as text and never parsed here.
	 */
	private String BPL_IDAssignedToInvoice;
	private String U_Province;
	private String U_City;
	private String U_District;
	/**
	 * Weight is BigDecimal like DocTotal, and null is accepted and returned as null.
	 */
	private BigDecimal U_TWeight;

	public String getNumAtCard() {
		return NumAtCard;
	}

	/**
	 * Assigns through this. because the parameter has the same name as the field; without it the
	 * parameter would be assigned to itself and the field would stay unchanged. Every setter below
	 * relies on the same rule.
	 */
	public void setNumAtCard(String NumAtCard) {
		this.NumAtCard = NumAtCard;
	}

	public String getU_DocNum() {
		return U_DocNum;
	}

	public void setU_DocNum(String U_DocNum) {
		this.U_DocNum = U_DocNum;
	}

	public String getDocDate() {
		return DocDate;
	}

	public void setDocDate(String DocDate) {
		this.DocDate = DocDate;
	}

	public String getDocDueDate() {
		return DocDueDate;
	}

	public void setDocDueDate(String DocDueDate) {
		this.DocDueDate = DocDueDate;
	}

	public String getU_Contract_categor() {
		return U_Contract_categor;
	}

	public void setU_Contract_categor(String U_Contract_categor) {
		this.U_Contract_categor = U_Contract_categor;
	}

	public String getCardCode() {
		return CardCode;
	}

	public void setCardCode(String CardCode) {
		this.CardCode = CardCode;
	}

	public String getCardName() {
		return CardName;
	}

	public void setCardName(String CardName) {
		this.CardName = CardName;
	}

	public String getU_EmpName() {
		return U_EmpName;
	}

	public void setU_EmpName(String U_EmpName) {
		this.U_EmpName = U_EmpName;
	}

	public String getU_SecoOper() {
		return U_SecoOper;
	}

	public void setU_SecoOper(String U_SecoOper) {
		this.U_SecoOper = U_SecoOper;
	}

	public String getU_CntName() {
		return U_CntName;
	}

	public void setU_CntName(String U_CntName) {
		this.U_CntName = U_CntName;
	}

	public String getU_Phone() {
		return U_Phone;
	}

	public void setU_Phone(String U_Phone) {
		this.U_Phone = U_Phone;
	}

	public String getAddress2() {
		return Address2;
	}

	public void setAddress2(String Address2) {
		this.Address2 = Address2;
	}

	public String getComments() {
		return Comments;
	}

	public void setComments(String Comments) {
		this.Comments = Comments;
	}

	public BigDecimal getDocTotal() {
		return DocTotal;
	}

	public void setDocTotal(BigDecimal DocTotal) {
		this.DocTotal = DocTotal;
	}

	public String getU_TransWey() {
		return U_TransWey;
	}

	public void setU_TransWey(String U_TransWey) {
		this.U_TransWey = U_TransWey;
	}

	public String getBPL_IDAssignedToInvoice() {
		return BPL_IDAssignedToInvoice;
	}

	public void setBPL_IDAssignedToInvoice(String BPL_IDAssignedToInvoice) {
		this.BPL_IDAssignedToInvoice = BPL_IDAssignedToInvoice;
	}

	public String getU_Province() {
		return U_Province;
	}

	public void setU_Province(String U_Province) {
		this.U_Province = U_Province;
	}

	public String getU_City() {
		return U_City;
	}

	public void setU_City(String U_City) {
		this.U_City = U_City;
	}

	public String getU_District() {
		return U_District;
	}

	public void setU_District(String U_District) {
		this.U_District = U_District;
	}

	public BigDecimal getU_TWeight() {
		return U_TWeight;
	}

	public void setU_TWeight(BigDecimal U_TWeight) {
		this.U_TWeight = U_TWeight;
	}
}
