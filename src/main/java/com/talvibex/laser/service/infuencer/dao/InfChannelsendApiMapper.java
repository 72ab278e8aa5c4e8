/*
 * Declares the MyBatis calls on InfChannelsendApi rows; MyBatis binds each method to the statement
 * whose id matches its name, and the Map-taking methods hand their values over as named keys.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfChannelsendApi rows; statements in mapper/infuencer/InfChannelsendApiMapper.xml.
 */
public interface InfChannelsendApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfChannelsendApi record);

	int insertSelective(InfChannelsendApi record);

	/**
	 * A key the statement reads but the map lacks is bound as null.
	 */
	List<InfChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InfChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so callers get no count of inserted rows.
	 */
	void insertBatch(List<InfChannelsendApi> list);

	InfChannelsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfChannelsendApi record);

	int updateByPrimaryKey(InfChannelsendApi record);
}
