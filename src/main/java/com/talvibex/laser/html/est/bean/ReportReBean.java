package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.est.merber.bean.MmMberextendBean;
import com.talvibex.laser.html.facade.est.bean.SignReBean;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 报备Bean
 *
 */
public class ReportReBean extends ReportBean implements Serializable{

	/**
	 * Separate stream identifier for this subclass; every Serializable class in the hierarchy
	 * keeps its own. Change it only when old serialized forms are meant to be rejected.
	 */
	private static final long serialVersionUID = -5906090578555569573L;

	@NotNull
	private MmMberextendBean mberextend;
	
	/**
	 * May be null when nothing was bound. The getter and setter pass the same list reference
	 * through, so callers that modify the returned list change this bean's state.
	 */
	private List<ReserveUnitMemberBean> reserveUnitMembers;//认筹人信息
	
	private SignReBean sign;

	/**
	 * <br>
	 * 方法说明：会员搜索的手机号码
	 */
	@NotBlank
	private String merberPhone;

	/**
	 * <br>
	 * 方法说明：报备时间
	 */
	private String  gmtCreate;


	/**
	 * Only the constructors below write this field, and they go through setGmtModified. Any logic
	 * later added to that setter will therefore also run during construction.
	 */
	private String  gmtModified;

	/**
	 * <br>
	 * 方法说明：报备备注信息
	 */
	private String memo;

	/**
	 * <br>
	 * 方法说明：楼盘名称
	 */
	private String projectName;

	/**
	 * <br>
	 * 方法说明：楼盘地址
	 */
	private String projectAddr;

	/**
	 * <br>
	 * 标记是否在我的关注，是否操作过
	 */
	private int isFocus;
	/**
	 * <br>
	 * 动态-时间
	 */
	private String dynamicDate;
	
	/**
	 * <br>
	 * 动态-时间类型
	 */
	private Integer dynamicDateType;

	/**
	 * <br>
	 * 方法说明：预约渠道
	 */
	private String taskAddr;

	/**
	 * <br>
	 * 方法说明：业务类型
	 */
	private String bizType;

	
	/**
	 * <br>
	 * 方法说明：报备状态
	 */
	private Integer dataState;


	/**
	 * <br>
	 * 方法说明：意向度
	 */
	private Integer intentionGrade;

	/**
	 * <br>
	 * 方法说明：意向度变化类型
	 */
	private Integer intentionOpType;


	/**
	 * <br>
	 * 方法说明：意向度标签
	 */
	private String intentionGradeTag;

	/**
	 * <br>
	 * 方法说明：已带看次数
	 */
	public Integer visitingCount;

	/**
	 * @return the mberextend
	 */
	public MmMberextendBean getMberextend() {
		return mberextend;
	}

	/**
	 * @param mberextend the mberextend to set
	 */
	public void setMberextend(MmMberextendBean mberextend) {
		this.mberextend = mberextend;
	}

	/**
	 * @return the reserveUnitMembers
	 */
	public List<ReserveUnitMemberBean> getReserveUnitMembers() {
		return reserveUnitMembers;
	}

	/**
	 * @param reserveUnitMembers the reserveUnitMembers to set
	 */
	public void setReserveUnitMembers(List<ReserveUnitMemberBean> reserveUnitMembers) {
		this.reserveUnitMembers = reserveUnitMembers;
	}

	/**
	 * @return the sign
	 */
	public SignReBean getSign() {
		return sign;
	}

	/**
	 * @param sign the sign to set
	 */
	public void setSign(SignReBean sign) {
		this.sign = sign;
	}

	/**
	 * @return the projectName
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @param projectName the projectName to set
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * @return the projectAddr
	 */
	public String getProjectAddr() {
		return projectAddr;
	}

	/**
	 * @param projectAddr the projectAddr to set
	 */
	public void setProjectAddr(String projectAddr) {
		this.projectAddr = projectAddr;
	}

	/**
	 * @return the isFocus
	 */
	public int getIsFocus() {
		// Primitive int, so an unset value reads as 0 and can never be null. Callers cannot tell
		// "never set" from an explicit 0.
		return isFocus;
	}

	/**
	 * @param isFocus the isFocus to set
	 */
	public void setIsFocus(int isFocus) {
		this.isFocus = isFocus;
	}

	/**
	 * @return the taskAddr
	 */
	public String getTaskAddr() {
		return taskAddr;
	}

	/**
	 * @param taskAddr the taskAddr to set
	 */
	public void setTaskAddr(String taskAddr) {
		this.taskAddr = taskAddr;
	}

	/**
	 * @return the bizType
	 */
	public String getBizType() {
		return bizType;
	}

	/**
	 * @param bizType the bizType to set
	 */
	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	/**
	 * @return the merberPhone
	 */
	public String getMerberPhone() {
		return merberPhone;
	}

