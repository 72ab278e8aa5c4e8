/*
 * Declares the data operations on UmUsersend records: map-driven count and query, single-record
 * lookup by primary key or code, single and batch insert, full update, state change by code or
 * key, and deletion by key or code, with map arguments carrying named values.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUsersend;
import java.util.List;
import java.util.Map;

public interface UmUsersendMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUsersend getByCode(Map<String, Object> map);

	int insert(UmUsersend record);

	int insertBatch(List<UmUsersend> list);

	List<UmUsersend> query(Map<String, Object> map);

	UmUsersend selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUsersend record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
