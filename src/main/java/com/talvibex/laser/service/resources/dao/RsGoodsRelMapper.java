/*
 * Goods relation records through MyBatis, deletable by id, code or goods code, with filtered
 * queries, counts, batch inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsRel;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsRelMapper.xml.
 */
public interface RsGoodsRelMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns the deleted row count; zero means nothing matched.
	 */
	int delByGoodsCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	RsGoodsRel getByCode(Map<String, Object> map);

	int insert(RsGoodsRel record);

	int insertBatch(List<RsGoodsRel> list);

	List<RsGoodsRel> query(Map<String, Object> map);

	RsGoodsRel selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsGoodsRel record);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
