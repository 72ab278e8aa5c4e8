/*
 * Holds one return-and-refund record as plain fields, typed as a request whose reply is a
 * JbsWmsPurInWhNoticeResponse. Callers fill the scalar fields and three child lists (settlement,
 * goods and file domain objects) through setters. Each getter and setter reads or writes only its
 * own field. The three overridden hooks inherited from SupperRequest (getTextParams,
 * getResponseClass, check) never read any field, so filling the record has no effect on what those
 * hooks return.
 */
package com.talvibex.laser.service.exdate.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.exdate.common.request.SupperRequest;
import com.talvibex.laser.service.contract.domain.OcRefundFileDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.exdate.facade.response.JbsWmsPurInWhNoticeResponse;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The type argument binds the reply type to JbsWmsPurInWhNoticeResponse, the same reply type used
 * by JbsWmsContractECRequest, so both requests share one response shape.
 */
public class JbsWmsChargebackRequest extends SupperRequest<JbsWmsPurInWhNoticeResponse> {

	/**
	 * Settlement rows for the refund; no initializer, so the list is null until a setter runs, and
	 * the setter keeps the caller's list object rather than a copy.
	 */
	private List<OcRefundSettlDomain> ocRefundSettlDomainList;
	
	

	@ColumnName("退货单据号")
	private String refundCode;//退货单据号

	/**
	 * refundNcode and the next field, refundOcode, carry identical label text, so the label alone
	 * cannot tell the two codes apart.
	 */
	@ColumnName("关联退单单据号")
	private String refundNcode;//关联退单据号

	@ColumnName("关联退单单据号")
	private String refundOcode;//关联退单据号

	/**
	 * Return logistics type, kept as a free string with no label and no check on its value.
	 */
	private String refundType;//退货物流类型

	/**
	 * Refund amount as BigDecimal, so the scale the caller supplies is kept as given; null means
	 * no amount was set.
	 */
	@ColumnName("退款金额")
	private BigDecimal refundMoney;//退款金额

	/**
	 * Initiator type as a string code whose label gives 0 for user, 1 for platform and 2 for
	 * merchant; it is the text "0", not a number, and nothing here rejects other values.
	 */
	@ColumnName("发起方0用户1平台2商家")
	private String refundUsertype;//发起人类型

	@ColumnName("渠道代码")
	private String channelCode;//渠道代码

	@ColumnName("渠道名称")
	private String channelName;//渠道名称

	/**
	 * Original contract document number, alongside the related document number and related order
	 * batch below.
	 */
	@ColumnName("原合同单据号")
	private String contractBillcode;//原合同单据号

	@ColumnName("关联单据号")
	private String contractNbillcode;//关联单据号

	@ColumnName("关联订单批次")
	private String contractNbbillcode;//关联订单批次

	@ColumnName("会员代码")
	private String memberCode;//会员代码

	/**
	 * The next two fields hold the code and name of the user holding rights to the goods, separate
	 * from the member code and name.
	 */
	@ColumnName("物权用户代码")
	private String memberMcode;//物权用户代码

	@ColumnName("物权用户名称")
	private String memberMname;//物权用户名称

	@ColumnName("会员名称")
	private String memberName;//会员名称

	/**
	 * memberBcode and memberCcode share the label for buyer code, as memberBname and memberCname
	 * share the label for buyer name, so the labels do not distinguish the two pairs.
	 */
	@ColumnName("买家代码")
	private String memberBcode;//买家代码

	@ColumnName("买家名称")
	private String memberBname;//买家名称

	@ColumnName("买家代码")
	private String memberCcode;//买家代码

	@ColumnName("买家名称")
	private String memberCname;//买家名称

	/**
	 * Trade sequence number of the original order, paired with the original order batch below.
	 */
	@ColumnName("原订单交易编号")
	private String ptradeSeqno;//原订单交易编号

	@ColumnName("原订单批次")
	private String contractBbillcode;//原订单批次

	@ColumnName("订单类型")
	private String contractType;//订单类型

	/**
	 * Order type property; its label lists contract-based and delivery/transfer as the kinds of
	 * value expected.
	 */
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;//订单类型属性

