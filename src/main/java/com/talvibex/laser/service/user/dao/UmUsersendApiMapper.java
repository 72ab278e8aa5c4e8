/*
 * Declares the data operations on UmUsersendApi records: map-driven count and query, single-record
 * lookup by primary key or code, single and batch insert, full update, state change by code or
 * key, and deletion by key or code, with map arguments carrying the named values.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUsersendApi;
import java.util.List;
import java.util.Map;

public interface UmUsersendApiMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUsersendApi getByCode(Map<String, Object> map);

	int insert(UmUsersendApi record);

	int insertBatch(List<UmUsersendApi> list);

	List<UmUsersendApi> query(Map<String, Object> map);

	UmUsersendApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUsersendApi record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
