/*
 * Stores and updates channel clearing records and their follow-up reorder records through two
 * mappers, and carries out the exchange with external channel APIs. savechannelClear and
 * savechannelClearBatch fill defaults and a sequence number, then insert. updateExchannelClear
 * moves a record's dataState from 0 to 1, resolves a channel API from the "channel_api" map using
 * keys that widen to wildcards step by step, invokes it, and hands the parsed ChannelRest to
 * saveBack. saveBack and saveBackCallchannelClear write a reorder record whose memo holds a JSON
 * snapshot built by hand, and for a non-zero result state they update the clearing record.
 * updateCallchannelClear claims a reorder record and forwards it to
 * "pe.payClear.sendClearOrderNext".
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmChannelClearMapper;
import com.talvibex.laser.service.channelmanage.dao.CmChannelReorderMapper;
import com.talvibex.laser.service.channelmanage.domain.ChannelRest;
import com.talvibex.laser.service.channelmanage.domain.CmChannelClearDomain;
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
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Its only own state is the two mappers. getNo, createUUIDString, getQueryParamMap, internalInvoke
 * and logger are inherited, not declared here.
 */
public class CmChannelClearServiceImpl extends BaseServiceImpl implements CmChannelClearService{

	public static final String SYS_CODE = "cm.CmChannelClearServiceImpl";
	
	
	/**
	 * Set through setCmChannelClearMapper. Every clearing-record read and write goes through it,
	 * so it must be set before any public method runs.
	 */
	private CmChannelClearMapper cmChannelClearMapper;
	/**
	 * Set through setCmChannelReorderMapper further down. Reorder-record persistence and
	 * channeUnionQuery depend on it.
	 */
	private CmChannelReorderMapper cmChannelReorderMapper;
	public void setCmChannelClearMapper(CmChannelClearMapper cmChannelClearMapper) {
		this.cmChannelClearMapper = cmChannelClearMapper;
	}
	/**
	 * Supplies the timestamps stored as gmtCreate and gmtModified.
	 */
	private Date getSysDate(){
		try{
			return new Date();
		}catch(Exception e){
			this.logger.error("cm.CmChannelClearServiceImpl.getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Returns a non-blank message only for a null domain. Any non-null domain yields an empty
	 * string, so the callers' isNotBlank checks let it through.
	 */
	private String checkchannelClear(CmChannelClearDomain cmChannelClearDomain) {
		if (null == cmChannelClearDomain) {
			return "参数为空";
		}
		String msg = "";

		return msg;
	}

	/**
	 * Fills only what the copy from the domain left null: the four state fields become 0 and
	 * gmtCreate becomes now. gmtModified is always overwritten with the same Date, so a new record
	 * gets equal create and modify times. A blank channelClearSeqno is generated by getNo for the
	 * record's tenant, keyed by the class's simple name and the field name. This must run after
	 * makechannelClear so that caller-supplied values are kept.
	 */
	private void setchannelClearDefault(CmChannelClear cmChannelClear) {
		if (null == cmChannelClear) {
			return;
		}
		if (null == cmChannelClear.getDataState()) {
			cmChannelClear.setDataState(0);
		}
		if (null == cmChannelClear.getChannelClearCallstate()) {
			cmChannelClear.setChannelClearCallstate(0);
		}
		if (null == cmChannelClear.getChannelClearOnstate()) {
			cmChannelClear.setChannelClearOnstate(0);
		}
		if (null == cmChannelClear.getChannelClearState()) {
			cmChannelClear.setChannelClearState(0);
		}
		
		
		
		Date date = this.getSysDate();
		if (null==cmChannelClear.getGmtCreate()) {
			cmChannelClear.setGmtCreate(date);
		}
		
		cmChannelClear.setGmtModified(date);

		if (StringUtils.isBlank(cmChannelClear.getChannelClearSeqno())) {
			cmChannelClear.setChannelClearSeqno(this.getNo(null, CmChannelClear.class.getSimpleName(), "channelClearSeqno", cmChannelClear.getTenantCode()));
		}		
	}

	/**
	 * Returns the mapper's max code, or 0 when the mapper call fails.
	 */
	private int getchannelClearMaxCode() {
		int code = 0;
		try {
			return this.cmChannelClearMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.getchannelClearMaxCode", e);
		}
		return code;
	}

	/**
	 * On update only gmtModified is refreshed. gmtCreate and the state fields keep whatever the
	 * copied domain and the loaded row gave them.
	 */
	private void setchannelClearUpdataDefault(CmChannelClear cmChannelClear) {
		if (null == cmChannelClear) {
			return;
		}
		cmChannelClear.setGmtModified(this.getSysDate());
	}

	/**
	 * A null entity is a silent no-op. Any mapper failure is rethrown as ApiException with the
	 * cause attached.
	 */
	private void savechannelClearModel(CmChannelClear cmChannelClear) throws ApiException {
		if (null == cmChannelClear) {
			return;
		}
		try {
			this.cmChannelClearMapper.insert(cmChannelClear);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.savechannelClearModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list returns without touching the mapper. Otherwise the whole list goes to
	 * the mapper in a single insertBatch call.
	 */
	private void savechannelClearBatchModel(List<CmChannelClear> cmChannelClearList) throws ApiException {
		if (null == cmChannelClearList || cmChannelClearList.isEmpty()) {
			return;
		}
		try {
			this.cmChannelClearMapper.insertBatch(cmChannelClearList);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.savechannelClearBatchModel.ex", e);
		}
	}

	/**
	 * A null id and a mapper failure both yield null, so callers cannot tell a missing row from an
	 * error.
	 */
	private CmChannelClear getchannelClearModelById(Integer channelClearId) {
		if (null == channelClearId) {
			return null;
		}
		try {
			return this.cmChannelClearMapper.selectByPrimaryKey(channelClearId);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.getchannelClearModelById", e);
			return null;
		}
	}

	/**
	 * The map holds lookup keys, for example tenantCode and channelClearSeqno as built in
	 * getchannelClearBySeqno. A null or empty map returns null without querying.
	 */
	public CmChannelClear getchannelClearModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.cmChannelClearMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.getchannelClearModelByCode", e);
			return null;
		}
	}

	/**
	 * Throws unless exactly one row was deleted, so both zero matches and several matches fail.
	 */
	public void delchannelClearModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.cmChannelClearMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.delchannelClearModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("cm.CmChannelClearServiceImpl.delchannelClearModelByCode.num");
		}

	}

	/**
	 * Null id is ignored. Otherwise the delete must report exactly one row, or ApiException is
	 * thrown.
	 */
	private void deletechannelClearModel(Integer channelClearId) throws ApiException {
		if (null == channelClearId) {
			return;
		}
		int i = 0;
		try {
			i = this.cmChannelClearMapper.deleteByPrimaryKey(channelClearId);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.deletechannelClearModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("cm.CmChannelClearServiceImpl.deletechannelClearModel.num");
		}
	}

	/**
	 * Selective update by primary key. Unlike the state updates, the affected row count is not
	 * checked here.
	 */
	private void updatechannelClearModel(CmChannelClear cmChannelClear) throws ApiException {
		if (null == cmChannelClear) {
			return;
		}
		try {
			this.cmChannelClearMapper.updateByPrimaryKeySelective(cmChannelClear);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updatechannelClearModel.ex", e);
		}
	}

	/**
	 * Sends the target dataState together with oldDataState to updateStateByCode, and throws with
	 * the map's text when no row is updated. updateExchannelClear calls it as (seqno, tenant, 1,
	 * 0) to claim a record before contacting the channel. A null seqno or a null target state
	 * skips the update silently.
	 */
	private void updateStatechannelClearByCodeModel(String channelClearSeqno, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelClearSeqno || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearSeqno", channelClearSeqno);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		
		try {
			i = this.cmChannelClearMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelClearByCodeModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelClearByCodeModel.null", map.toString());
		}
	}
	/**
	 * Same pattern as the state update, but also writes the bank sequence, the fchannel, the
	 * callstate and the accept date through updateCallStateByCode. A result of zero rows throws.
	 */
	private void updateCallStatechannelClearBycodeModel(String channelClearSeqno, String tenantCode,String orderBankseq,String channelClearFchannel,Integer channelClearCallstate,Integer oldDataState, Integer dataState, Date channelAcceptDate) throws ApiException {
		if (null == channelClearSeqno || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearSeqno", channelClearSeqno);
		map.put("tenantCode", tenantCode);
		map.put("orderBankseq", orderBankseq);
		map.put("channelClearFchannel", channelClearFchannel);
		map.put("channelClearCallstate", channelClearCallstate);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		map.put("channelAcceptDate", channelAcceptDate);
		int i = 0;
		try {
			i = this.cmChannelClearMapper.updateCallStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearModel.null");
		}
	}
	
	/**
	 * Builds the updateCallStateByCode map from a channel response. dataState comes from the
	 * response, while callstate and oldDataState come from the caller; saveBackCallchannelClear,
	 * for instance, passes (rest, 2, 1). orderShowurl is added only when bankOrdno is non-null, so
	 * otherwise the key is absent rather than mapped to null. A missing response, seqno or
	 * dataState returns without updating.
	 */
	private void updateChannelClearByChannelRest(ChannelRest channelRest,Integer channelClearCallstate, Integer oldDataState) throws ApiException {
		if (null == channelRest || null == channelRest.getChannelClearSeqno() || null == channelRest.getDataState()) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		if(channelRest.getBankOrdno()!= null){
			map.put("orderShowurl", channelRest.getBankOrdno());
		}
		map.put("channelClearSeqno", channelRest.getChannelClearSeqno());
		map.put("tenantCode", channelRest.getTenantCode());
		map.put("orderBankseq", channelRest.getBankSeqno());
		map.put("channelClearFchannel", channelRest.getChannelClearFchannel());
		map.put("channelAcceptDate", channelRest.getChannelAcceptDate());
		map.put("dataState", channelRest.getDataState());
		map.put("channelClearCallstate", channelClearCallstate);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.cmChannelClearMapper.updateCallStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearModel.null");
		}
	}

	/**
	 * Primary-key state change carrying oldDataState. It throws when no row is updated.
	 */
	private void updateStatechannelClearModel(Integer channelClearId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelClearId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearId", channelClearId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.cmChannelClearMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelClearModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelClearModel.null");
		}
	}

	/**
	 * The dataState parameter is stored under the channelClearCallstate key, so this changes the
	 * callstate by primary key, not dataState. oldDataState is passed alongside it.
	 */
	public void updateCallStatechannelClearModel(Integer channelClearId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelClearId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearId", channelClearId);
		map.put("channelClearCallstate", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.cmChannelClearMapper.updateCallStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearModel.null");
		}
	}
	
	/**
	 * Changes the callstate of every record in a batch for one tenant. It throws only when no row
	 * at all is updated.
	 */
	public void updateCallStatechannelClearByBatchModel(String channelClearBatchno, String tenantCode,Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelClearBatchno || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearBatchno", channelClearBatchno);
		map.put("tenantCode", tenantCode);
		map.put("channelClearCallstate", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.cmChannelClearMapper.updateCallStateByBatch(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearByBatchModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallStatechannelClearByBatchModel.null");
		}
	}
	
	/**
	 * Batch-wide dataState change keyed by batch number and tenant. Zero updated rows throws.
	 */
	public void updateStatechannelClearByBatchModel(String channelClearBatchno, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelClearBatchno || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearBatchno", channelClearBatchno);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.cmChannelClearMapper.updateStateByBatch(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelClearByBatchModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelClearByBatchModel.null");
		}
	}

	/**
	 * Copies the domain's properties onto the target, creating a new entity when the target is
	 * null. In updatechannelClear the target is the loaded row, so domain values are laid over the
	 * stored ones. A copy failure is logged and null is returned.
	 */
	private CmChannelClear makechannelClear(CmChannelClearDomain cmChannelClearDomain, CmChannelClear cmChannelClear) {
		if (null == cmChannelClearDomain) {
			return null;
		}
		if (null == cmChannelClear) {
			cmChannelClear = new CmChannelClear();
		}
		try {			
			BeanUtils.copyAllPropertys(cmChannelClear, cmChannelClearDomain);
			return cmChannelClear;
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.makechannelClear", e);
			return null;
		}
	}


	/**
	 * Returns null, not an empty list, when the mapper call fails. Callers test the result with
	 * ListUtil.isEmpty or isNotEmpty.
	 */
	private List<CmChannelClear> querychannelClearModelPage(Map<String, Object> parammap) {
		try {
			return this.cmChannelClearMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.querychannelClearModel", e);
			return null;
		}
	}

	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countchannelClear(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.cmChannelClearMapper.count(map);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.countchannelClear", e);
		}
		return i;
	}
	/**
	 * 请求清算
	 */
	@Override
	public void savechannelClear(CmChannelClearDomain cmChannelClearDomain) throws ApiException {
		// Nothing is inserted until createCmchannel has checked the domain, copied it, and filled
		// defaults and the seqno.
		CmChannelClear cmChannelClear =  createCmchannel(cmChannelClearDomain);
		
		savechannelClearModel(cmChannelClear);
	}
	/**
	 * Checks, copies into a new entity and applies defaults without persisting anything. The
	 * generated seqno is written back onto the caller's domain, so the caller learns the number
	 * assigned even though it only receives void from savechannelClear.
	 */
	private CmChannelClear createCmchannel(CmChannelClearDomain cmChannelClearDomain){
		String msg  = checkchannelClear(cmChannelClearDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cm.CmChannelClearServiceImpl.savechannelClear.checkchannelClear", msg);
		}
		CmChannelClear cmChannelClear = makechannelClear(cmChannelClearDomain, null);

		setchannelClearDefault(cmChannelClear);
		
		cmChannelClearDomain.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
		return cmChannelClear;
	}

	/**
	 * Null or empty input returns null, not an empty list. Every record gets the same UUID batch
	 * number. A record that carries paymentOldseqno is linked to an earlier clearing record with
	 * that paymentSeqno in the same tenant; if none is found, the loop throws before anything is
	 * inserted. All inserts happen in one batch after the loop, so a throw part way through saves
	 * none of the records, though the domains already processed have had their seqno set.
	 */
	@Override
	public List<CmChannelClear> savechannelClearBatch(List<CmChannelClearDomain> vdFaccountDoDomainList) throws ApiException {
		if (null == vdFaccountDoDomainList || vdFaccountDoDomainList.isEmpty()) {
			return null;
		}
		List<CmChannelClear> cmChannelClearList = new ArrayList<CmChannelClear>();
		String channelClearBatchno = createUUIDString();
		CmChannelClear cmChannelClear = null;
		for (CmChannelClearDomain cmChannelClearDomain : vdFaccountDoDomainList) {
			cmChannelClear =  createCmchannel(cmChannelClearDomain);
			cmChannelClear.setChannelClearBatchno(channelClearBatchno);
			if(StringUtils.isNotBlank(cmChannelClear.getPaymentOldseqno())){
				// The query map pairs the comma-separated key names with the values in the array,
				// in the same order.
				List<CmChannelClear> oldList = querychannelClearModelPage(this.getQueryParamMap("tenantCode,paymentSeqno", new Object[]{cmChannelClear.getTenantCode(),cmChannelClear.getPaymentOldseqno()}));
				if(ListUtil.isEmpty(oldList)){
					throw new ApiException("cm.CmChannelClearServiceImpl.savechannelClearBatch.error", "回退流水为空"+cmChannelClear.getPaymentOldseqno());
				}
				// Only the first matching row is used. Its seqno and bank sequence become the
				// back-reference fields of the new record.
				cmChannelClear.setChannelClearOldseqno(oldList.get(0).getChannelClearSeqno());
				cmChannelClear.setOrderOldbankseq(oldList.get(0).getOrderBankseq());
			}
			cmChannelClearList.add(cmChannelClear);
		}
		savechannelClearBatchModel(cmChannelClearList);
		return cmChannelClearList;
	}
	
	/**
	 * 更新状态
	 */
	@Override
	public void updatechannelClearState(Integer channelClearId, Integer dataState, Integer oldDataState) throws ApiException {
		// Delegates to the primary-key state change, which throws when no row moves.
		updateStatechannelClearModel(channelClearId, dataState, oldDataState);		
	}
	/**
	 * 更新
	 */
	@Override
	public void updatechannelClear(CmChannelClearDomain cmChannelClearDomain) throws ApiException {
		// The row must already exist by channelClearId, or ApiException is thrown. The domain is
		// laid over the loaded row, gmtModified is refreshed, and a selective update follows.
		String msg  = checkchannelClear(cmChannelClearDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updatechannelClear.checkchannelClear", msg);
		}
		CmChannelClear oldCmChannelClear = this.getchannelClearModelById(cmChannelClearDomain.getChannelClearId());
		if (null == oldCmChannelClear) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updatechannelClear.null", "数据为空");
		}
		CmChannelClear cmChannelClear = makechannelClear(cmChannelClearDomain, oldCmChannelClear);
		setchannelClearUpdataDefault(cmChannelClear);
		updatechannelClearModel(cmChannelClear);		
	}
	/**
	 * 查询
	 */
	@Override
	public CmChannelClear getchannelClear(Integer channelClearId) {		
		// Null id or a failed lookup returns null.
		return this.getchannelClearModelById(channelClearId);
	}
	/**
	 * 删除
	 */
	@Override
	public void deletechannelClear(Integer channelClearId) throws ApiException {
		// Throws unless exactly one row is deleted.
		deletechannelClearModel(channelClearId);		
	}
	
	/**
	 * The list and the count run with the same map, so the record count matches the filter. On
	 * failure the list can be null while the count is 0.
	 */
	@Override
	public QueryResult<CmChannelClear> querychannelClearPage(Map<String, Object> map) {
		List<CmChannelClear> cmChannelClearList = querychannelClearModelPage(map);
		QueryResult<CmChannelClear> queryResult = new QueryResult<CmChannelClear>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countchannelClear(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmChannelClearList);
		return queryResult;
	}

	/**
	 * Returns null for a null or empty map.
	 */
	@Override
	public CmChannelClear getchannelClearByCode(Map<String, Object> map) {
		return this.getchannelClearModelByCode(map);
	}
	
	/**
	 * Fails unless exactly one row matches.
	 */
	@Override
	public void delchannelClearByCode(Map<String, Object> map) throws ApiException {
		this.delchannelClearModelByCode(map);
	}
	
	/**
	 * First claims the record by moving dataState from 0 to 1, which throws if no row is updated,
	 * and mirrors that state on the in-memory entity. It then resolves the channel API, sends the
	 * entity as JSON, parses the reply into ChannelRest and continues in saveBack. A missing API,
	 * a blank reply or an unparsable reply each throw after the claim has already been issued.
	 */
	@Override
	public CmChannelReorder updateExchannelClear(CmChannelClear cmChannelClear){
		if(null == cmChannelClear){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateExchannelClear.null", "数据为空");	
		}
		//先将状态由0改为1
		updateStatechannelClearByCodeModel(cmChannelClear.getChannelClearSeqno(), cmChannelClear.getTenantCode(), 1, 0);
		//修改状态
		cmChannelClear.setDataState(1);
		CmChannelApi cmChannelApi = findCmChannelApi(cmChannelClear);
		if(null == cmChannelApi){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateExchannelClear.cmChannelApi", "数据为空");
		}		 
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The whole entity, including the just-set dataState 1, is sent as JSON under the single
		// key "cmChannelClear".
		paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
		logger.info("cmChannelApi.getChannelApiCode()====="+cmChannelApi.getChannelApiCode());
		logger.info("paramMap====="+paramMap);
		
		// The API code found above selects the internal service. A blank response is treated as an
		// error.
		String restr = internalInvoke(cmChannelApi.getChannelApiCode(), paramMap);
		if(StringUtils.isBlank(restr)){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateExchannelClear.restr", "");
		}

		ChannelRest channelRest = (ChannelRest)JsonUtil.buildNormalBinder().getJsonToObject(restr, ChannelRest.class);
		logger.info("channelRest====="+channelRest);
		if(null == channelRest){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateExchannelClear.channelRest", "");
		}
		// Set only on the in-memory entity. The stored record receives the fchannel through
		// saveBack's update from channelRest.
		cmChannelClear.setChannelClearFchannel(channelRest.getChannelClearFchannel());

		// Carries the clearing record's clearOrderSeqno into the response, so the reorder record
		// built in saveBack is linked to the same order.
		channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
		return saveBack(channelRest);
	}

	/**
	 * Fills in a missing clearing seqno, then always inserts a reorder record whose dataState
	 * equals the response state. When the state is 0, the reorder gets channelReorderState 1 and
	 * null is returned. For any other state, the clearing record is updated with callstate equal
	 * to that state and oldDataState 0, and the saved reorder is returned. The reorder insert
	 * comes before the clearing update.
	 */
	@Override
	public CmChannelReorder saveBack(ChannelRest channelRest) throws ApiException {
		if(null == channelRest){
			throw new ApiException("cm.CmChannelClearServiceImpl.saveBack.channelRest", "");
		}
		//补充清算流水号
		if(StringUtils.isBlank(channelRest.getChannelClearSeqno()) && StringUtils.isNotBlank(channelRest.getBankSeqno())){
			// Fallback lookup when the response has a bank sequence but no clearing seqno. The
			// query runs with the "order" flag set, and the first row's seqno is adopted. No match
			// leaves the seqno blank.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("orderBankseq", channelRest.getBankSeqno());
			map.put("tenantCode", channelRest.getTenantCode());
			map.put("order", true);
			List<CmChannelClear> cmChannelClears = querychannelClearModelPage(map);
			if(ListUtil.isNotEmpty(cmChannelClears)){
				channelRest.setChannelClearSeqno(cmChannelClears.get(0).getChannelClearSeqno());
			}
		}
		logger.error("cm.CmChannelClearServiceImpl.saveBack.channelRest=====", JsonUtil.buildNormalBinder().toJson(channelRest));
		// makeReorder returns null only for a null response, which was rejected above, so the
		// domain is non-null here.
		CmChannelReorderDomain cmChannelReorderDomain = makeReorder(channelRest, channelRest.getDataState());
		cmChannelReorderDomain.setDataState(channelRest.getDataState());
		logger.error("cm.CmChannelClearServiceImpl.saveBack.cmChannelReorderDomain=====", JsonUtil.buildNormalBinder().toJson(cmChannelReorderDomain));
		if(0 == channelRest.getDataState()){
			cmChannelReorderDomain.setChannelReorderState(1);
		}
		CmChannelReorder cmChannelReorder = saveReorderReModel(cmChannelReorderDomain);

		//状态非0时更新主表记录
		if(0 != channelRest.getDataState()){
			updateChannelClearByChannelRest(channelRest, channelRest.getDataState(), 0);
		}
		//状态为0时不返回
		if(0 == channelRest.getDataState()){
			return null;
		}
		return cmChannelReorder;
	}
	
	
	/**
	 * Looks up the API in the "channel_api" map under keys of the form
	 * tenant-clear-clearreq-payType-fchannel-paypd-actor, widening to "*" one segment at a time
	 * from the right. With values T,C,R,P,F,D,A the tries are T-C-R-P-F-D-A, T-C-R-P-F-D-*,
	 * T-C-R-P-F-*-*, T-C-R-P-*-*-*, T-C-R-*-*-*-*, and finally 00000000-C-R-P-*-*-*. The first hit
	 * wins. A null field becomes the text "null" in the key through string concatenation.
	 */
	private CmChannelApi findCmChannelApi(CmChannelClear cmChannelClear){
		
		logger.info("findCmChannelApi.cmChannelClear"+cmChannelClear);
		if(null == cmChannelClear){
			return null;
		}
		String key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-"+cmChannelClear.getFchannelCode()+"-"+cmChannelClear.getDicPaypdCode()+"-"+cmChannelClear.getDicActorCode();
		CmChannelApi cmChannelApi = (CmChannelApi)DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		logger.debug("findCmChannelApi.cmChannelApi"+cmChannelApi);
		if(null == cmChannelApi){
			 key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-"+cmChannelClear.getFchannelCode()+"-"+cmChannelClear.getDicPaypdCode()+"-*";
			 cmChannelApi = (CmChannelApi)DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null == cmChannelApi){
			 key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-"+cmChannelClear.getFchannelCode()+"-*-*";
			 cmChannelApi = (CmChannelApi)DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null == cmChannelApi){
			 key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-*-*-*";
			 cmChannelApi = (CmChannelApi)DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null == cmChannelApi){
			 key = cmChannelClear.getTenantCode()+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-*-*-*-*";
			 cmChannelApi = (CmChannelApi)DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null == cmChannelApi){
			 // The last try swaps the record's tenant for the literal prefix shown. It keeps the
			 // pay type and wildcards the last three segments.
			 key = "00000000"+"-"+cmChannelClear.getDicClearCode()+"-"+cmChannelClear.getDicClearreqCode()+"-"+cmChannelClear.getDicPayType()+"-*-*-*";
			 cmChannelApi = (CmChannelApi)DisUtil.getMapJson("channel_api", key, CmChannelApi.class);
		}
		if(null == cmChannelApi){
			return null;
		}
		logger.info("findCmChannelApi.cmChannelApi"+cmChannelApi);
		return cmChannelApi;
	}

	/**
	 * 生成迭代流水
	 */
	private CmChannelReorderDomain makeReorder(ChannelRest channelRest,Integer datastate){
		// Mutates the response before use: a null bankSeqno becomes "" and a blank channelSubStr
		// becomes null. The memo JSON is built by concatenation, and channelSubStr is inserted
		// unquoted, so it must already be JSON text or null. Example: state 2, bankSeqno "B1",
		// seqno "S1", fchannel "F" and no sub string give
		// {"startType":"AP","state":"2","bankSeqno":"B1","channelClearSeqno":"S1","channelClearFchannel":"F","bankHtmlForm":null}.
		// dataState is not set here; callers set it.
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
		//拼装扩展信息写入memo
		String extjs = "{\"startType\":\"AP\",\"state\":\""+datastate+"\",\"bankSeqno\":\""+channelRest.getBankSeqno()+"\",\"channelClearSeqno\":\""+channelRest.getChannelClearSeqno()+"\",\"channelClearFchannel\":\""+channelRest.getChannelClearFchannel()+"\",\"bankHtmlForm\":" +channelRest.getChannelSubStr()+ "}";
		cmChannelReorder.setChannelReorderMemo(extjs);
		
		cmChannelReorder.setClearOrderSeqno(channelRest.getClearOrderSeqno());
		cmChannelReorder.setTenantCode(channelRest.getTenantCode());
		return cmChannelReorder;
	}

	/**
	 * Finds the clearing record by tenant and seqno, and falls back to the first row by bank
	 * sequence. If neither finds it, it throws. A record already at callstate 2 returns null
	 * without writing. For a non-zero response state, it updates the clearing record to callstate
	 * 2, requiring oldDataState 1, then inserts the reorder and returns it. For state 0, it
	 * inserts a reorder with channelReorderState 1 and returns null.
	 */
	@Override
	public CmChannelReorder saveBackCallchannelClear(ChannelRest channelRest)  {
		if(null == channelRest){
			throw new ApiException("cm.CmChannelClearServiceImpl.saveBackCallchannelClear.null", "数据为空");
		}
		
		logger.error("cm.CmChannelClearServiceImpl.saveBackCallchannelClear", JsonUtil.buildNormalBinder().toJson(channelRest));
		
		CmChannelClear cmChannelClear = null;
		Map<String, Object> map = new HashMap<String, Object>();
		if(StringUtils.isNotBlank(channelRest.getChannelClearSeqno())){			
			map.put("tenantCode", channelRest.getTenantCode());
			map.put("channelClearSeqno", channelRest.getChannelClearSeqno());
			cmChannelClear =getchannelClearModelByCode(map);
		}
		if(null == cmChannelClear && StringUtils.isNotBlank(channelRest.getBankSeqno())){	
			map = new HashMap<String, Object>();
			map.put("tenantCode", channelRest.getTenantCode());
			map.put("orderBankseq", channelRest.getBankSeqno());
			map.put("order", true);
			List<CmChannelClear> cmChannelClears = querychannelClearModelPage(map);
			if(ListUtil.isNotEmpty(cmChannelClears)){
				cmChannelClear = cmChannelClears.get(0);
			}
		}
		if(null == cmChannelClear){
			// The message includes the map from the last lookup that was tried, which is the
			// bank-sequence map if that fallback ran.
			throw new ApiException("cm.CmChannelClearServiceImpl.saveBackCallchannelClear.cmChannelClear", "数据为空:"+map.toString());
		}
		// Callstate 2 is exactly what this method writes for a non-zero result, so a repeated
		// callback for an already handled record returns null without touching either table.
		if(2 ==cmChannelClear.getChannelClearCallstate()){
			return null;
		}
		// Called with the clearing seqno, payment seqno and 300L before any write, so it runs even
		// when the later update or insert throws.
		BankCallNo.putSyncCall(cmChannelClear.getChannelClearSeqno(),cmChannelClear.getPaymentSeqno(),300L);
		channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
		CmChannelReorderDomain cmChannelReorderDomain = makeReorder(channelRest,channelRest.getDataState());
		if(null ==cmChannelReorderDomain){
			throw new ApiException("cm.CmChannelClearServiceImpl.saveBackCallchannelClear.cmChannelReorderDomain", "数据为空");
		}
		cmChannelReorderDomain.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
		cmChannelReorderDomain.setDataState(channelRest.getDataState());
		// Here the clearing update precedes the reorder insert, so a failed state match stops the
		// insert. saveBack orders these two steps the other way round.
		if(0 != channelRest.getDataState()){
			updateChannelClearByChannelRest(channelRest,2,1);
	
			CmChannelReorder cmChannelReorder =saveReorderReModel(cmChannelReorderDomain);

			return cmChannelReorder;
		}

		cmChannelReorderDomain.setChannelReorderState(1);
		saveReorderReModel(cmChannelReorderDomain);
		return null;
	}
	
	
	/**
	 * Claims the reorder record by moving its state from 0 to 1; if no row moves, it throws before
	 * anything is sent. It then forwards the order to "pe.payClear.sendClearOrderNext" with
	 * orderCode set to the clearOrderSeqno and orderState set to the reorder's dataState as text
	 * ("null" when unset). reorderCode carries the clearing seqno, and extStr carries the memo
	 * JSON. The service's reply is ignored.
	 */
	@Override
	public void updateCallchannelClear(CmChannelReorder cmChannelReorder){
		if(null == cmChannelReorder){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateCallchannelClear.null", "数据为空");	
		}
		long start = System.currentTimeMillis();
		//先将状态由0改为1
		updateStatechannelReorderByCodeModel(cmChannelReorder.getChannelReorderCode(), cmChannelReorder.getTenantCode(), 1, 0);
		logger.info("===updateCallchannelClear===1==",System.currentTimeMillis()-start);

		SupperRuestDomain ruestDomain =new SupperRuestDomain();
		ruestDomain.setApiCode("pe.payClear.sendClearOrderNext");
		ruestDomain.setOrderCode(cmChannelReorder.getClearOrderSeqno());
		ruestDomain.setTenantCode(cmChannelReorder.getTenantCode());
		ruestDomain.setOrderState(String.valueOf(cmChannelReorder.getDataState()));
		ruestDomain.setReorderCode(cmChannelReorder.getChannelClearSeqno());
		ruestDomain.setExtStr(cmChannelReorder.getChannelReorderMemo());
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("ruestDomain", JsonUtil.buildNormalBinder().toJson(ruestDomain));

		internalInvoke(ruestDomain.getApiCode(), paramMap);
		logger.info("===updateCallchannelClear===2==",System.currentTimeMillis()-start);

		return;
	}
	
	
	/**
	 * Must be called before any reorder operation or channeUnionQuery.
	 */
	public void setCmChannelReorderMapper(CmChannelReorderMapper cmChannelReorderMapper) {
		this.cmChannelReorderMapper = cmChannelReorderMapper;
	}
	
	
	/**
	 * As for clearing records, only a null domain produces a non-blank message.
	 */
	private String checkchannelReorder(CmChannelReorderDomain cmChannelReorderDomain) {
		if (null == cmChannelReorderDomain) {
			return "参数为空";
		}

		String msg = "";		
		return msg;
	}

	/**
	 * Null dataState and channelReorderState default to 0. gmtCreate and gmtModified come from
	 * separate getSysDate calls, so they can differ slightly. A blank code is filled with a UUID,
	 * unlike clearing seqnos, which come from getNo.
	 */
	private void setchannelReorderDefault(CmChannelReorder cmChannelReorder) {
		if (null == cmChannelReorder) {
			return;
		}
		if (null == cmChannelReorder.getDataState()) {
			cmChannelReorder.setDataState(0);
		}
		if (null == cmChannelReorder.getChannelReorderState()) {
			cmChannelReorder.setChannelReorderState(0);
		}
		if (null==cmChannelReorder.getGmtCreate()) {
			cmChannelReorder.setGmtCreate(this.getSysDate());
		}
		cmChannelReorder.setGmtModified(this.getSysDate());

		if (StringUtils.isBlank(cmChannelReorder.getChannelReorderCode())) {
			cmChannelReorder.setChannelReorderCode(this.createUUIDString());
		}
	}

	/**
	 * Mapper max code, or 0 when the call fails.
	 */
	private int getchannelReorderMaxCode() {
		int code = 0;
		try {
			return this.cmChannelReorderMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.getchannelReorderMaxCode", e);
		}
		return code;
	}

	/**
	 * Only gmtModified changes on update.
	 */
	private void setchannelReorderUpdataDefault(CmChannelReorder cmChannelReorder) {
		if (null == cmChannelReorder) {
			return;
		}
		cmChannelReorder.setGmtModified(this.getSysDate());
		
	}

	/**
	 * Null is a no-op. Mapper failures are wrapped in ApiException.
	 */
	private void savechannelReorderModel(CmChannelReorder cmChannelReorder) throws ApiException {
		if (null == cmChannelReorder) {
			return;
		}
		try {
			this.cmChannelReorderMapper.insert(cmChannelReorder);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.savechannelReorderModel.ex", e);
		}
	}
	

	/**
	 * Null id or a failed lookup yields null.
	 */
	private CmChannelReorder getchannelReorderModelById(Integer channelReorderId) {
		if (null == channelReorderId) {
			return null;
		}
		try {
			return this.cmChannelReorderMapper.selectByPrimaryKey(channelReorderId);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.getchannelReorderModelById", e);
			return null;
		}
	}

	/**
	 * A null or empty map returns null without a query.
	 */
	public CmChannelReorder getchannelReorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return this.cmChannelReorderMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.getchannelReorderModelByCode", e);
			return null;
		}
	}

	/**
	 * Exactly one row must be deleted, or ApiException is thrown.
	 */
	public void delchannelReorderModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int i = 0;
		try {
			i = this.cmChannelReorderMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.delchannelReorderModelByCode.ex", e);
		}
		if (1 != i) {
			throw new ApiException("cm.CmChannelClearServiceImpl.delchannelReorderModelByCode.num");
		}

	}

	/**
	 * Null id is ignored. Otherwise the delete must remove exactly one row.
	 */
	private void deletechannelReorderModel(Integer channelReorderId) throws ApiException {
		if (null == channelReorderId) {
			return;
		}
		int i = 0;
		try {
			i = this.cmChannelReorderMapper.deleteByPrimaryKey(channelReorderId);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.deletechannelReorderModel.ex", e);
		}
		if (1 != i) {
			throw new ApiException("cm.CmChannelClearServiceImpl.deletechannelReorderModel.num");
		}
	}

	/**
	 * Selective update without a row-count check.
	 */
	private void updatechannelReorderModel(CmChannelReorder cmChannelReorder) throws ApiException {
		if (null == cmChannelReorder) {
			return;
		}
		try {
			this.cmChannelReorderMapper.updateByPrimaryKeySelective(cmChannelReorder);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updatechannelReorderModel.ex", e);
		}
	}

	/**
	 * Primary-key state change carrying oldDataState. Zero updated rows throws.
	 */
	private void updateStatechannelReorderModel(Integer channelReorderId, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelReorderId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelReorderId", channelReorderId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i = 0;
		try {
			i = this.cmChannelReorderMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelReorderModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelReorderModel.null");
		}
	}
	
	/**
	 * Sends the dataState and oldDataState keys, matched by code and tenant, through the reorder
	 * mapper's updateCallStateByCode. updateCallchannelClear uses it as a 0-to-1 claim, and no
	 * updated row throws.
	 */
	private void updateStatechannelReorderByCodeModel(String  channelReorderCode, String tenantCode, Integer dataState, Integer oldDataState) throws ApiException {
		if (null == channelReorderCode || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelReorderCode", channelReorderCode);
		map.put("tenantCode", tenantCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		
		int i = 0;
		try {
			i = this.cmChannelReorderMapper.updateCallStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelReorderByCodeModel.ex", e);
		}
		if (i <= 0) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updateStatechannelReorderByCodeModel.null");
		}
	}
	

	
	
	/**
	 * Copies the domain onto the target, creating a new entity when the target is null. A copy
	 * failure is logged and null is returned.
	 */
	private CmChannelReorder makechannelReorder(CmChannelReorderDomain cmChannelReorderDomain, CmChannelReorder cmChannelReorder) {
		if (null == cmChannelReorderDomain) {
			return null;
		}
		if (null == cmChannelReorder) {
			cmChannelReorder = new CmChannelReorder();
		}
		try {			
			BeanUtils.copyAllPropertys(cmChannelReorder, cmChannelReorderDomain);
			return cmChannelReorder;
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.makechannelReorder", e);
			return null;
		}
	}


	/**
	 * A mapper failure returns null instead of a list.
	 */
	private List<CmChannelReorder> querychannelReorderModelPage(Map<String, Object> parammap) {
		try {
			return this.cmChannelReorderMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.querychannelReorderModel", e);
			return null;
		}
	}

	/**
	 * A failed count is reported as 0.
	 */
	private int countchannelReorder(Map<String, Object> map) {
		int i = 0;
		try {
			i = this.cmChannelReorderMapper.count(map);
		} catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.countchannelReorder", e);
		}
		return i;
	}

	
	/**
	 * The saved entity returned by saveReorderReModel is discarded.
	 */
	@Override
	public void savechannelReorder(CmChannelReorderDomain cmChannelReorderDomain) throws ApiException {
		
		saveReorderReModel(cmChannelReorderDomain);
		
	}
	
	/**
	 * Checks, copies, applies defaults and inserts, in that order. The returned entity carries the
	 * generated code and timestamps for callers such as saveBack.
	 */
	private CmChannelReorder saveReorderReModel(CmChannelReorderDomain cmChannelReorderDomain) {
		String msg  = checkchannelReorder(cmChannelReorderDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cm.CmChannelClearServiceImpl.savechannelReorder.checkchannelReorder", msg);
		}
		CmChannelReorder cmChannelReorder = makechannelReorder(cmChannelReorderDomain, null);
		setchannelReorderDefault(cmChannelReorder);	
		savechannelReorderModel(cmChannelReorder);
		return cmChannelReorder;
	}

	
	@Override
	public void updatechannelReorderState(Integer channelReorderId, Integer dataState, Integer oldDataState) throws ApiException {
		// Delegates to the primary-key state change.
		updateStatechannelReorderModel(channelReorderId, dataState, oldDataState);		
	}
	/**
	 * The row must exist by channelReorderId. The domain is laid over it, gmtModified is
	 * refreshed, and a selective update follows.
	 */
	@Override
	public void updatechannelReorder(CmChannelReorderDomain cmChannelReorderDomain) throws ApiException {
		String msg  = checkchannelReorder(cmChannelReorderDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updatechannelReorder.checkchannelReorder", msg);
		}
		CmChannelReorder oldCmChannelReorder = this.getchannelReorderModelById(cmChannelReorderDomain.getChannelReorderId());
		if (null == oldCmChannelReorder) {
			throw new ApiException("cm.CmChannelClearServiceImpl.updatechannelReorder.null", "数据为空");
		}
		CmChannelReorder cmChannelReorder = makechannelReorder(cmChannelReorderDomain, oldCmChannelReorder);
		setchannelReorderUpdataDefault(cmChannelReorder);
		updatechannelReorderModel(cmChannelReorder);		
	}

	/**
	 * Null id or a failed lookup returns null.
	 */
	@Override
	public CmChannelReorder getchannelReorder(Integer channelReorderId) {		
		return this.getchannelReorderModelById(channelReorderId);
	}

	/**
	 * Throws unless exactly one row is removed.
	 */
	@Override
	public void deletechannelReorder(Integer channelReorderId) throws ApiException {
		deletechannelReorderModel(channelReorderId);		
	}
	
	/**
	 * The list and the count share the filter map. A failed list is null, and a failed count is 0.
	 */
	@Override
	public QueryResult<CmChannelReorder> querychannelReorderPage(Map<String, Object> map) {
		List<CmChannelReorder> cmChannelReorderList = querychannelReorderModelPage(map);
		QueryResult<CmChannelReorder> queryResult = new QueryResult<CmChannelReorder>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countchannelReorder(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(cmChannelReorderList);
		return queryResult;
	}

	/**
	 * Null or empty map returns null.
	 */
	@Override
	public CmChannelReorder getchannelReorderByCode(Map<String, Object> map) {
		return this.getchannelReorderModelByCode(map);
	}
	
	/**
	 * Exactly one match is required.
	 */
	@Override
	public void delchannelReorderByCode(Map<String, Object> map) throws ApiException {
		this.delchannelReorderModelByCode(map);
	}

	@Override
	public String getchannelClearBySeqno(String channelClearSeqno,
			String tenantCode) {
		// The map always holds both keys, so it is never empty and the lookup runs even for null
		// arguments. No matching record returns null; otherwise the record's paymentSeqno is
		// returned.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelClearSeqno", channelClearSeqno);
		map.put("tenantCode", tenantCode);
		CmChannelClear cmChannelClear = getchannelClearModelByCode(map);
		if(null == cmChannelClear){
			return null;
		}
		return cmChannelClear.getPaymentSeqno();
	}
	/**
	 * 重新查询
	 */
	@Override
	public CmChannelReorder updateRetryClear(CmChannelClear cmChannelClear) {
		// Acts only on records whose dataState is 1. Others return null. The passed entity's pay
		// type and clear code are overwritten with "QUERY" and "PAYQUERY" before the API lookup,
		// so a query API is resolved, and the caller's object stays changed. Only a response state
		// equal to ChannelResState.S's code leads to saveBackCallchannelClear, with the seqno
		// forced to this record's own; any other state returns null without writing.
		if(null == cmChannelClear){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateRetryClear.null", "数据为空");	
		}
		if(cmChannelClear.getDataState() != 1){
			return null;
		}
		cmChannelClear.setDicPayType("QUERY");//修改支付类型
		cmChannelClear.setDicClearCode("PAYQUERY");//修改清算类型
		CmChannelApi cmChannelApi = findCmChannelApi(cmChannelClear);
		if(null == cmChannelApi){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateRetryClear.cmChannelApi", "数据为空");
		}		 
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("cmChannelClear", JsonUtil.buildNormalBinder().toJson(cmChannelClear));
		
		String restr = internalInvoke(cmChannelApi.getChannelApiCode(), paramMap);
		if(StringUtils.isBlank(restr)){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateRetryClear.restr", "");
		}

		ChannelRest channelRest = (ChannelRest)JsonUtil.buildNormalBinder().getJsonToObject(restr, ChannelRest.class);
		if(null == channelRest){
			throw new ApiException("cm.CmChannelClearServiceImpl.updateRetryClear.channelRest", "");
		}
		logger.debug("channelRest="+JsonUtil.buildNormalBinder().toJson(channelRest));
		if(channelRest.getDataState() != null && channelRest.getDataState().equals(ChannelResState.S.getCode())){
			cmChannelClear.setChannelClearFchannel(channelRest.getChannelClearFchannel());

			channelRest.setClearOrderSeqno(cmChannelClear.getClearOrderSeqno());
			channelRest.setChannelClearSeqno(cmChannelClear.getChannelClearSeqno());
			return saveBackCallchannelClear(channelRest);
		}else{
			return null;
		}
	}

	/**
	 * Takes the first clearing row matching the map. It then clears the caller's map and reuses it
	 * to load reorder rows by that row's clearOrderSeqno. An empty result makes get(0) throw,
	 * which is caught like any other failure and turns into a null return.
	 */
	@Override
	public CmChannelClear channeUnionQuery(Map<String, Object> map) {
		try{
			
			List<CmChannelClear> list = this.cmChannelClearMapper.query(map);
			CmChannelClear cmChannelClear = list.get(0);
			map.clear();
			map.put("clearOrderSeqno", cmChannelClear.getClearOrderSeqno());
			cmChannelClear.setCmChannelReorderList(this.cmChannelReorderMapper.query(map));
			
			return cmChannelClear;
		}catch (Exception e) {
			this.logger.error("cm.CmChannelClearServiceImpl.channeUnionQuery", e);
			return null;
		}
	}

}
