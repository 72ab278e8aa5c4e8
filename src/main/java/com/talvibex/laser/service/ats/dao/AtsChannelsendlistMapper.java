/*
 * Declares the standard operations on AtSingleChannelsendlist records. MyBatis implements each
 * method at runtime from the statement with the same id, and write methods return the affected-row
 * count.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendlist;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleChannelsendlist rows; statements in mapper/at/AtsChannelsendlistMapper.xml.
 */
public interface AtsChannelsendlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleChannelsendlist record);

	int insertSelective(AtSingleChannelsendlist record);

	List<AtSingleChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleChannelsendlist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Void return: the caller gets no count of the rows written by the batch.
	 */
	void insertBatch(List<AtSingleChannelsendlist> list);

	AtSingleChannelsendlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleChannelsendlist record);

	int updateByPrimaryKey(AtSingleChannelsendlist record);
}
