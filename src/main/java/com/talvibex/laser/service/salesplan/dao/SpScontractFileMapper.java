package com.talvibex.laser.service.salesplan.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.salesplan.model.SpScontractFile;

import java.util.List;
import java.util.Map;

/**
 * 
* @ClassName: SpScontractFileMapper 
* @Description: 合同文件相关 数据操作接口类
*
 */
public interface SpScontractFileMapper extends BaseSupportDao {

	/**
	 * 删除
	 * @param id
	 * @return
	 */
    int deleteByPrimaryKey(Integer id);
    
    /**
     * 添加必填项
     * @param record
     * @return
     */
    int insert(SpScontractFile record);

    /**
     * 添加非null字段
     * @param record
     * @return
     */
    int insertSelective(SpScontractFile record);

    /**
     * 查询 合同文件-多条件
     * @param map
     * @return
     */
    List<SpScontractFile> query(Map<String, Object> map);
    /**
     * 查询 合同文件-计数
     * @param map
     * @return
     */
    int count(Map<String, Object> map);
    /**
     * 修改状态-根据编码
     * @param map
     * @return
     */
    int updateStateByCode(Map<String, Object> map);
    /**
     * 修改状态-根据主键
     * @param map
     * @return
     */
    int updateStateByPrimaryKey(Map<String, Object> map);
    /**
     * 查询 合同文件-单个
     * @param map
     * @return
     */
    SpScontractFile getByCode(Map<String, Object> map);
    /**
     * 删除 合同文件-单个
     * @param map
     * @return
     */
    int delByCode(Map<String, Object> map);
    /**
     * 批量新增 合同文件
     * @param list
     */
    void insertBatch(List<SpScontractFile> list);
    
    

    /**
     * Looks up one file row by its Integer key. It returns null when no row has that id.
     */
    SpScontractFile selectByPrimaryKey(Integer id);

    /**
     * 修改非null字段
     * @param record
     * @return
     */
    int updateByPrimaryKeySelective(SpScontractFile record);


    /**
     * Full update by primary key, counterpart of the Selective variant. Callers should pass a
     * fully populated record.
     */
    int updateByPrimaryKey(SpScontractFile record);
}
