/*
 * Declares the data-access operations for CtChannelsendList rows. Id-based methods take an Integer
 * key or a full record, and the rest take a Map of named values read by the bound SQL. Insert and
 * update methods report affected rows; the list insert reports nothing back.
 */
package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface CtChannelsendListMapper extends BaseSupportDao {

	int deleteByPrimaryKey(Integer id);

    int insert(CtChannelsendList record);

    int insertSelective(CtChannelsendList record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtChannelsendList> query(Map<String, Object> paraMap);
    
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
    
    public CtChannelsendList getByCode(Map<String, Object> paraMap);

    /**
     * Map keys select the rows to remove; the result is the number removed, so 0 signals that no
     * row matched.
     */
    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtChannelsendList> userinfoList);

    /**
     * Returns null when no row carries this id.
     */
    CtChannelsendList selectByPrimaryKey(Integer id);

    int updateByPrimaryKeySelective(CtChannelsendList record);

    int updateByPrimaryKeyWithBLOBs(CtChannelsendList record);

    int updateByPrimaryKey(CtChannelsendList record);
}
