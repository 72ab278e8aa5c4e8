package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.dao.OcPackageMapper;
import com.talvibex.laser.service.contract.domain.GoodsSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.engine.ContractDomainPutThread;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractPmGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractPmGoodsService;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
*
* oc_contract 
* oc_package
* java类实现
* 合同协议单
*/
public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {
    private OcPackageMapper ocPackageMapper;
    private OcContractSettlMapper ocContractSettlMapper;
    private OcContractPmGoodsService ocContractPmGoodsService;

	/**
	 * A null or empty map deletes nothing and returns quietly. Exactly one affected row is
	 * required: zero rows or more than one both raise the ".num" error, after the delete statement
	 * has already run.
	 */
	public void delPackageModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
	        return;
	    }
	    int count = 0;
	    try {
	        count = ocPackageMapper.delByCode(map);
	    } catch (Exception e) {
	        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.ex", e);
	    }
	    if (1 != count) {
	        throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.num");
	    }
	}
	
	/**
	 * 删除 oc_package
	 * @param packageId
	 * @throws ApiException
	 */
	private void deletePackageModel(Integer packageId) throws ApiException {
        if (null == packageId) {
            return;
        }
        int count = 0;
        try {
            count = ocPackageMapper.deleteByPrimaryKey(packageId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.num");
        }
    }
	
	/**
	 * 更新 oc_package
	 * @param ocPackage
	 * @throws ApiException
	 */
	private void updatePackageModel(OcPackage ocPackage) throws ApiException {
        if (null == ocPackage) {
            return;
        }
        try {
            ocPackageMapper.updateByPrimaryKeySelective(ocPackage);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageModel.ex", e);
        }
    }
	
	/**
	 * 更新 oc_package 商品汇总
	 * @param goodsSumDomain
	 * @throws ApiException
	 */
	private void updatePackageSumByCodeModel(GoodsSumDomain goodsSumDomain) throws ApiException {
        if (null == goodsSumDomain) {
            return;
        }
        try {
        	ocPackageMapper.updatePackageSumByCode(goodsSumDomain);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageSumByCodeModel.ex", e);
        }
    }
	
	 /**
     * 更新 oc_package 状态
     * @param packageId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    private void updateStatePackageModel(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or target state skips the update without error. oldDataState is passed on even
        // when null.
        if (null == packageId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("packageId", packageId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int count = 0;
        try {
            count = ocPackageMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.ex", e);
        }
        // Zero affected rows is treated as failure and surfaces as the ".null" error.
        if (count <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.null");
        }
    }
    
    /**
     * 生成 oc_package
     * @param ocPackageDomain
     * @param ocPackage
     * @return
     */
	private OcPackage makePackage(OcPackageDomain ocPackageDomain, OcPackage ocPackage) {
        // When an existing ocPackage is passed, the domain values are copied onto that instance
        // and the same instance is returned. A copy failure is logged and yields null.
        if (null == ocPackageDomain) {
            return null;
        }
        if (null == ocPackage) {
            ocPackage = new OcPackage();
        }
        try {
            BeanUtils.copyAllPropertys(ocPackage, ocPackageDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePackage", e);
            return null;
        }

        return ocPackage;
    }
	
	/**
     * 生成 oc_package 列表
     * @param ocPackageList
     * @return
     */
    private List<OcPackageDomain> makePackageDomainList(List<OcPackage> ocPackageList) {
        // Both lookups use only the first package's contract billcode and tenant, so every package
        // in the list is expected to belong to that contract. Packages of another contract find no
        // goods, and their goods list stays unset.
        if (null == ocPackageList || ocPackageList.isEmpty()) {
            return null;
        }
        List<OcPackageDomain> ocPackageDomainList = new ArrayList<OcPackageDomain>();
        // 查询参数
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", ocPackageList.get(0).getContractBillcode());
        parammap.put("tenantCode", ocPackageList.get(0).getTenantCode());
    	//包裹商品列表
    	 Map<String, List<OcContractGoods>> goodsMap = getPackGoodsList(parammap);
    	// 采购商品列表
    	 Map<String, List<OcContractPmGoods>> pmgoodsMap = getPmgoodsList(parammap);

        // A package whose conversion fails is added as a null element, so the result can hold
        // nulls.
        for (OcPackage ocpackage : ocPackageList) {
            ocPackageDomainList.add(makePackageDomain(ocpackage, goodsMap, pmgoodsMap));
        }
        
        return ocPackageDomainList;
    }
    
    /**
     * 采购商品列表
     * @param parammap
     * @return
     */
    private Map<String, List<OcContractPmGoods>> getPmgoodsList(Map<String, Object> parammap) {
    	if(MapUtil.isEmpty(parammap)){
    		return null;
    	}
    	QueryResult<OcContractPmGoods> queryResult=ocContractPmGoodsService.queryContractPmGoodsPage(parammap);
    	if(null==queryResult||ListUtil.isEmpty(queryResult.getList())){
    		return null;
    	}
    	// Same grouping, here by contractGoodsCode. When there are no parameters or no rows, null
    	// is returned, not an empty map, so callers must handle null.
    	Map<String, List<OcContractPmGoods>> map=new HashMap<String, List<OcContractPmGoods>>();;
    	for(OcContractPmGoods ocContractPmGoods:queryResult.getList()){
    		List<OcContractPmGoods> goodsList=map.get(ocContractPmGoods.getContractGoodsCode());
    		if(null==goodsList){
    			goodsList=new ArrayList<OcContractPmGoods>();
    			map.put(ocContractPmGoods.getContractGoodsCode(), goodsList);
    		}
    		goodsList.add(ocContractPmGoods);
    	}
		return map;
	}
    
    /**
     * 包裹商品列表
     * @param parammap
     * @return
     */
    private Map<String, List<OcContractGoods>> getPackGoodsList(
			Map<String, Object> parammap) {
    	if(MapUtil.isEmpty(parammap)){
    		return null;
    	}
    	List<OcContractGoods> ocContractGoodsList= queryContractGoodsModelPage(parammap);
    	if(ListUtil.isEmpty(ocContractGoodsList)){
    		return null;
    	}
    	// Groups goods by packageCode, keeping query order within each group. A null packageCode
    	// is a valid HashMap key and collects into its own group.
    	Map<String, List<OcContractGoods>> map=new HashMap<String, List<OcContractGoods>>();;
    	for(OcContractGoods ocContractGoods:ocContractGoodsList){
    		List<OcContractGoods> goodsList=map.get(ocContractGoods.getPackageCode());
    		if(null==goodsList){
    			goodsList=new ArrayList<OcContractGoods>();
    			map.put(ocContractGoods.getPackageCode(), goodsList);
    		}
    		goodsList.add(ocContractGoods);
    	}
		return map;
	}
    
    /**
     * 生成 oc_package
     * @param ocpackage
     * @param goodsMap
     * @param pmgoodsMap
     * @return
     */
    private OcPackageDomain makePackageDomain(OcPackage ocpackage, Map<String, List<OcContractGoods>> goodsMap,
    		 Map<String, List<OcContractPmGoods>> pmgoodsMap) {
        // A failure while copying or building the goods list is logged, and the partly built
        // domain is discarded in favour of null.
        if (null == ocpackage) {
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain, ocpackage);
            makeContractGoodsList(ocPackageDomain, goodsMap , pmgoodsMap);// 合同产品单产品
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePackageDomain", e);
            return null;
        }
        return ocPackageDomain;
    }
    
    /**
     * 生成商品详情
     * @param ocPackageDomain
     * @param goodsMap
     * @param pmgoodsMap
     */
	private void makeContractGoodsList(OcPackageDomain ocPackageDomain,	Map<String, List<OcContractGoods>> goodsMap,
			Map<String, List<OcContractPmGoods>> pmgoodsMap) {
		// With no goods for the whole contract, the domain is left without a goods list. A package
		// code missing from the map is logged as an error, and its list is likewise left unset.
		if (null == ocPackageDomain || MapUtil.isEmpty(goodsMap)) {
			return;
		}
        List<OcContractGoods> ocContractGoodsList=goodsMap.get(ocPackageDomain.getPackageCode());
        if(null==ocContractGoodsList){
        	this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoodsList.ocContractGoodsList");
        	return;
        }
        ocPackageDomain.setContractGoodsList(makeContractGoodsDomainList(ocContractGoodsList,pmgoodsMap));
		
	}

	/**
     * 查询 oc_package
     * @param paramap
     * @return
     */
    private List<OcPackage> queryPackageModelPage(Map<String, Object> paramap) {
        // Query errors are logged and swallowed, and the caller receives null.
        List<OcPackage> list = null;
        try {
            list = ocPackageMapper.query(paramap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryPackageModel", e);
        }
        return list;
    }
    
    /**
     * 查询 oc_package 数量
     * @param map
     * @return
     */
    private int countPackage(Map<String, Object> map) {
        // A failed count is logged and reported as 0, the same as no matching rows.
        int count = 0;
        try {
            count = ocPackageMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countPackage", e);
        }
        return count;
    }
    
    /**
     * 更新 物流信息
     * @param packageExpressDomain
     */
    private void updateExpressStateByCodeModel(PackageExpressDomain packageExpressDomain) {
    	 // The argument is not checked for null. Any mapper failure, or zero updated rows, raises
    	 // an ApiException.
    	 int   count = 0;
		try {
			count = ocPackageMapper.updateExpressStateByCode(packageExpressDomain);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.ex", e);
		}
		if (count <= 0) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.null");
		}
	}
    
    /**
     * Returns an empty string when valid. Otherwise each blank field appends its message with a
     * trailing ";", e.g. both blank give "ContractBillcode为空;TenantCode为空;". A null argument
     * returns "参数为空".
     */
    private String checkContractSettl(OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            return "参数为空";
        }
        String str = "";
        if (StringUtils.isBlank(ocContractSettlDomain.getContractBillcode())) {
            str += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(ocContractSettlDomain.getTenantCode())) {
            str += "TenantCode为空;";
        }
        return str;
    }

    private void setContractSettlDefault(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return;
        }
        // Only unset values are filled: dataState defaults to 0, gmtCreate keeps an existing
        // value, and the bill code becomes a new UUID string only when blank. gmtModified is
        // always overwritten with the current system date.
        if (null == ocContractSettl.getDataState()) {
            ocContractSettl.setDataState(0);
        }
        if (null == ocContractSettl.getGmtCreate()) {
            ocContractSettl.setGmtCreate(this.getSysDate());
        }
        ocContractSettl.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(ocContractSettl.getContractSettlBillcode())) {
            ocContractSettl.setContractSettlBillcode(this.createUUIDString());
        }
    }
    
    /**
     * Any mapper failure is logged and yields 0, so a 0 result cannot be told apart from a real
     * maximum of 0.
     */
    private int getContractSettlMaxCode() {
	   int code = 0;
	   try {
		   return this.ocContractSettlMapper.getMaxCode();
	   } catch (Exception localException) {
		   this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlMaxCode", localException);
	   }
	   return code;
    }

    private void setContractSettlUpdataDefault(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return;
        }
        ocContractSettl.setGmtModified(this.getSysDate());
    }

    private void saveContractSettlModel(OcContractSettl ocContractSettl) throws ApiException {
        if (null == ocContractSettl) {
            return;
        }
        try {
            this.ocContractSettlMapper.insert(ocContractSettl);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModel.ex", localException);
        }
    }
    
    /**
     * A null or empty list inserts nothing. Otherwise the whole list goes to insertBatch in one
     * call, and any failure is raised for the batch as a whole.
     */
    private void saveContractSettlModelBatch(List<OcContractSettl> ocContractSettlList) throws ApiException {
        if ((null == ocContractSettlList) || (ocContractSettlList.isEmpty())) {
            return;
        }
        try {
        	this.ocContractSettlMapper.insertBatch(ocContractSettlList);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModelBatch.ex", localException);
        }
    }

    /**
     * Null comes back alike for a null id, a missing row or a failed select.
     */
    private OcContractSettl getContractSettlModelById(Integer contractSettlId) {
        if (null == contractSettlId) {
            return null;
        }
        try {
            return this.ocContractSettlMapper.selectByPrimaryKey(contractSettlId);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelById", localException);
        }
        return null;
    }

    public OcContractSettl getContractSettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ocContractSettlMapper.getByCode(map);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelByCode", localException);
        }
        return null;
    }

    /**
     * Same rule as the package delete: exactly one affected row, otherwise ".num" is raised after
     * the statement has run.
     */
    public void delContractSettlModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
        	count = this.ocContractSettlMapper.delByCode(map);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.ex", localException);
        }
        if (1 != count) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.num");
        }
    }

    private void deleteContractSettlModel(Integer contractSettlId) throws ApiException {
        if (null == contractSettlId) {
            return;
        }
        int count = 0;
        try {
            count = this.ocContractSettlMapper.deleteByPrimaryKey(contractSettlId);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.ex", localException);
        }
        if (1 != count) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.num");
        }
    }

    private void updateContractSettlModel(OcContractSettl ocContractSettl) throws ApiException {
        if (null == ocContractSettl) {
            return;
        }
        try {
            this.ocContractSettlMapper.updateByPrimaryKeySelective(ocContractSettl);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettlModel.ex", localException);
        }
    }

    /**
     * Unlike the package state update, the affected-row count is not read here, so an update that
     * matches no row returns normally.
     */
    private void updateStateContractSettlModel(Integer contractSettlId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if ((null == contractSettlId) || (null == dataState)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contractSettlId", contractSettlId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        try {
            this.ocContractSettlMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception localException) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractSettlModel.ex", localException);
        }
    }

    /**
     * Same contract as makePackage: the given instance is filled and returned, and a copy failure
     * yields null.
     */
    private OcContractSettl makeContractSettl(OcContractSettlDomain ocContractSettlDomain,
            OcContractSettl ocContractSettl) {
        if (null == ocContractSettlDomain) {
            return null;
        }
        if (null == ocContractSettl) {
            ocContractSettl = new OcContractSettl();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractSettl, ocContractSettlDomain);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractSettl", e);
            return null;
        }
        return ocContractSettl;
    }

    /**
     * Elements whose copy fails become null entries in the returned list.
     */
    private List<OcContractproDomain> makeOcContractproDomainList(List<OcContractpro> ocContractproList) {
        if (null == ocContractproList || ocContractproList.isEmpty()) {
            return null;
        }
        List<OcContractproDomain> ocContractproDomainList = new ArrayList<OcContractproDomain>();
        for (OcContractpro ocContractpro : ocContractproList) {
            ocContractproDomainList.add(makeOcContractproDomain(ocContractpro));
        }
        return ocContractproDomainList;
    }
    
    private OcContractproDomain makeOcContractproDomain(OcContractpro OcContractpro) {
        if (null == OcContractpro) {
            return null;
        }
        OcContractproDomain ocContractproDomain = new OcContractproDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractproDomain, OcContractpro);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractproDomain", e);
            return null;
        }
        return ocContractproDomain;
    }

    private List<OcContractSettlDomain> makeOcContractSettlDomainList(List<OcContractSettl> ocContractSettlList) {
        if (null == ocContractSettlList || ocContractSettlList.isEmpty()) {
            return null;
        }
        List<OcContractSettlDomain> ocContractSettlDomainList = new ArrayList<OcContractSettlDomain>();
        for (OcContractSettl ocContractSettl : ocContractSettlList) {
            ocContractSettlDomainList.add(makeOcContractSettlDomain(ocContractSettl));
        }
        return ocContractSettlDomainList;
    }

    private OcContractSettlDomain makeOcContractSettlDomain(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return null;
        }
        OcContractSettlDomain ocContractSettlDomain = new OcContractSettlDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractSettlDomain, ocContractSettl);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractSettlDomain", e);
            return null;
        }
        return ocContractSettlDomain;
    }

    private List<OcContractSettl> queryContractSettlModelPage(Map<String, Object> paramap) {
        List<OcContractSettl> list = null;
        try {
            list = this.ocContractSettlMapper.query(paramap);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractSettlModel", localException);
        }
        return list;
    }

    private int countContractSettl(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ocContractSettlMapper.count(map);
        } catch (Exception localException) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractSettl", localException);
        }
        return count;
    }
    
    /**
     * Purchase goods are loaded once, keyed by the first item's contract and tenant. If a copy
     * throws midway, the error is logged and the items converted so far are returned, not null.
     */
    private List<OcContractGoodsDomain> makeOcContractGoodsDomainList(List<OcContractGoods> ocContractGoods) {
        if (ocContractGoods == null || ocContractGoods.isEmpty()) {
            return null;
        }
        List<OcContractGoodsDomain> goodsList = new ArrayList<OcContractGoodsDomain>();
        try {
        	Map<String, Object> parammap = new HashMap<String, Object>();
            parammap.put("contractBillcode", ocContractGoods.get(0).getContractBillcode());
            parammap.put("tenantCode", ocContractGoods.get(0).getTenantCode());
        	 Map<String, List<OcContractPmGoods>> pmgoodsMap = getPmgoodsList(parammap);
            for (OcContractGoods goods : ocContractGoods) {
            	OcContractGoodsDomain goodsDomain = new OcContractGoodsDomain();
                BeanUtils.copyAllPropertys(goodsDomain, goods);
                makePmGoods(goodsDomain, pmgoodsMap);
                goodsList.add(goodsDomain);
            }
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractGoodsDomainList.ex", e);
        }
        return goodsList;
    }


    /**
     * saveOrder runs first and synchronously, so a save failure throws before any put is queued.
     * The returned billcode is read from the domain after saveOrder has run.
     */
    @Override
    public String sendsaveContract(OcContractDomain ocContractDomain) throws ApiException {
        // 存单
        saveOrder(ocContractDomain);

        List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
        ocContractDomainList.add(ocContractDomain);
        getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
        return ocContractDomain.getContractBillcode();
    }

	/**
	 * All contracts are saved before anything is queued. The put thread gets the original domain
	 * list, not the saved models. If saving returns nothing, null is returned and no put is
	 * queued. Otherwise the result is the contractBbillcode of the first saved contract.
	 */
	@Override
	public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
        if (null == ocContractDomainList || ocContractDomainList.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.sendBatchSaveContract.null", "");
        }
      List<OcContract> list = saveBatchContract(ocContractDomainList);
      if(ListUtil.isEmpty(list)){
    	  return null;
      }
      String contractBbillcode=list.get(0).getContractBbillcode();
      getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
      return contractBbillcode;
	}

    /**
     * Every contract in the list is saved through saveOrder in list order, and all of them receive
     * the same contractBbillcode. A new code from getNo is fetched only when there are two or more
     * contracts, so a single contract is saved with an empty contractBbillcode.
     */
    @Override
    public List<OcContract> saveBatchContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
        if (null == ocContractDomainList || ocContractDomainList.isEmpty()) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveBatchContract.null", "");
        }
        // 获取批量号
        String contractBbillcode="";
        if(ocContractDomainList.size()>1){
        	contractBbillcode=getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", ocContractDomainList.get(0).getTenantCode());
        }
        // 存单
        List<OcContract> relist=new ArrayList<OcContract>();
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
        	ocContractDomain.setContractBbillcode(contractBbillcode);
            OcContract relContract = saveOrder(ocContractDomain);
            relist.add(relContract);
            // While the shared code is still blank, whatever saveOrder left on this domain is
            // adopted and stamped onto the contracts that follow.
            if(StringUtils.isBlank(contractBbillcode)){
            	contractBbillcode=ocContractDomain.getContractBbillcode();
            }
        }

        return relist;
    }

    /**
     * 合同保存
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @Override
    public OcContract saveContract(OcContractDomain ocContractDomain) throws ApiException {
      OcContract  contract=saveOrder(ocContractDomain);
      return contract;
    }

	/**
	 * Contract properties are copied first and goods properties second, so a name present on both
	 * ends up with the goods value. Copy exceptions are ignored, and the setters below still run.
	 */
	private OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain,
			OcContractGoodsDomain ocContractGoodsDomain) {
		if(ocContractDomain==null||null==ocContractGoodsDomain){
			return null;
		}
		OcPackageDomain ocPackage= new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackage, ocContractDomain);
			BeanUtils.copyAllPropertys(ocPackage, ocContractGoodsDomain);
		} catch (Exception e) {
		}
		// These set the package totals from differently named goods fields: goodsMoney from
		// contractGoodsInmoney, goodsPmoney from contractGoodsMoney and pricesetRefrice from
		// contractGoodsPefinmoney. They override anything the copies placed there.
		ocPackage.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
		ocPackage.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
		ocPackage.setGoodsMoney(ocContractGoodsDomain.getContractGoodsInmoney());
		ocPackage.setGoodsPmoney(ocContractGoodsDomain.getContractGoodsMoney());
		ocPackage.setPricesetRefrice(ocContractGoodsDomain.getContractGoodsPefinmoney());
		
		return ocPackage;
	}
    
}
