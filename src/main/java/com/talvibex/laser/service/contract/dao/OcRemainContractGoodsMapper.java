/*
 * Data-access calls for remaining-supply goods lines. They cover Integer-keyed insert, select,
 * update and delete, map-filtered query and count, state updates and batch insert.
 * delByContractCode takes a parameter map and returns how many lines it removed.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcRemainContractGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 剩余供货商品Mapper接口
 * 
 */
public interface OcRemainContractGoodsMapper extends BaseSupportDao {


	int deleteByPrimaryKey(Integer id);

    int insert(OcRemainContractGoods record);

    int insertSelective(OcRemainContractGoods record);

	List<OcRemainContractGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);
	
	int updateStateByCode(Map<String, Object> map);
	
	int updateStateByPrimaryKey(Map<String, Object> map);
	
	OcRemainContractGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	/**
	 * Returns nothing, so callers get no count of inserted rows.
	 */
	void insertBatch(List<OcRemainContractGoods> list);

    OcRemainContractGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(OcRemainContractGoods record);

    int updateByPrimaryKey(OcRemainContractGoods record);

	int delByContractCode(Map<String, Object> paramMap);
}
