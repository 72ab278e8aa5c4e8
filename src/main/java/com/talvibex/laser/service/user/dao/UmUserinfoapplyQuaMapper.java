/*
 * Declares the data operations on UmUserinfoapplyQua records: map-driven count and query, lookup
 * by primary key or code, single and batch insert, full update, state change by code or key, and
 * deletion by key, code or applyCode. Map arguments carry the named values each statement reads.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoapplyQua;
import java.util.List;
import java.util.Map;

public interface UmUserinfoapplyQuaMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int delByapplyCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserinfoapplyQua getByCode(Map<String, Object> map);

	int insert(UmUserinfoapplyQua record);

	int insertBatch(List<UmUserinfoapplyQua> list);

	List<UmUserinfoapplyQua> query(Map<String, Object> map);

	UmUserinfoapplyQua selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUserinfoapplyQua record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
