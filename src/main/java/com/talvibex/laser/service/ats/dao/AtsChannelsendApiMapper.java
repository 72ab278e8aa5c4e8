/*
 * Declares the standard reads and writes on AtSingleChannelsendApi records: by Integer id, by
 * criteria in a parameter map, and in batches. The int from a write is the affected-row count.
 */
package com.talvibex.laser.service.ats.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.ats.model.AtSingleChannelsendApi;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtSingleChannelsendApi rows; statements in mapper/at/AtsChannelsendApiMapper.xml.
 */
public interface AtsChannelsendApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtSingleChannelsendApi record);

	int insertSelective(AtSingleChannelsendApi record);

	List<AtSingleChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtSingleChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Void return: the caller learns nothing about how many rows the batch wrote.
	 */
	void insertBatch(List<AtSingleChannelsendApi> list);

	AtSingleChannelsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtSingleChannelsendApi record);

	int updateByPrimaryKey(AtSingleChannelsendApi record);
}
