/*
 * Declares the database calls for PrbChannelsendlistbak rows; MyBatis binds each method by name to
 * a statement with the same id.
 */
package com.talvibex.laser.service.prb.dao;

import com.talvibex.laser.service.prb.model.PrbChannelsendlistbak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;
import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for PrbChannelsendlistbak rows; statements in mapper/prb/PrbChannelsendlistbakMapper.xml.
 */
public interface PrbChannelsendlistbakMapper extends BaseSupportDao {
	int count(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
	int deleteByPrimaryKey(Integer id);
	PrbChannelsendlistbak getByCode(Map<String, Object> map);
	int insert(PrbChannelsendlistbak record);
	void insertBatch(List<PrbChannelsendlistbak> list);
	List<PrbChannelsendlistbak> query(Map<String, Object> map);
	PrbChannelsendlistbak selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(PrbChannelsendlistbak record);
	int updateStateByCode(Map<String, Object> map);
	/**
	 * Like the other map-taking calls, its key names and value types are checked only when the
	 * statement runs, never by the compiler.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);
}
