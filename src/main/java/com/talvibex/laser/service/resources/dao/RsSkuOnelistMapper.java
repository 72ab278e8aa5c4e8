/*
 * Binds the RsSkuOnelist statements of the mapper XML to these methods by name, so the XML and
 * this interface must keep the same ids and the same parameter keys.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.resources.model.RsSkuOnelist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsSkuOnelistMapper.xml.
 */
public interface RsSkuOnelistMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer skuOnelistId);

	RsSkuOnelist getByCode(Map<String, Object> map);

	int insert(RsSkuOnelist record);

	int insertBatch(List<RsSkuOnelist> list);

	/**
	 * Returns an empty list, not null, when no row matches the map's filters.
	 */
	List<RsSkuOnelist> query(Map<String, Object> map);

	RsSkuOnelist selectByPrimaryKey(Integer skuOnelistId);

	int updateByPrimaryKey(RsSkuOnelist record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
