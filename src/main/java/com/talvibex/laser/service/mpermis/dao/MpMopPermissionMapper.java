/*
 * Declares data access for role operation-permission records, keyed by an Integer opPermissionId.
 * It offers single-record insert, update, lookup and delete, plus list and count queries driven by
 * a String-keyed filter map.
 */
package com.talvibex.laser.service.mpermis.dao;

import com.talvibex.laser.service.mpermis.model.MpMopPermission;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMopPermissionMapper extends BaseSupportDao {
	
	public int deleteByPrimaryKey(Integer opPermissionId);

	public int insert(MpMopPermission record);

	public int insertSelective(MpMopPermission record);

	public List<MpMopPermission> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public MpMopPermission selectByPrimaryKey(Integer opPermissionId);

	public int updateByPrimaryKeySelective(MpMopPermission record);

	public int updateByPrimaryKey(MpMopPermission record);
}
