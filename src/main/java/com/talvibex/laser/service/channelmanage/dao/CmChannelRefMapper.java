/*
 * MyBatis access to CmChannelRef records by Integer key or parameter map, plus one statistic
 * returned as untyped rows.
 */
package com.talvibex.laser.service.channelmanage.dao;

import com.talvibex.laser.service.channelmanage.model.CmChannelRef;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * Mapper of CmChannelRef: the statements its service calls (SQL in mapper XML).
 */
public interface CmChannelRefMapper extends BaseSupportDao {

	/**
	 * Each row comes back as a map from column name or alias to value, so callers read results by
	 * key.
	 */
	List<Map<String, Object>> statisticalRefundByDay(Map<String,Object> param);
	int insert(CmChannelRef record);
	CmChannelRef selectByPrimaryKey(Integer id);
	CmChannelRef getByCode(Map<String,Object> param);
	int delByCode(Map<String,Object> param);
	int deleteByPrimaryKey(Integer id);
	int updateByPrimaryKeySelective(CmChannelRef record);
	int updateStateByPrimaryKey(Map<String,Object> param);
	List<CmChannelRef> query(Map<String,Object> param);
	int count(Map<String,Object> param);

}
