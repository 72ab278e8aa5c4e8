/*
 * Goods file sort records through MyBatis statements named after these methods, covering id and
 * code lookups, filtered queries, counts, batch inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsGoodsFilesort;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsFilesortMapper.xml.
 */
public interface RsGoodsFilesortMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsFilesort getByCode(Map<String, Object> map);

	int insert(RsGoodsFilesort record);

	int insertBatch(List<RsGoodsFilesort> list);

	/**
	 * Returns an empty list rather than null when no row matches the map's filters.
	 */
	List<RsGoodsFilesort> query(Map<String, Object> map);

	RsGoodsFilesort selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsGoodsFilesort record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
