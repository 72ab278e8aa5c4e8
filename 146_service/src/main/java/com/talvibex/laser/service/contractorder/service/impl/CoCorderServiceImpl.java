/*
 * Stores and reads CoCorder rows through CoCorderMapper, and keeps their goods lines in step
 * through CoCorderGoodsService. Writes copy an incoming domain object onto a CoCorder model, fill
 * its defaults from the database clock, then insert, update or delete it; single-row writes must
 * touch exactly one row. Reads copy models into CoCorderReDomain objects and attach goods matched
 * by corderCode and tenantCode, and each list comes with a separate count for paging. A batch
 * insert, a change to DATA_STATE_D1 and an update carrying DATA_STATE_1 also pass each goods line
 * to CoCordersendService, one message per line.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.ContractorderConstants;
import com.talvibex.laser.service.contractorder.dao.CoCorderMapper;
import com.talvibex.laser.service.contractorder.domain.CoCorderDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsReDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderHdDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderReDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendDomain;
import com.talvibex.laser.service.contractorder.model.CoCorder;
import com.talvibex.laser.service.contractorder.model.CoCorderGoods;
import com.talvibex.laser.service.contractorder.service.CoCorderGoodsService;
import com.talvibex.laser.service.contractorder.service.CoCorderService;
import com.talvibex.laser.service.contractorder.service.CoCordersendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.EmptyUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请-orderservice接口实现
 */
public class CoCorderServiceImpl extends BaseServiceImpl implements CoCorderService {
    /**
     * Prefix for every log key and ApiException code raised here, followed by the method name and
     * a suffix such as ".ex" for a mapper exception or ".num" for a wrong row count.
     */
    private static final String SYS_CODE = "co.CONTRACTORDER.CoCorderServiceImpl";
    
    /**
     * Set through its setter before any call; all database access in this class, the clock
     * included, goes through it.
     */
    private CoCorderMapper  coCorderMapper;
    
    /**
     * Goods lines are saved, read and updated through this service, matched to an order by
     * corderCode and tenantCode.
     */
    private CoCorderGoodsService coCorderGoodsService;
    
    private CoCordersendService coCordersendService;
    
 
    public void setCoCorderMapper(CoCorderMapper coCorderMapper) {
        this.coCorderMapper = coCorderMapper;
    }
    
    
    
    public void setCoCorderGoodsService(CoCorderGoodsService coCorderGoodsService) {
		this.coCorderGoodsService = coCorderGoodsService;
	}

