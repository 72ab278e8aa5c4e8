/*
 * Runs once after Spring Boot startup as an ApplicationRunner. It asks RsDisListService for
 * records whose dataState is 0, copies each one into an RsDisListDomain and passes it to the same
 * service's sendRsDisList, one at a time in list order. The start time, end time and elapsed
 * milliseconds are logged around the loop.
 */
package com.talvibex.laser.service.resources.rsdis;

import com.talvibex.laser.service.esb.core.log.OpenLogUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.RsDisListDomain;
import com.talvibex.laser.service.resources.model.RsDisList;
import com.talvibex.laser.service.resources.service.RsDisListService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

/**
 * 渠道3.0 得到数据并发送
 * 
 *
 */
@Component
public class RsDisListRunner implements ApplicationRunner {

	private static final OpenLogUtil logger = new OpenLogUtil(RsDisListRunner.class);

	public static final String SYS_CODE = "RsDisListRunner.run";

	@Autowired
	RsDisListService rsDisListService;

	@Override
	public void run(ApplicationArguments args) throws Exception {
		// The filter map carries only dataState 0 and no paging keys.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dataState", 0);
		// 获取待执行的任务
		 QueryResult<RsDisList> result = rsDisListService.queryRsDisListPage(map);
		// A null result or an empty list skips the loop, and the run only logs that there is
		// nothing to execute.
		if (result != null && !result.getList().isEmpty()) {
			long start = System.currentTimeMillis();
			logger.info(SYS_CODE, ".=======渠道3.0开始任务流水 START：" + start);
			List<RsDisList> list = result.getList();
			for (int i = 0; i < list.size(); i++) {
				RsDisList rsDisList = list.get(i);
				RsDisListDomain rsDisListDomain = new RsDisListDomain();
				// Spring's BeanUtils copies properties that match by name and type, so a field
				// renamed on only one of the two classes silently stops being sent.
				BeanUtils.copyProperties(rsDisList, rsDisListDomain);
				rsDisListService.sendRsDisList(rsDisListDomain);
			}
			long end = System.currentTimeMillis();
			// Elapsed time is in milliseconds, taken from the two System.currentTimeMillis
			// readings.
			long time = end - start;
			logger.info(SYS_CODE, ".=======渠道3.0开始任务流水 END：" + end + "，耗时：" + time);
		} else {
			logger.info(SYS_CODE, ".=======渠道3.0无需要执行的任务流水=======");
		}
		
	}

}
