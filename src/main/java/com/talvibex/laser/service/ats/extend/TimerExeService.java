package com.talvibex.laser.service.ats.extend;

/**
 * 定时器执行任务接口
 */
public interface TimerExeService {

    /**
     * 开启任务
     */
    public void start();

    /**
     * 关闭服务
     */
    public void stop();


    /**
     * 开启设置时间的任务
     *
     * @param taskId     定时任务名称
     * @param cron       定时任务表达式
     * @param beanName   执行Bean名称
     * @param methodName 执行方法名称
     */
    public void startTimer(String taskId, String cron, String beanName, String methodName);

    /**
     * 停止定时器任务
     * @param taskId 定时任务名称
     */
    public void stopTimer(String taskId);
}
