/*
 * Declares the operations on UmUserinfoChannel records: map-driven lookups that return one record
 * or a list, single and batch inserts, and an update from a whole record. It also has several
 * map-driven deletes and updates.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoChannel;
import java.util.List;
import java.util.Map;

public interface UmUserinfoChannelMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteBatch(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	int deleteChannelTimeByCodeStr(Map<String, Object> map);

	UmUserinfoChannel getByCode(Map<String, Object> map);

	/**
	 * Returns a list, while getByCode and queryUserinfoChannel each return one record.
	 */
	List<UmUserinfoChannel> getByInfoCode(Map<String, Object> map);

	int insert(UmUserinfoChannel record);

	int insertBatch(List<UmUserinfoChannel> list);

	List<UmUserinfoChannel> query(Map<String, Object> map);

	UmUserinfoChannel queryUserinfoChannel(Map<String, Object> map);

	UmUserinfoChannel selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUserinfoChannel record);

	/**
	 * Takes one map rather than a list of records, as deleteBatch does.
	 */
	int updateChannelTimeBatch(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateValueByKey(Map<String, Object> map);

}
