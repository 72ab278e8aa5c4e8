/*
 * Declares the data access for OcContractPmGoods rows: single and batch inserts, query and count
 * by map, lookup and delete by code or id, and state or whole-row updates.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractPmGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(OcContractPmGoods record);
	int insertSelective(OcContractPmGoods record);
	public List<OcContractPmGoods> query(Map<String, Object> mapobj);
	public int count(Map<String, Object> mapobj);
	int updateStateByPrimaryKey(Map<String, Object> map);
	/**
	 * This is a single-row lookup, so a map that matches no row gives null, and a map that matches
	 * several rows fails.
	 */
	public OcContractPmGoods getByCode(Map<String, Object> map);
	public int delByCode(Map<String, Object> map);
	void insertBatch(List<OcContractPmGoods> data);

	OcContractPmGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(OcContractPmGoods record);

	int updateByPrimaryKey(OcContractPmGoods record);
	int updateStateByCode(Map<String,Object> p0);
}
