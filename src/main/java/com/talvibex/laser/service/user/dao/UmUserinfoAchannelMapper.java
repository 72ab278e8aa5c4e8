/*
 * Declares the operations on UmUserinfoAchannel records: map-driven count, lookup, listing, delete
 * and state updates, select and delete by integer id, single and batch insert, and an update from
 * a whole record.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfoAchannel;
import java.util.List;
import java.util.Map;

public interface UmUserinfoAchannelMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	UmUserinfoAchannel getByCode(Map<String, Object> map);

	int insert(UmUserinfoAchannel record);

	/**
	 * Inserts a whole list in one call, where insert takes only one record.
	 */
	int insertBatch(List<UmUserinfoAchannel> list);

	List<UmUserinfoAchannel> query(Map<String, Object> map);

	UmUserinfoAchannel selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(UmUserinfoAchannel record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

}
