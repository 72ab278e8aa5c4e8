/*
 * Quartz job for stateful schedules; its Spring base class keeps two runs of the same job detail
 * from overlapping. Each run finds its entity in ScheduleExeCache by job key name and hands it to
 * a service instance.
 */
package com.talvibex.laser.service.job.schedule;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

public class SynchroExecuteJob extends MethodInvokingJobDetailFactoryBean.StatefulMethodInvokingJob {
    protected final SupperLogUtil logger = new SupperLogUtil(getClass());
    public static final String SYS_CODE = "job.JOB.SynchroExecuteJob";
    @Override
    protected void executeInternal(JobExecutionContext context) throws JobExecutionException {
        try {
            // The key name is the job id that newJobDetail used, matching the cache key from
            // enableCronSchedule.
            ScheduleJobEntity schedulingJob = ScheduleExeCache.getInstance().getJobMap().get(context.getJobDetail().getKey().getName());
            ScheduleExecuteService scheduleExecuteService = null;
            if (null != schedulingJob &&schedulingJob.getServiceClass()!=null) {
                // A new service is built for each run, so the class needs an accessible
                // no-argument constructor. Without an entity or class the default service runs,
                // possibly with a null entity.
                scheduleExecuteService = (ScheduleExecuteService) schedulingJob.getServiceClass().newInstance();
            } else {
                scheduleExecuteService = new DefaultScheduleExecuteServiceImpl();
            }
            scheduleExecuteService.execute(schedulingJob);
        } catch (Exception e) {
        	// Errors are logged and not rethrown, so Quartz sees the run as finished normally.
        	logger.error(SYS_CODE+".SynchroExecuteJob.e", e);
        }
    }

}
