/*
 * Declares the statements for UpmChannelsendApi rows; MyBatis builds the implementation and binds
 * each method to the XML statement with the same id, so renaming a method means renaming that id
 * too.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmChannelsendApi; the SQL is in mapper/userpointsmanager/UpmChannelsendApiMapper.xml.
 */
public interface UpmChannelsendApiMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmChannelsendApi record);

	int insertSelective(UpmChannelsendApi record);

	List<UpmChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns null when no row matches; if more than one row matches, MyBatis throws instead of
	 * picking one.
	 */
	UpmChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmChannelsendApi> list);

	UpmChannelsendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmChannelsendApi record);

	int updateByPrimaryKey(UpmChannelsendApi record);
}
