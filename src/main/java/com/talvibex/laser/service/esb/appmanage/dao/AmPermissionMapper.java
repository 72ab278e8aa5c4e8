/*
 * Declares permission data access with no bodies. Ids and full records address single rows, while
 * query and count share a free-form key-value filter map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPermission;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for permission (menu) rows.
 */
public interface AmPermissionMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer permissionId);

	int insert(AmPermission record);

	AmPermission selectByPrimaryKey(Integer permissionId);

	int updateByPrimaryKey(AmPermission record);

	/**
	 * The filter keys are not fixed by the signature; they travel as map entries.
	 */
	List<AmPermission> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
