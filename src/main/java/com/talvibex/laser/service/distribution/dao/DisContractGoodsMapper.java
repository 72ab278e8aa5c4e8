/*
 * Declares data-access calls for DisContractGoods records; besides the common insert, query,
 * count, state and delete methods, it adds updateRefunFlagByCode, a map-driven update named for
 * selecting by code.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContractGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisContractGoodsMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisContractGoods record);

    public int insertSelective(DisContractGoods record);

    public List<DisContractGoods> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisContractGoods getByCode(Map<String, Object> map);
	
	/**
	 * Takes only a map, so both the code that picks the rows and the flag value must be supplied
	 * as entries; its int result has the same type as the other updates.
	 */
	public int updateRefunFlagByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisContractGoods> list);


    public DisContractGoods selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisContractGoods record);

    public int updateByPrimaryKeyWithBLOBs(DisContractGoods record);

    public int updateByPrimaryKey(DisContractGoods record);
}
