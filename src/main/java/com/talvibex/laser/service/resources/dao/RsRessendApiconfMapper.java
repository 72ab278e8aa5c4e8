/*
 * Binds each method to the MyBatis statement of the same id in the mapper XML; Map arguments carry
 * the named parameters, and the int results of writes are affected-row counts.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsRessendApiconfMapper.xml.
 */
public interface RsRessendApiconfMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer ressendApiconfId);

	/**
	 * The map's keys must pin down one row: two matches make MyBatis throw, and none gives null.
	 */
	RsRessendApiconf getByCode(Map<String, Object> map);

	int insert(RsRessendApiconf record);

	int insertBatch(List<RsRessendApiconf> list);

	List<RsRessendApiconf> query(Map<String, Object> map);

	RsRessendApiconf selectByPrimaryKey(Integer ressendApiconfId);

	int updateByPrimaryKey(RsRessendApiconf record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
