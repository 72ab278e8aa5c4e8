/*
 * Holds one contract record as a plain data holder: bill codes, member and warehouse details,
 * rates and their type codes, goods quantities and weights, money amounts, key dates, receipt
 * details, and tenant and channel codes. It also carries a list of OcPackage entries and a single
 * OcContractGoods object. The class has no logic beyond getters and setters, and no field is
 * derived from another, so whoever fills it must keep related amounts consistent. Most String
 * setters trim their input and pass null through unchanged; the setters for the fields declared
 * from ptradeSeqno onward, plus channelCode and channelName, store strings exactly as given. No
 * call order is required.
 */
package com.talvibex.laser.service.domain.client.oc.mode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field is a reference type, so a fresh instance returns null from every getter, numbers and
 * dates included. Callers must null-check before arithmetic: on a new object, getGoodsNum().add(x)
 * throws NullPointerException.
 */
public class OcContract {
	
    /**
     * Boxed Integer, so "never set" (null) is distinct from an id of 0.
     */
    private Integer contractId;

    private String contractBillcode;

    private String contractNbillcode;

    private String memberCode;

    private String memberName;
    
    /**
     * Unlike memberCode and memberName, this field's setter does not trim, so surrounding spaces
     * survive a round trip.
     */
    private String memberCcode;
    
    private String memberCname;

    private String memberBcode;

    private String memberBname;

    private String contractProperty;

    private String contractType;

    private String contractTypepro;

    private String contractBlance;

    private String contractPmode;

    private String contractPumode;

    /**
     * Quantities and weights are BigDecimal, so fractional values and their scale are kept as
     * passed, with no rounding applied here.
     */
    private BigDecimal goodsNum;

    private BigDecimal goodsWeight;

    private BigDecimal goodsAssistweight;

    /**
     * No range or sign check exists on any rate field, so negative values or values above 1 are
     * accepted as given.
     */
    private BigDecimal contractScerate;

    private String contractScetype;

    private String contractSceptype;

    private BigDecimal contractCerate;

    private String contractCetype;

    private String contractCeptype;

    private String contractEtype;

    private String contractEptype;

    private BigDecimal contractErate;

    private BigDecimal contractSerate;

    private String contractSetype;

    private String contractSeptype;

    /**
     * None of the money fields below are computed from one another inside this class; each holds
     * only what its setter received.
     */
    private BigDecimal contractGmoney;

    private BigDecimal contractPaygmoney;

    private BigDecimal contractAmoney;

    private BigDecimal contractPayamoney;

    private BigDecimal contractEarnest;

    /**
     * Date is mutable and is stored by reference, so later changes to the passed Date object show
     * through the getter.
     */
    private Date contractPaydate;

    private BigDecimal contractPaymoney;

    private BigDecimal contractInmoney;

    private BigDecimal contractMoney;

    private BigDecimal contractHmoney;

    private BigDecimal contractHnum;

    private BigDecimal contractHweight;

    private BigDecimal contractHassistweight;

    private String ddTypeCurrency;

    private BigDecimal dataBnum;

    private BigDecimal dataBweight;

    private BigDecimal dataBmoney;

    private String warehouseName;

    private String areaName;

    private String warehouseCode;

    private String contractRemark;

    private BigDecimal goodsMinnum;

    private BigDecimal goodsOnenum;

    private Date contractEffectivedate;

    private Date contractDepositdate;

    private Date contractInvoicedate;

    private String contractInvoice;

    private BigDecimal goodsPmoney;

    private String goodsPmbillno;

    private BigDecimal goodsPinprice;

    private String goodsPbillno;

    private BigDecimal goodsLogmoney;

    private String goodsReceiptMem;

    private String goodsReceiptArrdess;

    private String goodsReceiptPhone;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Plain Integer with no validation; any value, including null, is accepted.
     */
    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;
    
    /**
     * This field and the ones after it are filled through setters that keep the raw string,
     * without trimming.
     */
    private String ptradeSeqno;
    
    private String goodsSupplierName;
    
    private String goodsSupplierCode;
    
    private String fchannelCode;
    
    private String faccountName;
    
    private BigDecimal cashback;
    
