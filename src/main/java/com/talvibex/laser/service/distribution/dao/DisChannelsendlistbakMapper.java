/*
 * Declares data-access calls for DisChannelsendlistbak records with the same method names as
 * DisChannelsendlistMapper, with DisChannelsendlistbak in place of DisChannelsendlist; map-based
 * methods carry criteria whose keys this interface leaves undefined.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisChannelsendlistbak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisChannelsendlistbakMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisChannelsendlistbak record);

    public int insertSelective(DisChannelsendlistbak record);

    public List<DisChannelsendlistbak> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	public DisChannelsendlistbak getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisChannelsendlistbak> list);


    /**
     * selectByPrimaryKey takes only an Integer dataId and returns one record, unlike getByCode,
     * which needs a map.
     */
    public DisChannelsendlistbak selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisChannelsendlistbak record);

    public int updateByPrimaryKeyWithBLOBs(DisChannelsendlistbak record);

    public int updateByPrimaryKey(DisChannelsendlistbak record);
}
