/*
 * Declares the data operations on UmUsersendListbak records: map-driven count and query,
 * single-record lookup by primary key or code, single and batch insert, full update, state change
 * by code or key, and deletion by key or code. Map arguments carry the named values each statement
 * reads.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUsersendListbak;
import java.util.List;
import java.util.Map;

public interface UmUsersendListbakMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUsersendListbak getByCode(Map<String, Object> map);

	int insert(UmUsersendListbak record);

	int insertBatch(List<UmUsersendListbak> list);

	List<UmUsersendListbak> query(Map<String, Object> map);

	UmUsersendListbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUsersendListbak record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
