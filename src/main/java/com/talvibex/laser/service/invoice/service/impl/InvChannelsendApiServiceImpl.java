/*
 * Manages channel-send API records: checks incoming domain objects, copies them onto
 * InvChannelsendApi models, fills defaults and persists them through the injected mapper. Errors
 * are handled two ways. Writes wrap mapper exceptions in ApiException codes prefixed with
 * SYS_CODE, while reads log the error and return null or 0. Update, state-change and delete calls
 * also turn an unexpected affected-row count into an ApiException. The mapper must be set through
 * its setter before any public method runs, because every path ends in a mapper call.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvChannelsendApiMapper;
import com.talvibex.laser.service.invoice.domain.InvChannelsendApiDomain;
import com.talvibex.laser.service.invoice.domain.InvChannelsendApiReDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsendApi;
import com.talvibex.laser.service.invoice.service.InvChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 渠道发送API接口服务实现
 */
public class InvChannelsendApiServiceImpl extends BaseServiceImpl implements InvChannelsendApiService {
    /**
     * Prefix for every log key and ApiException code thrown here, for example
     * "inv.InvChannelsendApiServiceImpl.updateChannelsendApi.null".
     */
    private static final String SYS_CODE = "inv.InvChannelsendApiServiceImpl";

	private InvChannelsendApiMapper invChannelsendApiMapper;

	public void setInvChannelsendApiMapper(InvChannelsendApiMapper invChannelsendApiMapper) {
		this.invChannelsendApiMapper = invChannelsendApiMapper;
	}
	/**
	 * Takes the timestamp from the database through the mapper. If that call fails it logs the
	 * error and returns null, so callers may store null timestamps.
	 */
	private Date getSysDate(){
		try {
			return this.invChannelsendApiMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}	
	 }

    /**
     * An empty result means the input passed. Each failed rule appends a message ending in ";", so
     * a caller can test for a blank string. A null domain short-circuits with its own message.
     */
    private String checkChannelsendApi(InvChannelsendApiDomain invChannelsendApiDomain) {
		String checkMsg = "";
		if (null == invChannelsendApiDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(invChannelsendApiDomain.getTenantCode())) {
			checkMsg += "TenantCode为空;";
		}
		return checkMsg;
	}

    /**
     * Fills in values for a new record. dataState defaults to 0, and an existing gmtCreate is
     * kept. gmtModified is always overwritten with the database time. A code is generated through
     * getNo, scoped by tenantCode, only when none was supplied.
     */
    private void setChannelsendApiDefault(InvChannelsendApi invChannelsendApi) {
		if (null == invChannelsendApi) {
			return;
		}
		if (null == invChannelsendApi.getDataState()) {
			invChannelsendApi.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == invChannelsendApi.getGmtCreate()) {
			invChannelsendApi.setGmtCreate(sysDate);
		}
		invChannelsendApi.setGmtModified(sysDate);
		if (StringUtils.isBlank(invChannelsendApi.getChannelsendApiCode())) {
            invChannelsendApi.setChannelsendApiCode(this.getNo(null, "InvChannelsendApi",
                    "invChannelsendApi", invChannelsendApi.getTenantCode()));
        }
	}


