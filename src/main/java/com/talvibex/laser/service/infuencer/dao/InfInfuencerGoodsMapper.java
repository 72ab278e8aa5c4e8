/*
 * Declares the MyBatis calls on InfInfuencerGoods rows, each bound to the statement whose id is
 * the method name.
 */
package com.talvibex.laser.service.infuencer.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.infuencer.model.InfInfuencerGoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InfInfuencerGoods rows; statements in mapper/infuencer/InfInfuencerGoodsMapper.xml.
 */
public interface InfInfuencerGoodsMapper extends BaseSupportDao {
	/**
	 * The int result is the number of rows deleted; 0 means no row had the id.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(InfInfuencerGoods record);

	int insertSelective(InfInfuencerGoods record);

	List<InfInfuencerGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InfInfuencerGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<InfInfuencerGoods> list);

	InfInfuencerGoods selectByPrimaryKey(Integer id);

	/**
	 * The int result is the number of rows the statement updated.
	 */
	int updateByPrimaryKeySelective(InfInfuencerGoods record);

	int updateByPrimaryKey(InfInfuencerGoods record);
}
