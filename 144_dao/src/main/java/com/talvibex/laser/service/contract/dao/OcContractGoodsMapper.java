/*
 * Declares the MyBatis data-access calls for contract goods rows: insert, select, update and
 * delete by integer id, a batch insert, and many updates and queries driven by a string-keyed
 * parameter map. Callers build the map, and MyBatis binds its entries into the statement mapped to
 * each method name. The interface therefore fixes only the return shapes, not which keys each call
 * needs.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcBrokenLine;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OrderReport;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcContractGoodsMapper extends BaseSupportDao{
	

	public int deleteByPrimaryKey(Integer id);

	    public int insert(OcContractGoods ocContractGoods);
	    
	    public int insertSelective(OcContractGoods ocContractGoods);
	    
	    /**
	     * query and count both read a loosely typed map, so the compiler cannot check the keys.
	     * When the two are used together for one page, pass them the same filter entries or the
	     * total will not match the rows returned.
	     */
	    List<OcContractGoods> query(Map<String, Object> map);
	    List<OcContractGoods> queryJbs(Map<String, Object> map);
	    
	    public int count(Map<String, Object> map);
	        
	    public int updateStateByCode(Map<String, Object> map);
	    public int updateStateByPrimaryKey(Map<String, Object> map);
	    public OcContractGoods getByCode(Map<String, Object> map);
		public int delByCode(Map<String, Object> map);
		
		/**
		 * insertBatch returns void, so callers get no affected-row count back and learn of a
		 * failure only through a thrown exception.
		 */
		public void insertBatch(List<OcContractGoods> list);

	    public OcContractGoods selectByPrimaryKey(Integer id);

	    public int updateByPrimaryKeySelective(OcContractGoods ocContractGoods);

	    public int updateByPrimaryKey(OcContractGoods ocContractGoods);
	    
	    public int updateRefByCode(Map<String, Object> map);
	    public int updateSpecByCode(Map<String, Object> map);
	    public int updateRefres(Map<String, Object> map);
	    public int updateSendByCode(Map<String, Object> map);
	    public List<OcContractGoods> queryCorderGoodsByBillcode(Map<String, Object> map);
	    
	    
	    public int updateTypeByCode(Map<String, Object> map);
	    
	    public int updateContractgoodsNumAndWeight(Map<String, Object> map);
	    public int updateContractgoodsSendNumAndWeight(Map<String, Object> map);
	    
	    public int updateStateContractGoods(Map<String, Object> map);
	    
	    public int updateContractgoodsTopNum(Map<String, Object> map);
	    
	    public int updateContractgoodsInfo(Map<String, Object> map);

	    /**
	     * Returns OcBrokenLine rows rather than goods entities, so the result is shaped by that
	     * model's properties.
	     */
	    List<OcBrokenLine> ocGoodsMoneyTotal(Map<String, Object> map);


	    public int updateContractgoodsDate(Map<String, Object> map);
	    List<OcContractGoods> queryCorderGoodsBySum(Map<String, Object> map);

	    List<OrderReport> queryOrderReport(Map<String, Object> map);

}
