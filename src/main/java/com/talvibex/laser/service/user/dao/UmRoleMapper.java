/*
 * Declares the operations on UmRole records: map-driven count, lookup, listing, delete and state
 * updates, select and delete by integer id, single and batch insert, and an update from a whole
 * record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmRole;
import java.util.List;
import java.util.Map;

public interface UmRoleMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmRole getByCode(Map<String, Object> map);

	int insert(UmRole record);

	int insertBatch(List<UmRole> list);

	List<UmRole> query(Map<String, Object> map);

	UmRole selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmRole record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
