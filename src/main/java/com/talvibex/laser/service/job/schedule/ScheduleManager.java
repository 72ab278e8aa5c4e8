/*
 * Keeps one process-wide Quartz scheduler, started when the class loads, and wraps it in static
 * methods that register, reschedule, remove, pause, resume, fire and list jobs. enableCronSchedule
 * stores each job entity in ScheduleExeCache under its job id, and that id is also the Quartz job
 * key name, so the job classes chosen by newJobDetail can find the entity when they run. The
 * success cache maps a token of job name and scheduleTappkey to a UUID. enableCronSchedule and
 * checkExJob compare that UUID with the entity's own to return early or to hold a job back.
 * Lookups by id assume the trigger is named jobId plus "Trigger".
 */
package com.talvibex.laser.service.job.schedule;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.matchers.GroupMatcher;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Repository;

@Repository("scheduleInfoManager")
@Scope("prototype")
public class ScheduleManager {
    public static final String SYS_CODE = "job.JOB.ScheduleManager";
    private static final SupperLogUtil logger = new SupperLogUtil(ScheduleManager.class);
    // 调度器
    private static Scheduler scheduler;

    static {
        // Runs once at class load, so every instance of this prototype bean shares the same
        // scheduler.
        try {
            // 从工厂中获取调度器实例
            SchedulerFactory sf = new StdSchedulerFactory();
            scheduler = sf.getScheduler();
            scheduler.start();
        } catch (Exception e) {
        	logger.error(SYS_CODE+".init.ex", e);
        }
    }
    /**
     * 启用定时调度
     * 
     * @param schedulingJob 调度任务
     * @return
     */
    public static boolean  enableCronSchedule(ScheduleJobEntity schedulingJob) {
    	Date date = null;
    	if (schedulingJob == null) {
			return false;
		}
    	String scheduleTappkeyUUID=schedulingJob.getScheduleTappkeyUUID();
    	// The same token shape, name plus scheduleTappkey, is what checkExJob builds for each
    	// prerequisite.
    	String successKey = TokenUtil.genToken(new Object[]{schedulingJob.getJobName(),schedulingJob.getScheduleTappkey()});
    	try {
    		// Only for simple jobs (type blank or "0"): if the success cache already holds this
    		// entity's scheduleTappkeyUUID under the token, nothing is scheduled and true is
    		// returned, so repeat calls with the same UUID add no job. Cron jobs skip this check.
    		if(StringUtils.isBlank(schedulingJob.getJobType())||"0".equals(schedulingJob.getJobType())) {
    			String exuuid=ScheduleExeSuccessCache.getInstance().getSuccessJobMap().get(successKey);
    			if(StringUtils.isNotBlank(exuuid) && exuuid.equals(scheduleTappkeyUUID)) {
    				logger.error(SYS_CODE+".enableCronSchedule.ex", schedulingJob.getJobName()+"="+successKey+"="+exuuid);
    				return true;
    			}
    		}

			// 调度ID
			String jobId = schedulingJob.getJobId();
			String jobGroupId = schedulingJob.getJobGroup();
			String triggerName = schedulingJob.getTriggerName();
			// 放入本地缓存
			ScheduleExeCache.getInstance().put(jobId, schedulingJob);
			if (!StringUtils.isBlank(schedulingJob.getJobType()) && !"0".equals(schedulingJob.getJobType())) {// 按照定时调度规则

				if (StringUtils.isBlank(schedulingJob.getCronExpression())) {
					logger.error(SYS_CODE+".enableCronSchedule.exp", schedulingJob.getJobName());
					return false;
				}
				// A trigger already under triggerName and group means the job exists. An unchanged
				// cron expression returns true without touching Quartz. A changed one swaps the
				// trigger in place, e.g. "0/5 * * * * ?" to "0 0 * * * ?" moves it from every five
				// seconds to hourly.
				CronTrigger trigger = (CronTrigger) scheduler.getTrigger(TriggerKey.triggerKey(triggerName, jobGroupId));
				JobDetail jobDetail = null;
				if (null != trigger) {// 已存在触发器
					if (schedulingJob.getCronExpression().equals(trigger.getCronExpression())) {
						return true;
					}
					trigger = (CronTrigger) TriggerBuilder.newTrigger().withIdentity(triggerName, jobGroupId)
							.withSchedule(CronScheduleBuilder.cronSchedule(schedulingJob.getCronExpression()))// 使用CornTrigger
							.build();
					
					date = scheduler.rescheduleJob(TriggerKey.triggerKey(triggerName, jobGroupId), trigger);
				} else {// 创建一个新的任务

					jobDetail = newJobDetail(jobId, jobGroupId, schedulingJob.isStateFull());
					
					trigger = (CronTrigger) TriggerBuilder.newTrigger().withIdentity(triggerName, jobGroupId)
							.withSchedule(CronScheduleBuilder.cronSchedule(schedulingJob.getCronExpression()))// 使用CornTrigger
							.build();// 触发器
					// getRun looks for a trigger named jobId plus "Trigger", so a job whose id
					// already has such a trigger is refused with false, whatever triggerName
					// holds.
					if(getRun(schedulingJob.getJobId(),schedulingJob.getJobGroup())){ return false; }
					date = scheduler.scheduleJob(jobDetail, trigger);// 将触发器和任务器绑定到调度器中
				}
			} else {// 按照简单调度规则
				JobDetail jobDetail = newJobDetail(jobId, jobGroupId, schedulingJob.isStateFull());
				// Default simple schedule: it starts now and, with Quartz's default repeat count
				// of zero, fires once.
				SimpleTrigger trigger = (SimpleTrigger) TriggerBuilder.newTrigger().withIdentity(triggerName, jobGroupId)
						.withSchedule(SimpleScheduleBuilder.simpleSchedule())// 使用SimpleTrigger
						.build();
				if(getRun(schedulingJob.getJobId(),schedulingJob.getJobGroup())){ return false; } 
				date = scheduler.scheduleJob(jobDetail, trigger);// 将触发器和任务器绑定到调度器中
			}
			// Reached only after Quartz accepted the new job or the replaced trigger; the
			// unchanged-cron return above skips this record.
			ScheduleExeSuccessCache.getInstance().putJobName(schedulingJob.getJobName(), schedulingJob);
			return true;
		} catch (Exception e) {
			// Bad cron syntax, a duplicate job key and scheduler errors all end here with false.
			logger.error(SYS_CODE+".enableCronSchedule.e", schedulingJob.getJobName(), e);
		}
        return false;
    }
    