	/**
	 * Payment mode; the label describes on-site versus off-site, meaning online versus offline
	 * payment.
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;//付款方式

	@ColumnName("提货方式")
	private String contractPumode;//提货方式

	/**
	 * Quantity and weight are BigDecimal, so fractional amounts such as 2.5 are held exactly
	 * rather than rounded.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;//数量

	@ColumnName("重量")
	private BigDecimal goodsWeight;//重量

	/**
	 * Final sales amount including tax; contractPaymoney below holds the total paid against the
	 * contract and has no label.
	 */
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;//最终销售含税金额

	private BigDecimal contractPaymoney;//合同销售付款总金额

	@ColumnName("币种")
	private String ddTypeCurrency;//币种

	@ColumnName("合同备注")
	private String contractRemark;//合同备注

	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;//物流费用

	/**
	 * Application code, labelled with the plain text "appcode"; tenantCode below holds the tenant
	 * identifier.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;//应用代码

	@ColumnName("租户ID")
	private String tenantCode;//租户代码

	/**
	 * The three package fields (mode, bill number, name) carry no label, unlike packageCode
	 * further down.
	 */
	private String packageMode;//包装形式

	private String packageBillno;//包装单据号

	private String packageName;//包装名称

	/**
	 * Phone, address and person for the party the returned item is sent back to, distinct from the
	 * pickup fields that follow.
	 */
	@ColumnName("返件人手机")
	private String refundReceiptPhone;//返件人手机

	@ColumnName("返件地址")
	private String refundReceiptArrdess;//返件地址

	@ColumnName("返件人")
	private String refundReceiptMem;//返件人

	@ColumnName("取件邮编")
	private String refundZip;//取件邮编

	@ColumnName("包装描述")
	private String refundPakedes;//包装描述

	/**
	 * Packaging flag as a string: "0" for no packaging and "1" for packaged, per its label.
	 */
	@ColumnName("是否包装0没有1有")
	private String refundPake;//是否包装0没有1有

	@ColumnName("取件EAIL")
	private String refundEmail;//取件电子邮箱

	@ColumnName("取件电话")
	private String refundTel;//取件电话

	@ColumnName("取件手机号码")
	private String refundPhone;//取件手机号码

	@ColumnName("取件地址")
	private String refundArrdess;//取件地址

	/**
	 * Pickup address as region codes joined by "/", for example "A/B/C" for three levels;
	 * splitting on "/" gives the levels in order.
	 */
	@ColumnName("取件地址CODE用/分割")
	private String refundArrdesscode;//取件地址CODE用/分割

	@ColumnName("取件人")
	private String refundMem;//取件人

	/**
	 * Consignee name, address and mobile for the goods, separate from both the pickup and the
	 * send-back contacts.
	 */
	@ColumnName("收货人")
	private String goodsReceiptMem;//收货人

	@ColumnName("收货地址")
	private String goodsReceiptArrdess;//收货地址

	@ColumnName("收货人手机号")
	private String goodsReceiptPhone;//收货人手机号

	/**
	 * Cashback amount as BigDecimal; null when not supplied.
	 */
	@ColumnName("返现金额")
	private BigDecimal cashback;//返现金额

	/**
	 * Payment channel code, with faccountName below holding the matching channel name.
	 */
	@ColumnName("支付渠道")
	private String fchannelCode;//支付方式代码

	@ColumnName("支付渠道名称")
	private String faccountName;//支付方式名称

	private String refundEx;

	@ColumnName("包裹代码")
	private String packageCode;//包裹代码

	/**
	 * Refund remark and refund address code; neither carries a label.
	 */
	private String refundMeo;//退款备注

	private String addressCode;//退款地址码

	/**
	 * Original contract state and downstream business state are boxed Integer, so an unset state
	 * stays null instead of reading as 0.
	 */
	@ColumnName("原合同状态")
	private Integer contractState;//原合同状态

	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;//下级业务状态

	/**
	 * Despite the name, the label marks this as the audit duration in seconds, so a value of 90
	 * means one and a half minutes.
	 */
	@ColumnName("审核时长(秒)")
	private Integer refundInvstate;//审核时长


