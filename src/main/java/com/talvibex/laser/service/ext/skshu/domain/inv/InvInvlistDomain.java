/*
 * Holds one invoice order as a plain bean: codes and names for the order, the issuing party, the
 * member, the operator and the invoice title, an amount, a state, and a list of goods lines. Each
 * accessor pair reads or writes only its own field, with no checks, defaults or derived values, so
 * any value, null included, is stored as given. Most fields carry an @ColumnName label, but
 * invlistId, userName, memo and the goods list carry none. No method depends on another, so fields
 * may be set in any order.
 */
package com.talvibex.laser.service.ext.skshu.domain.inv;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import com.talvibex.laser.service.invoice.domain.InvInvlistGoodsDomain;

/**
 * Every field declared here, the goods list included, goes into the serialized form, so
 * serializing fails if that list holds elements that are not serializable. The goods list field
 * has no private modifier, so classes in this package can reach it without the accessors.
 */
public class InvInvlistDomain extends BaseDomain  implements Serializable{
	/**
	 * Fixed serial version, so serialized instances stay readable after recompiling; changing it
	 * makes data written under the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -3887243171589858103L;
	private Integer invlistId;
	/**开票订单编码*/
	@ColumnName("代码")
	private String invlistCode;
	/**发票批次号*/
	@ColumnName("批次号")
	private String invlistBatchcode;
	/**开票人代号*/
	@ColumnName("代码")
	private String userinvCode;
	/**开票订单名称*/
	@ColumnName("开票名称")
	private String invlistName;
	/**相关业务代号*/
	@ColumnName("相关业务")
	private String invlistOpcode;
	/**相关业务金额*/
	@ColumnName("相关金额")
	private BigDecimal invlistOpamt;
	/**开票说明*/
	@ColumnName("说明")
	private String invlistMeno;
	/**发票类型*/
	@ColumnName("发票类型")
	private String invlistType;
	/**三方订单号*/
	@ColumnName("三方单号")
	private String invlistOcode;
	/**三方订单号*/
	@ColumnName("三方单号")
	private String invlistOcode1;
	/**三方订单号*/
	@ColumnName("三方单号")
	private String invlistOcode2;
	/**三方地址*/
	@ColumnName("三方地址")
	private String invlistOurl;
	/**状态说明*/
	@ColumnName("状态说明")
	private String invlistDatastr;
	/**相关业务类型OcContract订单SgSendgoods发货单*/
	@ColumnName("相关业务类型OcContract订单SgSendgoods发货单")
	private String invlistOptype;
	/** 开票方代码 */
	@ColumnName("开票方代码")
	private String memberScode;
	/** 开票方名称 */
	@ColumnName("开票方名称")
	private String memberSname;
	/**开票税号*/
	@ColumnName("开票税号")
	private String invlistRatecode;
	/**开票账户*/
	@ColumnName("开票账户")
	private String invlistBankno;
	/**开票地址*/
	@ColumnName("开票地址")
	private String invlistAddr;



	/** 名称 */
	@ColumnName("名称")
	private String userinvName;
	/** 操作员代码 */
	@ColumnName("操作员代码")
	private String userCode;
	/**操作员名称*/
	private String userName;
	/**会员代码*/
	@ColumnName("会员代码")
	private String memberCode;
	/**会员名称*/
	@ColumnName("会员名称")
	private String memberName;
	/** 资源类别*/
	@ColumnName("资源类别")
	private String goodsClass;
	/** 物权用户代码 */
	@ColumnName("物权用户代码")
	private String memberMcode;
	/**物权用户名称*/
	@ColumnName("物权用户名称")
	private String memberMname;
	/**分销渠道代码*/
	@ColumnName("分销渠道代码")
	private String channelCode;
	/**分销渠道名称*/
	@ColumnName("分销渠道名称")
	private String channelName;
	/** 类型1电子2专用3普通发票 */
	@ColumnName("类型1电子2专用3普通发票")
	private String userinvType;
	/** 2个人1企业*/
	@ColumnName("2个人1企业")
	private String userinvSort;
	/**开票抬头名称*/
	@ColumnName("开票抬头名称")
	private String userinvMember;
	/**收票邮件*/
	@ColumnName("收票邮件")
	private String userinvUeamil;
	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;
	/**开票商品数据*/
	List<InvInvlistGoodsDomain> invInvlistGoodsDomainList;
	/**附件内容*/
	@ColumnName("附件内容")
	private String invlistText;
	/**状态*/
	@ColumnName("状态")
	private Integer dataState;
	
	/**
	  * 备注
	  * */
	private String memo;