    //包信息	
    private List<OcPackage> packageList;
    
    //分销信息
    private OcContractGoods ocContractGoods;
    
    //现金抵扣金额
    private BigDecimal cashAmount;
	//现金抵扣是否结算
	private Integer cashSettl;
	//退货后应退款金额
	private BigDecimal refundMoney;
	//渠道编码
	private String channelCode;
	//渠道名称
	private String channelName;
	
	/**
	 * Returns null until setCashAmount is called; the field has no zero default.
	 */
	public BigDecimal getCashAmount() {
		return cashAmount;
	}

	public void setCashAmount(BigDecimal cashAmount) {
		this.cashAmount = cashAmount;
	}
	
	/**
	 * Returns the stored Integer as is; the class attaches no meaning to particular values.
	 */
	public Integer getCashSettl() {
			return cashSettl;
	}

	public void setCashSettl(Integer cashSettl) {
			this.cashSettl = cashSettl;
	}
	
	/**
	 * Not derived from contractMoney or any other amount here; it only reflects what was last set.
	 */
	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	/**
	 * Returns the list held by this object itself, not a copy, so adding to or removing from the
	 * result changes this contract's packages. Null until set; there is no empty-list default.
	 */
	public List<OcPackage> getPackageList() {
		return packageList;
	}

	/**
	 * Keeps the caller's list reference as given; null is accepted and makes getPackageList return
	 * null.
	 */
	public void setPackageList(List<OcPackage> packageList) {
		this.packageList = packageList;
	}

	public Integer getContractId() {
        return contractId;
    }

    public void setContractId(Integer contractId) {
        this.contractId = contractId;
    }

