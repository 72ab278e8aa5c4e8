package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcRefundGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcRefundMapper;
import com.talvibex.laser.service.contract.dao.OcRefundproMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;
import com.talvibex.laser.service.contract.domain.OcRefundproDomain;
import com.talvibex.laser.service.contract.domain.OcRefundproReDomain;
import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.model.OcRefundpro;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for refunds, refund goods and refund process records; the private helpers below work
 * only on the process records, through ocRefundproMapper.
 */
public class OcRefundServiceImpl extends OcRefundSupperServiceImpl implements OcRefundService {
	private OcRefundMapper ocRefundMapper;
	private OcRefundGoodsMapper ocRefundGoodsMapper;
	private OcRefundproMapper ocRefundproMapper;
	private OcContractService ocContractService;

	@Override
	public String updateTickOrder(String refundCode, String contractBillcode, String questtempCode, String questuserCode,
			String tenantCode) throws ApiException {
		logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.params", refundCode+"-"+contractBillcode+"-"+questtempCode+"-"+questuserCode+"-"+tenantCode);
		// Every argument is required; a blank one returns "fail" without touching the database, so
		// callers must check the returned string rather than expect an exception.
		if (StringUtils.isBlank(refundCode) || StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(questtempCode) || StringUtils.isBlank(questuserCode) || StringUtils.isBlank(tenantCode)) {
			logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.param", "param is null" );
			return "fail";
		}
		OcRefundReDomain dbRefund = getRefundByCode(new HashMap<String, Object>() {
			{
				put("refundCode", refundCode);
				put("tenantCode", tenantCode);
			}
		});
		if (null == dbRefund) {
			logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.getRefundByCode", refundCode+"-"+tenantCode );
			return "fail";
		}
		OcContractReDomain dbContract = ocContractService.getContractByCode(new HashMap<String, Object>() {
			{
				put("contractBillcode", contractBillcode);
				put("tenantCode", tenantCode);
			}
		});
		if (null == dbContract) {
			logger.error("oc.CONTRACT.OcRefundServiceImplupdateTickOrder.getContractByCode", contractBillcode+"-"+tenantCode );
			return "fail";
		}
		// The contract's amount is overwritten with the refund money, and the contract is saved
		// before the refund, so the refund receives the contract's data state as it stands after
		// the update.
		dbContract.setContractAmoney(dbRefund.getRefundMoney());
		ocContractService.updateContract(dbContract);
		dbRefund.setContractState(dbContract.getDataState());
		updateRefund(dbRefund);
		return "success";
	}
	
	@Override
	public void updateRefundGoodsNum( Map<String,Object> map){
		// A null map is skipped silently; mapper failures are wrapped in ApiException so the
		// caller's transaction can roll back.
		if (null == map){
			return ;
		}

		try {
			ocRefundGoodsMapper.updateRefundGoodsNum(map );
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsNum.ex",e);
		}

	}

	@Override
	public void updateRefundGoodsActualNum( Map<String,Object> map){
		if (null == map){
			return ;
		}

		try {
			ocRefundGoodsMapper.updateRefundGoodsActualNum(map );
		} catch (Exception e) {
			// This error code names updateRefundGoodsNum although the call is
			// updateRefundGoodsActualNum, so the log cannot tell the two apart.
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundGoodsNum.ex",e);
		}

	}
	
