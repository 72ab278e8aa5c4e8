/*
 * Declares seven MyBatis calls over UpRole records: the key, insert, query and count set, plus
 * updateStateByPrimaryKey, which takes a Map rather than a record.
 */
package com.talvibex.laser.service.permis.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.permis.model.UpRole;

import java.util.List;
import java.util.Map;

/**
 * 角色表访问（UpRole）：the statements the permis services call, SQL in mapper/permis/UpRoleMapper.xml.
 */
public interface UpRoleMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int deleteByPrimaryKey(Integer roleId);

	int insert(UpRole record);

	List<UpRole> query(Map<String, Object> map);

	UpRole selectByPrimaryKey(Integer roleId);

	int updateByPrimaryKey(UpRole record);

	/**
	 * Values travel under Map keys that the XML defines, so the compiler checks neither their
	 * names nor their types.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
}
