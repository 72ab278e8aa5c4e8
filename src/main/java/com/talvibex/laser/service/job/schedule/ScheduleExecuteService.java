package com.talvibex.laser.service.job.schedule;

/**
 * 
 * 类描述：执行任务接口
 */
public interface ScheduleExecuteService {

	//执行方法对象
	public void execute(ScheduleJobEntity scheduleJob );

}
