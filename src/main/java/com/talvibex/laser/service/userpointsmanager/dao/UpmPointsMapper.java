/*
 * Declares MyBatis access to UpmPoints rows, with two extra updates beside the usual set; each
 * method runs the XML statement of the same name.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmPoints;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmPoints; the SQL is in mapper/userpointsmanager/UpmPointsMapper.xml.
 */
public interface UpmPointsMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmPoints record);

	int insertSelective(UpmPoints record);

	List<UpmPoints> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmPoints getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmPoints> list);

	UpmPoints selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmPoints record);

	int updateByPrimaryKey(UpmPoints record);
	/**
	 * Like the other updates that take a map, returns the count of rows changed, so 0 means no row
	 * matched the map's values.
	 */
	int updatePointsStartByCode(Map<String,Object> p0);
	int updateUstartByCode(Map<String,Object> p0);
}
