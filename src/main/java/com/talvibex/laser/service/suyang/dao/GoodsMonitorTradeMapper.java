/*
 * Declares the row operations on GoodsMonitorTrade. MyBatis turns each call into the XML statement
 * named like the method, binding map entries by key and entity fields by property name.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsMonitorTrade;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsMonitorTrade rows (mapper/suyang/GoodsMonitorTradeMapper.xml): the methods GoodsMonitorTradeServiceImpl calls.
 */
public interface GoodsMonitorTradeMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsMonitorTrade goodsMonitorTrade);

	List<GoodsMonitorTrade> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsMonitorTrade getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsMonitorTrade> list);

	/**
	 * Gives null, not an exception, when no row has the id, so callers check the result before
	 * using it.
	 */
	GoodsMonitorTrade selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsMonitorTrade goodsMonitorTrade);
}
