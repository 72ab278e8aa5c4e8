/*
 * Records a job run's outcome on its stored schedule record and counts consecutive failures per
 * job, disabling the schedule once that count reaches the job's stop threshold.
 * exceptionUpdateScheduleMsg first reduces a JSON error response to a readable message through
 * parseMsg. It then either writes that message straight away or updates the shared error cache.
 * updateScheduleMsg loads the schedule through a service that can be injected or, if none is set,
 * fetched from the Spring context.
 */
package com.talvibex.laser.service.job.schedule;

import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.job.model.JobSchedule;
import com.talvibex.laser.service.job.service.ScheduleService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.Map;

public class BaseExecuteServiceImpl extends BaseServiceImpl {
	protected final SupperLogUtil logger = new SupperLogUtil(getClass());

	public static final String SYS_CODE = "job.JOB.BaseExecuteServiceImpl";
	private ScheduleService scheduleService;
	private Object lock = new Object();

	/**
	 * The Spring lookup runs only while no service has been set, and the lock keeps concurrent
	 * first callers from each fetching it.
	 */
	public ScheduleService getScheduleService() {
		synchronized (lock) {
			if (null == scheduleService) {
				scheduleService = (ScheduleService) SpringApplicationContextUtil.getBean("scheduleService");
			}
		}
		return scheduleService;
	}

	public void setScheduleService(ScheduleService scheduleService) {
		this.scheduleService = scheduleService;
	}

	public void exceptionUpdateScheduleMsg(ScheduleJobEntity scheduleJobEntity, String msg) {
		try {
			msg = parseMsg(msg);// 获取返回内容msg

			String jobId = scheduleJobEntity.getJobId();
			String jobGroupId = scheduleJobEntity.getJobGroup();

			// A non-positive stop count or job type "1" means failures are not counted: the
			// message is written and the error cache is left untouched.
			if (scheduleJobEntity.getJobStopCount() <= 0 || "1".equals(scheduleJobEntity.getJobType())) {
				updateScheduleMsg(jobId, msg);
				return;
			}

			// Example with stop count 3: a cached count of 2 becomes 3, so the message is written,
			// the entry is removed and the schedule is disabled; with nothing cached the count 1
			// is stored instead.
			Integer ecount = (Integer) ScheduleExeErrorCache.getInstance().getErrorJobMap().get(jobId);
			if (ecount == null) {
				ecount = 1;
			} else {
				ecount++;
			}

			if (ecount >= scheduleJobEntity.getJobStopCount()) {
				updateScheduleMsg(jobId, msg);
				// Removing the entry makes the next failure for this job start counting from 1
				// again.
				ScheduleExeErrorCache.getInstance().getErrorJobMap().remove(jobId);
				ScheduleManager.disableSchedule(jobId, jobGroupId);
			} else {
				ScheduleExeErrorCache.getInstance().put(jobId, ecount);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE, e);
		}

	}

	/**
	 * Text that is not map JSON passes through unchanged. Under "error_response", a non-blank
	 * subCode yields subMsg, otherwise a non-blank errorCode yields msg, otherwise the original
	 * text is kept.
	 */
	private String parseMsg(String msg) {

		if (!StringUtils.isMapJson(msg))
			return msg;

		Map<String, Object> msgMap = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class, Object.class);

		if (MapUtil.isNotEmpty(msgMap)) {
			Map<String, String> errorMap = (Map<String, String>) msgMap.get("error_response");
			if (MapUtil.isNotEmpty(errorMap)) {
				if (errorMap.get("subCode") != null && StringUtils.isNotBlank(errorMap.get("subCode").toString())) {
					msg = errorMap.get("subMsg");
				} else if (errorMap.get("errorCode") != null
						&& StringUtils.isNotBlank(errorMap.get("errorCode").toString())) {
					msg = errorMap.get("msg");
				}
			}
		}
		return msg;
	}

	public void updateScheduleMsg(String jobId, String msg) {
		if (StringUtils.isBlank(jobId)) {
			logger.info(SYS_CODE + ".updateScheduleMsg.null");// 任务IDnull
			return;
		}

		// Only the part before the first '@' is parsed as the integer schedule id, e.g. "42@abc"
		// loads schedule 42.
		JobSchedule jobSchedule = getScheduleService().getSchedule(Integer.valueOf(jobId.split("@")[0]));
		jobSchedule.setGmtModified(new Date());
		// Messages longer than 250 characters are cut to their first 249 characters before
		// storing.
		if (null!=msg&&msg.length() > 250) {
			msg = msg.substring(0, 249);
		}
		jobSchedule.setScheduleMsg(msg);
		getScheduleService().updateSchedule(jobSchedule);

	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Map<String, String> getAppKeyCache() {
		return DisUtil.getMapAll("EcoreAppmanage-line");
	}

}
