/*
 * Declares data-access calls for DisDeliver records: inserts alone or in batch, reads and counts
 * by a criteria map or by Integer dataId, and state, selective and full updates.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisDeliver;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisDeliverMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisDeliver record);

    public int insertSelective(DisDeliver record);

    public List<DisDeliver> query(Map<String, Object> map);

	/**
	 * Returns the total for the map criteria as an int, while query returns the matching records
	 * themselves.
	 */
	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisDeliver getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisDeliver> list);


    public DisDeliver selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisDeliver record);

    public int updateByPrimaryKey(DisDeliver record);
}
