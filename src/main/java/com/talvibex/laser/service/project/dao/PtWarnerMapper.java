/*
 * Declares the PtWarner statements: lookups by Integer id, by a code inside a map and by filter
 * map, plus inserts, a batch insert, state updates and deletes.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtWarner;

import java.util.List;
import java.util.Map;

/**
 * PtWarnerMapper: the statements PtWarnerServiceImpl runs on the PtWarner table.
 */
public interface PtWarnerMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtWarner record);

	int insertSelective(PtWarner record);

	int insertBatch(List<PtWarner> list);

	List<PtWarner> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	/**
	 * Takes the id and the new state together from the map rather than as typed arguments.
	 */
	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtWarner getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtWarner selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtWarner record);

	int updateByPrimaryKey(PtWarner record);
}
