/*
 * Accesses PrbChannelsendApi rows by Integer primary key or by parameter map, with counting,
 * listing, lookups, inserts, updates and deletes.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbChannelsendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbChannelsendApi rows; statements in mapper/prb/PrbChannelsendApiMapper.xml.
 */
public interface PrbChannelsendApiMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	/**
	 * Takes a map, while deleteByPrimaryKey takes the bare Integer id; both return the affected
	 * row count.
	 */
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbChannelsendApi getByCode(Map<String, Object> map);
	int insert(PrbChannelsendApi record);
	void insertBatch(List<PrbChannelsendApi> list);
	List<PrbChannelsendApi> query(Map<String, Object> map);
	PrbChannelsendApi selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbChannelsendApi record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
