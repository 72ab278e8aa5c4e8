/*
 * Declares the ProProjectTask statements. Rows are reached by Integer id, by a code given in a
 * map, or by a filter map, and lists can be inserted in one batch call.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.ProProjectTask;

import java.util.List;
import java.util.Map;

/**
 * ProProjectTaskMapper: the statements ProProjectTaskServiceImpl runs on the ProProjectTask table.
 */
public interface ProProjectTaskMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(ProProjectTask record);

	int insertSelective(ProProjectTask record);

	int insertBatch(List<ProProjectTask> list);

	/**
	 * query and count take the same map type, so one filter map can feed both the page of rows and
	 * the total.
	 */
	List<ProProjectTask> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	ProProjectTask getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	ProProjectTask selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ProProjectTask record);

	int updateByPrimaryKey(ProProjectTask record);
}
