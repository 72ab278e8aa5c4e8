/*
 * Declares the MyBatis mapper for PmPtaskex rows, with writes reporting affected-row counts and
 * single-row reads returning null on no match.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtaskex;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPtaskex rows; statements in mapper/pm/PmPtaskexMapper.xml.
 */
public interface PmPtaskexMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPtaskex record);

	int insertSelective(PmPtaskex record);

	/**
	 * Returns an empty list when nothing matches.
	 */
	List<PmPtaskex> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * The code and the new state both come from map keys, and the return value counts the rows
	 * whose state changed.
	 */
	int updateStateByCode(Map<String, Object> map);

	PmPtaskex getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPtaskex> list);

	PmPtaskex selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPtaskex record);

	int updateByPrimaryKey(PmPtaskex record);
}
