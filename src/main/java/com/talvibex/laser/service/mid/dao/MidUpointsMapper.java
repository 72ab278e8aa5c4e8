/*
 * Persistence calls for MidUpoints rows, sharing the code-keyed and map-filtered calls of the
 * other mid mappers; like MidSkuMapper it exposes updateByPrimaryKeySelective as its record-based
 * update.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidUpoints;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidUpoints: the statements its service calls (SQL in mapper XML).
 */
public interface MidUpointsMapper extends BaseSupportDao {

	int insert(MidUpoints record);
	void insertBatch(List<MidUpoints> list);
	/**
	 * A single-object select; with MyBatis, no match yields null and more than one row raises an
	 * exception.
	 */
	MidUpoints selectByPrimaryKey(Integer id);
	MidUpoints getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(MidUpoints record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidUpoints> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
