/*
 * Holds one record that carries a deposit code, as plain mutable state with a getter and setter
 * per field and no logic of its own. It has opcontractDpCode and opcontractCode, fields of the
 * same name and type as in PtOpContractDeposit, and these values are the only link between the two
 * classes in this code; nothing here checks that a matching deposit exists. Unlike the deposit
 * record, it holds a single amount plus pay and refund times, and every field starts null until
 * set. It is Serializable with a fixed version number, so field changes keep older streams
 * readable.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtOpContractDepositList row (table pt_op_contract_deposit_list). */
public class PtOpContractDepositList implements Serializable {

	/**
	 * Kept at 1 so adding or removing a field does not break reading of previously serialized
	 * instances; unknown fields are skipped and new ones come back null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer opcontractDlId;
	private String opcontractDlCode;
	private Integer approvalStatus;
	private String opcontractCode;
	/**
	 * Same name and type as PtOpContractDeposit.opcontractDpCode; matching the two is left to
	 * callers, and several records may carry the same value since nothing here enforces
	 * uniqueness.
	 */
	private String opcontractDpCode;
	/**
	 * Integer type code with no constants defined here; the setter accepts any value or null.
	 */
	private Integer opcontractDlAmounttype;
	private Integer opcontractPayType;
	private Integer userinfoStage;
	private Integer userinfoType;
	private String userinfoCode;
	private String userinfoName;
	private String potentialMergeUcode;
	private String potentialMergeUname;
	/**
	 * One BigDecimal amount per record; as BigDecimal is immutable, sharing an instance between
	 * records cannot let one change another, but compare with compareTo because equals treats 5.0
	 * and 5.00 as different.
	 */
	private BigDecimal opcontractDlAmount;
	/**
	 * Both times are mutable Date objects stored and returned by reference, so changing a Date
	 * after calling the setter, or one obtained from the getter, changes this record; pass a new
	 * Date to change a time. Either may be null, and nothing checks their order relative to each
	 * other.
	 */
	private Date opcontractDlPaytime;
	private Date opcontractDlRefundtime;
	/**
	 * Kept as opaque Strings; none of these is parsed, formatted or validated here.
	 */
	private String opcontractDlSerialnumber;
	private String opcontractDlPayaccount;
	private String opcontractDlIdentifynumber;
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private String tenantCode;
	/**
	 * Integer state code; values have no meaning fixed in this class and null is allowed.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	/**
	 * Returns null on a record whose id was never set; assigning the result to an int then throws
	 * NullPointerException.
	 */
	public Integer getOpcontractDlId() {
		return opcontractDlId;
	}

	public void setOpcontractDlId(Integer opcontractDlId) {
		this.opcontractDlId = opcontractDlId;
	}

	public String getOpcontractDlCode() {
		return opcontractDlCode;
	}

	public void setOpcontractDlCode(String opcontractDlCode) {
		this.opcontractDlCode = opcontractDlCode;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public String getOpcontractCode() {
		return opcontractCode;
	}

	public void setOpcontractCode(String opcontractCode) {
		this.opcontractCode = opcontractCode;
	}

	public String getOpcontractDpCode() {
		return opcontractDpCode;
	}

	public void setOpcontractDpCode(String opcontractDpCode) {
		this.opcontractDpCode = opcontractDpCode;
	}

	public Integer getOpcontractDlAmounttype() {
		return opcontractDlAmounttype;
	}

	public void setOpcontractDlAmounttype(Integer opcontractDlAmounttype) {
		this.opcontractDlAmounttype = opcontractDlAmounttype;
	}

	public Integer getOpcontractPayType() {
		return opcontractPayType;
	}

	public void setOpcontractPayType(Integer opcontractPayType) {
		this.opcontractPayType = opcontractPayType;
	}

	public Integer getUserinfoStage() {
		return userinfoStage;
	}

	public void setUserinfoStage(Integer userinfoStage) {
		this.userinfoStage = userinfoStage;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getPotentialMergeUcode() {
		return potentialMergeUcode;
	}

	public void setPotentialMergeUcode(String potentialMergeUcode) {
		this.potentialMergeUcode = potentialMergeUcode;
	}

	public String getPotentialMergeUname() {
		return potentialMergeUname;
	}

	public void setPotentialMergeUname(String potentialMergeUname) {
		this.potentialMergeUname = potentialMergeUname;
	}

	public BigDecimal getOpcontractDlAmount() {
		return opcontractDlAmount;
	}

	public void setOpcontractDlAmount(BigDecimal opcontractDlAmount) {
		this.opcontractDlAmount = opcontractDlAmount;
	}

	public Date getOpcontractDlPaytime() {
		return opcontractDlPaytime;
	}

	public void setOpcontractDlPaytime(Date opcontractDlPaytime) {
		this.opcontractDlPaytime = opcontractDlPaytime;
	}

	public Date getOpcontractDlRefundtime() {
		return opcontractDlRefundtime;
	}

	public void setOpcontractDlRefundtime(Date opcontractDlRefundtime) {
		this.opcontractDlRefundtime = opcontractDlRefundtime;
	}

	public String getOpcontractDlSerialnumber() {
		return opcontractDlSerialnumber;
	}

	public void setOpcontractDlSerialnumber(String opcontractDlSerialnumber) {
		this.opcontractDlSerialnumber = opcontractDlSerialnumber;
	}

	public String getOpcontractDlPayaccount() {
		return opcontractDlPayaccount;
	}

	public void setOpcontractDlPayaccount(String opcontractDlPayaccount) {
		this.opcontractDlPayaccount = opcontractDlPayaccount;
	}

	public String getOpcontractDlIdentifynumber() {
		return opcontractDlIdentifynumber;
	}

	public void setOpcontractDlIdentifynumber(String opcontractDlIdentifynumber) {
		this.opcontractDlIdentifynumber = opcontractDlIdentifynumber;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Free text stored as given, with no trimming or length check.
	 */
	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