    /**
     * Takes the time from the database through the mapper; a failure is logged and returns null,
     * and callers store that null unchanged in the date fields.
     */
    private Date getSysDate() {
        try {
            Date rsDate = coCorderMapper.selectSysDate();
            return rsDate;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
    
    public CoCordersendService getCoCordersendService() {
		return coCordersendService;
	}



	public void setCoCordersendService(CoCordersendService coCordersendService) {
		this.coCordersendService = coCordersendService;
	}



	/**
	 * Returns an empty string when the input passes; the only rule checked is a non-null argument,
	 * and callers treat any non-blank result as a rejection.
	 */
	private String checkCorder(CoCorderDomain coCorderDomain) {
        String errMsg = "";
        if (null == coCorderDomain) {
            errMsg = "参数为空";
            return errMsg;
        }

        return errMsg;
    }
    
    /**
     * Same null-only check as checkCorder, for the CoCorderHdDomain input.
     */
    private String checkCorderHd(CoCorderHdDomain coCorderDomain) {
        String errMsg = "";
        if (null == coCorderDomain) {
            errMsg = "参数为空";
            return errMsg;
        }

        return errMsg;
    }

    /**
     * Fills only missing values: dataState becomes 0 and gmtCreate the database time when null,
     * and a blank corderCode gets a string from the inherited createUUIDString, while gmtModified
     * is refreshed on every call. The resulting code is what the save methods return and what they
     * stamp onto goods lines.
     */
    private void setCorderDefault(CoCorder coCorder) {
        if (null == coCorder) {
            return;
        }
        if (null == coCorder.getDataState()) {
            coCorder.setDataState(0);
        }
        if (null == coCorder.getGmtCreate()) {
            coCorder.setGmtCreate(this.getSysDate());
        }
        coCorder.setGmtModified(this.getSysDate());
        if(StringUtils.isBlank(coCorder.getCorderCode())){
            coCorder.setCorderCode(createUUIDString());
        }
    }
    
    /**
     * Returns 0 when the mapper call throws, so a failure looks the same as a maximum of 0.
     */
    private int getCorderMaxCode() {
        int code = 0;
        try {
            code = this.coCorderMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCorderMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is reset; gmtCreate and dataState keep whatever the copied domain
     * or loaded row holds.
     */
    private void setCorderUpdataDefault(CoCorder coCorder) {
        if (null == coCorder) {
            return;
        }
        coCorder.setGmtModified(this.getSysDate());
    }

   

    /**
     * A null model is ignored; any mapper exception is wrapped in an ApiException with the ".ex"
     * code so the caller sees the failure.
     */
    private void saveCorderModel(CoCorder coCorder) throws ApiException {
        if (null == coCorder) {
            return;
        }
        try {
            coCorderMapper.insert(coCorder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCorderModel.ex", e);
        }
    }
    
    /**
     * A null or empty list does nothing; all rows go to the mapper in one insertBatch call, and
     * any exception from it fails the whole batch.
     */
    private void saveCorderBatchModel(List<CoCorder> coCorderList)throws ApiException {
        if (null == coCorderList || coCorderList.isEmpty()) {
            return;
        }
        try {
            this.coCorderMapper.insertBatch(coCorderList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveCorderBatchModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a mapper exception all give null, the last one also being
     * logged.
     */
    private CoCorder getCorderModelById(Integer corderId) {
        if (null == corderId) {
            return null;
        }
        try {
            return coCorderMapper.selectByPrimaryKey(corderId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCorderModelById", e);
            return null;
        }
    }
    
    /**
     * A null or empty key map returns null without querying.
     */
    private CoCorder getCorderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return coCorderMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCorderModelByCode", e);
            return null;
        }
    }
    
    /**
     * Exactly one row must be removed: 0 rows or 2 or more both raise the ".num" ApiException, so
     * deleting a code that does not exist fails.
     */
    private void delCorderModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = coCorderMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delCorderModelByCode.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".delCorderModelByCode.num");
        }
    }
    
    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key; a null id is ignored.
     */
    private void deleteCorderModel(Integer corderId) throws ApiException{
        if (null == corderId) {
            return;
        }
        int i = 0;
        try {
            i = coCorderMapper.deleteByPrimaryKey(corderId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteCorderModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteCorderModel.num");
        }
    }


    /**
     * updateByPrimaryKey must report exactly one changed row, otherwise the ".num" ApiException is
     * raised.
     */
    private void updateCorderModel(CoCorder coCorder) throws ApiException {
        if (null == coCorder) {
            return;
        }
        int i = 0;
        try {
            i = coCorderMapper.updateByPrimaryKey(coCorder);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCorderModel.ex", e);
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".updateCorderModel.num");
        }
    }
    
    /**
     * Builds the mapper parameters from corderId, dataState and oldDataState; putAll runs
     * afterwards, so a key of the same name in expmap replaces those values. Unlike the plain
     * update, any positive row count is accepted and only 0 or less raises the ".null"
     * ApiException.
     */
    private void updateStateCorderModel(Integer corderId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == corderId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("corderId", corderId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = coCorderMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCorderModel.ex", e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateCorderModel.null");
        }
    }
    
    /**
     * Same as the state update by id, keyed by tenantCode and corderCode; a blank code or null
     * state returns without touching the database, while a null tenantCode is still passed on.
     */
    private void updateStateCorderModelByCode(String tenantCode, String corderCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(corderCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("corderCode", corderCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = coCorderMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCorderModelByCode.ex", e);
        }
        if(i<=0){
            throw new ApiException(SYS_CODE+".updateStateCorderModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when null, so updateCorder can lay
     * request values over the row it loaded. A copy failure is logged and returns null.
     */
    private CoCorder makeCorder(CoCorderDomain coCorderDomain, CoCorder coCorder) {
        if (null == coCorderDomain) {
            return null;
        }
        if (null == coCorder) {
            coCorder = new CoCorder();
        }
        try {
            BeanUtils.copyAllPropertys(coCorder, coCorderDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCorder", e);
            return null;
        }
        return coCorder;
    }
    
    /**
     * Same copy as makeCorder for the CoCorderHdDomain input, logging under the makeCorder key.
     */
    private CoCorder makeCorderHd(CoCorderHdDomain coCorderDomain, CoCorder coCorder) {
        if (null == coCorderDomain) {
            return null;
        }
        if (null == coCorder) {
            coCorder = new CoCorder();
        }
        try {
            BeanUtils.copyAllPropertys(coCorder, coCorderDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCorder", e);
            return null;
        }
        return coCorder;
    }

    /**
     * Property copy from the model into a new CoCorderReDomain; a copy failure is logged and gives
     * null.
     */
    private CoCorderReDomain makeCoCorderReDomain(CoCorder coCorder) {
        if (null == coCorder) {
            return null;
        }
        CoCorderReDomain coCorderReDomain = new CoCorderReDomain();
        try {
            BeanUtils.copyAllPropertys(coCorderReDomain, coCorder);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCoCorderReDomain", e);
            return null;
        }
        return coCorderReDomain;
    }

    /**
     * Any exception from the query or from building the list is logged and becomes null, the same
     * result as an empty page.
     */
    private List<CoCorderReDomain> makeCoCorderReDomainList(Map<String, Object> map) {
    	try {
			List<CoCorder> contractList = queryCorderModelPage(map);
			return childFlag(map, contractList);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeCoCorderReDomainList.e", e);
		}
    	return null;
    }
    
    /**
    * 转换申请列表，并附带各申请的商品
    * @param map   
    * @param contractList
    * @return List
    */
    private List<CoCorderReDomain> childFlag(Map<String, Object> map,List<CoCorder> contractList){
    	// Unlike the single-order overload, goods are attached to every order here whatever the
    	// map holds; each order costs one goods query filtered by its corderCode and tenantCode.
    	if(contractList == null || contractList.isEmpty()){
			return null;
		}
    	List<CoCorderReDomain> coCorderReDomainList = new ArrayList<CoCorderReDomain>();
		for (CoCorder coCorder : contractList) {
			CoCorderReDomain coCorderReDomain = makeCoCorderReDomain(coCorder);
			HashMap<String, Object> query = new HashMap<>();
			query.put("corderCode", coCorderReDomain.getCorderCode());
			query.put("tenantCode", coCorderReDomain.getTenantCode());
			QueryResult<CoCorderGoodsReDomain> queryResult = coCorderGoodsService.queryCorderGoodsPage(query);
			if(!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())){
				coCorderReDomain.setCoCorderGoodsReDomainList(queryResult.getList());
			}
			coCorderReDomainList.add(coCorderReDomain);
		}
		return coCorderReDomainList;
    }
    
    /**
    * 转换单个申请，map中有child或childFlag时附带商品
    * @param map  
    * @param coCorder
    * @return CoCorderReDomain
    */
    private CoCorderReDomain childFlag(Map<String, Object> map,CoCorder coCorder){
    	// The map must be non-null; goods are loaded only when the key child or childFlag maps to
    	// a non-null value, otherwise the goods list stays unset.
    	if(coCorder == null){
			return null;
		}
    	CoCorderReDomain coCorderReDomain = makeCoCorderReDomain(coCorder);
		if (map.get("child") != null || map.get("childFlag") != null) {
			HashMap<String, Object> query = new HashMap<>();
			query.put("corderCode", coCorderReDomain.getCorderCode());
			query.put("tenantCode", coCorderReDomain.getTenantCode());
			QueryResult<CoCorderGoodsReDomain> queryResult = coCorderGoodsService.queryCorderGoodsPage(query);
			if(!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())){
				coCorderReDomain.setCoCorderGoodsReDomainList(queryResult.getList());
			}
		}
		return coCorderReDomain;
    }
    
    private List<CoCorder> queryCorderModelPage(Map<String, Object> parammap) {
        try {
            List<CoCorder> list = coCorderMapper.query(parammap);
            return list;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryCorderModel", e);
            return null;
        }
    }

    /**
     * A failure is logged and counted as 0, which queryCorderPage then reports as the record
     * count.
     */
    private int countCorder(Map<String, Object> map) {
        int rtn = 0;
        try {
            rtn = coCorderMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countCorder", e);
        }
        return rtn;
    }

    /**
     * Validates, copies and fills defaults but does not insert; the save methods insert the result
     * themselves, so the corderCode is known before any goods line is written.
     */
    private CoCorder createCoCorder(CoCorderDomain coCorderDomain) {
        String errMsg = checkCorder(coCorderDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveCorder.checkCorder", errMsg);
        }
        CoCorder coCorder = makeCorder(coCorderDomain, null);
        setCorderDefault(coCorder);
        return coCorder;
    }
    
    /**
     * CoCorderHdDomain counterpart of createCoCorder, raising the same error code.
     */
    private CoCorder createCoCorderHd(CoCorderHdDomain coCorderDomain) {
        String errMsg = checkCorderHd(coCorderDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveCorder.checkCorder", errMsg);
        }
        CoCorder coCorder = makeCorderHd(coCorderDomain, null);
        setCorderDefault(coCorder);
        return coCorder;
    }
 
    @Override
    public String saveCorder(CoCorderDomain coCorderDomain) throws ApiException {
    	// Returns the corderCode left by setCorderDefault: the request's own code, or a generated
    	// one when it was blank.
    	CoCorder coCorder = createCoCorder(coCorderDomain);
    	saveCorderModel(coCorder);
        return coCorder.getCorderCode();
    }
    
    @Override
    public String saveCorderHd(CoCorderHdDomain coCorderDomain) throws ApiException {
    	CoCorder coCorder = createCoCorderHd(coCorderDomain);
    	saveCorderModel(coCorder);
        return coCorder.getCorderCode();
    }
    
    

    @Override
    public String saveCorderBatch(List<CoCorderDomain> coCorderDomainList) throws ApiException {
        if (null == coCorderDomainList || coCorderDomainList.isEmpty()) {
            return null;
        }
        // Each order is built and its goods lines are saved at once, tagged with that order's code
        // and tenantCode, while the orders themselves are inserted together in one batch after the
        // loop and only then sent as "CoCorder-insert".
        List<CoCorder> coCorderList = new ArrayList<>();
        String code="";
        for (CoCorderDomain coCorderDomain : coCorderDomainList) {
            CoCorder coCorder = createCoCorder(coCorderDomain);
            code = coCorder.getCorderCode();
            if (ListUtil.isNotEmpty(coCorderDomain.getCoCorderGoodsDomainList())) {
                for(CoCorderGoodsDomain coCorderGoodsDomain:coCorderDomain.getCoCorderGoodsDomainList()){
                	coCorderGoodsDomain.setCorderCode(code);
                	coCorderGoodsDomain.setTenantCode(coCorder.getTenantCode());
                }
                coCorderGoodsService.saveCorderGoodsBatch(coCorderDomain.getCoCorderGoodsDomainList());
            }
            coCorderList.add(coCorder);
        }
        saveCorderBatchModel(coCorderList);
        // Sends from the request domains, not the saved models, so the goods lines rely on the
        // corderCode and tenantCode set in the loop above.
        this.sendCoCordersendService(coCorderDomainList,"CoCorder-insert");
        // Only the last order's code is returned; with three orders the first two codes are not
        // reported.
        return code;
    }
    
    /**
     * One message per goods line: the line serialized as JSON goes into the corderCode field,
     * apiType into memo, and the order's tenantCode alongside; an order with no goods produces
     * only a log line.
     */
    public void sendCoCordersendService(List<CoCorderDomain> coCorderList,String apiType) {
    	this.logger.info(SYS_CODE+".sendCoCordersendService.coCorderList", apiType+",coCorderList.size()="+(null == coCorderList ? 0 : coCorderList.size()));
    	if(ListUtil.isEmpty(coCorderList)){
    		return;
    	}
        for(CoCorderDomain coCorder:coCorderList){
        	this.logger.info(SYS_CODE+".sendCoCordersendService.coCorderList.goodsList", apiType+",CorderCode="+coCorder.getCorderCode()+",CoCorderGoodsDomainList="+(null == coCorder.getCoCorderGoodsDomainList() ? 0 : coCorder.getCoCorderGoodsDomainList().size()));
        	if(ListUtil.isNotEmpty(coCorder.getCoCorderGoodsDomainList())){
		    	for(CoCorderGoodsDomain coCorderGoodsDomain:coCorder.getCoCorderGoodsDomainList()){
		    		CoCordersendDomain coCordersendDomain = new CoCordersendDomain();
		    		coCordersendDomain.setCorderCode(JsonUtil.buildNormalBinder().toJson(coCorderGoodsDomain));
		    		coCordersendDomain.setMemo(apiType);
		    		coCordersendDomain.setTenantCode(coCorder.getTenantCode());
		    		coCordersendService.sendCoCordersend(coCordersendDomain);
		    	}
        	}
        }
    }
    
 
 

    
    
    @Override
    public void updateCorderState(Integer corderId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // The state is written first, so the row reloaded below already carries the new state.
        updateStateCorderModel(corderId, dataState, oldDataState,map);
        // Only a move into DATA_STATE_D1 triggers messages; each goods line of the order is sent
        // with type "CoCorder-delete".
        if(ContractorderConstants.DATA_STATE_D1.equals(dataState)){
        	CoCorderDomain coCorderDomain = makeCoCorderDomain(corderId);
        	sendCoCordersendService(Arrays.asList(coCorderDomain),"CoCorder-delete");
        }
    }
    
    /**
     * Returns a CoCorderReDomain typed as CoCorderDomain, reloaded by id, with its goods converted
     * into the goods domain list that sendCoCordersendService reads; null when no row is found.
     */
    private CoCorderDomain makeCoCorderDomain(Integer corderId) {
    	CoCorder corder= getCorder(corderId);
    	if(corder==null){
    		return null;
    	}
    	 
        CoCorderReDomain coCorderReDomain=makeCoCorderReDomain(corder);
        Map query = new HashMap<>();
        query.put("corderCode", coCorderReDomain.getCorderCode());
        query.put("tenantCode", coCorderReDomain.getTenantCode());
        QueryResult<CoCorderGoodsReDomain> queryResult= coCorderGoodsService.queryCorderGoodsPage(query);
        if(!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())){
        	coCorderReDomain.setCoCorderGoodsDomainList(makeCoCorderGoodsDomainList(queryResult.getList()));
        }
        
        return coCorderReDomain;
	}
    
    /**
     * Copies the references into a list of the supertype so that callers reading
     * getCoCorderGoodsDomainList see them; null stays null and an empty list gives an empty list.
     */
    private List<CoCorderGoodsDomain> makeCoCorderGoodsDomainList(List<CoCorderGoodsReDomain> reDomainlist){
    	if(reDomainlist == null){
    		return null;
    	}
    	List<CoCorderGoodsDomain> domainList = new ArrayList<CoCorderGoodsDomain>();
    	for(CoCorderGoodsReDomain coCorderGoodsReDomain : reDomainlist){
    		domainList.add(coCorderGoodsReDomain);
    	}
    	return domainList;
    }
    
    @Override
    public void updateCorderStateByCode(String tenantCode, String corderCode, Integer dataState, Integer oldDataState, Map<String, Object> map)throws ApiException {
        // No "CoCorder-delete" messages are sent on this path, unlike updateCorderState.
        updateStateCorderModelByCode(tenantCode, corderCode, dataState, oldDataState,map);
    }
    
    @Override
    public void updateCorder(CoCorderDomain coCorderDomain) throws ApiException {
        // Loads the stored row by corderId and lays the request over it before a full update by
        // primary key; a missing row raises ".updateCorder.null" before anything is written.
        String errMsg = checkCorder(coCorderDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".updateCorder.checkCorder", errMsg);
        }
        CoCorder oldCoCorder = getCorderModelById(coCorderDomain.getCorderId());
        if (null == oldCoCorder) {
            throw new ApiException(SYS_CODE+".updateCorder.null","数据为空");
        }
        CoCorder coCorder = makeCorder(coCorderDomain, oldCoCorder);
        setCorderUpdataDefault(coCorder);
        updateCorderModel(coCorder);
    }
    
    @Override
    public CoCorder getCorder(Integer corderId) {
        return getCorderModelById(corderId);
    }

    @Override
    public void deleteCorder(Integer corderId) throws ApiException {
        deleteCorderModel(corderId);
    }

    @Override
    public QueryResult<CoCorderReDomain> queryCorderPage(Map<String, Object> map) {
        // The page list and the record count come from two separate mapper queries with the same
        // map; a null list means no rows or a failed query, while the count may still be positive.
        List<CoCorderReDomain> coCorderList = makeCoCorderReDomainList(map);
        QueryResult<CoCorderReDomain> queryResult = new QueryResult<CoCorderReDomain>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countCorder(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(coCorderList);
        return queryResult;
    }

	@Override
	public CoCorder getCorderByCode(String tenantCode, String corderCode) throws ApiException {
		// Both keys are always put, even when null, so the map is never empty and the mapper is
		// always queried.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("corderCode", corderCode);
        return getCorderModelByCode(map);
	}

	@Override
	public void deleteCorderByCode(String tenantCode, String corderCode) throws ApiException {
		// Deleting requires exactly one matching row, as enforced in delCorderModelByCode.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("corderCode", corderCode);
        delCorderModelByCode(map);
	}

	@Override
	public QueryResult<CoCorderReDomain> queryCorderReDomainPageByGoods(Map<String, Object> map) {
		// 1.查询信息数量
		int count = this.countCoCorderByGoods(map);
		// Starts as an empty list, so a count of 0 gives an empty list rather than null.
		List<CoCorderReDomain> coCorderReDomainList = new ArrayList<CoCorderReDomain>();
		if (0 < count) {// 2.有信息 查询列表
			// May still become null when the joined query fails or returns no rows.
			coCorderReDomainList = this.queryCorderReDomainAndGoodsPage(map);
		}
		QueryResult<CoCorderReDomain> queryResult = new QueryResult<CoCorderReDomain>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(coCorderReDomainList);
		return queryResult;
	}
	
	@Override
	public QueryResult<CoCorderGoods> queryCorderGoodsRefundPage(Map<String, Object> map) {
		logger.error(SYS_CODE+".queryCorderGoodsRefundPage.map", "map ="+JsonUtil.buildNormalBinder().toJson(map));
		//1.查询信息数量
		int count = this.countCorderGoodsRefundRefund(map);
		// Stays null when the count is 0, unlike the goods-joined page, which returns an empty
		// list.
		List<CoCorderGoods> coCorderGoodsDomainList = null;
		if(0 < count){//2.有信息 查询列表
			coCorderGoodsDomainList =this.queryCorderGoodsRefundModelPage(map);
		}
		QueryResult<CoCorderGoods> queryResult = new QueryResult<CoCorderGoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(count);
		queryResult.setPageTools(pageTools);
		queryResult.setList(coCorderGoodsDomainList);
		return queryResult;
	}
	
	/**查询申请商品退货信息列表*/
	private List<CoCorderGoods> queryCorderGoodsRefundModelPage(Map<String, Object> parammap) {
		// The price lookups in makeCocorderList run inside this try, so an exception on any row
		// discards the whole list and returns null.
		try {
			return makeCocorderList(coCorderMapper.queryCorderGoodsRefund(parammap));
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryCorderGoodsRefundModelPage", e);
			return null;
		}
	}

	/**
	 * For each goods line with both goodsNo and memberBcode set, contractGoodsPrice is replaced by
	 * contractGmoney from getAvgSendGoods, or from getAvgCorder when the first gives nothing;
	 * lines without a usable value keep their price. The list is changed in place and returned.
	 */
	private List<CoCorderGoods> makeCocorderList(List<CoCorderGoods> queryCorderGoodsRefund) {
		
		if (ListUtil.isEmpty(queryCorderGoodsRefund)) {
			return queryCorderGoodsRefund;
		}

		// One map is reused for every row and cleared after each, so one row's keys never carry
		// over into the next lookup.
		HashMap<String, Object> queryMap = new HashMap<>();

		for (CoCorderGoods coCorderGoods : queryCorderGoodsRefund) {
			if (StringUtils.isBlank(coCorderGoods.getGoodsNo()) || StringUtils.isBlank(coCorderGoods.getMemberBcode())) {
				continue;
			}
			queryMap.put("goodsNo", coCorderGoods.getGoodsNo());
			queryMap.put("memberBcode", coCorderGoods.getMemberBcode());
			CoCorder coCorder = coCorderMapper.getAvgSendGoods(queryMap);
			// For example, if getAvgSendGoods returns a row whose contractGmoney is null, the
			// second query runs; if that one is null too, the line is skipped unchanged.
			if (null == coCorder || null == coCorder.getContractGmoney()) {
				coCorder = coCorderMapper.getAvgCorder(queryMap);
				if (null == coCorder || null == coCorder.getContractGmoney()) {
					queryMap.clear();
					continue;
				}
			}
			coCorderGoods.setContractGoodsPrice(coCorder.getContractGmoney());
			queryMap.clear();
		}

		return queryCorderGoodsRefund;
	}
	
	/**查询申请商品退货信息数量*/
	private int countCorderGoodsRefundRefund(Map<String, Object> map) {
		// A failure is logged and counted as 0, so the list query is then skipped.
		int rtn = 0;
		try {
			rtn = coCorderMapper.countCorderGoodsRefundRefund(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countCorderGoodsRefundRefund", e);
		}
		return rtn;
	}

	private List<CoCorderReDomain> queryCorderReDomainAndGoodsPage(Map<String, Object> map) {
		List<CoCorder> ocRefundList = this.queryCoCorderModelPageAndGoods(map);
		return this.makeCorderAndGoodsReDomainList(ocRefundList, map);
	}

	/**
	 * Keeps the row order; an order whose copy fails appears as a null entry.
	 */
	private List<CoCorderReDomain> makeCorderAndGoodsReDomainList(List<CoCorder> coCorderList, Map<String, Object> map) {
		if (ListUtil.isEmpty(coCorderList)) {
			return null;
		}
		List<CoCorderReDomain> coCorderReDomainList = new ArrayList<CoCorderReDomain>();
		for (CoCorder coCorder : coCorderList) {
			CoCorderReDomain coCorderReDomain = this.makeCoCorderGoodsDomain(coCorder, map);
			coCorderReDomainList.add(coCorderReDomain);
		}
		return coCorderReDomainList;
	}
	
	private CoCorderReDomain makeCoCorderGoodsDomain(CoCorder coCorder, Map<String, Object> map) {
		if (null == coCorder) {
			return null;
		}
		// Each result holds exactly one goods entry: the row's memo must be a decimal integer,
		// which is parsed and passed to getCorderGoods; a non-numeric memo throws
		// NumberFormatException out of this method, because only the copy is inside the try.
		CoCorderReDomain coCorderReDomain = new CoCorderReDomain();
		try {
			BeanUtils.copyAllPropertys(coCorderReDomain, coCorder);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeCoCorderGoodsDomain.e", e);
			return null;
		}
		// 商品数据
		coCorderReDomain.setCoCorderGoodsDomainList(
				Arrays.asList(coCorderGoodsService.getCorderGoods(Integer.valueOf(coCorder.getMemo()))));
		return coCorderReDomain;
	}
	
	/**查询申请和商品列表*/
	private List<CoCorder> queryCoCorderModelPageAndGoods(Map<String, Object> parammap) {
		try {
			return coCorderMapper.queryAndGoods(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryCoCorderModelPageAndGoods", e);
			return null;
		}
	}

	/**查询申请和商品数量*/
	private int countCoCorderByGoods(Map<String, Object> map) {
		// A failure is logged and counted as 0, so queryCorderReDomainPageByGoods returns an empty
		// list.
		int rtn = 0;
		try {
			rtn = coCorderMapper.countCoCorderByGoods(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countCoCorderByGoods", e);
		}
		return rtn;
	}



	@Override
	public String saveCorderStr(CoCorderReDomain coCorderReDomain) throws ApiException {
		
		// The CoCorderReDomain is passed as a CoCorderDomain, so it is validated and copied the
		// same way as in a plain save.
		CoCorder coCorder = createCoCorder(coCorderReDomain);
		String corderCode =coCorder.getCorderCode();
		// The ReDomain goods list takes precedence; the plain goods list is used only when the
		// first is empty, and the two are never both saved. Each line gets the order's corderCode,
		// memberBcode and tenantCode before the batch save.
		if (ListUtil.isNotEmpty(coCorderReDomain.getCoCorderGoodsReDomainList())) {
			List<CoCorderGoodsDomain> goodsDomains = new ArrayList<CoCorderGoodsDomain>();
			for(CoCorderGoodsDomain coCorderGoodsDomain:coCorderReDomain.getCoCorderGoodsReDomainList()){
				coCorderGoodsDomain.setCorderCode(corderCode);
				coCorderGoodsDomain.setMemberBcode(coCorder.getMemberBcode());
				coCorderGoodsDomain.setTenantCode(coCorder.getTenantCode());
				goodsDomains.add(coCorderGoodsDomain);
			}
			coCorderGoodsService.saveCorderGoodsBatch(goodsDomains);
		}else if (ListUtil.isNotEmpty(coCorderReDomain.getCoCorderGoodsDomainList())) {
			for(CoCorderGoodsDomain coCorderGoodsDomain:coCorderReDomain.getCoCorderGoodsDomainList()){
				coCorderGoodsDomain.setCorderCode(corderCode);
				coCorderGoodsDomain.setMemberBcode(coCorder.getMemberBcode());
				coCorderGoodsDomain.setTenantCode(coCorder.getTenantCode());
			}
		    coCorderGoodsService.saveCorderGoodsBatch(coCorderReDomain.getCoCorderGoodsDomainList());
		}
		// The order row is inserted after its goods lines, and no message is sent on this path.
		saveCorderModel(coCorder);
    	return corderCode;
	}
	
	@Override
	public void updateCorderAndGoods(CoCorderReDomain coCorderReDomain) throws ApiException{
		// Goods are updated one by one before the order; a list longer than 100 is logged and none
		// of its lines is updated, yet the order update below still runs. With 101 lines, no goods
		// line is updated but the order is.
		if (ListUtil.isNotEmpty(coCorderReDomain.getCoCorderGoodsReDomainList())) {
    		List<CoCorderGoodsReDomain> coCorderGoodsReDomainList=coCorderReDomain.getCoCorderGoodsReDomainList();
    		if (coCorderGoodsReDomainList.size() <= 100) {
    			for (CoCorderGoodsReDomain coCorderGoodsReDomain : coCorderGoodsReDomainList) {
    				coCorderGoodsService.updateCorderGoods(coCorderGoodsReDomain);
				}
			} else {
				logger.error(SYS_CODE + ".updateCorderAndGoods.e", "修改超出100条限制");
			}
    	}else if(ListUtil.isNotEmpty(coCorderReDomain.getCoCorderGoodsDomainList())){
    		List<CoCorderGoodsDomain> coCorderGoodsDomainList=coCorderReDomain.getCoCorderGoodsDomainList();
    		if (coCorderGoodsDomainList.size() <= 100) {
    			for (CoCorderGoodsDomain coCorderGoodsDomain : coCorderGoodsDomainList) {
    				coCorderGoodsService.updateCorderGoods(coCorderGoodsDomain);
				}
			} else {
				logger.error(SYS_CODE + ".updateCorderAndGoods.e", "修改超出100条限制");
			}
    	}
    	// If the order row does not exist this throws after the goods updates above have already
    	// been applied.
    	updateCorder(coCorderReDomain);
    	// Messages go out only when the request's dataState equals DATA_STATE_1, and they are
    	// built from the request object rather than a reloaded row.
    	if(ContractorderConstants.DATA_STATE_1.equals(coCorderReDomain.getDataState())) {
    		// When only the ReDomain goods list is filled, it is copied into the plain goods list,
    		// because sendCoCordersendService reads only that one.
    		if(ListUtil.isEmpty(coCorderReDomain.getCoCorderGoodsDomainList()) && ListUtil.isNotEmpty(coCorderReDomain.getCoCorderGoodsReDomainList())) {
    			coCorderReDomain.setCoCorderGoodsDomainList(makeCoCorderGoodsDomainList(coCorderReDomain.getCoCorderGoodsReDomainList()));
    		}
			sendCoCordersendService(Arrays.asList(coCorderReDomain),"CoCorder-update");
		}
	}	
}
