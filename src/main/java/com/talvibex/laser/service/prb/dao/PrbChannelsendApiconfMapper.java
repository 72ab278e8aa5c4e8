/*
 * Declares the database calls for PrbChannelsendApiconf rows. MyBatis binds each method by name to
 * a statement with the same id, so renaming a method here without renaming its statement breaks
 * that call.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbChannelsendApiconf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbChannelsendApiconf rows; statements in mapper/prb/PrbChannelsendApiconfMapper.xml.
 */
public interface PrbChannelsendApiconfMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	/**
	 * Expects at most one match: MyBatis returns null when the statement finds no row and throws
	 * when it returns several.
	 */
	PrbChannelsendApiconf getByCode(Map<String, Object> map);
	int insert(PrbChannelsendApiconf record);
	void insertBatch(List<PrbChannelsendApiconf> list);
	List<PrbChannelsendApiconf> query(Map<String, Object> map);
	PrbChannelsendApiconf selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbChannelsendApiconf record);
	int updateStateByCode(Map<String, Object> map);
	int updateStateByPrimaryKey(Map<String, Object> map);
}
