/*
 * Goods-buy records through MyBatis, keyed by an Integer id. Deletes can target the id, a code or
 * a goods code, and the mapper also offers batch inserts and state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsBuy;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsBuyMapper.xml.
 */
public interface RsGoodsBuyMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsBuy getByCode(Map<String, Object> map);

	int insert(RsGoodsBuy record);

	int insertBatch(List<RsGoodsBuy> list);

	List<RsGoodsBuy> query(Map<String, Object> map);

	RsGoodsBuy selectByPrimaryKey(Integer id);

	int updateByPrimaryKey(RsGoodsBuy record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns the deleted row count; zero means nothing matched.
	 */
	int delByGoodsCode(Map<String, Object> map);
}
