/*
 * Declares the data-access operations for PosAgencyInfo records, looked up either by the Integer
 * primary key or by the String agency id. query, count and updateStateByPrimaryKey take loosely
 * typed Map parameters.
 */
package com.talvibex.laser.service.pos.branch.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.pos.branch.model.PosAgencyInfo;

import java.util.List;
import java.util.Map;

public interface PosAgencyInfoMapper extends BaseSupportDao {
	
    int deleteByPrimaryKey(Integer agencyInfoId);

    int insert(PosAgencyInfo record);

    int insertSelective(PosAgencyInfo record);
    
    List<PosAgencyInfo> query(Map<String, Object> map);
    
    int count(Map<String, Object> map);

    /**
     * Takes a Map rather than a record, so the caller and the statement mapping must agree on the
     * key names it carries.
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    
    PosAgencyInfo selectByPrimaryKey(Integer agencyInfoId);

    int updateByPrimaryKeySelective(PosAgencyInfo record);

    int updateByPrimaryKey(PosAgencyInfo record);

	PosAgencyInfo getAgencyInfoByAgenId(String agenId);
}
