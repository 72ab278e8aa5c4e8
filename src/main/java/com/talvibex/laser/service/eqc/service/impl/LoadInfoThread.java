/*
 * One pass of a paged loader: when the server's queue is empty, it fetches up to 300 tasks in
 * dataState 0 for this config and app and puts each one on the queue. It then waits a random time
 * and advances to the next page.
 */
package com.talvibex.laser.service.eqc.service.impl;

import com.talvibex.laser.service.eqc.model.EqcConfig;
import com.talvibex.laser.service.eqc.model.EqcTask;
import com.talvibex.laser.service.eqc.service.ConfigService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * @description 描述:加载数据
 */
public class LoadInfoThread extends Thread{
	protected final SupperLogUtil logger = new SupperLogUtil(getClass());

	private ConfigService configService;
	private EqcConfig config; 
	private EqcTaskServer server;
	private int rows = 300;
	/**
	 * pagesize is a 1-based page number that is kept across run calls on the same instance.
	 */
	private int pagesize= 1;
	
	public LoadInfoThread(EqcTaskServer server,ConfigService configService) {
		this.configService = configService;
		this.server = server;
		this.config = server.getConfig();
	}

	@Override
	public void run() {
		try {
			if(server.isEmpty()) {
				Map<String,Object> map = new HashMap<>();
				map.put("configCode", config.getConfigCode());
				map.put("dataState", 0);
				map.put("appmanageIcode", config.getAppmanageIcode());
				// For page 3, startRow is (3-1)*300 = 600.
				map.put("startRow", (pagesize-1)*rows);
				map.put("rows",rows);
				QueryResult<EqcTask> rs = configService.queryEqcTaskPage(map);
				if(rs == null || rs.getList() == null || rs.getList().size() == 0) {
					// An empty page resets paging to the first page and skips the wait.
					pagesize = 1;
					return;
				}else {
					for(EqcTask t:rs.getList()) {
						server.putQueue(t);
					}
				}
				// 随机等待后翻页
				Thread.sleep((long)((new Random().nextDouble()*2000.0)+1000.0));
				// The random wait of 1 to 3 seconds happens before the page number advances.
				pagesize++;
			}	
		} catch (Exception e) {
			logger.error("LoadInfoThread:--",e.getMessage());
		}
		super.run();
	}
	
}
