/*
 * MyBatis mapper for TmScene rows. Beside the usual CRUD calls it has querySceneByMap,
 * countSceneByMap and querySceneAndTagPage, the last of which returns TmScenesDomain objects
 * instead of TmScene.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.domain.TmScenesDomain;
import com.talvibex.laser.service.tenantmanag.model.TmScene;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmScene; its SQL is in mapper/tenantmanag/TmSceneMapper.xml.
 */
public interface TmSceneMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int countSceneByMap(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmScene getByCode(Map<String, Object> map);

	int insert(TmScene record);

	int insertBatch(List<TmScene> list);

	List<TmScene> query(Map<String, Object> map);

	/**
	 * Each result row is mapped into a TmScenesDomain, so the result mapping for this statement
	 * targets that type's properties rather than TmScene's.
	 */
	List<TmScenesDomain> querySceneAndTagPage(Map<String, Object> map);

	List<TmScene> querySceneByMap(Map<String, Object> map);

	TmScene selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmScene record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
