/*
 * Declares department data access as a bodiless mapper interface. Lookups, code-based deletes and
 * state changes take a loose key-value map, so which rows they touch depends on the keys the
 * caller puts in that map.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmDepart;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for department rows: CRUD by id and by code (departCode, tenantCode), state changes, batch insert.
 */
public interface AmDepartMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer departId);

	int insert(AmDepart record);

	/**
	 * Returns void, so unlike insert it gives the caller no count back.
	 */
	void insertBatch(List<AmDepart> records);

	AmDepart selectByPrimaryKey(Integer departId);

	int updateByPrimaryKey(AmDepart record);

	List<AmDepart> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	AmDepart getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);
}
