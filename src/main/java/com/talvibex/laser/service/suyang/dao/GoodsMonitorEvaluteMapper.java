/*
 * Declares the statements run against GoodsMonitorEvalute rows, from single and batch inserts to
 * map-filtered queries, counts, state changes, updates and deletes. MyBatis binds each method to
 * the XML statement that shares its name.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.GoodsMonitorEvalute;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of GoodsMonitorEvalute rows (mapper/suyang/GoodsMonitorEvaluteMapper.xml): the methods GoodsMonitorEvaluteServiceImpl calls.
 */
public interface GoodsMonitorEvaluteMapper extends BaseSupportDao {

	/**
	 * The int is the affected-row count MyBatis reports, so 0 means no row had that id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(GoodsMonitorEvalute goodsMonitorEvalute);

	List<GoodsMonitorEvalute> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	GoodsMonitorEvalute getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<GoodsMonitorEvalute> list);

	GoodsMonitorEvalute selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(GoodsMonitorEvalute goodsMonitorEvalute);
}
