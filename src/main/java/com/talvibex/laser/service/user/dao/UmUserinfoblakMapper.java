/*
 * Declares the data operations on UmUserinfoblak records: map-driven count and query, lookup by
 * primary key or code, single and batch insert, full update, state change by code or key, and
 * deletion by key or code. Map arguments carry the named values each statement reads.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoblak;
import java.util.List;
import java.util.Map;

public interface UmUserinfoblakMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserinfoblak getByCode(Map<String, Object> map);

	int insert(UmUserinfoblak record);

	int insertBatch(List<UmUserinfoblak> list);

	List<UmUserinfoblak> query(Map<String, Object> map);

	UmUserinfoblak selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUserinfoblak record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
