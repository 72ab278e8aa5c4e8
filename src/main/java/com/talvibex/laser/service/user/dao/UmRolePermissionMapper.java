/*
 * Declares the operations on UmRolePermission records: map-driven count, lookup, listing and state
 * updates, two map-driven deletes, select and delete by integer id, single and batch insert, and
 * an update from a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmRolePermission;
import java.util.List;
import java.util.Map;

public interface UmRolePermissionMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * A second map-driven delete beside delByCode, with the same parameter and return types.
	 */
	int delByRoleCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmRolePermission getByCode(Map<String, Object> map);

	int insert(UmRolePermission record);

	int insertBatch(List<UmRolePermission> list);

	List<UmRolePermission> query(Map<String, Object> map);

	UmRolePermission selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmRolePermission record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
