package com.talvibex.laser.service.ats.extend;

/**
 * 定时器任务动作接口
 */
public interface TimerAction {
    /**
     * 任务回调
     */
    public void action(String taskId);
}
