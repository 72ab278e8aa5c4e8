/*
 * Declares public parameter data access. It mirrors the error code mapper's shape, with id-based
 * delete and select, record insert and update, a map-driven state change, and map-filtered listing
 * and counting.
 */
package com.talvibex.laser.service.esb.appmanage.dao;

import com.talvibex.laser.service.esb.appmanage.model.AmPparam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * Mapper for public parameter rows.
 */
public interface AmPparamMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer pparamId);

	int insert(AmPparam record);

	AmPparam selectByPrimaryKey(Integer pparamId);

	int updateByPrimaryKey(AmPparam record);

	/**
	 * The state change reaches the statement only through map entries, not through an AmPparam
	 * record.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	List<AmPparam> query(Map<String, Object> map);

	int count(Map<String, Object> map);
}
