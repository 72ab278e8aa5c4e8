/*
 * MyBatis mapper for CrpUrechargePeriod rows; single-row lookups give null when absent, query
 * gives an empty list, and writes return affected-row counts.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpUrechargePeriod;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpUrechargePeriod: the statements its service calls (SQL in mapper XML).
 */
public interface CrpUrechargePeriodMapper extends BaseSupportDao {

	int insert(CrpUrechargePeriod record);
	void insertBatch(List<CrpUrechargePeriod> list);
	CrpUrechargePeriod selectByPrimaryKey(Integer id);
	CrpUrechargePeriod getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpUrechargePeriod record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	/**
	 * Selects rows by code, where updateStateByPrimaryKey selects one id, so it can change several
	 * rows if a code repeats.
	 */
	int updateStateByCode(Map<String,Object> param);
	List<CrpUrechargePeriod> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
