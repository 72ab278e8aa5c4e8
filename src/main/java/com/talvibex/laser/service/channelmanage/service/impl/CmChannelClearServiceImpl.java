/*
 * Records channel clearing flows and their callback records (reorders) through two mappers, and
 * runs the call to an external channel API and the handling of its reply. A flow is built from a
 * domain object, given defaults and a sequence number, and inserted singly or in a batch.
 * updateExchannelClear then moves it from state 0 to 1, finds the API code through a cascade of
 * cache keys, invokes it, and passes the parsed ChannelRest to saveBack. saveBack and
 * saveBackCallchannelClear insert a reorder row and, for a non-zero reply state, update the flow's
 * call data by sequence number and tenant; updateCallchannelClear later marks a reorder and
 * forwards it to a follow-up API. Writes throw ApiException when the mapper fails, and several
 * also throw when no row changes, while reads log and return null.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelClearMapper;
import com.talvibex.laser.service.channelmanage.dao.CmChannelReorderMapper;
import com.talvibex.laser.service.channelmanage.domain.ChannelRest;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearDomain;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearReDomain;
import com.talvibex.laser.service.channelmanage.domain.CmChannelReorderDomain;
import com.talvibex.laser.service.channelmanage.enumc.ChannelResState;
import com.talvibex.laser.service.channelmanage.model.CmChannelApi;
import com.talvibex.laser.service.channelmanage.model.CmChannelClear;
import com.talvibex.laser.service.channelmanage.model.CmChannelReorder;
import com.talvibex.laser.service.channelmanage.service.CmChannelClearService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.supper.SupperRuestDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 通道清分流水接口实现
 */
public   class  CmChannelClearServiceImpl extends BaseServiceImpl implements CmChannelClearService {
	
	/**
	 * Prefix for every log key and ApiException code raised in this class, for example
	 * "cm.CmChannelClearServiceImpl.savechannelClearModel.ex".
	 */
	public static final String SYS_CODE = "cm.CmChannelClearServiceImpl";

	/**
	 * Mapper for flow rows. Each flow read and write goes through it, so it must be set through
	 * its setter before any flow method runs.
	 */
	private CmChannelClearMapper cmChannelClearMapper;
	/**
	 * Mapper for reorder rows, set through setCmChannelReorderMapper further down. It is used by
	 * the reorder methods, by the reply handlers that insert reorders and by channeUnionQuery.
	 */
	private CmChannelReorderMapper cmChannelReorderMapper;
	public void setCmChannelClearMapper(CmChannelClearMapper cmChannelClearMapper) {
		this.cmChannelClearMapper = cmChannelClearMapper;
	}

    /**
     * Supplies the gmtCreate and gmtModified stamps for both flows and reorders; the catch logs
     * and yields null.
     */
    private Date getSysDate() {
    	try {
    		return new Date();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }

	/**
	 * Validation step shared by save and update: a null domain gives "参数为空", which the callers
	 * turn into an ApiException. Any non-null domain gives an empty message and passes.
	 */
	private String checkchannelClear(CmChannelClearDomain cmChannelClearDomain) {
		if (null == cmChannelClearDomain) {
			return "参数为空";
		}
		String msg = "";
		
        return msg;
    }

	/**
	 * Fills defaults on a new flow before insert. The four state fields become 0 only when null,
	 * so values supplied by the caller survive. One timestamp is taken and used for both gmtCreate
	 * (only if unset) and gmtModified, so a fresh row has equal create and modify times.
	 */
	private void setchannelClearDefault(CmChannelClear cmChannelClear) {
		if (null == cmChannelClear) {
			return;
		}

		if(null == cmChannelClear.getDataState()){
			cmChannelClear.setDataState(0);
		}

		if(null == cmChannelClear.getChannelClearCallstate()){
			cmChannelClear.setChannelClearCallstate(0);
		}

		if(null == cmChannelClear.getChannelClearOnstate()){
			cmChannelClear.setChannelClearOnstate(0);
		}

		if(null == cmChannelClear.getChannelClearState()){
			cmChannelClear.setChannelClearState(0);
		}
	
		Date date = getSysDate();
		if(null == cmChannelClear.getGmtCreate()){
			cmChannelClear.setGmtCreate(date);
		}
		cmChannelClear.setGmtModified(date);
		
		// A blank sequence number is replaced by one from getNo, keyed by the class simple name,
		// the field name and the tenant; createCmchannel then copies the number back to the
		// domain.
		if(StringUtils.isBlank(cmChannelClear.getChannelClearSeqno())){
			cmChannelClear.setChannelClearSeqno(getNo(null,CmChannelClear.class.getSimpleName(),"channelClearSeqno",cmChannelClear.getTenantCode()));
		}
	}

    /**
     * Returns the mapper's highest code; on failure it logs and returns 0.
     */
    private int getchannelClearMaxCode() {
		int code = 0;
		try {
			return this.cmChannelClearMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelClearMaxCode", e);
		}
		return code;
	}

	/**
	 * The update path only refreshes gmtModified; every other field keeps what makechannelClear
	 * copied onto the stored row.
	 */
	private void setchannelClearUpdataDefault(CmChannelClear cmChannelClear) {
		if (null == cmChannelClear) {
			return;
		}

		
	
		cmChannelClear.setGmtModified(this.getSysDate());
	}

	

	/**
	 * Insert failures are wrapped in ApiException with the ".savechannelClearModel.ex" code; a
	 * null model is a no-op.
	 */
	private void savechannelClearModel(CmChannelClear cmChannelClear) throws ApiException {
		if (null == cmChannelClear) {
			return;
		}
		try {
			this.cmChannelClearMapper.insert(cmChannelClear);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".savechannelClearModel.ex", e);
		}
    }

