/*
 * Holds the header, money, date, address and refund data of one point-of-sale order or refund, and
 * turns it into request text parameters through getTextParams. Callers fill the object with
 * setters and then read getTextParams. That method looks only at the refund code and the order
 * bill code: it picks one of them as the key, puts it with four empty detail collections into a
 * one-element list, and serializes that list to JSON under "reqJson". The nested goods,
 * settlement, package and refund lists travel on the object but are not read when the parameters
 * are built.
 */
package com.talvibex.laser.service.pos.facade.request;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.pos.common.request.SupperRequest;
import com.talvibex.laser.service.pos.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pos.domain.OcContractSettlDomain;
import com.talvibex.laser.service.pos.domain.OcContractproDomain;
import com.talvibex.laser.service.pos.domain.OcPackageDomain;
import com.talvibex.laser.service.pos.domain.OcRefundFileDomain;
import com.talvibex.laser.service.pos.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.pos.domain.OcRefundSettlDomain;
import com.talvibex.laser.service.pos.facade.response.JbsPosOrderResponse;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsPosSaveOrderRequest extends SupperRequest<JbsPosOrderResponse>{
	
	/**
	 * Order bill number. It becomes both dataKey and orderNo in getTextParams only while
	 * refundCode is null, so an order save that leaves both null sends null keys.
	 */
	@ColumnName("订单单据号")
	private String contractBillcode;
	
	@ColumnName("订单批次")
	private String contractBbillcode;
	
	/**
	 * Related bill number of another order, kept as text.
	 */
	@ColumnName("关联单据号")
	private String contractNbillcode;
	
	@ColumnName("关联订单批次")
	private String contractNbbillcode;
	
	@ColumnName("关联订单批次")
	private String contractObillcode;
	
	/**
	 * Member code and name of the order, held as separate strings with no check that they match.
	 */
	@ColumnName("会员代码")
	private String memberCode;
	
	@ColumnName("会员名称")
	private String memberName;
	
	/**
	 * Buyer code; the buyer name is at memberBname further down.
	 */
	@ColumnName("买家代码")
	private String memberBcode;
	
	/**
	 * Channel code and name as text.
	 */
	@ColumnName("频道代码")
	private String mschannelCode;
	
	@ColumnName("频道名称")
	private String mschannelName;
	
	@ColumnName("买家名称")
	private String memberBname;
	
	/**
	 * Supplier code; its name is the next field.
	 */
	@ColumnName("供应商代码")
	private String memberCcode;
	
	@ColumnName("供应商名称")
	private String memberCname;
	
	/**
	 * Order property, a free string with no enumerated values in this class.
	 */
	@ColumnName("订单性质")
	private String contractProperty;
	
	/**
	 * Distribution channel code; the name follows.
	 */
	@ColumnName("分销渠道代码")
	private String channelCode;
	
	@ColumnName("分销渠道名称")
	private String channelName;
	
	@ColumnName("订单类型")
	private String contractType;
	
	/**
	 * Label: order type attribute (quoted contract, shipping or transit).
	 */
	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
	
	@ColumnName("结算方式全款订金融资")
	private String contractBlance;//结算方式全款订金融资
	
	/**
	 * Label: payment mode, on-site or off-site, meaning online or offline.
	 */
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	
	@ColumnName("提货方式")
	private String contractPumode;//提货方式
	
	/**
	 * Quantity, weight and auxiliary weight are BigDecimal, so decimal amounts stay exact; null
	 * means the value was not supplied.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	@ColumnName("辅助重量")
	private BigDecimal goodsAssistweight;
	
	/**
	 * Labelled as points, although it is a BigDecimal like the price fields.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	
	/**
	 * Settled goods amount including tax; the paid counterpart is contractPaygmoney.
	 */
	@ColumnName("已结算货款含税金额")
	private BigDecimal contractGmoney;
	
	@ColumnName("已付货款含税金额")
	private BigDecimal contractPaygmoney;//已付货款
	
	/**
	 * Settled deposit; the paid counterpart is contractPayamoney.
	 */
	@ColumnName("已结算保证金")
	private BigDecimal contractAmoney;
	
	@ColumnName("已付保证金")
	private BigDecimal contractPayamoney;//已付保证金
	
	/**
	 * Settled additional goods amount including tax; the paid amount follows.
	 */
	@ColumnName("已结算追加货款含税金额")
	private BigDecimal contractEarnest;
	
	@ColumnName("已付追加货款含税金额")
	private BigDecimal contractPaymoney;//已付追加货款含税金额
	
	@ColumnName("付款截止日期")
	private Date contractPaydate;//付款截止日期
	
	/**
	 * Sales amount including tax, before the final figure in contractMoney.
	 */
	@ColumnName("销售含税金额")
	private BigDecimal contractInmoney;
	
	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;
	
	/**
	 * Final goods amount including tax.
	 */
	@ColumnName("最终商品含税金额")
	private BigDecimal goodsMoney;
	
	/**
	 * Currency as a string code.
	 */
	@ColumnName("币种")
	private String ddTypeCurrency;
	
	/**
	 * Settlement quantity, weight and amount form a group of three BigDecimal fields.
	 */
	@ColumnName("结算数量")
	private BigDecimal dataBnum;
	
	@ColumnName("结算重量")
	private BigDecimal dataBweight;
	
	@ColumnName("结算金额")
	private BigDecimal dataBmoney;
	
	/**
	 * Per-unit discount amount; its explanation text is goodsPbillno.
	 */
	@ColumnName("单价优惠额")
	private BigDecimal goodsPinprice;
	
	@ColumnName("单价优惠说明")
	private String goodsPbillno;
	/**
	 * Discount on the total; its explanation text is goodsPmbillno.
	 */
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;
	
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;
	
	/**
	 * Area name; the matching code is areaCode.
	 */
	@ColumnName("地区名称")
	private String areaName;
	
	@ColumnName("合同备注")
	private String contractRemark;
	
	/**
	 * Minimum purchase quantity.
	 */
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	/**
	 * Single-piece weight.
	 */
	@ColumnName("单重")
	private BigDecimal goodsOnenum;
	
	/**
	 * Four deadline dates follow: effective, deposit, invoice and order validity. Each is a
	 * mutable java.util.Date.
	 */
	@ColumnName("生效截止日期")
	private Date contractEffectivedate;
	
	@ColumnName("定金截止日期")
	private Date contractDepositdate;
	
	@ColumnName("发票截止日期")
	private Date contractInvoicedate;
	
	@ColumnName("订单有效日期")
	private Date contractValidate;
	
	/**
	 * 0 means shown and 1 means hidden; as an Integer it can also be null, meaning unset.
	 */
	@ColumnName("订单是否显示0显示1不显示")
	private Integer contractShow;
	
	/**
	 * Electronic contract URL, paired with the flag below.
	 */
	@ColumnName("电子合同URL")
	private String contractEcurl;
	
	/**
	 * Electronic contract flag: 0 cannot be issued, 1 can be issued, 2 already issued.
	 */
	@ColumnName("电子合同0不开1可以开2已开")
	private Integer contractEcflag;
	
	/**
	 * Invoice information as free text.
	 */
	@ColumnName("发票信息")
	private String contractInvoice;
	
	/**
	 * Invoice state: 0 not issued, 1 applied for, 2 completed.
	 */
	@ColumnName("发票状态0未开1申请2完成")
	private Integer contractInvstate;
	
	@ColumnName("地区代码")
	private String areaCode;
	
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;//物流费用
	
	/**
	 * Receiver phone, address and person for delivery, all strings.
	 */
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;
	
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	
	@ColumnName("收货人")
	private String goodsReceiptMem;
	
	/**
	 * Labelled "appcode".
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	
	@ColumnName("租户ID")
	private String tenantCode;//租户ID
	
	/**
	 * Trade sequence number.
	 */
	@ColumnName("交易编号")
	private String ptradeSeqno;
	
	/**
	 * Delivery provider code; its name follows.
	 */
	@ColumnName("配送商代码")
	private String goodsSupplierCode;
	
	@ColumnName("配送商名称")
	private String goodsSupplierName;
	
	/**
	 * Payment channel code. The channel name is held in faccountName, which carries the payment
	 * channel name label.
	 */
	@ColumnName("支付渠道代码")
	private String fchannelCode;
	
	@ColumnName("支付渠道名称")
	private String faccountName;
	
	/**
	 * Cashback amount.
	 */
	@ColumnName("返现金额")
	private BigDecimal cashback;
	
	@ColumnName("评价状态")
	private Integer contractAppraise;//评价状态
	
	/**
	 * Refund amount.
	 */
	@ColumnName("退款金额")
	private BigDecimal refundMoney;
	
	/**
	 * Shipped quantity; the shipped weight follows.
	 */
	@ColumnName("发货数量")
	private BigDecimal contractSendnum;
	
	@ColumnName("发货重量")
	private BigDecimal contractSendweight;
	
	/**
	 * Labelled as the original contract state, an Integer code.
	 */
	@ColumnName("原合同状态")
	private Integer contractState;
	
    private String contractCtrlSeqno;
    
    /**
     * Refund status as an Integer code, separate from the string refundType.
     */
    @ColumnName("退款状态")
    private Integer refundFlag;
    
    /**
     * Settlement rows of the order; the list is stored and returned as given.
     */
    private List<OcContractSettlDomain> ocContractSettlList;
    
    /**
     * Package rows of the order.
     */
    private List<OcPackageDomain> packageList;

    /**
     * Goods rows of the order.
     */
    private List<OcContractGoodsDomain> goodsList;
    
    /**
     * Has no access modifier, unlike the other fields, so classes in the same package can read and
     * replace it without the getter.
     */
    List<OcContractproDomain> ocContractproDomainList;
    
    /**
     * Refund bill code. Whenever it is non-null, it takes precedence over contractBillcode as the
     * key in getTextParams.
     */
    @ColumnName("退货单据号")
    private String refundCode;
    
    /**
     * Related refund bill codes; both fields carry the same label.
     */
    @ColumnName("关联退单单据号")
    private String refundNcode;
    
    @ColumnName("关联退单单据号")
    private String refundOcode;
    
    private String refundType;
    
    /**
     * Initiator: 0 user, 1 platform, 2 merchant. It is held as a String, so the codes are compared
     * as text such as "1".
     */
    @ColumnName("发起方0用户1平台2商家")
    private String refundUsertype;
    
    /**
     * Code and name of the user holding the goods rights.
     */
    @ColumnName("物权用户代码")
    private String memberMcode;
    
    @ColumnName("物权用户名称")
    private String memberMname;
    
    private String packageMode;
    
    private String packageBillno;
    
    private String packageName;
    
    /**
     * Return receiver phone, address and person.
     */
    @ColumnName("返件人手机")
    private String refundReceiptPhone;
    
    @ColumnName("返件地址")
    private String refundReceiptArrdess;
    
    @ColumnName("返件人")
    private String refundReceiptMem;
    
    /**
     * Pickup postal code.
     */
    @ColumnName("取件邮编")
    private String refundZip;
    
    /**
     * Packaging description, paired with the flag below.
     */
    @ColumnName("包装描述")
    private String refundPakedes;
    
    /**
     * Packaging flag: 0 none, 1 packaged, held as a String.
     */
    @ColumnName("是否包装0没有1有")
    private String refundPake;
    
    /**
     * Pickup contact fields: email, telephone, mobile and address.
     */
    @ColumnName("取件EAIL")
    private String refundEmail;
    
    @ColumnName("取件电话")
    private String refundTel;
    
    @ColumnName("取件手机号码")
    private String refundPhone;
    
    @ColumnName("取件地址")
    private String refundArrdess;
    
    /**
     * Pickup address codes joined with "/", so splitting on "/" yields the individual codes.
     */
    @ColumnName("取件地址CODE用/分割")
    private String refundArrdesscode;
    
    /**
     * Pickup person.
     */
    @ColumnName("取件人")
    private String refundMem;
    
    private String refundEx;
    
    /**
     * Package code.
     */
    @ColumnName("包裹代码")
    private String packageCode;
    
    private String refundMeo;
    
    private String addressCode;
    
    
    /**
     * Downstream business state as an Integer code.
     */
    @ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;
    
    
    /**
     * Despite the field name, the label says audit duration in seconds, so 90 means one and a half
     * minutes.
     */
    @ColumnName("审核时长(秒)")
    private Integer refundInvstate;
    
    /**
     * Creation time in the external system.
     */
    @ColumnName("外系统创建时间")
    private Date refundDate;
    
    /**
     * Main currency; the auxiliary currency is pricesetCurrency1.
     */
    @ColumnName("主币种")
    private String pricesetCurrency;
    
    @ColumnName("辅币种")
    private String pricesetCurrency1;
    
    /**
     * Audit time, reason, operator code and operator name are kept together.
     */
    @ColumnName("审核时间")
    private Date refundAudate;
    
    @ColumnName("审核理由")
    private String refundUex;
    
    @ColumnName("审核操作员代码")
    private String refundUcode;
    
    @ColumnName("审核操作员名称")
    private String refundUname;
    
    /**
     * Refund class.
     */
    @ColumnName("退货类别")
    private String refundClass;
    
    /**
     * Refund pickup mode.
     */
    @ColumnName("退货提货方式")
    private String refundPumode;
    
    /**
     * Group leader code; the name follows.
     */
    @ColumnName("团长代码")
    private String memberGcode;
    
    @ColumnName("团长名称")
    private String memberGname;
    
    /**
     * Refund settlement rows.
     */
    private List<OcRefundSettlDomain> ocRefundSettlDomainList;
    
    private String refundCtrlSeqno;

    /**
     * Third-party state, held as a string rather than an Integer code.
     */
    @ColumnName("三方状态")
    private String dataStatestr;
    
    
    /**
     * Refund goods rows.
     */
    private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;

    /**
     * Refund attachment rows.
     */
    private List<OcRefundFileDomain> ocRefundFileDomainList;
    
    /**
     * Time the refund was initiated.
     */
    @ColumnName("发起时间")
    private Date refundCreate;
    
    
    
    /**
     * Returns the boxed value, which may be null; unboxing it to int without a null check throws
     * NullPointerException.
     */
    public Integer getRefundFlag() {
		return refundFlag;
	}

	public void setRefundFlag(Integer refundFlag) {
		this.refundFlag = refundFlag;
	}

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

	public List<OcRefundSettlDomain> getOcRefundSettlDomainList() {
		return ocRefundSettlDomainList;
	}

	/**
	 * Stores the caller's list reference, not a copy, so later additions by the caller show
	 * through this request.
	 */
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

	/**
	 * Any non-null value, an empty string included, makes getTextParams key the payload by the
	 * refund code instead of the order bill code.
	 */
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

	/**
	 * Free-text refund type with no label, distinct from refundClass.
	 */
	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	public String getRefundUsertype() {
		return refundUsertype;
	}

	public void setRefundUsertype(String refundUsertype) {
		this.refundUsertype = refundUsertype;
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
	
	

	/**
	 * Null is possible here as with the other Integer state codes.
	 */
	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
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

	/**
	 * Returns the "/"-joined code string as stored; splitting is left to the caller.
	 */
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

	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		// Keeps the given list itself; a null argument clears the field.
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		// Shares the caller's list as the other list setters do.
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	/**
	 * Date is mutable and the stored instance is returned, so changing it through the result also
	 * changes this request.
	 */
	public Date getRefundCreate() {
		return refundCreate;
	}

	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

	


	/**
	 * Value in seconds according to its label.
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

	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		// Writes the package-visible field, which same-package code can also set directly.
		this.ocContractproDomainList = ocContractproDomainList;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
	}

	public List<OcContractSettlDomain> getOcContractSettlList() {
		return ocContractSettlList;
	}

	public void setOcContractSettlList(List<OcContractSettlDomain> ocContractSettlList) {
		// Shares the given list reference without copying.
		this.ocContractSettlList = ocContractSettlList;
	}

	public List<OcPackageDomain> getPackageList() {
		return packageList;
	}

	public void setPackageList(List<OcPackageDomain> packageList) {
		// Shares the given list reference.
		this.packageList = packageList;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	/**
	 * Used as the payload key only while refundCode is null.
	 */
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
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

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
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

	public String getContractBlance() {
		return contractBlance;
	}

	public void setContractBlance(String contractBlance) {
		this.contractBlance = contractBlance;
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

	/**
	 * May return null; callers must check before arithmetic such as add or multiply.
	 */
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

	public BigDecimal getGoodsAssistweight() {
		return goodsAssistweight;
	}

	public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
		this.goodsAssistweight = goodsAssistweight;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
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

	public BigDecimal getContractPaymoney() {
		return contractPaymoney;
	}

	public void setContractPaymoney(BigDecimal contractPaymoney) {
		this.contractPaymoney = contractPaymoney;
	}

	public Date getContractPaydate() {
		// Returns the stored Date instance itself, not a copy.
		return contractPaydate;
	}

	public void setContractPaydate(Date contractPaydate) {
		this.contractPaydate = contractPaydate;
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
		this.contractMoney = contractMoney;
	}

	public String getDdTypeCurrency() {
		return ddTypeCurrency;
	}

	public void setDdTypeCurrency(String ddTypeCurrency) {
		this.ddTypeCurrency = ddTypeCurrency;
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
		this.goodsPbillno = goodsPbillno;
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
		this.goodsPmbillno = goodsPmbillno;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getContractRemark() {
		return contractRemark;
	}

	public void setContractRemark(String contractRemark) {
		this.contractRemark = contractRemark;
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

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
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

	public Date getContractValidate() {
		return contractValidate;
	}

	public void setContractValidate(Date contractValidate) {
		this.contractValidate = contractValidate;
	}

	
	public String getContractInvoice() {
		return contractInvoice;
	}

	public void setContractInvoice(String contractInvoice) {
		this.contractInvoice = contractInvoice;
	}

	
	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public String getGoodsReceiptPhone() {
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone) {
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess() {
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem() {
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem) {
		this.goodsReceiptMem = goodsReceiptMem;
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

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getGoodsSupplierCode() {
		return goodsSupplierCode;
	}

	public void setGoodsSupplierCode(String goodsSupplierCode) {
		this.goodsSupplierCode = goodsSupplierCode;
	}

	public String getGoodsSupplierName() {
		return goodsSupplierName;
	}

	public void setGoodsSupplierName(String goodsSupplierName) {
		this.goodsSupplierName = goodsSupplierName;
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

	public BigDecimal getCashback() {
		return cashback;
	}

	public void setCashback(BigDecimal cashback) {
		this.cashback = cashback;
	}

	public Integer getContractAppraise() {
		// The boxed Integer can be null, so compare with equals or check for null before unboxing.
		return contractAppraise;
	}

	public void setContractAppraise(Integer contractAppraise) {
		this.contractAppraise = contractAppraise;
	}

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	public Integer getContractState() {
		// Same null rule as the other Integer state getters.
		return contractState;
	}

	public void setContractState(Integer contractState) {
		this.contractState = contractState;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		// Shares the given goods list reference.
		this.goodsList = goodsList;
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

	public Integer getContractInvstate() {
		// Codes 0, 1 and 2 per the field label; null is also possible.
		return contractInvstate;
	}

	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	public BigDecimal getContractSendweight() {
		return contractSendweight;
	}

	public void setContractSendweight(BigDecimal contractSendweight) {
		this.contractSendweight = contractSendweight;
	}

	public Integer getContractShow() {
		// 0 shown, 1 hidden, or null.
		return contractShow;
	}

	public void setContractShow(Integer contractShow) {
		this.contractShow = contractShow;
	}

	public Integer getContractEcflag() {
		// Codes 0, 1 and 2 per the field label.
		return contractEcflag;
	}

	public void setContractEcflag(Integer contractEcflag) {
		this.contractEcflag = contractEcflag;
	}

	public String getContractEcurl() {
		return contractEcurl;
	}

	public void setContractEcurl(String contractEcurl) {
		this.contractEcurl = contractEcurl;
	}

	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	/**
	 * Builds a map with a single entry, "reqJson". Its value is the JSON text of a list that holds
	 * one object with dataKey, orderNo and four empty detail collections. For example, with
	 * refundCode null and contractBillcode "C001", both keys become "C001"; with refundCode "R9",
	 * both become "R9" whatever the bill code is.
	 */
	@Override
	public Map<String, Object> getTextParams() {
		// Top-level object of the payload; exactly one is created per call.
		Map<String, Object> paramMap = new HashMap<String, Object>(); // 参数
		
		
		// Created empty here. Nothing in this method adds entries, so saleDetailList, salePayList,
		// salePromList and saleAddr reach the JSON with no entries.
		List<Map<String, Object>> saleDetailList = new ArrayList<Map<String, Object>>(); // 明细
		 Map<String, Object> saleDetailMap = new HashMap<String, Object>();
		 List<Map<String, Object>> salePayList = new ArrayList<Map<String, Object>>(); 
		 Map<String, Object> salePayMap = new HashMap<String, Object>(); 
		 List<Map<String, Object>> salePromList = new ArrayList<Map<String, Object>>(); 
		 Map<String, Object> salePromMap = new HashMap<String, Object>(); 
		 Map<String, Object> saleAddrMap = new HashMap<String, Object>(); 
	
		// The choice tests only for null, and both keys use the same expression, so dataKey and
		// orderNo always hold the same value. When both codes are null, both keys are null.
		paramMap.put("dataKey", getRefundCode() != null ? getRefundCode() : getContractBillcode());
		 paramMap.put("orderNo", getRefundCode() != null ? getRefundCode() :  getContractBillcode());
		 if (StringUtils.isNotBlank(getRefundCode())){
		 }
		 // Key names are fixed strings that form the JSON shape sent; renaming one changes the
		 // payload.
		 paramMap.put("saleDetailList", saleDetailList);
		 paramMap.put("salePayList", salePayList);
		 paramMap.put("saleAddr", saleAddrMap);
		 paramMap.put("salePromList", salePromList);
		 // Wrapping the map in a list makes the JSON an array with a single object instead of a
		 // bare object.
		 List<Map<String, Object>> paramList = new ArrayList<Map<String, Object>>();
		 paramList.add(paramMap);
		 Map<String, Object> sendMap = new HashMap<String, Object>();
		 // Serialization happens here, so changes to paramMap after this line would not appear in
		 // reqJson. How nulls and empty collections are rendered depends on JsonUtil's normal
		 // binder.
		 sendMap.put("reqJson", JsonUtil.buildNormalBinder().toJson(paramList));
	
		// Each call builds fresh maps and lists, so repeated calls do not share state and reflect
		// the current field values.
		return sendMap;
	
	
	}

	@Override
	public Class<JbsPosOrderResponse> getResponseClass() {
		return null;
	}

	@Override
	public void check() throws ApiException {
		
		
	}

	
}
