/*
 * Declares the persistence contract for OsOAuthConfigList records. Single records are inserted,
 * read, updated or deleted through the record itself or its Integer id. Listing, counting, state
 * changes and lookup or removal by code all take a String-to-Object parameter map. Many records go
 * in at once through insertBatch, which returns nothing.
 */
package com.talvibex.laser.service.oauthserver.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.oauthserver.model.OsOAuthConfigList;

import java.util.List;
import java.util.Map;

/**
 * Extending BaseSupportDao adds whatever methods that interface declares to this mapper.
 */
public interface OsOAuthConfigListMapper extends BaseSupportDao {

    int deleteByPrimaryKey(Integer oauthConfigListId);

    int insert(OsOAuthConfigList record);

    int insertSelective(OsOAuthConfigList record);
    
    /**
     * 查询表单配置详情
     *
     * @param paramMap
     * @return 表单配置详情列表
     */
    List<OsOAuthConfigList> query(Map<String, Object> paramMap);

    /**
     * 获取表单配置详情条数
     *
     * @param paramMap
     * @return
     */
    int count(Map<String, Object> paramMap);

    /**
     * 失效表单配置详情
     *
     * @param paramMap
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    // 根据代码查询详情
    OsOAuthConfigList getByCode(Map<String, Object> map);

    /**
     * 根据代码删除
     *
     * @param paramMap
     * @return
     */
    int delByCode(Map<String, Object> paramMap);

    // 批量保存OAUTHConfigList对象
    public void insertBatch(List<OsOAuthConfigList> list);

    OsOAuthConfigList selectByPrimaryKey(Integer oauthConfigListId);

    int updateByPrimaryKeySelective(OsOAuthConfigList record);

    int updateByPrimaryKey(OsOAuthConfigList record);
    
    // 移除明细
    int deleteByMainCode(Map<String, Object> map);
}
