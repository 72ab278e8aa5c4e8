/*
 * Declares data-access calls for DisContractpro records, reached by Integer dataId or by
 * Map<String, Object> criteria, with single inserts returning int and a list insert returning
 * nothing.
 */
package com.talvibex.laser.service.distribution.dao;

import com.talvibex.laser.service.distribution.model.DisContractpro;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface DisContractproMapper extends BaseSupportDao{
    public int deleteByPrimaryKey(Integer dataId);

    public int insert(DisContractpro record);

    public int insertSelective(DisContractpro record);

    public List<DisContractpro> query(Map<String, Object> map);

	public int count(Map<String, Object> map);

	public int updateStateByCode(Map<String, Object> map);
	
	public int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * getByCode and delByCode both select by the map's contents; the first returns one record, the
	 * second an int.
	 */
	public DisContractpro getByCode(Map<String, Object> map);	
	
	public int delByCode(Map<String, Object> map);
	
	public void insertBatch(List<DisContractpro> list);


    public DisContractpro selectByPrimaryKey(Integer dataId);

    public int updateByPrimaryKeySelective(DisContractpro record);

    public int updateByPrimaryKey(DisContractpro record);
}
