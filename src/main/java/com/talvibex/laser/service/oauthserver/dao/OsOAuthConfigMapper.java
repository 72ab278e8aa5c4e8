/*
 * Declares the persistence contract for OsOAuthConfig records in the same shape as the config-list
 * mapper. Single records are inserted, read, updated or deleted by record or id. Listing,
 * counting, state update, code lookup and code delete are driven by a parameter map, and a batch
 * insert takes a list.
 */
package com.talvibex.laser.service.oauthserver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfig;

import java.util.List;
import java.util.Map;

public interface OsOAuthConfigMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer oauthConfigId);

    int insert(OsOAuthConfig record);

    int insertSelective(OsOAuthConfig record);
    
    /**
     * 查询认证配置
     *
     * @param paramMap
     * @return 认证配置列表
     */
    List<OsOAuthConfig> query(Map<String, Object> paramMap);

    /**
     * 获取认证配置条数
     *
     * @param paramMap
     * @return
     */
    int count(Map<String, Object> paramMap);

    /**
     * 失效认证配置
     *
     * @param paramMap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    // 根据代码查询详情
    OsOAuthConfig getByCode(Map<String, Object> map);

    /**
     * 根据代码删除
     *
     * @param paramMap
     * @return
     */
    int delByCode(Map<String, Object> paramMap);

    // 批量保存OAUTHConfig对象
    public void insertBatch(List<OsOAuthConfig> list);

    /**
     * selectByPrimaryKey needs only the id, whereas getByCode and getOAuthConfig each take a
     * parameter map yet still return a single record.
     */
    OsOAuthConfig selectByPrimaryKey(Integer oauthConfigId);

    int updateByPrimaryKeySelective(OsOAuthConfig record);

    int updateByPrimaryKey(OsOAuthConfig record);
    
    // 读取认证配置信息
    OsOAuthConfig getOAuthConfig(Map<String, Object> map);
}
