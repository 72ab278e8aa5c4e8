/*
 * Declares the operations on UmUserattr records: map-driven count, lookup and two list queries,
 * select and delete by integer id, insert, an update from a whole record, and map-driven updates.
 * It also has a lookup that takes a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserattr;
import java.util.List;
import java.util.Map;

public interface UmUserattrMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserattr getByCode(Map<String, Object> map);

	int insert(UmUserattr record);

	int invalidateUserattr(Map<String, Object> map);

	List<UmUserattr> query(Map<String, Object> map);

	List<UmUserattr> queryOverdue(Map<String, Object> map);

	UmUserattr selectByPrimaryKey(Integer id);

	/**
	 * Takes a whole UmUserattr as its criteria instead of a map, and returns one record.
	 */
	UmUserattr selectByUnique(UmUserattr record);

	int updateByPrimaryKeySelective(UmUserattr record);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
