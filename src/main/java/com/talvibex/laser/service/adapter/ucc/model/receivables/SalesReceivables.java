/*
 * Carries one sales receipt record as a mutable bean. Its fields fall into two groups: a block
 * from PayNum to U_Contract_categor with no annotations, and a block from SequenceId to Quantity
 * where each field carries @ColumnName with a Chinese label. Money and quantity are BigDecimal and
 * two dates are java.util.Date, while the creation time and both rates are kept as Strings. Every
 * accessor reads or writes its field directly, with no checks or conversion.
 */
package com.talvibex.laser.service.adapter.ucc.model.receivables;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 销售收款
 */
public class SalesReceivables {
	
	private String PayNum;
	
    private String CardCode;

    private String CardName;

    /**
     * Kept as a mutable Date; getRefDate returns this same instance, so a caller that changes the
     * returned object changes this record too, and the same holds for DocDate.
     */
    private Date RefDate;

    /**
     * Exact decimal; compare amounts with compareTo, because equals also checks scale and treats
     * 100.0 and 100.00 as different.
     */
    private BigDecimal Amount;

    /**
     * Text here, while SaSales keeps its BPLId as an int, so copying a value between the two
     * classes needs a parse or a toString.
     */
    private String BPLId;

    private String PayMethod;

    private String NumAtCard;

    private String Reserve;
    
    private String Seller;
    
    private String Comments;

    private String U_Contract_categor;

    /**唯一字段*/
    @ColumnName("唯一字段")
    private Integer SequenceId;

    /**财务交易事务*/
    @ColumnName("财务交易事务")
    private String TransType;

    /**订单编号*/
    @ColumnName("订单编号")
    private String OrderNum;

    /**发货单号*/
    @ColumnName("发货单号")
    private String DlnNum;

    /**交易日期*/
    @ColumnName("交易日期")
    private Date DocDate;

    /**客户手机号*/
    @ColumnName("客户手机号")
    private String Telphone;

    /**客户银行账户*/
    @ColumnName("客户银行账户")
    private String BankCode;

    /**客户银商账户*/
    @ColumnName("客户银商账户")
    private String AcctCode;

    /**门店编号*/
    @ColumnName("门店编号")
    private String ShopCode;

    /**门店名称*/
    @ColumnName("门店名称")
    private String ShopName;

    /**门店用户名*/
    @ColumnName("门店用户名")
    private String ShopUser;

    /**门店服务费率*/
    @ColumnName("门店服务费率")
    private String ShopRate;

    /**储值卡结算服务费率*/
    @ColumnName("储值卡结算服务费率")
    private String RechargeRate;

    /**创建人*/
    @ColumnName("创建人")
    private String CreateMan;

    /**创建时间*/
    @ColumnName("创建时间")
    private String CreateTime;

    @ColumnName("物料编号")
    private String ItemCode;

    @ColumnName("物料名称")
    private String ItemName;

    /**
     * Null until set; a caller totalling lines with add, e.g. 2 plus 3.5 giving 5.5, must skip or
     * default null quantities first.
     */
    @ColumnName("数量")
    private BigDecimal Quantity;



    /**
     * Returns an Integer, so it is null when unset, and unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getSequenceId() {
        return SequenceId;
    }

    public void setSequenceId(Integer sequenceId) {
        SequenceId = sequenceId;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public String getDlnNum() {
        return DlnNum;
    }

    public void setDlnNum(String dlnNum) {
        DlnNum = dlnNum;
    }

    public Date getDocDate() {
        return DocDate;
    }

    public void setDocDate(Date docDate) {
        DocDate = docDate;
    }

    public String getTelphone() {
        return Telphone;
    }

    public void setTelphone(String telphone) {
        Telphone = telphone;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getAcctCode() {
        return AcctCode;
    }

    public void setAcctCode(String acctCode) {
        AcctCode = acctCode;
    }

    public String getShopCode() {
        return ShopCode;
    }

    public void setShopCode(String shopCode) {
        ShopCode = shopCode;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getShopUser() {
        return ShopUser;
    }

    public void setShopUser(String shopUser) {
        ShopUser = shopUser;
    }

    /**
     * The rate is text; e.g. a value of "0.006" must be parsed into a BigDecimal before it can be
     * applied to Amount, and null or malformed text is left for the caller to handle.
     */
    public String getShopRate() {
        return ShopRate;
    }

    public void setShopRate(String shopRate) {
        ShopRate = shopRate;
    }

    public String getRechargeRate() {
        return RechargeRate;
    }

    public void setRechargeRate(String rechargeRate) {
        RechargeRate = rechargeRate;
    }

    public String getCreateMan() {
        return CreateMan;
    }

    public void setCreateMan(String createMan) {
        CreateMan = createMan;
    }

    /**
     * Creation time is a String rather than a Date like DocDate, so it comes back in whatever
     * format the setter received and cannot be ordered by time without parsing.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public BigDecimal getQuantity() {
        return Quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        Quantity = quantity;
    }


    public String getU_Contract_categor() {
        return U_Contract_categor;
    }

    public void setU_Contract_categor(String u_Contract_categor) {
        U_Contract_categor = u_Contract_categor;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getSeller() {
        return Seller;
    }

    public void setSeller(String seller) {
        Seller = seller;
    }

    public String getPayNum() {
        return PayNum;
    }

    public void setPayNum(String payNum) {
        PayNum = payNum;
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

    public String getBPLId() {
        return BPLId;
    }

    /**
     * The parameter has the same name as the field, so this. is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setBPLId(String BPLId) {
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

    /**
     * Returns the stored reference as is; like the other reference fields it is null until its
     * setter has run.
     */
    public String getReserve() {
        return Reserve;
    }

    public void setReserve(String reserve) {
        Reserve = reserve;
    }
}
