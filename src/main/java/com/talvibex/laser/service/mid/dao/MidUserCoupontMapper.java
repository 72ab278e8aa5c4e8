/*
 * Persistence calls for MidUserCoupont rows: Integer-keyed select, delete and record update, plus
 * parameter-map calls for code lookup, code delete, state changes, and filtered query and count.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidUserCoupont;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidUserCoupont: the statements its service calls (SQL in mapper XML).
 */
public interface MidUserCoupontMapper extends BaseSupportDao {

	int insert(MidUserCoupont record);
	void insertBatch(List<MidUserCoupont> list);
	MidUserCoupont selectByPrimaryKey(Integer id);
	/**
	 * Returns a single object, so a map that matches several rows makes MyBatis throw instead of
	 * picking one.
	 */
	MidUserCoupont getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidUserCoupont record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidUserCoupont> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
