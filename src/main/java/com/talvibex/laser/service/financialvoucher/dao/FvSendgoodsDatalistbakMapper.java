/*
 * MyBatis mapper for FvSendgoodsDatalistbak rows. Its thirteen methods match
 * FvSendgoodsDatalistMapper name for name, typed to the bak model.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatalistbak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoodsDatalistbak rows; statements in mapper/financialvoucher/FvSendgoodsDatalistbakMapper.xml.
 */
public interface FvSendgoodsDatalistbakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoodsDatalistbak record);

	int insertSelective(FvSendgoodsDatalistbak record);

	List<FvSendgoodsDatalistbak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	FvSendgoodsDatalistbak getByCode(Map<String, Object> map);

	/**
	 * delByCode and deleteByPrimaryKey both return an int. For a delete statement, MyBatis reports
	 * the number of rows affected, which is 0 when nothing matched.
	 */
	int delByCode(Map<String, Object> map);

	void insertBatch(List<FvSendgoodsDatalistbak> list);

	FvSendgoodsDatalistbak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoodsDatalistbak record);

	int updateByPrimaryKey(FvSendgoodsDatalistbak record);
}
