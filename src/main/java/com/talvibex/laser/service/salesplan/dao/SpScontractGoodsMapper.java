/*
 * Declares the persistence calls for SpScontractGoods records. Beyond the set its sibling mappers
 * share, it adds updateNumByPrimaryKey and three map-driven updates whose names end in Model.
 */
package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractGoods;

import java.util.List;
import java.util.Map;

public interface SpScontractGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);

    int insert(SpScontractGoods record);

    int insertSelective(SpScontractGoods record);

    List<SpScontractGoods> query(Map<String, Object> map);

	int count(Map<String, Object> map);

	int updateStateByCode(Map<String, Object> map);

	int updateStateByPrimaryKey(Map<String, Object> map);
	
	/**
	 * Takes a map rather than a SpScontractGoods, so only the entries the caller puts in the map
	 * are available to the update.
	 */
	int updateNumByPrimaryKey(Map<String, Object> map);

	SpScontractGoods getByCode(Map<String, Object> map);

	int delByCode(Map<String, Object> map);

	void insertBatch(List<SpScontractGoods> list);

    SpScontractGoods selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(SpScontractGoods record);

    int updateByPrimaryKeyWithBLOBs(SpScontractGoods record);

    int updateByPrimaryKey(SpScontractGoods record);
    
    /**
     * The three Model updates share one shape, a map in and an int out, so callers choose the
     * statement by method name, not by parameter type.
     */
    int updateScontractGoodsOrernumModel(Map<String, Object> map);
    
    int updateScontractGoodsSendnumModel(Map<String, Object> map);
    
    int updateScontractGoodsRefnumModel(Map<String, Object> map);

}