    /**
     * Falls back to 0 when the mapper call throws, so a failure looks the same as an empty table.
     */
    private int getChannelsendApiMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.invChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
		}
        return maxCode;
    }

    private void setChannelsendApiUpdataDefault(InvChannelsendApi invChannelsendApi) {
		if (null == invChannelsendApi) {
			return;
		}
		invChannelsendApi.setGmtModified(this.getSysDate());
	}

    /**
     * A null model is skipped silently rather than rejected, so a save caller gets no error for
     * it.
     */
    private void saveChannelsendApiModel(InvChannelsendApi invChannelsendApi)
			throws ApiException {
		if (null == invChannelsendApi) {
			return;
		}
		try {
			invChannelsendApiMapper.insert(invChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
		}
	}

    /**
     * A null or empty list performs no insert. Otherwise every row goes to the mapper in a single
     * insertBatch call.
     */
    private void saveChannelsendApiBatchModel(List<InvChannelsendApi> invChannelsendApiList)
			throws ApiException {
		if (null != invChannelsendApiList && !invChannelsendApiList.isEmpty()) {
			try {
				invChannelsendApiMapper.insertBatch(invChannelsendApiList);
			} catch (Exception e) {
				throw new ApiException(
						SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
			}
		}
	}

    private InvChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
		try {
			return this.invChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
			return null;
		}
	}

    private InvChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return this.invChannelsendApiMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
			return null;
		}
	}

    /**
     * Requires exactly one deleted row. Zero rows (no match) and two or more rows both raise the
     * ".num" ApiException after the mapper has run.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num =0;
		try {
			num = this.invChannelsendApiMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex",e);
		}
		if(1 != num){
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
		}
	}

    private void deleteChannelsendApiModel(Integer channelsendApiId)
			throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		int num =0;
		try {
			num = this.invChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex",e);
		}
		if(1 != num){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
		}
	}

    /**
     * Like the delete helpers, treats any affected-row count other than 1 as an error.
     */
    private void updateChannelsendApiModel(InvChannelsendApi invChannelsendApi)
			throws ApiException {
		if (null == invChannelsendApi) {
			return;
		}
		int num =0;
		try {
			num = this.invChannelsendApiMapper.updateByPrimaryKey(invChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex",e);
		}
		if(1 != num){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
		}
	}

    /**
     * Builds the mapper parameter map. paramMap is merged last, so any of its keys named
     * channelsendApiId, dataState or oldDataState replace the values set here. Unlike the full
     * update, any positive row count is accepted, and only 0 or fewer raises ".null".
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
			throws ApiException {
		if (null == channelsendApiId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiId", channelsendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num =0;
		try {
			num = this.invChannelsendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex",e);
		}
		if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
		}
	}

    /**
     * Same as the id-based state change, but the record is matched by tenantCode plus
     * channelsendApiCode. tenantCode is put in the map even when blank, because only the code and
     * dataState are checked here.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
			throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num =0;
		try {
			num = this.invChannelsendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex",e);
		}
		if(num <= 0){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
		}
	}

    /**
     * When an existing model is passed in, the domain's properties are copied onto that same
     * instance instead of a new one; the update path relies on this. A copy failure is logged and
     * yields null.
     */
    private InvChannelsendApi makeChannelsendApi(InvChannelsendApiDomain invChannelsendApiDomain, InvChannelsendApi invChannelsendApi) {
		if (null == invChannelsendApiDomain) {
			return null;
		}
		if(null == invChannelsendApi){
			invChannelsendApi = new InvChannelsendApi();
		}
        try {
            BeanUtils.copyAllPropertys(invChannelsendApi, invChannelsendApiDomain);
            return invChannelsendApi;
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApi", e);
			return null;
		}
	}

    /**
     * Converts a stored model into the return-domain type. A copy failure is logged and yields
     * null rather than a partly filled object.
     */
    private InvChannelsendApiReDomain makeInvChannelsendApiReDomain(InvChannelsendApi invChannelsendApi) {
		if (null == invChannelsendApi) {
			return null;
		}
        InvChannelsendApiReDomain reInvChannelsendApiDomain = new InvChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reInvChannelsendApiDomain, invChannelsendApi);
        } catch (Exception e) {
			this.logger.error(SYS_CODE+".makeInvChannelsendApiReDomain", e);
			return null;
		}
        return reInvChannelsendApiDomain;
	}

    /**
     * The same map feeds both this query and countChannelsendApi. On failure this returns null,
     * and the count may still be non-zero.
     */
    private List<InvChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
		try {
			return invChannelsendApiMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
			return null;
		}
	}

    private int countChannelsendApi(Map<String, Object> map) {
		int count = 0;
		try {
			count = invChannelsendApiMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApi", e);
		}
		return count;
	}

    /**
     * Shared by single and batch saves. A failed check throws before any model is built, so the
     * message returned by checkChannelsendApi reaches the caller inside the ApiException.
     */
    private InvChannelsendApi createInvChannelsendApi(InvChannelsendApiDomain invChannelsendApiDomain) {
		String checkMsg = this.checkChannelsendApi(invChannelsendApiDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi",checkMsg);
		}
        InvChannelsendApi invChannelsendApi = this.makeChannelsendApi(invChannelsendApiDomain, null);
        this.setChannelsendApiDefault(invChannelsendApi);
        return invChannelsendApi;
    }

    @Override
    public String saveChannelsendApi(InvChannelsendApiDomain invChannelsendApiDomain) throws ApiException {
        InvChannelsendApi invChannelsendApi = this.createInvChannelsendApi(invChannelsendApiDomain);
        this.saveChannelsendApiModel(invChannelsendApi);
        // Returns the code, which may have been generated in setChannelsendApiDefault when the
        // caller left it blank.
        return invChannelsendApi.getChannelsendApiCode();
    }

    @Override
    public String saveChannelsendApiBatch(List<InvChannelsendApiDomain> invChannelsendApiDomainList) throws ApiException {
        if (null == invChannelsendApiDomainList || invChannelsendApiDomainList.isEmpty()) {
            return null;
        }
        List<InvChannelsendApi> invChannelsendApiList = new ArrayList<InvChannelsendApi>();
        // Holds the code of the most recently built item, so the batch returns only the last
        // item's code. For three items it returns the third item's code.
        String num = "";
        // Every item is checked and built before any insert. One invalid item throws and nothing
        // in the batch is saved.
        for (InvChannelsendApiDomain invChannelsendApiDomain : invChannelsendApiDomainList) {
            InvChannelsendApi invChannelsendApi = this.createInvChannelsendApi(invChannelsendApiDomain);
            num= invChannelsendApi.getChannelsendApiCode();
            invChannelsendApiList.add(invChannelsendApi);
        }
        this.saveChannelsendApiBatchModel(invChannelsendApiList);
        return num;
    }

    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        // A null dataState makes the helper return without touching the database.
        this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
    }

    @Override
    public void updateChannelsendApi(InvChannelsendApiDomain invChannelsendApiDomain) throws ApiException {
        // The same tenantCode check as on save; a null domain is also rejected here, before its id
        // is read.
        String checkMsg = this.checkChannelsendApi(invChannelsendApiDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi",checkMsg);
		}
        InvChannelsendApi oldInvChannelsendApi = this.getChannelsendApiModelById(invChannelsendApiDomain.getChannelsendApiId());
        if (null == oldInvChannelsendApi) {
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null","数据为空");
        }
        // Domain values are copied over the loaded record, and then only gmtModified is refreshed.
        // gmtCreate keeps the value that was loaded.
        InvChannelsendApi invChannelsendApi = this.makeChannelsendApi(invChannelsendApiDomain, oldInvChannelsendApi);
        this.setChannelsendApiUpdataDefault(invChannelsendApi);
        // Throws if the primary-key update does not affect exactly one row.
        this.updateChannelsendApiModel(invChannelsendApi);
    }

    @Override
    public InvChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if (null == channelsendApiId) {
            return null;
        }
        return this.getChannelsendApiModelById(channelsendApiId);
    }

    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    @Override
    public QueryResult<InvChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        // The list and the count come from two separate mapper calls. The result's PageTools
        // carries only the record count, and a failed count reports 0.
        List<InvChannelsendApi> list = this.queryChannelsendApiModelPage(map);
        QueryResult<InvChannelsendApi> result = new QueryResult<InvChannelsendApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsendApi(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }

    @Override
    public InvChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException {
        // Both tenantCode and the code are required, because a code is looked up only within its
        // tenant.
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
        return this.getChannelsendApiModelByCode(map);
    }

    @Override
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
        // Throws unless exactly one row matched this tenant and code.
        this.delChannelsendApiModelByCode(map);
    }

}
