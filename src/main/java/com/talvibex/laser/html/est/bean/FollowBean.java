/*
 * Carries one staff follow-up record for a customer report: who followed up, how, with what
 * content and when to follow up next. Bean Validation annotations mark the fields that a validator
 * rejects: a blank reportCode or followMethod, and followType or followChannel values with more
 * than one integer digit. The class only stores values and checks nothing itself; the checks run
 * only when a validator is invoked on the bean. ifSendMsg starts as true, so a new record asks for
 * a message unless a caller turns it off.
 */
package com.talvibex.laser.html.est.bean;

import com.talvibex.laser.html.annotation.NotExperssion;
import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

import javax.validation.constraints.Digits;

import org.hibernate.validator.constraints.NotBlank;

/**
* 员工 跟进信息表
*/
public class FollowBean extends HtmlInBean implements Serializable{
	/**
	 * Fixed serialization id, which keeps serialized copies readable across builds while the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 999692853265175468L;
	
	//跟进内容表编号
	private Integer followId;
	//跟进内容编号
    private String followCode;
    //客户报备编号
    @NotBlank
    private String reportCode;
    //员工编号
    private String userCode;
    //员工名
    private String userName;
    //楼盘编号
    private String projectCode;
    //跟进方式
    @NotBlank
    private String followMethod;
    //跟进内容
    @NotExperssion
    private String followContent;
    //下次跟进时间
    private String followNextdate;
    //客户所需类型
    @Digits(integer = 1, fraction = 2)
    private Integer followType;
    //提交渠道
    @Digits(integer = 1, fraction = 2)
    private Integer followChannel;
    //是否发送消息
    private boolean ifSendMsg = true;
    //备注
    private String followRemark;
    //业务编号
    private String opBillcode;
    
    //租户编号
    private String tenantCode;
    
    //备注
    private String memo;

	public Integer getFollowId() {
		return followId;
	}

	public void setFollowId(Integer followId) {
		this.followId = followId;
	}

	public String getFollowCode() {
		return followCode;
	}

	public void setFollowCode(String followCode) {
		this.followCode = followCode;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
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

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getFollowMethod() {
		return followMethod;
	}

	public void setFollowMethod(String followMethod) {
		this.followMethod = followMethod;
	}

	public String getFollowContent() {
		return followContent;
	}

	public void setFollowContent(String followContent) {
		this.followContent = followContent;
	}

	public String getFollowNextdate() {
		return followNextdate;
	}

	public void setFollowNextdate(String followNextdate) {
		this.followNextdate = followNextdate;
	}

	public Integer getFollowType() {
		return followType;
	}

	public void setFollowType(Integer followType) {
		this.followType = followType;
	}

	public Integer getFollowChannel() {
		return followChannel;
	}

	public void setFollowChannel(Integer followChannel) {
		this.followChannel = followChannel;
	}

	/**
	 * Named isIfSendMsg because the field is a primitive boolean, so JavaBeans tools expose it as
	 * the property ifSendMsg; it defaults to true.
	 */
	public boolean isIfSendMsg() {
		return ifSendMsg;
	}

	public void setIfSendMsg(boolean ifSendMsg) {
		this.ifSendMsg = ifSendMsg;
	}

	public String getFollowRemark() {
		return followRemark;
	}

	public void setFollowRemark(String followRemark) {
		this.followRemark = followRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * Stored as given; nothing in this class fills it or links it to reportCode.
	 */
	public String getOpBillcode() {
		return opBillcode;
	}

	public void setOpBillcode(String opBillcode) {
		this.opBillcode = opBillcode;
	}
}
