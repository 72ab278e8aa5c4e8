/*
 * Typed MyBatis access to TmSceneDep rows. The statements it binds to are looked up by method name
 * within this interface's namespace.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneDep;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneDep; its SQL is in mapper/tenantmanag/TmSceneDepMapper.xml.
 */
public interface TmSceneDepMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmSceneDep getByCode(Map<String, Object> map);

	int insert(TmSceneDep record);

	int insertBatch(List<TmSceneDep> list);

	List<TmSceneDep> query(Map<String, Object> map);

	TmSceneDep selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmSceneDep record);

	/**
	 * Takes its values through the map; the returned row count shows how many rows changed.
	 */
	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
