/*
 * Manages configuration records through the injected mapper and keeps a distributed-cache copy of
 * the whole table in step with it. Each public write method takes the same path: check the input,
 * copy the domain bean onto a model, fill defaults or timestamps, call the mapper, then rebuild
 * the cache from a full query. Reads go straight to the mapper. Read failures are logged and
 * turned into null, zero or an empty result, while write failures raise ApiException with a code
 * built from SYS_CODE. The mapper must be set through the setter before use, since the methods
 * dereference it without a null check.
 */
package com.talvibex.laser.service.mns.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.mns.dao.MnsMnsconfigMapper;
import com.talvibex.laser.service.mns.domain.MnsMnsconfigDomainBean;
import com.talvibex.laser.service.mns.model.MnsMnsconfig;
import com.talvibex.laser.service.mns.service.MnsconfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MnsconfigServiceImpl extends BaseServiceImpl implements MnsconfigService {
	/**
	 * Prefix for the log messages and ApiException codes raised here, for example SYS_CODE plus
	 * .deleteMnsconfigModel.num.
	 */
	public static final String SYS_CODE = "mns.MNS.MnsconfigServiceImpl";
    
    private MnsMnsconfigMapper mnsMnsconfigMapper;

	public void setMnsMnsconfigMapper(MnsMnsconfigMapper mnsMnsconfigMapper) {
		this.mnsMnsconfigMapper = mnsMnsconfigMapper;
	}
	
	  /**
	   * Asks the database for its current time, so timestamps follow the database clock. On any
	   * failure it logs and returns null, so gmtCreate and gmtModified can end up null.
	   */
	  private Date getSysDate() {
	        try {
	            return this.mnsMnsconfigMapper.selectSysDate();
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".getSysDate", e);
	        }
	        return null;
	    }
	  
	 
	    /**
	     * Returns a non-blank message only for a null bean, and callers treat any non-blank result
	     * as a rejection. Every non-null bean passes with an empty string.
	     */
	    private String checkMnsconfig(MnsMnsconfigDomainBean mnsconfigDomain) {
	        if (null == mnsconfigDomain) {
	            return "参数为空";
	        }
	        String info = "";
	        return info;
	    }
	    
	    // 默认值设置
	    private void setMnsconfigDefault(MnsMnsconfig mnsconfig) {
	        if (null == mnsconfig) {
	            return;
	        }
	        // Fills only the fields the caller left null: dataState defaults to 0 and gmtCreate to
	        // the database time, while gmtModified is overwritten on every save.
	        if (null == mnsconfig.getDataState()) {
	        	mnsconfig.setDataState(0);
	        }
	        if (null == mnsconfig.getGmtCreate()) {
	        	mnsconfig.setGmtCreate(this.getSysDate());
	        }
	        mnsconfig.setGmtModified(this.getSysDate());
	        // 生产编码
	        if (StringUtils.isBlank(mnsconfig.getMnsconfigCode())) {
	            // A blank code is built by makeMaxCode8 from the current maximum plus one, so a
	            // maximum of 41 gives 42. A failed getMaxCode yields 0, so the code then comes
	            // from 1.
	            int maxCode = this.getMaxCode();
	            ++maxCode;
	            mnsconfig.setMnsconfigCode(makeMaxCode8(maxCode));
	        }
	    }

	    private int getMaxCode() {
	        int maxCode = 0;
	        try {
	            maxCode = this.mnsMnsconfigMapper.getMaxCode();
	        } catch (Exception e) {
	            this.logger.error(SYS_CODE+".getMaxCode", e);
	        }
	        return maxCode;
	    }

	    // 修改前操作
	    private void setMnsconfigUpdataDefault(MnsMnsconfig mnsconfig) {
	        if (null == mnsconfig) {
	            return;
	        }
	        mnsconfig.setGmtModified(this.getSysDate());
	    }

	    /**
	     * A null model is skipped without error, and an insert failure becomes an ApiException
	     * that carries the cause.
	     */
	    private void saveMnsconfigModel(MnsMnsconfig mnsconfig) throws ApiException {
	        if (null == mnsconfig) {
	            return;
	        }
	        try {
	        	mnsMnsconfigMapper.insert(mnsconfig);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".saveMnsconfigModel.ex", e);
	        }
	    }

	    /**
	     * A null id returns null without a query. A mapper failure is logged and also returns
	     * null, so callers cannot tell a missing row from an error.
	     */
	    private MnsMnsconfig getMnsconfigModelById(Integer id) {
	        if (null == id) {
	            return null;
	        }
	        MnsMnsconfig mnsconfig = null;
	        try {
	        	mnsconfig = mnsMnsconfigMapper.selectByPrimaryKey(id);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".getMnsconfigModelById", e);
	        }
	        return mnsconfig;
	    }

	    private void deleteMnsconfigModel(Integer id) throws ApiException {
	        if (null == id) {
	            return;
	        }
	        int count = 0;
	        try {
	            count = mnsMnsconfigMapper.deleteByPrimaryKey(id);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".deleteMnsconfigModel.ex", e);
	        }
	        // Exactly one deleted row counts as success. Zero rows, for example an id already
	        // gone, raise the .num ApiException, while a null id returns silently.
	        if (1 != count) {
	            throw new ApiException(SYS_CODE+".deleteMnsconfigModel.num");
	        }
	    }

	    private void updateMnsconfigModel(MnsMnsconfig mnsconfig) throws ApiException {
	        if (null == mnsconfig) {
	            return;
	        }
	        try {
	        	mnsMnsconfigMapper.updateByPrimaryKeySelective(mnsconfig);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateMnsconfigModel.ex", e);
	        }
	    }

	    /**
	     * A null id or dataState makes this a silent no-op. oldDataState is passed to the mapper
	     * as given, even when it is null.
	     */
	    private void updateStateMnsconfigModel(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
	        if (null == id || null == dataState) {
	            return;
	        }
	        Map<String, Object> ps = new HashMap<>();
	        ps.put("mnsconfigId", id);
	        ps.put("dataState", dataState);
	        ps.put("oldDataState", oldDataState);
	        int count = 0;
	        try {
	            count = mnsMnsconfigMapper.updateStateByPrimaryKey(ps);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".updateStateMnsconfigModel.ex", e);
	        }
	        // When no row is updated, this raises the .null ApiException, so the public caller
	        // fails and skips its cache rebuild.
	        if (count <= 0) {
	            throw new ApiException(SYS_CODE+".updateStateMnsconfigModel.null");
	        }
	    }

	    /**
	     * With a null target a fresh model is created. With a loaded record, as in updates, the
	     * bean's properties are copied onto it. A copy failure is only logged, so the returned
	     * model may be partly filled.
	     */
	    private MnsMnsconfig makeMnsconfig(MnsMnsconfigDomainBean mnsconfigDomain, MnsMnsconfig mnsconfig) {
	        if (null == mnsconfigDomain) {
	            return null;
	        }
	        if (null == mnsconfig) {
	        	mnsconfig = new MnsMnsconfig();
	        }
	        try {
	            BeanUtils.copyAllPropertys(mnsconfig, mnsconfigDomain);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".makeMnsconfig", e);
	        }
	        return mnsconfig;
	    }

	    /**
	     * Returns null, not an empty list, when the query fails. Called with a null map, it loads
	     * every row for the cache.
	     */
	    private List<MnsMnsconfig> queryMnsconfigModelPage(Map<String, Object> map) {
	        try {
	            return mnsMnsconfigMapper.query(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".queryMnsconfigModel", e);
	            return null;
	        }
	    }

	    /**
	     * A failed count is logged and reported as 0.
	     */
	    private int countMnsconfig(Map<String, Object> map) {
	        int count = 0;
	        try {
	            count = mnsMnsconfigMapper.count(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE+".countMnsconfig", e);
	        }
	        return count;
	    }
	    @Override
	    public void saveMnsconfig(MnsMnsconfigDomainBean mnsconfigDomain) throws ApiException {
	        String info = checkMnsconfig(mnsconfigDomain);
	        if (StringUtils.isNotBlank(info)) {
	            throw new ApiException(SYS_CODE+".saveMnsconfig.checkMnsconfig", info);
	        }
	        // checkMnsconfig has already rejected a null bean, so this returns a new non-null
	        // model.
	        MnsMnsconfig mnsconfig = makeMnsconfig(mnsconfigDomain, null);
	        setMnsconfigDefault(mnsconfig);
	        saveMnsconfigModel(mnsconfig);
	        // Runs only after the insert succeeds. An ApiException from the insert skips the
	        // rebuild and leaves the cache as it was.
	        queryMnsconfigCache();
	    }

	    @Override
	    public void updateMnsconfigState(Integer id, Integer dataState, Integer oldDataState) throws ApiException {
	        updateStateMnsconfigModel(id, dataState, oldDataState);
	        queryMnsconfigCache();
	    }

	    @Override
	    public void updateMnsconfig(MnsMnsconfigDomainBean mnsconfigDomain) throws ApiException {
	        String info = checkMnsconfig(mnsconfigDomain);
	        if (StringUtils.isNotBlank(info)) {
	            throw new ApiException(SYS_CODE+".updateMnsconfig.checkMnsconfig", info);
	        }
	        // The stored row is loaded first so the copy lands on top of its current values. A
	        // missing row and a failed load both end in the .null ApiException.
	        MnsMnsconfig oldMnsconfig = getMnsconfigModelById(mnsconfigDomain.getMnsconfigId());
	        if (null == oldMnsconfig) {
	            throw new ApiException(SYS_CODE+".updateMnsconfig.null", "数据为空");
	        }
	        MnsMnsconfig mnsconfig = makeMnsconfig(mnsconfigDomain, oldMnsconfig);
	        setMnsconfigUpdataDefault(mnsconfig);
	        updateMnsconfigModel(mnsconfig);
	        queryMnsconfigCache();
	    }

	    @Override
	    public MnsMnsconfig getMnsconfig(Integer mnsconfigId) {
	        return getMnsconfigModelById(mnsconfigId);
	    }

	    @Override
	    public void deleteMnsconfig(Integer mnsconfigId) throws ApiException {
	        deleteMnsconfigModel(mnsconfigId);
	        queryMnsconfigCache();
	    }

	    @Override
	    public QueryResult<MnsMnsconfig> queryMnsconfigPage(Map<String, Object> map) {
	        List<MnsMnsconfig> list = queryMnsconfigModelPage(map);
	        QueryResult<MnsMnsconfig> result = new QueryResult<>();
	        PageTools pt = new PageTools();
	        // The list and the count run as two separate queries with the same map, and only the
	        // record count is set on PageTools. A failed list query gives a null list next to a
	        // count that may be non-zero.
	        pt.setRecordCount(countMnsconfig(map));
	        result.setPageTools(pt);
	        result.setList(list);
	        return result;
	    }

	    @Override
	    public void queryMnsconfigCache() {
	        info(SYS_CODE + ".queryMnsconfigCache.start", "=======queryMnsconfigCache调度start=======");
	        Map<String, String> map = new HashMap<String, String>();
	        List<MnsMnsconfig> list = queryMnsconfigModelPage(null);
	        // newest first: a key that two configs share keeps the newest one
	        for (MnsMnsconfig mnsconfig : null == list ? new java.util.ArrayList<MnsMnsconfig>() : list) {
	            // With bustype SMS, dataTenant t1 and tenantCode 00000 the key is SMS-t1-00000,
	            // while a blank dataTenant drops its part and gives SMS-00000. putIfAbsent keeps
	            // the first record the query returns for a key.
	            String dataTenant = StringUtils.isBlank(mnsconfig.getDataTenant()) ? "" : mnsconfig.getDataTenant() + "-";
	            map.putIfAbsent(mnsconfig.getMnsconfigBustype() + "-" + dataTenant + mnsconfig.getTenantCode(), JsonUtil.buildNormalBinder().toJson(mnsconfig));
	        }
	        // The cache key goes through delVer before the new map is written. setMap runs only
	        // when at least one record exists, so an empty table writes nothing under the key.
	        DisUtil.delVer("Mnsconfig-mnsconfigBustype");
	        if (!map.isEmpty()) {
	            DisUtil.setMap("Mnsconfig-mnsconfigBustype", map);
	        }
	        info(SYS_CODE + ".queryMnsconfigCache.end", "=======queryMnsconfigCache调度end=======");
	    }

}
