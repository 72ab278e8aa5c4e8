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
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends OcContractSupperServiceImpl implements OcContractService {

    private OcPackageMapper ocPackageMapper;
	private OcContractSettlMapper ocContractSettlMapper;

	private OcPackage getPackageModelById(Integer packageId) {
		if (null == packageId) {
			return null;
		}
		OcPackage reModel = null;
		try {
			reModel = ocPackageMapper.selectByPrimaryKey(packageId);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelById", e);
			return null;
		}
		return reModel;
	}

	/**
	 * Null or empty criteria return null without querying, so an empty map can never match every
	 * row.
	 */
	public OcPackage getPackageModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return ocPackageMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelByCode", e);
			return null;
		}
	}

	/**
	 * An empty map is ignored rather than passed on, so an unrestricted delete is never issued
	 * from here.
	 */
	public void delPackageModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num=0;
		try {
			num = ocPackageMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.ex", e);
		}
		// Exactly one row must be removed. Zero rows (no match) and several rows (the code map is
		// not unique) both raise an error, so any transaction around the call can roll back.
		if(1!=num){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.num");
		}
	}
	
	private void deletePackageModel(Integer packageId) throws ApiException {
		if (null == packageId) {
			return;
		}
		int num=0;
		try {
			num = ocPackageMapper.deleteByPrimaryKey(packageId);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.ex", e);
		}
		// A missing id yields 0 deleted rows and fails here instead of passing silently.
		if(1!=num){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.num");
		}
	}
	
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
     * Package totals are updated by code. No row count is checked, so a code that matches no
     * package is not reported.
     */
    private void updatePackageSumByCodeModel(GoodsSumDomain goodsSumDomain)  throws ApiException{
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
	 * A null oldDataState is still put in the map. Whether the mapper then skips the old-state
	 * condition depends on its SQL.
	 */
	private void updateStatePackageModel(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException{
		if (null == packageId ||null == dataState) {
			return ;
		}
		 Map<String, Object > map=new HashMap<String, Object>();
		 map.put("packageId", packageId);
		 map.put("dataState", dataState);
		 map.put("oldDataState", oldDataState);
		 int num=0;
		 try{
			 num = ocPackageMapper.updateStateByPrimaryKey(map);
		 } catch (Exception e) {
				throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.ex", e);
		 }
		 // A count of zero means no row matched packageId, or, when oldDataState is set, the row
		 // was not in that state. That is treated as an error so a stale state transition is not
		 // lost.
		 if(num<=0){
			 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.null");
		 }
		
	}
	
	/**
	 * Copies onto the given model when one is passed, so fields absent from the domain keep their
	 * stored values. On a copy failure it returns null, and callers must handle that.
	 */
	private OcPackage makePackage(OcPackageDomain ocPackageDomain, OcPackage ocPackage) {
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
	 * The list can contain null entries when a single conversion fails. Null or empty input gives
	 * null, not an empty list.
	 */
	private List<OcPackageDomain> makePackageDomainList(List<OcPackage> ocPackageList) {
		if (null == ocPackageList || ocPackageList.isEmpty()) {
			return null;
		}
		List<OcPackageDomain> list = new ArrayList<OcPackageDomain>();
		for (OcPackage ocPackage : ocPackageList) {
			list.add(makePackageDomain(ocPackage));
		}
		return list;
	}

	/**
	 * Also loads the package's contract goods through a query keyed by contract billcode, package
	 * code and tenant. Any failure yields null for the whole package rather than a partial one.
	 */
	private OcPackageDomain makePackageDomain(OcPackage ocPackage) {
		if (null == ocPackage) {
			return null;
		}
		OcPackageDomain ocPackageDomain = new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackageDomain, ocPackage);
			makeContractGoodsList(ocPackageDomain);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePackageDomain", e);
			return null;
		}
		return ocPackageDomain;
	}
	
	private void makeContractGoodsList(OcPackageDomain ocPackageDomain) {
		if(null ==ocPackageDomain){
			return ;
		}
		Map<String, Object> parammap = new HashMap<String, Object>();
		parammap.put("contractBillcode", ocPackageDomain.getContractBillcode());
		parammap.put("packageCode", ocPackageDomain.getPackageCode());
		parammap.put("tenantCode", ocPackageDomain.getTenantCode());
		List<OcContractGoods> ocContractGoodsList =queryContractGoodsModelPage(parammap);
		// When the goods query fails, the package is left without a goods list instead of getting
		// an empty one.
		if(null ==ocContractGoodsList){
			return ;
		}
		ocPackageDomain.setContractGoodsList(makeContractGoodsDomainList(ocContractGoodsList));
		return ;
	}

	/**
	 * Returns null on failure, which is not the same as an empty list from the mapper; callers
	 * must check for both.
	 */
	private List<OcPackage> queryPackageModelPage(Map<String, Object> parammap){
		List<OcPackage> list = null;
		try {
			list=ocPackageMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryPackageModel", e);
			return null;
		}
		return list;
	}
	/**
	 * A query failure is logged and reported as a count of 0, the same as an empty result.
	 */
	private int countPackage(Map<String, Object> map) {
		int c=0;
		try {
			c=ocPackageMapper.count(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.countPackage", e);
		}
		return c;
	}
	
	private void updateExpressStateByCodeModel(PackageExpressDomain packageExpressDomain) {
		 int rec = 0;
		try {
			rec = ocPackageMapper.updateExpressStateByCode(packageExpressDomain);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.ex", e);
		}
		// Zero updated rows means no package matched the express update, and that is reported as
		// an error rather than ignored.
		if(rec<=0){
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.null");
		}
	}

	/**
	 * Returns an empty string when valid; otherwise the messages are concatenated, each ending in
	 * ';', for example "ContractBillcode为空;TenantCode为空;" when both are blank.
	 */
	private String checkContractSettl(OcContractSettlDomain OcContractSettlDomain) {
		if (null == OcContractSettlDomain) {
			return "参数为空";
		}
		String sb = "";
		if (StringUtils.isBlank(OcContractSettlDomain.getContractBillcode())){
			sb += "ContractBillcode为空;";
		}
		if (StringUtils.isBlank(OcContractSettlDomain.getTenantCode())){
			sb += "TenantCode为空;";
		}
		return sb;
	}

	/**
	 * Only fills what is missing. Existing dataState, gmtCreate and billcode are kept, so a
	 * caller-supplied billcode is never replaced by a UUID. gmtModified is always reset.
	 */
	private void setContractSettlDefault(OcContractSettl ocContractSettl) {
		if (null == ocContractSettl) {
			return;
		}
		if (null == ocContractSettl.getDataState()) {
			ocContractSettl.setDataState(0);
		}
		if (null == ocContractSettl.getGmtCreate()) {
			ocContractSettl.setGmtCreate(this.getSysDate());
		}
		ocContractSettl.setGmtModified(this.getSysDate());
		if(StringUtils.isBlank(ocContractSettl.getContractSettlBillcode())){
			ocContractSettl.setContractSettlBillcode(this.createUUIDString());
		}
	}

	/**
	 * Returns 0 both when the mapper call fails and when it returns 0, so callers cannot tell an
	 * error from an empty table.
	 */
	private int getContractSettlMaxCode() {
		int code=0;
		try {
			return ocContractSettlMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlMaxCode", e);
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
			ocContractSettlMapper.insert(ocContractSettl);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModel.ex", e);
		}
	}

	private void saveContractSettlModelBatch(List<OcContractSettl> ocContractSettlList) throws ApiException {
		if (null == ocContractSettlList || ocContractSettlList.isEmpty()) {
			return;
		}
		try {
			ocContractSettlMapper.insertBatch(ocContractSettlList);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModelBatch.ex", e);
		}
	}

	private OcContractSettl getContractSettlModelById(Integer contractSettlId) {
		if (null == contractSettlId) {
			return null;
		}
		OcContractSettl reModel = null;
		try {
			reModel = ocContractSettlMapper.selectByPrimaryKey(contractSettlId);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelById", e);
			return null;
		}
		return reModel;
	}
	
	public OcContractSettl getContractSettlModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return null;
		}
    	try {
    		return ocContractSettlMapper.getByCode(map);
		} catch (Exception e) {
			 this.logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelByCode", e);
		    return null;
		}
    }
	public void delContractSettlModelByCode(Map<String, Object> map){
		 if(null == map || map.isEmpty()){
	            return ;
	     }
		 int num=0;
		 try {
			 num = ocContractSettlMapper.delByCode(map);
		 } catch (Exception e) {
			 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.ex", e);
		}
		if(1!=num){
		     throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.num");
		}
    }
	private void deleteContractSettlModel(Integer contractSettlId)  throws ApiException {
		if (null == contractSettlId) {
			return ;
		}
		int num=0;
		 try {
			 num = ocContractSettlMapper.deleteByPrimaryKey(contractSettlId);
		 } catch (Exception e) {
			 throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.ex", e);
		}
		if(1!=num){
		     throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.num");
		}
	}

	private  void updateContractSettlModel(OcContractSettl ocContractSettl) throws ApiException {
		if (null == ocContractSettl) {
			return ;
		}
		try {
			ocContractSettlMapper.updateByPrimaryKeySelective(ocContractSettl);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettlModel.ex", e);
		}
	}
	
	/**
	 * Unlike the package variant, the affected row count is not checked here, so a transition that
	 * matches no row passes silently.
	 */
	private void updateStateContractSettlModel(Integer contractSettlId, Integer dataState, Integer oldDataState) throws ApiException{
		if (null == contractSettlId ||null == dataState) {
			return ;
		}
		 Map<String, Object > map=new HashMap<String, Object>();
		 map.put("contractSettlId", contractSettlId);
		 map.put("dataState", dataState);
		 map.put("oldDataState", oldDataState);
		
		 try {
			 ocContractSettlMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractSettlModel.ex", e);
		}
	}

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
	private List<OcContractproDomain> makeOcContractproDomainList(List<OcContractpro> ocContractproList){
		if(null ==ocContractproList || ocContractproList.isEmpty()){
			return null;
		}
		List<OcContractproDomain> list=new ArrayList<OcContractproDomain>();
		for(OcContractpro OcContractpro:ocContractproList){
			list.add(makeOcContractproDomain(OcContractpro));
		}
		return list;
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
		if (null == ocContractSettlList ||ocContractSettlList.isEmpty()) {
			return null;
		}
		List<OcContractSettlDomain> list=new ArrayList<OcContractSettlDomain>();
		for(OcContractSettl ocContractSettl:ocContractSettlList){
			list.add(makeOcContractSettlDomain(ocContractSettl));
		}
		return list;
	}

	private OcContractSettlDomain makeOcContractSettlDomain(OcContractSettl ocContractSettl) {
		if (null == ocContractSettl) {
			return null;
		}
		OcContractSettlDomain OcContractSettlDomain = new OcContractSettlDomain();
		try {
			BeanUtils.copyAllPropertys(OcContractSettlDomain, ocContractSettl);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractSettlDomain", e);
			return null;
		}
		return OcContractSettlDomain;
	}
	
	private List<OcContractSettl> queryContractSettlModelPage(Map<String, Object> parammap){
		List<OcContractSettl> list = null;
		try {
			list=ocContractSettlMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractSettlModel", e);
			return null;
		}
		return list;
	}
	private int countContractSettl(Map<String, Object> map) {
		int c=0;
		try {
			c=ocContractSettlMapper.count(map);
		} catch (Exception e) {
			this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractSettl", e);
		}
		return c;
	}
	
	/**
	 * A copy failure stops the loop. The goods converted so far are returned, and the rest are
	 * dropped with only a log entry.
	 */
	private List<OcContractGoodsDomain> makeOcContractGoodsDomainList(List<OcContractGoods> ocContractGoods) {
		if(ocContractGoods!=null && !ocContractGoods.isEmpty()){
			List<OcContractGoodsDomain> goodsList=new ArrayList<OcContractGoodsDomain>();
			try {
				for(OcContractGoods goods:ocContractGoods){
					OcContractGoodsDomain goodsDomain= new OcContractGoodsDomain();
					BeanUtils.copyAllPropertys(goodsDomain,goods);
					goodsList.add(goodsDomain);
				}
			}catch(Exception e){
				this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeOcContractGoodsDomainList.ex", e);
			}
			return goodsList;
		}
		return null;
	}
	
	//发送添加订单
	@Override
	public String sendsaveContract(OcContractDomain ocContractDomain) throws ApiException {
		// The contract is persisted before it is queued, so ContractDomainPutThread only ever sees
		// contracts that saved without throwing. The returned billcode is read after saveOrder, so
		// any value saveOrder assigns is the one returned.
		saveOrder(ocContractDomain);
		List<OcContractDomain> ocContractDomainList=new ArrayList<OcContractDomain>();
		ocContractDomainList.add(ocContractDomain);
		getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
		return ocContractDomain.getContractBillcode();
	}

	// 发送批量添加订单
	@Override
	public String sendBatchSaveContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
		// An empty or null batch is rejected outright rather than queued as a no-op put job.
		if (null == ocContractDomainList || ocContractDomainList.isEmpty())
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.sendBatchSaveContract.null", "");
		// Every contract must save before any is queued. If saveBatchContract throws part way
		// through, nothing from this call reaches the put pool.
		String contractBbillcode=saveBatchContract(ocContractDomainList);
		getContractService().addPutPool(new ContractDomainPutThread(getContractService(), ocContractDomainList));
		return contractBbillcode;
	}

	// 批量添加订单
	@Override
	public String saveBatchContract(List<OcContractDomain> ocContractDomainList) throws ApiException {
		if (null == ocContractDomainList || ocContractDomainList.isEmpty())
			throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveBatchContract.null", "");
		String contractBbillcode="";
		// The batch code is shared by every contract in the list. It is only generated up front
		// when there is more than one contract; for a single contract it stays empty and is taken
		// from that contract after saveOrder runs.
		if(ocContractDomainList.size()>1){
			contractBbillcode= getNo(null, OcContract.class.getSimpleName(), "contractBbillcode", ocContractDomainList.get(0).getTenantCode());
		}
		for(OcContractDomain ocContractDomain:ocContractDomainList){
			ocContractDomain.setContractBbillcode(contractBbillcode);
			saveOrder(ocContractDomain);
			// When no shared code was generated, the first saved contract's own contractBbillcode
			// becomes the return value. Later contracts in the same call then receive that value
			// through setContractBbillcode.
			if(StringUtils.isBlank(contractBbillcode))
				contractBbillcode=ocContractDomain.getContractBbillcode();
		}
		
		return contractBbillcode;
	}

	// 保存订单
	@Override
	public OcContract saveContract(OcContractDomain ocContractDomain) throws ApiException {
		OcContract ocContract = saveOrder(ocContractDomain);
		return ocContract;
	}

	//通过订单商品，创建订单包裹
	private OcPackageDomain createpackgeByGoods(OcContractDomain ocContractDomain, OcContractGoodsDomain ocContractGoodsDomain) {
		if(ocContractDomain==null || null ==ocContractGoodsDomain)
			return null;
		// Contract fields are copied first and goods fields second, so a property present on both
		// domains ends up with the goods value. A copy failure is swallowed, and the explicit
		// setters below still fill the quantity and money fields.
		OcPackageDomain ocPackage=new OcPackageDomain();
		try {
			BeanUtils.copyAllPropertys(ocPackage, ocContractDomain);
			BeanUtils.copyAllPropertys(ocPackage, ocContractGoodsDomain);
		} catch (Exception e) {
		}
		ocPackage.setGoodsNum(ocContractGoodsDomain.getGoodsNum());
		ocPackage.setGoodsWeight(ocContractGoodsDomain.getGoodsWeight());
		// The names do not line up across the two domains: package goodsMoney comes from
		// contractGoodsInmoney, goodsPmoney from contractGoodsMoney, and pricesetRefrice from
		// contractGoodsPefinmoney.
		ocPackage.setGoodsMoney(ocContractGoodsDomain.getContractGoodsInmoney());
		ocPackage.setGoodsPmoney(ocContractGoodsDomain.getContractGoodsMoney());
		ocPackage.setPricesetRefrice(ocContractGoodsDomain.getContractGoodsPefinmoney());
		return ocPackage;
	}

}
