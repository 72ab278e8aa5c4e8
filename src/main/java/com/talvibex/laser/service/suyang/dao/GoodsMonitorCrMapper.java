/*
 * Declares the SQL operations on GoodsMonitorCr rows. MyBatis pairs each method with the XML
 * statement of the same id, so renaming one means renaming the other.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsMonitorCr;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsMonitorCr rows (mapper/suyang/GoodsMonitorCrMapper.xml): the methods GoodsMonitorCrServiceImpl calls.
 */
public interface GoodsMonitorCrMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsMonitorCr goodsMonitorCr);

	List<GoodsMonitorCr> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	/**
	 * Yields null when no row matches. When several rows match the map, MyBatis throws instead of
	 * picking one.
	 */
	GoodsMonitorCr getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsMonitorCr> list);

	GoodsMonitorCr selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsMonitorCr goodsMonitorCr);
}
