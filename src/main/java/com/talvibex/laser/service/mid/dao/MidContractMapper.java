/*
 * Declares the MyBatis calls for contract records. Keys and codes both serve as lookup paths, and
 * every statement is defined in the mapper XML.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidContract;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidContract: the statements its service calls (SQL in mapper XML).
 */
public interface MidContractMapper extends BaseSupportDao {

	int insert(MidContract record);
	void insertBatch(List<MidContract> list);
	MidContract selectByPrimaryKey(Integer id);
	MidContract getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKey(MidContract record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidContract> query(Map<String,Object> param);
	/**
	 * count takes the same kind of parameter map as query, so one map can feed both calls to get
	 * the rows and their total.
	 */
	int count(Map<String,Object> param);

}
