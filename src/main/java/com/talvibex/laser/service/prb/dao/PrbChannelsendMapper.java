/*
 * Declares the database calls for PrbChannelsend rows; MyBatis binds each method by name to a
 * statement with the same id.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbChannelsend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbChannelsend rows; statements in mapper/prb/PrbChannelsendMapper.xml.
 */
public interface PrbChannelsendMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbChannelsend getByCode(Map<String, Object> map);
	int insert(PrbChannelsend record);
	/**
	 * Returns void, so unlike insert it gives the caller no count of rows written.
	 */
	void insertBatch(List<PrbChannelsend> list);
	List<PrbChannelsend> query(Map<String, Object> map);
	PrbChannelsend selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbChannelsend record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
