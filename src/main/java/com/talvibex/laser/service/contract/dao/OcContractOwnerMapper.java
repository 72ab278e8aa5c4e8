package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcContractOwner;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 合同相关负责人关系表(OC_CONTRACT_OWNER)数据Dao
 */
public interface OcContractOwnerMapper extends BaseSupportDao {
    /**
     * 根据主键删除数据
     *
     * @param ownerId 主键
     * @return 被删除的记录数
     */
    int deleteByPrimaryKey(Integer ownerId);

    /**
     * 添加数据
     *
     * @param record
     * @return 影响的记录数
     */
    int insert(OcContractOwner record);

    /**
     * 添加数据
     *
     * @param record
     * @return 影响的记录数
     */
    int insertSelective(OcContractOwner record);

    /**
     * 查询数据
     *
     * @param params
     */
    List<OcContractOwner> query(Map<String, Object> params);

    /**
     * 查询数据的数量
     */
    int count(Map<String, Object> params);

    /**
     * 根据条件更新数据表中的数据
     *
     * @param paramMap 参数
     * @return 影响的记录数
     */
    int updateStateByCode(Map<String, Object> paramMap);

    /**
     * 根据主键更新数据表中的数据
     *
     * @param paramMap 参数
     * @return 影响的记录数
     */
    int updateStateByPrimaryKey(Map<String, Object> paramMap);

    /**
     * 根据代码查询对象
     *
     * @param params 参数
     */
    OcContractOwner getByCode(Map<String, Object> params);

    /**
     * 根据代码删除数据
     *
     * @param params
     */
    int delByCode(Map<String, Object> params);

    /**
     * 根据条件删除数据
     *
     * @param params
     * @return 删除的数量
     */
    int delByMap(Map<String, Object> params);

    /**
     * 合同相关负责人关系表: (OC_CONTRACT_OWNER) 批量添加
     *
     * @param list
     */
    void insertBatch(List<OcContractOwner> list);


    /**
     * 根据主键获取数据
     *
     * @param ownerId 主键
     */
    OcContractOwner selectByPrimaryKey(Integer ownerId);

    /**
     * 根据主键更新数据
     *
     * @param record
     * @return 被更新的记录数
     */
    int updateByPrimaryKeySelective(OcContractOwner record);

    /**
     * 根据主键更新数据
     *
     * @param record
     * @return 被更新的记录数
     */
    int updateByPrimaryKey(OcContractOwner record);

}