    /**
     * Returns true only when each id in exJobIds names an entity in the success cache's job-name
     * map, and the success map holds, under the token of that id and its scheduleTappkey, the UUID
     * that entity carries. When prerequisite and this job share a scheduleTappkey, their UUIDs
     * must also match. Null or empty exJobIds gives true. E.g. exJobIds {"A"}, A with key K and
     * UUID U1, success map token(A,K)=U1: passes; if the map held U0, false.
     */
    public static boolean checkExJob(ScheduleJobEntity scheduleJobEntity) {
    	String[] exJobIds=scheduleJobEntity.getExJobIds();
    	if(null!=exJobIds  && exJobIds.length>0) {
			String exuuid =null;
    		String successKey="";
    		ScheduleJobEntity pscheduling=null;
    		for (int i = 0; i < exJobIds.length; i++) {
        		pscheduling= ScheduleExeSuccessCache.getInstance().getjobNameMap().get(exJobIds[i]);
        		if(null==pscheduling) {
    				logger.error(SYS_CODE+".checkExJob.null", scheduleJobEntity.getJobName()+"=="+exJobIds[i]+"=="+exuuid+"=="+scheduleJobEntity.getScheduleTappkeyUUID());
    				return false;
    			}
    			if (pscheduling.getScheduleTappkey() .equals(scheduleJobEntity.getScheduleTappkey()) ) {
    				if(!pscheduling.getScheduleTappkeyUUID().equals(scheduleJobEntity.getScheduleTappkeyUUID())){
    					logger.error(SYS_CODE+".checkExJob.uuid", scheduleJobEntity.getJobName()+"=="+exJobIds[i]+"=="+pscheduling.getScheduleTappkeyUUID()+"=="+scheduleJobEntity.getScheduleTappkeyUUID());
    					return false;
    				}
				}
    			
    			 // The exJobIds entry takes the place enableCronSchedule gives the job name, so
    			 // these ids act as job names.
    			 successKey = TokenUtil.genToken(new Object[]{exJobIds[i],pscheduling.getScheduleTappkey()});
    			 exuuid=ScheduleExeSuccessCache.getInstance().getSuccessJobMap().get(successKey);
    			if(StringUtils.isNotBlank(exuuid) && exuuid.equals(pscheduling.getScheduleTappkeyUUID())) {}else {
    				logger.error(SYS_CODE+".checkExJob.error", scheduleJobEntity.getJobName()+"=="+exJobIds[i]+"=="+successKey+"===="+exuuid+"=="+pscheduling.getScheduleTappkeyUUID());
    				return false;
    			}
    		}
    	}
    	return true;
    }
    /**
     * 创建调度任务
     * 
     * @param jobId  任务ID
     * @param jobGroupId  任务分组
     * @param isStateFull 是否有状态  
     * @return
     */
    private static JobDetail newJobDetail(String jobId, String jobGroupId, boolean isStateFull) {
        JobDetail jobDetail = null;

        // Stateful jobs run as SynchroExecuteJob, whose Spring base class keeps runs of one job
        // detail from overlapping; others run as AsynchroExecuteJob. Both are keyed by jobId and
        // group, so Quartz rejects a second registration of the same pair when it is scheduled.
        if (isStateFull) {// 有状态
            jobDetail=JobBuilder.newJob(SynchroExecuteJob.class)//指定任务实体类 
                    .withIdentity(jobId, jobGroupId) // 任务id和group，条件为：任务id和group未重复
                    .build();// 任务
            
        } else {
        	jobDetail=JobBuilder.newJob(AsynchroExecuteJob.class)//指定任务实体类 
                    .withIdentity(jobId, jobGroupId)// 任务id和group，条件为：任务id和group未重复
                    .build();// 任务
			}
        return jobDetail;
    }

