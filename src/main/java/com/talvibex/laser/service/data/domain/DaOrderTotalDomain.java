/*
 * Holds one order-summary record as a plain bean. It covers the key and code, the distributor,
 * business unit and store that own the record, the source codes, three dates, the order-or-return
 * type, seven numeric measures, the channel, status codes and tenant data. It also carries a list
 * of goods lines and a block of payment, refund and SKU details. It extends BaseDomain and is
 * Serializable, and up to and including atherTime all but three fields carry a @ColumnName label,
 * while every field after it has none. No method computes or checks anything: each getter returns
 * its field and each setter overwrites it. None of the fields has an initializer, so each reads
 * null until its setter runs.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field uses a wrapper or reference type, so an unset quantity, amount or status is null,
 * not 0. Code that does arithmetic or unboxing on these values has to deal with null itself.
 */
public class DaOrderTotalDomain extends BaseDomain implements Serializable{
	
	private Integer orderTotalId;//汇总ID
	@ColumnName("代码")
	private String orderTotalCode;//汇总代码
	@ColumnName("分销商代码")
	private String memberMcode;//分销商代码
	@ColumnName("分销商名称")
	private String memberMname;//分销商名称
	@ColumnName("经营部代码")
	private String memberCode;//经营部代码
	@ColumnName("经营部名称")
	private String memberName;//经营部名称
	@ColumnName("门店代码")
	private String memberBcode;//门店代码
	@ColumnName("门店名称")
	private String memberBname;//门店名称
	@ColumnName("来源代码")
	private String insuranceOpcode;//来源代码产品
	/**
	 * This label is shared with the next two fields, so it does not separate the customer,
	 * warehouse and channel source codes; only the field names and their trailing comments do.
	 */
	@ColumnName("来源关联代码")
	private String insuranceOpcode1;//来源代码客户
	@ColumnName("来源关联代码")
	private String insuranceOpcode2;//来源代码仓库
	@ColumnName("来源关联代码")
	private String insuranceOpcode3;//来源代码分销渠道
	/**
	 * orderTotalDate, orderTotalDate1 and orderTotalDate2 all carry one identical label and are
	 * told apart only by their names.
	 */
	@ColumnName("日期2019-05-01")
	private Date orderTotalDate;//汇总时间
	@ColumnName("日期2019-05-01")
	private Date orderTotalDate1;//汇总时间
	@ColumnName("日期2019-05-01")
	private Date orderTotalDate2;//汇总时间
	/**
	 * Held as a String, so compare it with "1" and "2" as text, not as numbers; nothing here
	 * restricts it to those two values.
	 */
	@ColumnName("类别(1订单，2退单)")
	private String orderTotalType;//类别（1：订单，2：退单）
	@ColumnName("单据类型")
	private String orderTotalOrdertype;//单据类型
	/**
	 * The seven orderTotalNum fields share one label and differ only by suffix. Nothing in this
	 * class relates them: the discounted total in orderTotalNum4 is stored as given, not derived
	 * from orderTotalNum2 and orderTotalNum3, so keeping them consistent is up to whoever sets
	 * them.
	 */
	@ColumnName("属性数值")
	private BigDecimal orderTotalNum;//属性数值：数量
	@ColumnName("属性数值")
	private BigDecimal orderTotalNum1;//属性数值：价格
	@ColumnName("属性数值")
	private BigDecimal orderTotalNum2;//属性数值：总价（原价）
	@ColumnName("属性数值")
	private BigDecimal orderTotalNum3;//属性数值：优惠金额
	@ColumnName("属性数值")
	private BigDecimal orderTotalNum4;//属性数值：总价（折后）
	@ColumnName("属性数值")
	private BigDecimal orderTotalNum5;//属性数值：重量
	@ColumnName("属性数值")
	private BigDecimal orderTotalNum6;//属性数值：体积
	@ColumnName("资源类别")
	private String goodsClass;//资源类别
	@ColumnName("分销渠道代码")
	private String channelCode;//渠道代码
	@ColumnName("分销渠道名称")
	private String channelName;//渠道名称
	/**
	 * Unlabelled, unlike dataOstate and dataOcstate below; all three are bare Integer codes whose
	 * values are not interpreted anywhere in this class.
	 */
	private Integer dataState;//状态
	@ColumnName("三方状态")
	private Integer dataOstate;//三方状态
	@ColumnName("订单状态")
	private Integer dataOcstate;//订单状态
	@ColumnName("appcode")
	private String appmanageIcode;//appcode
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	@ColumnName("创建时间")
	private Date gmtCreate;//创建时间
	@ColumnName("修改时间")
	private Date gmtModified;//修改时间
	/**
	 * Child goods lines of this summary; unlabelled, and held only as the reference given to the
	 * setter.
	 */
	private List<DaOrderTotalGoodsDomain> orderTotalGoodsDomainList;

	
	
