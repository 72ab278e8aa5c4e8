/*
 * Goods sync records through MyBatis statements named after these methods, with id and code
 * lookups, filtered queries, counts, batch inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsSyn;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsSynMapper.xml.
 */
public interface RsGoodsSynMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsSyn getByCode(Map<String, Object> map);

	int insert(RsGoodsSyn record);

	int insertBatch(List<RsGoodsSyn> list);

	List<RsGoodsSyn> query(Map<String, Object> map);

	RsGoodsSyn selectByPrimaryKey(Integer id);

	/**
	 * Returns how many rows were updated, so zero signals that nothing matched.
	 */
	int updateByPrimaryKeySelective(RsGoodsSyn record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
