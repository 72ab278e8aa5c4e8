/*
 * Declares the data-access operations for CtChannelsendApi rows. Single-row insert, read, update
 * and delete go by the Integer id or a record object, while query, count, state change and
 * delete-by-code take a Map whose keys the bound SQL reads by name. Callers must therefore use the
 * key names that statement expects.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtChannelsendApi;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtChannelsendApiMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtChannelsendApi record);

    int insertSelective(CtChannelsendApi record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtChannelsendApi> query(Map<String, Object> paraMap);
    
    /**
     * 查询数量
     * @param paraMap
     * @return
     */
    public int count(Map<String, Object> paraMap) ;
    
    /**
     * 更新状态
     * @param paraMap
     * @return
     */
    public int updateStateByCode(Map<String, Object> paraMap);
    
    public int updateStateByPrimaryKey(Map<String, Object> paraMap);
    
    /**
     * Returns a single record, or null when no row matches; if more than one row matches, MyBatis
     * fails the call instead of picking one.
     */
    public CtChannelsendApi getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtChannelsendApi> userinfoList);

    CtChannelsendApi selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtChannelsendApi record);

    int updateByPrimaryKey(CtChannelsendApi record);
}