	@ColumnName("申请售后时间")
	private Date atherTime;//申请售后时间
	
	private String channelClearSeqno;
	private String orderBankseq;//支付流水号
	private String contractObillcode;//源单据号
	/**
	 * Kept apart from the labelled channelCode and channelName pair; nothing here copies one pair
	 * into the other or keeps them in step.
	 */
	private String mschannelCode;//分销渠道代码
	private String mschannelName;//分销渠道名称
	
	private String skuShowno;
	/**
	 * Stored independently of orderNprice below; the freight difference between the two is never
	 * computed in this class.
	 */
	private BigDecimal orderRefrice;//订单总金额，不含运费

	
	private BigDecimal orderNprice;//订单应付金额，含运费
	/**
	 * Item-level unit prices, separate from the summary-level price in orderTotalNum1, which is
	 * set on its own.
	 */
	private BigDecimal pricesetNrpice;//订单商品零售单价
	private BigDecimal pricesetMaxeprice;//订单商品批发单价
	
	private Date refundTime;//退货时间
	
	private String contractNbbillcode;//子订单号（退单编号）
	
	private String skuName;//sku名称

	private Integer payState;//支付状态
	
	private String goodsType; //类型
	private String refundCode; //售后单代码
	
	private String userinfoOcode;//用户关联单号
	
	/**
	 * No comment or label; it is only stored and returned by the accessor pair below.
	 */
	private BigDecimal contractGoodsMoney;
	
	
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public Integer getPayState() {
		return payState;
	}

