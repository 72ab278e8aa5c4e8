/*
 * Holds one contract record as a flat set of private fields, each reached through a plain getter
 * and setter pair, with two nested lists for the contract's authorized zones and its tasks. Most
 * fields carry a @ColumnName label that names the column in Chinese, and several labels also list
 * the integer codes the field takes; five fields carry no label. No method checks, converts or
 * derives anything, so every rule about valid codes, amounts or date order lives in the code that
 * fills and reads these objects.
 */
package com.talvibex.laser.service.potential.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extends BaseDomain and implements Serializable, so serializing an instance also writes both
 * nested lists; that only succeeds when every element the lists hold at run time is itself
 * serializable.
 */
public class PtOpContractDomain extends BaseDomain implements Serializable {

	/**
	 * The contract's authorized-zone list; it starts as null, not empty, until the setter runs, so
	 * callers must check for null before iterating.
	 */
	@ColumnName("合同授权区域列表")
	private List<PtOpContractZoneDomain> contractZoneList;

	/**
	 * The contract's task list, null by default like the zone list.
	 */
	@ColumnName("合同任务列表")
	private List<PtOpContractTaskDomain> contractTaskList;

	/**
	 * The label marks this as an auto-increment column, so it stays null on a record that has not
	 * been stored or read back.
	 */
	@ColumnName("自增列")
	private Integer opcontractId;

	@ColumnName("合同编码")
	private String opcontractCode;

	@ColumnName("合同名称")
	private String opcontractName;

	/**
	 * Label codes: 0 not reviewed, 1 approved, 2 rejected. As an Integer it may be null, and
	 * unboxing a null for an int comparison throws NullPointerException.
	 */
	@ColumnName("审核状态0.未审核1.已通过2.已拒绝")
	private Integer approvalStatus;

	/**
	 * Label codes: 1 awaiting approval, 2 awaiting adjustment, 3 awaiting deposit creation, 4
	 * awaiting deposit payment, 5 awaiting push, 6 awaiting signing, 7 in effect, 0 expired, -1
	 * terminated. The two closed states sit at 0 and -1, below all the open ones, so a test such
	 * as status > 0 matches the six pending states as well as 7.
	 */
	@ColumnName("合同状态1.待审批2.待调整3.待创建合同保证金4.待缴纳合同保证金5.待推送6.待签约7.生效中0.已到期-1.已终止")
	private Integer opcontractStatus;

	/**
	 * Label codes: 1 dealer contract, 2 branch-company contract, 3 three-party agreement.
	 */
	@ColumnName("合同类别1.经销商合同2.分公司合同3.三方协议")
	private Integer opcontractType;

	/**
	 * Label codes: 1 newly signed, 2 renewed.
	 */
	@ColumnName("签署类型1.新签合同2.续签合同")
	private Integer opcontractSignType;

	/**
	 * Label codes: 1 retail, 2 home furnishing, 3 project.
	 */
	@ColumnName("渠道类型1.零售2.家装3.工程")
	private Integer opcontractChannelType;

	/**
	 * Label codes: 1 main contract, 2 secondary contract.
	 */
	@ColumnName("合同性质1.主合同2.副合同")
	private Integer opcontractNature;

	@ColumnName("甲方名称")
	private String opcontractFirstpartyName;

	/**
	 * Label codes: 1 first-level prospect, 2 second-level prospect, 3 first-level customer, 4
	 * second-level customer. The labels of the next two fields cover either kind, so this value
	 * tells which kind they hold.
	 */
	@ColumnName("用户类型1.一级潜客2.二级潜客3.一级客户4.二级客户")
	private Integer userinfoType;

	@ColumnName("潜客/客户代码")
	private String userinfoCode;

	@ColumnName("潜客/客户名称")
	private String userinfoName;

	/**
	 * Labelled as the code and name of a merged customer, kept in fields of their own beside
	 * userinfoCode and userinfoName.
	 */
	@ColumnName("合并的客户编码")
	private String potentialMergeUcode;

	@ColumnName("合并的客户名称")
	private String potentialMergeUname;

	/**
	 * Labelled as the third-party customer's code and name.
	 */
	@ColumnName("三方客户代码")
	private String thirdUserinfoCode;

	@ColumnName("三方客户名称")
	private String thirdUserinfoName;

