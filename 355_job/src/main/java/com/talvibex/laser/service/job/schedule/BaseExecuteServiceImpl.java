/*
 * Records the outcome of a scheduled job run on its stored schedule record, and counts failed runs
 * per job id in ScheduleExeErrorCache so that a schedule is disabled once its failures reach the
 * job's stop count. exceptionUpdateScheduleMsg is the failure path: it reduces a JSON error reply
 * to its message with parseMsg, then writes it straight away or adds to the counter.
 * updateScheduleMsg loads the record through the schedule service, stamps the change time and
 * saves the message. Subclasses call both methods from their execute logic.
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

/**
 * 
 * 类描述：任务基本执行类
 */
public class BaseExecuteServiceImpl  extends BaseServiceImpl{

	protected final SupperLogUtil logger = new SupperLogUtil(getClass()); // 日志记录器
	public static final String SYS_CODE = "job.JOB.BaseExecuteServiceImpl";
	private ScheduleService scheduleService;
	
	private Object lock = new Object();
	/**
	 * The bean is fetched from the Spring context only on first use, under the instance lock, so a
	 * service injected earlier through the setter is kept.
	 */
	public ScheduleService getScheduleService() {
		synchronized (lock) {
			if (null == scheduleService) {
				scheduleService = (ScheduleService) SpringApplicationContextUtil
						.getBean("scheduleService");
			}
		}
		return scheduleService;
	}
	public void setScheduleService(ScheduleService scheduleService) {
		this.scheduleService = scheduleService;
	}
	
	/**
	 * Example with jobStopCount 3 and a dependent job type: the first failure stores 1 and the
	 * second stores 2, and neither is written to the schedule record. The third failure reaches 3,
	 * writes the message, clears the counter and disables the schedule. Exceptions thrown here are
	 * logged and not passed on.
	 */
	public void exceptionUpdateScheduleMsg(ScheduleJobEntity scheduleJobEntity,String msg){
		try {
			msg = parseMsg(msg);
			String jobId = scheduleJobEntity.getJobId();
			String jobGroupId =scheduleJobEntity.getJobGroup();
			//0、夸任务相关 1或者空为普通无依赖
			if(scheduleJobEntity.getJobStopCount()<=0 || "1".equals(scheduleJobEntity.getJobType())){
				
				updateScheduleMsg(jobId,msg);
			
			}else{
				
				Integer ecount = ScheduleExeErrorCache.getInstance().getErrorJobMap().get(jobId);
				if (ecount == null) {
					ecount  = 1;
				}else{
					ecount ++;
				}
				
				if(ecount>=scheduleJobEntity.getJobStopCount()){
					
					//更新调度信息
					updateScheduleMsg(jobId,msg);
					
					//移除错误调度任务key
					ScheduleExeErrorCache.getInstance().getErrorJobMap().remove(jobId);
					
					//禁用该调度任务
					ScheduleManager.disableSchedule(jobId,jobGroupId);
					return ;
				}else{
					ScheduleExeErrorCache.getInstance().put(jobId,ecount);//次数累计
				}
				
				
			}
		} catch (Exception e) {
			logger.error(SYS_CODE,e);
		}
	}
	
	/**
	 * If the text is a JSON map holding error_response, subMsg is used when subCode is non-blank,
	 * otherwise msg when errorCode is non-blank. Any other input is returned unchanged.
	 */
	private String parseMsg(String msg){
		if(!StringUtils.isMapJson(msg))return msg;
		Map<String, Object> msgMap = JsonUtil.buildNormalBinder().getJsonToMap(msg, String.class,Object.class);
		if(MapUtil.isNotEmpty(msgMap)){
			@SuppressWarnings("unchecked")
			Map<String, String> errorMap = (Map<String, String>) msgMap.get("error_response");
			if(MapUtil.isNotEmpty(errorMap)){
				if(errorMap.get("subCode")!=null && StringUtils.isNotBlank(errorMap.get("subCode").toString())){//二级错误
					msg = errorMap.get("subMsg");
				}else if(errorMap.get("errorCode")!=null && StringUtils.isNotBlank(errorMap.get("errorCode").toString())){//一级错误
					msg = errorMap.get("msg");
				}
			}
		}
		return msg;
	}
	
	public void updateScheduleMsg(String jobId,String msg){
		// A blank id is only logged and nothing is updated.
		if(StringUtils.isBlank(jobId)){
			logger.info(SYS_CODE+".updateScheduleMsg.null");
			return;
		}
		// The id may carry an "@" suffix, and only the part before it is parsed as the integer
		// schedule id. A non-numeric part throws NumberFormatException.
		JobSchedule jobSchedule = getScheduleService().getSchedule(Integer.valueOf(jobId.split("@")[0]));
		jobSchedule.setGmtModified(new Date());
		// Messages longer than 250 characters are cut to their first 249.
		if(null != msg && msg.length()>250){
			msg = msg.substring(0, 249);
		}
		jobSchedule.setScheduleMsg(msg);
		getScheduleService().updateSchedule(jobSchedule);
	}
	
	/**
	 * Returns every entry held by DisUtil under this map key.
	 */
	public Map<String, String> getAppKeyCache() {
		return DisUtil.getMapAll("EcoreAppmanage-line");
	}

}
