/*
 * Declares the data operations on UmUsersendBak records: map-driven count and query, single-record
 * lookup by primary key or code, single and batch insert, full update, state change by code or
 * key, and deletion by key or code, with map arguments carrying the named values.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUsersendBak;
import java.util.List;
import java.util.Map;

public interface UmUsersendBakMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUsersendBak getByCode(Map<String, Object> map);

	int insert(UmUsersendBak record);

	int insertBatch(List<UmUsersendBak> list);

	List<UmUsersendBak> query(Map<String, Object> map);

	UmUsersendBak selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUsersendBak record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
