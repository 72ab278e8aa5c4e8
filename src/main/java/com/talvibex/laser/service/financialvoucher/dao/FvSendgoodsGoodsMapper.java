/*
 * MyBatis mapper for FvSendgoodsGoods rows, with id-keyed and record-based methods plus Map-driven
 * queries, counts, state updates and code-based lookups.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsGoods;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoodsGoods rows; statements in mapper/financialvoucher/FvSendgoodsGoodsMapper.xml.
 */
public interface FvSendgoodsGoodsMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoodsGoods record);

	/**
	 * insert and insertSelective both take the whole record; the bound statement, not this
	 * signature, decides which null fields are left out.
	 */
	int insertSelective(FvSendgoodsGoods record);

	List<FvSendgoodsGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	FvSendgoodsGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<FvSendgoodsGoods> list);

	FvSendgoodsGoods selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoodsGoods record);

	int updateByPrimaryKey(FvSendgoodsGoods record);
}
