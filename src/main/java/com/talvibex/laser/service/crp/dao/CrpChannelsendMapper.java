/*
 * MyBatis mapper for CrpChannelsend rows: each method runs the mapper XML statement whose id
 * matches its name, and the write methods that return int report how many rows the statement
 * affected.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpChannelsend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpChannelsend: the statements its service calls (SQL in mapper XML).
 */
public interface CrpChannelsendMapper extends BaseSupportDao {

	int insert(CrpChannelsend record);
	void insertBatch(List<CrpChannelsend> list);
	CrpChannelsend selectByPrimaryKey(Integer id);
	CrpChannelsend getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpChannelsend record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	/**
	 * Returns an empty list rather than null when no row meets the map's criteria.
	 */
	List<CrpChannelsend> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
