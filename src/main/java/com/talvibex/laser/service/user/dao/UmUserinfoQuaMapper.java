/*
 * Declares the operations on UmUserinfoQua records: map-driven count, lookup, listings and state
 * updates, select and delete by integer id, inserts, and an update from a whole record. It also
 * has two deletes with their own parameter types.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoQua;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface UmUserinfoQuaMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Takes three bare Strings of the same type, so passing them in the wrong order still
	 * compiles.
	 */
	int deleteUserInfoQuaByKey(String code, String code1, String code2);

	/**
	 * Requires a HashMap rather than any Map, so a caller holding another Map type must copy it
	 * into a HashMap first.
	 */
	int deleteuserInfoQua(HashMap<String, Object> record);

	UmUserinfoQua getByCode(Map<String, Object> map);

	int insert(UmUserinfoQua record);

	int insertBatch(List<UmUserinfoQua> list);

	List<UmUserinfoQua> query(Map<String, Object> map);

	List<UmUserinfoQua> queryUserinfoQua(Map<String, Object> map);

	UmUserinfoQua selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(UmUserinfoQua record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
