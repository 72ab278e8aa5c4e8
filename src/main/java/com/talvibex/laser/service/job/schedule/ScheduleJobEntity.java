package com.talvibex.laser.service.job.schedule;

import com.talvibex.laser.service.job.service.ScheduleService;

import java.util.HashMap;
import java.util.Map;

/**
 * One scheduled job as the scheduler runs it (ScheduleServiceImpl.getScheduleJobEntity builds it
 * from a JobSchedule row): its key, group, cron expression, type ("0" runs once, gated on exJobIds;
 * "1" by the cron expression), the executor class, the target application key and its run UUID,
 * and the call parameters (url, param, type) read by DefaultScheduleExecuteServiceImpl.
 */
public class ScheduleJobEntity {

	private String jobId;
	private String jobName;
	private String jobGroup;
	private String jobStatus;
	private String cronExpression;
	private String jobType;
	private boolean stateFull;
	private Class<?> serviceClass;
	private String appmanageIcode;
	private String scheduleTicode;
	private String scheduleTappkey;
	private String scheduleTappkeyUUID;
	private int jobStopCount;
	private String[] exJobIds;
	private ScheduleService scheduleService;
	private Map<String, Object> paramMap = new HashMap<String, Object>();

	/**
	 * The job's key in the scheduler and in ScheduleExeCache. Built from a schedule id it becomes
	 * "scheduleId@jobName@scheduleTappkeyUUID" once the UUID is set (see setScheduleTappkeyUUID), the
	 * form startRelJob and delCache compare against and updateScheduleMsg splits.
	 */
	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	/** The trigger's name: the job id followed by "Trigger", as ScheduleManager.getJobTrigger looks it up. */
	public String getTriggerName() {
		return getJobId() + "Trigger";
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getJobGroup() {
		return jobGroup;
	}

	public void setJobGroup(String jobGroup) {
		this.jobGroup = jobGroup;
	}

	public String getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(String jobStatus) {
		this.jobStatus = jobStatus;
	}

	public String getCronExpression() {
		return cronExpression;
	}

	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

	public String getJobType() {
		return jobType;
	}

	public void setJobType(String jobType) {
		this.jobType = jobType;
	}

	public boolean isStateFull() {
		return stateFull;
	}

	public void setStateFull(boolean stateFull) {
		this.stateFull = stateFull;
	}

	public Class<?> getServiceClass() {
		return serviceClass;
	}

	public void setServiceClass(Class<?> serviceClass) {
		this.serviceClass = serviceClass;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getScheduleTappkeyUUID() {
		return scheduleTappkeyUUID;
	}

	/**
	 * Sets the run UUID of the target application; a job id that is still a bare schedule id (no
	 * "@") with a job name becomes "scheduleId@jobName@uuid".
	 */
	public void setScheduleTappkeyUUID(String scheduleTappkeyUUID) {
		this.scheduleTappkeyUUID = scheduleTappkeyUUID;
		if (null != jobId && jobId.indexOf("@") < 0 && null != jobName && null != scheduleTappkeyUUID) {
			jobId = jobId + "@" + jobName + "@" + scheduleTappkeyUUID;
		}
	}

	public int getJobStopCount() {
		return jobStopCount;
	}

	public void setJobStopCount(int jobStopCount) {
		this.jobStopCount = jobStopCount;
	}

	public String[] getExJobIds() {
		return exJobIds;
	}

	public void setExJobIds(String[] exJobIds) {
		this.exJobIds = exJobIds;
	}

	public ScheduleService getScheduleService() {
		return scheduleService;
	}

	public void setScheduleService(ScheduleService scheduleService) {
		this.scheduleService = scheduleService;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/** One call parameter ("url", "param", "type"). */
	public void put(String key, Object value) {
		paramMap.put(key, value);
	}
}
