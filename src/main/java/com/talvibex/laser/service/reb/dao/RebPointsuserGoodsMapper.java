/*
 * Each method runs the statement with the same id in the XML named above. query and count both
 * take a Map<String, Object> filter, and the int returns of the write calls give affected row
 * counts.
 */
package com.talvibex.laser.service.reb.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.reb.model.RebPointsuserGoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper of RebPointsuserGoods; the SQL is in mapper/reb/RebPointsuserGoodsMapper.xml.
 */
public interface RebPointsuserGoodsMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

	int insert(RebPointsuserGoods record);

	int insertSelective(RebPointsuserGoods record);

	List<RebPointsuserGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	RebPointsuserGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * insertBatch returns void, so the caller gets no count of the rows written.
	 */
	void insertBatch(List<RebPointsuserGoods> list);

	RebPointsuserGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(RebPointsuserGoods record);

	int updateByPrimaryKey(RebPointsuserGoods record);
}
