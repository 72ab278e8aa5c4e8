/*
 * MyBatis mapper for TmSceneRole rows. Every method is bound to the statement that shares its
 * name, so renaming a method here means renaming that statement id too.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneRole;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneRole; its SQL is in mapper/tenantmanag/TmSceneRoleMapper.xml.
 */
public interface TmSceneRoleMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmSceneRole getByCode(Map<String, Object> map);

	int insert(TmSceneRole record);

	int insertBatch(List<TmSceneRole> list);

	List<TmSceneRole> query(Map<String, Object> map);

	TmSceneRole selectByPrimaryKey(Integer id);

	/**
	 * Returns the affected-row count that MyBatis reports for the update.
	 */
	int updateByPrimaryKeySelective(TmSceneRole record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
