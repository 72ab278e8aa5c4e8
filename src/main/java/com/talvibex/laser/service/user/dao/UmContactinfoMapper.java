/*
 * Declares the operations on UmContactinfo records: map-driven count, lookup, listing, deletes and
 * state updates, select and delete by integer id, and inserts of one record or a list.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmContactinfo;
import java.util.List;
import java.util.Map;

public interface UmContactinfoMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmContactinfo getByCode(Map<String, Object> map);

	int insert(UmContactinfo record);

	/**
	 * Inserts a whole list in one call, where insert takes only one record.
	 */
	int insertBatch(List<UmContactinfo> list);

	List<UmContactinfo> query(Map<String, Object> map);

	UmContactinfo selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmContactinfo record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
