/*
 * MyBatis mapper for FvSendgoodsData rows: methods keyed by Integer id, whole-record writes, and
 * Map-based queries, counts and code-based calls.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsData;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoodsData rows; statements in mapper/financialvoucher/FvSendgoodsDataMapper.xml.
 */
public interface FvSendgoodsDataMapper extends BaseSupportDao {
	/**
	 * Integer rather than int, so a null id reaches the statement as null.
	 */
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoodsData record);

	int insertSelective(FvSendgoodsData record);

	List<FvSendgoodsData> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	FvSendgoodsData getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns void, so the caller gets no count of inserted rows and learns of a failure only
	 * through an exception.
	 */
	void insertBatch(List<FvSendgoodsData> list);

	FvSendgoodsData selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoodsData record);

	int updateByPrimaryKey(FvSendgoodsData record);
}
