/*
 * Declares six MyBatis calls over UpPermission records, the same key, insert, query and count set
 * as UpPermissionListMapper.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpPermission;

import java.util.List;
import java.util.Map;

/**
 * 权限表访问（UpPermission）：the statements the permis services call, SQL in mapper/permis/UpPermissionMapper.xml.
 */
public interface UpPermissionMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int deleteByPrimaryKey(Integer permissionId);

	int insert(UpPermission record);

	List<UpPermission> query(Map<String, Object> map);

	UpPermission selectByPrimaryKey(Integer permissionId);

	/**
	 * Returns the affected-row count, so 0 means no row was updated.
	 */
	int updateByPrimaryKey(UpPermission record);
}
