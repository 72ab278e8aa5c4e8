/*
 * Declares the standard operations on AtSingleChannelsendBak records: single-row access by Integer
 * id, lookup by code, state updates and deletes through a parameter map, list and count queries,
 * and batch insert.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendBak;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleChannelsendBak rows; statements in mapper/at/AtsChannelsendBakMapper.xml.
 */
public interface AtsChannelsendBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleChannelsendBak record);

	int insertSelective(AtSingleChannelsendBak record);

	List<AtSingleChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleChannelsendBak> list);

	/**
	 * MyBatis returns null for a single-record read that finds no row, so check the result before
	 * use.
	 */
	AtSingleChannelsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleChannelsendBak record);

	int updateByPrimaryKey(AtSingleChannelsendBak record);
}
