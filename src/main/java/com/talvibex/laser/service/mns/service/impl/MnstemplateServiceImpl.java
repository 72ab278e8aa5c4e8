/*
 * Stores message templates through the injected mapper, keeps a distributed-cache copy keyed by
 * template code and tenant, and renders a template's content with FreeMarker. Writes follow one
 * path: check the input, copy the domain bean onto a model, turn the entities &lt; and &gt; back
 * into angle brackets, fill defaults, call the mapper, then rebuild the cache from a full query.
 * Rendering looks a template up by code, takes the first match, and merges it with caller data
 * through a fresh FreeMarker configuration built on each call. Read failures are logged and become
 * null or zero, while write failures raise ApiException with a code built from SYS_CODE.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnstemplateMapper;
import com.talvibex.laser.service.mns.domain.MnsMnstemplateDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnstemplate;
import com.talvibex.laser.service.mns.service.MnstemplateService;
import com.talvibex.laser.service.tool.VfinOpenConstants;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MnstemplateServiceImpl extends BaseServiceImpl implements MnstemplateService {
	public static final String SYS_CODE = "mns.MNS.MnstemplateServiceImpl";
    
    private MnsMnstemplateMapper mnsMnstemplateMapper;

	public void setMnsMnstemplateMapper(MnsMnstemplateMapper mnsMnstemplateMapper) {
		this.mnsMnstemplateMapper = mnsMnstemplateMapper;
	}
	
	  /**
	   * Reads the database clock for gmtCreate. A failure is logged and yields null.
	   */
	  private Date getSysDate() {
	        try {
	            return this.mnsMnstemplateMapper.selectSysDate();
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".getSysDate", e);
	        }
	        return null;
	    }
	  
	 
	    /**
	     * Only a null bean gets a non-blank message, which the public save and update methods turn
	     * into an ApiException.
	     */
	    private String checkMnstemplate(MnsMnstemplateDomainBean mnstemplateDomain) {
	        if (null == mnstemplateDomain) {
	            return "参数为空";
	        }
	        String info = "";
	        return info;
	    }
	    
	    // 默认值设置
	    private void setMnstemplateDefault(MnsMnstemplate mnstemplate) {
	        if (null == mnstemplate) {
	            return;
	        }
	        // No gmtModified is set here. Only a null dataState, set to 0, and a null gmtCreate,
	        // set to the database time, are filled.
	        if (null == mnstemplate.getDataState()) {
	        	mnstemplate.setDataState(0);
	        }
	        if (null == mnstemplate.getGmtCreate()) {
	        	mnstemplate.setGmtCreate(this.getSysDate());
	        }
	        // 生产编码
	        if (StringUtils.isBlank(mnstemplate.getMnstemplateCode())) {
	            // A blank code is built by makeMaxCode8 from the current maximum plus one, so a
	            // maximum of 7 gives 8. A failed getMaxCode yields 0, so the code then comes from
	            // 1.
	            int maxCode = this.getMaxCode();
	            ++maxCode;
	            mnstemplate.setMnstemplateCode(makeMaxCode8(maxCode));
	        }
	    }

	    private int getMaxCode() {
	        int maxCode = 0;
	        try {
	            maxCode = this.mnsMnstemplateMapper.getMaxCode();
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".getMaxCode", e);
	        }
	        return maxCode;
	    }

	    // 修改前操作
	    private void setMnstemplateUpdataDefault(MnsMnstemplate mnstemplate) {
	        if (null == mnstemplate) {
	            return;
	        }
	    }

	    /**
	     * A null model is skipped without error, and any insert failure becomes an ApiException.
	     */
	    private void saveMnstemplateModel(MnsMnstemplate mnstemplate) throws ApiException {
	        if (null == mnstemplate) {
	            return;
	        }
	        try {
	        	mnsMnstemplateMapper.insert(mnstemplate);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
	        }
	    }

	    /**
	     * A null id, a missing row and a mapper failure all return null.
	     */
	    private MnsMnstemplate getMnstemplateModelById(Integer id) {
	        if (null == id) {
	            return null;
	        }
	        MnsMnstemplate mnstemplate = null;
	        try {
	        	mnstemplate = mnsMnstemplateMapper.selectByPrimaryKey(id);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".getMnstemplateModelById", e);
	        }
	        return mnstemplate;
	    }

	    private void deleteMnstemplateModel(Integer id) throws ApiException {
	        if (null == id) {
	            return;
	        }
	        int count = 0;
	        try {
	            count = mnsMnstemplateMapper.deleteByPrimaryKey(id);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".deleteMnstemplateModel.ex");
	        }
	        // Exactly one deleted row counts as success. A null id returns without a query, and
	        // zero rows raise the .num ApiException.
	        if (1 != count) {
	            throw new ApiException(SYS_CODE+".deleteMnstemplateModel.num");
	        }
	    }

	    private void updateMnstemplateModel(MnsMnstemplate mnstemplate) throws ApiException {
	        if (null == mnstemplate) {
	            return;
	        }
	        try {
	        	// Passes the whole merged model to the mapper's WithBLOBs update rather than a
	        	// selective one.
	        	mnsMnstemplateMapper.updateByPrimaryKeyWithBLOBs(mnstemplate);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateMnstemplateModel.ex");
	        }
	    }

	    private void updateStateMnstemplateModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
	        if (null == id || null == dataState) {
	            return;
	        }
	        Map<String, Object> ps = new HashMap<>();
	        ps.put("mnstemplateId", id);
	        ps.put("dataState", dataState);
	        ps.put("oldDataState", oldDataState);
	        int count = 0;
	        try {
	            count = mnsMnstemplateMapper.updateStateByPrimaryKey(ps);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateStateMnstemplateModel.ex");
	        }
	        // A null id or dataState was already a silent no-op. Here, zero updated rows raise the
	        // .null ApiException, and the public caller then skips its cache rebuild.
	        if (count <= 0) {
	            throw new ApiException(SYS_CODE+".updateStateMnstemplateModel.null");
	        }
	    }

		/**
		 * With a null target a fresh model is created, otherwise the bean's properties are copied
		 * onto the loaded record. A copy failure is only logged, so the model may be partly
		 * filled.
		 */
		private MnsMnstemplate makeMnstemplate(MnsMnstemplateDomainBean mnstemplateDomain, MnsMnstemplate mnstemplate) {
	        if (null == mnstemplateDomain) {
	            return null;
	        }
	        if (null == mnstemplate) {
	        	mnstemplate = new MnsMnstemplate();
	        }
	        try {
	            BeanUtils.copyAllPropertys(mnstemplate, mnstemplateDomain);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".makeMnstemplate", e);
	        }
	        return mnstemplate;
	    }

	    /**
	     * Returns null, not an empty list, when the query fails. Called with a null map, it loads
	     * every row for the cache.
	     */
	    private List<MnsMnstemplate> queryMnstemplateModelPage(Map<String, Object> map) {
	        try {
	            return mnsMnstemplateMapper.query(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".queryMnstemplateModel", e);
	            return null;
	        }
	    }

	    private int countMnstemplate(Map<String, Object> map) {
	        int count = 0;
	        try {
	            // A failed count is logged and reported as 0.
	            count = mnsMnstemplateMapper.count(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".countMnstemplate", e);
	        }
	        return count;
	    }
	    @Override
	    public void saveMnstemplate(MnsMnstemplateDomainBean mnstemplateDomain) throws ApiException {
	        String info = checkMnstemplate(mnstemplateDomain);
	        if (StringUtils.isNotBlank(info)) {
	            throw new ApiException(SYS_CODE+".saveMnstemplate.checkMnstemplate", info);
	        }
	        // The check above rejects a null bean, so this model is non-null and reading its
	        // content below is safe from a null model.
	        MnsMnstemplate mnstemplate = makeMnstemplate(mnstemplateDomain, null);
	        //转义
	        String mnstemplateContent = mnstemplate.getMnstemplateContent();
	        // Only &lt; and &gt; are turned back, so content sent as &lt;#if x&gt; is stored as
	        // <#if x>, the form FreeMarker reads when rendering. Other entities such as &amp; stay
	        // as sent.
	        if (StringUtils.isNotBlank(mnstemplateContent)) {
	        	mnstemplate.setMnstemplateContent(mnstemplateContent.replace("&lt;", "<").replace("&gt;", ">"));
	        }
	        setMnstemplateDefault(mnstemplate);
	        saveMnstemplateModel(mnstemplate);
	        // Runs only after the insert succeeds. A failed insert leaves the cache as it was.
	        queryMnstemplateCache();
	    }

	    @Override
	    public void updateMnstemplateState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
	        updateStateMnstemplateModel(id, dataState, oldDataState);
	        queryMnstemplateCache();
	    }

	    @Override
	    public void updateMnstemplate(MnsMnstemplateDomainBean mnstemplateDomain) throws ApiException {
	        String info = checkMnstemplate(mnstemplateDomain);
	        if (StringUtils.isNotBlank(info)) {
	            throw new ApiException(SYS_CODE+".updateMnstemplate.checkMnstemplate", info);
	        }
	        // The stored row is loaded first so the copy merges onto it. A missing row and a
	        // failed load both raise the .null ApiException.
	        MnsMnstemplate oldMnstemplate = getMnstemplateModelById(mnstemplateDomain.getMnstemplateId());
	        if (null == oldMnstemplate) {
	            throw new ApiException(SYS_CODE+".updateMnstemplate.null", "数据为空");
	        }
	        MnsMnstemplate mnstemplate = makeMnstemplate(mnstemplateDomain, oldMnstemplate);
	        //转义
	        String mnstemplateContent = mnstemplate.getMnstemplateContent();
	        // The same unescaping as on save, applied to whatever content the merged model holds
	        // after the copy.
	        if (StringUtils.isNotBlank(mnstemplateContent)) {
	        	mnstemplate.setMnstemplateContent(mnstemplateContent.replace("&lt;", "<").replace("&gt;", ">"));
	        }
	        setMnstemplateUpdataDefault(mnstemplate);
	        updateMnstemplateModel(mnstemplate);
	        queryMnstemplateCache();
	    }
	    

	    @Override
	    public MnsMnstemplate getMnstemplate(Integer mnstemplateId) {
	        return getMnstemplateModelById(mnstemplateId);
	    }

	    @Override
	    public void deleteMnstemplate(Integer mnstemplateId) throws ApiException {
	        deleteMnstemplateModel(mnstemplateId);
	        queryMnstemplateCache();
	    }

	    @Override
	    public QueryResult<MnsMnstemplate> queryMnstemplatePage(Map<String, Object> map) {
	        List<MnsMnstemplate> list = queryMnstemplateModelPage(map);
	        QueryResult<MnsMnstemplate> result = new QueryResult<>();
	        PageTools pt = new PageTools();
	        // The list and the count are separate queries on the same map, and only the record
	        // count reaches PageTools. A failed list query leaves a null list next to a count that
	        // may be non-zero.
	        pt.setRecordCount(countMnstemplate(map));
	        result.setPageTools(pt);
	        result.setList(list);
	        return result;
	    }
	    @Override
	    public List<MnsMnstemplate> queryMnstemplateList(Map<String, Object> map) {
	        // Returns the raw query result, which is null when the query fails.
	        return this.queryMnstemplateModelPage(map);
	    }
	    
		@Override
	    public String getMnstemplateContent(String mnstemplateCode, Map<String, Object> paramData) {
	        // Looks the template up by code alone, without a tenant, so when several rows share
	        // the code the first one the query returns is used. No match returns null before any
	        // rendering.
	        MnsMnstemplate mnsMnstemplate = getMnsMnstemplate(getQueryParamMap("mnstemplateCode", new Object[]{mnstemplateCode}));
	        if (mnsMnstemplate == null) {
	            return null;
	        }
	        return getContent(paramData, mnsMnstemplate);
	    }

	    private String getContent(Map<String, Object> paramData, MnsMnstemplate mnsMnstemplate) {
	        try {
	            // Any template or rendering error is logged and returned as null. Callers
	            // therefore get null both for an unknown code and for content that fails to
	            // render.
	            StringWriter stringWriter = getTemplateContent(paramData, mnsMnstemplate.getMnstemplateContent());
	            return stringWriter.toString();
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".getContent", e);
	            return null;
	        }
	    }

	    private StringWriter getTemplateContent(Map<String, Object> paramData, String mnstemplateContent) throws IOException, TemplateException {
	        // A new Configuration is built on every call, so nothing is cached between renders.
	        // Classic-compatible mode makes a null or missing value render as an empty string
	        // instead of failing.
	        Configuration config = new Configuration();
	        config.setClassicCompatible(true);
	        StringTemplateLoader stringLoader = new StringTemplateLoader();
	        // The content is registered in a loader that holds only this template, under a fixed
	        // key, and is then fetched by that same key. The two names must match.
	        stringLoader.putTemplate(VfinOpenConstants.FREEMAKER_STR_KEY, mnstemplateContent);
	        config.setTemplateLoader(stringLoader);
	        config.setDefaultEncoding("UTF-8");
	        Template template = config.getTemplate(VfinOpenConstants.FREEMAKER_STR_KEY);
	        StringWriter stringWriter = new StringWriter();
	        // paramData is the data model the template reads, and the output collects in the
	        // in-memory writer returned to the caller.
	        template.process(paramData, stringWriter);
	        return stringWriter;
	    }

	    private MnsMnstemplate getMnsMnstemplate(Map<String, Object> param) {
	        // Returns the first row of the query or null. A failed query and an empty result both
	        // give null.
	        List<MnsMnstemplate> mnstemplateList = queryMnstemplateModelPage(param);
	        if (mnstemplateList != null && !mnstemplateList.isEmpty()) {
	            return mnstemplateList.get(0);
	        }
	        return null;
	    }

	    @Override
	    public MnsMnstemplate getMnstemplate(String mnstemplateCode, String tenantCode) {
	        // Filters on both code and tenant and returns the first match or null. No rendering is
	        // done here.
	        return getMnsMnstemplate(getQueryParamMap("mnstemplateCode,tenantCode", new Object[]{mnstemplateCode, tenantCode}));
	    }
	    @Override
	    public void queryMnstemplateCache() {
	        info(SYS_CODE + ".queryMnstemplateCache.start", "=======queryMnstemplateCache调度start=======");
	        Map<String, String> map = new HashMap<String, String>();
	        List<MnsMnstemplate> list = queryMnstemplateModelPage(null);
	        // newest first: a key that two templates share keeps the newest one
	        for (MnsMnstemplate mnstemplate : null == list ? new java.util.ArrayList<MnsMnstemplate>() : list) {
	            // The key is the code and the tenant joined by a dash, so T001 with 00000 gives
	            // T001-00000. putIfAbsent keeps the first record the query returns for a key.
	            map.putIfAbsent(mnstemplate.getMnstemplateCode() + "-" + mnstemplate.getTenantCode(), JsonUtil.buildNormalBinder().toJson(mnstemplate));
	        }
	        // The cache key goes through delVer before the new map is written. setMap runs only
	        // when at least one template exists, so an empty table writes nothing under the key.
	        DisUtil.delVer("Mnstemplate-mnstemplateCode");
	        if (!map.isEmpty()) {
	            DisUtil.setMap("Mnstemplate-mnstemplateCode", map);
	        }
	        info(SYS_CODE + ".queryMnstemplateCache.end", "=======queryMnstemplateCache调度end=======");
	    }

}
