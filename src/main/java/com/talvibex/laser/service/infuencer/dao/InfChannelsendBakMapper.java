/*
 * Declares the MyBatis calls on InfChannelsendBak rows; each method runs the statement with the
 * same id, and the Map-taking methods pass their values as named keys.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfChannelsendBak rows; statements in mapper/infuencer/InfChannelsendBakMapper.xml.
 */
public interface InfChannelsendBakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InfChannelsendBak record);

	int insertSelective(InfChannelsendBak record);

	List<InfChannelsendBak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * The result is the number of rows the update changed, so 0 means no row matched.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InfChannelsendBak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InfChannelsendBak> list);

	InfChannelsendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InfChannelsendBak record);

	int updateByPrimaryKey(InfChannelsendBak record);
}
