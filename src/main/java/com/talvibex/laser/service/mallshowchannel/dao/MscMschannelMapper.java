/*
 * Declares the same data access methods for channel rows as the config mapper does for config
 * rows, keyed by mschannelId or by values passed in a Map.
 */
package com.talvibex.laser.service.mallshowchannel.dao;

import com.talvibex.laser.service.mallshowchannel.model.MscMschannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 频道（msc_mschannel）：mschannelPcode 为 -1 的是大区，其下级是小区。
 */
public interface MscMschannelMapper extends BaseSupportDao {

	public int insert(MscMschannel record);

	public int insertBatch(List<MscMschannel> list);

	/**
	 * Takes the Integer primary key directly, while getByCode below takes its key values in a Map.
	 */
	public MscMschannel selectByPrimaryKey(Integer mschannelId);

	public MscMschannel getByCode(Map<String, Object> map);

	public int delByCode(Map<String, Object> map);

	public int deleteByPrimaryKey(Integer mschannelId);

	public int updateByPrimaryKeySelective(MscMschannel record);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);

	public List<MscMschannel> query(Map<String, Object> map);

	public int count(Map<String, Object> map);
}
