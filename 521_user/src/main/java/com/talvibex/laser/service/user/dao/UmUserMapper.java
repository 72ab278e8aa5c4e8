/*
 * Declares the persistence operations on UmUser records: lookups by primary key, name, phone or
 * code, a filtered listing with a matching count, inserts, deletes and many narrowly targeted
 * updates. Most operations take a loosely typed parameter map, so its key names must match what
 * the statements expect, and the compiler does not check them.
 */
package com.talvibex.laser.service.user.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.user.model.UmUser;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public interface UmUserMapper extends BaseSupportDao{
    int deleteByPrimaryKey(Integer umUserId);

    int insert(UmUser record);

    int insertSelective(UmUser record);
    
    
    /**
     * query and count take the same map type, so one filter map can be passed to both.
     */
    List<UmUser> query(Map<String, Object> map);
    int count(Map<String, Object> map);
    
    public int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    public int updateStateByUserPcode(Map<String, Object> paramMap);
    
    public int updateByCode(UmUser record);
    
    UmUser selectByPrimaryKey(Integer umUserId);

    int updateByPrimaryKeySelective(UmUser record);

    int updateByPrimaryKey(UmUser record);

	public int updateUserCheck(Map<String, Object> map);

    /**
     * Takes a Map with String values, unlike the Object-valued maps elsewhere, so only string
     * parameters fit.
     */
    UmUser selectByName(Map<String, String> parMap);
    
    UmUser selectByNameAndPhone(Map<String, String> parMap);

	public UmUser selectByNameOrPhone(Map<String, Object> map);

	/**
	 * Unlike most methods here, takes its values as separate arguments instead of a map.
	 */
	public UmUser getUsersByRelnames(String code,String username);

	public int updateUserValid(Map<String, Object> map);

    public UmUser selectByPhone(Map<String, String> parMap);

    public List<UmUser> getManagerByCode(Map<String, Object> pmap);

	/**
	 * Returns a raw key-value map rather than a UmUser, so callers read fields by key.
	 */
	Map<String, Object> getDirectManagerByCode(Map<String, Object> map);

	public int updateUserPhoneByUserPhone(Map<String, Object> map);

	Map<String, Object> getMyselftByCode(Map<String, Object> map);

	UmUser getUserByUnqiue(UmUser umUser);

	int updateUserByCode(Map<String, Object> umuser);

    public UmUser getByCode(Map<String, Object> map);
    
    public int delByCode(Map<String,Object> map);

	/**
	 * Takes the new value first and the existing one second, and swapped strings would still
	 * compile.
	 */
	int updateUserByUserPcode(String newUserPcode, String userPcode);

	public UmUser getByOcode(Map<String,Object> map);
	
	public int updateOcodeByUserName(Map<String, Object> map);
	
	public int updateUserQualityByUserPcode(Map<String, Object> map);
	
	public int updateUserCacodeModel(Map<String, Object> map);
	
	public int updateUserQualityCode(Map<String, Object> map);
	
	UmUser getByPcode(Map<String,Object> map);

	int updateUserOcode(Map<String, Object> umuser);

}
