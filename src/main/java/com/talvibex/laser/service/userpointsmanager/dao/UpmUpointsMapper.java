/*
 * Declares MyBatis access to UpmUpoints rows, with one extra single-row lookup beside the usual
 * set; each method maps to the XML statement of the same name.
 */
package com.talvibex.laser.service.userpointsmanager.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.userpointsmanager.model.UpmUpoints;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of UpmUpoints; the SQL is in mapper/userpointsmanager/UpmUpointsMapper.xml.
 */
public interface UpmUpointsMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(UpmUpoints record);

	int insertSelective(UpmUpoints record);

	List<UpmUpoints> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	UpmUpoints getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<UpmUpoints> list);

	UpmUpoints selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UpmUpoints record);

	int updateByPrimaryKey(UpmUpoints record);
	/**
	 * Returns one row or null; a map that matches several rows makes MyBatis throw, so the XML
	 * filter must select at most one row.
	 */
	UpmUpoints getByMember(Map<String,Object> p0);
}