	/**
	 * Labelled as the pick-up amount. The money fields are BigDecimal, whose equals also compares
	 * scale, so 100.0 and 100.00 are not equal; compareTo returns 0 for that pair and is the safer
	 * comparison.
	 */
	@ColumnName("提货金额")
	private BigDecimal opcontractDeliveryamout;

	/**
	 * The deposit group starts here: amount, payment time, receivable, actually received, balance,
	 * supplement, refund request and refund. Each is stored on its own, and nothing in this class
	 * computes one from another, so the balance is not kept equal to received minus refunded here.
	 */
	@ColumnName("合同保证金额")
	private BigDecimal opcontractDpAmount;

	@ColumnName("保证金收款时间")
	private Date opcontractDpPaymenttime;

	@ColumnName("保证金应收金额")
	private BigDecimal opcontractDpReceiveamount;

	@ColumnName("保证金实收金额")
	private BigDecimal opcontractDpRealamount;

	@ColumnName("保证金余额")
	private BigDecimal opcontractDpBalance;

	@ColumnName("保证金补缴金额")
	private BigDecimal opcontractDpSupplementamount;

	@ColumnName("保证金申请退款时间")
	private Date opcontractDpApplyRefundtime;

	@ColumnName("保证金申请退款金额")
	private BigDecimal opcontractDpApplyRefundamount;

	@ColumnName("保证金退款时间")
	private Date opcontractDpRefundtime;

	@ColumnName("保证金退款金额")
	private BigDecimal opcontractDpRefundamount;

	/**
	 * Labelled as the deposit collection QR code, followed by a unique identification code,
	 * opening bank and bank card number, all plain Strings with no format enforced here.
	 */
	@ColumnName("收款二维码")
	private String opcontractDpAmountqr;

	@ColumnName("唯一识别码")
	private String opcontractDpUniquecode;

	@ColumnName("开户行")
	private String opcontractDpOpeningbank;

	@ColumnName("银行卡号")
	private String opcontractDpBankcard;

	/**
	 * Labelled as the contract year. It is separate from the validity dates below, and nothing
	 * here ties it to opcontractLifeStart.
	 */
	@ColumnName("合同年份")
	private Integer opcontractYear;

	@ColumnName("所属大区")
	private String opcontractBelongRegion;

	@ColumnName("所属省份")
	private String opcontractBelongProvince;

	/**
	 * Validity start and end dates. The class does not check that the start precedes the end, nor
	 * that status 0 (expired) matches an end date in the past.
	 */
	@ColumnName("有效期开始时间")
	private Date opcontractLifeStart;

	@ColumnName("有效期结束时间")
	private Date opcontractLifeEnd;

	/**
	 * Labelled as the termination time; it is held apart from the validity end date.
	 */
	@ColumnName("合同终止时间")
	private Date opcontractStopTime;

	@ColumnName("签约时间")
	private Date opcontractSigningTime;

	@ColumnName("合同描述")
	private String opcontractRemark;

	private String channelCode;

	private String channelName;

	private String goodsClass;

	private String memberMcode;

	private String memberMname;

	/**
	 * The creating operator's code and name; the modifying operator's pair follows under separate
	 * labels.
	 */
	@ColumnName("操作员CODE")
	private String userCode;

	@ColumnName("操作员名称")
	private String userName;

	@ColumnName("修改操作员代码")
	private String userEcode;

	@ColumnName("修改操作员名称")
	private String userEname;

	/**
	 * Labelled as the tenant ID, yet typed String rather than Integer like opcontractId.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Labelled as the audit time, stored independently of approvalStatus with nothing here keeping
	 * them in step.
	 */
	@ColumnName("审核时间")
	private Date auditTime;

	/**
	 * Returns the stored list itself rather than a copy, so adding or removing zones through the
	 * result changes this record.
	 */
	public List<PtOpContractZoneDomain> getContractZoneList() {
		return contractZoneList;
	}

	/**
	 * Stores the caller's list reference as given, so later changes the caller makes to that list
	 * show up here; passing null puts the field back to its unset state.
	 */
	public void setContractZoneList(List<PtOpContractZoneDomain> contractZoneList) {
		this.contractZoneList = contractZoneList;
	}

	public List<PtOpContractTaskDomain> getContractTaskList() {
		return contractTaskList;
	}

