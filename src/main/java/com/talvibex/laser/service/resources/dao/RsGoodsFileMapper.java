/*
 * Goods file records through MyBatis, deletable by id, code, goods code or SKU code, with filtered
 * queries, counts, batch inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsFile;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsFileMapper.xml.
 */
public interface RsGoodsFileMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int delByGoodsCode(Map<String, Object> map);

	/**
	 * Returns the count of rows removed, so a caller can tell whether any file matched.
	 */
	int delBySkuCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsFile getByCode(Map<String, Object> map);

	int insert(RsGoodsFile record);

	int insertBatch(List<RsGoodsFile> list);

	List<RsGoodsFile> query(Map<String, Object> map);

	RsGoodsFile selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsGoodsFile record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
