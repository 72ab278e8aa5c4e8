/*
 * Declares the data calls for AtChannelsendlist rows, each bound by MyBatis to the statement of
 * the same id. Rows are reached by integer key or by a Map of named parameters, with single and
 * batch insert.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtChannelsendlist;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtChannelsendlist rows; statements in mapper/at/AtChannelsendlistMapper.xml.
 */
public interface AtChannelsendlistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtChannelsendlist record);

	int insertSelective(AtChannelsendlist record);

	/**
	 * An empty result is an empty list, never null.
	 */
	List<AtChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	AtChannelsendlist getByCode(Map<String, Object> map);

	/**
	 * Returns how many rows the Map's conditions removed.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtChannelsendlist> list);

	AtChannelsendlist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtChannelsendlist record);

	int updateByPrimaryKey(AtChannelsendlist record);
}
