/*
 * Declares the MyBatis mapper for contract goods lines: inserts, lookups by id or code, many
 * targeted updates keyed by a Map, and report queries that return OcBrokenLine, OcTotal,
 * OrderReport or column maps. Each method is bound by name to a SQL statement, and update methods
 * return the number of rows changed.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.domain.OcTotal;
import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.contract.model.OrderReport;

public interface OcContractGoodsMapper extends BaseSupportDao {
    int deleteByPrimaryKey(Integer contractGoodsId);

    int insert(OcContractGoods record);

    int insertSelective(OcContractGoods record);

    List<OcContractGoods> query(Map<String,Object> paraMap);

    List<Integer> queryId(Map<String,Object> paraMap);

    List<OcContractGoods> queryJbs(Map<String,Object> paraMap);

    /**
     * The return type is a primitive int, so a null or missing result makes MyBatis throw rather
     * than return 0.
     */
    int count(Map<String,Object> paraMap);

    int updateStateByCode(Map<String,Object> paraMap);

    int updateStateByPrimaryKey(Map<String,Object> paraMap);

    OcContractGoods getByCode(Map<String,Object> paraMap);

    int delByCode(Map<String,Object> paraMap);

    void insertBatch(List<OcContractGoods> list);

    OcContractGoods selectByPrimaryKey(Integer contractGoodsId);

    int updateByPrimaryKeySelective(OcContractGoods record);

    int updateByPrimaryKey(OcContractGoods record);

    int updateRefByCode(Map<String,Object> paraMap);

    int updateSpecByCode(Map<String,Object> paraMap);

    int updateRefres(Map<String, Object> paraMap);

    int updateSendByCode(Map<String, Object> paraMap);

    List<OcContractGoods> queryCorderGoodsByBillcode(Map<String, Object> paraMap);

    int updateTypeByCode(Map<String, Object> paraMap);

    int updateContractgoodsNumAndWeight(Map<String,Object> paraMap);

    int updateContractgoodsSendNumAndWeight(Map<String,Object> paraMap);

    int updateStateContractGoods(Map<String, Object> paraMap);

    int updateContractgoodsTopNum(Map<String, Object> paraMap);

    int updateContractgoodsInfo(Map<String, Object> paraMap);

    List<OcBrokenLine> ocGoodsMoneyTotal( Map<String, Object> paraMap);

    int updateContractgoodsDate(Map<String, Object> paraMap);

    List<OcContractGoods> queryCorderGoodsBySum(Map<String, Object> paraMap);

    int updateRefByCodeNw(Map<String, Object> paraMap);

    int synContractPayChannel(Map<String, Object> paraMap);

    /**
     * countOcTotal and queryOcTotal are separate statements, so a paged total only agrees with the
     * rows when both get the same filter keys.
     */
    int countOcTotal(Map<String, Object> paraMap);

    List<OcTotal> queryOcTotal(Map<String, Object> paraMap);

    /**
     * Each row comes back as a column-to-value map.
     */
    List<Map<String, Object>> queryContractGoodsSum(Map<String, Object> paraMap);

    int updateContractgoodsBySkuNo(Map<String, Object> paraMap);

    int updateOrderDetailU9No(Map<String, Object> paraMap);

    /**
     * Returns a single scalar; MyBatis returns null rather than zero when no row comes back, so
     * callers doing arithmetic must handle null.
     */
    BigDecimal contractGoodsBusinessNum(Map<String, Object> paraMap);


	    /**
	     * The parameter is named map instead of paraMap; MyBatis reads a single Map argument by
	     * its keys, so the parameter name has no effect.
	     */
	    List<OrderReport> queryOrderReport(Map<String, Object> map);

	int updateRefByCodeFlag(Map<String, Object> map);

	int updateRefByCodeRe(Map<String, Object> map);

	/**
	 * The same null-on-no-row rule as contractGoodsBusinessNum applies here.
	 */
	BigDecimal querySumMoneyOfIncrement(Map<String, Object> map);

	List<Map<String, Object>> querySumMoneyOfIncome(Map<String, Object> map);
}
