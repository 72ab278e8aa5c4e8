/*
 * Declares the persistence contract for OsOAuthToken records: record or id based insert, select,
 * update and delete, map-driven listing, counting and state update, and three list-taking batch
 * calls. One batch call inserts. The two batch deletes both take a list of records and differ only
 * in being named for the general case or for the token value.
 */
package com.talvibex.laser.service.oauthserver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.oauthserver.model.OsOAuthToken;

import java.util.List;
import java.util.Map;

public interface OsOAuthTokenMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer oauthTokenId);

    int insert(OsOAuthToken record);

    int insertSelective(OsOAuthToken record);
    
    /**
     * 查询令牌
     *
     * @param paramMap
     * @return 令牌列表
     */
    List<OsOAuthToken> query(Map<String, Object> paramMap);

    /**
     * 获取令牌条数
     *
     * @param paramMap
     * @return
     */
    int count(Map<String, Object> paramMap);

    /**
     * 失效令牌
     *
     * @param paramMap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);
    
    OsOAuthToken selectByPrimaryKey(Integer oauthTokenId);

    int updateByPrimaryKeySelective(OsOAuthToken record);

    int updateByPrimaryKey(OsOAuthToken record);

    // 批量保存OAUTHToken对象
    public void insertBatch(List<OsOAuthToken> list);
    
    // 批量删除OAUTHToken对象
    public void deleteBatch(List<OsOAuthToken> list);

    // 根据TOKEN批量删除OAUTHToken对象
    public void deleteByTokenBatch(List<OsOAuthToken> list);
    
}
