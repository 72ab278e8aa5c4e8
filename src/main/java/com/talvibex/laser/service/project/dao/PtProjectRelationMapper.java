/*
 * Declares the PtProjectRelation statements with the standard lookups: by Integer id, by a code in
 * a map, and by filter map, plus single and batch inserts, state updates and deletes.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtProjectRelation;

import java.util.List;
import java.util.Map;

/**
 * PtProjectRelationMapper: the statements PtProjectRelationServiceImpl runs on the PtProjectRelation table.
 */
public interface PtProjectRelationMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtProjectRelation record);

	int insertSelective(PtProjectRelation record);

	int insertBatch(List<PtProjectRelation> list);

	List<PtProjectRelation> query(Map<String, Object> paramMap);

	/**
	 * Returns only a number, so it can be called without loading any records.
	 */
	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	/**
	 * Returns a single record, so the code in the map is expected to match at most one row.
	 */
	PtProjectRelation getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtProjectRelation selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtProjectRelation record);

	int updateByPrimaryKey(PtProjectRelation record);
}
