/*
 * Parts name records through MyBatis, keyed by an Integer id, with code lookups, filtered queries,
 * counts, single inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsPartsname;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsPartsnameMapper.xml.
 */
public interface RsPartsnameMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsPartsname getByCode(Map<String, Object> map);

	int insert(RsPartsname record);

	/**
	 * Returns an empty list rather than null when no row matches the map's filters.
	 */
	List<RsPartsname> query(Map<String, Object> map);

	RsPartsname selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsPartsname record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
