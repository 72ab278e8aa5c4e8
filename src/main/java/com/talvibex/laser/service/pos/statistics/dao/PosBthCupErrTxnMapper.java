/*
 * Declares the mapper calls for PosBthCupErrTxn rows: insert, select, update and delete by integer
 * key, plus a map-filtered query and a count that callers pair for paging.
 */
package com.talvibex.laser.service.pos.statistics.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.statistics.model.PosBthCupErrTxn;

import java.util.List;
import java.util.Map;

public interface PosBthCupErrTxnMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer primaryKey);

	int insert(PosBthCupErrTxn record);

	int insertSelective(PosBthCupErrTxn record);
	
	List<PosBthCupErrTxn> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	 /**
	  * Takes a map so the key, the new state and the expected old state travel together; returns
	  * the number of rows changed.
	  */
	 int updateStateByPrimaryKey(Map<String, Object> map);

	PosBthCupErrTxn selectByPrimaryKey(Integer primaryKey);

	int updateByPrimaryKeySelective(PosBthCupErrTxn record);

	int updateByPrimaryKey(PosBthCupErrTxn record);

}
