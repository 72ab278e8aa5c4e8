/*
 * Quartz job that finds its ScheduleJobEntity in ScheduleExeCache by the Quartz job key name. If
 * the entity names a service class, that class is created by reflection and its execute method
 * runs. Otherwise DefaultScheduleExecuteServiceImpl runs. Any exception is logged and not rethrown
 * to Quartz.
 */
package com.talvibex.laser.service.job.schedule;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

/**
 * 
 * 类描述：接口任务
 */
public class AsynchroExecuteJob extends MethodInvokingJobDetailFactoryBean.MethodInvokingJob{

	public static final String SYS_CODE = "job.JOB.AsynchroExecuteJob";
	protected void executeInternal(JobExecutionContext context)
			throws JobExecutionException {
		try{
			ScheduleJobEntity scheduleJob = ScheduleExeCache.getInstance().getJobMap().get(context.getJobDetail().getKey().getName());
			ScheduleExecuteService scheduleExecuteService = null;//执行的方法
			if(null != scheduleJob && scheduleJob.getServiceClass() != null){
				// newInstance needs a public no-argument constructor on the configured class.
				scheduleExecuteService = (ScheduleExecuteService) scheduleJob.getServiceClass().newInstance();
			}else{//没有初始化的任务，都用默认的执行接口执行
				scheduleExecuteService = new DefaultScheduleExecuteServiceImpl();//默认动态类
			}
			//执行实例化对象的具体方法  
			scheduleExecuteService.execute(scheduleJob);  
		}catch (Exception e) {
			logger.error(SYS_CODE + ".AsynchroExecuteJob.e", e);
		}
	}

}
