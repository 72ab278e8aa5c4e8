/*
 * Declares data-access calls for DisContractSettl records, with Integer dataId methods for select
 * and delete, record methods for insert and update, and map methods for everything else except the
 * list-based batch insert.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContractSettl;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisContractSettlMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisContractSettl record);

    public int insertSelective(DisContractSettl record);

    public List<DisContractSettl> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * Returns a single DisContractSettl rather than a list for its map criteria.
	 */
	public DisContractSettl getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisContractSettl> list);


    public DisContractSettl selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisContractSettl record);

    public int updateByPrimaryKey(DisContractSettl record);
}
