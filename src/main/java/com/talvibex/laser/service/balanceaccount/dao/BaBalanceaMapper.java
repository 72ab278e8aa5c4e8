package com.talvibex.laser.service.balanceaccount.dao;

import com.talvibex.laser.service.balanceaccount.model.BaBalancea;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 对账操作类
 * 
 *
 */
public interface BaBalanceaMapper extends BaseSupportDao {
	/**
	 * 删除对账
	 * 
	 * @param balanceaId
	 * @return
	 */
	int deleteByPrimaryKey(Integer balanceaId);

	/**
	 * 插入对账数据
	 * 
	 * @param record
	 * @return
	 */
	int insert(BaBalancea record);

	/**
	 * 插入对账（指定属性）
	 * 
	 * @param record
	 * @return
	 */
	int insertSelective(BaBalancea record);

	/**
	 * 查询对账列表
	 * @param cq
	 *            查询条件参数
	 * @return 对账列表
	 */
	public List<BaBalancea> query(Map<String, Object> cq);

	/**
	 * 查询所有符合条件的对账总和
	 * 
	 * @param cq
	 *            查询条件参数
	 * @return 对账总数
	 */
	public int count(Map<String, Object> cq);

	/**
	 * 根据对账主键修改状态（不可改批处理状态）
	 * 
	 * @param map
	 *            baBalanceaId 对账主键 balanceaState 对账状态
	 * @return
	 */
	int updateStateByPrimaryKey(Map<String, Object> map);

	/**
	 * 根据对账租户辨析编码查询对账
	 * 
	 * @param map
	 *            baBalanceaCode 对账租户编码 tenantCode 租户编码 balanceaState 对账状态
	 * @return
	 */
	BaBalancea getByCode(Map<String, Object> map);

	/**
	 * 根据baBalancea租户表主键和对账状态修改状态
	 * 
	 * @param map
	 *            baCode fileTenantCode fileState
	 * @return
	 */
	int delByCode(Map<String, Object> map);

	/**
	 * 批次插入对账
	 * 
	 * @param baBalanceafilelist
	 */
	void insertBatch(List<BaBalancea> baBalanceafilelist);
	
	/**
	 * 根据主键查询对账
	 * @return 返回查询的具体对账&&null
	 */
	BaBalancea selectByPrimaryKey(Integer balanceaId);

	/**
	 * 根据对账id修改对象
	 * @param record
	 * @return
	 */
	int updateByPrimaryKeySelective(BaBalancea record);
	
	/**
	 * 根据主键，状态修改对账
	 * @param record 
	 * @return 
	 */
	int updateByPrimaryKey(BaBalancea record);

	/**
	 * 根据tenantCode， balanceaCode，balanceaState 修改 balanceaState
	 * @param umap balanceaState 修改的状态 ，tenantCode 租户编码，balanceaCode 对账客户流水号
	 * @return
	 */
	int updateStateByCode(Map<String, Object> umap);
}
