/*
 * Runs a scheduled job by calling its configured URL over HTTP and recording the outcome. execute
 * first checks prerequisite jobs (job type "0") with checkExJob and the target client's liveness
 * with PointUtil. It then reads url, param and type from the job's parameter map, sends a GET or
 * POST request and parses the reply as a JsonReBean. On success it clears the stored message,
 * records the app-key UUID in the success cache and resets the error count. checkExJob reads those
 * same success-cache entries, so a dependent job runs only after each prerequisite has succeeded
 * under its current UUID.
 */
package com.talvibex.laser.service.job.schedule;

import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程调用接口
 * 
 */
public class DefaultScheduleExecuteServiceImpl extends BaseExecuteServiceImpl implements ScheduleExecuteService {

	public static final String SYS_CODE = "job.JOB.DefaultScheduleExecuteServiceImpl";

	/**
	 * 默认登记超时时间6分钟
	 */
	public static final Long REGEDIT_OVER_TIME = 1000 * 60 * 6l;

	@Override
	public void execute(ScheduleJobEntity scheduleJobEntity) {
		String jobId = scheduleJobEntity.getJobId();
		String jobGroupId = scheduleJobEntity.getJobGroup();
		String scheduleTappkey = scheduleJobEntity.getScheduleTappkey();

		String url = "";
		if ("0".equals(scheduleJobEntity.getJobType())
				&& !checkExJob(scheduleJobEntity)) {// 判断前置任务是否都执行完成
			logger.info(SYS_CODE + ".execute.noex", scheduleJobEntity.getJobName());// 前置任务没有成功执行
			return;
		}

		// A blank app key skips the online check entirely.
		if (StringUtils.isNotBlank(scheduleTappkey) && !PointUtil.isAppOnline(scheduleTappkey)) {// 判断客户端是否在线
			logger.info(SYS_CODE + ".execute.nostart", scheduleJobEntity.getJobName() + "：" + scheduleTappkey + " 服务未启动");
			updateScheduleMsg(jobId,scheduleTappkey+" 服务未启动");
			return;
		}

		try {
			// The entity's own service is set here so that later updates in this call use it
			// instead of the Spring lookup.
			setScheduleService(scheduleJobEntity.getScheduleService());
			Map<String, Object> pmap = scheduleJobEntity.getParamMap();

			// A missing map or blank url disables the schedule, and the message is written only
			// when disabling reports true.
			if (pmap == null || pmap.isEmpty() || StringUtils.isBlank((String) pmap.get("url"))) {
				// 当没配置有效的URL时 , 关闭当前所有的调度任务
				if (ScheduleManager.disableSchedule(jobId, jobGroupId))
					updateScheduleMsg(jobId, "调用参数为空");
				logger.info(SYS_CODE + ".execute.null", scheduleJobEntity.getJobName());// 调用方法内容为空
				return;
			}
			url = (String) pmap.get("url");
			String param = (String) pmap.get("param");
			String type = (String) pmap.get("type");

			// Any type other than exactly "GET" is sent as POST, so "get" would post.
			if (StringUtils.isBlank(type)) {
				type = "GET";
			}

			// 解析调用参数
			Map<String, String> params = getParams(param);
			String restr = "";
			logger.info(SYS_CODE + ".execute.run", scheduleJobEntity.getJobName() + "：" + url);// 开始调用["方法"]
			// The two timeouts passed are 3000 ms and 1000*60*20 = 1,200,000 ms, which is 20
			// minutes.
			if (type.equals("GET"))
				restr = WebUtils.doGet(url, params, 3000, 1000 * 60 * 20);
			else
				restr = WebUtils.doPost(url, params, 3000, 1000 * 60 * 20);

			logger.info(SYS_CODE + ".execute.end", scheduleJobEntity.getJobName() + "：" + restr);// 调用完成结果["方法"]
			// A null reply leaves the flag true and counts as success; only a non-null reply is
			// parsed and checked.
			boolean flag = true;
			if (null != restr) {// 判断调用是否成功:调用成功返回JsonReBean
				JsonReBean jrb = JsonUtil.buildNormalBinder().getJsonToObject(restr, JsonReBean.class);
				if (null == jrb || !jrb.isSuccess()) {
					flag = false;
					logger.error(SYS_CODE + ".execute.jrb", "(" + url + ")" + restr);
					exceptionUpdateScheduleMsg(scheduleJobEntity, restr);
				} else {
					flag = true;
				}
			}

			if (flag) {
				updateScheduleMsg(jobId, "");
				// The key is a token of job name and app key; checkExJob rebuilds it from a
				// prerequisite id and that job's app key, so prerequisite ids must equal job names
				// for a match.
				String successKey = TokenUtil
						.genToken(new Object[] { scheduleJobEntity.getJobName(), scheduleJobEntity.getScheduleTappkey() });

				ScheduleExeSuccessCache.getInstance().put(successKey, scheduleJobEntity.getScheduleTappkeyUUID());
				logger.info(SYS_CODE + ".execute.successKey", successKey + "=" + scheduleJobEntity.getScheduleTappkeyUUID());// 成功执行Key
				ScheduleExeErrorCache.getInstance().getErrorJobMap().remove(jobId);
			}

		} catch (Exception e) {
			logger.error(SYS_CODE + ".execute.e", scheduleJobEntity.getJobName() + "=" + url, e);// 调用方法产生异常
			// Exceptions go through the same failure counting as an unsuccessful reply, using the
			// exception message.
			exceptionUpdateScheduleMsg(scheduleJobEntity, e.getMessage());
		}

	}

