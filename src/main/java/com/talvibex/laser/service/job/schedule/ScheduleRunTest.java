/*
 * Starts the shared scheduler and registers one stateful job with the default service class. Its
 * type "0" sends it down the simple-trigger path, so the cron expression set here goes unused.
 */
package com.talvibex.laser.service.job.schedule;

public class ScheduleRunTest {
    public static void main(String[] args) throws Exception {
        ScheduleJobEntity scheduleJobEntity = new ScheduleJobEntity();
        scheduleJobEntity.setJobId("s1");
        scheduleJobEntity.setJobName("schedule1");
        scheduleJobEntity.setCronExpression("0/5 * * * * ?");
        scheduleJobEntity.setJobGroup("szq1");
        scheduleJobEntity.setStateFull(true);
        scheduleJobEntity.setServiceClass(Class.forName("com.talvibex.laser.service.job.schedule.DefaultScheduleExecuteServiceImpl"));
        scheduleJobEntity.setJobType("0");
        ScheduleManager.enableCronSchedule(scheduleJobEntity);
    }
}
