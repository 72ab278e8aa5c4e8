/*
 * Keeps tenant-scoped content-list configuration records in a database through an injected mapper,
 * and mirrors batch-saved configs into a distributed cache. Public methods check their input and
 * then hand off to private helpers that wrap single mapper calls. Write helpers turn mapper
 * exceptions or unexpected row counts into ApiException, while read helpers log the error and
 * return null or 0. Creation runs checkContlistConf, then makeContlistConf (domain copied onto a
 * model), then setContlistConfDefault, then insert. setCmsContlistConfMapper must be called before
 * any other method, since every path goes through the mapper.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsContlistConfMapper;
import com.talvibex.laser.service.portal.domain.CmsContlistConfDomain;
import com.talvibex.laser.service.portal.domain.CmsContlistConfReDomain;
import com.talvibex.laser.service.portal.model.CmsContlistConf;
import com.talvibex.laser.service.portal.service.CmsContlistConfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmsContlistConfServiceImpl extends BaseServiceImpl implements CmsContlistConfService {
	/**
	 * Prefix for every log tag and ApiException code raised here, for example
	 * "cms.CmsContlistConfServiceImpl.deleteContlistConfModel.num".
	 */
	private static final String SYS_CODE = "cms.CmsContlistConfServiceImpl";

	private CmsContlistConfMapper cmsContlistConfMapper;
    /**
     * Outer map name passed to DisUtil.setMapVer; the field inside it is built per save as
     * contlistCode-tenantCode.
     */
    private String cachekey="contlistCode-tenantCode";
    public void setCmsContlistConfMapper(CmsContlistConfMapper cmsContlistConfMapper) {
        this.cmsContlistConfMapper = cmsContlistConfMapper;
    }
    
    /**
     * Reads the current time from the database. On failure it logs and returns null, so defaults
     * filled from it can end up null.
     */
    private Date getSysDate() {
        try{
            return this.cmsContlistConfMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        	return null;
        }
    }

    /**
     * An empty string means valid; each failed check appends a message ending in ";". A null
     * domain returns a fixed message at once, and tenantCode is the only field checked.
     */
    private String checkContlistConf(CmsContlistConfDomain cmsContlistConfDomain) {
        String rsString = "";
        if (null == cmsContlistConfDomain) {
            return "参数为空";
        }
		if (StringUtils.isBlank(cmsContlistConfDomain.getTenantCode())){
			rsString += "TenantCode为空;";
		}
        return rsString;
    }

    /**
     * Null models are ignored. One database date is used for both gmtCreate (only when unset) and
     * gmtModified (always overwritten).
     */
    private void setContlistConfDefault(CmsContlistConf cmsContlistConf) {
        if (null == cmsContlistConf) {
            return;
        }
        if (null == cmsContlistConf.getDataState()) {
        	cmsContlistConf.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == cmsContlistConf.getGmtCreate()) {
        	cmsContlistConf.setGmtCreate(sysDate);
        }
        cmsContlistConf.setGmtModified(sysDate);
        //CmsContlistConf' 属性[contlistConfCode 编号]为空;
        if(StringUtils.isBlank(cmsContlistConf.getContlistConfCode())) {
        	// A blank code is replaced with one from getNo, scoped by the record's tenant code.
        	cmsContlistConf.setContlistConfCode(this.getNo(null, "CmsContlistConf", "cmsContlistConf", cmsContlistConf.getTenantCode()));
        }
    }

	//获取最大编号
    private int getContlistConfMaxCode() {
    	// Falls back to 0 when the mapper throws, so callers cannot tell an empty table from a
    	// failure.
    	int code=0;
        try{
        	code=this.cmsContlistConfMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getContlistConfMaxCode", e);
        }
    	return code;
    }
    /**
     * On update only gmtModified is refreshed; dataState and gmtCreate stay as they are.
     */
    private void setContlistConfUpdataDefault(CmsContlistConf cmsContlistConf) {
        if (null == cmsContlistConf) {
            return;
        }
        cmsContlistConf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; any insert exception is rethrown wrapped with the
     * cause.
     */
    private void saveContlistConfModel(CmsContlistConf cmsContlistConf) throws ApiException {
        if (null == cmsContlistConf) {
            return;
        }
        try {
            this.cmsContlistConfMapper.insert(cmsContlistConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContlistConfModel.ex", e);
        }
		return;
    }

    /**
     * A null or empty list is skipped; otherwise all rows go to the mapper in one insertBatch
     * call.
     */
    private void saveContlistConfBatchModel(List<CmsContlistConf> cmsContlistConfList) throws ApiException {
        if (null == cmsContlistConfList || cmsContlistConfList.isEmpty()) {
            return;
        }
        try {
            this.cmsContlistConfMapper.insertBatch(cmsContlistConfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveContlistConfBatchModel.ex", e);
        }
		return;
    }

    /**
     * Returns null both when the row is missing and when the query fails.
     */
    private CmsContlistConf getContlistConfModelById(Integer contlistConfId) {
        if(null == contlistConfId) {
            return null;
        }
        try {
            return this.cmsContlistConfMapper.selectByPrimaryKey(contlistConfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContlistConfModelById", e);
            return null;
        }
    }

	/**
	 * The map carries tenantCode and contlistConfCode; null or empty maps return null without
	 * querying.
	 */
	private CmsContlistConf getContlistConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.cmsContlistConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getContlistConfModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must affect exactly one row: 0 rows (not found) or more than 1 both raise the
     * ".num" error.
     */
    private void delContlistConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
        	num= this.cmsContlistConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delContlistConfModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delContlistConfModelByCode.num");
        }
        return;
    }

    /**
     * Same rule as delete by code: only exactly one deleted row counts as success.
     */
    private void deleteContlistConfModel(Integer contlistConfId) throws ApiException {
        if (null == contlistConfId) {
            return;
        }
        int num=0;
        try {
            num=this.cmsContlistConfMapper.deleteByPrimaryKey(contlistConfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteContlistConfModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deleteContlistConfModel.num");
        }
		return;
    }

    /**
     * Writes the whole model by primary key and requires exactly one updated row.
     */
    private void updateContlistConfModel(CmsContlistConf cmsContlistConf) throws ApiException {
        if (null == cmsContlistConf) {
            return;
        }
        int num=0;
        try {
            num=this.cmsContlistConfMapper.updateByPrimaryKey(cmsContlistConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateContlistConfModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updateContlistConfModel.num");
        }
		return;
    }

    /**
     * The caller's map is merged last with putAll, so its entries replace the same keys. For
     * example, a map holding dataState=2 overrides the passed dataState. Unlike delete, any
     * positive row count is accepted.
     */
    private void updateStateContlistConfModel(Integer contlistConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == contlistConfId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("contlistConfId", contlistConfId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != map && !map.isEmpty()) {
            paramMap.putAll(map);
        }
        int num = 0;
        try {
            num = this.cmsContlistConfMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateContlistConfModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateContlistConfModel.null");
        }
		return;
    }

	/**
	 * Does not check tenantCode; the public wrapper rejects a blank tenant before calling this.
	 */
	private void updateStateContlistConfModelByCode(String tenantCode, String contlistConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(contlistConfCode) || null == dataState) {
			return;
		}
		Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
		paramMap.put("contlistConfCode", contlistConfCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		if (null != map && !map.isEmpty()) {
			paramMap.putAll(map);
		}
		int num = 0;
		try {
			num = this.cmsContlistConfMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateContlistConfModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateContlistConfModelByCode.null");
		}
		return;
	}

	/**
	 * Copies into the given model, or into a new one when it is null. During update the loaded
	 * record is the target, so domain values are merged onto it. Returns null if copying fails.
	 */
	private CmsContlistConf makeContlistConf(CmsContlistConfDomain cmsContlistConfDomain,CmsContlistConf cmsContlistConf) {
        if (null == cmsContlistConfDomain) {
            return null;
        }
        if(null == cmsContlistConf){
			cmsContlistConf = new CmsContlistConf();
        }
        try {
        	BeanUtils.copyAllPropertys(cmsContlistConf, cmsContlistConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeContlistConf", e);
            return null;
        }
        return cmsContlistConf;
    }

    /**
     * Builds the response domain from a model; null input or a copy failure yields null.
     */
    private CmsContlistConfReDomain makeCmsContlistConfReDomain(CmsContlistConf cmsContlistConf) {
        if (null == cmsContlistConf) {
            return null;
        }
        CmsContlistConfReDomain reCmsContlistConfDomain = new CmsContlistConfReDomain();
        try {
            BeanUtils.copyAllPropertys(reCmsContlistConfDomain, cmsContlistConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeCmsContlistConfReDomain", e);
            return null;
        }
        return reCmsContlistConfDomain;
    }

	/**
	 * The map is passed through unchecked as query filters; a failure yields null instead of an
	 * empty list.
	 */
	private List<CmsContlistConf> queryContlistConfModelPage(Map<String, Object> map) {
        try {
            return cmsContlistConfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryContlistConfModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a page can report 0 records even when rows exist.
     */
    private int countContlistConf(Map<String, Object> map) {
    	int countNum=0;
		try {
			countNum = cmsContlistConfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countContlistConf", e);
		}
		return countNum;
    }

	/**
	 * Validation runs before copying, and the check message is passed as the ApiException's second
	 * argument.
	 */
	private CmsContlistConf createCmsContlistConf(CmsContlistConfDomain cmsContlistConfDomain) {
		String errMsg = this.checkContlistConf(cmsContlistConfDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".saveContlistConf.checkContlistConf",errMsg);
		}
		CmsContlistConf cmsContlistConf = this.makeContlistConf(cmsContlistConfDomain, null);
		this.setContlistConfDefault(cmsContlistConf);
		return cmsContlistConf;
	}

    @Override
	public String saveContlistConf(CmsContlistConfDomain cmsContlistConfDomain) throws ApiException {
		// Returns the stored code, either the one supplied or the one generated in
		// setContlistConfDefault.
		CmsContlistConf cmsContlistConf = this.createCmsContlistConf(cmsContlistConfDomain);
		this.saveContlistConfModel(cmsContlistConf);
        return cmsContlistConf.getContlistConfCode();
    }

    @Override
	public String saveContlistConfBatch(List<CmsContlistConfDomain> cmsContlistConfDomainList) throws ApiException {
    	// Returns null for an empty input; otherwise returns the code of the last element only.
    	if (null == cmsContlistConfDomainList || cmsContlistConfDomainList.isEmpty()) {
			return null;
		}
    	List<CmsContlistConf> cmsContlistConfList=new ArrayList<CmsContlistConf>();
        String rsString="";
        // Each element is checked and built before any insert, so one invalid element throws
        // before saveContlistConfBatchModel and nothing is inserted.
        for (CmsContlistConfDomain cmsContlistConfDomain : cmsContlistConfDomainList) {
			CmsContlistConf cmsContlistConf = this.createCmsContlistConf(cmsContlistConfDomain);
			 rsString =cmsContlistConf.getContlistConfCode();
			cmsContlistConfList.add(cmsContlistConf);
		}

		this.saveContlistConfBatchModel(cmsContlistConfList);
		// The cache is written only after the batch insert has succeeded.
		saveContlistConfToCache(cmsContlistConfDomainList);
		return rsString;
    }


    /**
     * Groups entries by contlistConfType into lists of "op|term" strings, with a blank term set to
     * "=" on the input domain itself. For example, type A with op x and blank term, plus type A
     * with op y and term ">", under list L1 and tenant T1, gives {"A":["x|=","y|>"]} stored at
     * field "L1-T1".
     */
    public void saveContlistConfToCache(List<CmsContlistConfDomain> cmsContlistConfDomainList){
		if(ListUtil.isEmpty(cmsContlistConfDomainList)){
			return;
		}
		Map<String, List<String>> map=new HashMap<String, List<String>>();
		String key="";
		for(CmsContlistConfDomain cmsConflist: cmsContlistConfDomainList){
			if(StringUtils.isBlank(cmsConflist.getContlistConfTerm())){
				cmsConflist.setContlistConfTerm("=");
			}
			List<String> list = map.get(cmsConflist.getContlistConfType());
			if(ListUtil.isEmpty(list)){
				list  = new ArrayList<String>();
				map.put(cmsConflist.getContlistConfType(),list);
			}
			list.add(cmsConflist.getContlistConfOp()+"|"+cmsConflist.getContlistConfTerm());
			// The key is overwritten on each pass, so if items differ in list or tenant code, the
			// whole map is stored under the last item's pair.
			key=cmsConflist.getContlistCode()+"-"+cmsConflist.getTenantCode();
		}
		// DisUtil.del gets the same key before the JSON map is written under cachekey.
		DisUtil.del(key);
		DisUtil.setMapVer(this.cachekey,key, JsonUtil.buildNormalBinder().toJson(map));
	}

	@Override
	public void updateContlistConfState(Integer contlistConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        // A null id returns quietly; a null dataState is also skipped inside the helper.
        if (null == contlistConfId) {
            return;
        }
        this.updateStateContlistConfModel(contlistConfId, dataState, oldDataState, map);
    }

    @Override
	public void updateContlistConfStateByCode(String tenantCode, String contlistConfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        // Both tenant and code are required here; if either is blank the call returns without
        // error.
        if (StringUtils.isBlank(contlistConfCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateContlistConfModelByCode(tenantCode, contlistConfCode, dataState, oldDataState, map);
    }

    @Override
	public void updateContlistConf(CmsContlistConfDomain cmsContlistConfDomain) throws ApiException{
		// The same tenant check as in create runs before the record is looked up.
		String errMsg = this.checkContlistConf(cmsContlistConfDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateContlistConf.checkContlistConf", errMsg);
		}
        // A null contlistConfId also lands in the "数据为空" error, because the helper returns null
        // for it.
        CmsContlistConf oldCmsContlistConf = this.getContlistConfModelById(cmsContlistConfDomain.getContlistConfId());
        if (null == oldCmsContlistConf) {
			throw new ApiException(SYS_CODE+".updateContlistConf.null", "数据为空");
        }
        // Copying onto the loaded record keeps the id and any columns the copy leaves alone, then
        // the whole row is rewritten.
        CmsContlistConf cmsContlistConf = this.makeContlistConf(cmsContlistConfDomain, oldCmsContlistConf);
        this.setContlistConfUpdataDefault(cmsContlistConf);
        this.updateContlistConfModel(cmsContlistConf);
    }

    @Override
    public CmsContlistConf getContlistConf(Integer contlistConfId) {
        if(null == contlistConfId) {
            return null;
        }
        return this.getContlistConfModelById(contlistConfId);
    }


	@Override
	public void deleteContlistConf(Integer contlistConfId)
			throws ApiException {
		if(null == contlistConfId) {
            return;
        }
        this.deleteContlistConfModel(contlistConfId);
	}

    @Override
    public QueryResult<CmsContlistConf> queryContlistConfPage(Map<String, Object> map) {
        // The list and the count use the same filter map; only the record count is set on
        // PageTools, and the list may be null if the query failed.
        List<CmsContlistConf> list=this.queryContlistConfModelPage(map);
        QueryResult<CmsContlistConf> result = new QueryResult<CmsContlistConf>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countContlistConf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
	public CmsContlistConf getContlistConfByCode(String tenantCode, String contlistConfCode) throws ApiException{
		// Blank tenant or code returns null without querying, the same result as a missing row.
		if (StringUtils.isBlank(contlistConfCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("contlistConfCode", contlistConfCode);
		return this.getContlistConfModelByCode(map);
    }

    @Override
	public void deleteContlistConfByCode(String tenantCode, String contlistConfCode) throws ApiException {
		// Blank arguments do nothing silently; otherwise exactly one row must be deleted or
		// ApiException is thrown.
		if (!StringUtils.isBlank(contlistConfCode) && !StringUtils.isBlank(tenantCode)) {
			Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
			map.put("contlistConfCode", contlistConfCode);
			delContlistConfModelByCode(map);
		}
        return;
    }

}
