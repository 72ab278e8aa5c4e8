/*
 * MyBatis mapper for TmSceneMenupri rows. It includes a second map-driven delete, delByPriCode,
 * beside delByCode and delete by id.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmSceneMenupri;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmSceneMenupri; its SQL is in mapper/tenantmanag/TmSceneMenupriMapper.xml.
 */
public interface TmSceneMenupriMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int delByPriCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmSceneMenupri getByCode(Map<String, Object> map);

	int insert(TmSceneMenupri record);

	/**
	 * The list reaches the statement under the name "list".
	 */
	int insertBatch(List<TmSceneMenupri> list);

	List<TmSceneMenupri> query(Map<String, Object> map);

	TmSceneMenupri selectByPrimaryKey(Integer id);

	/**
	 * Returns how many rows MyBatis reports as updated; zero means no row was updated.
	 */
	int updateByPrimaryKey(TmSceneMenupri record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
