/*
 * Lists the data calls for WlFreightExpall records, extending BaseSupportDao. Every method is
 * abstract here: lookups return one WlFreightExpall or a list of them, count returns an int, and
 * every write except insertBatch also returns an int to the caller.
 */
package com.talvibex.laser.service.logistics.dao;

import com.talvibex.laser.service.logistics.model.WlFreightExpall;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface WlFreightExpallMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer freightExpallId);

	int insert(WlFreightExpall record);

	int insertSelective(WlFreightExpall record);

	List<WlFreightExpall> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	WlFreightExpall getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<WlFreightExpall> list);

	WlFreightExpall selectByPrimaryKey(Integer freightExpallId);

	int updateByPrimaryKeySelective(WlFreightExpall record);

	int updateByPrimaryKey(WlFreightExpall record);
}