    /**
     * 停用定时调度
     * 
     */
    public static boolean disableSchedule(String jobId,String jobGroupId) {
    	if(StringUtils.isBlank(jobId)||StringUtils.isBlank(jobGroupId)) {
            return false;
    	}
  	        // 读取缓存
  	        ScheduleJobEntity scheduleJobEntity = ScheduleExeCache.getInstance().getJobMap().get(jobId);

  	        boolean flag = false;
  	        // A job missing from the local cache counts as already disabled.
  	        if (null == scheduleJobEntity) {
  	            return true;
  	        }
  	        try {
  	            // The trigger is found by the jobId plus "Trigger" convention; if there is none,
  	            // only the cache entry is dropped and false is returned.
  	            Trigger trigger = ScheduleManager.getJobTrigger(jobId,jobGroupId);
  	            if (null == trigger) {
  	                ScheduleExeCache.getInstance().getJobMap().remove(jobId);
  	                return false;
  	            }
  	            // Pause, unschedule and delete run in this order. The cache entry goes only when
  	            // deleteJob reports a deletion, and an exception leaves it in place and returns
  	            // false.
  	            scheduler.pauseTrigger(trigger.getKey());
  	            scheduler.unscheduleJob(trigger.getKey()); // 移除触发器
  	            flag = scheduler.deleteJob(JobKey.jobKey(jobId,jobGroupId));

  	            if (flag) {
  	                ScheduleExeCache.getInstance().getJobMap().remove(jobId);
  	                return true;
  	            }
  	        } catch (Exception e) {
  	            return false;
  	        }
  
        return false;
    }

