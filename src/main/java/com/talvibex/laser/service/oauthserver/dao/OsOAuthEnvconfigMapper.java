/*
 * Declares the persistence contract for OsOAuthEnvconfig records, with the same record, id and map
 * based methods as the env mapper. Its one addition is a second map-driven state update named for
 * a code rather than the primary key. Callers therefore pick the variant by which key they hold
 * and put that key in the map.
 */
package com.talvibex.laser.service.oauthserver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.oauthserver.model.OsOAuthEnvconfig;

import java.util.List;
import java.util.Map;

public interface OsOAuthEnvconfigMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer oauthEnvconfigId);

    int insert(OsOAuthEnvconfig record);

    int insertSelective(OsOAuthEnvconfig record);

    /**
     * 查询协议环境配置
     *
     * @param paramMap
     * @return 协议环境配置列表
     */
    List<OsOAuthEnvconfig> query(Map<String, Object> paramMap);
    
    /**
     * 获取协议环境配置条数
     *
     * @param paramMap
     * @return
     */
    int count(Map<String, Object> paramMap);

    /**
     * 根据代码统一失效协议环境配置
     *
     * @param paramMap
     * @return
     */
    int updateStateByCode(Map<String, Object> paramMap);
    
    /**
     * 失效协议环境配置
     *
     * @param paramMap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    // 根据代码查询详情
    OsOAuthEnvconfig getByCode(Map<String, Object> map);

    /**
     * 根据代码删除协议环境配置
     *
     * @param paramMap
     * @return
     */
    int delByCode(Map<String, Object> paramMap);

    // 批量保存OAUTHEnvconfig对象
    public void insertBatch(List<OsOAuthEnvconfig> list);

    /**
     * Single-record read by Integer id; getByCode is the map-driven single-record alternative.
     */
    OsOAuthEnvconfig selectByPrimaryKey(Integer oauthEnvconfigId);

    int updateByPrimaryKeySelective(OsOAuthEnvconfig record);

    int updateByPrimaryKey(OsOAuthEnvconfig record);
}
