/*
 * Declares data-access calls for DisChanneltemp records, with the same methods as
 * DisChanneltempConfMapper plus updateByPrimaryKeyWithBLOBs.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChanneltemp;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChanneltempMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChanneltemp record);

    public int insertSelective(DisChanneltemp record);

    public List<DisChanneltemp> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChanneltemp getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChanneltemp> list);


    public DisChanneltemp selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChanneltemp record);

    /**
     * Takes the whole DisChanneltemp record, like the other two primary-key updates declared
     * around it; the interface itself does not distinguish their effects.
     */
    public int updateByPrimaryKeyWithBLOBs(DisChanneltemp record);

    public int updateByPrimaryKey(DisChanneltemp record);
}
