/*
 * Declares data access for permission list rows. Single rows are addressed by Integer primary key
 * or by a whole record, and listing uses a key-value filter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPermissionList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for permission list (function point) rows.
 */
public interface AmPermissionListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer permissionListId);

	int insert(AmPermissionList record);

	AmPermissionList selectByPrimaryKey(Integer permissionListId);

	int updateByPrimaryKey(AmPermissionList record);

	List<AmPermissionList> query(Map<String, Object> map);

	/**
	 * count takes the same map type as query, so one filter map can feed both the list and its
	 * total.
	 */
	int count(Map<String, Object> map);
}
