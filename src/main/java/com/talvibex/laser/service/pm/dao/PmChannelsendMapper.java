/*
 * Declares the database calls for PmChannelsend records; MyBatis binds each method to the XML
 * statement with a matching id, so the names here and there must stay equal.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmChannelsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmChannelsend rows; statements in mapper/pm/PmChannelsendMapper.xml.
 */
public interface PmChannelsendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmChannelsend record);

	int insertSelective(PmChannelsend record);

	List<PmChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	PmChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmChannelsend> list);

	/**
	 * Returns null when no row has the given id, since MyBatis gives null for a single-object
	 * select with no result.
	 */
	PmChannelsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmChannelsend record);

	int updateByPrimaryKey(PmChannelsend record);
}
