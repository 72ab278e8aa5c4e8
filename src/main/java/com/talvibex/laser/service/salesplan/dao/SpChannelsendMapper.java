/*
 * Declares the persistence calls for SpChannelsend records: single and batch inserts, lookups by
 * Integer id or by map, state updates, deletes and full-record updates, alongside BaseSupportDao.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpChannelsend;

import java.util.List;
import java.util.Map;

public interface SpChannelsendMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpChannelsend record);

    int insertSelective(SpChannelsend record);

    List<SpChannelsend> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns one SpChannelsend, not a list, even though it takes the same kind of criteria map
	 * that query turns into a list.
	 */
	SpChannelsend getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpChannelsend> list);

    SpChannelsend selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpChannelsend record);

    int updateByPrimaryKeyWithBLOBs(SpChannelsend record);

    int updateByPrimaryKey(SpChannelsend record);
}
