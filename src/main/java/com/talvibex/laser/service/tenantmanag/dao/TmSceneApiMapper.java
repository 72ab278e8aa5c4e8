/*
 * MyBatis mapper for TmSceneApi rows, offering counts, lookups, inserts one at a time or in a
 * batch, updates, state changes and deletes.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneApi;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneApi; its SQL is in mapper/tenantmanag/TmSceneApiMapper.xml.
 */
public interface TmSceneApiMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * If the criteria match several rows, MyBatis throws TooManyResultsException rather than
	 * picking one.
	 */
	TmSceneApi getByCode(Map<String, Object> map);

	int insert(TmSceneApi record);

	int insertBatch(List<TmSceneApi> list);

	List<TmSceneApi> query(Map<String, Object> map);

	TmSceneApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmSceneApi record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
