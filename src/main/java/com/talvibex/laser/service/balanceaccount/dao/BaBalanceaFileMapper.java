package com.talvibex.laser.service.balanceaccount.dao;

import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFile;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 对账文件查询操作类
 * 
 *
 */
public interface BaBalanceaFileMapper extends BaseSupportDao {
	/**
	 * 删除对账文件
	 * 
	 * @param balanceaId
	 * @return
	 */
	int deleteByPrimaryKey(Integer balanceaId);

	/**
	 * 插入对账文件
	 * 
	 * @param record
	 * @return
	 */
	int insert(BaBalanceaFile record);

	/**
	 * 插入对账文件，指定属性
	 * 
	 * @param record
	 * @return
	 */
	int insertSelective(BaBalanceaFile record);

	/**
	 * 查询对账文件列表
	 * @param cq
	 *            查询条件参数
	 * @return 对账文件列表
	 */
	public List<BaBalanceaFile> query(Map<String, Object> cq);

	/**
	 * 查询所有符合条件的对账文件总和
	 * 
	 * @param cq
	 *            查询条件参数
	 * @return 对账文件总数
	 */
	public int count(Map<String, Object> cq);

	/**
	 * 根据对账明细主键修改状态（不可改批处理状态）
	 * 
	 * @param map
	 *            baBalanceaFileId 对账文件主键 balanceaFileState 对账状态
	 * @return
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * 根据对账文件租户辨析编码查询对账文件
	 * 
	 * @param map
	 *            baBalanceaFileCode 对账文件租户编码 tenantCode 租户编码 balanceaFileState 对账文件状态
	 * @return
	 */
	BaBalanceaFile getByCode(Map<String, Object> map);

	/**
	 * 根据baBalanceaFile租户表主键和对账文件状态修改状态
	 * 
	 * @param map
	 *            baFileCode fileTenantCode fileState
	 * @return
	 */
	int delByCode(Map<String, Object> map);

	/**
	 * 批次插入对账文件
	 * 
	 * @param baBalanceafilelist
	 */
	void insertBatch(List<BaBalanceaFile> baBalanceafilelist);
	
	/**
	 * 根据主键查询对账文件
	 * @return 返回查询的具体对账文件&&null
	 */
	BaBalanceaFile selectByPrimaryKey(Integer balanceaPayId);

	/**
	 * 根据对账文件id修改对象
	 * @param record
	 * @return
	 */
	int updateByPrimaryKeySelective(BaBalanceaFile record);
	
	/**
	 * 根据对象修改对账文件
	 * @param baBalanceaFile 对账文件对象
	 * @return 
	 */
	int updateByPrimaryKey(BaBalanceaFile baBalanceaFile);

	/**
	 * 求对账文件金额合计
	 * @param cq
	 * @return
	 */
	List<Double> getSum(Map<String, Object> cq);

	/**
	 *根据时间，租户编码，交易渠道编码查询对账文件
	 * @param cq
	 * @return
	 */
	BaBalanceaFile getByBalanceaFileTimeAndTenantCodeAndFchannelCode(
			Map<String, Object> cq);
}
