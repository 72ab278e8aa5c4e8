/*
 * Declares row access for UpmChannelsendApiconf; MyBatis proxies the interface and matches each
 * method to the statement id of the same name, so the Java side carries no logic.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmChannelsendApiconf; the SQL is in mapper/userpointsmanager/UpmChannelsendApiconfMapper.xml.
 */
public interface UpmChannelsendApiconfMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmChannelsendApiconf record);

	int insertSelective(UpmChannelsendApiconf record);

	/**
	 * The XML reads the Map keys by name, so callers must use those names; with no matches MyBatis
	 * gives an empty list, not null.
	 */
	List<UpmChannelsendApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmChannelsendApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmChannelsendApiconf> list);

	UpmChannelsendApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmChannelsendApiconf record);

	int updateByPrimaryKey(UpmChannelsendApiconf record);
}
