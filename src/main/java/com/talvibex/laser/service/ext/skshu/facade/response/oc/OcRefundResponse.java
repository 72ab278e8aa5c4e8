/*
 * Turns a JSON refund reply into a flat bean of refund, contract, member, pickup, return-shipment
 * and audit values plus nested domain lists. makeDomain is the only method with logic. It parses
 * the body into a second OcRefundResponse and takes that object's dataObj string. It parses that
 * string again into a name-to-value map and passes the map to BeanUtils.copyAllPropertys with this
 * instance as the target. Within makeDomain, the success and msg values inherited from
 * SupperResponse change only for an empty body; every other failed step just logs the raw body and
 * returns. The remaining methods are getters and setters that return and store references exactly
 * as given, with no validation or defaults, so every field is null until filled.
 */
package com.talvibex.laser.service.ext.skshu.facade.response.oc;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.ext.channel.discom.response.SupperResponse;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcContractReDomain;
import com.talvibex.laser.service.sendgoods.domain.OcContractproDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundFileDomain;
import com.talvibex.laser.service.sendgoods.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.oc.OcRefundSettlDomain;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Refund response whose fields are filled by makeDomain from the keys of dataObj; the ColumnName
 * labels describe each field and do not affect the copy.
 */
public class OcRefundResponse extends SupperResponse {

	/**
	 * Not final, but used here only as the prefix of log keys.
	 */
	private static String SYS_CODE = "OcRefundResponse";
	/**
	 * Static, so one logger serves all instances; each of the four log calls in makeDomain passes
	 * a key built from SYS_CODE and the whole raw body.
	 */
	private static final SupperLogUtil logger = new SupperLogUtil(OcRefundResponse.class);

	// Parses the body and copies the fields of the parsed response's dataObj onto this object
	@Override
	public void makeDomain(String body) {
		// An empty or null body is the only case here that marks the response as failed and sets a
		// message; every other early return below only logs.
		if (StringUtils.isEmpty(body)) {
			// Logged at info level, unlike the three error-level calls below, and the body logged
			// here is itself null or empty.
			logger.info(SYS_CODE + ".body", body);
			// makeDomain returns nothing, so this inherited flag, read back from this object, is
			// how a caller learns the body was empty.
			setSuccess(false);
			// A fixed Chinese message saying the returned information is empty; no other path in
			// makeDomain sets msg.
			setMsg("返回信息为空");
			// Returning before either parse leaves every field of this object untouched.
			return;
		}
		// The parsed object supplies dataObj below; its other fields are not copied onto
		// this instance.
		OcRefundResponse ocRefundResponse = (OcRefundResponse) JsonUtil.buildNonDefaultBinder().getJsonToObject(body, OcRefundResponse.class);
		// When parsing yields null or the parsed object's dataObj is blank, the method logs and returns,
		// leaving success and msg as they already were.
		if (null == ocRefundResponse || StringUtils.isBlank(ocRefundResponse.getDataObj())) {
			// The error entry carries the whole outer body, not just dataObj, under the key
			// OcRefundResponse.ocRefundResponse, so the log shows which reply had no usable
			// dataObj.
			logger.error(SYS_CODE + ".ocRefundResponse", body);
			// No field of this object has been written yet at this point, so values set before the
			// call survive.
			return;
		}
		// dataObj holds a JSON string of its own, so it is parsed a second time into a map from
		// property name to value.
		Map<String, Object> dataObjMap = JsonUtil.buildNormalBinder().getJsonToMap(ocRefundResponse.getDataObj(), String.class, Object.class);
		// An empty map ends here with only a log entry, and no field of this object is changed.
		if (MapUtil.isEmpty(dataObjMap)) {
			// The entry again holds the outer body rather than the dataObj string, so the inner
			// JSON that produced the empty map has to be read out of that body in the log.
			logger.error(SYS_CODE + ".dataObjMap", body);
			return;
		}
		// Map keys must match this class's property names to be copied, so renaming a field or its
		// setter silently stops that value from being filled.
		try {
			// The target is this instance, not the parsed ocRefundResponse, which is dropped when
			// the method returns. For example, a dataObj of {"refundCode":"R1","channelCode":"C9"}
			// gives a two-entry map whose keys match the properties refundCode and channelCode, so
			// R1 and C9 are the values meant for those two fields.
			BeanUtils.copyAllPropertys(this, dataObjMap);
		} catch (Exception e) {
			// Copy failures are logged and swallowed, so callers see no change in success or msg
			// when the copy throws.
			logger.error(SYS_CODE + ".e", body, e);
		}

	}

	/**
	 * Nested contract domain; makeDomain never reads it, so it holds only what the property copy
	 * or a caller puts there.
	 */
	private OcContractDomain ocContractDomain;

