/*
 * Every hour, loads user attribute records with data state 0, type 10086 and the userPattrendDate
 * criterion set, then moves each to state 1 with the remark "自动确认" and an end date of now. The
 * query and each per-record update go through the mapper set by the setter.
 */
package com.talvibex.laser.service.user.task;

import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.user.dao.UmUserattrMapper;
import com.talvibex.laser.service.user.model.UmUserattr;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 定时任务
 * 
 */
@Component
@Configuration
@EnableScheduling
public class UserDateBillTasks extends BaseServiceImpl {

	private UmUserattrMapper umUserattrMapper;

	public void setUmUserattrMapper(UmUserattrMapper umUserattrMapper) {
		this.umUserattrMapper = umUserattrMapper;
	}

	/**
	 * Cron fields start at seconds, so this fires at minute 0, second 0 of every hour.
	 */
	@Scheduled(cron = "0 0 0/1 * * ?")
	public void configureTasks() {
		logger.info("UserDateBillJob 定时任务开始执行");
		Map<String, Object> userattrCriteria = new HashMap<>();
		userattrCriteria.put("dataState", 0);
		userattrCriteria.put("userattrType", 10086);
		userattrCriteria.put("userPattrendDate", "true");
		List<UmUserattr> userattrList = umUserattrMapper.query(userattrCriteria);
		// A null or empty result skips both the data log and all updates.
		if (null == userattrList || userattrList.size() == 0) {
		}else {
			logger.info("UserDateBillJob.data 定时任务执行中 " + JsonUtil.buildNormalBinder().toJson(userattrList));
			
			for (UmUserattr userattr : userattrList) {
				// Only the id and changed fields are set, so the selective update leaves the row's
				// other columns unchanged.
				UmUserattr updata = new UmUserattr();
				updata.setUserattrId(userattr.getUserattrId());
				updata.setDataState(1);
				updata.setUserattrRemark("自动确认");
				updata.setUserattrEdate(new Date());
				umUserattrMapper.updateByPrimaryKeySelective(updata);
			}
		}
		logger.info("UserDateBillJob 定时任务执行结束");
	}

}
