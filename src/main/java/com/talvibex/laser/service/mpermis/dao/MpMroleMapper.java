/*
 * Declares data access for role records keyed by roleId. It has the same insert, update, lookup,
 * delete, query and count shape as the other mappers, plus a state-only update that takes a single
 * map.
 */
package com.talvibex.laser.service.mpermis.dao;

import com.talvibex.laser.service.mpermis.model.MpMrole;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface MpMroleMapper extends BaseSupportDao {
	
	public int deleteByPrimaryKey(Integer roleId);

	public int insert(MpMrole record);

	public int insertSelective(MpMrole record);

	public List<MpMrole> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public MpMrole selectByPrimaryKey(Integer roleId);

	public int updateByPrimaryKeySelective(MpMrole record);

	public int updateByPrimaryKey(MpMrole record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
