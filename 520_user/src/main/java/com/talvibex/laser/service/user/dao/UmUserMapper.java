/*
 * Declares the data-access operations for UmUser records and extends BaseSupportDao. Each
 * operation takes a UmUser record, an Integer primary key, positional Strings, or a Map of named
 * parameters. The insert, update and delete methods return an int count.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUser;

import java.util.List;
import java.util.Map;

public interface UmUserMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer iid);

    int insert(UmUser record);

    int insertSelective(UmUser record);

    /**
     * query returns the matching list and count takes the same Map<String, Object> type, so one
     * parameter map can be built once and passed to both.
     */
    List<UmUser> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> params);

    int updateStateByUserPcode(Map<String, Object> params);

    int updateByCode(UmUser user);

    UmUser selectByPrimaryKey(Integer iid);

    int updateByPrimaryKeySelective(UmUser record);

    int updateByPrimaryKey(UmUser record);

    int updateUserCheck(Map<String, Object> param);

    /**
     * The name and phone lookups take Map<String, String>, so every parameter value passed to them
     * must be a String, unlike the Map<String, Object> methods.
     */
    public UmUser selectByName(Map<String, String> params);

    UmUser selectByNameAndPhone(Map<String, String> params);

    UmUser selectByNameOrPhone(Map<String, Object> params);

    UmUser getUsersByRelnames(String isales, String userCode);

    int updateUserValid(Map<String, Object> map);

    UmUser selectByPhone(Map<String, String> params);

    List<UmUser> getManagerByCode(Map<String, Object> params);

    /**
     * getDirectManagerByCode and getMyselftByCode return a Map<String, Object> instead of a
     * UmUser, so callers read the result by key.
     */
    Map<String,Object> getDirectManagerByCode(Map<String, Object> params);

    int updateUserPhoneByUserPhone(Map<String, Object> params);

    Map<String,Object> getMyselftByCode(Map<String, Object> params);

    UmUser getUserByUnqiue(UmUser umUser);

    int updateUserByCode(Map<String, Object> params);

    UmUser getByCode(Map<String, Object> param);

    int delByCode(Map<String, Object> param);

    /**
     * These two Strings are passed by position rather than in a parameter map.
     */
    int updateUserByUserPcode(String pCode, String code);

    UmUser getByOcode(Map<String,Object> param);

    int updateOcodeByUserName(Map<String,Object> param);

    int updateUserQualityByUserPcode(Map<String,Object> param);

    int updateUserCacodeModel(Map<String, Object> param);

    int updateUserQualityCode(Map<String,Object> param);

    List<UmUser> getByPcode(Map<String, Object> param);

    int updateUserOcode(Map<String, Object> params);

    int updaupdateUserValidate(Map<String, Object> params);

    List<String> getUserPcode(Map<String,Object> param);
}
