/*
 * Declares MyBatis-style data access for channel config rows: single or batch insert, fetch and
 * delete by primary key or by code, selective update, state updates, and query with count. All
 * lookups except those by primary key take their values in a Map.
 */
package com.talvibex.laser.service.mallshowchannel.dao;

import com.talvibex.laser.service.mallshowchannel.model.MscMschannelConfig;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 频道配置（msc_mschannel_config）
 */
public interface MscMschannelConfigMapper extends BaseSupportDao {

	public int insert(MscMschannelConfig record);

	public int insertBatch(List<MscMschannelConfig> list);

	public MscMschannelConfig selectByPrimaryKey(Integer mschannelConfigId);

	/**
	 * The key values arrive in a Map, so the compiler does not check their names or types.
	 */
	public MscMschannelConfig getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public int deleteByPrimaryKey(Integer mschannelConfigId);

	public int updateByPrimaryKeySelective(MscMschannelConfig record);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);

	public List<MscMschannelConfig> query(Map<String, Object> map);

	public int count(Map<String, Object> map);
}