    /**
     * Inserts the whole list in one mapper call. A null or empty list returns without touching the
     * database.
     */
    private void savechannelClearBatchModel(List<CmChannelClear> cmChannelClearList) throws ApiException {
        if (null == cmChannelClearList || cmChannelClearList.isEmpty()) {
            return;
        }
        try {
            this.cmChannelClearMapper.insertBatch(cmChannelClearList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savechannelClearBatchModel.ex", e);
        }
    }

    /**
     * Reads by primary key. A null id and a mapper failure both give null, so callers cannot tell
     * them apart.
     */
    private CmChannelClear getchannelClearModelById(Integer channelClearId) {
		if (null == channelClearId) {
			return null;
		}
		CmChannelClear model = null;
		try {
			model = this.cmChannelClearMapper.selectByPrimaryKey(channelClearId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelClearModelById", e);
		}
		return model;
	}

	/**
	 * Looks up one flow by the key fields in the map; the callers in this class pass
	 * channelClearSeqno and tenantCode. An empty map or a mapper failure returns null.
	 */
	public CmChannelClear getchannelClearModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.cmChannelClearMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelClearModelByCode", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row: no match and more than one match both raise the ".num"
	 * code.
	 */
	public void delchannelClearModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.cmChannelClearMapper.delByCode(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".delchannelClearModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delchannelClearModelByCode.num");
		}
	}

