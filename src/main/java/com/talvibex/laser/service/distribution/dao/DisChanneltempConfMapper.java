/*
 * Declares data-access calls for DisChanneltempConf records, reached by Integer dataId, by whole
 * record, by a list for batch insert, or by a Map<String, Object> of criteria.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChanneltempConf;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChanneltempConfMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChanneltempConf record);

    public int insertSelective(DisChanneltempConf record);

    public List<DisChanneltempConf> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	/**
	 * Both this and updateStateByCode take only a map, so the row selector and any new values must
	 * travel as map entries.
	 */
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChanneltempConf getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChanneltempConf> list);


    public DisChanneltempConf selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChanneltempConf record);

    public int updateByPrimaryKey(DisChanneltempConf record);
}
