package com.talvibex.laser.service.wa.dao;

import com.talvibex.laser.service.mybatis.BaseSupportDao;
import com.talvibex.laser.service.wa.model.WaChannelsendApi;

import java.util.List;
import java.util.Map;

/**
 * 渠道推送API
 *
 */

public interface WaChannelsendApiMapper extends BaseSupportDao {
	/**
	 * 根据ID删除
	 * 
	 * @param apiId
	 * @return
	 */
    int deleteByPrimaryKey(Integer apiId);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insert(WaChannelsendApi record);
    /**
	 * 新增数据
	 * 
	 * @param record
	 * @return
	 */
    int insertSelective(WaChannelsendApi record);
	/**
	 * 查询对象
	 * 
	 * @param paramMap
	 * @return List<WaChannelsendApi>
	 */
	List<WaChannelsendApi> query(Map<String, Object> paramMap);
	/**
	 * 查询计数
	 * 
	 * @param paramMap
	 * @return
	 */
	int count(Map<String, Object> paramMap);
	/**
	 * 公用修改状态（根据tenantCode和Code）
	 * 
	 * @param paramMap
	 * @return
	 */
	int updateStateByCode(Map<String, Object> paramMap);
	/**
	 * 公用修改状态（根据ID）
	 * 
	 * @param paramMap
	 * @return
	 */
	int updateStateByPrimaryKey(Map<String, Object> paramMap);
    /**
	 * 根据code查询对象
	 * 
	 * @param paramMap
	 * @return
	 */
	WaChannelsendApi getByCode(Map<String, Object> paramMap);
	/**
	 * 根据code删除
	 * 
	 * @param paramMap
	 * @return
	 */
	int delByCode(Map<String, Object> paramMap);
	/**
	 * 批量新增数据（MYSQL）
	 * 
	 * @param list
	 */
	public void insertBatch(List<WaChannelsendApi> list);
    /**
	 * 根据ID查询对象
	 * 
	 * @param apiId
	 * @return
	 */
	WaChannelsendApi selectByPrimaryKey(Integer apiId);
	/**
	 * 根据APIID修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKeySelective(WaChannelsendApi record);

    /**
     * Under the MyBatis Generator convention, this update writes every column including large text
     * or BLOB columns, which updateByPrimaryKey leaves out. Every column is overwritten, so null
     * fields in the record clear stored values. It returns the number of rows updated, so 0 means
     * no row has that apiId.
     */
    int updateByPrimaryKeyWithBLOBs(WaChannelsendApi record);
    /**
	 * 根据APIID修改对象
	 * 
	 * @param record
	 * @return
	 */
    int updateByPrimaryKey(WaChannelsendApi record);
}
