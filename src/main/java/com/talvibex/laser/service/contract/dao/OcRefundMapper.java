/*
 * Declares the MyBatis data-access calls for refunds: insert, select, update and delete by id, a
 * batch insert, map-driven updates by code, and channel report queries returning OcChannelReport
 * and OcChannelReportSon rows. Several listings have matching count methods for paging, and
 * aggregate figures come back as untyped maps whose keys are set by the mapped statements.
 */
package com.talvibex.laser.service.contract.dao;

import com.talvibex.laser.service.contract.model.OcChannelReport;
import com.talvibex.laser.service.contract.model.OcChannelReportSon;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.mybatis.BaseSupportDao;

import java.util.List;
import java.util.Map;

public interface OcRefundMapper extends BaseSupportDao{
	
	List<OcChannelReport> queryOcChannelReport(Map<String, Object> map);
	/**
	 * These two also return OcChannelReport rows, but countOcChannelReport is the count declared
	 * beside the report listings. A caller paging either one must make sure its count uses
	 * equivalent filters.
	 */
	public List<OcChannelReport> queryOrderReport(Map<String, Object> map);
    public List<OcChannelReport> queryOrderReportModelPageCG(Map<String, Object> map);
	int countOcChannelReport(Map<String, Object> map);

	List<OcChannelReportSon> queryOcChannelReportSon(Map<String, Object> map);
	 List<OcChannelReportSon> queryOcChannelReportSonCG(Map<String, Object> map);
	int countOcChannelReportSon(Map<String, Object> map);

	int deleteByPrimaryKey(Integer id);

	    int insert(OcRefund ocRefund);
	    
	    int insertSelective(OcRefund ocRefund);
	    
	    List<OcRefund> query(Map<String, Object> map);
	    
	    List<OcRefund> queryAndGoods(Map<String, Object> map);
	    
	    int count(Map<String, Object> map);
	    
	    int countRefundByGoods(Map<String, Object> map);
	        
	    int updateStateByCode(Map<String, Object> map);
	    int updateStateByPrimaryKey(Map<String, Object> map);
	    OcRefund getByCode(Map<String, Object> map);
		int delByCode(Map<String, Object> map);
		
		/**
		 * insertBatch returns void, so no affected-row count is available and a failure shows up
		 * only as an exception.
		 */
		void insertBatch(List<OcRefund> list);

	    OcRefund selectByPrimaryKey(Integer id);

	    int updateByPrimaryKeySelective(OcRefund ocRefund);

	    int updateByPrimaryKey(OcRefund ocRefund);
	    
	    int updateRefundStateByCode(Map<String, Object> map);
	    
	    int updateOcRefundExamine(Map<String, Object> map);
	    int updateExtrinsicStateByCode(Map<String, Object> map);

	    /**
	     * countData and countRefundData return maps rather than ints, so each can carry several
	     * totals keyed by column alias.
	     */
	    Map<String, Object> countData(Map<String, Object> map);
	    Map<String, Object> countRefundData(Map<String, Object> map);

	    int updateLockByCode(Map<String, Object> map);

	    int updateRefundNew(Map<String, Object> map);

	    int updateStateRefundNcode(Map<String, Object> map);
	    
	    public int countOcChannelReportSonCG(Map<String, Object> map);


    int countLimit(Map<String, Object> paraMap);

    /**
     * Each type comes back as one map per row, with keys fixed by the mapped statement rather than
     * by this signature.
     */
    List<Map<String, Object>> getCountByType(Map<String, Object> paraMap);
}
