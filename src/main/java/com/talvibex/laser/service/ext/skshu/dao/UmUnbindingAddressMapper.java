/*
 * MyBatis-style data access for unbinding-address records, addressed by primary key, by code or by
 * a parameter map. UmUnbindingAddressServiceImpl calls these methods and turns their affected-row
 * counts into errors.
 */
package com.talvibex.laser.service.ext.skshu.dao;

import com.talvibex.laser.service.ext.skshu.model.UmUnbindingAddress;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface UmUnbindingAddressMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer unbindingAddressId);

    int insert(UmUnbindingAddress record);

    int insertSelective(UmUnbindingAddress record);

    List<UmUnbindingAddress> query(Map<String, Object> parammap);

    int count(Map<String, Object> parammap);

    /**
     * The map-taking methods read their parameters from map keys. For example, the service passes
     * tenantCode, unbindingAddressCode, dataState, oldDataState and any extra caller entries to
     * updateStateByCode.
     */
    int updateStateByCode(Map<String, Object> paramMap);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    UmUnbindingAddress getByCode(Map<String, Object> parammap);

    int delByCode(Map<String, Object> parammap);

    void insertBatch(List<UmUnbindingAddress> list);

    UmUnbindingAddress selectByPrimaryKey(Integer unbindingAddressId);

    int updateByPrimaryKeySelective(UmUnbindingAddress record);

    int updateByPrimaryKey(UmUnbindingAddress record);
}
