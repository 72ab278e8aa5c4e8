/*
 * Declares data-access calls for DisChannelsendBak records with the same set of method names as
 * DisChannelsendMapper, including the extra update named for large-object columns.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelsendBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelsendBakMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelsendBak record);

    public int insertSelective(DisChannelsendBak record);

    public List<DisChannelsendBak> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelsendBak getByCode(Map<String, Object> map);	
	
	/**
	 * delByCode picks its rows through the map, while deleteByPrimaryKey takes only an Integer
	 * dataId.
	 */
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelsendBak> list);


    public DisChannelsendBak selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelsendBak record);

    public int updateByPrimaryKeyWithBLOBs(DisChannelsendBak record);

    public int updateByPrimaryKey(DisChannelsendBak record);
}
