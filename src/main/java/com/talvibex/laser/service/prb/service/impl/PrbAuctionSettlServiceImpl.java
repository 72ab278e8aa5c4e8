/*
 * Stores, reads, updates and deletes auction settlement rows through a mapper, turning incoming
 * domain objects into models by bean copy. Saves and updates first check the domain, which only
 * needs a tenant code. They then build a new model or merge onto the loaded row, fill state,
 * timestamps and a generated code, and run one mapper statement, checking how many rows it
 * touched. Lookups log mapper errors and return null, while writes wrap them in ApiException with
 * a code built from SYS_CODE. The mapper must be injected before any call; the auction service is
 * fetched lazily and only used when a settlement is saved from an enquiry.
 */
package com.talvibex.laser.service.prb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.prb.dao.PrbAuctionSettlMapper;
import com.talvibex.laser.service.prb.domain.PrbAuctionSettlDomain;
import com.talvibex.laser.service.prb.domain.PrbAuctionSettlReDomain;
import com.talvibex.laser.service.prb.model.PrbAuctionSettl;
import com.talvibex.laser.service.prb.service.PrbAuctionService;
import com.talvibex.laser.service.prb.service.PrbAuctionSettlService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrbAuctionSettlServiceImpl extends BaseServiceImpl implements PrbAuctionSettlService {
    /**
     * Prefix of every ApiException code raised here, extended with the method name and a suffix:
     * .ex for a mapper or copy failure, .num or .null for an unexpected row count.
     */
    private static final String SYS_CODE = "at.PrbAuctionSettlServiceImpl";

    /**
     * Set only through the setter below, which must run before any data method; otherwise each
     * mapper call fails and is reported through that method's own error path.
     */
    private PrbAuctionSettlMapper prbAuctionSettlMapper;
    
    /**
     * Filled on first use by getPrbAuctionService, so read it only through that getter.
     */
    private PrbAuctionService prbAuctionService;

	/**
	 * Looks the bean up by the name prbAuctionService on the first call and keeps it in the field
	 * for later calls.
	 */
	public PrbAuctionService getPrbAuctionService() {
		if(null == this.prbAuctionService) {
			this.prbAuctionService = (PrbAuctionService) ApplicationContextUtil.getService("prbAuctionService");
		}
		return prbAuctionService;
	}


    public void setPrbAuctionSettlMapper(PrbAuctionSettlMapper prbAuctionSettlMapper) {
        this.prbAuctionSettlMapper = prbAuctionSettlMapper;
    }

    private Date getSysDate() {
        try {
           // Time comes from the database so rows written by different servers share one clock. A
           // failure is logged and thrown, so no row is stored without a timestamp.
           return this.prbAuctionSettlMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("at.PrbAuctionSettlServiceImpl.getSysDate", e);
            throw new ApiException(SYS_CODE + ".getSysDate.ex", e);
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as failure. Problems are appended with a semicolon between them, though the
     * tenant code is the only field checked.
     */
    private String checkAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) {
        if(null == prbAuctionSettlDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(prbAuctionSettlDomain.getTenantCode())) {
        	errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what is missing: data state defaults to 0 and creation time to the database time,
     * while modification time is always overwritten. A blank settlement code is replaced by one
     * from getNo, keyed by the entity names and the model's tenant code, so the bean copy must
     * already have set that tenant code.
     */
    private void setAuctionSettlDefault(PrbAuctionSettl prbAuctionSettl) {
        if (null == prbAuctionSettl) {
            return;
        }
        if(null == prbAuctionSettl.getDataState()){
            prbAuctionSettl.setDataState(0);
        }
        // Creation and modification times come from one database clock read, so a new row gets
        // equal values for both. If the read fails, an exception is thrown.
        Date sysDate = this.getSysDate();
        if(null == prbAuctionSettl.getGmtCreate()){
            prbAuctionSettl.setGmtCreate(sysDate);
        }
        prbAuctionSettl.setGmtModified(sysDate);

        if(StringUtils.isBlank(prbAuctionSettl.getAuctionSettlCode())){
            prbAuctionSettl.setAuctionSettlCode(getNo(null, "PrbAuctionSettl", "prbAuctionSettl", prbAuctionSettl.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws; the error is only logged.
     */
    private int getAuctionSettlMaxCode() {
        int maxCode = 0;
        try {
           return this.prbAuctionSettlMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("at.PrbAuctionSettlServiceImpl.getAuctionSettlMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only the modification time is refreshed on update; creation time and state keep what the
     * merged row holds.
     */
    private void setAuctionSettlUpdataDefault(PrbAuctionSettl prbAuctionSettl) {
        if (null == prbAuctionSettl) {
            return;
        }
        prbAuctionSettl.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error. A mapper failure becomes an ApiException, and the
     * insert's row count is not checked.
     */
    private void saveAuctionSettlModel(PrbAuctionSettl prbAuctionSettl) throws ApiException {
        if (null == prbAuctionSettl) {
            return;
        }
        try {
            this.prbAuctionSettlMapper.insert(prbAuctionSettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionSettlModel.ex", e);
        }
    }

    /**
     * All models go to the mapper in one call, so a failure on any of them is reported as a single
     * ApiException for the whole list.
     */
    private void saveAuctionSettlBatchModel(List<PrbAuctionSettl> prbAuctionSettlList) throws ApiException {
        if(null == prbAuctionSettlList || prbAuctionSettlList.isEmpty()){
            return;
        }
        try {
            this.prbAuctionSettlMapper.insertBatch(prbAuctionSettlList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAuctionSettlBatchModel.ex", e);
        }
    }

    /**
     * A null id and a mapper error both give null, so callers cannot tell a missing row from a
     * failed query.
     */
    private PrbAuctionSettl getAuctionSettlModelById(Integer auctionSettlId) {
        if(null == auctionSettlId){
            return null;
        }
        try {
            return this.prbAuctionSettlMapper.selectByPrimaryKey(auctionSettlId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionSettlModelById", e);
            return null;
        }
    }

    /**
     * Expects the tenantCode and auctionSettlCode entries built by getAuctionSettlByCode; an empty
     * map or a mapper error gives null.
     */
    private PrbAuctionSettl getAuctionSettlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return this.prbAuctionSettlMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getAuctionSettlModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: zero matches or more than one both throw the .num code, and
     * that check runs after the delete statement has executed.
     */
    private void delAuctionSettlModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int count = 0;
        try {
            count = this.prbAuctionSettlMapper.delByCode(map);
        } catch (Exception e) {
           throw new ApiException(SYS_CODE + ".delAuctionSettlModelByCode.ex",e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE + ".delAuctionSettlModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the delete by code; a null id returns without touching the
     * database.
     */
    private void deleteAuctionSettlModel(Integer auctionSettlId) throws ApiException {
        if(null == auctionSettlId){
            return;
        }
        int count = 0;
        try {
            count = this.prbAuctionSettlMapper.deleteByPrimaryKey(auctionSettlId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAuctionSettlModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE + ".deleteAuctionSettlModel.num");
        }
    }

    /**
     * Writes the whole model by primary key and demands exactly one updated row; an id that
     * matches nothing gives count 0 and throws the .num code.
     */
    private void updateAuctionSettlModel(PrbAuctionSettl prbAuctionSettl) throws ApiException {
        if (null == prbAuctionSettl) {
            return;
        }
        int count = 0;
        try {
            count = this.prbAuctionSettlMapper.updateByPrimaryKey(prbAuctionSettl);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAuctionSettlModel.ex", e);
        }
        if(1 != count){
            throw new ApiException(SYS_CODE + ".updateAuctionSettlModel.num");
        }
    }

    /**
     * Puts the new state under dataState and the old state under oldDataState for the mapper.
     * Unlike the update by key, any positive count is accepted; zero rows throws the .null code.
     */
    private void updateStateAuctionSettlModel(Integer auctionSettlId, Integer dataState, Integer oldDateState, Map<String, Object> paramMap) throws ApiException {
        if (null == auctionSettlId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("auctionSettlId", auctionSettlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        // Caller entries are copied last, so a key such as dataState in paramMap replaces the
        // value set above.
        if(null != paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.prbAuctionSettlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionSettlModel.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE + ".updateStateAuctionSettlModel.null");
        }
    }

    /**
     * Works like the id version but is keyed by tenant and code; a blank code or null state
     * returns silently, and tenantCode is passed through even when null.
     */
    private void updateStateAuctionSettlModelByCode(String tenantCode, String auctionSettlCode, Integer dataState, Integer oldDateState,
			Map<String, Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(auctionSettlCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionSettlCode", auctionSettlCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDateState);
        if(null != paramMap && !paramMap.isEmpty()){
        	map.putAll(paramMap);
        }
        int count = 0;
        try {
            count = this.prbAuctionSettlMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAuctionSettlModelByCode.ex", e);
        }
        if(count <= 0){
            throw new ApiException(SYS_CODE + ".updateStateAuctionSettlModelByCode.null");
        }
    }

    /**
     * With no old row a fresh model is filled; with one, the loaded object itself is changed and
     * returned, so the caller's reference and the result are the same object.
     */
    private PrbAuctionSettl makeAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain, PrbAuctionSettl oldprbAuctionSettl) {
        if (null == prbAuctionSettlDomain) {
            return null;
        }
        PrbAuctionSettl prbAuctionSettl = null;
        if (null == oldprbAuctionSettl) {
            prbAuctionSettl = new PrbAuctionSettl();
        } else {
            prbAuctionSettl = oldprbAuctionSettl;
        }
        try {
            // On update the domain's properties are copied onto the loaded row, so the result
            // depends on how copyAllPropertys treats null domain fields. A copy failure is logged
            // and thrown.
            BeanUtils.copyAllPropertys(prbAuctionSettl, prbAuctionSettlDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAuctionSettl", e);
            throw new ApiException(SYS_CODE + ".makeAuctionSettl.ex", e);
        }
        return prbAuctionSettl;
    }


    /**
     * A copy failure is logged and gives null instead of throwing, unlike makeAuctionSettl.
     */
    private PrbAuctionSettlReDomain makePrbAuctionSettlReDomain(PrbAuctionSettl prbAuctionSettl) {
        if (null == prbAuctionSettl) {
            return null;
        }
        PrbAuctionSettlReDomain reDomain = new PrbAuctionSettlReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, prbAuctionSettl);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePrbAuctionSettlReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged; a failure is logged and rethrown as an
     * ApiException.
     */
    private List<PrbAuctionSettl> queryAuctionSettlModelPage(Map<String, Object> map) {
        try {
            return this.prbAuctionSettlMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAuctionSettlModel", e);
            throw new ApiException(SYS_CODE + ".queryAuctionSettlModel.ex", e);
        }
    }

    private int countAuctionSettl(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.prbAuctionSettlMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAuctionSettl", e);
        }
        return count;
    }

    /**
     * Shared by the single, batch and enquiry saves: check, build and fill defaults. Nothing is
     * inserted here, though getSysDate and getNo are called.
     */
    private PrbAuctionSettl createPrbAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) {
        String errMsg = checkAuctionSettl(prbAuctionSettlDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".saveAuctionSettl.checkAuctionSettl", errMsg);
        }
        // The validation above rules out a null domain, and a failed bean copy throws, so the
        // model built here is not null.
        PrbAuctionSettl prbAuctionSettl = this.makeAuctionSettl(prbAuctionSettlDomain, null);
        this.setAuctionSettlDefault(prbAuctionSettl);
        return prbAuctionSettl;
    }

    /**
     * Returns the code the row was saved under, either the caller's or the generated one.
     */
    public String saveAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) throws ApiException {
        PrbAuctionSettl prbAuctionSettl = createPrbAuctionSettl(prbAuctionSettlDomain);
        this.saveAuctionSettlModel(prbAuctionSettl);
        return prbAuctionSettl.getAuctionSettlCode();
    }

    /**
     * Every domain is checked and built before anything is inserted, so one invalid entry throws
     * and no row from the list is written. Only the last entry's code is returned; for three
     * entries it is the third one's. A null or empty list returns null.
     */
    public String saveAuctionSettlBatch(List<PrbAuctionSettlDomain> prbAuctionSettlDomainList) throws ApiException {
    	if(null == prbAuctionSettlDomainList || prbAuctionSettlDomainList.isEmpty()){
            return null;
        }
        List<PrbAuctionSettl> prbAuctionSettlList = new ArrayList<PrbAuctionSettl>();
        PrbAuctionSettl prbAuctionSettl;
        String resultAuctionSettlCode = "";
        for(PrbAuctionSettlDomain prbAuctionSettlDomain : prbAuctionSettlDomainList){
            prbAuctionSettl = createPrbAuctionSettl(prbAuctionSettlDomain);
            resultAuctionSettlCode = prbAuctionSettl.getAuctionSettlCode();
            prbAuctionSettlList.add(prbAuctionSettl);
        }
        this.saveAuctionSettlBatchModel(prbAuctionSettlList);
        return resultAuctionSettlCode;
    }

    /**
     * Only the id is checked here; a null dataState is passed on, and the method below then
     * returns without updating.
     */
    public void updateAuctionSettlState(Integer auctionSettlId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == auctionSettlId){
            return;
        }
        this.updateStateAuctionSettlModel(auctionSettlId, dataState, oldDataState, paramMap);
    }

	/**
	 * Unlike the method it calls, this one also requires a non-blank tenant code; blank inputs
	 * return with no error.
	 */
	public void updateAuctionSettlStateByCode(String tenantCode, String auctionSettlCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
			throws ApiException {
        if(StringUtils.isBlank(auctionSettlCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        this.updateStateAuctionSettlModelByCode(tenantCode, auctionSettlCode, dataState, oldDataState, paramMap);
    }

    public void updateAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) throws ApiException {
        String errMsg = checkAuctionSettl(prbAuctionSettlDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException(SYS_CODE + ".updateAuctionSettl.checkAuctionSettl", errMsg);
        }
        // The domain cannot be null here because checkAuctionSettl rejects null. It must carry the
        // id of an existing row, or the .null code is thrown.
        PrbAuctionSettl oldPrbAuctionSettl = getAuctionSettlModelById(prbAuctionSettlDomain.getAuctionSettlId());
        if(null == oldPrbAuctionSettl){
            throw new ApiException(SYS_CODE + ".updateAuctionSettl.null", "数据为空");
        }
        // Domain fields are merged onto the loaded row, then the modification time is refreshed
        // before the full-row update.
        PrbAuctionSettl prbAuctionSettl = this.makeAuctionSettl(prbAuctionSettlDomain, oldPrbAuctionSettl);
        this.setAuctionSettlUpdataDefault(prbAuctionSettl);
        this.updateAuctionSettlModel(prbAuctionSettl);
    }

    /**
     * Returns the model itself, not a ReDomain; a null id, a missing row or a mapper error all
     * give null.
     */
    public PrbAuctionSettl getAuctionSettl(Integer auctionSettlId) {
        if(null == auctionSettlId) {
            return null;
        }
        return getAuctionSettlModelById(auctionSettlId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    public void deleteAuctionSettl(Integer auctionSettlId) throws ApiException {
        if(null == auctionSettlId){
            return;
        }
        deleteAuctionSettlModel(auctionSettlId);
    }

    public QueryResult<PrbAuctionSettl> queryAuctionSettlPage(Map<String, Object> map) {
        // The list and the count are two separate queries on the same filter, so the count can
        // differ from the list if rows change in between. A failed list query throws, and a
        // failed count gives 0, with no error raised.
        List<PrbAuctionSettl> list = queryAuctionSettlModelPage(map);
        QueryResult<PrbAuctionSettl> result = new QueryResult<PrbAuctionSettl>();
        // Only the record count is set on PageTools; its other paging fields keep whatever
        // defaults it has.
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAuctionSettl(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	/**
	 * Both tenant and code are required; if either is blank, null is returned without querying.
	 */
	public PrbAuctionSettl getAuctionSettlByCode(String tenantCode, String auctionSettlCode) throws ApiException {
        if(StringUtils.isBlank(auctionSettlCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionSettlCode", auctionSettlCode);
        return this.getAuctionSettlModelByCode(map);
    }

	/**
	 * Both tenant and code are required; if either is blank, it returns without deleting anything.
	 */
	public void deleteAuctionSettlByCode(String tenantCode, String auctionSettlCode) throws ApiException {
        if(StringUtils.isBlank(auctionSettlCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionSettlCode", auctionSettlCode);
        this.delAuctionSettlModelByCode(map);
    }

	@Override
	public String saveEnquiryAuctionSettl(PrbAuctionSettlDomain prbAuctionSettlDomain) throws ApiException {
		PrbAuctionSettl prbAuctionSettl = createPrbAuctionSettl(prbAuctionSettlDomain);
        this.saveAuctionSettlModel(prbAuctionSettl);
        //更新对应询价单金额
        Map<String,Object> expmap=new HashMap<String, Object>();
        // The settlement's pmoney value is passed to the auction update under the key
        // auctionruleSelldpnum.
        expmap.put("auctionruleSelldpnum", prbAuctionSettlDomain.getAuctionSettlPmoney());
        // 7 and 1 sit where this class's own state-by-code method takes the new and old state. If
        // this call throws, the settlement insert above has already run.
        getPrbAuctionService().updateAuctionStateByCode(prbAuctionSettlDomain.getTenantCode(), prbAuctionSettlDomain.getAuctionCode(), 7, 1, expmap);
        return prbAuctionSettl.getAuctionSettlCode();
	}
}
