/*
 * Declares the persistence calls for SpChannelsendlist records, keyed by Integer id or by map
 * entries, and extends BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpChannelsendlist;

import java.util.List;
import java.util.Map;

public interface SpChannelsendlistMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpChannelsendlist record);

    int insertSelective(SpChannelsendlist record);

    List<SpChannelsendlist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpChannelsendlist getByCode(Map<String, Object> map);

	/**
	 * Deletion comes in two forms: deleteByPrimaryKey with a typed Integer id, or this one with
	 * whatever keys the map carries, and both return an int.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpChannelsendlist> list);

    SpChannelsendlist selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpChannelsendlist record);

    int updateByPrimaryKeyWithBLOBs(SpChannelsendlist record);

    int updateByPrimaryKey(SpChannelsendlist record);
}
