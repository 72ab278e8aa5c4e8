/*
 * Declares the standard operations on AtSingleChannelsend records, keyed by Integer id or by a
 * parameter map whose keys must match what the bound statement reads.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleChannelsend rows; statements in mapper/at/AtsChannelsendMapper.xml.
 */
public interface AtsChannelsendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	/**
	 * insert and insertSelective are bound to separate statements; the int from either is the
	 * affected-row count.
	 */
	int insert(AtSingleChannelsend record);

	int insertSelective(AtSingleChannelsend record);

	List<AtSingleChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleChannelsend> list);

	AtSingleChannelsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleChannelsend record);

	int updateByPrimaryKey(AtSingleChannelsend record);
}
