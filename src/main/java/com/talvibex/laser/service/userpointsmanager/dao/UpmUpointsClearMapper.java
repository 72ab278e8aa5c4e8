/*
 * Declares the MyBatis statements over UpmUpointsClear rows; this interface has no logic of its
 * own, and each method name is a statement id in the XML.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpointsClear;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmUpointsClear; the SQL is in mapper/userpointsmanager/UpmUpointsClearMapper.xml.
 */
public interface UpmUpointsClearMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmUpointsClear record);

	int insertSelective(UpmUpointsClear record);

	List<UpmUpointsClear> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns one row or null; if the map matches several rows, MyBatis throws instead of
	 * returning the first.
	 */
	UpmUpointsClear getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmUpointsClear> list);

	UpmUpointsClear selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmUpointsClear record);

	int updateByPrimaryKey(UpmUpointsClear record);
}
