/*
 * Lists the persistence operations for GoodsMonitorPv rows. MyBatis resolves each method to the
 * statement with the same id in the mapper XML, and that statement's SQL decides which filters the
 * map keys drive.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsMonitorPv;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsMonitorPv rows (mapper/suyang/GoodsMonitorPvMapper.xml): the methods GoodsMonitorPvServiceImpl calls.
 */
public interface GoodsMonitorPvMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(GoodsMonitorPv goodsMonitorPv);

	List<GoodsMonitorPv> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsMonitorPv getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	/**
	 * Returns nothing, so a caller gets no count of inserted rows from this method.
	 */
	void insertBatch(List<GoodsMonitorPv> list);

	GoodsMonitorPv selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsMonitorPv goodsMonitorPv);
}
