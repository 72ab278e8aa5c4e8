/*
 * Declares the data-access calls for LtLtinfoGoods rows: id-keyed reads and writes, and map-driven
 * queries, counts, updates and deletes, including delByInfoCode and updateSunnumByCodeLtGoods.
 */
package com.talvibex.laser.service.lt.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.lt.model.LtLtinfoGoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for LtLtinfoGoods rows; statements in mapper/lt/LtLtinfoGoodsMapper.xml.
 */
public interface LtLtinfoGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(LtLtinfoGoods record);

	int insertSelective(LtLtinfoGoods record);

	List<LtLtinfoGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	LtLtinfoGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<LtLtinfoGoods> list);

	LtLtinfoGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(LtLtinfoGoods record);

	int updateByPrimaryKey(LtLtinfoGoods record);

	/**
	 * As with the other map-based deletes, the int is the number of rows removed; 0 means no row
	 * matched the given keys.
	 */
	int delByInfoCode(Map<String,Object> map);

	int updateSunnumByCodeLtGoods(Map<String,Object> map);
}
