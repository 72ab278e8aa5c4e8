/*
 * MyBatis mapper for FvSendgoodsApi rows. It adds typed methods that take an Integer id or a whole
 * record, plus Map-driven methods whose keys the bound statements read, to what BaseSupportDao
 * declares.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApi;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoodsApi rows; statements in mapper/financialvoucher/FvSendgoodsApiMapper.xml.
 */
public interface FvSendgoodsApiMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoodsApi record);

	int insertSelective(FvSendgoodsApi record);

	List<FvSendgoodsApi> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	FvSendgoodsApi getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<FvSendgoodsApi> list);

	/**
	 * With a single-object return, MyBatis gives null when no row matches and throws when more
	 * than one does.
	 */
	FvSendgoodsApi selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoodsApi record);

	int updateByPrimaryKey(FvSendgoodsApi record);
}
