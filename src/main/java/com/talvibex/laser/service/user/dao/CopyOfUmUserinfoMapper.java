/*
 * Declares the data-access operations on UmUserinfo records and inherits the members of
 * BaseSupportDao. It has no method bodies, so whatever implements it defines how each method
 * behaves. Single-record lookups take an Integer id, a user code or a userinfo code, while
 * listing, counting and most updates take a Map<String,Object> of named values whose keys this
 * interface does not fix.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUserinfo;

import java.util.List;
import java.util.Map;

public interface CopyOfUmUserinfoMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer id);
    int deleteByUserCode(String userCode);

    int insert(UmUserinfo record);

    int insertSelective(UmUserinfo record);

    /**
     * The map lets a caller pass any mix of filter values; which keys are read is up to the
     * implementation.
     */
    List<UmUserinfo> query(Map<String,Object> paramMap);
    List<UmUserinfo> queryUserinfoList(Map<String,Object> paramMap);

    /**
     * Takes no arguments, unlike the weekly and overdue queries below, which take a parameter map.
     */
    List<UmUserinfo> queryInvalidUserinfoList();

    List<UmUserinfo> queryInvalidUserinfoListWeek(Map<String, Object> paramMap);
    List<UmUserinfo> queryOverdueUserinfoList(Map<String, Object> paramMap);
    int count(Map<String,Object> paramMap);
    int updateStateByPrimaryKey(Map<String,Object> paramMap);
    int updateSyncByUserCode(Map<String,Object> paramMap);
    int updateFeeByUserCode(Map<String,Object> paramMap);
    int updateUserinfoRealname(Map<String,Object> paramMap);
    int updateFeeStatus(Map<String,Object> paramMap);
    UmUserinfo selectByPrimaryKey(Integer id);
    UmUserinfo selectByUserinfoCode(String userinfoCode);
    UmUserinfo selectByUserCode(String userCode);

    int updateByPrimaryKeySelective(UmUserinfo record);

    int updateByPrimaryKey(UmUserinfo record);
    int invalidatefoUserinfo(Map<String,Object> paramMap);
    int updateOpenByCode(Map<String,Object> paramMap);
}
