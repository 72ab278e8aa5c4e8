/*
 * MyBatis mapper for EstStatistics records. Beyond key and code CRUD, it offers sales statistics
 * counts, per-member statistics as column-name maps and their count, and a single summed row plus
 * a list of summed rows.
 */
package com.talvibex.laser.service.estate.dao;

import com.talvibex.laser.service.estate.model.EstStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/***
 * 统计分析
 * 
 */
public interface EstStatisticsMapper extends BaseSupportDao {

    /**
     * Write methods report how many rows changed, 0 when nothing matched.
     */
    int deleteByPrimaryKey(Integer statisticsId);

    int insert(EstStatistics record);

    int insertSelective(EstStatistics record);

	List<EstStatistics> query(Map<String, Object> paraMap);

	int count(Map<String, Object> paraMap);

    int updateStateByPrimaryKey(Map<String, Object> paraMap);

    EstStatistics getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> paraMap);

	void insertBatch(List<EstStatistics> list);

    EstStatistics selectByPrimaryKey(Integer statisticsId);

    int updateByPrimaryKeySelective(EstStatistics record);

    int updateByPrimaryKey(EstStatistics record);

	int salesStatisticsCount(Map<String, Object> paraMap);
	
	List<Map<String, Object>> membersSalesStatistics(Map<String, Object> paraMap);
	
	int membersSalesStatisticsCount(Map<String, Object> paraMap);
	
	/**
	 * Returns one row keyed by column name, or null when the statement yields none. Generics are
	 * erased, so each value is whatever type the driver produces for that column.
	 */
	Map<String, Integer> queryStatisticsSum(Map<String, Object> paraMap);

	/**
	 * Each element is one result row as a column-name map; an empty list means no rows matched.
	 */
	List<Map<String, Object>> queryStatisticsListSum(Map<String, Object> paraMap);
}
