/*
 * Declares the data calls for AtChannelsendApi rows, each bound by MyBatis to the statement of the
 * same id. Rows are reached by integer key or by a Map of named parameters, with single and batch
 * insert.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtChannelsendApi;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtChannelsendApi rows; statements in mapper/at/AtChannelsendApiMapper.xml.
 */
public interface AtChannelsendApiMapper extends BaseSupportDao {
	/**
	 * The int is the deleted row count, so 0 means the id matched no row.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(AtChannelsendApi record);

	int insertSelective(AtChannelsendApi record);

	List<AtChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Yields null for no match and fails on more than one.
	 */
	AtChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtChannelsendApi> list);

	AtChannelsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtChannelsendApi record);

	int updateByPrimaryKey(AtChannelsendApi record);
}
