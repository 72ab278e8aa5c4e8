/*
 * Data-access interface for JobHostname records, keyed by an Integer hostname ID; filtered reads,
 * counts and state changes take a parameter map instead of a record.
 */
package com.talvibex.laser.service.job.dao;

import com.talvibex.laser.service.job.model.JobHostname;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface JobHostnameMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer hostnameId);

    int insert(JobHostname record);

    int insertSelective(JobHostname record);

	List<JobHostname> query(Map<String, Object> params);

	/**
	 * Takes the same kind of parameter map as query.
	 */
	int count(Map<String, Object> params);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns void, so it reports no row count for the batch.
	 */
	void insertBatch(List<JobHostname> jobHostnames);

	JobHostname selectByPrimaryKey(Integer hostnameId);

    int updateByPrimaryKeySelective(JobHostname record);

    int updateByPrimaryKey(JobHostname record);
}