	public void setPayState(Integer payState) {
		this.payState = payState;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public Date getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(Date refundTime) {
		this.refundTime = refundTime;
	}

	public BigDecimal getPricesetNrpice() {
		return pricesetNrpice;
	}

	public void setPricesetNrpice(BigDecimal pricesetNrpice) {
		this.pricesetNrpice = pricesetNrpice;
	}

	public BigDecimal getPricesetMaxeprice() {
		return pricesetMaxeprice;
	}

	public void setPricesetMaxeprice(BigDecimal pricesetMaxeprice) {
		this.pricesetMaxeprice = pricesetMaxeprice;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public BigDecimal getOrderRefrice() {
		return orderRefrice;
	}

	public void setOrderRefrice(BigDecimal orderRefrice) {
		this.orderRefrice = orderRefrice;
	}

	public BigDecimal getOrderNprice() {
		return orderNprice;
	}

	public void setOrderNprice(BigDecimal orderNprice) {
		this.orderNprice = orderNprice;
	}

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}

	public String getOrderBankseq() {
		return orderBankseq;
	}

	public void setOrderBankseq(String orderBankseq) {
		this.orderBankseq = orderBankseq;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public Date getAtherTime() {
		return atherTime;
	}

	public void setAtherTime(Date atherTime) {
		this.atherTime = atherTime;
	}

	public List<DaOrderTotalGoodsDomain> getOrderTotalGoodsDomainList() {
		return orderTotalGoodsDomainList;
	}

	/**
	 * Stores the caller's list reference without copying or checking it. Null and empty lists are
	 * accepted, and later changes the caller makes to that list show through the getter.
	 */
	public void setOrderTotalGoodsDomainList(
			List<DaOrderTotalGoodsDomain> orderTotalGoodsDomainList) {
		this.orderTotalGoodsDomainList = orderTotalGoodsDomainList;
	}

	public Integer getOrderTotalId() {
		return orderTotalId;
	}

	public void setOrderTotalId(Integer orderTotalId) {
		this.orderTotalId = orderTotalId;
	}

	public String getOrderTotalCode() {
		return orderTotalCode;
	}

	public void setOrderTotalCode(String orderTotalCode) {
		this.orderTotalCode = orderTotalCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getInsuranceOpcode() {
		return insuranceOpcode;
	}

	public void setInsuranceOpcode(String insuranceOpcode) {
		this.insuranceOpcode = insuranceOpcode;
	}

	public String getInsuranceOpcode1() {
		return insuranceOpcode1;
	}

	public void setInsuranceOpcode1(String insuranceOpcode1) {
		this.insuranceOpcode1 = insuranceOpcode1;
	}

	public String getInsuranceOpcode2() {
		return insuranceOpcode2;
	}

	public void setInsuranceOpcode2(String insuranceOpcode2) {
		this.insuranceOpcode2 = insuranceOpcode2;
	}

	public String getInsuranceOpcode3() {
		return insuranceOpcode3;
	}

	public void setInsuranceOpcode3(String insuranceOpcode3) {
		this.insuranceOpcode3 = insuranceOpcode3;
	}

	/**
	 * Returns the stored Date instance itself, so a caller that mutates it changes this record;
	 * the same holds for every Date getter in the class.
	 */
	public Date getOrderTotalDate() {
		return orderTotalDate;
	}

	public void setOrderTotalDate(Date orderTotalDate) {
		this.orderTotalDate = orderTotalDate;
	}

	public Date getOrderTotalDate1() {
		return orderTotalDate1;
	}

	public void setOrderTotalDate1(Date orderTotalDate1) {
		this.orderTotalDate1 = orderTotalDate1;
	}

	public Date getOrderTotalDate2() {
		return orderTotalDate2;
	}

	public void setOrderTotalDate2(Date orderTotalDate2) {
		this.orderTotalDate2 = orderTotalDate2;
	}

	public String getOrderTotalType() {
		return orderTotalType;
	}

	/**
	 * Accepts any string, including null or values other than "1" and "2".
	 */
	public void setOrderTotalType(String orderTotalType) {
		this.orderTotalType = orderTotalType;
	}

	public String getOrderTotalOrdertype() {
		return orderTotalOrdertype;
	}

	public void setOrderTotalOrdertype(String orderTotalOrdertype) {
		this.orderTotalOrdertype = orderTotalOrdertype;
	}

	/**
	 * Returns null when no quantity was set; there is no zero default.
	 */
	public BigDecimal getOrderTotalNum() {
		return orderTotalNum;
	}

	public void setOrderTotalNum(BigDecimal orderTotalNum) {
		this.orderTotalNum = orderTotalNum;
	}

	public BigDecimal getOrderTotalNum1() {
		return orderTotalNum1;
	}

	public void setOrderTotalNum1(BigDecimal orderTotalNum1) {
		this.orderTotalNum1 = orderTotalNum1;
	}

	public BigDecimal getOrderTotalNum2() {
		return orderTotalNum2;
	}

	public void setOrderTotalNum2(BigDecimal orderTotalNum2) {
		this.orderTotalNum2 = orderTotalNum2;
	}

	public BigDecimal getOrderTotalNum3() {
		return orderTotalNum3;
	}

	public void setOrderTotalNum3(BigDecimal orderTotalNum3) {
		this.orderTotalNum3 = orderTotalNum3;
	}

	/**
	 * Returns the discounted total exactly as last set; it is not recomputed from the other
	 * measures.
	 */
	public BigDecimal getOrderTotalNum4() {
		return orderTotalNum4;
	}

	public void setOrderTotalNum4(BigDecimal orderTotalNum4) {
		this.orderTotalNum4 = orderTotalNum4;
	}

	public BigDecimal getOrderTotalNum5() {
		return orderTotalNum5;
	}

	public void setOrderTotalNum5(BigDecimal orderTotalNum5) {
		this.orderTotalNum5 = orderTotalNum5;
	}

	public BigDecimal getOrderTotalNum6() {
		return orderTotalNum6;
	}

	public void setOrderTotalNum6(BigDecimal orderTotalNum6) {
		this.orderTotalNum6 = orderTotalNum6;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Overwrites the status with no check of its value; the same is true of dataOstate and
	 * dataOcstate.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getDataOstate() {
		return dataOstate;
	}

	public void setDataOstate(Integer dataOstate) {
		this.dataOstate = dataOstate;
	}


	public Integer getDataOcstate() {
		return dataOcstate;
	}

	public void setDataOcstate(Integer dataOcstate) {
		this.dataOcstate = dataOcstate;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Stored as a String, although its label calls it an ID.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
