package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the r_oc_refund table. Most String setters trim their input and pass null through, so a
 * stored value never carries leading or trailing blanks; setters for goodsClass, memberGcode,
 * memberGname and refundClass store the value as given, untrimmed.
 */
public class OcRefund {
	/**
	 * Database key; stays null until assigned, and the class adds no default.
	 */
	private Integer refundId;

    private String refundCode;

    private String refundNcode;

    private String refundOcode;

    private String refundType;

    /**
     * Amounts are BigDecimal so that refund and contract money keep their exact scale; compare
     * them with compareTo, since equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal refundMoney;

    private String refundUsertype;

    private String channelCode;

    private String channelName;

    private String contractBillcode;

    private String contractNbillcode;

    private String contractNbbillcode;

    private String memberCode;

    private String memberMcode;

    private String memberMname;

    private String memberName;

    private String memberBcode;

    private String memberBname;

    private String memberCcode;

    private String memberCname;

    private String ptradeSeqno;

    private String contractBbillcode;

    private String contractType;

    private String contractTypepro;

    private String contractPmode;

    private String contractPumode;

    /**
     * Quantity is a BigDecimal, so fractional counts such as 2.5 are representable.
     */
    private BigDecimal goodsNum;

    private BigDecimal goodsWeight;

    private BigDecimal contractMoney;

    private BigDecimal contractPaymoney;

    private String ddTypeCurrency;

    private String contractRemark;

    private BigDecimal goodsLogmoney;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private String dataStatestr;

    /**
     * Follows the codes listed on getDataState: 0 new, 1 submitted to supplier, 2 audited, 3
     * refunded, 8 done, -1 void. Boxed Integer, so null means unset and unboxing it throws.
     */
    private Integer dataState;

    private Integer dataOpnextbillstate;

    private String appmanageIcode;

    private String tenantCode;

    private String packageMode;

    private String packageBillno;

    private String packageName;

    private String refundReceiptPhone;

    private String refundReceiptArrdess;

    private String refundReceiptMem;

    private String refundZip;

    private String refundPakedes;

    private String refundPake;

    private String refundEmail;

    private String refundTel;

    private String refundPhone;

    private String refundArrdess;

    private String refundArrdesscode;

    private String refundMem;

    private String goodsReceiptMem;

    private String goodsReceiptArrdess;

    private String goodsReceiptPhone;

    /**
     * May be null when unset; callers adding it to other amounts must guard for null before
     * arithmetic.
     */
    private BigDecimal cashback;

    private Date refundCreate;

    private String fchannelCode;

    private String faccountName;

    private String refundEx;

    private String packageCode;

    private String refundMeo;

    private String addressCode;

    private Integer contractState;

    /**
     * Invoice codes per getRefundInvstate: -1 not invoiced, 0 pending, 1 issued, 2 failed.
     */
    private Integer refundInvstate;

    private Date refundDate;

    private String pricesetCurrency;

    /**
     * Second currency column, distinct from pricesetCurrency; the two are set independently and
     * nothing here keeps them in step.
     */
    private String pricesetCurrency1;

    private Date refundAudate;

    private String refundUex;

    private String refundUcode;

    private String refundUname;

    private String refundClass;

    private String refundPumode;

    private String memberGcode;

    private String memberGname;

    private String contractObillcode;

    private BigDecimal refundAmoney;

    private String merchantNote;

    private BigDecimal refundUmoney;

    private BigDecimal refundPmoney;
    /**
     * Paired with refundPmoney; each is stored independently, with no check that one bounds the
     * other.
     */
    private BigDecimal refundPaypmoney;

    private String goodsClass;

    private String custrelCode;

    private String companyCode;

    private String companyShortname;

private String regionCode;
    private String regionName;
    private String provincialRegionCode;
    private String provincialRegionName;
    /**
     * This accessor and the ones after it store the value unchanged; only the String setters
     * further down trim.
     */
    public String getMerchantNote() {
		return merchantNote;
	}

