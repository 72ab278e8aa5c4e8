package com.talvibex.laser.service.job.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * <p>
 * 描述: 定时调度配置表
 * </p>
 *
 */
public class JobScheduleDomain extends BaseDomain implements Serializable {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = -2763678709621583436L;

	/**
	 * 主键ID
	 */
	private Integer scheduleId;

	/**
	 * 调度名称
	 */
	@ColumnName("调度名称")
	private String scheduleName;

	/**
	 * 描述
	 */
	@ColumnName("调度描述")
	private String scheduleDes;

	/**
	 * 调度执行目标app内部代码
	 */
	@ColumnName("调度执行目标app内部代码")
	private String scheduleTicode;

	/**
	 * 调度执行目标appKEY
	 */
	@ColumnName("调度执行目标appKEY")
	private String scheduleTappkey;

	/**
	 * app内部代码
	 */
	@ColumnName("app内部代码")
	private String appmanageIcode;

	/**
	 * 调度所属组
	 */
	@ColumnName("调度所属组")
	private String scheduleGroup;

	/**
	 * 调度表达式
	 */
	@ColumnName("调度表达式")
	private String scheduleExp;

	/**
	 * 调度类型（0次数，1间隔）
	 */
	@ColumnName("调度类型（次数，间隔）")
	private String scheduleType;
	

	/**
	 * 工作类
	 */
	@ColumnName("工作类")
	private String scheduleJobclass;

	/**
	 * 调用方法
	 */
	@ColumnName("调用方法")
	private String scheduleMethod;

	/**
	 * 调用地址（URL）
	 */
	@ColumnName("调用地址")
	private String scheduleUrl;
	
	/**
	 * 调用参数
	 */
	@ColumnName("调用参数")
	private String scheduleParam;

	/**
	 * 优先级0最大
	 */
	@ColumnName("优先级0最大")
	private Integer scheduleLevel;

	/**
	 * PAICODE
	 */
	@ColumnName("PAIcode")
	private String scheduleApicode;
	
	/**
	 * 基于成功任务
	 */
	@ColumnName("基于成功任务")
	private String scheduleExjobId;
	/**
	 * 调用结果
	 */
	@ColumnName("调用结果")
	private String scheduleMsg;
	/**
	 * 同步异步
	 */
	@ColumnName("同步异步")
	private String scheduleSync;
	
	/**
	 * 调度次数
	 */
	@ColumnName("调度次数")
	private Integer scheduleNum;
	
	/**
	 * 连续调用失败几次停止
	 */
	@ColumnName("连续调用失败几次停止")
	private Integer scheduleStopnum;
	
	/**
	 * 租户ID
	 */

	@ColumnName("租户ID")
	private String tenantCode;
	

	/**
	 * @return the scheduleId
	 */
	public Integer getScheduleId() {
		return scheduleId;
	}

