/*
 * Gives ShShparam rows calls keyed by id, by code or by a condition map, plus single, selective
 * and batch inserts.
 */
package com.talvibex.laser.service.share.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.share.model.ShShparam;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for ShShparam rows; statements in mapper/share/ShShparamMapper.xml.
 */
public interface ShShparamMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(ShShparam record);

	int insertSelective(ShShparam record);

	List<ShShparam> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Picks rows by code; since the map is the only argument, the code and any new state both
	 * travel in it under the keys the statement names.
	 */
	int updateStateByCode(Map<String, Object> map);

	ShShparam getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<ShShparam> list);

	ShShparam selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(ShShparam record);

	int updateByPrimaryKey(ShShparam record);
}