	public void setMerchantNote(String merchantNote) {
		this.merchantNote = merchantNote;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public BigDecimal getRefundAmoney() {
		return refundAmoney;
	}

	public void setRefundAmoney(BigDecimal refundAmoney) {
		this.refundAmoney = refundAmoney;
	}

	public BigDecimal getRefundUmoney() {
		return refundUmoney;
	}

	public void setRefundUmoney(BigDecimal refundUmoney) {
		this.refundUmoney = refundUmoney;
	}

	public BigDecimal getRefundPmoney() {
		return refundPmoney;
	}

	public void setRefundPmoney(BigDecimal refundPmoney) {
		this.refundPmoney = refundPmoney;
	}

	public BigDecimal getRefundPaypmoney() {
		return refundPaypmoney;
	}

	public void setRefundPaypmoney(BigDecimal refundPaypmoney) {
		this.refundPaypmoney = refundPaypmoney;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getProvincialRegionCode() {
		return provincialRegionCode;
	}

	public void setProvincialRegionCode(String provincialRegionCode) {
		this.provincialRegionCode = provincialRegionCode;
	}

	public String getProvincialRegionName() {
		return provincialRegionName;
	}

	public void setProvincialRegionName(String provincialRegionName) {
		this.provincialRegionName = provincialRegionName;
	}

	/**
     * r_oc_refund.refund_id
     *
     * @return the value of r_oc_refund.refund_id
     */
    public Integer getRefundId() {
        return refundId;
    }

    /**
     * r_oc_refund.refund_id
     *
     * @param refundId the value for r_oc_refund.refund_id
     */
    public void setRefundId(Integer refundId) {
        this.refundId = refundId;
    }

    /**
     * 退款编号
     * r_oc_refund.refund_code
     *
     * @return the value of r_oc_refund.refund_code
     */
    public String getRefundCode() {
        return refundCode;
    }

    /**
     * 退款编号
     * r_oc_refund.refund_code
     *
     * @param refundCode the value for r_oc_refund.refund_code
     */
    public void setRefundCode(String refundCode) {
        // Trimming means "A1 " and "A1" store the same code, so lookups by refundCode should trim
        // their key the same way.
        this.refundCode = refundCode == null ? null : refundCode.trim();
    }

    /**
     * 外部订单号
     * r_oc_refund.refund_ncode
     *
     * @return the value of r_oc_refund.refund_ncode
     */
    public String getRefundNcode() {
        return refundNcode;
    }

    /**
     * 外部订单号
     * r_oc_refund.refund_ncode
     *
     * @param refundNcode the value for r_oc_refund.refund_ncode
     */
    public void setRefundNcode(String refundNcode) {
        this.refundNcode = refundNcode == null ? null : refundNcode.trim();
    }

    /**
     * 单据编号
     * r_oc_refund.refund_ocode
     *
     * @return the value of r_oc_refund.refund_ocode
     */
    public String getRefundOcode() {
        return refundOcode;
    }

    /**
     * 单据编号
     * r_oc_refund.refund_ocode
     *
     * @param refundOcode the value for r_oc_refund.refund_ocode
     */
    public void setRefundOcode(String refundOcode) {
        this.refundOcode = refundOcode == null ? null : refundOcode.trim();
    }

    /**
     * 退款类型
     * r_oc_refund.refund_type
     *
     * @return the value of r_oc_refund.refund_type
     */
    public String getRefundType() {
        return refundType;
    }

    /**
     * 退款类型
     * r_oc_refund.refund_type
     *
     * @param refundType the value for r_oc_refund.refund_type
     */
    public void setRefundType(String refundType) {
        this.refundType = refundType == null ? null : refundType.trim();
    }

    /**
     * 退款金额
     * r_oc_refund.refund_money
     *
     * @return the value of r_oc_refund.refund_money
     */
    public BigDecimal getRefundMoney() {
        return refundMoney;
    }

    /**
     * 退款金额
     * r_oc_refund.refund_money
     *
     * @param refundMoney the value for r_oc_refund.refund_money
     */
    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * 申请人用户类型 经销商sp、平台pt
     * r_oc_refund.refund_usertype
     *
     * @return the value of r_oc_refund.refund_usertype
     */
    public String getRefundUsertype() {
        return refundUsertype;
    }

    /**
     * 申请人用户类型 经销商sp、平台pt
     * r_oc_refund.refund_usertype
     *
     * @param refundUsertype the value for r_oc_refund.refund_usertype
     */
    public void setRefundUsertype(String refundUsertype) {
        this.refundUsertype = refundUsertype == null ? null : refundUsertype.trim();
    }

    /**
     * 渠道编号
     * r_oc_refund.channel_code
     *
     * @return the value of r_oc_refund.channel_code
     */
    public String getChannelCode() {
        return channelCode;
    }

    /**
     * 渠道编号
     * r_oc_refund.channel_code
     *
     * @param channelCode the value for r_oc_refund.channel_code
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode == null ? null : channelCode.trim();
    }

    /**
     * 渠道名称
     * r_oc_refund.channel_name
     *
     * @return the value of r_oc_refund.channel_name
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * 渠道名称
     * r_oc_refund.channel_name
     *
     * @param channelName the value for r_oc_refund.channel_name
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName == null ? null : channelName.trim();
    }

    /**
     * 合同单号 订货单号
     * r_oc_refund.contract_billcode
     *
     * @return the value of r_oc_refund.contract_billcode
     */
    public String getContractBillcode() {
        return contractBillcode;
    }

    /**
     * 合同单号 订货单号
     * r_oc_refund.contract_billcode
     *
     * @param contractBillcode the value for r_oc_refund.contract_billcode
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    /**
     * 供应商合同号
     * r_oc_refund.contract_nbillcode
     *
     * @return the value of r_oc_refund.contract_nbillcode
     */
    public String getContractNbillcode() {
        return contractNbillcode;
    }

    /**
     * 供应商合同号
     * r_oc_refund.contract_nbillcode
     *
     * @param contractNbillcode the value for r_oc_refund.contract_nbillcode
     */
    public void setContractNbillcode(String contractNbillcode) {
        this.contractNbillcode = contractNbillcode == null ? null : contractNbillcode.trim();
    }

    /**
     * 集团客户单号
     * r_oc_refund.contract_nbbillcode
     *
     * @return the value of r_oc_refund.contract_nbbillcode
     */
    public String getContractNbbillcode() {
        return contractNbbillcode;
    }

    /**
     * 集团客户单号
     * r_oc_refund.contract_nbbillcode
     *
     * @param contractNbbillcode the value for r_oc_refund.contract_nbbillcode
     */
    public void setContractNbbillcode(String contractNbbillcode) {
        this.contractNbbillcode = contractNbbillcode == null ? null : contractNbbillcode.trim();
    }

    /**
     * 用户编号
     * r_oc_refund.member_code
     *
     * @return the value of r_oc_refund.member_code
     */
    public String getMemberCode() {
        return memberCode;
    }

    /**
     * 用户编号
     * r_oc_refund.member_code
     *
     * @param memberCode the value for r_oc_refund.member_code
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode == null ? null : memberCode.trim();
    }

    /**
     * 机构编号
     * r_oc_refund.member_mcode
     *
     * @return the value of r_oc_refund.member_mcode
     */
    public String getMemberMcode() {
        return memberMcode;
    }

    /**
     * 机构编号
     * r_oc_refund.member_mcode
     *
     * @param memberMcode the value for r_oc_refund.member_mcode
     */
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode == null ? null : memberMcode.trim();
    }

    /**
     * 机构名称
     * r_oc_refund.member_mname
     *
     * @return the value of r_oc_refund.member_mname
     */
    public String getMemberMname() {
        return memberMname;
    }

    /**
     * 机构名称
     * r_oc_refund.member_mname
     *
     * @param memberMname the value for r_oc_refund.member_mname
     */
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname == null ? null : memberMname.trim();
    }