	/**
	 * @param scheduleId
	 *            the scheduleId to set
	 */
	public void setScheduleId(Integer scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * @return the scheduleName
	 */
	public String getScheduleName() {
		return scheduleName;
	}

	/**
	 * @param scheduleName
	 *            the scheduleName to set
	 */
	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	/**
	 * @return the scheduleDes
	 */
	public String getScheduleDes() {
		return scheduleDes;
	}

	/**
	 * @param scheduleDes
	 *            the scheduleDes to set
	 */
	public void setScheduleDes(String scheduleDes) {
		this.scheduleDes = scheduleDes;
	}
	
	public String getScheduleTicode() {
		return scheduleTicode;
	}

	public void setScheduleTicode(String scheduleTicode) {
		this.scheduleTicode = scheduleTicode;
	}

	/**
	 * @return the scheduleTappkey
	 */
	public String getScheduleTappkey() {
		return scheduleTappkey;
	}

	/**
	 * @param scheduleTappkey
	 *            the scheduleTappkey to set
	 */
	public void setScheduleTappkey(String scheduleTappkey) {
		this.scheduleTappkey = scheduleTappkey;
	}

	/**
	 * @return the appmanageIcode
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * @param appmanageIcode
	 *            the appmanageIcode to set
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * @return the scheduleGroup
	 */
	public String getScheduleGroup() {
		return scheduleGroup;
	}

	/**
	 * @param scheduleGroup
	 *            the scheduleGroup to set
	 */
	public void setScheduleGroup(String scheduleGroup) {
		this.scheduleGroup = scheduleGroup;
	}

	/**
	 * @return the scheduleExp
	 */
	public String getScheduleExp() {
		return scheduleExp;
	}

	/**
	 * @param scheduleExp
	 *            the scheduleExp to set
	 */
	public void setScheduleExp(String scheduleExp) {
		this.scheduleExp = scheduleExp;
	}

	/**
	 * @return the scheduleType
	 */
	public String getScheduleType() {
		return scheduleType;
	}

	/**
	 * @param scheduleType
	 *            the scheduleType to set
	 */
	public void setScheduleType(String scheduleType) {
		// Expected to hold JobConstants.ScheduleType_0 or ScheduleType_1; the setter itself
		// accepts any string.
		this.scheduleType = scheduleType;
	}

	/**
	 * @return the scheduleJobclass
	 */
	public String getScheduleJobclass() {
		return scheduleJobclass;
	}

	/**
	 * @param scheduleJobclass
	 *            the scheduleJobclass to set
	 */
	public void setScheduleJobclass(String scheduleJobclass) {
		this.scheduleJobclass = scheduleJobclass;
	}

	/**
	 * @return the scheduleMethod
	 */
	public String getScheduleMethod() {
		return scheduleMethod;
	}

	/**
	 * @param scheduleMethod
	 *            the scheduleMethod to set
	 */
	public void setScheduleMethod(String scheduleMethod) {
		this.scheduleMethod = scheduleMethod;
	}

	/**
	 * @return the scheduleUrl
	 */
	public String getScheduleUrl() {
		return scheduleUrl;
	}

	/**
	 * @param scheduleUrl
	 *            the scheduleUrl to set
	 */
	public void setScheduleUrl(String scheduleUrl) {
		this.scheduleUrl = scheduleUrl;
	}

	/**
	 * @return the scheduleParam
	 */
	public String getScheduleParam() {
		return scheduleParam;
	}

	/**
	 * @param scheduleParam
	 *            the scheduleParam to set
	 */
	public void setScheduleParam(String scheduleParam) {
		this.scheduleParam = scheduleParam;
	}

	/**
	 * @return the scheduleLevel
	 */
	public Integer getScheduleLevel() {
		return scheduleLevel;
	}

	/**
	 * @param scheduleLevel
	 *            the scheduleLevel to set
	 */
	public void setScheduleLevel(Integer scheduleLevel) {
		// Priority value where, per the field comment, 0 is the highest, so a smaller number runs
		// first.
		this.scheduleLevel = scheduleLevel;
	}
	/**
	 * @return the scheduleApicode
	 */
	public String getScheduleApicode() {
		return scheduleApicode;
	}

	/**
	 * @param scheduleApicode
	 *            the scheduleApicode to set
	 */
	public void setScheduleApicode(String scheduleApicode) {
		this.scheduleApicode = scheduleApicode;
	}

	/**
	 * @return the scheduleExjobId
	 */
	public String getScheduleExjobId() {
		return scheduleExjobId;
	}

	/**
	 * @param scheduleExjobId
	 *            the scheduleExjobId to set
	 */
	public void setScheduleExjobId(String scheduleExjobId) {
		// Held as a String even though the name ends in Id, unlike scheduleId, which is an
		// Integer.
		this.scheduleExjobId = scheduleExjobId;
	}

	/**
	 * @return the scheduleMsg
	 */
	public String getScheduleMsg() {
		return scheduleMsg;
	}

	/**
	 * @param scheduleMsg
	 *            the scheduleMsg to set
	 */
	public void setScheduleMsg(String scheduleMsg) {
		this.scheduleMsg = scheduleMsg;
	}

	/**
	 * @return the scheduleSync
	 */
	public String getScheduleSync() {
		return scheduleSync;
	}

	/**
	 * @param scheduleSync
	 *            the scheduleSync to set
	 */
	public void setScheduleSync(String scheduleSync) {
		this.scheduleSync = scheduleSync;
	}

	/**
	 * @return the scheduleNum
	 */
	public Integer getScheduleNum() {
		return scheduleNum;
	}

	/**
	 * @param scheduleNum
	 *            the scheduleNum to set
	 */
	public void setScheduleNum(Integer scheduleNum) {
		// Count of runs, used with the count-based schedule type.
		this.scheduleNum = scheduleNum;
	}

	/**
	 * @return the scheduleStopnum
	 */
	public Integer getScheduleStopnum() {
		return scheduleStopnum;
	}

	/**
	 * @param scheduleStopnum
	 *            the scheduleStopnum to set
	 */
	public void setScheduleStopnum(Integer scheduleStopnum) {
		// Number of consecutive failed calls after which the schedule stops, per the field
		// comment.
		this.scheduleStopnum = scheduleStopnum;
	}
	
	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Stored as given, with no trim, unlike JobScheduleDomainBean.setTenantCode.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * Empty constructor, so a framework can create the object and then fill it through the
	 * setters.
	 */
	public JobScheduleDomain() {
		super();
	}

}
