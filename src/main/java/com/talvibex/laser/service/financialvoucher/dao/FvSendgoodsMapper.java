/*
 * MyBatis mapper for FvSendgoods rows. It declares thirteen methods on top of BaseSupportDao,
 * split between Integer-id, whole-record and Map-parameter calls.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoods rows; statements in mapper/financialvoucher/FvSendgoodsMapper.xml.
 */
public interface FvSendgoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoods record);

	int insertSelective(FvSendgoods record);

	List<FvSendgoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * getByCode returns one object, so MyBatis gives null on no match and throws if the map's
	 * filter selects more than one row.
	 */
	FvSendgoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<FvSendgoods> list);

	FvSendgoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoods record);

	int updateByPrimaryKey(FvSendgoods record);
}
