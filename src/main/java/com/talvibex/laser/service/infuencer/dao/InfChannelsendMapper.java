/*
 * Declares the MyBatis calls on InfChannelsend rows, each run by the statement whose id matches
 * the method name.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfChannelsend rows; statements in mapper/infuencer/InfChannelsendMapper.xml.
 */
public interface InfChannelsendMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfChannelsend record);

	int insertSelective(InfChannelsend record);

	/**
	 * A key the statement reads but the map lacks is bound as null.
	 */
	List<InfChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InfChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so the caller learns no count of inserted rows.
	 */
	void insertBatch(List<InfChannelsend> list);

	InfChannelsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfChannelsend record);

	int updateByPrimaryKey(InfChannelsend record);
}
