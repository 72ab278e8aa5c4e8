/*
 * Holds one sales receipt as a mutable bean with the same fields as the un-annotated block of
 * SalesReceivables, except that it has RayNum where that class has PayNum, has no
 * U_Contract_categor and keeps BPLId as an int. Each accessor reads or writes its field directly,
 * without checks or conversion.
 */
package com.talvibex.laser.service.adapter.ucc.model.sale;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 销售收款
 */
public class SaSales {

    private String RayNum;
    private String CardCode;
    private String CardName;
    private Date RefDate;
    private BigDecimal Amount;
    /**
     * Primitive, so an instance whose setter never ran reads 0 rather than null, and that default
     * cannot be told apart from an explicit 0.
     */
    private int BPLId;
    private String PayMethod;
    private String NumAtCard;
    private String Reserve;
    private String Comments;
    private String Seller;

    public String getSeller() {
        return Seller;
    }

    public void setSeller(String seller) {
        Seller = seller;
    }

    public String getRayNum() {
        return RayNum;
    }

    public void setRayNum(String rayNum) {
        RayNum = rayNum;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setCardCode(String cardCode) {
        CardCode = cardCode;
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
    }

    public Date getRefDate() {
        return RefDate;
    }

    public void setRefDate(Date refDate) {
        RefDate = refDate;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public int getBPLId() {
        return BPLId;
    }

    /**
     * The parameter shadows the field, so this. is what makes the assignment reach the field.
     */
    public void setBPLId(int BPLId) {
        this.BPLId = BPLId;
    }

    public String getPayMethod() {
        return PayMethod;
    }

    public void setPayMethod(String payMethod) {
        PayMethod = payMethod;
    }

    public String getNumAtCard() {
        return NumAtCard;
    }

    public void setNumAtCard(String numAtCard) {
        NumAtCard = numAtCard;
    }

    public String getReserve() {
        return Reserve;
    }

    public void setReserve(String reserve) {
        Reserve = reserve;
    }

    public String getComments() {
        return Comments;
    }

    /**
     * Stores the argument as given, null included; nothing trims or limits the text.
     */
    public void setComments(String comments) {
        Comments = comments;
    }
}
