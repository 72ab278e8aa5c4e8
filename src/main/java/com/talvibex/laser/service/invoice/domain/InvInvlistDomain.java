/*
 * Carries one invoice-list record as a mutable bean. It holds channel, member, user and userinv
 * strings, invlist codes, texts and an amount, and a list of InvInvlistGoodsDomain entries. The
 * goods entries carry the invlistCode, invlistBatchcode and invlistOpcode properties, which repeat
 * the invlist fields of the same names. Every accessor reads or writes one field directly, and
 * nothing is derived, defaulted or validated. Every field, including the goods list, is null until
 * a caller sets it.
 */
package com.talvibex.laser.service.invoice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvInvlistDomain extends BaseDomain {
	/**
	 * channelCode has the same name and type as in InvChannelsendDomain, so a copy by property
	 * name carries it across.
	 */
	private String channelCode;
	private String channelName;
	/**
	 * dataState is a nullable Integer with no meaning attached to its values here.
	 */
	private Integer dataState;
	/**
	 * Both timestamps are stored as the exact Date objects passed in, with no copy made.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	/**
	 * The goods list is not created by the bean, so it stays null rather than empty until set.
	 */
	private List<InvInvlistGoodsDomain> invInvlistGoodsDomainList;
	private String invlistAddr;
	private String invlistBankno;
	/**
	 * invlistBatchcode, invlistCode and invlistOpcode also exist in InvInvlistGoodsDomain. Nothing
	 * here checks that the entries in the goods list carry the same values.
	 */
	private String invlistBatchcode;
	private String invlistCode;
	/**
	 * invlistDatastr is held as the string given, and nothing here parses or checks its format.
	 */
	private String invlistDatastr;
	/**
	 * The Integer id can be null, so callers must check it before unboxing.
	 */
	private Integer invlistId;
	private String invlistMeno;
	private String invlistName;
	/**
	 * invlistOcode, invlistOcode1 and invlistOcode2 are three independent strings, and setting one
	 * leaves the others unchanged.
	 */
	private String invlistOcode;
	private String invlistOcode1;
	private String invlistOcode2;
	/**
	 * BigDecimal keeps the exact value and scale given: 12.30 keeps scale 2. equals compares scale
	 * too, so 12.30 and 12.3 are unequal while compareTo returns 0.
	 */
	private BigDecimal invlistOpamt;
	private String invlistOpcode;
	private String invlistOptype;
	private String invlistOurl;
	private String invlistRatecode;
	private String invlistText;
	private String invlistType;
	/**
	 * memberCode also appears with the same name and type in InvInvrateDomain.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memberScode;
	private String memberSname;
	private String memo;
	private String tenantCode;
	private String userCode;
	private String userName;
	/**
	 * The userinv strings are stored independently, and nothing here links them to each other or
	 * to userCode.
	 */
	private String userinvCode;
	private String userinvMember;
	private String userinvName;
	private String userinvSort;
	private String userinvType;
	private String userinvUeamil;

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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes a caller makes to it change
	 * this bean. The result is null if no list was ever set.
	 */
	public List<InvInvlistGoodsDomain> getInvInvlistGoodsDomainList() {
		return invInvlistGoodsDomainList;
	}

	/**
	 * Stores the caller's list reference as is, so later additions to that list show up here, and
	 * a null argument is accepted.
	 */
	public void setInvInvlistGoodsDomainList(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) {
		this.invInvlistGoodsDomainList = invInvlistGoodsDomainList;
	}

	public String getInvlistAddr() {
		return invlistAddr;
	}

	public void setInvlistAddr(String invlistAddr) {
		this.invlistAddr = invlistAddr;
	}

	public String getInvlistBankno() {
		return invlistBankno;
	}

	public void setInvlistBankno(String invlistBankno) {
		this.invlistBankno = invlistBankno;
	}

	public String getInvlistBatchcode() {
		return invlistBatchcode;
	}

	public void setInvlistBatchcode(String invlistBatchcode) {
		this.invlistBatchcode = invlistBatchcode;
	}

	public String getInvlistCode() {
		return invlistCode;
	}

	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getInvlistDatastr() {
		return invlistDatastr;
	}

	public void setInvlistDatastr(String invlistDatastr) {
		this.invlistDatastr = invlistDatastr;
	}

	public Integer getInvlistId() {
		return invlistId;
	}

	public void setInvlistId(Integer invlistId) {
		this.invlistId = invlistId;
	}

	public String getInvlistMeno() {
		return invlistMeno;
	}

	public void setInvlistMeno(String invlistMeno) {
		this.invlistMeno = invlistMeno;
	}

	public String getInvlistName() {
		return invlistName;
	}

	public void setInvlistName(String invlistName) {
		this.invlistName = invlistName;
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

	/**
	 * Returns null when no amount was set, so arithmetic on the result needs a null check first.
	 */
	public BigDecimal getInvlistOpamt() {
		return invlistOpamt;
	}

	public void setInvlistOpamt(BigDecimal invlistOpamt) {
		this.invlistOpamt = invlistOpamt;
	}

	public String getInvlistOpcode() {
		return invlistOpcode;
	}

	public void setInvlistOpcode(String invlistOpcode) {
		this.invlistOpcode = invlistOpcode;
	}

	public String getInvlistOptype() {
		return invlistOptype;
	}

	public void setInvlistOptype(String invlistOptype) {
		this.invlistOptype = invlistOptype;
	}

	public String getInvlistOurl() {
		return invlistOurl;
	}

	public void setInvlistOurl(String invlistOurl) {
		this.invlistOurl = invlistOurl;
	}

	public String getInvlistRatecode() {
		return invlistRatecode;
	}

	public void setInvlistRatecode(String invlistRatecode) {
		this.invlistRatecode = invlistRatecode;
	}

	public String getInvlistText() {
		return invlistText;
	}

	public void setInvlistText(String invlistText) {
		this.invlistText = invlistText;
	}

	public String getInvlistType() {
		return invlistType;
	}

	public void setInvlistType(String invlistType) {
		this.invlistType = invlistType;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * userCode and userName are separate fields, and setting one does not update the other.
	 */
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

	public String getUserinvCode() {
		return userinvCode;
	}

	public void setUserinvCode(String userinvCode) {
		this.userinvCode = userinvCode;
	}

	public String getUserinvMember() {
		return userinvMember;
	}

	public void setUserinvMember(String userinvMember) {
		this.userinvMember = userinvMember;
	}

	public String getUserinvName() {
		return userinvName;
	}

	public void setUserinvName(String userinvName) {
		this.userinvName = userinvName;
	}

	public String getUserinvSort() {
		return userinvSort;
	}

	public void setUserinvSort(String userinvSort) {
		this.userinvSort = userinvSort;
	}

	public String getUserinvType() {
		return userinvType;
	}

	public void setUserinvType(String userinvType) {
		this.userinvType = userinvType;
	}

	public String getUserinvUeamil() {
		return userinvUeamil;
	}

	/**
	 * Like every setter here, this stores the string untrimmed and unchecked.
	 */
	public void setUserinvUeamil(String userinvUeamil) {
		this.userinvUeamil = userinvUeamil;
	}
}
