/*
 * Declares the MyBatis mapper for PmRsgiftFile rows, binding each method to an XML statement with
 * the same id.
 */
package com.talvibex.laser.service.pm.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pm.model.PmRsgiftFile;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PmRsgiftFile rows; statements in mapper/pm/PmRsgiftFileMapper.xml.
 */
public interface PmRsgiftFileMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(PmRsgiftFile record);

	int insertSelective(PmRsgiftFile record);

	/**
	 * The filter map's keys must match the names the statement references. Unmatched filters yield
	 * an empty list.
	 */
	List<PmRsgiftFile> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns null on no match, and MyBatis throws when several rows match.
	 */
	PmRsgiftFile getByCode(Map<String, Object> map);

	/**
	 * Returns how many rows were removed for the code in the map, zero if none.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<PmRsgiftFile> list);

	/**
	 * Returns null when the id has no row.
	 */
	PmRsgiftFile selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(PmRsgiftFile record);

	int updateByPrimaryKey(PmRsgiftFile record);
}
