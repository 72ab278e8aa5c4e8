/*
 * Declares the persistence contract for OsOAuthRights records. It offers only record or id based
 * insert, select, update and delete, plus map-driven listing, counting and state update. Unlike
 * the config and env mappers it has no lookup by code, delete by code or batch insert.
 */
package com.talvibex.laser.service.oauthserver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.oauthserver.model.OsOAuthRights;

import java.util.List;
import java.util.Map;

public interface OsOAuthRightsMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer oauthRightsId);

    int insert(OsOAuthRights record);

    int insertSelective(OsOAuthRights record);
    
    /**
     * 查询用户拓展信息
     *
     * @param paramMap
     * @return 用户拓展信息列表
     */
    List<OsOAuthRights> query(Map<String, Object> paramMap);

    /**
     * 获取用户拓展信息条数
     *
     * @param paramMap
     * @return
     */
    int count(Map<String, Object> paramMap);

    /**
     * 失效用户拓展信息
     *
     * @param paramMap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    /**
     * The only single-record lookup here is by id.
     */
    OsOAuthRights selectByPrimaryKey(Integer oauthRightsId);

    int updateByPrimaryKeySelective(OsOAuthRights record);

    int updateByPrimaryKey(OsOAuthRights record);
}
