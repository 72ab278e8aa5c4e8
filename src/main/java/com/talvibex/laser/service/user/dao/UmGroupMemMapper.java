/*
 * Declares the operations on UmGroupMem records: map-driven count, lookup and listing, single and
 * batch inserts, an update from a whole record, state changes, and deletes by map or by integer
 * id.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmGroupMem;
import java.util.List;
import java.util.Map;

public interface UmGroupMemMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * A second map-driven delete beside delByCode, with the same parameter and return types.
	 */
	int delByGroupCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmGroupMem getByCode(Map<String, Object> map);

	int insert(UmGroupMem record);

	int insertBatch(List<UmGroupMem> list);

	List<UmGroupMem> query(Map<String, Object> map);

	UmGroupMem selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmGroupMem record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
