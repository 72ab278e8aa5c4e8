/*
 * Declares the data access calls for goods lines of a contract order, taking or returning
 * CoCorderGoods records, an Integer primary key, or a Map of named parameters, with BaseSupportDao
 * as its parent type.
 */
package com.talvibex.laser.service.contractorder.dao;

import com.talvibex.laser.service.contractorder.model.CoCorderGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CoCorderGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);
	int insert(CoCorderGoods record);
	/**
	 * insertBatch takes the whole list in one call and returns nothing, unlike insert, which
	 * returns an int.
	 */
	void insertBatch(List<CoCorderGoods> data);
	List<CoCorderGoods> query(Map<String, Object> map);
	int count(Map<String, Object> map);
	CoCorderGoods selectByPrimaryKey(Integer id);
	int updateByPrimaryKey(CoCorderGoods record);
	int updateStateByPrimaryKey(Map<String, Object> map);
	int updateStateByCode(Map<String, Object> map);
	CoCorderGoods getByCode(Map<String, Object> map);
	int delByCode(Map<String, Object> map);
}
