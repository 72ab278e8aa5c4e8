/*
 * Declares the persistence calls for address records, while the SQL is bound outside this
 * interface in the MyBatis mapper XML. Each method name matches the id of one statement there.
 */
package com.talvibex.laser.service.mid.dao;

import com.talvibex.laser.service.mid.model.MidAddress;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of MidAddress: the statements its service calls (SQL in mapper XML).
 */
public interface MidAddressMapper extends BaseSupportDao {

	int insert(MidAddress record);
	void insertBatch(List<MidAddress> list);
	MidAddress selectByPrimaryKey(Integer id);
	MidAddress getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	/**
	 * Full update by key. The int results of the update and delete methods give the number of rows
	 * changed, so 0 means no row matched.
	 */
	int updateByPrimaryKey(MidAddress record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	int updateStateByCode(Map<String,Object> param);
	List<MidAddress> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