	/**
	 * Returns the stored reference itself, so changes made through the returned object show up in
	 * this response.
	 */
	public OcContractDomain getOcContractDomain() {
		return ocContractDomain;
	}

	/**
	 * Stores the reference as given, with no null check, so passing null clears the value.
	 */
	public void setOcContractDomain(OcContractDomain ocContractDomain) {
		this.ocContractDomain = ocContractDomain;
	}

	/**
	 * Group leader code and name form a pair set by separate setters; nothing here keeps the two
	 * consistent.
	 */
	@ColumnName("团长代码")
	private String memberGcode;
	@ColumnName("团长名称")
	private String memberGname;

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
	 * These four fields have package access rather than private, yet they are still read and
	 * written through the public getters and setters below.
	 */
	List<OcContractproDomain> ocContractproDomainList;
	/**
	 * Typed with OcContractGoodsDomain, unlike the three refund goods lists that use
	 * OcRefundGoodsDomain, so the compiler rejects a refund goods list here.
	 */
	List<OcContractGoodsDomain> goodsList;
	/**
	 * One of three independent OcRefundGoodsDomain lists, along with ocRefundGoodsList and
	 * ocRefundGoodsDomainList; setting one leaves the other two unchanged.
	 */
	List<OcRefundGoodsDomain> refundGoodsList;
	/**
	 * A single nested domain rather than a list; it stays null unless the copy or
	 * setOcContractReDomain supplies it.
	 */
	OcContractReDomain ocContractReDomain;
	/**
	 * The goods and file lists exist twice, here and as ocRefundGoodsDomainList and
	 * ocRefundFileDomainList; each pair is set on its own, so whichever key dataObj carries
	 * decides which list gets filled.
	 */
	private List<OcRefundGoodsDomain> ocRefundGoodsList;
	private List<OcRefundFileDomain> ocRefundFileList;

	/**
	 * Returns the list object itself, so adding to it or clearing it changes what this response
	 * holds.
	 */
	public List<OcRefundSettlDomain> getOcRefundSettlDomainList() {
		return ocRefundSettlDomainList;
	}

	/**
	 * Replaces the whole list reference; earlier contents are not merged in.
	 */
	public void setOcRefundSettlDomainList(List<OcRefundSettlDomain> ocRefundSettlDomainList) {
		this.ocRefundSettlDomainList = ocRefundSettlDomainList;
	}

	/**
	 * The field is declared after its getter and setter, which changes nothing at run time.
	 */
	private List<OcRefundSettlDomain> ocRefundSettlDomainList;

	/**
	 * Refund class and return pickup mode are free-form strings; this class defines no allowed
	 * codes and checks none.
	 */
	@ColumnName("退货类别")
	private String refundClass;

	@ColumnName("退货提货方式")
	private String refundPumode;

	/**
	 * Plain read of refundClass, null until the copy or setRefundClass fills it.
	 */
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

	/**
	 * Declared as Integer, so whether a numeric JSON value converts into it depends on BeanUtils.
	 */
	@ColumnName("自增列")
	private Integer refundId;

	/**
	 * Refund document number; in the makeDomain example above, the refundCode key is the one that
	 * targets it.
	 */
	@ColumnName("退货单据号")
	private String refundCode;

	/**
	 * refundNcode and refundOcode are separate strings; setting one never touches the other.
	 */
	@ColumnName("关联退单单据号")
	private String refundNcode;

	/**
	 * Carries the same label as refundNcode, so the label alone does not tell the two apart.
	 */
	@ColumnName("关联退单单据号")
	private String refundOcode;

	/**
	 * Unlabelled and typed String; nothing in this class restricts its values or ties it to
	 * refundClass.
	 */
	private String refundType;

	/**
	 * May be null when dataObj has no refundMoney, so arithmetic on it needs a null check first.
	 */
	@ColumnName("退款金额")
	private BigDecimal refundMoney;

	/**
	 * Per its label, 0 means the user, 1 the platform and 2 the merchant started the refund.
	 */
	@ColumnName("发起方0用户1平台2商家")
	private String refundUsertype;


	@ColumnName("渠道代码")
	private String channelCode;
	@ColumnName("渠道名称")
	private String channelName;

	@ColumnName("原合同单据号")
	private String contractBillcode;

	@ColumnName("关联单据号")
	private String contractNbillcode;

	@ColumnName("关联订单批次")
	private String contractNbbillcode;

	@ColumnName("会员代码")
	private String memberCode;

	/**
	 * Owner-of-goods code and name, per the labels, kept separate from memberCode and memberName.
	 */
	@ColumnName("物权用户代码")
	private String memberMcode;

	@ColumnName("物权用户名称")
	private String memberMname;

	@ColumnName("会员名称")
	private String memberName;

	@ColumnName("买家代码")
	private String memberBcode;

	@ColumnName("买家名称")
	private String memberBname;

