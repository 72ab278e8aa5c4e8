/*
 * Gives typed access to ShChannelsendApiconf rows. The condition methods take a map whose keys the
 * statements read by name, and a key that a statement names but the map lacks is bound as null.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShChannelsendApiconf rows; statements in mapper/share/ShChannelsendApiconfMapper.xml.
 */
public interface ShChannelsendApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShChannelsendApiconf record);

	int insertSelective(ShChannelsendApiconf record);

	List<ShChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Expects at most one row: MyBatis returns null when none matches and throws when the
	 * condition matches several.
	 */
	ShChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShChannelsendApiconf> list);

	ShChannelsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShChannelsendApiconf record);

	int updateByPrimaryKey(ShChannelsendApiconf record);
}
