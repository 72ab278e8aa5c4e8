package com.talvibex.laser.service.datadictionary.dao;

import com.talvibex.laser.service.datadictionary.model.DdFalgSetting;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 系统变量（dd_falg_setting）
 */
public interface DdFalgSettingMapper extends BaseSupportDao {

	public int deleteByPrimaryKey(Integer flagSettingId);

	public int insert(DdFalgSetting record);

	public List<DdFalgSetting> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * The newest setting of the given flagSettingCode, narrowed by tenantCode, flagSettingType,
	 * channelCode and dataState when they are given.
	 */
	public DdFalgSetting getByCode(Map<String, Object> map);

	public DdFalgSetting selectByPrimaryKey(Integer flagSettingId);

	public int updateByPrimaryKey(DdFalgSetting record);
}
