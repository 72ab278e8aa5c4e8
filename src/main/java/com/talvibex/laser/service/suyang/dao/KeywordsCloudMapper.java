/*
 * Declares the operations on KeywordsCloud rows. MyBatis binds each to a same-id statement in the
 * mapper XML, and the SQL reads the map arguments by key.
 */
package com.talvibex.laser.service.suyang.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.suyang.model.KeywordsCloud;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of KeywordsCloud rows (mapper/suyang/KeywordsCloudMapper.xml): the methods KeywordsCloudServiceImpl calls.
 */
public interface KeywordsCloudMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(KeywordsCloud keywordsCloud);

	/**
	 * An empty list, never null, comes back when no row meets the map's filters.
	 */
	List<KeywordsCloud> query(Map<String, Object> maps);

	int count(Map<String, Object> maps);

	int updateStateByCode(Map<String, Object> maps);

	int updateStateByPrimaryKey(Map<String, Object> maps);

	KeywordsCloud getByCode(Map<String, Object> maps);

	int delByCode(Map<String, Object> maps);

	void insertBatch(List<KeywordsCloud> list);

	KeywordsCloud selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(KeywordsCloud keywordsCloud);
}
