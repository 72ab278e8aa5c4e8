/*
 * Class tree data access through MyBatis, with lookups by id, code, number, eocode or name. It
 * also covers filtered and code-list queries, counts, single and batch inserts, and selective or
 * state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsClasstree;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsClasstreeMapper.xml.
 */
public interface RsClasstreeMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsClasstree getByCode(Map<String, Object> map);

	int insert(RsClasstree record);

	List<RsClasstree> query(Map<String, Object> map);

	RsClasstree selectByPrimaryKey(Integer id);

	int updateStateByPrimaryKey(Map<String, Object> map);

	RsClasstree getByNo(Map<String, Object> map);

	/**
	 * Method names must stay unique here, since MyBatis finds each statement by name and cannot
	 * tell overloads apart.
	 */
	int insertBatch(List<RsClasstree> list);

	List<RsClasstree> queryClasstreeByCodeList(Map<String, Object> map);

	RsClasstree selectByEocode(Map<String, Object> map);

	RsClasstree selectByName(Map<String, Object> map);

	int updateByPrimaryKeySelective(RsClasstree record);
}
