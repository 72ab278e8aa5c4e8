/*
 * Models the ODRF entry for Jackson: each field is bound to a capitalised JSON name by
 * @JsonProperty and reached through a plain getter and setter. Most values are Strings; DocDate is
 * a java.util.Date and BPL_IDAssignedToInvoice an int. The u_DlnCompany field is public, so it can
 * be set either directly or through its setter.
 */
package com.talvibex.laser.service.adapter.ucc.model.goods;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class ReturnGoodsOdrf {

    @JsonProperty("U_BaseEntry")
    private String u_BaseEntry;

    @JsonProperty("CardCode")
    private String cardCode;

    @JsonProperty("CardName")
    private String cardName;

    @JsonProperty("DocDate")
    private Date docDate;

    @JsonProperty("U_EmpName")
    private String u_EmpName;

    /**
     * Being a primitive int, this defaults to 0 when the JSON property is absent.
     */
    @JsonProperty("BPL_IDAssignedToInvoice")
    private int bPL_IDAssignedToInvoice;

    @JsonProperty("U_NumAtCard")
    private String u_NumAtCard;
    
    @JsonProperty("U_DlnCompany")
    /**
     * 物流公司
     */
    public String u_DlnCompany;
    
    public String getU_DlnCompany() {
		return u_DlnCompany;
	}

	public void setU_DlnCompany(String u_DlnCompany) {
		this.u_DlnCompany = u_DlnCompany;
	}

	/**
	 * Declared after the U_DlnCompany accessors; field order in the source makes no difference to
	 * how Jackson binds by name.
	 */
	@JsonProperty("U_DlnNum")
    private String u_DlnNum;

    @JsonProperty("Comments")
    private String comments;

    public String getU_BaseEntry() {
        return u_BaseEntry;
    }

    public void setU_BaseEntry(String u_BaseEntry) {
        this.u_BaseEntry = u_BaseEntry;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getU_EmpName() {
        return u_EmpName;
    }

    public void setU_EmpName(String u_EmpName) {
        this.u_EmpName = u_EmpName;
    }

    public int getbPL_IDAssignedToInvoice() {
        return bPL_IDAssignedToInvoice;
    }

    public void setbPL_IDAssignedToInvoice(int bPL_IDAssignedToInvoice) {
        this.bPL_IDAssignedToInvoice = bPL_IDAssignedToInvoice;
    }

    public String getU_NumAtCard() {
        return u_NumAtCard;
    }

    public void setU_NumAtCard(String u_NumAtCard) {
        this.u_NumAtCard = u_NumAtCard;
    }

    public String getU_DlnNum() {
        return u_DlnNum;
    }

    public void setU_DlnNum(String u_DlnNum) {
        this.u_DlnNum = u_DlnNum;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

}
