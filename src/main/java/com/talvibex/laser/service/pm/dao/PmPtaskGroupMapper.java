/*
 * Declares the MyBatis mapper for PmPtaskGroup rows, exposing id-keyed and code-keyed reads,
 * updates and deletes plus a batch insert.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmPtaskGroup;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmPtaskGroup rows; statements in mapper/pm/PmPtaskGroupMapper.xml.
 */
public interface PmPtaskGroupMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmPtaskGroup record);

	int insertSelective(PmPtaskGroup record);

	List<PmPtaskGroup> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Yields null on no match, and MyBatis throws when more than one row comes back.
	 */
	PmPtaskGroup getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmPtaskGroup> list);

	PmPtaskGroup selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmPtaskGroup record);

	int updateByPrimaryKey(PmPtaskGroup record);
}
