/*
 * MyBatis mapper for CrpChannelsendlist rows, reached by id or through a parameter map whose keys
 * the XML statements read; the int results of writes are affected-row counts.
 */
package com.talvibex.laser.service.crp.dao;

import com.talvibex.laser.service.crp.model.CrpChannelsendlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CrpChannelsendlist: the statements its service calls (SQL in mapper XML).
 */
public interface CrpChannelsendlistMapper extends BaseSupportDao {

	int insert(CrpChannelsendlist record);
	void insertBatch(List<CrpChannelsendlist> list);
	/**
	 * Resolves to a single row: null when none matches, and MyBatis throws TooManyResultsException
	 * if the statement returns more than one.
	 */
	CrpChannelsendlist selectByPrimaryKey(Integer id);
	CrpChannelsendlist getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(CrpChannelsendlist record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<CrpChannelsendlist> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
