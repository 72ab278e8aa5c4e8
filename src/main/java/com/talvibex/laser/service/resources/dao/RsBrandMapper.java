/*
 * Brand data access whose methods MyBatis binds by name to statement ids in the mapper XML, so
 * renaming a method means renaming its statement. Primary-key calls take an Integer id, and every
 * other call takes a parameter map or a record.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsBrand;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsBrandMapper.xml.
 */
public interface RsBrandMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns null when no row matches; MyBatis throws if the statement yields more than one row,
	 * since the return type holds a single record.
	 */
	RsBrand getByCode(Map<String, Object> map);

	RsBrand getByNo(Map<String, Object> map);

	int insert(RsBrand record);

	List<RsBrand> query(Map<String, Object> map);

	RsBrand selectByEcode(Map<String, Object> map);

	RsBrand selectByName(Map<String, Object> map);

	List<RsBrand> selectByPntree(Map<String, Object> map);

	RsBrand selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsBrand record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
