/*
 * Holds one contract goods line for reporting quantities still in transit. It carries order
 * identifiers, the ordering department and channel, the consignee, goods identity, and quantities
 * and prices as BigDecimal. It computes nothing: each getter returns its field and each setter
 * overwrites it. No field is defaulted, so any unset field reads as null, and a caller must check
 * a quantity before doing arithmetic with it.
 */
package com.talvibex.laser.service.contract.model;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.math.BigDecimal;
import java.util.Date;

/***
 * 合同商品在途商品数量
 */
public class OrderOutStanding extends BaseDomain {
    /**
     * Date is mutable, and the setter stores the given reference without copying it. A caller that
     * later changes that Date also changes this record.
     */
    private Date gmtCreate;            //订单日期

    private String contractBillcode;    //订单编号

    private String contractNbbillcode;  //外部订单编号

    private String contractObillcode;   //原始订单单号

    private String departShortname;     //下单业务部门（供应商）

	private String channelName;         //下单渠道名称

	private String custrelCode;			//下单渠道客商编码

    private String memberBname;         //收货人

	private String goodsNo;             //商品编码

	private String goodsName;           //商品名称

	/**
	 * Quantities use BigDecimal, so they stay exact. Compare them with compareTo, not equals: new
	 * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false because the scales differ, while
	 * compareTo returns 0.
	 */
	private BigDecimal goodsCamount;    //商品数量

	/**
	 * The shipped and closed totals are kept apart from the ordered quantity. The class never
	 * combines them.
	 */
	private BigDecimal contractGoodsSendnum;      //累计发货数量

	private BigDecimal contractGoodsArefnum;      //累计关账数量

	/**
	 * The two prices sit side by side with no rule tying one to the other.
	 */
	private BigDecimal contractGoodsPrice;        //供货价（对客户的采购价）

	private BigDecimal pricesetNprice;            //采购价（对方的采购价）

	/**
	 * The fields from here down to goodsProperty4 have no inline labels and are stored as given.
	 */
	private String contractGoodsGtype;

	private String	goodsContract;

	private String	productareaName;

	private String goodsProperty4;

	private  String  contractGoodsAppraise;

	/**
	 * This is a boxed Integer, so unboxing an unset value to int throws NullPointerException.
	 */
	private Integer dataState;

	private String contractType;

	private String tenantCode;

	/**
	 * Another BigDecimal quantity with no label. It is declared last, but its accessors come
	 * first.
	 */
	private BigDecimal goodsAhnum;

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public String getContractGoodsAppraise() {
		return contractGoodsAppraise;
	}

	public void setContractGoodsAppraise(String contractGoodsAppraise) {
		this.contractGoodsAppraise = contractGoodsAppraise;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The getter returns the same Date reference the setter stored.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public String getDepartShortname() {
		return departShortname;
	}

	public void setDepartShortname(String departShortname) {
		this.departShortname = departShortname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}


	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getContractGoodsSendnum() {
		return contractGoodsSendnum;
	}

	public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
		this.contractGoodsSendnum = contractGoodsSendnum;
	}

	public BigDecimal getContractGoodsArefnum() {
		return contractGoodsArefnum;
	}

	public void setContractGoodsArefnum(BigDecimal contractGoodsArefnum) {
		this.contractGoodsArefnum = contractGoodsArefnum;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}

	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	/**
	 * goodsProperty4 is a plain String pass-through, like the other unlabeled fields.
	 */
	public String getGoodsProperty4() {
		return goodsProperty4;
	}

	public void setGoodsProperty4(String goodsProperty4) {
		this.goodsProperty4 = goodsProperty4;
	}
}
