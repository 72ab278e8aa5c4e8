/*
 * Lists the persistence calls for CrpChannelsendApiconf records: single and batch insert, lookup,
 * delete and update by integer id or by parameter map, plus filtered listing and counting.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpChannelsendApiconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpChannelsendApiconf: the statements its service calls (SQL in mapper XML).
 */
public interface CrpChannelsendApiconfMapper extends BaseSupportDao {

	int insert(CrpChannelsendApiconf record);
	void insertBatch(List<CrpChannelsendApiconf> list);
	CrpChannelsendApiconf selectByPrimaryKey(Integer id);
	CrpChannelsendApiconf getByCode(Map<String,Object> param);
	/**
	 * delByCode and the other delete and update methods return the affected-row count, so a caller
	 * can require exactly one changed row.
	 */
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpChannelsendApiconf record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<CrpChannelsendApiconf> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
