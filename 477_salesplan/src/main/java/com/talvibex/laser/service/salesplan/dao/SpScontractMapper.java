package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontract;

import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: SpScontractMapper
 * @Description: 合同相关 数据操作接口类
 *
 */
public interface SpScontractMapper extends BaseSupportDao {

    /**
     * 删除
     * 
     * @param id
     * @return
     */
    int deleteByPrimaryKey(Integer id);

    /**
     * 添加 必填项
     * 
     * @param record
     * @return
     */
    int insert(SpScontract record);

    /**
     * 添加非null字段
     * 
     * @param record
     * @return
     */
    int insertSelective(SpScontract record);

    /**
     * 查询 合同主体-多条件
     * 
     * @param map
     * @return
     */
    List<SpScontract> query(Map<String, Object> map);

    /**
     * 查询 合同主体-计数
     * 
     * @param map
     * @return
     */
    int count(Map<String, Object> map);

    /**
     * 修改状态-根据编码
     * 
     * @param map
     */
    int updateStateByCode(Map<String, Object> map);

    /**
     * 修改状态-根据主键
     * 
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);

    /**
     * 查询 合同主体-单个
     * 
     * @param map
     */
    SpScontract getByCode(Map<String, Object> map);

    /**
     * 删除 合同主体
     * 
     * @param paramMap
     * @return
     */
    int delByCode(Map<String, Object> paramMap);

    /**
     * 批量添加合同主体
     * 
     * @param list
     */
    void insertBatch(List<SpScontract> list);
    
    /**
     * Looks up one contract by its Integer key. It returns null when no row has that id.
     */
    SpScontract selectByPrimaryKey(Integer id);

    /**
     * 修改非null字段
     * 
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(SpScontract record);

    /**
     * Full update by primary key. Pass a fully loaded record, because unset fields are not skipped
     * as they are in the Selective update.
     */
    int updateByPrimaryKey(SpScontract record);

    /**
     * Map-driven update on the contract itself. The misspelled name must match the mapped
     * statement id exactly, so renaming one side alone breaks the binding.
     */
    int updateScontractOrernumModel(Map<String, Object> map);

}
