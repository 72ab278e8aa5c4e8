/*
 * Declares the UmUserinfoQua statements, with two list reads, query and queryList, each bound to
 * its own XML statement id and taking a criteria map.
 */
package com.talvibex.laser.service.recruit.dao;

import com.talvibex.laser.service.recruit.model.UmUserinfoQua;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for UmUserinfoQua rows; statements in mapper/recruit/UmUserinfoQuaMapper.xml.
 */
public interface UmUserinfoQuaMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	UmUserinfoQua getByCode(Map<String, Object> map);
	int insert(UmUserinfoQua record);
	void insertBatch(List<UmUserinfoQua> list);
	List<UmUserinfoQua> query(Map<String, Object> map);
	/**
	 * A separate statement from query; it returns an empty list when nothing matches.
	 */
	List<UmUserinfoQua> queryList(Map<String, Object> map);
	UmUserinfoQua selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(UmUserinfoQua record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
