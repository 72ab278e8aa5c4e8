/*
 * Declares the operations on UmDepartment records: map-driven count, lookup, listing, deletes and
 * state updates, select and delete by integer id, single and batch insert, and an update taking a
 * whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmDepartment;
import java.util.List;
import java.util.Map;

public interface UmDepartmentMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmDepartment getByCode(Map<String, Object> map);

	int insert(UmDepartment record);

	int insertBatch(List<UmDepartment> list);

	List<UmDepartment> query(Map<String, Object> map);

	UmDepartment selectByPrimaryKey(Integer id);

	/**
	 * Takes a whole UmDepartment, while both state updates take a map.
	 */
	int updateByPrimaryKeySelective(UmDepartment record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
