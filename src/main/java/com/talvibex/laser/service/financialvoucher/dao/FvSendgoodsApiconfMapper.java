/*
 * Declares the MyBatis calls on FvSendgoodsApiconf rows. It mixes methods that take an Integer id
 * or a whole record with ones that take a Map of named parameters.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsApiconf;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoodsApiconf rows; statements in mapper/financialvoucher/FvSendgoodsApiconfMapper.xml.
 */
public interface FvSendgoodsApiconfMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoodsApiconf record);

	int insertSelective(FvSendgoodsApiconf record);

	/**
	 * query and count take the same Map type, so one map can serve both. MyBatis passes the map to
	 * the statement, which reads entries by key, and a key that is not present reads as null.
	 */
	List<FvSendgoodsApiconf> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	FvSendgoodsApiconf getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<FvSendgoodsApiconf> list);

	FvSendgoodsApiconf selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoodsApiconf record);

	int updateByPrimaryKey(FvSendgoodsApiconf record);
}
