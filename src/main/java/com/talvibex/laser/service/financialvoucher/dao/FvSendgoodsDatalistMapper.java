/*
 * MyBatis mapper for FvSendgoodsDatalist rows. It has the same thirteen method names as
 * FvSendgoodsDataMapper, typed to the datalist model.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalist;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoodsDatalist rows; statements in mapper/financialvoucher/FvSendgoodsDatalistMapper.xml.
 */
public interface FvSendgoodsDatalistMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoodsDatalist record);

	int insertSelective(FvSendgoodsDatalist record);

	List<FvSendgoodsDatalist> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	/**
	 * Takes a Map rather than an id and a state, so whatever values the statement uses arrive as
	 * named map entries, and a key that is not present reads as null.
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	FvSendgoodsDatalist getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<FvSendgoodsDatalist> list);

	FvSendgoodsDatalist selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoodsDatalist record);

	int updateByPrimaryKey(FvSendgoodsDatalist record);
}
