/*
 * Declares the standard operations on AtSingleChannelsendApiconf records, each bound by MyBatis to
 * the statement of the same id. Lookups by code and by criteria read their keys from the passed
 * map.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApiconf;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleChannelsendApiconf rows; statements in mapper/at/AtsChannelsendApiconfMapper.xml.
 */
public interface AtsChannelsendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleChannelsendApiconf record);

	int insertSelective(AtSingleChannelsendApiconf record);

	/**
	 * Returns an empty List rather than null when no row meets the criteria.
	 */
	List<AtSingleChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtSingleChannelsendApiconf> list);

	AtSingleChannelsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleChannelsendApiconf record);

	int updateByPrimaryKey(AtSingleChannelsendApiconf record);
}
