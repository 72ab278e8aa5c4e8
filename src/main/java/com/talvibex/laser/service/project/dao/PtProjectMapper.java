/*
 * Declares the PtProject statements. Besides the standard calls, it has a map-returning relation
 * query and a matching count, so related project data can be paged.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtProject;

import java.util.List;
import java.util.Map;

/**
 * PtProjectMapper: the statements PtProjectServiceImpl runs on the PtProject table.
 */
public interface PtProjectMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtProject record);

	int insertSelective(PtProject record);

	int insertBatch(List<PtProject> list);

	List<PtProject> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtProject getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtProject selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtProject record);

	int updateByPrimaryKey(PtProject record);

	/**
	 * Returns rows as maps whose keys are set by the statement's selected columns.
	 */
	List<Map<String, Object>> queryProjectRelationInfo(Map<String, Object> paramMap);

	/**
	 * Should receive the same filter map as queryProjectRelationInfo so that the total matches the
	 * listed rows.
	 */
	int countProjectRelationInfo(Map<String, Object> paramMap);
}
