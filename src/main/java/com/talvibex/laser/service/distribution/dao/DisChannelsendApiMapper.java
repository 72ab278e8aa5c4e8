/*
 * Declares data-access calls for DisChannelsendApi records, from single and batch inserts through
 * map-driven queries and counts to updates that take either a whole record or a map of criteria.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelsendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelsendApiMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelsendApi record);

    public int insertSelective(DisChannelsendApi record);

    public List<DisChannelsendApi> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelsendApi getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelsendApi> list);


    public DisChannelsendApi selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelsendApi record);

    /**
     * Sits beside updateByPrimaryKeySelective and updateByPrimaryKey with the same
     * DisChannelsendApi parameter, so the three differ only by name at this level.
     */
    public int updateByPrimaryKeyWithBLOBs(DisChannelsendApi record);

    public int updateByPrimaryKey(DisChannelsendApi record);
}
