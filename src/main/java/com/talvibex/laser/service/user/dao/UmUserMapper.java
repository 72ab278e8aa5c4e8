/*
 * Declares the MyBatis mapper for user rows, addressed by an Integer userId or by several code
 * columns. Most lookups and updates take a loosely typed Map whose keys must match the names used
 * in the mapped SQL. Int-returning writes report how many rows changed. The shared DAO contract
 * comes from BaseSupportDao.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUser;

import java.util.List;
import java.util.Map;

/**
* 用户表点
*/
public interface UmUserMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer userId);
    
    int insert(UmUser record);

    int insertSelective(UmUser record);

    /**
     * query and count both take a filter map, so a listing can pass the same map to each for its
     * rows and its total.
     */
    List<UmUser> query(Map<String, Object> param);

    int count(Map<String, Object> param);

    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    int updateStateByUserPcode(Map<String, Object> paramMap);

    int updateByCode(UmUser record);

    UmUser selectByPrimaryKey(Integer userId);

    int updateByPrimaryKeySelective(UmUser record);

    int updateByPrimaryKey(UmUser record);

    int updateUserCheck(Map<String, Object> paramMap);
    
    UmUser selectByName(Map<String, String> paramMap);

    UmUser selectByNameAndPhone(Map<String, String> paramMap);
    
    UmUser selectByNameOrPhone(Map<String, Object> paramMap);

    /**
     * Both arguments are unannotated, so MyBatis binds them by position (param1, param2) rather
     * than by these names, and the order of arguments at the call site matters.
     */
    UmUser getUsersByRelnames(String relname1, String relname2);

    int updateUserValid(Map<String, Object> paramIntegerMap);


    UmUser selectByPhone(Map<String, String> mapParam);
    
    List<UmUser> getManagerByCode(Map<String, Object> mapParam);
    
    Map<String, Object> getDirectManagerByCode(Map<String, Object> mapParam);
    int updateUserPhoneByUserPhone( Map<String, Object> queryMap);

	Map<String, Object> getMyselftByCode(Map<String, Object> queryMap);
	
    UmUser getUserByUnqiue(UmUser record);

    int updateUserByCode(Map<String, Object> queryMap);
	
    UmUser getByCode(Map<String, Object> paramMap);

    int delByCode(Map<String, Object> paramMap);

    /**
     * These two arguments are also unannotated and bound by position, so the old code must be
     * passed first and the new code second.
     */
    int updateUserByUserPcode(String oldUserPcode,String newUserPcode);

    UmUser getByOcode(Map<String, Object> paramMap);

    int updateOcodeByUserName(Map<String, Object> paramMap);

    int updateUserQualityByUserPcode(Map<String, Object> paramMap);

    int updateUserCacodeModel(Map<String, Object> paramMap);

	int updateUserQualityCode(Map<String, Object> paramMap);

	UmUser getByPcode(Map<String, Object> paramMap);


    int updateUserOcode(Map<String, Object> paramMap);

    int updateUserBuyUserCode(Map<String, Object> updateMap);

    int updaupdateUserValidate(Map<String, Object> paramMap);
}
