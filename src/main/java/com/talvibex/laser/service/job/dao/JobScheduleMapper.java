/*
 * Data-access interface for JobSchedule records, keyed by an Integer schedule ID and extending
 * BaseSupportDao; lists, counts and state changes take parameter maps instead of records.
 */
package com.talvibex.laser.service.job.dao;

import com.talvibex.laser.service.job.model.JobSchedule;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface JobScheduleMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer scheduleId);

    int insert(JobSchedule record);

    int insertSelective(JobSchedule record);

	JobSchedule selectByPrimaryKey(Integer scheduleId);

    int updateByPrimaryKeySelective(JobSchedule record);

    int updateByPrimaryKey(JobSchedule record);
    
	List<JobSchedule> query(Map<String, Object> params);

	int count(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * The three state updates take the same map argument and differ only in the method called, so
	 * a caller must pick the variant that matches the key it holds.
	 */
	int updateStateByTappkey(Map<String, Object> map);

	int updateStateByTicode(Map<String, Object> map);
}