	@Override
	public void updateRefundNew( Map<String, Object> map) {
		if( null == map)
			return;
		try {
			ocRefundMapper.updateRefundNew(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateRefundNew.ex", e);
		}
	}
	
	@Override
	public String createdRefundOrder(OcContractReDomain ocContractReDomain) throws ApiException {
		if (null == ocContractReDomain) {
			logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.param", "param is null");
			throw new ApiException("createdRefundOrder.param is null");
		}
		// checkContract returns null when the contract passes, and it also fills the passed domain
		// from the stored contract, so the refund built below uses stored values wherever the
		// stored field is not null.
		String checkStr = checkContract(ocContractReDomain);
		logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.checkContract", JsonUtil.buildNormalBinder().toJson(ocContractReDomain) + "-" + checkStr);
		if (StringUtils.isNotBlank(checkStr)) {
			logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.check", ocContractReDomain.getContractBillcode() + checkStr );
			throw new ApiException("createdRefundOrder.check" + checkStr);
		}
		OcRefundDomain ocRefundDomain = new OcRefundDomain();
		assRefundDomain(ocRefundDomain, ocContractReDomain);
		logger.error("oc.CONTRACT.OcRefundServiceImplcreatedRefundOrder.ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
		Map<String, Object> saveMap = new HashMap<String, Object>() {
			{
				put("ocRefundDomain", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
			}
		};
		// The refund is not stored here: it is serialized to JSON and handed to
		// oc.refundEngine.sendSaveRefund, so "success" means only that the request was sent.
		internalInvoke("oc.refundEngine.sendSaveRefund", saveMap);
		return "success";
	}
	
	private void assRefundDomain(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain) {
        // An empty goods list is rejected here as well as in checkContract, so this method can
        // also be called without that check.
        if (null == ocRefundDomain || null == ocContractReDomain || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.assRefundDomain", "param is null");
            throw new ApiException("assRefundDomain.null");
        }
        try {
        	// The bulk copy runs first, so the explicit setters below override any field of the
        	// same name copied from the contract.
        	BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
        	ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        	// The refund money is the contract's dataBmoney, and each goods line below refunds its
        	// full goodsNum and contractGoodsMoney, so the whole order is refunded.
        	ocRefundDomain.setRefundMoney(ocContractReDomain.getDataBmoney());
        	ocRefundDomain.setRefundType("XH01");
        	ocRefundDomain.setContractType("XH01");
        	ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        	ocRefundDomain.setRefundNcode(ocContractReDomain.getContractNbillcode());
        	ocRefundDomain.setContractState(ocContractReDomain.getDataState());
        	// A new refund code is drawn for each call; every goods line gets this same code,
        	// which links the lines to their refund.
        	String refundCode = getNo(null, OcRefund.class.getSimpleName(), "refundCode", ocContractReDomain.getTenantCode());
        	ocRefundDomain.setRefundCode(refundCode);
        	List<OcContractGoodsDomain>	goodsList = ocContractReDomain.getGoodsList();
        	List<OcRefundGoodsDomain> ocRefundGoodsDomains = new ArrayList<>();
        	for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
        		OcRefundGoodsDomain ocRefundGoodsDomain = new OcRefundGoodsDomain();
        		BeanUtils.copyAllPropertys(ocRefundGoodsDomain, ocContractGoodsDomain);
        		ocRefundGoodsDomain.setRefundCode(refundCode);
        		ocRefundGoodsDomain.setRefundGoodsNum(ocContractGoodsDomain.getGoodsNum());
        		ocRefundGoodsDomain.setRefundGoodsAmt(ocContractGoodsDomain.getContractGoodsMoney());
        		ocRefundGoodsDomains.add(ocRefundGoodsDomain);
        	}
        	ocRefundDomain.setOcRefundGoodsDomainList(ocRefundGoodsDomains);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImpl.assRefundDomain.e",  e.toString(), e);
            throw new ApiException("assRefundDomain.e");
        }
    }
	
	private String checkContract(OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "param is null");
            return "param is null";
        }
        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "contractBillcode is null");
            return "订单号为空";
        }
        if (StringUtils.isBlank(ocContractReDomain.getTenantCode())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "tenantCode is null");
            return "商户号为空";
        }
        if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.param", "goodsList is null");
            return "订单商品列表为空";
        }
        // A refund counts as a duplicate when one matches the tenant, memberGname and refundNcode;
        // refundNcode is taken from the contract's contractNbillcode, the same value
        // assRefundDomain writes into new refunds.
        Map<String, Object> queryRefundMap =  new HashMap<String, Object>(){{
        	put("tenantCode", ocContractReDomain.getTenantCode());
        	put("memberGname", ocContractReDomain.getMemberGname());
        	put("refundNcode", ocContractReDomain.getContractNbillcode());
        }};
        QueryResult<OcRefund> ocRefundQueryResult =  queryRefundPage(queryRefundMap);
        // Any match at all blocks the new refund; the query is not narrowed by state.
        if (null != ocRefundQueryResult &&  ListUtil.isNotEmpty(ocRefundQueryResult.getList())) {
            return "退单已存在";
        }
        Map<String, Object> paramMap = new HashMap<String, Object>() {
			{
				put("contractBillcode", ocContractReDomain.getContractBillcode());
				put("tenantCode", ocContractReDomain.getTenantCode());
			}
		};
		Map<String, Object> sendMap = new HashMap<String, Object>() {
			{
				put("map", JsonUtil.buildNormalBinder().toJson(paramMap));
			}
		};
		// Only the first matching contract is used, so the code and tenant pair is expected to
		// identify a single contract.
		QueryResult<OcContractReDomain> queryResutl = getQueryResutl("oc.contract.queryContractPageReDomain", sendMap, OcContractReDomain.class);
        if (null == queryResutl || ListUtil.isEmpty(queryResutl.getList())) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.queryResutl.null", JsonUtil.buildNormalBinder().toJson(sendMap));
            return "获取订单信息为空";
        }
        OcContractReDomain dbOcContractDomain = queryResutl.getList().get(0);
        try {
        	// Only non-null stored fields overwrite the request. A failed copy is logged and
        	// ignored, so the check still passes and the refund is built from the request values.
        	BeanUtils.copyAllPropertysNotNull(ocContractReDomain, dbOcContractDomain);
 		} catch (Exception e) {
            logger.error("oc.CONTRACT.OcRefundServiceImplcheckContract.copyAllPropertys.e", e.toString(), e);
 		}
		return null;
	}
	
	/**
	 * Returns "" when the record is valid. Only tenantCode is required, and each problem adds a
	 * message ending in ';'.
	 */
	private String checkrefundpro( OcRefundproDomain ocRefundproDomain) {
        if (null == ocRefundproDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ocRefundproDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    private void setrefundproDefault( OcRefundpro ocRefundpro) {
        if (null == ocRefundpro) {
            return;
        }
        // Defaults apply only to missing values, except gmtModified, which is always set to the
        // current system date.
        if (null == ocRefundpro.getDataState()) {
        	ocRefundpro.setDataState(0);
        }
        Date date = getSysDate();
        if (null == ocRefundpro.getGmtCreate()) {
            ocRefundpro.setGmtCreate(date);
        }
        ocRefundpro.setGmtModified(date);
        // A billcode is generated only when none was given, so a caller-supplied code is kept as
        // is.
        if(StringUtils.isBlank(ocRefundpro.getContractproBillcode())){
        	ocRefundpro.setContractproBillcode(getNo(null, "OcRefundpro", "ocRefundpro", ocRefundpro.getTenantCode()));
        }
    }
    
    /**
     * Returns 0 when the query fails, so a caller cannot tell "no rows" from an error.
     */
    private int getrefundproMaxCode(){
    	int code=0;
		try {
			 code = ocRefundproMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getrefundproMaxCode", e);
		}
		return code;
    }

    private void setrefundproUpdataDefault( OcRefundpro ocRefundpro) {
        if (null == ocRefundpro) {
            return;
        }
        ocRefundpro.setGmtModified(getSysDate());
    }

    private void saverefundproModel(OcRefundpro ocRefundpro) throws ApiException {
        if (null == ocRefundpro) {
            return;
        }
        try{
            ocRefundproMapper.insert(ocRefundpro);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saverefundproModel.ex", e);
        }
    }

    private void saverefundproBatchModel(List<OcRefundpro> ocRefundproList) throws ApiException {
        if (null == ocRefundproList || ocRefundproList.isEmpty()) {
            return ;
        }
        try {
            ocRefundproMapper.insertBatch(ocRefundproList);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saverefundproBatchModel.ex", e);
        }
    }

    private OcRefundpro getrefundproModelById(Integer contractproId) {
        if (null == contractproId) {
            return null;
        }
        OcRefundpro ocRefundpro = null;
        try {
            ocRefundpro = ocRefundproMapper.selectByPrimaryKey(contractproId);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getrefundproModelById", e);
            return null;
        }
        return ocRefundpro;
    }

    private OcRefundpro getrefundproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        OcRefundpro ocRefundpro = null;
        try {
            ocRefundpro = ocRefundproMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.getrefundproModelByCode", e);
            return null;
        }
        return ocRefundpro;
    }

    private void delrefundproModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = ocRefundproMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.delrefundproModelByCode.ex", e);
        }
        // Exactly one row must be affected. Zero rows means no match and more than one means the
        // key is not unique; both raise ApiException.
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.delrefundproModelByCode.num");
        }
    }

    private void deleterefundproModel(Integer contractproId) throws ApiException {
        if (null == contractproId) {
            return;
        }
        int num = 0;
        try {
            num = ocRefundproMapper.deleteByPrimaryKey(contractproId);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.deleterefundproModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.deleterefundproModel.num");
        }
    }

    private void updaterefundproModel( OcRefundpro ocRefundpro) throws ApiException {
        if (null == ocRefundpro) {
            return;
        }
        int num = 0;
        try {
            num = ocRefundproMapper.updateByPrimaryKey(ocRefundpro);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundproModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundproModel.num");
        }
    }

    private void updateStaterefundproModel(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == contractproId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractproId", contractproId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra fields from expmap are added last, so a key such as dataState in expmap replaces
        // the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocRefundproMapper.updateStateByPrimaryKey(map);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here. Zero rows
        // usually means the row was not in oldDataState, so a concurrent state change surfaces as
        // an exception.
        if (num <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModel.null");
        }
    }

    private void updateStaterefundproModelByCode( String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(contractproBillcode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("contractproBillcode", contractproBillcode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = ocRefundproMapper.updateStateByCode(map);
        }catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updateStaterefundproModelByCode.null");
        }
    }

    /**
     * When an existing record is passed, it is updated in place with the domain's properties. A
     * failed copy returns null, so the caller will fail on the next use of the result.
     */
    private OcRefundpro makerefundpro(OcRefundproDomain ocRefundproDomain, OcRefundpro ocRefundpro) {
        if (null == ocRefundproDomain) {
            return null;
        }
        if (null == ocRefundpro) {
        	ocRefundpro = new OcRefundpro();
        }
        try {
            BeanUtils.copyAllPropertys(ocRefundpro, ocRefundproDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makerefundpro", e);
            return null;
        }
        return ocRefundpro;
    }

    private OcRefundproReDomain makeOcRefundproReDomain(OcRefundpro ocRefundpro) {
        if (null == ocRefundpro) {
            return null;
        }
        OcRefundproReDomain ocRefundproReDomain = new OcRefundproReDomain();
        try {
            BeanUtils.copyAllPropertys(ocRefundproReDomain, ocRefundpro);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.makeOcRefundproReDomain", e);
            return null;
        }
        return ocRefundproReDomain;
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<OcRefundpro> queryrefundproModelPage(Map<String, Object> parammap) {
        List<OcRefundpro> list = null;
        try {
            list = ocRefundproMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.queryrefundproModel", e);
        }
        return list;
    }

    private int countrefundpro(Map<String, Object> map) {
    	int count = 0;
		try {
			count = ocRefundproMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcRefundServiceImpl.countrefundpro", e);
        }
		return count;
	}

    private OcRefundpro createOcRefundpro(OcRefundproDomain ocRefundproDomain) {
		String msg = checkrefundpro(ocRefundproDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.saverefundpro.checkrefundpro", msg);
		}
		OcRefundpro ocRefundpro = makerefundpro(ocRefundproDomain, null);
		// setrefundproDefault must run after the copy so that defaults fill only fields the domain
		// left empty.
		setrefundproDefault(ocRefundpro);
		return ocRefundpro;
	}

	@Override
	public String saverefundpro(OcRefundproDomain ocRefundproDomain) throws ApiException {
		OcRefundpro ocRefundpro = createOcRefundpro(ocRefundproDomain);
		saverefundproModel(ocRefundpro);
		return ocRefundpro.getContractproBillcode();
	}

	@Override
	public String saverefundproBatch(List<OcRefundproDomain> ocRefundproDomainList) throws ApiException {
		if (null == ocRefundproDomainList || ocRefundproDomainList.isEmpty()) {
            return null;
        }
        List<OcRefundpro> ocRefundproList = new ArrayList<OcRefundpro>();
        // Only the billcode of the last record is returned; the others are generated but not
        // reported. Every record is validated before any insert, so one invalid domain means
        // nothing is inserted.
        String code = "";
        for (OcRefundproDomain ocRefundproDomain : ocRefundproDomainList) {
        	OcRefundpro ocRefundpro = createOcRefundpro(ocRefundproDomain);
        	code = ocRefundpro.getContractproBillcode();
        	ocRefundproList.add(ocRefundpro);
        }
        // All records are written in one batch insert, and a failure fails the whole batch.
        saverefundproBatchModel(ocRefundproList);
		return code;
	}

	@Override
	public void updaterefundproState(Integer contractproId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (null == contractproId) {
            return;
        }
        updateStaterefundproModel(contractproId, dataState, oldDataState, map);
	}

	@Override
	public void updaterefundproStateByCode(String tenantCode, String contractproBillcode, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// A blank tenantCode is ignored here, though the helper below would accept it.
		if (StringUtils.isBlank(contractproBillcode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStaterefundproModelByCode(tenantCode, contractproBillcode, dataState, oldDataState, map);
	}

	@Override
	public void updaterefundpro(OcRefundproDomain ocRefundproDomain) throws ApiException {
		String msg = checkrefundpro(ocRefundproDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundpro.checkrefundpro", msg);
		}
		// The current row is loaded first so that fields the domain leaves out keep their stored
		// values.
		OcRefundpro oldOcRefundpro = getrefundproModelById(ocRefundproDomain.getContractproId());
		if (null == oldOcRefundpro) {
			throw new ApiException("oc.CONTRACT.OcRefundServiceImpl.updaterefundpro.null", "数据为空");
		}
		OcRefundpro ocRefundpro = makerefundpro(ocRefundproDomain, oldOcRefundpro);
		// Only gmtModified is refreshed; gmtCreate and the billcode come from the stored row
		// unless the domain carries them.
		setrefundproUpdataDefault(ocRefundpro);
		updaterefundproModel(ocRefundpro);
	}


}
