/*
 * Binds RsSpecValue reads and writes to mapper XML statements of the same ids; Map arguments carry
 * named parameters, and write methods return affected-row counts.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSpecValue;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSpecValueMapper.xml.
 */
public interface RsSpecValueMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Reads its inputs from the map by key and returns the number of rows the statement changed.
	 */
	int delSpecValueBySpu(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsSpecValue getByCode(Map<String, Object> map);

	int insert(RsSpecValue record);

	int insertBatch(List<RsSpecValue> list);

	List<RsSpecValue> query(Map<String, Object> map);

	/**
	 * Null when no row has this id.
	 */
	RsSpecValue selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsSpecValue record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