	public void setContractTaskList(List<PtOpContractTaskDomain> contractTaskList) {
		this.contractTaskList = contractTaskList;
	}

	/**
	 * Like every getter here, returns the field without a default, so an id that was never set
	 * comes back as null.
	 */
	public Integer getOpcontractId() {
		return opcontractId;
	}

	public void setOpcontractId(Integer opcontractId) {
		this.opcontractId = opcontractId;
	}

	public String getOpcontractCode() {
		return opcontractCode;
	}

	public void setOpcontractCode(String opcontractCode) {
		this.opcontractCode = opcontractCode;
	}

	public String getOpcontractName() {
		return opcontractName;
	}

	public void setOpcontractName(String opcontractName) {
		this.opcontractName = opcontractName;
	}

	public Integer getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(Integer approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public Integer getOpcontractStatus() {
		return opcontractStatus;
	}

	public void setOpcontractStatus(Integer opcontractStatus) {
		this.opcontractStatus = opcontractStatus;
	}

	public Integer getOpcontractType() {
		return opcontractType;
	}

	public void setOpcontractType(Integer opcontractType) {
		this.opcontractType = opcontractType;
	}

	public Integer getOpcontractSignType() {
		return opcontractSignType;
	}

	public void setOpcontractSignType(Integer opcontractSignType) {
		this.opcontractSignType = opcontractSignType;
	}

	public Integer getOpcontractChannelType() {
		return opcontractChannelType;
	}

	public void setOpcontractChannelType(Integer opcontractChannelType) {
		this.opcontractChannelType = opcontractChannelType;
	}

	public Integer getOpcontractNature() {
		return opcontractNature;
	}

	public void setOpcontractNature(Integer opcontractNature) {
		this.opcontractNature = opcontractNature;
	}

	public String getOpcontractFirstpartyName() {
		return opcontractFirstpartyName;
	}

	public void setOpcontractFirstpartyName(String opcontractFirstpartyName) {
		this.opcontractFirstpartyName = opcontractFirstpartyName;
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

	public String getThirdUserinfoCode() {
		return thirdUserinfoCode;
	}

	public void setThirdUserinfoCode(String thirdUserinfoCode) {
		this.thirdUserinfoCode = thirdUserinfoCode;
	}

	public String getThirdUserinfoName() {
		return thirdUserinfoName;
	}

	public void setThirdUserinfoName(String thirdUserinfoName) {
		this.thirdUserinfoName = thirdUserinfoName;
	}

	public BigDecimal getOpcontractDeliveryamout() {
		return opcontractDeliveryamout;
	}

	public void setOpcontractDeliveryamout(BigDecimal opcontractDeliveryamout) {
		this.opcontractDeliveryamout = opcontractDeliveryamout;
	}

	public BigDecimal getOpcontractDpAmount() {
		return opcontractDpAmount;
	}

	public void setOpcontractDpAmount(BigDecimal opcontractDpAmount) {
		this.opcontractDpAmount = opcontractDpAmount;
	}

	/**
	 * java.util.Date is mutable and this getter hands back the stored instance, so calling setTime
	 * on the result changes this record; the same holds for every Date getter in the class.
	 */
	public Date getOpcontractDpPaymenttime() {
		return opcontractDpPaymenttime;
	}

	public void setOpcontractDpPaymenttime(Date opcontractDpPaymenttime) {
		this.opcontractDpPaymenttime = opcontractDpPaymenttime;
	}

	public BigDecimal getOpcontractDpReceiveamount() {
		return opcontractDpReceiveamount;
	}

	public void setOpcontractDpReceiveamount(BigDecimal opcontractDpReceiveamount) {
		this.opcontractDpReceiveamount = opcontractDpReceiveamount;
	}

	public BigDecimal getOpcontractDpRealamount() {
		return opcontractDpRealamount;
	}

	public void setOpcontractDpRealamount(BigDecimal opcontractDpRealamount) {
		this.opcontractDpRealamount = opcontractDpRealamount;
	}

	public BigDecimal getOpcontractDpBalance() {
		return opcontractDpBalance;
	}

	public void setOpcontractDpBalance(BigDecimal opcontractDpBalance) {
		this.opcontractDpBalance = opcontractDpBalance;
	}

	public BigDecimal getOpcontractDpSupplementamount() {
		return opcontractDpSupplementamount;
	}

	public void setOpcontractDpSupplementamount(BigDecimal opcontractDpSupplementamount) {
		this.opcontractDpSupplementamount = opcontractDpSupplementamount;
	}

	public Date getOpcontractDpApplyRefundtime() {
		return opcontractDpApplyRefundtime;
	}

	public void setOpcontractDpApplyRefundtime(Date opcontractDpApplyRefundtime) {
		this.opcontractDpApplyRefundtime = opcontractDpApplyRefundtime;
	}

	public BigDecimal getOpcontractDpApplyRefundamount() {
		return opcontractDpApplyRefundamount;
	}

	public void setOpcontractDpApplyRefundamount(BigDecimal opcontractDpApplyRefundamount) {
		this.opcontractDpApplyRefundamount = opcontractDpApplyRefundamount;
	}

	public Date getOpcontractDpRefundtime() {
		return opcontractDpRefundtime;
	}

	public void setOpcontractDpRefundtime(Date opcontractDpRefundtime) {
		this.opcontractDpRefundtime = opcontractDpRefundtime;
	}

	public BigDecimal getOpcontractDpRefundamount() {
		return opcontractDpRefundamount;
	}

	public void setOpcontractDpRefundamount(BigDecimal opcontractDpRefundamount) {
		this.opcontractDpRefundamount = opcontractDpRefundamount;
	}

	public String getOpcontractDpAmountqr() {
		return opcontractDpAmountqr;
	}

	public void setOpcontractDpAmountqr(String opcontractDpAmountqr) {
		this.opcontractDpAmountqr = opcontractDpAmountqr;
	}

	public String getOpcontractDpUniquecode() {
		return opcontractDpUniquecode;
	}

	public void setOpcontractDpUniquecode(String opcontractDpUniquecode) {
		this.opcontractDpUniquecode = opcontractDpUniquecode;
	}

	public String getOpcontractDpOpeningbank() {
		return opcontractDpOpeningbank;
	}

	public void setOpcontractDpOpeningbank(String opcontractDpOpeningbank) {
		this.opcontractDpOpeningbank = opcontractDpOpeningbank;
	}

	public String getOpcontractDpBankcard() {
		return opcontractDpBankcard;
	}

	public void setOpcontractDpBankcard(String opcontractDpBankcard) {
		this.opcontractDpBankcard = opcontractDpBankcard;
	}

	public Integer getOpcontractYear() {
		return opcontractYear;
	}

	public void setOpcontractYear(Integer opcontractYear) {
		this.opcontractYear = opcontractYear;
	}

	public String getOpcontractBelongRegion() {
		return opcontractBelongRegion;
	}

	public void setOpcontractBelongRegion(String opcontractBelongRegion) {
		this.opcontractBelongRegion = opcontractBelongRegion;
	}

	public String getOpcontractBelongProvince() {
		return opcontractBelongProvince;
	}

	public void setOpcontractBelongProvince(String opcontractBelongProvince) {
		this.opcontractBelongProvince = opcontractBelongProvince;
	}

	public Date getOpcontractLifeStart() {
		return opcontractLifeStart;
	}

	public void setOpcontractLifeStart(Date opcontractLifeStart) {
		this.opcontractLifeStart = opcontractLifeStart;
	}

	public Date getOpcontractLifeEnd() {
		return opcontractLifeEnd;
	}

	public void setOpcontractLifeEnd(Date opcontractLifeEnd) {
		this.opcontractLifeEnd = opcontractLifeEnd;
	}

	public Date getOpcontractStopTime() {
		return opcontractStopTime;
	}

	public void setOpcontractStopTime(Date opcontractStopTime) {
		this.opcontractStopTime = opcontractStopTime;
	}

	public Date getOpcontractSigningTime() {
		return opcontractSigningTime;
	}

	public void setOpcontractSigningTime(Date opcontractSigningTime) {
		this.opcontractSigningTime = opcontractSigningTime;
	}

	public String getOpcontractRemark() {
		return opcontractRemark;
	}

	public void setOpcontractRemark(String opcontractRemark) {
		this.opcontractRemark = opcontractRemark;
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

	public Date getAuditTime() {
		return auditTime;
	}

	/**
	 * Each setter only assigns its own field, so values can be set in any order and no setter
	 * changes another field.
	 */
	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}
	
}
