/*
 * Declares the MyBatis calls on FvSendgoodsDatabak rows. It has the same thirteen method names as
 * FvSendgoodsDataMapper, typed to the bak model instead.
 */
package com.talvibex.laser.service.financialvoucher.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.financialvoucher.model.FvSendgoodsDatabak;

import java.util.List;
import java.util.Map;

/**
 * MyBatis mapper for FvSendgoodsDatabak rows; statements in mapper/financialvoucher/FvSendgoodsDatabakMapper.xml.
 */
public interface FvSendgoodsDatabakMapper extends BaseSupportDao {
	int deleteByPrimaryKey(Integer id);

	int insert(FvSendgoodsDatabak record);

	int insertSelective(FvSendgoodsDatabak record);

	List<FvSendgoodsDatabak> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	/**
	 * Returns a single object, so MyBatis gives null when the map matches no row and throws when
	 * it matches more than one; the map keys the statement reads are not part of this signature.
	 */
	FvSendgoodsDatabak getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<FvSendgoodsDatabak> list);

	FvSendgoodsDatabak selectByPrimaryKey(Integer id);

	int updateByPrimaryKeySelective(FvSendgoodsDatabak record);

	int updateByPrimaryKey(FvSendgoodsDatabak record);
}
