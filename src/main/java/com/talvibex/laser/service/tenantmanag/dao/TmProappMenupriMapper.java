/*
 * MyBatis mapper for TmProappMenupri rows. Besides delete by id it has two map-driven deletes,
 * delByCode and delByPriCode, plus a batch insert and state updates by code or id.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmProappMenupri;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmProappMenupri; its SQL is in mapper/tenantmanag/TmProappMenupriMapper.xml.
 */
public interface TmProappMenupriMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns the count of removed rows that MyBatis reports; zero means nothing matched.
	 */
	int delByPriCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmProappMenupri getByCode(Map<String, Object> map);

	int insert(TmProappMenupri record);

	int insertBatch(List<TmProappMenupri> list);

	List<TmProappMenupri> query(Map<String, Object> map);

	TmProappMenupri selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(TmProappMenupri record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