	/**
	 * memberCcode and memberCname carry the same labels as memberBcode and memberBname; the labels
	 * cannot be used to tell the two pairs apart.
	 */
	@ColumnName("买家代码")
	private String memberCcode;

	@ColumnName("买家名称")
	private String memberCname;

	@ColumnName("原订单交易编号")
	private String ptradeSeqno;

	@ColumnName("原订单批次")
	private String contractBbillcode;

	/**
	 * Order type and its property are plain strings; the label of contractTypepro lists the kinds
	 * it describes, but no code here checks them.
	 */
	@ColumnName("订单类型")
	private String contractType;


	@ColumnName("订单类型属性(引合同、发货/中转)")
	private String contractTypepro;
	@ColumnName("付款方式：场内、场外，即线上、线下")
	private String contractPmode;
	@ColumnName("提货方式")
	private String contractPumode;
	/**
	 * Quantities and amounts are BigDecimal, so comparisons should use compareTo; for example, 1.0
	 * and 1.00 are not equal under equals.
	 */
	@ColumnName("数量")
	private BigDecimal goodsNum;

	@ColumnName("重量")
	private BigDecimal goodsWeight;

	@ColumnName("最终销售含税金额")
	private BigDecimal contractMoney;

	/**
	 * Unlabelled paid amount beside contractMoney; no code here checks that one bounds the other
	 * or that either is non-negative.
	 */
	private BigDecimal contractPaymoney;
	@ColumnName("币种")
	private String ddTypeCurrency;
	@ColumnName("合同备注")
	private String contractRemark;
	/**
	 * Logistics fee kept as its own BigDecimal; this class does not add it into contractMoney or
	 * refundMoney.
	 */
	@ColumnName("物流费用")
	private BigDecimal goodsLogmoney;

	//获取下级业务单据号状态
	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;

	/**
	 * The label reads appcode while the property is appmanageIcode; under the copy rule in
	 * makeDomain, the key that fills it is appmanageIcode.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * The three package fields carry no labels, and packageCode further down is a separate field
	 * from them.
	 */
	private String packageMode;
	private String packageBillno;
	private String packageName;
	/**
	 * Return-shipment contact and address, kept apart from the pickup contact fields refundMem,
	 * refundPhone and refundArrdess below.
	 */
	@ColumnName("返件人手机")
	private String refundReceiptPhone;
	@ColumnName("返件地址")
	private String refundReceiptArrdess;
	@ColumnName("返件人")
	private String refundReceiptMem;
	@ColumnName("取件邮编")
	private String refundZip;
	@ColumnName("包装描述")
	private String refundPakedes;
	/**
	 * Per its label, the string "0" means no packaging and "1" means packaged.
	 */
	@ColumnName("是否包装0没有1有")
	private String refundPake;
	@ColumnName("取件EAIL")
	private String refundEmail;
	@ColumnName("取件电话")
	private String refundTel;
	@ColumnName("取件手机号码")
	private String refundPhone;
	@ColumnName("取件地址")
	private String refundArrdess;
	/**
	 * Per its label, this holds address codes joined with '/' separators.
	 */
	@ColumnName("取件地址CODE用/分割")
	private String refundArrdesscode;
	@ColumnName("取件人")
	private String refundMem;

	@ColumnName("收货人")
	private String goodsReceiptMem;
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	@ColumnName("收货人手机号")
	private String goodsReceiptPhone;

	/**
	 * Cashback amount as BigDecimal; null when absent, and not subtracted from any other amount in
	 * this class.
	 */
	@ColumnName("返现金额")
	private BigDecimal cashback;
	/**
	 * Payment channel code paired with faccountName, its name per the label; the two are set
	 * independently.
	 */
	@ColumnName("支付渠道")
	private String fchannelCode;
	@ColumnName("支付渠道名称")
	private String faccountName;


	/**
	 * refundEx, refundMeo and addressCode carry no labels and are only stored and returned.
	 */
	private String refundEx;
	@ColumnName("包裹代码")
	private String packageCode;
	private String refundMeo;
	private String addressCode;

	/**
	 * Holds the state of the original contract, separate from dataState, which holds this refund's
	 * own state.
	 */
	@ColumnName("原合同状态")
	private Integer contractState;
	/**
	 * Unlabelled sequence string with no logic in this class beyond its getter and setter.
	 */
	private String refundCtrlSeqno;

	/**
	 * Third-party state kept as text, separate from the Integer dataState; no conversion happens
	 * between them here.
	 */
	@ColumnName("三方状态")
	private String dataStatestr;

	private List<OcRefundGoodsDomain> ocRefundGoodsDomainList;
	private List<OcRefundFileDomain> ocRefundFileDomainList;

	/**
	 * Date fields are filled from JSON map values, so their format must be one BeanUtils can
	 * convert.
	 */
	@ColumnName("发起时间")
	private Date refundCreate;

