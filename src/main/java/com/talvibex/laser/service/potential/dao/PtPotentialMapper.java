/*
 * Gives typed access to PtPotential rows through MyBatis, which implements each method declared
 * here at runtime by running the mapped statement whose id matches the method name. Map methods
 * carry filters and new values as named keys; the others pass an Integer id, a single record or a
 * list of records.
 */
package com.talvibex.laser.service.potential.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.potential.model.PtPotential;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PtPotentialMapper extends BaseSupportDao{
    
    int deleteByPrimaryKey(Integer potentialId);

    int insert(PtPotential record);

    int insertSelective(PtPotential record);
    
    List<PtPotential> query(Map<String, Object> map);
    
    int queryPotentialCertNoCount(@Param("potentialCertNo") String potentialCertNo, @Param("tenantCode") String tenantCode);

    int count(Map<String, Object> map);

    int updateStateByCode(Map<String, Object> map);

    int updateStateByPrimaryKey(Map<String, Object> map);
    
    int updateCustomerStatusByPrimaryKey(Map<String, Object> map);
    
    PtPotential getByCode(Map<String, Object> map);

    int delByCode(Map<String, Object> map);

    void insertBatch(List<PtPotential> list);
    
    PtPotential selectByPrimaryKey(Integer potentialId);

    int updateByPrimaryKeySelective(PtPotential record);

    int updateByPrimaryKey(PtPotential record);
}
