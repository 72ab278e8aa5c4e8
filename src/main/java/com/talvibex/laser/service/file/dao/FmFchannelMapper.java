/*
 * Declares the data-access calls for FmFchannel records: lookups of a single record by Integer key
 * or by a key map, filtered list and count queries, and insert, update, state update and delete.
 */
package com.talvibex.laser.service.file.dao;

import com.talvibex.laser.service.file.model.FmFchannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 文件管道（fm_fchannel）
 */
public interface FmFchannelMapper extends BaseSupportDao {

	public int deleteByPrimaryKey(Integer fchannelId);

	public int insert(FmFchannel record);

	public List<FmFchannel> query(Map<String, Object> map);

	/**
	 * count takes a Map like the filter that query takes; the keys each call reads are defined
	 * outside this interface.
	 */
	public int count(Map<String, Object> map);

	public int updateStateByPrimaryKey(Map<String, Object> map);

	public FmFchannel getByCode(Map<String, Object> map);

	public FmFchannel selectByPrimaryKey(Integer fchannelId);

	public int updateByPrimaryKey(FmFchannel record);

	/**
	 * The distinct fileSort values of the channels matching the map.
	 */
	public List<String> querySortType(Map<String, Object> map);
}
