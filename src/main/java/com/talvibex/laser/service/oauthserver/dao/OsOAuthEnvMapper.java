/*
 * Declares the persistence contract for OsOAuthEnv records. Id-keyed methods take the Integer
 * oauthEnvId. Filtered listing, counting, state update, lookup by code and deletion by code all
 * take a String-to-Object parameter map, and insertBatch takes a whole list in one call with no
 * return value.
 */
package com.talvibex.laser.service.oauthserver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.oauthserver.model.OsOAuthEnv;

import java.util.List;
import java.util.Map;

public interface OsOAuthEnvMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer oauthEnvId);

    int insert(OsOAuthEnv record);

    int insertSelective(OsOAuthEnv record);
    
    /**
     * 查询协议环境配置
     *
     * @param paramMap
     * @return 协议环境配置列表
     */
    List<OsOAuthEnv> query(Map<String, Object> paramMap);

    /**
     * 获取协议环境配置条数
     *
     * @param paramMap
     * @return
     */
    int count(Map<String, Object> paramMap);

    /**
     * 统一失效协议环境配置
     *
     * @param paramMap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    // 根据代码查询详情
    OsOAuthEnv getByCode(Map<String, Object> map);

    /**
     * 根据代码删除协议环境配置
     *
     * @param paramMap
     * @return
     */
    int delByCode(Map<String, Object> paramMap);

    // 批量保存OAUTHEnv对象
    public void insertBatch(List<OsOAuthEnv> list);

    /**
     * Returns one record, whereas query returns a list for the same entity.
     */
    OsOAuthEnv selectByPrimaryKey(Integer oauthEnvId);

    int updateByPrimaryKeySelective(OsOAuthEnv record);

    int updateByPrimaryKey(OsOAuthEnv record);
}
