/*
 * Declares six MyBatis calls over UpPermissionList records: select, update and delete by key,
 * insert, and a Map-driven query and count, with no code-based or state methods.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpPermissionList;

import java.util.List;
import java.util.Map;

/**
 * 权限明细表访问（UpPermissionList）：the statements the permis services call, SQL in mapper/permis/UpPermissionListMapper.xml.
 */
public interface UpPermissionListMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int deleteByPrimaryKey(Integer permissionListId);

	int insert(UpPermissionList record);

	/**
	 * Returns an empty list rather than null when nothing matches.
	 */
	List<UpPermissionList> query(Map<String, Object> map);

	UpPermissionList selectByPrimaryKey(Integer permissionListId);

	int updateByPrimaryKey(UpPermissionList record);
}
