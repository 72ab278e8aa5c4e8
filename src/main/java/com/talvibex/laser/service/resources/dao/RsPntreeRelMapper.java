/*
 * Pntree relation records through MyBatis, keyed by an Integer id, with code lookups, filtered
 * queries, counts, batch inserts, full-record updates and state changes.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsPntreeRel;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsPntreeRelMapper.xml.
 */
public interface RsPntreeRelMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsPntreeRel getByCode(Map<String, Object> map);

	int insert(RsPntreeRel record);

	int insertBatch(List<RsPntreeRel> list);

	List<RsPntreeRel> query(Map<String, Object> map);

	RsPntreeRel selectByPrimaryKey(Integer id);

	/**
	 * Returns the affected row count, so zero tells the caller that nothing matched.
	 */
	int updateByPrimaryKey(RsPntreeRel record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