    /**
     * 获取任务信息
     * 
     * @param jobId  任务ID
     * @param jobGroupId	任务分组
     * @return JobDetail
     */
    public static JobDetail getJobDetail(String jobId,String jobGroupId) {
        // A blank id and a scheduler error both give null.
        if (StringUtils.isBlank(jobId)) {
            return null;
        }
        try {
            return scheduler.getJobDetail(JobKey.jobKey(jobId, jobGroupId));// 获取任务信息
        } catch (SchedulerException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取触发器
     * 
     * @param jobId  任务ID
     * @return Trigger
     */
    public static Trigger getJobTrigger(String jobId,String jobGroupId) {
        if (StringUtils.isBlank(jobId)) {
            return null;
        }
        try {
            // The trigger name is jobId plus "Trigger", e.g. "s1" gives "s1Trigger"; the entity's
            // own triggerName is not consulted.
            return scheduler.getTrigger(TriggerKey.triggerKey(jobId + "Trigger", jobGroupId));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 暂停定时调度
     * 
     */
    public static void executePauseJob(String jobId,String jobGroupId) {
        try {
            // Errors are printed and swallowed, so the caller gets no sign of failure.
            scheduler.pauseJob(JobKey.jobKey(jobId, jobGroupId));
        } catch (SchedulerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复定时调度
     * 
     */
    public static void executeResumeJob(String jobId,String jobGroupId) {
        try {
            // Resumes the job's triggers; errors are printed only.
            scheduler.resumeJob(JobKey.jobKey(jobId, jobGroupId));
        } catch (SchedulerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 手动执行一次
     * 
     */
    public static void executeTriggerJob(ScheduleJobEntity schedulingJob) {

        JobKey jobKey = JobKey.jobKey(schedulingJob.getJobId(), schedulingJob.getJobGroup());
        JobDataMap jobDataMap = new JobDataMap();
        // Fires the job once now, apart from its schedule, with the entity in the fired trigger's
        // data map under "schedulingJob". SynchroExecuteJob itself reads the entity from
        // ScheduleExeCache.
        jobDataMap.put("schedulingJob", schedulingJob);

        try {
            scheduler.triggerJob(jobKey, jobDataMap);// 执行任务
        } catch (SchedulerException e) {
            e.printStackTrace();
            // Unlike pause and resume, a failure here reaches the caller as an unchecked
            // exception.
            throw new IllegalStateException(e);
        }

    }
    /**
     * 查询定时调度
     * 
     */
    public static List<ScheduleJobEntity> query() {
        List<ScheduleJobEntity> jobList = new ArrayList<>();
        try {
            // Builds one entry per trigger of every job in every group, so a job with two triggers
            // appears twice and a job with none is left out.
            GroupMatcher<JobKey> matcher = GroupMatcher.anyJobGroup();
            Set<JobKey> jobKeys = scheduler.getJobKeys(matcher);
            for (JobKey jobKey : jobKeys) {
                List<? extends Trigger> triggers = scheduler.getTriggersOfJob(jobKey);
                for (Trigger trigger : triggers) {

                    ScheduleJobEntity job = new ScheduleJobEntity();
                    // Key names of the form id@name give both parts, e.g. "s1@schedule1" gives id
                    // "s1" and name "schedule1"; without "@" the whole key is the id and the name
                    // is empty.
                    job.setJobId(jobKey.getName().split("@")[0]);
                    job.setJobName(jobKey.getName().split("@").length > 1 ? jobKey.getName().split("@")[1] : "");
                    job.setJobGroup(jobKey.getGroup());

                    Trigger.TriggerState triggerState = scheduler.getTriggerState(trigger.getKey());
                    // The status is the trigger state's enum name, such as NORMAL or PAUSED.
                    job.setJobStatus(triggerState.name());

                    // Only cron triggers carry an expression; for simple ones it stays unset.
                    if (trigger instanceof CronTrigger) {
                        CronTrigger cronTrigger = (CronTrigger) trigger;
                        String cronExpression = cronTrigger.getCronExpression();
                        job.setCronExpression(cronExpression);
                    }
                    jobList.add(job);
                }
            }
        } catch (Exception e) {
            // Entries built before an error are still returned.
            logger.error(SYS_CODE+".query.e", e);
        }
        return jobList;
    }
    
    /**
     * 查询正在运行的调度
     * 
     */
    public static List<ScheduleJobEntity> queryRun() {
        List<ScheduleJobEntity> jobList = new ArrayList<>();
        try {
	        	// Lists only executions running in this scheduler instance at this moment, one
	        	// entry per execution, mapped as in query.
	        	List<JobExecutionContext> executingJobs = scheduler.getCurrentlyExecutingJobs();      
	        	for(JobExecutionContext executingJob: executingJobs) { 
	        		JobDetail jobDetail = executingJob.getJobDetail(); 
	        		JobKey jobKey = jobDetail.getKey(); 
	        		Trigger trigger = executingJob.getTrigger(); 
	        		 ScheduleJobEntity job = new ScheduleJobEntity();
	                 job.setJobId(jobKey.getName().split("@")[0]);
	                 job.setJobName(jobKey.getName().split("@").length > 1 ? jobKey.getName().split("@")[1] : "");
	                 job.setJobGroup(jobKey.getGroup());
	                 Trigger.TriggerState triggerState = scheduler.getTriggerState(trigger.getKey());
	                 job.setJobStatus(triggerState.name());
	                
	                 if (trigger instanceof CronTrigger) {
	                     CronTrigger cronTrigger = (CronTrigger) trigger;
	                     String cronExpression = cronTrigger.getCronExpression();
	                     job.setCronExpression(cronExpression);
	                 }
	                 jobList.add(job);
	        	}
	        	
            
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryRun.e", e);
        }
        return jobList;
    }
    
    
    /**
     * 判断任务的触发器是否已存在
     * 
     */
    public static boolean getRun(String jobId,String groupId) {
    	 boolean runflag = false;
    	 // True only when a trigger named jobId plus "Trigger" exists; a blank id or a lookup
    	 // error reads as false.
    	 Trigger trigger = ScheduleManager.getJobTrigger(jobId, groupId);
    	 if(trigger!=null) {
    		 runflag = true;
    	 }
 		 return runflag;
    	 
    }

}
