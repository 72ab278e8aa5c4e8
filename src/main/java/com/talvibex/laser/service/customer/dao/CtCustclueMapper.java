package com.talvibex.laser.service.customer.dao;

import com.talvibex.laser.service.customer.model.CtCustclue;
import com.talvibex.laser.service.customer.model.CtCustclueMonth;
import com.talvibex.laser.service.customer.model.CtCustclueStatistics;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 线索 DAO
 */
public interface CtCustclueMapper extends BaseSupportDao {
	
    /**
     * The parameter is named ctclueCode but has type Integer, and it is passed as the primary key.
     */
    int deleteByPrimaryKey(Integer ctclueCode);

    int insert(CtCustclue record);

    int insertSelective(CtCustclue record);
    
    /**
     * 查询数据配置
     * @param paraMap
     * @return
     */
    public List<CtCustclue> query(Map<String, Object> paraMap);

    /**
     * 查询客户线索统计
     * @param paraMap
     * @return
     */
    List<CtCustclueStatistics> queryCtcustStatistics(Map<String, Object> paraMap);

    /**
     * 查询房屋类型
     * @param paraMap
     * @return
     */
    List<CtCustclueStatistics> queryCtcustHouseType(Map<String, Object> paraMap);

    /**
     * 查询客户来源
     * @param paraMap
     * @return
     */
    List<CtCustclueStatistics> queryCtcustSource(Map<String, Object> paraMap);

    /**
     * 一年线索及转化率列表
     * @param paraMap
     * @return
     */
    List<CtCustclueMonth> queryCtctutclueByYear(Map<String, Object> paraMap);

    /**
     * 一年线索实时列表
     * @param paraMap
     * @return
     */
    List<CtCustclueMonth> queryCtctutclueByYearStatistics(Map<String, Object> paraMap);
    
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
     * 更新线索 sort 字段
     * @param paraMap
     * @return
     */
    public int updateOrderByCode(Map<String, Object> paraMap);

    /**
     * Changes the state by primary key. The clue state values are defined in CustomerConstants (5
     * to 8).
     */
    public int updateStateByPrimaryKey(Map<String, Object> paraMap);
    
    public CtCustclue getByCode(Map<String, Object> paraMap);

    int delByCode(Map<String, Object> map);
    
     /**
      * 批量处理
      * @param userinfoList
      */
    void insertBatch(List<CtCustclue> userinfoList);

    /**
     * The key is the Integer primary key, even though the parameter is named ctclueCode.
     */
    CtCustclue selectByPrimaryKey(Integer ctclueCode);

    int updateByPrimaryKeySelective(CtCustclue record);

    /**
     * Use this when large-object columns of the clue have changed. The plain update skips them.
     */
    int updateByPrimaryKeyWithBLOBs(CtCustclue record);

    int updateByPrimaryKey(CtCustclue record);

    /**
     * 根据日统计线索实时数据
     * @param paraMap
     * @return
     */
    List<CtCustclueStatistics> queryAllCtcustStatistics(Map<String, Object> paraMap);
}
