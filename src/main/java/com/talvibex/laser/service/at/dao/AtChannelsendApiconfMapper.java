/*
 * Declares the data calls for AtChannelsendApiconf rows, each bound by MyBatis to the statement of
 * the same id. Rows are reached by integer key or by a Map of named parameters, with single and
 * batch insert.
 */
package com.talvibex.laser.service.at.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.at.model.AtChannelsendApiconf;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for AtChannelsendApiconf rows; statements in mapper/at/AtChannelsendApiconfMapper.xml.
 */
public interface AtChannelsendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(AtChannelsendApiconf record);

	int insertSelective(AtChannelsendApiconf record);

	/**
	 * No match gives an empty list rather than null.
	 */
	List<AtChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns how many rows the state change touched; 0 means the code matched none.
	 */
	int updateStateByCode(Map<String, Object> map);

	AtChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<AtChannelsendApiconf> list);

	AtChannelsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(AtChannelsendApiconf record);

	int updateByPrimaryKey(AtChannelsendApiconf record);
}
