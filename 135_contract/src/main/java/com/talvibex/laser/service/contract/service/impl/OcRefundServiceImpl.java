/*
 * Stores and reads refund records and their goods lines through two mappers, and validates a
 * refund before it is saved. Write helpers wrap any mapper failure in ApiException. Read and count
 * helpers log the failure and return null or zero instead. checkRefund collects every problem it
 * finds into one semicolon-separated message and returns an empty string when it finds none. The
 * default helpers stamp state, timestamps from the database clock and generated codes before a row
 * is inserted. Collaborators arrive through setters, except two that are fetched lazily from the
 * Spring context by bean name.
 */
package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.dao.OcRefundproMapper;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.ReTypeBean;
import com.talvibex.laser.service.contract.engine.RefundService;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundGoods;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.contract.service.OcRefundCtrlService;
import com.talvibex.laser.service.contract.service.OcRefundFileService;
import com.talvibex.laser.service.contract.service.OcRefundPmGoodsService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.contract.service.OcRefundSettlService;
import com.talvibex.laser.service.contract.service.OcSendDataBaseService;
import com.talvibex.laser.service.contract.service.OcSendcontractApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {

	private OcRefundMapper ocRefundMapper;
	private OcRefundGoodsMapper ocRefundGoodsMapper;
    private OcRefundSettlService ocRefundSettlService;
    private OcRefundFileService ocRefundFileService;
    private OcContractService ocContractService;
    private OcSendcontractApiService ocSendcontractApiService;
    private OcSendDataBaseService ocSendDataBaseService;
    /**
     * Prefix for every log entry and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex" or ".num".
     */
    public static final String SYS_CODE = "oc.CONTRACT.OcRefundServiceImpl";
   
    /**
     * Package-private with no setter in this class; it is read only by callers that set it
     * directly.
     */
    OcRefundCtrlService ocRefundCtrlService;
    private OcRefundPmGoodsService ocRefundPmGoodsService;
    private OcRefundproMapper ocRefundproMapper;


    /**
     * Has no setter here, so getContractproService fills it from the Spring context on first use.
     */
    OcContractproService ocContractproService;
    public void setOcRefundproMapper(OcRefundproMapper ocRefundproMapper) {
        this.ocRefundproMapper = ocRefundproMapper;
    }
    public OcRefundPmGoodsService  getOcRefundPmGoodsService() {
        return ocRefundPmGoodsService;
    }

    public void setOcRefundPmGoodsService(OcRefundPmGoodsService ocRefundPmGoodsService) {
        this.ocRefundPmGoodsService = ocRefundPmGoodsService;
    }
    /**
     * Static, so one RefundService is shared by every instance and is set through the static
     * setter, not per bean.
     */
    private static RefundService refundService;
    private static Object lock = new Object();
    public static void setRefundService(RefundService refundService) {
        OcRefundServiceImpl.refundService = refundService;
    }
    public void setOcRefundCtrlService(OcRefundCtrlService ocRefundCtrlService) {
        this.ocRefundCtrlService = ocRefundCtrlService;
    }
    /**
     * The field has no setter in this class, so the first call resolves the bean named
     * "ocSendDataBaseService" and later calls reuse the cached reference.
     */
    public OcSendDataBaseService getOcSendDataBaseService() {
        if(null==ocSendDataBaseService){
            ocSendDataBaseService=(OcSendDataBaseService) SpringApplicationContextUtil.getBean("ocSendDataBaseService");
        }
        return ocSendDataBaseService;
    }
    /**
     * Same lazy lookup as getOcSendDataBaseService, here for the bean named
     * "ocContractproService".
     */
    public OcContractproService getContractproService() {
        if(null==ocContractproService){
            ocContractproService=(OcContractproService) SpringApplicationContextUtil.getBean("ocContractproService");
        }

        return ocContractproService;
    }
    public void setOcSendcontractApiService(OcSendcontractApiService ocSendcontractApiService) {
        this.ocSendcontractApiService = ocSendcontractApiService;
    }
    
    public OcContractService getOcContractService() {
		return ocContractService;
	}

	public void setOcContractService(OcContractService ocContractService) {
		this.ocContractService = ocContractService;
	}

	public OcRefundFileService getOcRefundFileService() {
		return ocRefundFileService;
	}

	public void setOcRefundFileService(OcRefundFileService ocRefundFileService) {
		this.ocRefundFileService = ocRefundFileService;
	}

public OcRefundSettlService getOcRefundSettlService() {
		return ocRefundSettlService;
	}

	public void setOcRefundSettlService(OcRefundSettlService ocRefundSettlService) {
		this.ocRefundSettlService = ocRefundSettlService;
	}

   

    public void setOcRefundMapper(OcRefundMapper ocRefundMapper) {
        this.ocRefundMapper = ocRefundMapper;
    }
    public void setOcRefundGoodsMapper(OcRefundGoodsMapper ocRefundGoodsMapper) {
    	this.ocRefundGoodsMapper = ocRefundGoodsMapper;
    }
    
   
    /**
     * Takes the current time from the database rather than the JVM, so stamps follow the database
     * clock. It returns null if the query fails, which the default helpers then store as a null
     * timestamp.
     */
    private Date getSysDate(){
        try {
            return this.ocRefundMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a message listing every problem found, or "" when the refund passes. It also mutates
     * its input: null line amounts and a null refundMoney are replaced with zero. When the tenant
     * setting "orderRefund" has the value "orderRefund", the lighter getcheckRefund replaces all
     * of the checks below.
     */
    private String checkRefund(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return "参数为空";
        }
        String msg = "";
        
    	String orderRefund = getOrderSetting(ocRefundDomain.getTenantCode(), "orderRefund", "orderRefund");
    	if(StringUtils.isNotBlank(orderRefund)&&orderRefund.equals("orderRefund")) {
    		return getcheckRefund(ocRefundDomain);
    	}
        if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
            msg += "RefundType为空;";
        }
       
        
        
        // Amount checks run only when goods lines exist; a refund with no lines is checked for
        // tenant and type only.
        if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
        	 BigDecimal sumRefunmoney = BigDecimal.ZERO;
        	 for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
     			if(null == ocRefundGoodsDomain.getRefundGoodsAmt()){
     				ocRefundGoodsDomain.setRefundGoodsAmt(BigDecimal.ZERO);
     			}
     			// Only lines whose contractGoodsGtype is "0" count toward the total; lines of any
     			// other type are zero-filled but not summed.
     			if("0".equals(ocRefundGoodsDomain.getContractGoodsGtype())){
     				sumRefunmoney = sumRefunmoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
     			}
     		}

             if(null == ocRefundDomain.getRefundMoney()){
             	ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
             }
     		 // When the lines do not match refundMoney, the difference may still be explained by
     		 // order-level charges. Example: lines of 30 and 20 give 50 against refundMoney 58.
     		 // With employeeCode "5" and goodsLogmoney 3, sum is 8 and 50+8=58 passes. With
     		 // goodsLogmoney 2 the total is 57, producing the message [50]+[7]!=[58].
     		 if(sumRefunmoney.compareTo(ocRefundDomain.getRefundMoney())!=0){

                 OcContract ocContract = ocContractService.getContractModelByCodes(getQueryMapParam("contractBillcode,tenantCode", new Object[] { ocRefundDomain.getContractBillcode(),  ocRefundDomain.getTenantCode() }));
                 // Returns at once with whatever messages have accumulated, because the extra
                 // charges cannot be derived without the contract.
                 if(null==ocContract){
                     msg += "订单不存在;";
                     return msg;
                 }
                 String pack = ocContract.getEmployeeCode();
                 BigDecimal sum = BigDecimal.ZERO;
                 // employeeCode is added only when DoubleUtil accepts it as a number; otherwise it
                 // contributes nothing to the extra charges.
                 if(DoubleUtil.isNumber(pack)){
                     sum = sum.add(new BigDecimal(pack));
                 }
                 if(null==ocContract.getGoodsLogmoney()){
                     ocContract.setGoodsLogmoney(BigDecimal.ZERO);
                 }
                 sum = sum.add(ocContract.getGoodsLogmoney());
                 ReTypeBean reTypeBean= getReSetting(ocRefundDomain.getRefundType(),ocRefundDomain.getTenantCode(),ocRefundDomain.getAppmanageIcode(),"",ocRefundDomain.getChannelCode());
                 // A blank checkmoney is treated as "0", so the comparison below still runs. When
                 // no setting is found at all, reTypeBean is null and no mismatch message is
                 // produced.
                 if(null!=reTypeBean&&StringUtils.isBlank(reTypeBean.getCheckmoney())){
                     reTypeBean.setCheckmoney("0");
                 }
                 // A checkmoney of "1" switches the amount comparison off for this refund type.
                 if(null!=reTypeBean&&!"1".equals(reTypeBean.getCheckmoney())&&sumRefunmoney.add(sum).compareTo(ocRefundDomain.getRefundMoney())!=0){
 		    		msg += "明细金额与汇总金额不一致["+sumRefunmoney+"]+["+sum+"]!=["+ocRefundDomain.getRefundMoney()+"];";
 		 		}
 		 		
     		}
        }
        
        
        
        return msg;
    }  
    /**
     * Runs the same tenant and type checks and the same zero-filling of null amounts as
     * checkRefund, but never rejects a refund because of amounts and never loads the contract.
     */
    private String getcheckRefund(OcRefundDomain ocRefundDomain) {
    	String msg = "";
    	if (StringUtils.isBlank(ocRefundDomain.getTenantCode())) {
    		msg += "TenantCode为空;";
    	}
    	if (StringUtils.isBlank(ocRefundDomain.getRefundType())) {
    		msg += "RefundType为空;";
    	}
    	if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
    		BigDecimal sumRefunmoney = BigDecimal.ZERO;
    		for(OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()){
    			if(null == ocRefundGoodsDomain.getRefundGoodsAmt()){
    				ocRefundGoodsDomain.setRefundGoodsAmt(BigDecimal.ZERO);
    			}
    			if("0".equals(ocRefundGoodsDomain.getContractGoodsGtype())){
    				sumRefunmoney = sumRefunmoney.add(ocRefundGoodsDomain.getRefundGoodsAmt());
    			}
    		}
    		
    		if(null == ocRefundDomain.getRefundMoney()){
    			ocRefundDomain.setRefundMoney(BigDecimal.ZERO);
    		}
    	}
    	
    	return msg;
    }
    
    /**
     * Fills only what is missing, except gmtModified, which is refreshed on every call. The refund
     * code comes from getNo, keyed by the model's simple class name, the field "refundCode" and
     * the tenant.
     */
    private void setRefundDefault(OcRefund ocRefund) {
        if (null == ocRefund) {
            return;
        }
        if (null == ocRefund.getDataState()) {
            ocRefund.setDataState(0);
        }
        if (null == ocRefund.getGmtCreate()) {
            ocRefund.setGmtCreate(getSysDate());
        }
        ocRefund.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ocRefund.getRefundCode())) {
        	ocRefund.setRefundCode(getNo(null, OcRefund.class.getSimpleName(), "refundCode", ocRefund.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws; the local variable exists only
     * to supply that fallback.
     */
    private int getRefundMaxCode() {
        int code = 0;
        try {
            return ocRefundMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRefundMaxCode", e);
        }
        return code;
    }
    
    /**
     * Only gmtModified changes on update; creation time, state and code are left as they are.
     */
    private void setRefundUpdataDefault(OcRefund ocRefund) {
        if (null == ocRefund) {
            return;
        }
        ocRefund.setGmtModified(getSysDate());
    }   
    
    /**
     * A null model is silently skipped; any insert failure is rethrown as ApiException with the
     * ".ex" suffix.
     */
    private void saveRefundModel(OcRefund ocRefund) throws ApiException {
        if (null == ocRefund) {
            return;
        }
        try {
        	ocRefundMapper.insert(ocRefund);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveRefundModel.ex", e);
        }
    }

	/**
	 * Returns null for a null id, a missing row or a failed query, so callers cannot tell these
	 * cases apart.
	 */
	private OcRefund getRefundModelById(Integer refundId) {
        if (null == refundId) {
            return null;
        }
        OcRefund ocRefund = null;
        try {
        	ocRefund = ocRefundMapper.selectByPrimaryKey(refundId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRefundModelById", e);
            return null;
        }
        return ocRefund;
    }

    /**
     * A null or empty key map returns null instead of querying with no conditions.
     */
    public OcRefund getRefundModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OcRefund ocRefund = null;
        try {
        	ocRefund = ocRefundMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRefundModelByCode", e);
            return null;
        }
        return ocRefund;
    }

    /**
     * Exactly one row must be removed. Zero rows or several rows raise ".num", and a mapper
     * failure raises ".ex". This compiles without a throws clause, so ApiException is unchecked.
     */
    public void delRefundModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delRefundModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delRefundModelByCode.num");
        }
    }

    /**
     * Deletes by primary key and, like delRefundModelByCode, insists on exactly one affected row.
     */
    private void deleteRefundModel(Integer refundId) throws ApiException {
        if (null == refundId) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundMapper.deleteByPrimaryKey(refundId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteRefundModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteRefundModel.num");
        }
    }

    /**
     * Unlike the state update, the affected-row count is not checked, so updating a missing row
     * passes without error.
     */
    private void updateRefundModel(OcRefund ocRefund) throws ApiException {
        if (null == ocRefund) {
            return;
        }
        try {
        	ocRefundMapper.updateByPrimaryKeySelective(ocRefund);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateRefundModel.ex", e);
        }
    }

    /**
     * Passes the new and expected old state to the mapper. A result of zero rows raises ".null",
     * while any positive count is accepted. A null id or new state returns without touching the
     * database, but a null oldDataState is still sent.
     */
    private void updateStateRefundModel(Integer refundId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == refundId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundId", refundId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Logs the parameters and the result count at error level on every call, not only on
        // failure.
        logger.error(SYS_CODE+"updateStateRefundModel===="+map);
        int i = 0;
        try {
            i = ocRefundMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRefundModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateRefundModel.null");
        }
        logger.error(SYS_CODE+"updateStateRefundModel!!!!!!!!!"+i);
    }

    /**
     * Copies every matching property of the domain object into the given model, or into a new one
     * when none is given. It returns null both for a null domain and for a failed copy.
     */
    private OcRefund makeRefund(OcRefundDomain ocRefundDomain, OcRefund ocRefund) {
        if (null == ocRefundDomain) {
            return null;
        }
        if (null == ocRefund) {
            ocRefund = new OcRefund();
        }
        try {
            BeanUtils.copyAllPropertys(ocRefund, ocRefundDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeRefund", e);
            return null;
        }
        return ocRefund;
    }

    /**
     * Returns null on a query failure, which callers must tell apart from an empty list meaning no
     * matches.
     */
    private List<OcRefund> queryRefundModelPage(Map<String, Object> parammap) {
        List<OcRefund> ocRefundList = null;
        try {
            ocRefundList = this.ocRefundMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRefundModel", e);
            return null;
        }
        return ocRefundList;
    }
    
    /**
     * Same contract as queryRefundModelPage, but uses the mapper query that also loads goods data.
     */
    private List<OcRefund> queryRefundModelPageAndGoods(Map<String, Object> parammap) {
        List<OcRefund> ocRefundList = null;
        try {
            ocRefundList = this.ocRefundMapper.queryAndGoods(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryRefundModelPageAndGoods", e);
            return null;
        }
        return ocRefundList;
    }

    /**
     * Yields 0 on failure, the same value as a genuine zero count.
     */
    private int countRefund(Map<String, Object> map) {
        int count = 0;
        try {
       	 count =ocRefundMapper.count(map);
        } catch (Exception e) {
             this.logger.error(SYS_CODE+".countRefund", e);
            return count;
        }
        return count;
    }
    /**
     * Counts through the goods-based mapper query and keeps the same 0-on-failure rule as
     * countRefund.
     */
    private int countRefundByGoods(Map<String, Object> map) {
        int count = 0;
        try {
       	 count =ocRefundMapper.countRefundByGoods(map);
        } catch (Exception e) {
             this.logger.error(SYS_CODE+".countRefundByGoods", e);
            return count;
        }
        return count;
    }
    /**
     * Returns "" when the goods line passes. ContractGoodsCode is required only when the tenant
     * has no "orderRefund" setting. Because isEmpty is used, a whitespace-only setting still
     * counts as present and skips the check.
     */
    private String checkRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
        if (null == ocRefundGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        String orderRefund = getOrderSetting(ocRefundGoodsDomain.getTenantCode(), "orderRefund", "orderRefund");
        if(StringUtils.isEmpty(orderRefund)&&StringUtils.isBlank(ocRefundGoodsDomain.getContractGoodsCode())){
			 msg+="ContractGoodsCode为空;";
		 }
        if(StringUtils.isBlank(ocRefundGoodsDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Mirrors setRefundDefault, except that a missing goods code is filled with a UUID string
     * instead of a sequence from getNo.
     */
    private void setRefundGoodsDefault(OcRefundGoods ocRefundGoods) {
        if (null == ocRefundGoods) {
            return;
        }
        if (null == ocRefundGoods.getDataState()) {
        	ocRefundGoods.setDataState(0);
        }
        if (null == ocRefundGoods.getGmtCreate()) {
        	ocRefundGoods.setGmtCreate(getSysDate());
        }
        ocRefundGoods.setGmtModified(getSysDate());
        if (StringUtils.isBlank(ocRefundGoods.getRefundGoodsCode())) {
        	ocRefundGoods.setRefundGoodsCode(createUUIDString());
        }
    }

    /**
     * Returns the goods mapper's maximum code, or 0 when the query throws.
     */
    private int getRefundGoodsMaxCode() {
        int code = 0;
        try {
            return ocRefundGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRefundGoodsMaxCode", e);
        }
        return code;
    }
    
    /**
     * Refreshes only gmtModified before a goods update.
     */
    private void setRefundGoodsUpdataDefault(OcRefundGoods ocRefundGoods) {
        if (null == ocRefundGoods) {
            return;
        }
        ocRefundGoods.setGmtModified(getSysDate());
    }   
    
    /**
     * A null line is skipped; insert failures become ApiException ".ex".
     */
    private void saveRefundGoodsModel(OcRefundGoods ocRefundGoods) throws ApiException {
        if (null == ocRefundGoods) {
            return;
        }
        try {
        	ocRefundGoodsMapper.insert(ocRefundGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveRefundGoodsModel.ex", e);
        }
    }
    //批量添加
    private void saveBatchRefundGoodsModel(List<OcRefundGoods> ocRefundGoodsList) throws ApiException {
        // An empty or null list returns before insertBatch is called, so the mapper never receives
        // an empty batch. A failure anywhere in the batch raises a single ApiException.
        if (null == ocRefundGoodsList || ocRefundGoodsList.isEmpty()) {
            return;
        }
        try {
        	ocRefundGoodsMapper.insertBatch(ocRefundGoodsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveBatchRefundGoodsModel.ex", e);
        }        
    }

	/**
	 * Returns null for a null id, a missing row or a query failure alike.
	 */
	private OcRefundGoods getRefundGoodsModelById(Integer refundGoodsId) {
        if (null == refundGoodsId) {
            return null;
        }
        OcRefundGoods ocRefundGoods = null;
        try {
        	ocRefundGoods = ocRefundGoodsMapper.selectByPrimaryKey(refundGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRefundGoodsModelById", e);
            return null;
        }
        return ocRefundGoods;
    }

    /**
     * An empty key map returns null rather than running an unfiltered lookup.
     */
    public OcRefundGoods getRefundGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OcRefundGoods ocRefundGoods = null;
        try {
        	ocRefundGoods = ocRefundGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getRefundGoodsModelByCode", e);
            return null;
        }
        return ocRefundGoods;
    }

    /**
     * Requires exactly one goods row to be deleted; any other count raises ".num".
     */
    public void delRefundGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delRefundGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delRefundGoodsModelByCode.num");
        }
    }

    /**
     * Primary-key delete with the same exactly-one-row rule as the refund delete.
     */
    private void deleteRefundGoodsModel(Integer refundGoodsId) throws ApiException {
        if (null == refundGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = ocRefundGoodsMapper.deleteByPrimaryKey(refundGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteRefundGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deleteRefundGoodsModel.num");
        }
    }

    /**
     * Does not check how many rows were updated, so a missing goods row is not reported.
     */
    private void updateRefundGoodsModel(OcRefundGoods ocRefundGoods) throws ApiException {
        if (null == ocRefundGoods) {
            return;
        }
        try {
        	ocRefundGoodsMapper.updateByPrimaryKeySelective(ocRefundGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateRefundGoodsModel.ex", e);
        }
    }

    /**
     * Same state-transition contract as updateStateRefundModel: zero rows raises ".null", a null
     * id or new state is a no-op, and this variant does no logging.
     */
    private void updateStateRefundGoodsModel(Integer refundGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == refundGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundGoodsId", refundGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocRefundGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRefundGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateRefundGoodsModel.null");
        }
    }



}
