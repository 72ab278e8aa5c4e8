/*
 * Declares the database calls on goods-visit statistic rows: look-ups by primary key or by code,
 * counts and filtered queries, single and list inserts, selective updates, state changes and
 * deletes by key or by code.
 */
package com.talvibex.laser.service.dm.dao;

import com.talvibex.laser.service.dm.model.DmGoodsVisitStat;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for DmGoodsVisitStat rows; statements in mapper/dm/DmGoodsVisitStatMapper.xml.
 */
public interface DmGoodsVisitStatMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	DmGoodsVisitStat getByCode(Map<String, Object> map);
	int insert(DmGoodsVisitStat record);
	/**
	 * Takes the whole list in one call and returns nothing, so callers get no affected-row count
	 * back.
	 */
	void insertBatch(List<DmGoodsVisitStat> list);
	List<DmGoodsVisitStat> query(Map<String, Object> map);
	DmGoodsVisitStat selectByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(DmGoodsVisitStat record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
