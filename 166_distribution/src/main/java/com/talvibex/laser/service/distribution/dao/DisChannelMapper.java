/*
 * Declares data-access calls for DisChannel records, addressed either by an Integer dataId or by a
 * Map<String, Object> of criteria whose key names are set outside this interface.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannel record);

    public int insertSelective(DisChannel record);

    public List<DisChannel> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannel getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannel> list);


    public DisChannel selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannel record);

    public int updateByPrimaryKey(DisChannel record);

	/**
	 * getChannelVer returns a boxed Integer, so unlike count it can pass null to its caller;
	 * updateChannelVer takes its inputs through the same kind of map.
	 */
	public Integer getChannelVer(Map<String, Object> map);

	public int updateChannelVer(Map<String, Object> map);

    void updateChannelByCode(Map<String, Object> map);

}
