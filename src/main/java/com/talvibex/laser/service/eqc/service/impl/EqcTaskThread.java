/*
 * Worker thread that keeps taking tasks from the server's queue and uses the configured call rule
 * to decide whether to invoke the configured API now, requeue the task for later, or close it. The
 * task's error field counts invocation attempts. toStart increments that count, builds a parameter
 * map from the task and calls the router. save writes the task back through ConfigService and
 * releases its key on the server. Any exception while deciding or calling stores a truncated
 * message in memo and puts the task back with putQueueRepeat.
 */
package com.talvibex.laser.service.eqc.service.impl;

import com.talvibex.laser.service.eqc.domain.EqcTaskDomain;
import com.talvibex.laser.service.eqc.model.EqcConfig;
import com.talvibex.laser.service.eqc.model.EqcTask;
import com.talvibex.laser.service.eqc.service.ConfigService;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description 描述:任务线程
 */
public class EqcTaskThread extends Thread{

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());
	private ConfigService configService;
	private EqcConfig config; 
	private EqcTaskServer server;
	private InternalRouter internalRouter;
	public EqcTaskThread(EqcTaskServer server,ConfigService configService,InternalRouter internalRouter) {
		this.server = server;
		this.config = server.getConfig();
		this.configService = configService;
		this.internalRouter=internalRouter;
	}


	@Override
	public void run() {
		while(true) {
			EqcTask t = server.pollQueue();
			try {
				if(null != t) {
					// 错误次数为空时置0
					if(null == t.getError()) {
						t.setError(0);
					}
					String rule = config.getCallRule();
					if("0".equals(rule)) {
						// 0/重复次数，1/每日指定时间，2/间隔分钟
						int error = Integer.valueOf(config.getRuleInfo());
						// Under rule 0, ruleInfo is the attempt limit: with "3", tasks at error 0,
						// 1 and 2 are invoked, and a task at error 3 is closed with dataState 1.
						if(t.getError() < error) {
							toStart(t);
						}else {
							// 超过重复次数 不在调用
							t.setDataState(1);
							save(t);
						}
					}else if("1".equals(rule)) {
						// 每日指定时间
						if(DateUtils.parseTime(new Date(),DateUtils.getDateToString(config.getRuleInfo(),"HH:mm:ss"))) {
							toStart(t);
						}else {
							// 没到调用时间
							if(t.getError() >= 1) {
								t.setDataState(1);
								save(t);
							}else {
								server.putQueueRepeat(t);
							}
						}
					}else if("2".equals(rule)) {
						// 间隔分钟（1,3,5，...）
						String[] ruleinfo = config.getRuleInfo().split(",");
						// Under rule 2, with "1,3,5" a task at error 0 runs at once, tasks at
						// errors 1 to 3 wait 1, 3 and 5 minutes after gmtModified, and a task at
						// error 4 is closed.
						if(t.getError() >= (ruleinfo.length + 1)) {
							// 超过列表条数不再执行
							t.setDataState(1);
							save(t);
						}else {
							// 初次执行
							if(t.getError() == 0) {
								toStart(t);
							}else {
								Date d = DateUtils.addMinutes(t.getGmtModified(), Integer.valueOf(ruleinfo[t.getError()-1]));
								if(DateUtils.parseTime(new Date(),d)){
									// 到调用时间
									toStart(t);
								}else {
									// 没到调用时间
									server.putQueueRepeat(t);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// 异常 调用
				t.setMemo(StringUtils.substring(e.getMessage(),0,500));
				server.putQueueRepeat(t);
			}
			super.run();
		}
	}
	
	/**
	 * 开始调用
	 * @param t
	 * @throws Exception
	 */
	private void toStart(EqcTask t) throws Exception{
		// The counter and timestamp are set before the call, so a failed call still counts as an
		// attempt and later intervals are measured from this attempt.
		t.setError(t.getError() + 1);
		t.setGmtModified(new Date());		
		// 构建调用参数
		Map<String,Object> paramMap =new HashMap();
		String parameter = t.getParameter();
		String[] value = parameter.split("&");
		String paramterKey = config.getParameterKey();
		String[] key = paramterKey.split(",");
		// Keys and values pair by position: keys "a,b" with parameter "1&2" give {a=1, b=2}, and
		// any extra values are ignored.
		for(int i=0;i<key.length;i++){
			paramMap.put(key[i], value[i]);
		}
		internalRouter.inInvoke(config.getApiCode(), paramMap);
		t.setDataState(2);
		save(t);
	}
	
	/**
	 * 调用结束修改数据库
	 * @param t
	 */
	private void save(EqcTask t) {
		EqcTaskDomain tdomian = new EqcTaskDomain();
		try {
			// A failed copy is only logged, and the database update below still runs.
			BeanUtils.copyAllPropertys(tdomian, t);
		} catch (Exception e) {
			logger.error("copy", e.getMessage());
		}
		configService.updateEqcTask(tdomian);
		server.removeKey(t);
	}

}
