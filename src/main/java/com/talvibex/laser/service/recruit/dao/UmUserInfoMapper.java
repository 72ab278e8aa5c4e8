/*
 * Declares the UmUserInfo statements; MyBatis binds each method by name to its XML statement, and
 * the int-returning methods report affected rows.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.UmUserInfo;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for UmUserInfo rows; statements in mapper/recruit/UmUserInfoMapper.xml.
 */
public interface UmUserInfoMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	/**
	 * Returns null when no row matches the map.
	 */
	UmUserInfo getByCode(Map<String, Object> map);
	int insert(UmUserInfo record);
	void insertBatch(List<UmUserInfo> list);
	List<UmUserInfo> query(Map<String, Object> map);
	UmUserInfo selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(UmUserInfo record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
