/*
 * MyBatis mapper for CrpUrechargeconf rows, each method running the mapper XML statement of the
 * same name; reads give null or an empty list when nothing matches.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpUrechargeconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpUrechargeconf: the statements its service calls (SQL in mapper XML).
 */
public interface CrpUrechargeconfMapper extends BaseSupportDao {

	int insert(CrpUrechargeconf record);
	void insertBatch(List<CrpUrechargeconf> list);
	CrpUrechargeconf selectByPrimaryKey(Integer id);
	CrpUrechargeconf getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpUrechargeconf record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<CrpUrechargeconf> query(Map<String,Object> param);
	/**
	 * Takes the same parameter-map type as query and returns an int, so the total it reports
	 * cannot go above Integer.MAX_VALUE.
	 */
	int count(Map<String,Object> param);

}
