/*
 * Declares the data operations on UmUsersendList records: map-driven count and query,
 * single-record lookup by primary key or code, single and batch insert, full update, state change
 * by code or key, and deletion by key or code. Map arguments carry the named values each statement
 * reads.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUsersendList;
import java.util.List;
import java.util.Map;

public interface UmUsersendListMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUsersendList getByCode(Map<String, Object> map);

	int insert(UmUsersendList record);

	int insertBatch(List<UmUsersendList> list);

	List<UmUsersendList> query(Map<String, Object> map);

	UmUsersendList selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUsersendList record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