	/**
	 * @param merberPhone the merberPhone to set
	 */
	public void setMerberPhone(String merberPhone) {
		// Trims on the way in: " 13800000000 " is stored as "13800000000". Null stays null instead
		// of throwing. A value of only spaces becomes "", which still fails @NotBlank.
		this.merberPhone = merberPhone == null ? null : merberPhone.trim();
	}

	/**
	 * @return the dynamicDate
	 */
	public String getDynamicDate() {
		return dynamicDate;
	}

	/**
	 * @param dynamicDate the dynamicDate to set
	 */
	public void setDynamicDate(String dynamicDate) {
		this.dynamicDate = dynamicDate;
	}

	/**
	 * @return the dynamicDateType
	 */
	public Integer getDynamicDateType() {
		return dynamicDateType;
	}

	/**
	 * @param dynamicDateType the dynamicDateType to set
	 */
	public void setDynamicDateType(Integer dynamicDateType) {
		this.dynamicDateType = dynamicDateType;
	}
	
	/**
	 * @return the gmtCreate
	 */
	public String getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * @param gmtCreate the gmtCreate to set
	 */
	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * @return the gmtModified
	 */
	public String getGmtModified() {
		return gmtModified;
	}

	/**
	 * @param gmtModified the gmtModified to set
	 */
	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * @return the dataState
	 */
	public Integer getDataState() {
		return dataState;
	}

	/**
	 * @param dataState the dataState to set
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	/**
	 * Required no-argument constructor for binders, because declaring the overloaded constructors
	 * removes the implicit one.
	 */
	public ReportReBean(){}
	
	public ReportReBean(String roleCode,String userCode,
	         String memberCode,String memberName,String projectCode,
	         Integer reportChannel,String reportUname,String reportUphone,String taskCode,Integer dataState,String gmtModified){
		// Delegates to the nine-argument parent constructor, so reportEdate stays null in this
		// form. dataState and gmtModified are the only fields set beyond the parent's.
		super(roleCode,userCode,memberCode,memberName,
		projectCode,reportChannel,reportUname,reportUphone,taskCode);
		this.dataState = dataState;
		this.setGmtModified(gmtModified);
	}
	
	
	public ReportReBean(String roleCode,String userCode,
	         String memberCode,String memberName,String projectCode,
	         Integer reportChannel,String reportEdate,String reportUname,String reportUphone,String taskCode,Integer dataState,String gmtModified){
		// Delegates to the ten-argument parent constructor, which also stores reportEdate. As in
		// the parent, argument order among the many String parameters is not checked by the
		// compiler.
		super(roleCode,userCode,memberCode,memberName,
		projectCode,reportChannel,reportEdate,reportUname,reportUphone,taskCode);
		this.dataState = dataState;
		this.setGmtModified(gmtModified);
		
	}
	public ReportReBean(String roleCode,String userCode,String reportEdate,String reportUname,String reportUphone,Integer dataState,String gmtModified){
		// Delegates to the five-argument parent constructor. memberName and projectCode remain
		// null, and merberPhone and mberextend are unset, so this form does not pass validation of
		// those constrained fields until they are filled in.
		super(roleCode,userCode,reportEdate,reportUname,reportUphone);
		this.dataState = dataState;
		this.setGmtModified(gmtModified);
		
	}

	/**
	 * @return the intentionGrade
	 */
	public Integer getIntentionGrade() {
		return intentionGrade;
	}

	/**
	 * @param intentionGrade the intentionGrade to set
	 */
	public void setIntentionGrade(Integer intentionGrade) {
		this.intentionGrade = intentionGrade;
	}

	/**
	 * @return the intentionOpType
	 */
	public Integer getIntentionOpType() {
		return intentionOpType;
	}

	/**
	 * @param intentionOpType the intentionOpType to set
	 */
	public void setIntentionOpType(Integer intentionOpType) {
		this.intentionOpType = intentionOpType;
	}


	/**
	 * @return the intentionGradeTag
	 */
	public String getIntentionGradeTag() {
		return intentionGradeTag;
	}

	/**
	 * @param intentionGradeTag the intentionGradeTag to set
	 */
	public void setIntentionGradeTag(String intentionGradeTag) {
		this.intentionGradeTag = intentionGradeTag;
	}
	/**
	 * @return the visitingCount
	 */
	public Integer getVisitingCount() {
		// visitingCount is public, so code can read or write it directly without this accessor.
		// The accessor and direct field access see the same value.
		return visitingCount;
	}

	/**
	 * @param visitingCount the visitingCount to set
	 */
	public void setVisitingCount(Integer visitingCount) {
		this.visitingCount = visitingCount;
	}
}
