/*
 * Declares data-access calls for DisChannelApiparam records, reached by Integer dataId or by a
 * string-keyed criteria map whose entry names this interface does not fix.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelApiparam;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelApiparamMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelApiparam record);

    public int insertSelective(DisChannelApiparam record);

    /**
     * query returns every match as a list, while getByCode returns a single record and count
     * returns only the total for the same kind of map.
     */
    public List<DisChannelApiparam> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelApiparam getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelApiparam> list);


    public DisChannelApiparam selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelApiparam record);

    public int updateByPrimaryKey(DisChannelApiparam record);
}
