/*
 * Declares MyBatis access to UpmUpointsList rows by id, by code and by filter map, with the SQL
 * held in the XML under each method's name.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsList;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmUpointsList; the SQL is in mapper/userpointsmanager/UpmUpointsListMapper.xml.
 */
public interface UpmUpointsListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmUpointsList record);

	int insertSelective(UpmUpointsList record);

	List<UpmUpointsList> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmUpointsList getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Reports no count; the XML decides whether the list goes in as one statement or as many.
	 */
	void insertBatch(List<UpmUpointsList> list);

	UpmUpointsList selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmUpointsList record);

	int updateByPrimaryKey(UpmUpointsList record);
}
