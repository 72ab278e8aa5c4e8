/*
 * Declares the data access for OcDicSetting rows: inserts, query and count by map, lookup and
 * delete by code or id, and whole-row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcDicSetting;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcDicSettingMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcDicSetting record);
	int insertSelective(OcDicSetting record);
	public List<OcDicSetting> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	/**
	 * The code travels inside a map, so its key must match what the statement reads, and no match
	 * gives null.
	 */
	public OcDicSetting getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcDicSetting> data);

	OcDicSetting selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcDicSetting record);

	int updateByPrimaryKey(OcDicSetting record);
}
