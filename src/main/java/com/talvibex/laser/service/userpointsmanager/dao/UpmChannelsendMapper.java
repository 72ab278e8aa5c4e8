/*
 * Declares MyBatis access to UpmChannelsend rows by id, by code and by filter map; the interface
 * holds no code, and MyBatis matches each method name to a statement id in the XML.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsend;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmChannelsend; the SQL is in mapper/userpointsmanager/UpmChannelsendMapper.xml.
 */
public interface UpmChannelsendMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmChannelsend record);

	int insertSelective(UpmChannelsend record);

	List<UpmChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmChannelsend> list);

	/**
	 * Gives null when no row has this id, so callers must check the result before reading fields
	 * from it.
	 */
	UpmChannelsend selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmChannelsend record);

	int updateByPrimaryKey(UpmChannelsend record);
}
