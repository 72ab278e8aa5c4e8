/*
 * Declares reads and writes on permission assignments, addressed by opPermissionId, by a whole
 * UpOpPermission or by a condition map.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpOpPermission;

import java.util.List;
import java.util.Map;

/**
 * 权限分配表访问（UpOpPermission）：the statements the permis services call, SQL in mapper/permis/UpOpPermissionMapper.xml.
 */
public interface UpOpPermissionMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int deleteByPrimaryKey(Integer opPermissionId);

	int insert(UpOpPermission record);

	List<UpOpPermission> query(Map<String, Object> map);

	/**
	 * A single-result select; no row for the id gives null under MyBatis.
	 */
	UpOpPermission selectByPrimaryKey(Integer opPermissionId);

	int updateByPrimaryKey(UpOpPermission record);
}