	/**
	 * Same rule as the delete by code: the primary-key delete must report exactly one row.
	 */
	private void deletechannelClearModel(Integer channelClearId) throws ApiException {
		if (null == channelClearId) {
			return;
		}
		int num = 0;
		try {
			num = this.cmChannelClearMapper.deleteByPrimaryKey(channelClearId);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletechannelClearModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".deletechannelClearModel.num");
		}
	}

	/**
	 * Selective update by primary key. The row count is not checked, so an id with no row does not
	 * raise here.
	 */
	private void updatechannelClearModel(CmChannelClear cmChannelClear) throws ApiException {
		if (null == cmChannelClear) {
			return;
		}
		try {
			this.cmChannelClearMapper.updateByPrimaryKeySelective(cmChannelClear);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatechannelClearModel.ex", e);
		}
	}

	/**
	 * Conditional state change keyed by sequence number and tenant. The map carries the new
	 * dataState and oldDataState for the mapper's condition. When the mapper updates no row,
	 * ".null" is raised with the map text, which is how updateExchannelClear stops before any
	 * external call. A null seqno or dataState returns silently.
	 */
	private void updateStatechannelClearByCodeModel(String channelClearSeqno,String tenantCode,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == channelClearSeqno || null == dataState) {
            return;
        }
		
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("channelClearSeqno", channelClearSeqno);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int num = 0;
		try {
			num =  this.cmChannelClearMapper.updateStateByCode(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatechannelClearByCodeModel.ex", e);
		}
		
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateStatechannelClearByCodeModel.null",map.toString());
		}
    }

	/**
	 * Writes a channel reply onto a flow by seqno and tenant: bank sequence, channel code, call
	 * state, accept date and dataState, with oldDataState passed for the mapper's condition.
	 * saveBack passes the reply state as both call state and dataState with old state 0;
	 * saveBackCallchannelClear passes call state 2 with old state 1. Zero updated rows raises
	 * ".null" with the map text.
	 */
	private void updateCallStatechannelClearBycodeModel(String channelClearSeqno,String tenantCode,String orderBankseq,String channelClearFchannel,Integer channelClearCallstate,Integer oldDataState,Integer dataState,Date channelAcceptDate) throws ApiException {
        if (null == channelClearSeqno || null == dataState) {
            return;
        }
		
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("channelClearSeqno", channelClearSeqno);
        map.put("tenantCode", tenantCode);
		map.put("orderBankseq", orderBankseq);
		map.put("channelClearFchannel", channelClearFchannel);
		map.put("channelClearCallstate", channelClearCallstate);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
		map.put("channelAcceptDate", channelAcceptDate);
        
        int num = 0;
		try {
			num =  this.cmChannelClearMapper.updateCallStateByCode(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCallStatechannelClearModel.ex",map.toString(), e);
		}
		
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateCallStatechannelClearModel.null",map.toString());
		}
    }
	/**
	 * Primary-key form of the conditional state change, reached through updatechannelClearState;
	 * no updated row raises ".null".
	 */
	private void updateStatechannelClearModel(Integer channelClearId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == channelClearId || null == dataState) {
            return;
        }
		
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("channelClearId", channelClearId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int num = 0;
		try {
			num =  this.cmChannelClearMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatechannelClearModel.ex", e);
		}
		
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateStatechannelClearModel.null");
		}
    }

	/**
	 * Same pattern by primary key, but the dataState argument is stored under
	 * channelClearCallstate and the map carries no dataState key.
	 */
	public void updateCallStatechannelClearModel(Integer channelClearId, Integer dataState, Integer oldDataState)
			throws ApiException{
		if (null == channelClearId || null == dataState) {
            return;
        }
		
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("channelClearId", channelClearId);
        map.put("channelClearCallstate", dataState);
        map.put("oldDataState", oldDataState);
        
        int num = 0;
		try {
			num =  this.cmChannelClearMapper.updateCallStateByPrimaryKey(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateCallStatechannelClearModel.ex", e);
		}
		
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateCallStatechannelClearModel.null");
		}
	}

	/**
	 * Batch form: every flow sharing channelClearBatchno and tenant receives the new call state.
	 * At least one row must change or ".null" is raised; the batch number is the one
	 * savechannelClearBatch gives to a whole batch.
	 */
	public void updateCallStatechannelClearByBatchModel(String channelClearBatchno,String tenantCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (null == channelClearBatchno || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearBatchno", channelClearBatchno);
		map.put("tenantCode", tenantCode);
		map.put("channelClearCallstate", dataState);
		map.put("oldDataState", oldDataState);

		int num = 0;
		try {
			num = this.cmChannelClearMapper.updateCallStateByBatch(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCallStatechannelClearByBatchModel.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateCallStatechannelClearByBatchModel.null");
		}

	}

	/**
	 * Batch form for dataState, with the same at-least-one-row rule.
	 */
	public void updateStatechannelClearByBatchModel(String channelClearBatchno, String tenantCode, Integer dataState,
			Integer oldDataState) throws ApiException {
		if (null == channelClearBatchno || null == dataState) {
			return;
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearBatchno", channelClearBatchno);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);

		int num = 0;
		try {
			num = this.cmChannelClearMapper.updateStateByBatch(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStatechannelClearByBatchModel.ex", e);
		}

		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStatechannelClearByBatchModel.null");
		}

	}

	/**
	 * Copies the domain's properties onto the given model, or onto a new one when the model is
	 * null. In the update path the target is the loaded row, so the domain is laid over stored
	 * values. A copy failure logs and returns null.
	 */
	private CmChannelClear makechannelClear(CmChannelClearDomain cmChannelClearDomain,CmChannelClear cmChannelClear) {
		if (null == cmChannelClearDomain) {
			return null;
		}
		if(null == cmChannelClear){
			cmChannelClear = new CmChannelClear();
		}
		try {
			BeanUtils.copyAllPropertys(cmChannelClear,cmChannelClearDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makechannelClear", e);
			return null;
		} 
		return cmChannelClear;
	}

	/**
	 * Runs the mapper query with the given map. Errors are logged and turned into null, which
	 * querychannelClearInfoPage replaces with an empty list while querychannelClearPage returns it
	 * as the list.
	 */
	private List<CmChannelClear> querychannelClearModelPage(Map<String, Object> parammap) {
		try {
			List<CmChannelClear> list=this.cmChannelClearMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querychannelClearModel", e);
			return null;
		}
	}

	/**
	 * Counts only when the map has both "rows" and "startRow". For example {"tenantCode":"T"}
	 * alone gives 0 without calling the mapper, and a mapper failure also gives 0.
	 */
	private int countchannelClear(Map<String, Object> map) {
		int i = 0;
		try {
			if(MapUtil.isNotEmpty(map) && map.containsKey("rows") && map.containsKey("startRow")){
				i=this.cmChannelClearMapper.count(map);
			}
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countchannelClear", e);
		}
		return i;
	}

	@Override
	public void savechannelClear(CmChannelClearDomain cmChannelClearDomain) throws ApiException {
		// createCmchannel validates, copies, applies defaults and writes the generated seqno back
		// to the domain before this insert.
		CmChannelClear cmChannelClear = createCmchannel(cmChannelClearDomain);
        this.savechannelClearModel(cmChannelClear);
	}

	/**
	 * 校验并构造清分流水，生成的流水号回填到入参
	 */
	private CmChannelClear createCmchannel(CmChannelClearDomain cmChannelClearDomain) {
		String msg = this.checkchannelClear(cmChannelClearDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".savechannelClear.checkchannelClear", msg);
		}
		CmChannelClear cmChannelClear = makechannelClear(cmChannelClearDomain,null);
        this.setchannelClearDefault(cmChannelClear);
		cmChannelClearDomain.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
		return cmChannelClear;
	}

	/**
	 * Builds every flow first and inserts them all in one batch after the loop, so a failure
	 * inside the loop leaves nothing inserted by this method. All flows share one UUID batch
	 * number, which the batch state updaters use. A null or empty list returns null.
	 */
	@Override
	public List<CmChannelClear> savechannelClearBatch(List<CmChannelClearDomain> vdFaccountDoDomainList) throws ApiException{
		if(null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()){
			return null;
		}
		List<CmChannelClear> cmChannelClearList = new ArrayList<>();
		String channelClearBatchno = createUUIDString();
		CmChannelClear cmChannelClear=null;
		for(CmChannelClearDomain cmChannelClearDomain:vdFaccountDoDomainList){
			cmChannelClear = createCmchannel(cmChannelClearDomain);
			cmChannelClear.setChannelClearBatchno(channelClearBatchno);
			// A flow with paymentOldseqno refers to an earlier payment. That earlier flow is found
			// by tenantCode and a paymentSeqno equal to the old number, and the first match
			// supplies channelClearOldseqno and orderOldbankseq. No match raises with "回退流水为空"
			// followed by the old number.
			if(StringUtils.isNotBlank(cmChannelClear.getPaymentOldseqno())){
				List<CmChannelClear> oldList=querychannelClearModelPage(getQueryParamMap("tenantCode,paymentSeqno",new Object[]{cmChannelClear.getTenantCode(),cmChannelClear.getPaymentOldseqno()}));
				if(ListUtil.isEmpty(oldList)){
					throw new ApiException(SYS_CODE+".savechannelClearBatch.error","回退流水为空"+cmChannelClear.getPaymentOldseqno());
				}
				cmChannelClear.setChannelClearOldseqno(oldList.get(0).getChannelClearSeqno());
				cmChannelClear.setOrderOldbankseq(oldList.get(0).getOrderBankseq());
			}
			cmChannelClearList.add(cmChannelClear);
		}
		// The complete list, with generated seqnos and the batch number, is logged before the
		// insert.
		this.logger.info(SYS_CODE+".savechannelClearBatch.params", JsonUtil.buildNormalBinder().toJson(cmChannelClearList));
		savechannelClearBatchModel(cmChannelClearList);
        return cmChannelClearList;
	}
	@Override
	public void updatechannelClearState(Integer channelClearId,Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStatechannelClearModel(channelClearId, dataState ,oldDataState);
	}

	@Override
	public void updatechannelClear(CmChannelClearDomain cmChannelClearDomain) throws ApiException {
		String msg = this.checkchannelClear(cmChannelClearDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updatechannelClear.checkchannelClear", msg);
		}
		CmChannelClear oldCmChannelClear = this.getchannelClearModelById(cmChannelClearDomain.getChannelClearId());
		if(null == oldCmChannelClear){
			throw new ApiException(SYS_CODE+".updatechannelClear.null", "数据为空");
		}
		CmChannelClear cmChannelClear = makechannelClear(cmChannelClearDomain, oldCmChannelClear);
        this.setchannelClearUpdataDefault(cmChannelClear);
		this.updatechannelClearModel(cmChannelClear);
	}

	   @Override
	public CmChannelClear getchannelClear(Integer channelClearId) {
	   return this.getchannelClearModelById(channelClearId);
	}

	@Override
	public void deletechannelClear(Integer channelClearId) throws ApiException {
		this.deletechannelClearModel(channelClearId);
	}

	@Override
	public QueryResult<CmChannelClear> querychannelClearPage(Map<String, Object> map) {
		this.logger.info("cm.CmChannelClearServiceImpl.querychannelClearPage.map",JsonUtil.buildNormalBinder().toJson(map));
		List<CmChannelClear> cmChannelClearList = this.querychannelClearModelPage(map);
		QueryResult<CmChannelClear> queryResult = new QueryResult<CmChannelClear>();
		PageTools pageTools = new PageTools();
		int rows=0;
		if(ListUtil.isNotEmpty(cmChannelClearList)){
			 rows=this.countchannelClear(map);
		}
		pageTools.setRecordCount(rows);
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmChannelClearList);
		return queryResult;
	}

	@Override
	public QueryResult<CmChannelClearReDomain> querychannelClearInfoPage(Map<String, Object> map) {
		this.logger.info("cm.CmChannelClearServiceImpl.querychannelClearInfoPage.map",JsonUtil.buildNormalBinder().toJson(map));
		List<CmChannelClearReDomain> resultList=new ArrayList<>();
		List<CmChannelClear> cmChannelClearList = this.querychannelClearModelPage(map);
		// querychannelClearModelPage can return null, which is treated here as an empty page.
		if(null == cmChannelClearList) {
			cmChannelClearList = new ArrayList<>();
		}
		logger.info("cm.CmChannelClearServiceImpl.querychannelClearInfoPage.cmChannelClearList.size",cmChannelClearList.size());
		Map<String,String> userNameMap = new HashMap<>();	
		if(ListUtil.isNotEmpty(cmChannelClearList)) {
			// Collects non-blank operator codes, keeping duplicates, and joins them with commas;
			// for example codes "u1","u2","u1" become "u1,u2,u1". The first row's tenant is used
			// for the whole lookup, so the rows are expected to share one tenant.
			List<String> userPcodeList = cmChannelClearList.stream().filter(e1->StringUtils.isNotBlank(e1.getOpuserCode())).map(CmChannelClear::getOpuserCode).collect(Collectors.toList());
			if(ListUtil.isNotEmpty(userPcodeList)) {
				Map<String,Object> invokeMap = new HashMap<String,Object>();
				Map<String,Object> paramStr = new HashMap<String,Object>();
				paramStr.put("userPcode", String.join(",",userPcodeList));
				paramStr.put("tenantCode", cmChannelClearList.get(0).getTenantCode());
				invokeMap.put("map", JsonUtil.buildNormalBinder().toJson(paramStr));
				
				String apiCode = "um.user.queryUserPage";
				Map<String,Object> paramMap = new HashMap<>();
				// Calls the user service through internalInvoke. A blank reply leaves userNameMap
				// empty and every row's userName null. A non-blank reply is read as a
				// SupQueryResult whose list entries are maps keyed by "userPcode" and "userName".
				String json = internalInvoke(apiCode, invokeMap);
				if(StringUtils.isNotBlank(json)) {
					logger.info("cm.CmChannelClearServiceImpl.querychannelClearInfoPage.json is not null");
					SupQueryResult<Map<String, String>> jsonToListByMap = JsonUtil.buildNormalBinder().getJsonToObject(json,SupQueryResult.class);
					for(Map<String,String> umu:jsonToListByMap.getList()) {
						userNameMap.put(umu.get("userPcode"), umu.get("userName"));
					}
				}else {
					logger.info("cm.CmChannelClearServiceImpl.querychannelClearInfoPage.json is null  map is",JsonUtil.buildNormalBinder().toJson(paramStr));
				}
			}
		}
		for(CmChannelClear cmChannelClearReDomain:cmChannelClearList) {
			// A flow still in dataState 1 more than 20 minutes (20*60*1000 = 1,200,000 ms) after
			// gmtCreate is shown with call state 3. Created at 10:00 and read at 10:21 qualifies;
			// read at 10:19 does not. The change is made on the in-memory model only and is not
			// written back. Each row is expected to have dataState and gmtCreate set.
			if(cmChannelClearReDomain.getDataState() == 1 && (cmChannelClearReDomain.getGmtCreate().getTime()+20*60*1000)< new Date().getTime()) {
				cmChannelClearReDomain.setChannelClearCallstate(3);
			}
			CmChannelClearReDomain cmChannelClearReDomain1 = new CmChannelClearReDomain();
			try {
				// A copy failure only prints the stack trace; the row is still added with whatever
				// had been copied, plus its user name.
				BeanUtils.copyAllPropertys(cmChannelClearReDomain1, cmChannelClearReDomain);
			} catch (Exception e) {
				e.printStackTrace();
			} 
			cmChannelClearReDomain1.setUserName(userNameMap.get(cmChannelClearReDomain.getOpuserCode()));
			resultList.add(cmChannelClearReDomain1);
		}
		QueryResult<CmChannelClearReDomain> queryResult = new QueryResult<CmChannelClearReDomain>();
		PageTools pageTools = new PageTools();
		// Unlike querychannelClearPage, the count is taken even for an empty page, under the same
		// rows and startRow rule.
		pageTools.setRecordCount(this.countchannelClear(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(resultList);
		return queryResult;
	}

	@Override
	public CmChannelClear getchannelClearByCode(Map<String, Object> map) {
		return this.getchannelClearModelByCode(map);
	}

	@Override
	public void delchannelClearByCode(Map<String, Object> map) throws ApiException {
		this.delchannelClearModelByCode(map);
	}

	@Override
	public CmChannelReorder updateExchannelClear(CmChannelClear cmChannelClear) {
		if(null ==cmChannelClear){
			throw new ApiException(SYS_CODE+".updateExchannelClear.null", "数据为空");
		}

		// 更改流水为执行状态
		this.updateStatechannelClearByCodeModel(cmChannelClear.getChannelClearSeqno(), cmChannelClear.getTenantCode(), 1,0);
		cmChannelClear.setDataState(1);

		// 查找服务
		CmChannelApi cmChannelApi = findCmChannelApi(cmChannelClear);
		if(null ==cmChannelApi){
			throw new ApiException(SYS_CODE+".updateExchannelClear.cmChannelApi", "数据为空");
		}

		// 调用接口
		Map<String, Object> paramMap = new HashMap<String,Object>();
		// The flow goes as JSON under "cmChannelClear" to the API code found by findCmChannelApi.
		// A blank reply or one that does not parse raises ApiException. Otherwise the reply's
		// channel code is copied onto the flow and the flow's clearOrderSeqno onto the reply
		// before saveBack.
		paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
		String restr = this.internalInvoke(cmChannelApi.getChannelApiCode(), paramMap);
		if(StringUtils.isBlank(restr)){
			throw new ApiException(SYS_CODE+".updateExchannelClear.restr", "");
		}
		
		ChannelRest channelRest = JsonUtil.buildNormalBinder().getJsonToObject(restr,ChannelRest.class);
		if(null ==channelRest){
			throw new ApiException(SYS_CODE+".updateExchannelClear.channelRest", "");
		}

		// 更新流水
		cmChannelClear.setChannelClearFchannel(channelRest.getChannelClearFchannel());
		channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());

		return saveBack(cmChannelClear, channelRest);
	}
	

	/**
	 * Records a channel reply. A reorder built from the reply is always inserted, and a non-zero
	 * reply state also updates the flow's call data. The reorder's URL comes from the flow's
	 * orderShowurl, which updateCallchannelClear later uses as the follow-up API code.
	 */
	public CmChannelReorder saveBack(CmChannelClear cmChannelClear,ChannelRest channelRest) throws ApiException{
		if(null == channelRest){
			throw new ApiException(SYS_CODE+".saveBack.channelRest", "");
		}
		// When no flow is given, it is loaded by the seqno and tenant from the reply. A flow that
		// cannot be loaded raises "数据为空".
		if(null ==cmChannelClear){
			cmChannelClear = getchannelClearModelByCode(getQueryMapParam("channelClearSeqno,tenantCode", new Object[]{channelRest.getChannelClearSeqno(),channelRest.getTenantCode()}));
			if(null ==cmChannelClear){
				throw new ApiException(SYS_CODE+".saveBack.cmChannelClear", "数据为空");
			}
		}
		
		//插入表
		CmChannelReorderDomain cmChannelReorderDomain = makeReorder(channelRest, channelRest.getDataState());
		cmChannelReorderDomain.setDataState(channelRest.getDataState());
		cmChannelReorderDomain.setChannelReorderUrl(cmChannelClear.getOrderShowurl());
		// Reply state 0 saves the reorder with channelReorderState 1, skips the flow update and
		// makes the method return null. Reply state 2 instead leaves channelReorderState to the
		// defaults, updates the flow with call state 2 and dataState 2, and returns the saved
		// reorder.
		if(0 == channelRest.getDataState()){
			cmChannelReorderDomain.setChannelReorderState(1);
		}
		CmChannelReorder cmChannelReorder = saveReorderReModel(cmChannelReorderDomain);

		if(0 != channelRest.getDataState()){
			// The reorder is inserted before this flow update, so a failing update raises after
			// the reorder row has been written.
			updateCallStatechannelClearBycodeModel(channelRest.getChannelClearSeqno(), channelRest.getTenantCode(), channelRest.getBankSeqno(),channelRest.getChannelClearFchannel(), channelRest.getDataState(),0, channelRest.getDataState(),channelRest.getChannelAcceptDate());
		}
		
		if(0 == channelRest.getDataState()){
			return null;
		}

		return cmChannelReorder;
	}
	
	@Override
	public CmChannelReorder saveBack(ChannelRest channelRest) throws ApiException{
		if(null == channelRest){
			throw new ApiException(SYS_CODE+".saveBack.channelRest", "");
		}
		return saveBack(null,channelRest);
	}
	/**
	 * Resolves the API for a flow from the "channel_api" map in DisUtil, trying keys from most to
	 * least specific and stopping at the first hit. For fields T,C,R,P,F,D,A the keys are
	 * "T-C-R-P-F-D-A", "T-C-R-P-F-D-*", "T-C-R-P-F-*-*", "T-C-R-P-*-*-*", "T-C-R-*-*-*-*" and last
	 * "00000000-C-R-P-*-*-*", with a fixed prefix in place of the tenant. No hit gives null.
	 */
	private CmChannelApi findCmChannelApi(CmChannelClear cmChannelClear){
		if(null ==cmChannelClear){
			return null;
		}
		// String concatenation writes a null field as the text "null", so such a key only matches
		// an entry stored with that text.
		String key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-"+cmChannelClear.getFchannelCode()+"-"+cmChannelClear.getDicPaypdCode()+"-"+cmChannelClear.getDicActorCode();
		CmChannelApi cmChannelApi = DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		if(null ==cmChannelApi){
			key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-"+cmChannelClear.getFchannelCode()+"-"+cmChannelClear.getDicPaypdCode()+"-*";
			cmChannelApi = DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null ==cmChannelApi){
			key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-"+cmChannelClear.getFchannelCode()+"-*-*";
			cmChannelApi = DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null ==cmChannelApi){
			key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-*-*-*";
			cmChannelApi = DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null ==cmChannelApi){
			key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-*-*-*-*";
			cmChannelApi = DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null ==cmChannelApi){
			key = "00000000-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-*-*-*";
			cmChannelApi = DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null ==cmChannelApi){
			return null;
		}
		return cmChannelApi;
	}
	
	/**
	 * Builds the reorder domain from a reply. It also changes the reply itself, turning a null
	 * bankSeqno into "" and a blank channelSubStr into null, and those changes remain on the
	 * caller's object. The datastate argument is written into the memo as a quoted string.
	 */
	private CmChannelReorderDomain makeReorder(ChannelRest channelRest,Integer datastate){
		if(null == channelRest){
			return null;
		}
		CmChannelReorderDomain cmChannelReorder = new CmChannelReorderDomain();
		cmChannelReorder.setChannelClearSeqno(channelRest.getChannelClearSeqno());
		if(null == channelRest.getBankSeqno()){
			channelRest.setBankSeqno("");
		}
		if(StringUtils.isBlank(channelRest.getChannelSubStr())){
			channelRest.setChannelSubStr(null);
		}
		// The memo is JSON built by concatenation: string fields are quoted, while bankHtmlForm is
		// inserted unquoted, so channelSubStr must already be JSON text or null. State 2, seqno
		// "S1", channel "F", an empty bank seqno and a blank form give
		// {"startType":"AP","state":"2","bankSeqno":"","channelClearSeqno":"S1","channelClearFchannel":"F","bankHtmlForm":null}.
		String extjs = "{\"startType\":\"AP\",\"state\":\""+datastate+"\",\"bankSeqno\":\""+channelRest.getBankSeqno()+"\",\"channelClearSeqno\":\""+channelRest.getChannelClearSeqno()+"\",\"channelClearFchannel\":\""+channelRest.getChannelClearFchannel()+"\",\"bankHtmlForm\":"+channelRest.getChannelSubStr()+"}";
		cmChannelReorder.setChannelReorderMemo(extjs);
		cmChannelReorder.setClearOrderSeqno(channelRest.getClearOrderSeqno());
		cmChannelReorder.setTenantCode(channelRest.getTenantCode());
		
		return cmChannelReorder;
	}
	
	@Override
	public CmChannelReorder saveBackCallchannelClear(ChannelRest channelRest) {
		if(null == channelRest){
			throw new ApiException(SYS_CODE+".saveBackCallchannelClear.null", "数据为空");
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("channelClearSeqno", channelRest.getChannelClearSeqno());
		map.put("tenantCode", channelRest.getTenantCode());
		CmChannelClear  cmChannelClear = getchannelClearModelByCode(map);
		if(null ==cmChannelClear){
			throw new ApiException(SYS_CODE+".saveBackCallchannelClear.cmChannelClear", "数据为空:"+map.toString());
		}
		if(2 == cmChannelClear.getChannelClearCallstate()){// 已经成功返回
			
			return null;
		}
		// The flow's clearOrderSeqno is copied into the reply before makeReorder so the
		// memo-building step and the reorder both see it.
		channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
		//插入表
		CmChannelReorderDomain cmChannelReorderDomain = makeReorder(channelRest, channelRest.getDataState());
		if(null ==cmChannelReorderDomain){
			throw new ApiException(SYS_CODE+".saveBackCallchannelClear.cmChannelReorderDomain", "数据为空");
		}
		cmChannelReorderDomain.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
		cmChannelReorderDomain.setDataState(channelRest.getDataState());
		cmChannelReorderDomain.setChannelReorderUrl(cmChannelClear.getOrderShowurl());
		
		// A non-zero state first sets the flow's call state to 2, with old state 1 and dataState
		// from the reply, then saves and returns the reorder. Because the flow update runs first,
		// its failure prevents the reorder insert. State 0 saves a reorder with
		// channelReorderState 1 and returns null.
		if(0!= channelRest.getDataState()){

			// 修改流水为成功
			updateCallStatechannelClearBycodeModel(cmChannelClear.getChannelClearSeqno(),cmChannelClear.getTenantCode(), channelRest.getBankSeqno(), channelRest.getChannelClearFchannel(),2,1, channelRest.getDataState(),channelRest.getChannelAcceptDate());
			CmChannelReorder cmChannelReorder = saveReorderReModel(cmChannelReorderDomain);
			return cmChannelReorder;
		}else{
			cmChannelReorderDomain.setChannelReorderState(1);
			saveReorderReModel(cmChannelReorderDomain);
		}
		
		return null;
	}
	@Override
	public void updateCallchannelClear(CmChannelReorder cmChannelReorder) {
		if(null == cmChannelReorder){
			throw new ApiException(SYS_CODE+".updateCallchannelClear.null", "数据为空");
		}
		long start = System.currentTimeMillis(); 
		updateStatechannelReorderByCodeModel(cmChannelReorder.getChannelReorderCode(), cmChannelReorder.getTenantCode(), 1,0);
		logger.info("===updateCallchannelClear===1==",(System.currentTimeMillis()-start));
		String apicode = cmChannelReorder.getChannelReorderUrl();
		// A blank channelReorderUrl falls back to "pe.payClear.sendClearOrderNext", which selects
		// the first payload shape below.
		if(StringUtils.isBlank(apicode)){
			apicode = "pe.payClear.sendClearOrderNext";
		}
		Map<String,Object> paramMap = new HashMap<String,Object>();
		// That API gets SupperRuestDomain JSON under "ruestDomain": order code from
		// clearOrderSeqno, reorder code from the flow seqno, order state from dataState and the
		// memo as extStr. Any other API gets "map" JSON with the order seqno as both ptradeSeqno
		// and paymentSeqno, and a paymentReorderMemo holding the parsed memo and a callmap.
		if(apicode.equals("pe.payClear.sendClearOrderNext")){
			SupperRuestDomain ruestDomain = new SupperRuestDomain();
			ruestDomain.setApiCode(apicode);
			ruestDomain.setOrderCode(cmChannelReorder.getClearOrderSeqno());
			ruestDomain.setTenantCode(cmChannelReorder.getTenantCode());
			ruestDomain.setOrderState(String.valueOf(cmChannelReorder.getDataState()));
			ruestDomain.setReorderCode(cmChannelReorder.getChannelClearSeqno());
			ruestDomain.setExtStr(cmChannelReorder.getChannelReorderMemo());
			paramMap.put("ruestDomain", JsonUtil.buildNormalBinder().toJson(ruestDomain));
		}else{
			Map<String,Object> map = new HashMap<String,Object>();
			
			map.put("tenantCode", cmChannelReorder.getTenantCode());
			map.put("ptradeSeqno", cmChannelReorder.getClearOrderSeqno());// 产品ptradeSeqno
			map.put("paymentSeqno", cmChannelReorder.getClearOrderSeqno());// 产品paymentSeqno
			Map<String,Object> callmap = new HashMap<>();// 回调数据
			Map<String,Object> paymentReorderMemo = new HashMap<>();// 内容部分
			paymentReorderMemo.put("channelRestForm", JsonUtil.buildNormalBinder().getJsonToMap(cmChannelReorder.getChannelReorderMemo(), String.class,Object.class));
			paymentReorderMemo.put("callmap", callmap);
			// callmap was put into paymentReorderMemo before this line, but it is the same map
			// object, so paymentstate still appears when the memo is serialized below.
			callmap.put("paymentstate", String.valueOf(cmChannelReorder.getDataState()));
			
			map.put("paymentReorderMemo",  JsonUtil.buildNormalBinder().toJson(paymentReorderMemo));
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		}
		
		// The reply of the follow-up call is not read.
		internalInvoke(apicode, paramMap);
		logger.info("===updateCallchannelClear===2==",(System.currentTimeMillis()-start));
		
	}

	/**
	 * Supplies the reorder mapper; each reorder method dereferences it.
	 */
	public void setCmChannelReorderMapper(CmChannelReorderMapper cmChannelReorderMapper) {
		this.cmChannelReorderMapper = cmChannelReorderMapper;
	}

	
	/**
	 * Reorder validation, with the same rule as for flows: only a null domain is rejected.
	 */
	private String checkchannelReorder(CmChannelReorderDomain cmChannelReorderDomain) {
		if (null == cmChannelReorderDomain) {
			return "参数为空";
		}
		String msg = "";
		
        return msg;
    }

	/**
	 * Reorder defaults: the two state fields become 0 when null, gmtCreate is set only when unset,
	 * gmtModified is always refreshed, and a blank code becomes a UUID. getSysDate is called
	 * separately for each stamp, so the two times can differ slightly.
	 */
	private void setchannelReorderDefault(CmChannelReorder cmChannelReorder) {
		if (null == cmChannelReorder) {
			return;
		}

		if(null == cmChannelReorder.getDataState()){
			cmChannelReorder.setDataState(0);
		}

		if(null == cmChannelReorder.getChannelReorderState()){
			cmChannelReorder.setChannelReorderState(0);
		}

		if(null == cmChannelReorder.getGmtCreate()){
			cmChannelReorder.setGmtCreate(getSysDate());
		}
		cmChannelReorder.setGmtModified(getSysDate());
	
		if(StringUtils.isBlank(cmChannelReorder.getChannelReorderCode())){
			cmChannelReorder.setChannelReorderCode(createUUIDString());
		}
	}

    /**
     * Returns the reorder mapper's highest code; on failure it logs and returns 0.
     */
    private int getchannelReorderMaxCode() {
		int code = 0;
		try {
			return this.cmChannelReorderMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelReorderMaxCode", e);
		}
		return code;
	}

	/**
	 * The reorder update path only refreshes gmtModified.
	 */
	private void setchannelReorderUpdataDefault(CmChannelReorder cmChannelReorder) {
		if (null == cmChannelReorder) {
			return;
		}
	
		cmChannelReorder.setGmtModified(this.getSysDate());
	}

	

	/**
	 * Reorder insert; failures are wrapped in ApiException and a null model is a no-op.
	 */
	private void savechannelReorderModel(CmChannelReorder cmChannelReorder) throws ApiException {
		if (null == cmChannelReorder) {
			return;
		}
		try {
			this.cmChannelReorderMapper.insert(cmChannelReorder);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".savechannelReorderModel.ex", e);
		}
    }

    /**
     * Reorder read by primary key; a null id and a mapper failure both give null.
     */
    private CmChannelReorder getchannelReorderModelById(Integer channelReorderId) {
		if (null == channelReorderId) {
			return null;
		}
		CmChannelReorder model = null;
		try {
			model = this.cmChannelReorderMapper.selectByPrimaryKey(channelReorderId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelReorderModelById", e);
		}
		return model;
	}

	/**
	 * Reorder lookup by the key fields in the map; an empty map or a failure gives null.
	 */
	public CmChannelReorder getchannelReorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.cmChannelReorderMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getchannelReorderModelByCode", e);
			return null;
		}
	}

	/**
	 * Reorder delete by code must remove exactly one row, otherwise ".num" is raised.
	 */
	public void delchannelReorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int num = 0;
		try {
			num = this.cmChannelReorderMapper.delByCode(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".delchannelReorderModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delchannelReorderModelByCode.num");
		}
	}

	/**
	 * Reorder delete by id, with the same exactly-one-row rule.
	 */
	private void deletechannelReorderModel(Integer channelReorderId) throws ApiException {
		if (null == channelReorderId) {
			return;
		}
		int num = 0;
		try {
			num = this.cmChannelReorderMapper.deleteByPrimaryKey(channelReorderId);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletechannelReorderModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".deletechannelReorderModel.num");
		}
	}

	/**
	 * Selective reorder update by primary key; the row count is not checked.
	 */
	private void updatechannelReorderModel(CmChannelReorder cmChannelReorder) throws ApiException {
		if (null == cmChannelReorder) {
			return;
		}
		try {
			this.cmChannelReorderMapper.updateByPrimaryKeySelective(cmChannelReorder);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatechannelReorderModel.ex", e);
		}
	}

	/**
	 * Conditional reorder state change by id; no updated row raises ".null".
	 */
	private void updateStatechannelReorderModel(Integer channelReorderId,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == channelReorderId || null == dataState) {
            return;
        }
		
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("channelReorderId", channelReorderId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int num = 0;
		try {
			num =  this.cmChannelReorderMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatechannelReorderModel.ex", e);
		}
		
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateStatechannelReorderModel.null");
		}
    }

	/**
	 * Uses the mapper's updateCallStateByCode with channelReorderCode, tenantCode, dataState and
	 * oldDataState keys. No updated row raises ".null", which is the guard updateCallchannelClear
	 * relies on.
	 */
	private void updateStatechannelReorderByCodeModel(String channelReorderCode,String tenantCode,Integer dataState,Integer oldDataState) throws ApiException {
        if (null == channelReorderCode || null == dataState) {
            return;
        }
		
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("channelReorderCode", channelReorderCode);
        map.put("tenantCode", tenantCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        
        int num = 0;
		try {
			num =  this.cmChannelReorderMapper.updateCallStateByCode(map);
		} catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatechannelReorderByCodeModel.ex", e);
		}
		
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateStatechannelReorderByCodeModel.null");
		}
    }

	/**
	 * Copies a reorder domain onto the given model or a new one; a copy failure logs and returns
	 * null.
	 */
	private CmChannelReorder makechannelReorder(CmChannelReorderDomain cmChannelReorderDomain,CmChannelReorder cmChannelReorder) {
		if (null == cmChannelReorderDomain) {
			return null;
		}
		if(null == cmChannelReorder){
			cmChannelReorder = new CmChannelReorder();
		}
		try {
			BeanUtils.copyAllPropertys(cmChannelReorder,cmChannelReorderDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makechannelReorder", e);
			return null;
		} 
		return cmChannelReorder;
	}

	/**
	 * Reorder query; errors are logged and give null.
	 */
	private List<CmChannelReorder> querychannelReorderModelPage(Map<String, Object> parammap) {
		try {
			List<CmChannelReorder> list=this.cmChannelReorderMapper.query(parammap);
			return list;
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".querychannelReorderModel", e);
			return null;
		}
	}

	/**
	 * Unlike countchannelClear, this counts for any map without checking paging keys; a failure
	 * gives 0.
	 */
	private int countchannelReorder(Map<String, Object> map) {
		int i = 0;
		try {
			i=this.cmChannelReorderMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countchannelReorder", e);
		}
		return i;
	}

	@Override
	public void savechannelReorder(CmChannelReorderDomain cmChannelReorderDomain) throws ApiException {
		this.saveReorderReModel(cmChannelReorderDomain);
	}
	
	/**
	 * Shared by savechannelReorder and both reply handlers: validate, copy into a new model, apply
	 * defaults including a UUID code, insert, and return the model so callers see the generated
	 * code. A copy failure gives a null model, which the default and insert steps skip, and null
	 * is returned.
	 */
	private CmChannelReorder saveReorderReModel(CmChannelReorderDomain cmChannelReorderDomain){
		String msg = this.checkchannelReorder(cmChannelReorderDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".savechannelReorder.checkchannelReorder", msg);
		}
		CmChannelReorder cmChannelReorder = makechannelReorder(cmChannelReorderDomain,null);
		this.setchannelReorderDefault(cmChannelReorder);
		this.savechannelReorderModel(cmChannelReorder);
		return cmChannelReorder;
	}

	@Override
	public void updatechannelReorderState(Integer channelReorderId,Integer dataState,Integer oldDataState) throws ApiException {
		this.updateStatechannelReorderModel(channelReorderId,dataState,oldDataState);
	}

	@Override
	public void updatechannelReorder(CmChannelReorderDomain cmChannelReorderDomain) throws ApiException {
		String msg = this.checkchannelReorder(cmChannelReorderDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updatechannelReorder.checkchannelReorder", msg);
		}
		CmChannelReorder oldCmChannelReorder = this.getchannelReorderModelById(cmChannelReorderDomain.getChannelReorderId());
		if(null == oldCmChannelReorder){
			throw new ApiException(SYS_CODE+".updatechannelReorder.null", "数据为空");
		}
		CmChannelReorder cmChannelReorder = makechannelReorder(cmChannelReorderDomain, oldCmChannelReorder);
        this.setchannelReorderUpdataDefault(cmChannelReorder);
		this.updatechannelReorderModel(cmChannelReorder);
	}

	   @Override
	public CmChannelReorder getchannelReorder(Integer channelReorderId) {
	   return this.getchannelReorderModelById(channelReorderId);
	}

	@Override
	public void deletechannelReorder(Integer channelReorderId) throws ApiException {
		this.deletechannelReorderModel(channelReorderId);
	}

	@Override
	public QueryResult<CmChannelReorder> querychannelReorderPage(Map<String, Object> map) {
		List<CmChannelReorder> cmChannelReorderList = this.querychannelReorderModelPage(map);
		QueryResult<CmChannelReorder> queryResult = new QueryResult<CmChannelReorder>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countchannelReorder(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmChannelReorderList);
		return queryResult;
	}

	@Override
	public CmChannelReorder getchannelReorderByCode(Map<String, Object> map) {
		return this.getchannelReorderModelByCode(map);
	}

	@Override
	public void delchannelReorderByCode(Map<String, Object> map) throws ApiException {
		this.delchannelReorderModelByCode(map);
	}

	@Override
	public String getchannelClearBySeqno(String channelClearSeqno,String tenantCode) {
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("channelClearSeqno", channelClearSeqno);
		map.put("tenantCode", tenantCode);
		CmChannelClear cmChannelClear = getchannelClearModelByCode(map);
		if(null == cmChannelClear){
			return null;
		}
		return cmChannelClear.getPaymentSeqno();
	}

	@Override
	public CmChannelReorder updateRetryClear(CmChannelClear cmChannelClear) {
		if(null ==cmChannelClear){
			throw new ApiException(SYS_CODE+".updateRetryClear.null", "数据为空");
		}
		if(cmChannelClear.getDataState() != 1){
			return null;
		}
		// 调查询接口
		cmChannelClear.setDicPayType("QUERY");
		cmChannelClear.setDicClearCode("PAYQUERY");
		// 查找服务
		CmChannelApi cmChannelApi = findCmChannelApi(cmChannelClear);
		if(null ==cmChannelApi){
			throw new ApiException(SYS_CODE+".updateRetryClear.cmChannelApi", "数据为空");
		}

		// 调用接口
		Map<String, Object> paramMap = new HashMap<String,Object>();
		paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
		String restr = this.internalInvoke(cmChannelApi.getChannelApiCode(), paramMap);
		if(StringUtils.isBlank(restr)){
			throw new ApiException(SYS_CODE+".updateRetryClear.restr", "");
		}
		
		ChannelRest channelRest = JsonUtil.buildNormalBinder().getJsonToObject(restr,ChannelRest.class);
		if(null ==channelRest){
			throw new ApiException(SYS_CODE+".updateRetryClear.channelRest", "");
		}
		logger.debug("channelRest="+JsonUtil.buildNormalBinder().toJson(channelRest));
		
		// Only a reply whose dataState equals the code of ChannelResState.S is acted on. It
		// receives the flow's order and sequence numbers and then goes through
		// saveBackCallchannelClear as a callback would; any other reply returns null without
		// writing anything.
		if(channelRest.getDataState() != null && channelRest.getDataState().equals(ChannelResState.S.getCode())) {
			// 更新流水
			cmChannelClear.setChannelClearFchannel(channelRest.getChannelClearFchannel());
			channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
			channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
			return saveBackCallchannelClear(channelRest);
		}

		return null;
	}
	
	@Override
    public CmChannelClear channeUnionQuery(Map<String, Object> map) {
        try {
            CmChannelClear cmChannelClear=cmChannelClearMapper.query(map).get(0);
            map.clear();
            map.put("clearOrderSeqno", cmChannelClear.getClearOrderSeqno());
            cmChannelClear.setCmChannelReorderList(cmChannelReorderMapper.query(map));
            return cmChannelClear;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".channeUnionQuery", e);
            return null;
        }
    }

	@Override
	public QueryResult<CmChannelClear> queryDivChannelClearBatch(List<String> list) {
		List<CmChannelClear> cmChannelClearList =  this.queryDivCmChannelClearBatch(list);
		QueryResult<CmChannelClear> queryResult = new QueryResult<CmChannelClear>();
		PageTools pageTools = new PageTools();
		if(cmChannelClearList != null){
			pageTools.setRecordCount(cmChannelClearList.size());
		} else {
			pageTools.setRecordCount(0);
		}
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmChannelClearList);		
		return queryResult;
	}
	
	/**
	 * Passes the list of strings straight to the mapper's batch query; errors are logged and give
	 * null.
	 */
	private List<CmChannelClear> queryDivCmChannelClearBatch(List<String> list) {
		try {
			return this.cmChannelClearMapper.queryDivCmChannelClearModelBatch(list);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryDivCmChannelClearModelBatch", e);
			return null;
		}
	}
}