	/**
	 * Returns the boxed state, which is null when never set, so unboxing it straight into an int
	 * throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getInvlistText() {
		return invlistText;
	}

	public void setInvlistText(String invlistText) {
		this.invlistText = invlistText;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing goods through the result
	 * changes this order's list; it is null until the setter is called.
	 */
	public List<InvInvlistGoodsDomain> getInvInvlistGoodsDomainList() {
		return invInvlistGoodsDomainList;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here too; passing null clears the goods.
	 */
	public void setInvInvlistGoodsDomainList(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) {
		this.invInvlistGoodsDomainList = invInvlistGoodsDomainList;
	}

	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Integer getInvlistId(){
		return this.invlistId;
	}
	public void setInvlistId(Integer invlistId){
		this.invlistId = invlistId;
	}
	public String getInvlistCode() {
		return invlistCode;
	}
	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}
	public String getInvlistBatchcode() {
		return invlistBatchcode;
	}
	public void setInvlistBatchcode(String invlistBatchcode) {
		this.invlistBatchcode = invlistBatchcode;
	}
	public String getUserinvCode() {
		return userinvCode;
	}
	public void setUserinvCode(String userinvCode) {
		this.userinvCode = userinvCode;
	}
	public String getInvlistName() {
		return invlistName;
	}
	public void setInvlistName(String invlistName) {
		this.invlistName = invlistName;
	}
	public String getInvlistOpcode() {
		return invlistOpcode;
	}
	public void setInvlistOpcode(String invlistOpcode) {
		this.invlistOpcode = invlistOpcode;
	}
	/**
	 * The amount is a BigDecimal that keeps its scale: 10.5 and 10.50 are unequal under equals but
	 * give 0 under compareTo. Nothing here rounds it or rejects a negative or null value.
	 */
	public BigDecimal getInvlistOpamt() {
		return invlistOpamt;
	}
	public void setInvlistOpamt(BigDecimal invlistOpamt) {
		this.invlistOpamt = invlistOpamt;
	}
	public String getInvlistMeno() {
		return invlistMeno;
	}
	public void setInvlistMeno(String invlistMeno) {
		this.invlistMeno = invlistMeno;
	}
	public String getInvlistType() {
		return invlistType;
	}
	public void setInvlistType(String invlistType) {
		this.invlistType = invlistType;
	}
	public String getInvlistOcode() {
		return invlistOcode;
	}
	public void setInvlistOcode(String invlistOcode) {
		this.invlistOcode = invlistOcode;
	}

	public String getInvlistOcode1() {
		return invlistOcode1;
	}

	public void setInvlistOcode1(String invlistOcode1) {
		this.invlistOcode1 = invlistOcode1;
	}

	public String getInvlistOcode2() {
		return invlistOcode2;
	}

	public void setInvlistOcode2(String invlistOcode2) {
		this.invlistOcode2 = invlistOcode2;
	}

	public String getInvlistOurl(){
		return this.invlistOurl;
	}
	public void setInvlistOurl(String invlistOurl){
		this.invlistOurl = invlistOurl;
	}
	public String getInvlistDatastr(){
		return this.invlistDatastr;
	}
	public void setInvlistDatastr(String invlistDatastr){
		this.invlistDatastr = invlistDatastr;
	}
	/**
	 * The business type is plain text, so a value outside the two kinds named in its label is
	 * stored without complaint.
	 */
	public String getInvlistOptype(){
		return this.invlistOptype;
	}
	public void setInvlistOptype(String invlistOptype){
		this.invlistOptype = invlistOptype;
	}
	public String getMemberScode() {
		return memberScode;
	}
	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
	}
	public String getMemberSname() {
		return memberSname;
	}
	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
	}
	public String getInvlistRatecode() {
		return invlistRatecode;
	}
	public void setInvlistRatecode(String invlistRatecode) {
		this.invlistRatecode = invlistRatecode;
	}
	public String getInvlistBankno() {
		return invlistBankno;
	}
	public void setInvlistBankno(String invlistBankno) {
		this.invlistBankno = invlistBankno;
	}
	public String getInvlistAddr() {
		return invlistAddr;
	}
	public void setInvlistAddr(String invlistAddr) {
		this.invlistAddr = invlistAddr;
	}
	public String getUserinvName() {
		return userinvName;
	}
	public void setUserinvName(String userinvName) {
		this.userinvName = userinvName;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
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
	/**
	 * The type code is held as a String, so no range check occurs; a value such as 4 is stored as
	 * readily as the codes 1 to 3 named in its label.
	 */
	public String getUserinvType() {
		return userinvType;
	}
	public void setUserinvType(String userinvType) {
		this.userinvType = userinvType;
	}
	/**
	 * The sort code is text as well, so values other than the 1 and 2 in its label are accepted
	 * unchanged.
	 */
	public String getUserinvSort() {
		return userinvSort;
	}
	public void setUserinvSort(String userinvSort) {
		this.userinvSort = userinvSort;
	}
	public String getUserinvMember() {
		return userinvMember;
	}
	public void setUserinvMember(String userinvMember) {
		this.userinvMember = userinvMember;
	}
	public String getUserinvUeamil() {
		return userinvUeamil;
	}
	public void setUserinvUeamil(String userinvUeamil) {
		this.userinvUeamil = userinvUeamil;
	}

	/**
	 * tenantCode is stored as given; nothing here ties it to memberCode or any other field.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * memberMcode and memberMname are independent of memberCode and memberName; setting one pair
	 * does not fill the other.
	 */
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
}
