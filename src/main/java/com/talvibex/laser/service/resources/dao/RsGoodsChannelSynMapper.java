/*
 * Goods channel sync records through MyBatis statements named after these methods, with id and
 * code lookups, filtered queries, counts, batch inserts, and selective or state updates.
 */
package com.talvibex.laser.service.resources.dao;

import com.talvibex.laser.service.resources.model.RsGoodsChannelSyn;

import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper; statements in mapper/resources/RsGoodsChannelSynMapper.xml.
 */
public interface RsGoodsChannelSynMapper extends BaseSupportDao {

	int count(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	/**
	 * Returns null when no row matches; MyBatis throws if more than one row comes back for this
	 * single-record return.
	 */
	RsGoodsChannelSyn getByCode(Map<String, Object> map);

	int insert(RsGoodsChannelSyn record);

	int insertBatch(List<RsGoodsChannelSyn> list);

	List<RsGoodsChannelSyn> query(Map<String, Object> map);

	RsGoodsChannelSyn selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RsGoodsChannelSyn record);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
}