	/**
	 * Creation time recorded by the external system, distinct from refundCreate, the initiation
	 * time declared further down.
	 */
	@ColumnName("外系统创建时间")
	private Date refundDate;//外系统创建时间

	/**
	 * Main currency here and secondary currency in pricesetCurrency1.
	 */
	@ColumnName("主币种")
	private String pricesetCurrency;//主币种

	@ColumnName("辅币种")
	private String pricesetCurrency1;//辅币种

	/**
	 * Audit time, followed by audit reason, auditing operator code and operator name.
	 */
	@ColumnName("审核时间")
	private Date refundAudate;//审核时间


	@ColumnName("审核理由")
	private String refundUex;//审核理由

	@ColumnName("审核操作员代码")
	private String refundUcode;//审核操作员代码

	@ColumnName("审核操作员名称")
	private String refundUname;//审核操作员名称

	/**
	 * Return category and return pickup mode, both as free strings.
	 */
	@ColumnName("退货类别")
	private String refundClass;//退货类别

	@ColumnName("退货提货方式")
	private String refundPumode;//退货提货方式

	/**
	 * Group leader code and name, the last labelled fields before the accessors.
	 */
	@ColumnName("团长代码")
	private String memberGcode;//团长代码

	@ColumnName("团长名称")
	private String memberGname;//团长名称

	/**
	 * Every accessor in this class only returns or assigns its field, with no conversion or
	 * validation; Date and List values are shared by reference, so a caller that changes a
	 * passed-in Date or list also changes what this record holds.
	 */
	public String getMemberGcode() {
		return memberGcode;
	}

	public void setMemberGcode(String memberGcode) {
		this.memberGcode = memberGcode;
	}

	public String getMemberGname() {
		return memberGname;
	}

	public void setMemberGname(String memberGname) {
		this.memberGname = memberGname;
	}

	/**
	 * Returns the stored list itself, so adding to the result adds settlement rows to this record.
	 */
	public List<OcRefundSettlDomain> getOcRefundSettlDomainList() {
		return ocRefundSettlDomainList;
	}

	public void setOcRefundSettlDomainList(List<OcRefundSettlDomain> ocRefundSettlDomainList) {
		this.ocRefundSettlDomainList = ocRefundSettlDomainList;
	}

	public String getRefundClass() {
		return refundClass;
	}

	public void setRefundClass(String refundClass) {
		this.refundClass = refundClass;
	}

	public String getRefundPumode() {
		return refundPumode;
	}

	public void setRefundPumode(String refundPumode) {
		this.refundPumode = refundPumode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundNcode() {
		return refundNcode;
	}

	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}

	public String getRefundOcode() {
		return refundOcode;
	}

	public void setRefundOcode(String refundOcode) {
		this.refundOcode = refundOcode;
	}

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public String getContractType() {
		return contractType;
	}

	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	public String getContractTypepro() {
		return contractTypepro;
	}