	/**
	 * Splits on '&' and then on the first '=' of each pair, e.g. "a=1&b=x=y" gives {a=1, b=x=y}; a
	 * repeated key keeps its last value, and blank input returns null.
	 */
	private Map<String, String> getParams(String param) {

		if (StringUtils.isBlank(param)) {
			return null;
		}

		Map<String, String> params = null;
		String[] paramStrs = param.split("&");
		if (paramStrs != null && paramStrs.length > 0) {
			params = new HashMap<String, String>();
			for (int i = 0; i < paramStrs.length; i++) {
				params.put(paramStrs[i].split("=", 2)[0], paramStrs[i].split("=", 2)[1]);
			}
		}

		return params;
	}

	/**
	 * Returns true with no prerequisites. Otherwise each one must be registered in the job-name
	 * map. It must not share this job's app key under a different UUID. Its success-cache UUID
	 * must also equal its current UUID.
	 */
	public boolean checkExJob(ScheduleJobEntity scheduleJobEntity) {
		String[] exJobIds = scheduleJobEntity.getExJobIds();
		if (exJobIds == null || exJobIds.length <= 0)
			return true;

		String exuuid = null;
		String successKey = "";
		ScheduleJobEntity pscheduling = null;
		for (int i = 0; i < exJobIds.length; i++) {// 判断前置任务是否都执行完成
			/**
			 * 前置任务没有创建
			 */
			pscheduling = (ScheduleJobEntity) ScheduleExeSuccessCache.getInstance().getjobNameMap().get(exJobIds[i]);
			if (null == pscheduling) {
				logger.error(SYS_CODE + ".null", scheduleJobEntity.getJobName() + "==" + exJobIds[i] + "==" + exuuid + "=="
						+ scheduleJobEntity.getScheduleTappkeyUUID());
				return false;
			}

			/**
			 * 任务登记后，会循环执行，认为更新版本（UUID换了），需要重新执行下级
			 */
			if (pscheduling.getScheduleTappkey().equals(scheduleJobEntity.getScheduleTappkey())
					&& !pscheduling.getScheduleTappkeyUUID().equals(scheduleJobEntity.getScheduleTappkeyUUID())) {
				logger.error(SYS_CODE + ".uuid", scheduleJobEntity.getJobName() + "==" + exJobIds[i] + "=="
						+ pscheduling.getScheduleTappkeyUUID() + "==" + scheduleJobEntity.getScheduleTappkeyUUID());
				return false;
			}

			// The stored UUID is compared with the prerequisite's current one, so a success
			// recorded under an earlier UUID no longer satisfies the check.
			successKey = TokenUtil.genToken(new Object[] { exJobIds[i], pscheduling.getScheduleTappkey() });
			exuuid = ScheduleExeSuccessCache.getInstance().getSuccessJobMap().get(successKey);
			if (StringUtils.isBlank(exuuid) || !exuuid.equals(pscheduling.getScheduleTappkeyUUID())) {
				logger.error(SYS_CODE + ".error", scheduleJobEntity.getJobName() + "==" + exJobIds[i] + "==" + successKey + "=="
						+ "==" + exuuid + "==" + pscheduling.getScheduleTappkeyUUID());
				return false;
			}

		}

		return true;
	}

}
