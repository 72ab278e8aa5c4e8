/*
 * Carries one stored schedule row as twenty-five fields, each with a plain getter and setter. No
 * field is parsed or checked here, so bad values surface only where they are used. Several field
 * names match fields of ScheduleJobEntity (appmanageIcode, scheduleTicode, scheduleTappkey), and
 * some of the matching values have different types there, noted below.
 */
package com.talvibex.laser.service.job.model;

import java.util.Date;

/**
 * 定时任务（job_schedule）：调度名称、分组、表达式、类型、调用地址与参数；data_state 1 开启，0 关闭。
 */
public class JobSchedule {

	/**
	 * If this id's text is used as a ScheduleJobEntity job id, setScheduleTappkeyUUID turns "12"
	 * with job name "sync" and UUID "u1" into "12@sync@u1". An id that already contains "@" is
	 * left as is.
	 */
	private Integer scheduleId;
	private String scheduleName;
	private String scheduleDes;
	private String scheduleTicode;
	private String scheduleTappkey;
	private String appmanageIcode;
	private String scheduleGroup;
	/**
	 * Raw expression text; it is not validated here, so a malformed value is found only where it
	 * is evaluated.
	 */
	private String scheduleExp;
	/**
	 * A String rather than a number, so comparisons against it must be string comparisons.
	 */
	private String scheduleType;
	/**
	 * A class name as text, whereas ScheduleJobEntity holds a Class<?>. The name is not resolved
	 * or checked here.
	 */
	private String scheduleJobclass;
	private String scheduleMethod;
	private String scheduleUrl;
	/**
	 * One unparsed string; any structure inside it is up to the code that reads it.
	 */
	private String scheduleParam;
	/**
	 * An Integer, so null is possible, and no range is enforced.
	 */
	private Integer scheduleLevel;
	private String scheduleApicode;
	/**
	 * A single string, whereas ScheduleJobEntity keeps exJobIds as a String array; no splitting
	 * happens in this class.
	 */
	private String scheduleExjobId;
	private String scheduleMsg;
	private String scheduleSync;
	private Integer scheduleNum;
	/**
	 * ScheduleJobEntity.jobStopCount is a primitive int, so unboxing a null value of this field
	 * into it would throw NullPointerException; null must be handled before copying.
	 */
	private Integer scheduleStopnum;
	private String tenantCode;
	/**
	 * An Integer, so a null state is possible alongside the documented values.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(Integer scheduleId) {
		this.scheduleId = scheduleId;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getScheduleDes() {
		return scheduleDes;
	}

	public void setScheduleDes(String scheduleDes) {
		this.scheduleDes = scheduleDes;
	}

	public String getScheduleTicode() {
		return scheduleTicode;
	}

	public void setScheduleTicode(String scheduleTicode) {
		this.scheduleTicode = scheduleTicode;
	}

	public String getScheduleTappkey() {
		return scheduleTappkey;
	}

	public void setScheduleTappkey(String scheduleTappkey) {
		this.scheduleTappkey = scheduleTappkey;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getScheduleGroup() {
		return scheduleGroup;
	}

	public void setScheduleGroup(String scheduleGroup) {
		this.scheduleGroup = scheduleGroup;
	}

	public String getScheduleExp() {
		return scheduleExp;
	}

	public void setScheduleExp(String scheduleExp) {
		this.scheduleExp = scheduleExp;
	}

	public String getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public String getScheduleJobclass() {
		return scheduleJobclass;
	}

	public void setScheduleJobclass(String scheduleJobclass) {
		this.scheduleJobclass = scheduleJobclass;
	}

	public String getScheduleMethod() {
		return scheduleMethod;
	}

	public void setScheduleMethod(String scheduleMethod) {
		this.scheduleMethod = scheduleMethod;
	}

	public String getScheduleUrl() {
		return scheduleUrl;
	}

	public void setScheduleUrl(String scheduleUrl) {
		this.scheduleUrl = scheduleUrl;
	}

	public String getScheduleParam() {
		return scheduleParam;
	}

	public void setScheduleParam(String scheduleParam) {
		this.scheduleParam = scheduleParam;
	}

	public Integer getScheduleLevel() {
		return scheduleLevel;
	}

	public void setScheduleLevel(Integer scheduleLevel) {
		this.scheduleLevel = scheduleLevel;
	}

	public String getScheduleApicode() {
		return scheduleApicode;
	}

	public void setScheduleApicode(String scheduleApicode) {
		this.scheduleApicode = scheduleApicode;
	}

	public String getScheduleExjobId() {
		return scheduleExjobId;
	}

	public void setScheduleExjobId(String scheduleExjobId) {
		this.scheduleExjobId = scheduleExjobId;
	}

	public String getScheduleMsg() {
		return scheduleMsg;
	}

	public void setScheduleMsg(String scheduleMsg) {
		this.scheduleMsg = scheduleMsg;
	}

	public String getScheduleSync() {
		return scheduleSync;
	}

	public void setScheduleSync(String scheduleSync) {
		this.scheduleSync = scheduleSync;
	}

	public Integer getScheduleNum() {
		return scheduleNum;
	}

	public void setScheduleNum(Integer scheduleNum) {
		this.scheduleNum = scheduleNum;
	}

	public Integer getScheduleStopnum() {
		return scheduleStopnum;
	}

	public void setScheduleStopnum(Integer scheduleStopnum) {
		this.scheduleStopnum = scheduleStopnum;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
