/*
 * Declares the data calls for AtChannelsend rows, each bound by MyBatis to the statement of the
 * same id. Rows are reached by integer key or by a Map of named parameters.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtChannelsend;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtChannelsend rows; statements in mapper/at/AtChannelsendMapper.xml.
 */
public interface AtChannelsendMapper extends BaseSupportDao {
	/**
	 * Returns the deleted row count; 0 means no row had that id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(AtChannelsend record);

	int insertSelective(AtChannelsend record);

	List<AtChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtChannelsend> list);

	/**
	 * Null when no row has that id.
	 */
	AtChannelsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtChannelsend record);

	int updateByPrimaryKey(AtChannelsend record);
}
