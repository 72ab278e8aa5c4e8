/*
 * Maps one loyalty points transaction line to an Azure Table Storage entity. TableServiceEntity
 * supplies the partition key, row key, timestamp and etag. In the Azure storage SDK it reads and
 * writes entity properties through matching public get and set pairs, so each pair here becomes a
 * table property named after the method; for example, getTransactionId and setTransactionId give
 * TransactionId. Apart from PurchaseQty, every value is a String, including amounts, dates and SKU
 * quantity, so no type conversion happens on save or load.
 */
package com.talvibex.laser.service.ext.channel.dms.domain;

import com.microsoft.azure.storage.table.TableServiceEntity;

public class TsIntegralDomain extends TableServiceEntity {

    /**
     * The field names start with capitals, but the SDK pairs methods rather than fields. Renaming
     * a getter or setter, not a field, is what changes or drops the stored property name.
     */
    private String TransactionId ;
    private String LineItemNo ;
    private String LoyaltyId ;
    private String AssociateTransactionId ;
    private String TransactionDateTime ;
    private String StoreCode ;
    private String BarCode ;
    private String ProductCode ;
    /**
     * A primitive int defaults to 0, so a row with no PurchaseQty reads back the same as a real
     * zero. The other properties stay null when absent.
     */
    private int PurchaseQty ;
    /**
     * Amounts are kept as text, so a value such as 19.90 is stored exactly as written, and any sum
     * or comparison must parse it first.
     */
    private String RealAmount ;
    private String RetailAmount ;
    private String Brand ;
    private String Channel ;
    private String TransactionType ;
    private String BundleBarcode ;
    private String ConfirmReceiptTime ;
    private String SkuQty;
    /**
     * Dates and times are strings in whatever format the writer used, so ordering rows by these
     * values compares text, not instants.
     */
    private String CreateDate;
    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getLineItemNo() {
        return LineItemNo;
    }

    public void setLineItemNo(String lineItemNo) {
        LineItemNo = lineItemNo;
    }

    public String getLoyaltyId() {
        return LoyaltyId;
    }

    public void setLoyaltyId(String loyaltyId) {
        LoyaltyId = loyaltyId;
    }

    public String getAssociateTransactionId() {
        return AssociateTransactionId;
    }

    public void setAssociateTransactionId(String associateTransactionId) {
        AssociateTransactionId = associateTransactionId;
    }

    public String getTransactionDateTime() {
        return TransactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        TransactionDateTime = transactionDateTime;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String storeCode) {
        StoreCode = storeCode;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public int getPurchaseQty() {
        return PurchaseQty;
    }

    /**
     * The SDK pairs accessors only when the getter's return type matches the setter's parameter
     * type. Changing one of these to Integer without the other would drop PurchaseQty from the
     * entity.
     */
    public void setPurchaseQty(int purchaseQty) {
        PurchaseQty = purchaseQty;
    }

    public String getRealAmount() {
        return RealAmount;
    }

    public void setRealAmount(String realAmount) {
        RealAmount = realAmount;
    }

    public String getRetailAmount() {
        return RetailAmount;
    }

    public void setRetailAmount(String retailAmount) {
        RetailAmount = retailAmount;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public String getChannel() {
        return Channel;
    }

    public void setChannel(String channel) {
        Channel = channel;
    }

    public String getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(String transactionType) {
        TransactionType = transactionType;
    }

    public String getBundleBarcode() {
        return BundleBarcode;
    }

    public void setBundleBarcode(String bundleBarcode) {
        BundleBarcode = bundleBarcode;
    }

    public String getConfirmReceiptTime() {
        return ConfirmReceiptTime;
    }

    public void setConfirmReceiptTime(String confirmReceiptTime) {
        ConfirmReceiptTime = confirmReceiptTime;
    }

    public String getSkuQty() {
        return SkuQty;
    }

    public void setSkuQty(String skuQty) {
        SkuQty = skuQty;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }
}
