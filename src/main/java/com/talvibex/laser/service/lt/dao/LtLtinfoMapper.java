/*
 * Declares the data-access calls for LtLtinfo rows: id-keyed reads and writes, map-driven queries,
 * counts, updates and deletes, and three parameterless updates.
 */
package com.talvibex.laser.service.lt.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.lt.model.LtLtinfo;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for LtLtinfo rows; statements in mapper/lt/LtLtinfoMapper.xml.
 */
public interface LtLtinfoMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(LtLtinfo record);

	int insertSelective(LtLtinfo record);

	List<LtLtinfo> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	LtLtinfo getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<LtLtinfo> list);

	LtLtinfo selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(LtLtinfo record);

	int updateByPrimaryKey(LtLtinfo record);

	/**
	 * updateLotteryFunction, updateLotteryNotbeginning and updateLotteryFinished take no
	 * arguments, so the rows they change are picked by their mapped statements alone, not by a
	 * caller's key.
	 */
	int updateLotteryFunction();

	int updateLotteryNotbeginning();

	int updateLotteryFinished();
}
