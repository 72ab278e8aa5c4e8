/*
 * Declares the database calls for PrbChannelsendlist rows, bound by MyBatis through method name to
 * statements with the same id.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbChannelsendlist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbChannelsendlist rows; statements in mapper/prb/PrbChannelsendlistMapper.xml.
 */
public interface PrbChannelsendlistMapper extends BaseSupportDao {
	/**
	 * Filters arrive in a loose map, so a misspelled key is not caught at compile time and that
	 * statement parameter is simply null.
	 */
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbChannelsendlist getByCode(Map<String, Object> map);
	int insert(PrbChannelsendlist record);
	void insertBatch(List<PrbChannelsendlist> list);
	List<PrbChannelsendlist> query(Map<String, Object> map);
	PrbChannelsendlist selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbChannelsendlist record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
