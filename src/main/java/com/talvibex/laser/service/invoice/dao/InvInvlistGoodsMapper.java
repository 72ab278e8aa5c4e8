/*
 * Maps InvInvlistGoods records through statements named after each method.
 */
package com.talvibex.laser.service.invoice.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.invoice.model.InvInvlistGoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for InvInvlistGoods rows; statements in mapper/invoice/InvInvlistGoodsMapper.xml.
 */
public interface InvInvlistGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(InvInvlistGoods record);

	int insertSelective(InvInvlistGoods record);

	/**
	 * An empty list comes back when no row matches, so callers can iterate the result without a
	 * null check.
	 */
	List<InvInvlistGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	InvInvlistGoods getByCode(Map<String, Object> map);

	/**
	 * Returns the count of rows deleted, where 0 means the code matched nothing.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<InvInvlistGoods> list);

	InvInvlistGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(InvInvlistGoods record);

	int updateByPrimaryKey(InvInvlistGoods record);
}
