/*
 * Manages channel-reference records by wrapping a mapper. Public operations check the input, copy
 * a CmChannelRefDomain onto a CmChannelRef model, fill in timestamps and defaults, and hand the
 * model to private wrappers that call the mapper. Write wrappers turn mapper exceptions into
 * ApiException, and the delete and state-change wrappers also check how many rows were affected.
 * Read wrappers log failures and return null or 0 instead. The mapper must be injected through its
 * setter before any operation runs, because every wrapper uses it.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelRefMapper;
import com.talvibex.laser.service.channelmanage.domain.CmChannelRefDomain;
import com.talvibex.laser.service.channelmanage.model.CmChannelRef;
import com.talvibex.laser.service.channelmanage.service.CmChannelRefService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CmChannelRefServiceImpl extends BaseServiceImpl implements CmChannelRefService {

	private CmChannelRefMapper cmChannelRefMapper;
	/**
	 * Prefix for log keys and ApiException codes, for example SYS_CODE+".getSysDate".
	 */
	public static final String SYS_CODE = "cm.CmChannelRefServiceImpl";
	public void setCmChannelRefMapper(CmChannelRefMapper cmChannelRefMapper) {
        this.cmChannelRefMapper = cmChannelRefMapper;
    }
	/**
	 * Takes the current time from the database rather than the JVM clock; if the call fails it
	 * logs and returns null, so callers may store null timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.cmChannelRefMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

	/**
	 * An empty result means the input passed; the only failure case is a null domain, which gives
	 * a non-blank message that callers turn into an ApiException.
	 */
	private String checkChannelRef(CmChannelRefDomain cmChannelRefDomain) {
        String info = "";

        if (null == cmChannelRefDomain) {
            return "参数为空";
        }

        return info;
    }

    /**
     * Insert defaults: dataState becomes 0 and gmtCreate is set only when unset, gmtModified is
     * always overwritten, and a UUID seqno is generated when blank. Each timestamp makes its own
     * database call, so gmtCreate and gmtModified can differ slightly.
     */
    private void setChannelRefDefault(CmChannelRef cmChannelRef) {
        if (null == cmChannelRef) {
            return;
        }
        if (null == cmChannelRef.getDataState()) {
            cmChannelRef.setDataState(0);
        }
        if (null == cmChannelRef.getGmtCreate()) {
            cmChannelRef.setGmtCreate(this.getSysDate());
        }
        cmChannelRef.setGmtModified(this.getSysDate());

        if (StringUtils.isBlank(cmChannelRef.getChannelRefSeqno())) {
            cmChannelRef.setChannelRefSeqno(this.createUUIDString());
        }
    }

    /**
     * A mapper failure is logged and gives 0, so a caller cannot tell a failed lookup from a real
     * 0.
     */
    private int getChannelRefMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cmChannelRefMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelRefMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate, dataState and seqno keep whatever the
     * model already holds.
     */
    private void setChannelRefUpdataDefault(CmChannelRef cmChannelRef) {
        if (null == cmChannelRef) {
            return;
        }
        cmChannelRef.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; insert failures surface as ApiException with the ".ex" suffix.
     */
    private void saveChannelRefModel(CmChannelRef cmChannelRef) throws ApiException {
        if (null == cmChannelRef) {
            return;
        }
        try {
        	cmChannelRefMapper.insert(cmChannelRef);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelRefModel.ex", e);
        }
    }

    /**
     * A null id and a mapper failure both give null, the same result as a missing row.
     */
    private CmChannelRef getChannelRefModelById(Integer channelRefId) {
        if(null == channelRefId) {
            return null;
        }
        try {
            return cmChannelRefMapper.selectByPrimaryKey(channelRefId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelRefModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying the mapper.
     */
    public CmChannelRef getChannelRefModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try {
            return cmChannelRefMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelRefModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted; zero or several matches throw an ApiException with the
     * ".num" suffix.
     */
    public void delChannelRefModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return;
        }
        int num=0;
        try {
            num= cmChannelRefMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delChannelRefModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delChannelRefModelByCode.num");
        }
    }

    /**
     * Same exactly-one rule as the code-based delete, but keyed by primary key.
     */
    private void deleteChannelRefModel(Integer channelRefId) throws ApiException {
        if (null == channelRefId) {
            return;
        }

        int num = 0;
        try {
            num = cmChannelRefMapper.deleteByPrimaryKey(channelRefId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelRefModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteChannelRefModel.num");
        }
    }

    /**
     * Selective update by primary key; the affected row count is not checked here.
     */
    private void updateChannelRefModel(CmChannelRef cmChannelRef) throws ApiException {
        if (null == cmChannelRef) {
            return;
        }
        try {
            cmChannelRefMapper.updateByPrimaryKeySelective(cmChannelRef);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelRefModel.ex",e);
        }
    }

    /**
     * channelRefId and dataState are required, otherwise nothing happens; oldDataState may be null
     * and is passed to the mapper unchanged.
     */
    private void updateStateChannelRefModel(Integer channelRefId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == channelRefId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelRefId", channelRefId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = cmChannelRefMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateChannelRefModel.ex",e);
        }

        // Any count of at least one is accepted; 0, for example when no row matches, throws an
        // ApiException with the ".null" suffix.
        if (num <= 0) {
            throw new ApiException(SYS_CODE+".updateStateChannelRefModel.null");
        }
    }

    /**
     * Copies domain fields onto the given model, or onto a new one when it is null; throws an
     * ApiException if the copy fails.
     */
    private CmChannelRef makeChannelRef(CmChannelRefDomain cmChannelRefDomain, CmChannelRef cmChannelRef) {
        if (null == cmChannelRefDomain) {
            return null;
        }
        if (null == cmChannelRef) {
            cmChannelRef = new CmChannelRef();
        }
        try {
            BeanUtils.copyAllPropertys(cmChannelRef, cmChannelRefDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelRef", e);
            throw new ApiException(SYS_CODE+".makeChannelRef.ex", e);
        }

        return cmChannelRef;
    }

    /**
     * Returns null on failure, and queryChannelRefPage passes that on as its list.
     */
    private List<CmChannelRef> queryChannelRefModelPage(Map<String, Object> map) {
        try {
            return cmChannelRefMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryChannelRefModel", e);
            return null;
        }
    }

    /**
     * Failures are logged and counted as 0.
     */
    private int countChannelRef(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmChannelRefMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countChannelRef", e);
        }
        return count;
    }


	@Override
	public void saveChannelRef(CmChannelRefDomain cmChannelRefDomain) throws ApiException {
		// Rejects a null domain before anything else reads it.
		String checkStr = this.checkChannelRef(cmChannelRefDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".saveChannelRef.checkChannelRef",checkStr);
        }
        // Duplicate check: if a row already has the same channelClearSeqno and tenantCode, the
        // save logs the key map and returns without inserting or throwing.
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearSeqno", cmChannelRefDomain.getChannelClearSeqno());
		map.put("tenantCode", cmChannelRefDomain.getTenantCode());
		List<CmChannelRef> list =queryChannelRefModelPage(map);
		if(null != list &&!list.isEmpty()){
			this.logger.error(SYS_CODE+".saveChannelRef.list", map.toString());
			return;
		}
        // Passing null makes makeChannelRef build a new model; the defaults then fill fields the
        // copy left empty, in time for the insert.
        CmChannelRef cmChannelRef = makeChannelRef(cmChannelRefDomain, null);
        this.setChannelRefDefault(cmChannelRef);
        this.saveChannelRefModel(cmChannelRef);
		
	}

	@Override
	public void updateChannelRefState(Integer channelRefId, Integer dataState, Integer oldDataState)
			throws ApiException {
		// Delegates directly; any row-count failure propagates as an ApiException.
		updateStateChannelRefModel(channelRefId, dataState, oldDataState);
		
	}

	@Override
	public void updateChannelRef(CmChannelRefDomain cmChannelRefDomain) throws ApiException {
		String checkStr = this.checkChannelRef(cmChannelRefDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE+".updateChannelRef.checkChannelRef",checkStr);
        }
        // Loads the stored row first, and a missing row throws ".null" before any copying starts.
        CmChannelRef oldCmChannelRef = this.getChannelRefModelById(cmChannelRefDomain.getChannelRefId());
        if(null == oldCmChannelRef){
        	throw new ApiException(SYS_CODE+".updateChannelRef.null","数据为空");
        }
        // Domain values are copied onto the stored row rather than a new model, so the row's
        // primary key and existing values are the base for the selective update.
        CmChannelRef cmChannelRef = makeChannelRef(cmChannelRefDomain, oldCmChannelRef);
        this.setChannelRefUpdataDefault(cmChannelRef);
        this.updateChannelRefModel(cmChannelRef);
		
	}

	@Override
	public CmChannelRef getChannelRef(Integer channelRefId) {
		// Returns null both for a missing row and for a lookup failure.
		return getChannelRefModelById(channelRefId);
	}

	@Override
	public void deleteChannelRef(Integer channelRefId) throws ApiException {
		// Null ids are ignored; otherwise exactly one row must be removed.
		deleteChannelRefModel(channelRefId);
		
	}

	@Override
	public QueryResult<CmChannelRef> queryChannelRefPage(Map<String, Object> map) {
		// The list and the count use the same map, so the record count covers the same filter;
		// only the record count is set on PageTools.
		List<CmChannelRef> cmChannelRefList = queryChannelRefModelPage(map);
        QueryResult<CmChannelRef> result = new QueryResult<CmChannelRef>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countChannelRef(map));
        result.setPageTools(pt);
        result.setList(cmChannelRefList);
        return result;
	}

	@Override
	public CmChannelRef getChannelRefByCode(Map<String, Object> map) {
		// Returns null for a null or empty map.
		return getChannelRefModelByCode(map);
	}

	@Override
	public void delChannelRefByCode(Map<String, Object> map) throws ApiException {
		// Throws unless exactly one row matches the map; a null or empty map does nothing.
		delChannelRefModelByCode(map);
		
	}

}
