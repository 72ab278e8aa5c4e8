/*
 * Declares the MyBatis statements over UpmChannelsendList rows; the proxy built from this
 * interface sends each call to the XML statement of the same name.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendList;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmChannelsendList; the SQL is in mapper/userpointsmanager/UpmChannelsendListMapper.xml.
 */
public interface UpmChannelsendListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmChannelsendList record);

	int insertSelective(UpmChannelsendList record);

	List<UpmChannelsendList> query(Map<String, Object> map);

	/**
	 * Returns a single number computed from a filter map; the XML sets which keys narrow the count
	 * and whether they match those of query.
	 */
	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmChannelsendList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmChannelsendList> list);

	UpmChannelsendList selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmChannelsendList record);

	int updateByPrimaryKey(UpmChannelsendList record);
}
