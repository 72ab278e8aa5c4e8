/*
 * Declares the PtHouse statements. Besides the standard set, it has unit, floor and house reads,
 * sale statistics split into unsold, sold and pre-sale, finance summaries, and several targeted
 * updates.
 */
package com.talvibex.laser.service.project.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.project.model.PtHouse;

import java.util.List;
import java.util.Map;

/**
 * PtHouseMapper: the statements PtHouseServiceImpl runs on the PtHouse table.
 */
public interface PtHouseMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(PtHouse record);

	int insertSelective(PtHouse record);

	int insertBatch(List<PtHouse> list);

	List<PtHouse> query(Map<String, Object> paramMap);

	int count(Map<String, Object> paramMap);

	int updateStateByPrimaryKey(Map<String, Object> paramMap);

	int updateStateByCode(Map<String, Object> paramMap);

	PtHouse getByCode(Map<String, Object> paramMap);

	int delByCode(Map<String, Object> paramMap);

	PtHouse selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PtHouse record);

	int updateByPrimaryKey(PtHouse record);

	/**
	 * Unlike the statistics calls, this one returns typed PtHouse records rather than maps.
	 */
	List<PtHouse> getUnitFloorHouseInfo(Map<String, Object> paramMap);

	List<Map<String, Object>> getHouseSellPercent(Map<String, Object> paramMap);

	/**
	 * Every condition and value comes from the map, so the rows it changes depend entirely on
	 * which keys the caller sets.
	 */
	int updateHouseByCond(Map<String, Object> paramMap);

	List<Map<String, Object>> unSellStatistical(Map<String, Object> paramMap);

	List<Map<String, Object>> selledStatistical(Map<String, Object> paramMap);

	List<Map<String, Object>> preSellStatistical(Map<String, Object> paramMap);

	/**
	 * Takes a whole PtHouse record rather than a map, so the statement reads its values from the
	 * record's properties.
	 */
	int updateHousePrice(PtHouse record);

	List<Map<String, Object>> statisAllFinance(Map<String, Object> paramMap);

	List<Map<String, Object>> statisUnSellFinance(Map<String, Object> paramMap);

	/**
	 * The new date and the houses it applies to are both read from the map keys.
	 */
	int updateHouseHandoverDate(Map<String, Object> paramMap);
}
