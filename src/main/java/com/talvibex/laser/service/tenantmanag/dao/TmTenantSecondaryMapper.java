/*
 * MyBatis mapper for TmTenantSecondary rows. Besides its map-based calls it has a state update
 * that takes three separate arguments.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.model.TmTenantSecondary;
import java.util.List;
import java.util.Map;
import org.apache.ibatis.annotations.Param;

/**
 * Mapper of TmTenantSecondary; its SQL is in mapper/tenantmanag/TmTenantSecondaryMapper.xml.
 */
public interface TmTenantSecondaryMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	/**
	 * One result row becomes a map from column label to value; no row gives null.
	 */
	Map<String, Object> countTmTenantSecondaryByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmTenantSecondary getByCode(Map<String, Object> map);

	List<String> getTenantCodeList(Map<String, Object> map);

	int insert(TmTenantSecondary record);

	List<TmTenantSecondary> query(Map<String, Object> map);

	TmTenantSecondary selectByPrimaryKey(Integer id);

	TmTenantSecondary selectByUnique(TmTenantSecondary record);

	int updateByPrimaryKeySelective(TmTenantSecondary record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateBySecondaryTenantCode(@Param("secondaryTenantCode") String secondaryTenantCode, @Param("dataState") Integer dataState, @Param("oldDataState") Integer oldDataState);
}
