/*
 * Goods shop records through MyBatis, with reads by id, by code or by several codes at once. It
 * also offers deletes by id, code or goods code, batch inserts and state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsShop;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsShopMapper.xml.
 */
public interface RsGoodsShopMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsShop getByCode(Map<String, Object> map);

	int insert(RsGoodsShop record);

	int insertBatch(List<RsGoodsShop> list);

	List<RsGoodsShop> query(Map<String, Object> map);

	RsGoodsShop selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsGoodsShop record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int delByGoodsCode(Map<String, Object> map);

	/**
	 * Returns one record per matching row in a list, which is empty when none match, unlike
	 * getByCode's single record.
	 */
	List<RsGoodsShop> getByCodes(Map<String, Object> map);
}