    /**
     * 供应商名称
     * r_oc_refund.member_name
     *
     * @return the value of r_oc_refund.member_name
     */
    public String getMemberName() {
        return memberName;
    }

    /**
     * 供应商名称
     * r_oc_refund.member_name
     *
     * @param memberName the value for r_oc_refund.member_name
     */
    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    /**
     * 客户编码
     * r_oc_refund.member_bcode
     *
     * @return the value of r_oc_refund.member_bcode
     */
    public String getMemberBcode() {
        return memberBcode;
    }

    /**
     * 客户编码
     * r_oc_refund.member_bcode
     *
     * @param memberBcode the value for r_oc_refund.member_bcode
     */
    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode == null ? null : memberBcode.trim();
    }

    /**
     * 客户名称
     * r_oc_refund.member_bname
     *
     * @return the value of r_oc_refund.member_bname
     */
    public String getMemberBname() {
        return memberBname;
    }

    /**
     * 客户名称
     * r_oc_refund.member_bname
     *
     * @param memberBname the value for r_oc_refund.member_bname
     */
    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname == null ? null : memberBname.trim();
    }

    /**
     * 客户id
     * r_oc_refund.member_ccode
     *
     * @return the value of r_oc_refund.member_ccode
     */
    public String getMemberCcode() {
        return memberCcode;
    }

    /**
     * 客户id
     * r_oc_refund.member_ccode
     *
     * @param memberCcode the value for r_oc_refund.member_ccode
     */
    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode == null ? null : memberCcode.trim();
    }

    /**
     * 客户名称
     * r_oc_refund.member_cname
     *
     * @return the value of r_oc_refund.member_cname
     */
    public String getMemberCname() {
        return memberCname;
    }

    /**
     * 客户名称
     * r_oc_refund.member_cname
     *
     * @param memberCname the value for r_oc_refund.member_cname
     */
    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname == null ? null : memberCname.trim();
    }

    /**
     * 交易流水号
     * r_oc_refund.ptrade_seqno
     *
     * @return the value of r_oc_refund.ptrade_seqno
     */
    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    /**
     * 交易流水号
     * r_oc_refund.ptrade_seqno
     *
     * @param ptradeSeqno the value for r_oc_refund.ptrade_seqno
     */
    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    /**
     * 外部合同单号
     * r_oc_refund.contract_bbillcode
     *
     * @return the value of r_oc_refund.contract_bbillcode
     */
    public String getContractBbillcode() {
        return contractBbillcode;
    }

    /**
     * 外部合同单号
     * r_oc_refund.contract_bbillcode
     *
     * @param contractBbillcode the value for r_oc_refund.contract_bbillcode
     */
    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
    }

    /**
     * 合同类型
     * r_oc_refund.contract_type
     *
     * @return the value of r_oc_refund.contract_type
     */
    public String getContractType() {
        return contractType;
    }

    /**
     * 合同类型
     * r_oc_refund.contract_type
     *
     * @param contractType the value for r_oc_refund.contract_type
     */
    public void setContractType(String contractType) {
        this.contractType = contractType == null ? null : contractType.trim();
    }

    /**
     * 附加合同类型
     * r_oc_refund.contract_typepro
     *
     * @return the value of r_oc_refund.contract_typepro
     */
    public String getContractTypepro() {
        return contractTypepro;
    }

    /**
     * 附加合同类型
     * r_oc_refund.contract_typepro
     *
     * @param contractTypepro the value for r_oc_refund.contract_typepro
     */
    public void setContractTypepro(String contractTypepro) {
        this.contractTypepro = contractTypepro == null ? null : contractTypepro.trim();
    }

    /**
     * 支付形式
     * r_oc_refund.contract_pmode
     *
     * @return the value of r_oc_refund.contract_pmode
     */
    public String getContractPmode() {
        return contractPmode;
    }

    /**
     * 支付形式
     * r_oc_refund.contract_pmode
     *
     * @param contractPmode the value for r_oc_refund.contract_pmode
     */
    public void setContractPmode(String contractPmode) {
        this.contractPmode = contractPmode == null ? null : contractPmode.trim();
    }

    /**
     * 支付方式
     * r_oc_refund.contract_pumode
     *
     * @return the value of r_oc_refund.contract_pumode
     */
    public String getContractPumode() {
        return contractPumode;
    }

    /**
     * 支付方式
     * r_oc_refund.contract_pumode
     *
     * @param contractPumode the value for r_oc_refund.contract_pumode
     */
    public void setContractPumode(String contractPumode) {
        this.contractPumode = contractPumode == null ? null : contractPumode.trim();
    }

    /**
     * 商品数量
     * r_oc_refund.goods_num
     *
     * @return the value of r_oc_refund.goods_num
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    /**
     * 商品数量
     * r_oc_refund.goods_num
     *
     * @param goodsNum the value for r_oc_refund.goods_num
     */
    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * 商品重量
     * r_oc_refund.goods_weight
     *
     * @return the value of r_oc_refund.goods_weight
     */
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    /**
     * 商品重量
     * r_oc_refund.goods_weight
     *
     * @param goodsWeight the value for r_oc_refund.goods_weight
     */
    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * 合同原币总金额
     * r_oc_refund.contract_money
     *
     * @return the value of r_oc_refund.contract_money
     */
    public BigDecimal getContractMoney() {
        return contractMoney;
    }

    /**
     * 合同原币总金额
     * r_oc_refund.contract_money
     *
     * @param contractMoney the value for r_oc_refund.contract_money
     */
    public void setContractMoney(BigDecimal contractMoney) {
        this.contractMoney = contractMoney;
    }

    /**
     * 合同原币总实际支付金额
     * r_oc_refund.contract_paymoney
     *
     * @return the value of r_oc_refund.contract_paymoney
     */
    public BigDecimal getContractPaymoney() {
        return contractPaymoney;
    }

    /**
     * 合同原币总实际支付金额
     * r_oc_refund.contract_paymoney
     *
     * @param contractPaymoney the value for r_oc_refund.contract_paymoney
     */
    public void setContractPaymoney(BigDecimal contractPaymoney) {
        this.contractPaymoney = contractPaymoney;
    }

    /**
     * 合同原币币种
     * r_oc_refund.dd_type_currency
     *
     * @return the value of r_oc_refund.dd_type_currency
     */
    public String getDdTypeCurrency() {
        return ddTypeCurrency;
    }

    /**
     * 合同原币币种
     * r_oc_refund.dd_type_currency
     *
     * @param ddTypeCurrency the value for r_oc_refund.dd_type_currency
     */
    public void setDdTypeCurrency(String ddTypeCurrency) {
        this.ddTypeCurrency = ddTypeCurrency == null ? null : ddTypeCurrency.trim();
    }

    /**
     * 合同备注
     * r_oc_refund.contract_remark
     *
     * @return the value of r_oc_refund.contract_remark
     */
    public String getContractRemark() {
        return contractRemark;
    }

    /**
     * 合同备注
     * r_oc_refund.contract_remark
     *
     * @param contractRemark the value for r_oc_refund.contract_remark
     */
    public void setContractRemark(String contractRemark) {
        this.contractRemark = contractRemark == null ? null : contractRemark.trim();
    }

    /**
     * 物流费金额
     * r_oc_refund.goods_logmoney
     *
     * @return the value of r_oc_refund.goods_logmoney
     */
    public BigDecimal getGoodsLogmoney() {
        return goodsLogmoney;
    }

    /**
     * 物流费金额
     * r_oc_refund.goods_logmoney
     *
     * @param goodsLogmoney the value for r_oc_refund.goods_logmoney
     */
    public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
        this.goodsLogmoney = goodsLogmoney;
    }

    /**
     * 创建时间
     * r_oc_refund.gmt_create
     *
     * @return the value of r_oc_refund.gmt_create
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * 创建时间
     * r_oc_refund.gmt_create
     *
     * @param gmtCreate the value for r_oc_refund.gmt_create
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * 修改时间
     * r_oc_refund.gmt_modified
     *
     * @return the value of r_oc_refund.gmt_modified
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    /**
     * 修改时间
     * r_oc_refund.gmt_modified
     *
     * @param gmtModified the value for r_oc_refund.gmt_modified
     */
    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * 备注
     * r_oc_refund.memo
     *
     * @return the value of r_oc_refund.memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * 备注
     * r_oc_refund.memo
     *
     * @param memo the value for r_oc_refund.memo
     */
    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    /**
     * 状态说明
     * r_oc_refund.data_statestr
     *
     * @return the value of r_oc_refund.data_statestr
     */
    public String getDataStatestr() {
        return dataStatestr;
    }

    /**
     * 状态说明
     * r_oc_refund.data_statestr
     *
     * @param dataStatestr the value for r_oc_refund.data_statestr
     */
    public void setDataStatestr(String dataStatestr) {
        this.dataStatestr = dataStatestr == null ? null : dataStatestr.trim();
    }

    /**
     * 订单状态 0新建   1已提交供应商 2已审核 3退款  8完成 -1作废
     * r_oc_refund.data_state
     *
     * @return the value of r_oc_refund.data_state
     */
    public Integer getDataState() {
        return dataState;
    }

    /**
     * 订单状态 0新建   1已提交供应商 2已审核 3退款  8完成 -1作废
     * r_oc_refund.data_state
     *
     * @param dataState the value for r_oc_refund.data_state
     */
    public void setDataState(Integer dataState) {
        // No range check: any Integer, including codes outside the listed set, is accepted.
        this.dataState = dataState;
    }

    /**
     * 备用状态
     * r_oc_refund.data_opnextbillstate
     *
     * @return the value of r_oc_refund.data_opnextbillstate
     */
    public Integer getDataOpnextbillstate() {
        return dataOpnextbillstate;
    }

    /**
     * 备用状态
     * r_oc_refund.data_opnextbillstate
     *
     * @param dataOpnextbillstate the value for r_oc_refund.data_opnextbillstate
     */
    public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
        this.dataOpnextbillstate = dataOpnextbillstate;
    }

    /**
     * 应用管理
     * r_oc_refund.appmanage_icode
     *
     * @return the value of r_oc_refund.appmanage_icode
     */
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    /**
     * 应用管理
     * r_oc_refund.appmanage_icode
     *
     * @param appmanageIcode the value for r_oc_refund.appmanage_icode
     */
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    /**
     * 租户编码
     * r_oc_refund.TENANT_CODE
     *
     * @return the value of r_oc_refund.TENANT_CODE
     */
    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * 租户编码
     * r_oc_refund.TENANT_CODE
     *
     * @param tenantCode the value for r_oc_refund.TENANT_CODE
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    /**
     * 包装方式
     * r_oc_refund.PACKAGE_MODE
     *
     * @return the value of r_oc_refund.PACKAGE_MODE
     */
    public String getPackageMode() {
        return packageMode;
    }

    /**
     * 包装方式
     * r_oc_refund.PACKAGE_MODE
     *
     * @param packageMode the value for r_oc_refund.PACKAGE_MODE
     */
    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode == null ? null : packageMode.trim();
    }

    /**
     * 包装单号
     * r_oc_refund.PACKAGE_BILLNO
     *
     * @return the value of r_oc_refund.PACKAGE_BILLNO
     */
    public String getPackageBillno() {
        return packageBillno;
    }

    /**
     * 包装单号
     * r_oc_refund.PACKAGE_BILLNO
     *
     * @param packageBillno the value for r_oc_refund.PACKAGE_BILLNO
     */
    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno == null ? null : packageBillno.trim();
    }

    /**
     * 包装名称
     * r_oc_refund.PACKAGE_NAME
     *
     * @return the value of r_oc_refund.PACKAGE_NAME
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 包装名称
     * r_oc_refund.PACKAGE_NAME
     *
     * @param packageName the value for r_oc_refund.PACKAGE_NAME
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName == null ? null : packageName.trim();
    }

    /**
     * 退货人手机
     * r_oc_refund.REFUND_RECEIPT_PHONE
     *
     * @return the value of r_oc_refund.REFUND_RECEIPT_PHONE
     */
    public String getRefundReceiptPhone() {
        return refundReceiptPhone;
    }

    /**
     * 退货人手机
     * r_oc_refund.REFUND_RECEIPT_PHONE
     *
     * @param refundReceiptPhone the value for r_oc_refund.REFUND_RECEIPT_PHONE
     */
    public void setRefundReceiptPhone(String refundReceiptPhone) {
        this.refundReceiptPhone = refundReceiptPhone == null ? null : refundReceiptPhone.trim();
    }

    /**
     * 退货人地址
     * r_oc_refund.REFUND_RECEIPT_ARRDESS
     *
     * @return the value of r_oc_refund.REFUND_RECEIPT_ARRDESS
     */
    public String getRefundReceiptArrdess() {
        return refundReceiptArrdess;
    }

    /**
     * 退货人地址
     * r_oc_refund.REFUND_RECEIPT_ARRDESS
     *
     * @param refundReceiptArrdess the value for r_oc_refund.REFUND_RECEIPT_ARRDESS
     */
    public void setRefundReceiptArrdess(String refundReceiptArrdess) {
        this.refundReceiptArrdess = refundReceiptArrdess == null ? null : refundReceiptArrdess.trim();
    }

    /**
     * 退货人
     * r_oc_refund.REFUND_RECEIPT_MEM
     *
     * @return the value of r_oc_refund.REFUND_RECEIPT_MEM
     */
    public String getRefundReceiptMem() {
        return refundReceiptMem;
    }

    /**
     * 退货人
     * r_oc_refund.REFUND_RECEIPT_MEM
     *
     * @param refundReceiptMem the value for r_oc_refund.REFUND_RECEIPT_MEM
     */
    public void setRefundReceiptMem(String refundReceiptMem) {
        this.refundReceiptMem = refundReceiptMem == null ? null : refundReceiptMem.trim();
    }

    /**
     * 邮寄邮编
     * r_oc_refund.REFUND_ZIP
     *
     * @return the value of r_oc_refund.REFUND_ZIP
     */
    public String getRefundZip() {
        return refundZip;
    }

    /**
     * 邮寄邮编
     * r_oc_refund.REFUND_ZIP
     *
     * @param refundZip the value for r_oc_refund.REFUND_ZIP
     */
    public void setRefundZip(String refundZip) {
        this.refundZip = refundZip == null ? null : refundZip.trim();
    }

    /**
     * 包装描述
     * r_oc_refund.REFUND_PAKEDES
     *
     * @return the value of r_oc_refund.REFUND_PAKEDES
     */
    public String getRefundPakedes() {
        return refundPakedes;
    }

    /**
     * 包装描述
     * r_oc_refund.REFUND_PAKEDES
     *
     * @param refundPakedes the value for r_oc_refund.REFUND_PAKEDES
     */
    public void setRefundPakedes(String refundPakedes) {
        this.refundPakedes = refundPakedes == null ? null : refundPakedes.trim();
    }

    /**
     * 包装信息
     * r_oc_refund.REFUND_PAKE
     *
     * @return the value of r_oc_refund.REFUND_PAKE
     */
    public String getRefundPake() {
        return refundPake;
    }

    /**
     * 包装信息
     * r_oc_refund.REFUND_PAKE
     *
     * @param refundPake the value for r_oc_refund.REFUND_PAKE
     */
    public void setRefundPake(String refundPake) {
        this.refundPake = refundPake == null ? null : refundPake.trim();
    }

    /**
     * 退货邮箱
     * r_oc_refund.REFUND_EMAIL
     *
     * @return the value of r_oc_refund.REFUND_EMAIL
     */
    public String getRefundEmail() {
        return refundEmail;
    }

    /**
     * 退货邮箱
     * r_oc_refund.REFUND_EMAIL
     *
     * @param refundEmail the value for r_oc_refund.REFUND_EMAIL
     */
    public void setRefundEmail(String refundEmail) {
        this.refundEmail = refundEmail == null ? null : refundEmail.trim();
    }

    /**
     * 退货座机
     * r_oc_refund.REFUND_TEL
     *
     * @return the value of r_oc_refund.REFUND_TEL
     */
    public String getRefundTel() {
        return refundTel;
    }

    /**
     * 退货座机
     * r_oc_refund.REFUND_TEL
     *
     * @param refundTel the value for r_oc_refund.REFUND_TEL
     */
    public void setRefundTel(String refundTel) {
        this.refundTel = refundTel == null ? null : refundTel.trim();
    }

    /**
     * 退货手机
     * r_oc_refund.REFUND_PHONE
     *
     * @return the value of r_oc_refund.REFUND_PHONE
     */
    public String getRefundPhone() {
        return refundPhone;
    }

    /**
     * 退货手机
     * r_oc_refund.REFUND_PHONE
     *
     * @param refundPhone the value for r_oc_refund.REFUND_PHONE
     */
    public void setRefundPhone(String refundPhone) {
        this.refundPhone = refundPhone == null ? null : refundPhone.trim();
    }

    /**
     * 退货地址
     * r_oc_refund.REFUND_ARRDESS
     *
     * @return the value of r_oc_refund.REFUND_ARRDESS
     */
    public String getRefundArrdess() {
        return refundArrdess;
    }

    /**
     * 退货地址
     * r_oc_refund.REFUND_ARRDESS
     *
     * @param refundArrdess the value for r_oc_refund.REFUND_ARRDESS
     */
    public void setRefundArrdess(String refundArrdess) {
        this.refundArrdess = refundArrdess == null ? null : refundArrdess.trim();
    }

    /**
     * 退货地址编码
     * r_oc_refund.REFUND_ARRDESSCODE
     *
     * @return the value of r_oc_refund.REFUND_ARRDESSCODE
     */
    public String getRefundArrdesscode() {
        return refundArrdesscode;
    }

    /**
     * 退货地址编码
     * r_oc_refund.REFUND_ARRDESSCODE
     *
     * @param refundArrdesscode the value for r_oc_refund.REFUND_ARRDESSCODE
     */
    public void setRefundArrdesscode(String refundArrdesscode) {
        this.refundArrdesscode = refundArrdesscode == null ? null : refundArrdesscode.trim();
    }

    /**
     * 退货联系人
     * r_oc_refund.REFUND_MEM
     *
     * @return the value of r_oc_refund.REFUND_MEM
     */
    public String getRefundMem() {
        return refundMem;
    }

    /**
     * 退货联系人
     * r_oc_refund.REFUND_MEM
     *
     * @param refundMem the value for r_oc_refund.REFUND_MEM
     */
    public void setRefundMem(String refundMem) {
        this.refundMem = refundMem == null ? null : refundMem.trim();
    }

    /**
     * 供应商接收人
     * r_oc_refund.GOODS_RECEIPT_MEM
     *
     * @return the value of r_oc_refund.GOODS_RECEIPT_MEM
     */
    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    /**
     * 供应商接收人
     * r_oc_refund.GOODS_RECEIPT_MEM
     *
     * @param goodsReceiptMem the value for r_oc_refund.GOODS_RECEIPT_MEM
     */
    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem == null ? null : goodsReceiptMem.trim();
    }

    /**
     * 供应商接收地址
     * r_oc_refund.GOODS_RECEIPT_ARRDESS
     *
     * @return the value of r_oc_refund.GOODS_RECEIPT_ARRDESS
     */
    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    /**
     * 供应商接收地址
     * r_oc_refund.GOODS_RECEIPT_ARRDESS
     *
     * @param goodsReceiptArrdess the value for r_oc_refund.GOODS_RECEIPT_ARRDESS
     */
    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess == null ? null : goodsReceiptArrdess.trim();
    }

    /**
     * 供应商接收手机
     * r_oc_refund.GOODS_RECEIPT_PHONE
     *
     * @return the value of r_oc_refund.GOODS_RECEIPT_PHONE
     */
    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    /**
     * 供应商接收手机
     * r_oc_refund.GOODS_RECEIPT_PHONE
     *
     * @param goodsReceiptPhone the value for r_oc_refund.GOODS_RECEIPT_PHONE
     */
    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone == null ? null : goodsReceiptPhone.trim();
    }

    /**
     * 退货返点金额
     * r_oc_refund.CASHBACK
     *
     * @return the value of r_oc_refund.CASHBACK
     */
    public BigDecimal getCashback() {
        return cashback;
    }

    /**
     * 退货返点金额
     * r_oc_refund.CASHBACK
     *
     * @param cashback the value for r_oc_refund.CASHBACK
     */
    public void setCashback(BigDecimal cashback) {
        this.cashback = cashback;
    }

    /**
     * 申请日期
     * r_oc_refund.REFUND_CREATE
     *
     * @return the value of r_oc_refund.REFUND_CREATE
     */
    public Date getRefundCreate() {
        return refundCreate;
    }

    /**
     * 申请日期
     * r_oc_refund.REFUND_CREATE
     *
     * @param refundCreate the value for r_oc_refund.REFUND_CREATE
     */
    public void setRefundCreate(Date refundCreate) {
        this.refundCreate = refundCreate;
    }

    /**
     * 付款渠道编号
     * r_oc_refund.FCHANNEL_CODE
     *
     * @return the value of r_oc_refund.FCHANNEL_CODE
     */
    public String getFchannelCode() {
        return fchannelCode;
    }

    /**
     * 付款渠道编号
     * r_oc_refund.FCHANNEL_CODE
     *
     * @param fchannelCode the value for r_oc_refund.FCHANNEL_CODE
     */
    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode == null ? null : fchannelCode.trim();
    }

    /**
     * 付款渠道名称
     * r_oc_refund.FACCOUNT_NAME
     *
     * @return the value of r_oc_refund.FACCOUNT_NAME
     */
    public String getFaccountName() {
        return faccountName;
    }

    /**
     * 付款渠道名称
     * r_oc_refund.FACCOUNT_NAME
     *
     * @param faccountName the value for r_oc_refund.FACCOUNT_NAME
     */
    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName == null ? null : faccountName.trim();
    }

    /**
     * 第三方流水
     * r_oc_refund.REFUND_EX
     *
     * @return the value of r_oc_refund.REFUND_EX
     */
    public String getRefundEx() {
        return refundEx;
    }

    /**
     * 第三方流水
     * r_oc_refund.REFUND_EX
     *
     * @param refundEx the value for r_oc_refund.REFUND_EX
     */
    public void setRefundEx(String refundEx) {
        this.refundEx = refundEx == null ? null : refundEx.trim();
    }

    /**
     * 包装方式
     * r_oc_refund.PACKAGE_CODE
     *
     * @return the value of r_oc_refund.PACKAGE_CODE
     */
    public String getPackageCode() {
        return packageCode;
    }

    /**
     * 包装方式
     * r_oc_refund.PACKAGE_CODE
     *
     * @param packageCode the value for r_oc_refund.PACKAGE_CODE
     */
    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode == null ? null : packageCode.trim();
    }

    /**
     * 中台备注
     * r_oc_refund.REFUND_MEO
     *
     * @return the value of r_oc_refund.REFUND_MEO
     */
    public String getRefundMeo() {
        return refundMeo;
    }

    /**
     * 中台备注
     * r_oc_refund.REFUND_MEO
     *
     * @param refundMeo the value for r_oc_refund.REFUND_MEO
     */
    public void setRefundMeo(String refundMeo) {
        this.refundMeo = refundMeo == null ? null : refundMeo.trim();
    }

    /**
     * 地址编码
     * r_oc_refund.ADDRESS_CODE
     *
     * @return the value of r_oc_refund.ADDRESS_CODE
     */
    public String getAddressCode() {
        return addressCode;
    }

    /**
     * 地址编码
     * r_oc_refund.ADDRESS_CODE
     *
     * @param addressCode the value for r_oc_refund.ADDRESS_CODE
     */
    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode == null ? null : addressCode.trim();
    }

    /**
     * 合同状态  0 新建   1 已提交 2 中台预确认  3 由经销商w待中台产生调货合同单号
     * r_oc_refund.CONTRACT_STATE
     *
     * @return the value of r_oc_refund.CONTRACT_STATE
     */
    public Integer getContractState() {
        return contractState;
    }

    /**
     * 合同状态  0 新建   1 已提交 2 中台预确认  3 由经销商w待中台产生调货合同单号
     * r_oc_refund.CONTRACT_STATE
     *
     * @param contractState the value for r_oc_refund.CONTRACT_STATE
     */
    public void setContractState(Integer contractState) {
        this.contractState = contractState;
    }

    /**
     * 发票状态 -1不开票，0未开，1已开，2开票失败
     * r_oc_refund.REFUND_INVSTATE
     *
     * @return the value of r_oc_refund.REFUND_INVSTATE
     */
    public Integer getRefundInvstate() {
        return refundInvstate;
    }

    /**
     * 发票状态 -1不开票，0未开，1已开，2开票失败
     * r_oc_refund.REFUND_INVSTATE
     *
     * @param refundInvstate the value for r_oc_refund.REFUND_INVSTATE
     */
    public void setRefundInvstate(Integer refundInvstate) {
        this.refundInvstate = refundInvstate;
    }

    /**
     * 发货时间
     * r_oc_refund.REFUND_DATE
     *
     * @return the value of r_oc_refund.REFUND_DATE
     */
    public Date getRefundDate() {
        return refundDate;
    }

    /**
     * 发货时间
     * r_oc_refund.REFUND_DATE
     *
     * @param refundDate the value for r_oc_refund.REFUND_DATE
     */
    public void setRefundDate(Date refundDate) {
        this.refundDate = refundDate;
    }

    /**
     * 原币币种
     * r_oc_refund.pricesetCurrency
     *
     * @return the value of r_oc_refund.pricesetCurrency
     */
    public String getPricesetCurrency() {
        return pricesetCurrency;
    }

    /**
     * 原币币种
     * r_oc_refund.pricesetCurrency
     *
     * @param pricesetCurrency the value for r_oc_refund.pricesetCurrency
     */
    public void setPricesetCurrency(String pricesetCurrency) {
        this.pricesetCurrency = pricesetCurrency == null ? null : pricesetCurrency.trim();
    }

    /**
     * 卖出币种
     * r_oc_refund.pricesetCurrency1
     *
     * @return the value of r_oc_refund.pricesetCurrency1
     */
    public String getPricesetCurrency1() {
        return pricesetCurrency1;
    }

    /**
     * 卖出币种
     * r_oc_refund.pricesetCurrency1
     *
     * @param pricesetCurrency1 the value for r_oc_refund.pricesetCurrency1
     */
    public void setPricesetCurrency1(String pricesetCurrency1) {
        this.pricesetCurrency1 = pricesetCurrency1 == null ? null : pricesetCurrency1.trim();
    }

    /**
     * 审核时间
     * r_oc_refund.refund_audate
     *
     * @return the value of r_oc_refund.refund_audate
     */
    public Date getRefundAudate() {
        return refundAudate;
    }

    /**
     * 审核时间
     * r_oc_refund.refund_audate
     *
     * @param refundAudate the value for r_oc_refund.refund_audate
     */
    public void setRefundAudate(Date refundAudate) {
        this.refundAudate = refundAudate;
    }

    /**
     * 审核备注
     * r_oc_refund.REFUND_UEX
     *
     * @return the value of r_oc_refund.REFUND_UEX
     */
    public String getRefundUex() {
        return refundUex;
    }

    /**
     * 审核备注
     * r_oc_refund.REFUND_UEX
     *
     * @param refundUex the value for r_oc_refund.REFUND_UEX
     */
    public void setRefundUex(String refundUex) {
        this.refundUex = refundUex == null ? null : refundUex.trim();
    }

    /**
     * 审核人编码
     * r_oc_refund.REFUND_UCODE
     *
     * @return the value of r_oc_refund.REFUND_UCODE
     */
    public String getRefundUcode() {
        return refundUcode;
    }

    /**
     * 审核人编码
     * r_oc_refund.REFUND_UCODE
     *
     * @param refundUcode the value for r_oc_refund.REFUND_UCODE
     */
    public void setRefundUcode(String refundUcode) {
        this.refundUcode = refundUcode == null ? null : refundUcode.trim();
    }

    /**
     * 审核人名称
     * r_oc_refund.REFUND_UNAME
     *
     * @return the value of r_oc_refund.REFUND_UNAME
     */
    public String getRefundUname() {
        return refundUname;
    }

    /**
     * 审核人名称
     * r_oc_refund.REFUND_UNAME
     *
     * @param refundUname the value for r_oc_refund.REFUND_UNAME
     */
    public void setRefundUname(String refundUname) {
        this.refundUname = refundUname == null ? null : refundUname.trim();
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        // Stored untrimmed, unlike most String fields of this class; a padded value keeps its
        // blanks.
        this.goodsClass = goodsClass;
    }

    public String getMemberGcode() {
        return memberGcode;
    }

    public void setMemberGcode(String memberGcode) {
        // Stored untrimmed, as given.
        this.memberGcode = memberGcode;
    }

    public String getMemberGname() {
        return memberGname;
    }

    public void setMemberGname(String memberGname) {
        // Stored untrimmed, as given.
        this.memberGname = memberGname;
    }

    public String getRefundClass() {
        return refundClass;
    }

    public void setRefundClass(String refundClass) {
        // Stored untrimmed, as given.
        this.refundClass = refundClass;
    }

    public String getRefundPumode() {
        return refundPumode;
    }

    public void setRefundPumode(String refundPumode) {
        this.refundPumode = refundPumode == null ? null : refundPumode.trim();
    }

    /**
     * Declared apart from the other money fields yet written and read the same way; null when
     * unset.
     */
    private BigDecimal refundPmmoney;

    public BigDecimal getRefundPmmoney() {
        return refundPmmoney;
    }

    public void setRefundPmmoney(BigDecimal refundPmmoney) {
        this.refundPmmoney = refundPmmoney;
    }

    /**
     * These four fields trim on set like the mapped columns above.
     */
    private String departCode;

    private String departShortname;

    private String employeeCode;

    private String employeeName;

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode == null ? null : departCode.trim();
    }

    public String getDepartShortname() {
        return departShortname;
    }

    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname == null ? null : departShortname.trim();
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode == null ? null : employeeCode.trim();
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName == null ? null : employeeName.trim();
    }
}
