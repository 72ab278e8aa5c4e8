/*
 * MyBatis mapper for TmTenant rows. Beside the usual CRUD calls it has count and counts,
 * queryByTenant (which returns TmTenantSumDomain), queryToTenantCodes, getTenantByUnique and
 * updatetenantOpuser.
 */
package com.talvibex.laser.service.tenantmanag.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.tenantmanag.domain.TmTenantSumDomain;
import com.talvibex.laser.service.tenantmanag.model.TmTenant;
import java.util.List;
import java.util.Map;

/**
 * Mapper of TmTenant; its SQL is in mapper/tenantmanag/TmTenantMapper.xml.
 */
public interface TmTenantMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int counts(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	TmTenant getByCode(Map<String, Object> map);

	/**
	 * The record itself is the parameter, so the statement reads its property values. A match on
	 * several rows throws TooManyResultsException.
	 */
	TmTenant getTenantByUnique(TmTenant record);

	int insert(TmTenant record);

	List<TmTenant> query(Map<String, Object> map);

	List<TmTenantSumDomain> queryByTenant(Map<String, Object> map);

	List<TmTenant> queryToTenantCodes(Map<String, Object> map);

	TmTenant selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(TmTenant record);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updatetenantOpuser(Map<String, Object> map);
}
