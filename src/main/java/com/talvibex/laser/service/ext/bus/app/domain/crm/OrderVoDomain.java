/*
 * Serializable BaseDomain subtype holding nineteen String fields per record. It is the element
 * type of the IS_HEAD lists in AppOrderDomain, AppRefOrderDomain and RefundOrderDomain. Every
 * field starts null, and each setter stores its argument unchanged, so no field is required,
 * trimmed or validated here.
 */
package com.talvibex.laser.service.ext.bus.app.domain.crm;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class OrderVoDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    public OrderVoDomain() {
        super();
    }
    private String ORD_TYPE;
    private String SHOP_ORD_ID;
    /**
     * REF_ORD_ID is not tied to SHOP_ORD_ID: both may be null or equal.
     */
    private String REF_ORD_ID;
    private String ORD_STATUS;
    /**
     * ORD_AMOUNT, PAY_AMOUNT and SHIP_AMOUNT are text, not numbers, and nothing here relates them.
     * For example, an ORD_AMOUNT of "100.00" with a PAY_AMOUNT of "120.00" is accepted as is, so
     * any such rule belongs to the code that fills them.
     */
    private String ORD_AMOUNT;
    private String PAY_AMOUNT;
    private String SHIP_AMOUNT;
    private String SHOP_ID;
    /**
     * CUST_NO shares its name with CustInfo's CUST_NO, but the two types are unconnected in code.
     */
    private String CUST_NO;
    private String INVOICE;
    private String DELIVERY;
    /**
     * REC_PROVINCE, REC_CITY, REC_ADDRESS and REC_NAME are stored separately, with no combined
     * form built from them.
     */
    private String REC_PROVINCE;
    private String REC_CITY;
    private String REC_ADDRESS;
    private String REC_NAME;
    private String CONTACT_INFO;
    private String BUYER_MSG;
    /**
     * ZZFLOW_NUMBER and ZZREFUND_NUMBER are independent strings, and either may be set without the
     * other.
     */
    private String ZZFLOW_NUMBER;
    private String ZZREFUND_NUMBER;
	/**
	 * Accessors keep the fields' upper-case spelling, for example getORD_TYPE and setORD_TYPE for
	 * ORD_TYPE. Each setter parameter differs from its field in the case of the first letter,
	 * which is why the assignments reach the field without this.
	 */
	public String getORD_TYPE() {
		return ORD_TYPE;
	}
	public void setORD_TYPE(String oRD_TYPE) {
		ORD_TYPE = oRD_TYPE;
	}
	public String getSHOP_ORD_ID() {
		return SHOP_ORD_ID;
	}
	public void setSHOP_ORD_ID(String sHOP_ORD_ID) {
		SHOP_ORD_ID = sHOP_ORD_ID;
	}
	public String getREF_ORD_ID() {
		return REF_ORD_ID;
	}
	public void setREF_ORD_ID(String rEF_ORD_ID) {
		REF_ORD_ID = rEF_ORD_ID;
	}
	public String getORD_STATUS() {
		return ORD_STATUS;
	}
	public void setORD_STATUS(String oRD_STATUS) {
		ORD_STATUS = oRD_STATUS;
	}
	public String getORD_AMOUNT() {
		return ORD_AMOUNT;
	}
	public void setORD_AMOUNT(String oRD_AMOUNT) {
		ORD_AMOUNT = oRD_AMOUNT;
	}
	public String getPAY_AMOUNT() {
		return PAY_AMOUNT;
	}
	public void setPAY_AMOUNT(String pAY_AMOUNT) {
		PAY_AMOUNT = pAY_AMOUNT;
	}
	public String getSHIP_AMOUNT() {
		return SHIP_AMOUNT;
	}
	public void setSHIP_AMOUNT(String sHIP_AMOUNT) {
		SHIP_AMOUNT = sHIP_AMOUNT;
	}
	public String getSHOP_ID() {
		return SHOP_ID;
	}
	public void setSHOP_ID(String sHOP_ID) {
		SHOP_ID = sHOP_ID;
	}
	public String getCUST_NO() {
		return CUST_NO;
	}
	public void setCUST_NO(String cUST_NO) {
		CUST_NO = cUST_NO;
	}
	public String getINVOICE() {
		return INVOICE;
	}
	public void setINVOICE(String iNVOICE) {
		INVOICE = iNVOICE;
	}
	public String getDELIVERY() {
		return DELIVERY;
	}
	public void setDELIVERY(String dELIVERY) {
		DELIVERY = dELIVERY;
	}
	public String getREC_PROVINCE() {
		return REC_PROVINCE;
	}
	public void setREC_PROVINCE(String rEC_PROVINCE) {
		REC_PROVINCE = rEC_PROVINCE;
	}
	public String getREC_CITY() {
		return REC_CITY;
	}
	public void setREC_CITY(String rEC_CITY) {
		REC_CITY = rEC_CITY;
	}
	public String getREC_ADDRESS() {
		return REC_ADDRESS;
	}
	public void setREC_ADDRESS(String rEC_ADDRESS) {
		REC_ADDRESS = rEC_ADDRESS;
	}
	public String getREC_NAME() {
		return REC_NAME;
	}
	public void setREC_NAME(String rEC_NAME) {
		REC_NAME = rEC_NAME;
	}
	public String getCONTACT_INFO() {
		return CONTACT_INFO;
	}
	public void setCONTACT_INFO(String cONTACT_INFO) {
		CONTACT_INFO = cONTACT_INFO;
	}
	public String getBUYER_MSG() {
		return BUYER_MSG;
	}
	public void setBUYER_MSG(String bUYER_MSG) {
		BUYER_MSG = bUYER_MSG;
	}
	public String getZZFLOW_NUMBER() {
		return ZZFLOW_NUMBER;
	}
	public void setZZFLOW_NUMBER(String zZFLOW_NUMBER) {
		ZZFLOW_NUMBER = zZFLOW_NUMBER;
	}
	public String getZZREFUND_NUMBER() {
		return ZZREFUND_NUMBER;
	}
	public void setZZREFUND_NUMBER(String zZREFUND_NUMBER) {
		ZZREFUND_NUMBER = zZREFUND_NUMBER;
	}
	
}