	public void setContractTypepro(String contractTypepro) {
		this.contractTypepro = contractTypepro;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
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

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getRefundReceiptPhone() {
		return refundReceiptPhone;
	}

	public void setRefundReceiptPhone(String refundReceiptPhone) {
		this.refundReceiptPhone = refundReceiptPhone;
	}

	public String getRefundReceiptArrdess() {
		return refundReceiptArrdess;
	}

	public void setRefundReceiptArrdess(String refundReceiptArrdess) {
		this.refundReceiptArrdess = refundReceiptArrdess;
	}

	public String getRefundReceiptMem() {
		return refundReceiptMem;
	}

	public void setRefundReceiptMem(String refundReceiptMem) {
		this.refundReceiptMem = refundReceiptMem;
	}

	public String getRefundZip() {
		return refundZip;
	}

	public void setRefundZip(String refundZip) {
		this.refundZip = refundZip;
	}

	public String getRefundPakedes() {
		return refundPakedes;
	}

	public void setRefundPakedes(String refundPakedes) {
		this.refundPakedes = refundPakedes;
	}

	public String getRefundPake() {
		return refundPake;
	}

	public void setRefundPake(String refundPake) {
		this.refundPake = refundPake;
	}

	public String getRefundEmail() {
		return refundEmail;
	}

	public void setRefundEmail(String refundEmail) {
		this.refundEmail = refundEmail;
	}

	public String getRefundTel() {
		return refundTel;
	}

	public void setRefundTel(String refundTel) {
		this.refundTel = refundTel;
	}

	public String getRefundPhone() {
		return refundPhone;
	}

	public void setRefundPhone(String refundPhone) {
		this.refundPhone = refundPhone;
	}

	public String getRefundArrdess() {
		return refundArrdess;
	}

	public void setRefundArrdess(String refundArrdess) {
		this.refundArrdess = refundArrdess;
	}

	public String getRefundArrdesscode() {
		return refundArrdesscode;
	}

	public void setRefundArrdesscode(String refundArrdesscode) {
		this.refundArrdesscode = refundArrdesscode;
	}

	public String getRefundMem() {
		return refundMem;
	}

	public void setRefundMem(String refundMem) {
		this.refundMem = refundMem;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getRefundMeo() {
		return refundMeo;
	}

	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public Integer getContractState() {
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	/**
	 * refundCtrlSeqno and dataStatestr are declared further down, after these accessors; Java
	 * allows fields to be used before their declaration inside methods.
	 */
	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	/**
	 * Returns the goods list itself; null until setOcRefundGoodsDomainList has been called.
	 */
	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	/**
	 * Returns the list of refund file objects itself; null until set.
	 */
	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	/**
	 * Refund control sequence number, with no label.
	 */
	private String refundCtrlSeqno;

	/**
	 * Third-party state held as a string rather than the Integer codes used for the contract
	 * states above.
	 */
	@ColumnName("三方状态")
	private String dataStatestr;//三方状态

	/**
	 * Goods lines of the refund; the type comes from the sendgoods domain package while the
	 * settlement and file types come from the contract domain package.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

	private List<OcRefundFileDomain> ocRefundFileDomainList;

	/**
	 * Initiation time of the refund request.
	 */
	@ColumnName("发起时间")
	private  Date refundCreate;



	public Date getRefundCreate() {
		return refundCreate;
	}

	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

	/**
	 * Returns the audit duration in seconds as stored; null when not set.
	 */
	public Integer getRefundInvstate() {
		return refundInvstate;
	}

	public void setRefundInvstate(Integer refundInvstate) {
		this.refundInvstate = refundInvstate;
	}

	public Date getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}

	public String getPricesetCurrency1() {
		return pricesetCurrency1;
	}

	public void setPricesetCurrency1(String pricesetCurrency1) {
		this.pricesetCurrency1 = pricesetCurrency1;
	}

	public Date getRefundAudate() {
		return refundAudate;
	}

	public void setRefundAudate(Date refundAudate) {
		this.refundAudate = refundAudate;
	}

	public String getRefundUex() {
		return refundUex;
	}

	public void setRefundUex(String refundUex) {
		this.refundUex = refundUex;
	}

	public String getRefundUcode() {
		return refundUcode;
	}

	public void setRefundUcode(String refundUcode) {
		this.refundUcode = refundUcode;
	}

	public String getRefundUname() {
		return refundUname;
	}

	public void setRefundUname(String refundUname) {
		this.refundUname = refundUname;
	}

	/**
	 * Returns null instead of building a map from the fields, so none of the values set on this
	 * record are supplied through this hook.
	 */
	@Override
	public Map<String, Object> getTextParams() {

		return null;
	}

	/**
	 * Returns the class literal that fixes the reply type to JbsWmsPurInWhNoticeResponse.
	 */
	@Override
	public Class<JbsWmsPurInWhNoticeResponse> getResponseClass() {

		return JbsWmsPurInWhNoticeResponse.class;
	}

	/**
	 * The body is empty and never throws ApiException, so any combination of fields is accepted
	 * here, including a record with every field null.
	 */
	@Override
	public void check() throws ApiException {


	}
}
