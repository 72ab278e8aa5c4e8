/*
 * Declares the data-access operations for CtChannelsendListBak rows. List queries and counts take
 * the same style of Map of named filter values, so a count can be paired with a query for paging
 * when both receive identical keys. Writes return affected-row counts, except the batch insert,
 * which returns nothing.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtChannelsendListBak;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtChannelsendListBakMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtChannelsendListBak record);

    int insertSelective(CtChannelsendListBak record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtChannelsendListBak> query(Map<String, Object> paraMap);
    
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
    
    /**
     * Takes its inputs as Map keys rather than a record object, and returns the number of rows
     * changed, 0 when none matched.
     */
    public int updateStateByPrimaryKey(Map<String, Object> paraMap);
    
    public CtChannelsendListBak getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtChannelsendListBak> userinfoList);

    CtChannelsendListBak selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtChannelsendListBak record);

    int updateByPrimaryKeyWithBLOBs(CtChannelsendListBak record);

    int updateByPrimaryKey(CtChannelsendListBak record);
}
