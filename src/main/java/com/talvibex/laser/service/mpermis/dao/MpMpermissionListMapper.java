/*
 * Declares data access for permission-list records keyed by permissionListId. Writes take a whole
 * MpMpermissionList. Reads either fetch one record by key or filter with a map, where query yields
 * the rows and count their total.
 */
package com.talvibex.laser.service.mpermis.dao;

import com.talvibex.laser.service.mpermis.model.MpMpermissionList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMpermissionListMapper extends BaseSupportDao {
	
	public int deleteByPrimaryKey(Integer permissionListId);

	public int insert(MpMpermissionList record);

	public int insertSelective(MpMpermissionList record);

	public List<MpMpermissionList> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public MpMpermissionList selectByPrimaryKey(Integer permissionListId);

	public int updateByPrimaryKeySelective(MpMpermissionList record);

	public int updateByPrimaryKey(MpMpermissionList record);
}
