/*
 * Declares data access for permission records keyed by permissionId. It pairs key-based select,
 * update and delete with map-filtered query and count. Both insert and the full update have a
 * selective variant beside them.
 */
package com.talvibex.laser.service.mpermis.dao;

import com.talvibex.laser.service.mpermis.model.MpMpermission;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpermissionMapper extends BaseSupportDao {
	
	public int deleteByPrimaryKey(Integer permissionId);

	public int insert(MpMpermission record);

	public int insertSelective(MpMpermission record);

	public List<MpMpermission> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public MpMpermission selectByPrimaryKey(Integer permissionId);

	public int updateByPrimaryKeySelective(MpMpermission record);

	public int updateByPrimaryKey(MpMpermission record);
}
