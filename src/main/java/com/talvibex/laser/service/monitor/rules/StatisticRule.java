package com.talvibex.laser.service.monitor.rules;

import com.talvibex.laser.service.monitor.deamon.DeamonThread;
import com.talvibex.laser.service.monitor.engine.RuleContext;
import com.talvibex.laser.service.monitor.support.ApiTree;
import com.talvibex.laser.service.monitor.support.Point;

import java.util.Date;

/** 
 * 统计点位规则
 */
public interface StatisticRule extends DeamonThread {

	/**
	 * 在守护线程开始之前初始化
	 * @param ctx
	 */
	public void prepare(RuleContext ctx);

	/**
	 * 提交调用树至缓冲队列
	 * @param tree
	 * @param point
	 */
	public void submit(ApiTree tree, Point point);

	/**
	 * 按周期统计
	 * 将统计数据放到存储队列
	 * 重置统计结果
	 * @param time
	 * @param pointId
	 * @return
	 */
	public boolean doSchedule(Date time, Integer pointId);

	/**
	 * 获取统计结果
	 * @param pointId
	 * @return
	 */
	public Object getResult(Integer pointId);
}
