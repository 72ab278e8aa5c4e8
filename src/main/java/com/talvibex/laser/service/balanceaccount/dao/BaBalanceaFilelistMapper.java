package com.talvibex.laser.service.balanceaccount.dao;

import com.talvibex.laser.service.balanceaccount.model.BaBalanceaFilelist;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

/**
 * 对账文件明细操作类(插入对账文件到明细)
 * 
 *
 */
public interface BaBalanceaFilelistMapper extends BaseSupportDao {
	/**
	 * 根据对账文件明细主键删除
	 * 
	 * @param balanceafilelistId
	 *            对账文件明细主键
	 * @return
	 */
	int deleteByPrimaryKey(Integer balanceafilelistId);

	/**
	 * 插入对账明细
	 * 
	 * @param record
	 *            对账文件明细
	 * @return
	 */
	int insert(BaBalanceaFilelist record);

	/**
	 * 插入对账明细（选择属性）
	 * 
	 * @param record
	 *            对账文件明细
	 * @return
	 */
	int insertSelective(BaBalanceaFilelist record);

	/**
	 * 查询对账文件明细列表
	 * @param cq
	 *            查询条件参数
	 * @return 对账文件明细列表
	 */
	public List<BaBalanceaFilelist> query(Map<String, Object> cq);

	/**
	 * 查询所有符合条件的对账文件明细总和
	 * 
	 * @param cq
	 *            查询条件参数
	 * @return 对账文件明细总数
	 */
	public int count(Map<String, Object> cq);

	/**
	 * 根据对账文件明细主键修改状态
	 * 
	 * @param umap
	 *            baBalanceafilelistId 对账文件明细主键 balanceafilelistState 对账文件明细状态
	 * @return
	 */
	int updateStateByPrimaryKey(Map<String, Object> umap);

	/**
	 * 根据对账文件明细编码查询对账文件明细
	 * 
	 * @param cq
	 *            baBalanceafilelistCode 对账文件明细编码
	 * @return
	 */
	BaBalanceaFilelist getByCode(Map<String, Object> cq);

	/**
	 * 根据对账文件明细编码和状态修改状态
	 * 
	 * @param dmap
	 *            baFilelistCode 对账文件明细编码
	 * @return
	 */
	int delByCode(Map<String, Object> dmap);

	/**
	 * 批量插入对账文件明细
	 * 
	 * @param baBalanceaFilelistList
	 *            对账文件明细集合
	 */
	void insertBatch(List<BaBalanceaFilelist> baBalanceaFilelistList);

	/**
	 * 根据baBalanceafilelistId 主键查询
	 * 
	 * @param balanceafilelistId
	 *            对账文件明细主键
	 * @return
	 */

	BaBalanceaFilelist selectByPrimaryKey(Integer balanceafilelistId);

	/**
	 * 根据对账文件明细主键修改对象
	 * 
	 * @param record 修改的对账明细
	 * @return
	 */

	int updateByPrimaryKeySelective(BaBalanceaFilelist record);

	/**
	 * 根据baBalanceafilelist对象修改对账文件明细
	 * 
	 * @param baBalanceafilelist 对账文件明细
	 * @return
	 */
	int updateByPrimaryKey(BaBalanceaFilelist baBalanceafilelist);

	/**
	 * 求交易金额或手续费合计
	 * @param cq
	 * @return
	 */
	double getSum(Map<String, Object> cq);
	
	
}
