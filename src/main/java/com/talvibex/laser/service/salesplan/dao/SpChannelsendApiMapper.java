/*
 * Declares the persistence calls for SpChannelsendApi records, on top of whatever BaseSupportDao
 * supplies. Records are reached either by an Integer primary key or by entries in a
 * String-to-Object map.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpChannelsendApi;

import java.util.List;
import java.util.Map;

public interface SpChannelsendApiMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpChannelsendApi record);

    int insertSelective(SpChannelsendApi record);

    List<SpChannelsendApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	SpChannelsendApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Of the writes here, only the batch insert returns void, so a caller gets no int back telling
	 * how many of the listed records went in.
	 */
	void insertBatch(List<SpChannelsendApi> list);

    SpChannelsendApi selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpChannelsendApi record);

    int updateByPrimaryKeyWithBLOBs(SpChannelsendApi record);

    int updateByPrimaryKey(SpChannelsendApi record);
}