	/**
	 * Per the labels, refundCreate is when the refund was started and refundDate is when the
	 * outside system created it; nothing here orders or compares the two.
	 */
	@ColumnName("外系统创建时间")
	private Date refundDate;

	@ColumnName("主币种")
	private String pricesetCurrency;

	@ColumnName("辅币种")
	private String pricesetCurrency1;

	/**
	 * Audit time goes with refundUex, refundUcode and refundUname, but each is set on its own, so
	 * a partly filled audit is possible.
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
	 * Despite its name, the label marks this as the audit duration in seconds.
	 */
	@ColumnName("审核时长(秒)")
	private Integer refundInvstate;


	/**
	 * gmtCreate and gmtModified are plain Date fields; nothing here sets them on creation or
	 * change.
	 */
	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
	private String memo;

	/**
	 * Integer, so it is null when dataObj has no state; unboxing it to int without a check throws
	 * NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * Returns the nested domain reference, null until set.
	 */
	public OcContractReDomain getOcContractReDomain() {
		return ocContractReDomain;
	}

	public void setOcContractReDomain(OcContractReDomain ocContractReDomain) {
		this.ocContractReDomain = ocContractReDomain;
	}

	/**
	 * Returns refundGoodsList only; it does not fall back to ocRefundGoodsList or
	 * ocRefundGoodsDomainList when this one is null.
	 */
	public List<OcRefundGoodsDomain> getRefundGoodsList() {
		return refundGoodsList;
	}

	public void setRefundGoodsList(List<OcRefundGoodsDomain> refundGoodsList) {
		this.refundGoodsList = refundGoodsList;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}


	public List<OcContractproDomain> getOcContractproDomainList() {
		return ocContractproDomainList;
	}

	public void setOcContractproDomainList(List<OcContractproDomain> ocContractproDomainList) {
		this.ocContractproDomainList = ocContractproDomainList;
	}

	/**
	 * Returns the boxed value as stored. Callers comparing states should use equals, or unbox
	 * after a null check, since == on Integer compares references outside the small cached range.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<OcRefundGoodsDomain> getOcRefundGoodsList() {
		return ocRefundGoodsList;
	}

	public void setOcRefundGoodsList(List<OcRefundGoodsDomain> ocRefundGoodsList) {
		this.ocRefundGoodsList = ocRefundGoodsList;
	}

	public List<OcRefundFileDomain> getOcRefundFileList() {
		return ocRefundFileList;
	}

	public void setOcRefundFileList(List<OcRefundFileDomain> ocRefundFileList) {
		this.ocRefundFileList = ocRefundFileList;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Returns the boxed id, null when dataObj carried no refundId.
	 */
	public Integer getRefundId() {
		return this.refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}

	public String getRefundCode() {
		return this.refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundNcode() {
		return this.refundNcode;
	}

	public void setRefundNcode(String refundNcode) {
		this.refundNcode = refundNcode;
	}

	public String getRefundOcode() {
		return this.refundOcode;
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

	/**
	 * Returns the amount with whatever scale it was stored with; no rounding is applied here.
	 */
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

	/**
	 * Quantity as stored, null until filled; nothing here converts between it and goodsWeight.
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

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	/**
	 * Returns contractPaymoney as stored, which may be null even when contractMoney is set.
	 */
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

	/**
	 * Returns the packaging flag as text, so callers compare it with "0" or "1" through equals
	 * rather than as numbers.
	 */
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

	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	/**
	 * Returns the third-party state text exactly as copied, with no mapping to dataState.
	 */
	public String getDataStatestr() {
		return dataStatestr;
	}

	public void setDataStatestr(String dataStatestr) {
		this.dataStatestr = dataStatestr;
	}

	/**
	 * Returns ocRefundGoodsDomainList only; getOcRefundGoodsList reads a different field.
	 */
	public List<OcRefundGoodsDomain> getOcRefundGoodsDomainList() {
		return ocRefundGoodsDomainList;
	}

	public void setOcRefundGoodsDomainList(List<OcRefundGoodsDomain> ocRefundGoodsDomainList) {
		this.ocRefundGoodsDomainList = ocRefundGoodsDomainList;
	}

	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	/**
	 * Returns the stored Date reference itself; java.util.Date is mutable, so changing the
	 * returned value alters this response too.
	 */
	public Date getRefundCreate() {
		return refundCreate;
	}

	public void setRefundCreate(Date refundCreate) {
		this.refundCreate = refundCreate;
	}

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

	/**
	 * Audit time as stored; null when dataObj gave no audit time.
	 */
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

	/**
	 * Stores the audit operator name without tying it to refundUcode, so the two can disagree if
	 * set separately.
	 */
	public void setRefundUname(String refundUname) {
		this.refundUname = refundUname;
	}
}
