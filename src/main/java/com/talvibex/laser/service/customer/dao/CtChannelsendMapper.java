/*
 * Declares the data-access operations for CtChannelsend rows. Lookups, counts and state changes
 * take a Map of named values, while id-based operations take the Integer key or a full record. The
 * batch insert takes a whole list and returns no count to confirm how many rows were written.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtChannelsend;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtChannelsendMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtChannelsend record);

    int insertSelective(CtChannelsend record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtChannelsend> query(Map<String, Object> paraMap);
    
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
    
    public CtChannelsend getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtChannelsend> userinfoList);

    /**
     * Returns null when no row has this id, rather than an exception.
     */
    CtChannelsend selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtChannelsend record);

    int updateByPrimaryKeyWithBLOBs(CtChannelsend record);

    /**
     * The int is the number of rows updated, so 0 means the record's id matched nothing.
     */
    int updateByPrimaryKey(CtChannelsend record);
}