    /**
     * Returns the value in the trimmed form produced by the setter.
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        // Trims on the way in: " C001 " is stored as "C001", null stays null, and an all-blank
        // string becomes an empty string rather than null.
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    public String getContractNbillcode() {
        return contractNbillcode;
    }

    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode == null ? null : contractNbillcode.trim();
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        // Same trim rule as the bill codes, so lookups by member code see no leading or trailing
        // spaces.
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    public String getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(String contractProperty) {
        this.contractProperty = contractProperty == null ? null : contractProperty.trim();
    }

    public String getContractType() {
        return contractType;
    }

    public void setContractType(String contractType) {
        this.contractType = contractType == null ? null : contractType.trim();
    }

    public String getContractTypepro() {
        return contractTypepro;
    }

    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro == null ? null : contractTypepro.trim();
    }

    public String getContractBlance() {
        return contractBlance;
    }

    public void setContractBlance(String contractBlance) {
        // Held as a String and trimmed like the other codes; no numeric parsing happens here.
        this.contractBlance = contractBlance == null ? null : contractBlance.trim();
    }

    public String getContractPmode() {
        return contractPmode;
    }

    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode == null ? null : contractPmode.trim();
    }

    public String getContractPumode() {
        return contractPumode;
    }

    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode == null ? null : contractPumode.trim();
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        // The value is stored unchanged, so 1.50 and 1.5 keep different scales, and
        // BigDecimal.equals treats them as unequal while compareTo treats them as equal.
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsAssistweight() {
        return goodsAssistweight;
    }

    public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
        this.goodsAssistweight = goodsAssistweight;
    }

    public BigDecimal getContractScerate() {
        return contractScerate;
    }

    public void setContractScerate(BigDecimal contractScerate) {
        // Stored exactly as passed; any rounding of the rate is left to the code that uses it.
        this.contractScerate = contractScerate;
    }

    public String getContractScetype() {
        return contractScetype;
    }

    public void setContractScetype(String contractScetype) {
        this.contractScetype = contractScetype == null ? null : contractScetype.trim();
    }

    public String getContractSceptype() {
        return contractSceptype;
    }

    public void setContractSceptype(String contractSceptype) {
        this.contractSceptype = contractSceptype == null ? null : contractSceptype.trim();
    }

    public BigDecimal getContractCerate() {
        return contractCerate;
    }

    public void setContractCerate(BigDecimal contractCerate) {
        this.contractCerate = contractCerate;
    }

    public String getContractCetype() {
        return contractCetype;
    }

    public void setContractCetype(String contractCetype) {
        this.contractCetype = contractCetype == null ? null : contractCetype.trim();
    }

    public String getContractCeptype() {
        return contractCeptype;
    }

    public void setContractCeptype(String contractCeptype) {
        this.contractCeptype = contractCeptype == null ? null : contractCeptype.trim();
    }

    public String getContractEtype() {
        return contractEtype;
    }

    public void setContractEtype(String contractEtype) {
        this.contractEtype = contractEtype == null ? null : contractEtype.trim();
    }

    public String getContractEptype() {
        return contractEptype;
    }

    public void setContractEptype(String contractEptype) {
        this.contractEptype = contractEptype == null ? null : contractEptype.trim();
    }

    public BigDecimal getContractErate() {
        return contractErate;
    }

    public void setContractErate(BigDecimal contractErate) {
        this.contractErate = contractErate;
    }

    public BigDecimal getContractSerate() {
        return contractSerate;
    }

    public void setContractSerate(BigDecimal contractSerate) {
        this.contractSerate = contractSerate;
    }

    public String getContractSetype() {
        return contractSetype;
    }

    public void setContractSetype(String contractSetype) {
        this.contractSetype = contractSetype == null ? null : contractSetype.trim();
    }

    public String getContractSeptype() {
        return contractSeptype;
    }

    public void setContractSeptype(String contractSeptype) {
        this.contractSeptype = contractSeptype == null ? null : contractSeptype.trim();
    }

    public BigDecimal getContractGmoney() {
        return contractGmoney;
    }

    public void setContractGmoney(BigDecimal contractGmoney) {
        this.contractGmoney = contractGmoney;
    }

    public BigDecimal getContractPaygmoney() {
        return contractPaygmoney;
    }

    public void setContractPaygmoney(BigDecimal contractPaygmoney) {
        this.contractPaygmoney = contractPaygmoney;
    }

    public BigDecimal getContractAmoney() {
        return contractAmoney;
    }

    public void setContractAmoney(BigDecimal contractAmoney) {
        this.contractAmoney = contractAmoney;
    }

    public BigDecimal getContractPayamoney() {
        return contractPayamoney;
    }

    public void setContractPayamoney(BigDecimal contractPayamoney) {
        this.contractPayamoney = contractPayamoney;
    }

    public BigDecimal getContractEarnest() {
        return contractEarnest;
    }

    public void setContractEarnest(BigDecimal contractEarnest) {
        this.contractEarnest = contractEarnest;
    }

    public Date getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(Date contractPaydate) {
        // Keeps the caller's Date instance rather than a copy.
        this.contractPaydate = contractPaydate;
    }

    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    public BigDecimal getContractInmoney() {
        return contractInmoney;
    }

    public void setContractInmoney(BigDecimal contractInmoney) {
        this.contractInmoney = contractInmoney;
    }

    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    public void setContractMoney(BigDecimal contractMoney) {
        // Not recomputed from goods price, amounts or deposit when those change; set it explicitly
        // whenever its parts are updated.
        this.contractMoney = contractMoney;
    }

    public BigDecimal getContractHmoney() {
        return contractHmoney;
    }

    public void setContractHmoney(BigDecimal contractHmoney) {
        this.contractHmoney = contractHmoney;
    }

    public BigDecimal getContractHnum() {
        return contractHnum;
    }

    public void setContractHnum(BigDecimal contractHnum) {
        this.contractHnum = contractHnum;
    }

    public BigDecimal getContractHweight() {
        return contractHweight;
    }

    public void setContractHweight(BigDecimal contractHweight) {
        this.contractHweight = contractHweight;
    }

    public BigDecimal getContractHassistweight() {
        return contractHassistweight;
    }

    public void setContractHassistweight(BigDecimal contractHassistweight) {
        this.contractHassistweight = contractHassistweight;
    }

    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    public void setDdTypeCurrency(String ddTypeCurrency) {
        // Trimmed like the other code fields, so padded input is reduced to its core characters.
        this.ddTypeCurrency = ddTypeCurrency == null ? null : ddTypeCurrency.trim();
    }

    public BigDecimal getDataBnum() {
        return dataBnum;
    }

    public void setDataBnum(BigDecimal dataBnum) {
        this.dataBnum = dataBnum;
    }

    public BigDecimal getDataBweight() {
        return dataBweight;
    }

    public void setDataBweight(BigDecimal dataBweight) {
        this.dataBweight = dataBweight;
    }

    public BigDecimal getDataBmoney() {
        return dataBmoney;
    }

    public void setDataBmoney(BigDecimal dataBmoney) {
        this.dataBmoney = dataBmoney;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName == null ? null : warehouseName.trim();
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName == null ? null : areaName.trim();
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode == null ? null : warehouseCode.trim();
    }

    public String getContractRemark() {
        return contractRemark;
    }

    public void setContractRemark(String contractRemark) {
        // String.trim removes leading and trailing whitespace, including newlines, but keeps any
        // inside the remark text.
        this.contractRemark = contractRemark == null ? null : contractRemark.trim();
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsOnenum() {
        return goodsOnenum;
    }

    public void setGoodsOnenum(BigDecimal goodsOnenum) {
        this.goodsOnenum = goodsOnenum;
    }

    public Date getContractEffectivedate() {
        return contractEffectivedate;
    }

    public void setContractEffectivedate(Date contractEffectivedate) {
        this.contractEffectivedate = contractEffectivedate;
    }

    public Date getContractDepositdate() {
        return contractDepositdate;
    }

    public void setContractDepositdate(Date contractDepositdate) {
        this.contractDepositdate = contractDepositdate;
    }

    public Date getContractInvoicedate() {
        return contractInvoicedate;
    }

    public void setContractInvoicedate(Date contractInvoicedate) {
        this.contractInvoicedate = contractInvoicedate;
    }

    public String getContractInvoice() {
        return contractInvoice;
    }

    public void setContractInvoice(String contractInvoice) {
        this.contractInvoice = contractInvoice == null ? null : contractInvoice.trim();
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno == null ? null : goodsPmbillno.trim();
    }

    public BigDecimal getGoodsPinprice() {
        return goodsPinprice;
    }

    public void setGoodsPinprice(BigDecimal goodsPinprice) {
        this.goodsPinprice = goodsPinprice;
    }

    public String getGoodsPbillno() {
        return goodsPbillno;
    }

    public void setGoodsPbillno(String goodsPbillno) {
        this.goodsPbillno = goodsPbillno == null ? null : goodsPbillno.trim();
    }

    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem == null ? null : goodsReceiptMem.trim();
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        // Trimmed only at the ends; the address text itself is stored unchanged.
        this.goodsReceiptArrdess = goodsReceiptArrdess == null ? null : goodsReceiptArrdess.trim();
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        // Trimmed, with no format or length check on the phone value.
        this.goodsReceiptPhone = goodsReceiptPhone == null ? null : goodsReceiptPhone.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Nothing in this class fills the timestamp automatically; it stays null unless a caller
        // sets it.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Trimmed on set, following the same null-passes-through rule as the other code fields.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stores the value without range checks; an unknown state number is kept as given.
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed, so a padded tenant code compares equal to its unpadded form after being set.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

	public OcContractGoods getOcContractGoods() {
		// Returns the same OcContractGoods instance that was set, so changes made through it
		// affect this contract.
		return ocContractGoods;
	}

	public void setOcContractGoods(OcContractGoods ocContractGoods) {
		// Stores the reference directly; null is accepted and leaves the contract with no goods
		// object.
		this.ocContractGoods = ocContractGoods;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		// No trimming: " T1 " is stored and returned as " T1 ", so compare with care against
		// trimmed values.
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		// Kept raw, like the supplier code below.
		this.goodsSupplierName = goodsSupplierName;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		// Separate from channelCode; setting one never updates the other.
		this.fchannelCode = fchannelCode;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		// Raw assignment, so surrounding whitespace stays, unlike the trimmed memberBcode.
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		// Plain BigDecimal with no link to cashAmount or refundMoney.
		this.cashback = cashback;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		// Stored without trimming; an empty string and null remain distinct values.
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		// Raw assignment like channelCode; the two channel fields are independent of the other
		// channel and account fields above.
		this.channelName = channelName;
	}
	
	
	
}
