/*
 * Stores and maintains influencer-goods records through a mapper, and turns newly inserted records
 * into outgoing channel-send records. On create, a domain object is validated, its properties are
 * copied onto a model, and defaults are filled in; the model is then inserted. buidInfChannelsend
 * converts the inserted models into JSON payloads and persists them via InfChannelsendService, and
 * the send* variants queue the result on a shared send service. Write helpers wrap mapper failures
 * in ApiException and check affected-row counts. Read helpers log failures and return null or 0.
 */
package com.talvibex.laser.service.infuencer.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.infuencer.dao.InfInfuencerGoodsMapper;
import com.talvibex.laser.service.infuencer.domain.InfChannelsendDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerGoodsDomain;
import com.talvibex.laser.service.infuencer.domain.InfInfuencerGoodsReDomain;
import com.talvibex.laser.service.infuencer.model.InfChannelsend;
import com.talvibex.laser.service.infuencer.model.InfInfuencerGoods;
import com.talvibex.laser.service.infuencer.send.InfSendPutThread;
import com.talvibex.laser.service.infuencer.service.InfChannelsendService;
import com.talvibex.laser.service.infuencer.service.InfInfuencerGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

public class InfInfuencerGoodsServiceImpl extends BaseServiceImpl implements InfInfuencerGoodsService {
	
    
    

	/**
	 * Prefix for every log key and ApiException code raised here, so errors can be traced to the
	 * method that raised them.
	 */
	private static final String SYS_CODE = "inf.InfInfuencerGoodsServiceImpl";

    /**
     * Injected through the setter below; every read and write in this class goes through it.
     */
    private InfInfuencerGoodsMapper infInfuencerGoodsMapper;
    
	/**
	 * Used only by buidInfChannelsend, to persist the channel-send rows built for inserted goods.
	 */
	private InfChannelsendService infChannelsendService;
    public void setInfInfuencerGoodsMapper(InfInfuencerGoodsMapper infInfuencerGoodsMapper) {
        this.infInfuencerGoodsMapper = infInfuencerGoodsMapper;
    }
    
    
    
    public void setInfChannelsendService(InfChannelsendService infChannelsendService) {
		this.infChannelsendService = infChannelsendService;
	}



	/**
	 * Takes timestamps from the database clock instead of the JVM. If the query throws, the error
	 * is logged and null is returned, so gmtCreate and gmtModified can end up null.
	 */
	private Date getSysDate(){
        try{
            return infInfuencerGoodsMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    /**
     * An empty string means valid, and callers treat any non-blank result as failure. A null
     * domain returns a fixed message at once. Otherwise messages build up with a ';' after each,
     * though only tenantCode is checked.
     */
    private String checkInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain) {
        String errorMsg = "";
        if(null == infInfuencerGoodsDomain){
            return "参数为空";
        }
		if(StringUtils.isBlank(infInfuencerGoodsDomain.getTenantCode()))
			errorMsg=errorMsg+"TenantCode为空;";      

        return errorMsg;
    }

    private void setInfuencerGoodsDefault(InfInfuencerGoods infInfuencerGoods) {
        if (null == infInfuencerGoods) {
            return ;
        }
		// A state set by the caller is kept; only a missing state defaults to 0.
		if(null == infInfuencerGoods.getDataState())
			infInfuencerGoods.setDataState(0);
		Date sysDate = this.getSysDate();
		if(null == infInfuencerGoods.getGmtCreate())
			infInfuencerGoods.setGmtCreate(sysDate);
		// gmtModified is always overwritten, while gmtCreate above is kept when the caller
		// supplied one.
		infInfuencerGoods.setGmtModified(sysDate);
		// A code is generated through getNo, scoped by the tenant, only when none was given. This
		// runs after the copy from the domain, so the tenantCode it uses is the domain's.
		if (StringUtils.isBlank(infInfuencerGoods.getInfuencerGoodsCode()))
			infInfuencerGoods.setInfuencerGoodsCode(getNo(null, "InfInfuencerGoods", "infInfuencerGoods",
					infInfuencerGoods.getTenantCode()));
    }

    /**
     * Returns 0 when the mapper throws, so 0 cannot be told apart from a real empty result.
     */
    private int getInfuencerGoodsMaxCode() {
        int count = 0;
        try{
            count = infInfuencerGoodsMapper.getMaxCode(); 
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getInfuencerGoodsMaxCode",e);
        }
        return count;
    }

    /**
     * Only gmtModified is refreshed; every other field keeps what the model already holds.
     */
    private void setInfuencerGoodsUpdataDefault(InfInfuencerGoods infInfuencerGoods){
        if(null == infInfuencerGoods){
            return ;
        }
        infInfuencerGoods.setGmtModified(this.getSysDate()); 
	}

    private void saveInfuencerGoodsModel(InfInfuencerGoods infInfuencerGoods)  throws ApiException {
        if(null == infInfuencerGoods){
            return ;
        }
        try{
            infInfuencerGoodsMapper.insert(infInfuencerGoods);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveInfuencerGoodsModel.ex",e);
        }        
    }

    /**
     * A null or empty list skips the database call entirely.
     */
    private void saveInfuencerGoodsBatchModel(List<InfInfuencerGoods> infInfuencerGoodsList) throws ApiException{
        if(null == infInfuencerGoodsList || infInfuencerGoodsList.isEmpty()){
            return ;
        }
        try{
            infInfuencerGoodsMapper.insertBatch(infInfuencerGoodsList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveInfuencerGoodsBatchModel.ex",e);
        }    
    }

    /**
     * Lookup failures are logged and turned into null, the same result as "not found".
     */
    private InfInfuencerGoods getInfuencerGoodsModelById(Integer infuencerGoodsId) {
        if(null == infuencerGoodsId){
            return null;
        }
        try{
            return infInfuencerGoodsMapper.selectByPrimaryKey(infuencerGoodsId);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getInfuencerGoodsModelById",e);
            return null;
        }
    }

    private InfInfuencerGoods getInfuencerGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return null;
        }
        try{
            return infInfuencerGoodsMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getInfuencerGoodsModelByCode",e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed. Zero rows (no match) or more than one both raise the ".num"
     * ApiException.
     */
    private void delInfuencerGoodsModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int result = 0;
        try{
            result = infInfuencerGoodsMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delInfuencerGoodsModelByCode.ex",e);
        }
        if(1 != result){
            throw new ApiException(SYS_CODE+".delInfuencerGoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code: a missing id raises ".num".
     */
    private void deleteInfuencerGoodsModel(Integer infuencerGoodsId) throws ApiException {
        if(null == infuencerGoodsId){
            return ;
        }
        int result = 0;
        try{
            result = infInfuencerGoodsMapper.deleteByPrimaryKey(infuencerGoodsId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteInfuencerGoodsModel.ex",e);
        }
        if(1 != result){
            throw new ApiException(SYS_CODE+".deleteInfuencerGoodsModel.num");
        }
    }

    /**
     * updateByPrimaryKey must affect exactly one row, otherwise ".num" is raised.
     */
    private void updateInfuencerGoodsModel(InfInfuencerGoods infInfuencerGoods) throws ApiException {
	 	if(null == infInfuencerGoods){
            return ;
        }
        int result = 0;
        try {
            result = infInfuencerGoodsMapper.updateByPrimaryKey(infInfuencerGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateInfuencerGoodsModel.ex",e);
        }
        if(1 != result){
            throw new ApiException(SYS_CODE+".updateInfuencerGoodsModel.num");
        }
    }

    /**
     * A null id or a null target state is a silent no-op. Unlike the delete and full update, any
     * positive row count is accepted and only 0 raises ".null".
     */
    private void updateStateInfuencerGoodsModel(Integer infuencerGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
	    if(null == infuencerGoodsId || null== dataState){
	        return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("infuencerGoodsId",infuencerGoodsId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
	    // expmap is merged after the fixed keys, so an entry with the same name (e.g. "dataState")
	    // replaces the argument's value.
	    if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int result = 0;
        try {
            result = infInfuencerGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerGoodsModel.ex",e);
        }
        if(result <= 0){
            throw new ApiException(SYS_CODE+".updateStateInfuencerGoodsModel.null");
        }
    }

    /**
     * Only a blank code or a null state skips the call here; a blank tenantCode still reaches the
     * mapper. Callers filter it in updateInfuencerGoodsStateByCode.
     */
    private void updateStateInfuencerGoodsModelByCode(String tenantCode, String infuencerGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if(StringUtils.isBlank(infuencerGoodsCode) || null== dataState){
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("infuencerGoodsCode",infuencerGoodsCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int result = 0;
        try {
            result = infInfuencerGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateInfuencerGoodsModelByCode.ex",e);
        }
        if(result <= 0){
            throw new ApiException(SYS_CODE+".updateStateInfuencerGoodsModelByCode.null");
        }
    }

    /**
     * With an existing model (update path), the domain's properties are copied onto that stored
     * row. With null (create path), a fresh model is filled. A copy failure is logged and yields
     * null.
     */
    private InfInfuencerGoods makeInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain, InfInfuencerGoods infInfuencerGoods) {
        if(null == infInfuencerGoodsDomain){
            return null;
        }
        if(null == infInfuencerGoods){
            infInfuencerGoods = new InfInfuencerGoods();
        }
        try{
            BeanUtils.copyAllPropertys(infInfuencerGoods,infInfuencerGoodsDomain);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".makeInfuencerGoods", e);
            return null;
        }
        return infInfuencerGoods;
    }
    
    

    /**
     * Builds the response-side copy of a model. Null in or a failed copy gives null.
     */
    private InfInfuencerGoodsReDomain makeInfInfuencerGoodsReDomain(InfInfuencerGoods infInfuencerGoods) {
        if (null == infInfuencerGoods) {
            return null;
        }
        InfInfuencerGoodsReDomain infInfuencerGoodsReDomain = new InfInfuencerGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(infInfuencerGoodsReDomain, infInfuencerGoods);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeInfInfuencerGoodsReDomain", e);
            return null;
        }
        return infInfuencerGoodsReDomain;
    }

    /**
     * The map is passed to the mapper unchanged, and any filter or paging keys it holds are the
     * mapper's concern. Null is returned on failure.
     */
    private List<InfInfuencerGoods> queryInfuencerGoodsModelPage(Map<String,Object> parammap){ 
        try {
            return infInfuencerGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryInfuencerGoodsModel",e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count reads as "no records".
     */
    private int countInfuencerGoods(Map<String,Object> map) {
        int count = 0;
        try {
            count = infInfuencerGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countInfuencerGoods",e);
        }
        return count;
    }

    /**
     * The order matters: validation first, so an invalid domain throws before any conversion, and
     * defaults last, so they see the copied values.
     */
    private InfInfuencerGoods createInfInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain) {
        String errorMsg = this.checkInfuencerGoods(infInfuencerGoodsDomain);
		if(StringUtils.isNotBlank(errorMsg))
			throw new ApiException(SYS_CODE+".saveInfuencerGoods.checkInfuencerGoods",errorMsg);
        InfInfuencerGoods infInfuencerGoods = this.makeInfuencerGoods(infInfuencerGoodsDomain, null);
        this.setInfuencerGoodsDefault(infInfuencerGoods);
        return infInfuencerGoods;
    }

    /**
     * Inserts one row, then builds its channel-send record with direction "insert". The returned
     * list comes from the channel-send service, or may be empty if required fields were blank.
     */
    @Override
    public List<InfChannelsend> saveInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain) throws ApiException {
        InfInfuencerGoods infInfuencerGoods=this.createInfInfuencerGoods(infInfuencerGoodsDomain);
        this.saveInfuencerGoodsModel(infInfuencerGoods);
        List<InfInfuencerGoods> InfInfuencerGoodsList=new ArrayList<>();
        InfInfuencerGoodsList.add(infInfuencerGoods);
        return buidInfChannelsend(InfInfuencerGoodsList,"insert");
    }
    
	/**
	 * The row and its channel-send records are saved before queuing. A new InfSendPutThread is
	 * added to the shared send service's put pool only when there is something to send. "success"
	 * is returned whenever no exception was raised, even if nothing was queued.
	 */
	@Override
	public String sendSaveInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain) throws ApiException {
		List<InfChannelsend> infChannelsendList=saveInfuencerGoods(infInfuencerGoodsDomain);
		if(ListUtil.isNotEmpty(infChannelsendList))
    		InfChannelsendServiceImpl.getSendService().addPutPool(new InfSendPutThread(InfChannelsendServiceImpl.getSendService(),infChannelsendList));
		return "success";
	}



	/**
	 * For each goods row, one "addInfuencerGoods" record is built, keyed by the goods code and
	 * tagged with the given direction. Rows lacking Ecode, Ecode1 or channelCode are skipped.
	 * Example: Ecode "12", Ecode1 "345", channelCode "C1", tenant "T" gives the payload
	 * {ids:[345], roomId:12, channelCode:"C1", tenantCode:"T"}. If every row is skipped, an empty
	 * list still goes to saveChannelsendsBatch.
	 */
	private List<InfChannelsend> buidInfChannelsend(List<InfInfuencerGoods> InfInfuencerGoodsList,String dri) {
        if(ListUtil.isEmpty(InfInfuencerGoodsList)){
            return null;
        }
        List<InfChannelsend> infChannelsendList=new ArrayList<>();
        List<InfChannelsendDomain> infChannelsendDomainList=new ArrayList<>();
        for (InfInfuencerGoods InfuencerGoods:InfInfuencerGoodsList){
        	//必要属性为空判断
        	if(StringUtils.isBlank(InfuencerGoods.getInfuencerGoodsEcode())||StringUtils.isBlank(InfuencerGoods.getChannelCode())||StringUtils.isBlank(InfuencerGoods.getInfuencerGoodsEcode1())){
        		continue;
        	}
            Map<String,Object> map = new HashMap<>();
            List<Integer> ids=new ArrayList<>();
            InfChannelsendDomain infChannelsendDomain=new InfChannelsendDomain();
            infChannelsendDomain.setChannelsendOpcode(InfuencerGoods.getInfuencerGoodsCode());
            infChannelsendDomain.setChannelsendType("addInfuencerGoods");
            infChannelsendDomain.setChannelsendDir(dri);
            // Ecode1 and Ecode must be numeric text. Integer.valueOf throws NumberFormatException
            // otherwise, and that propagates to the caller.
            ids.add(Integer.valueOf(InfuencerGoods.getInfuencerGoodsEcode1()));
            map.put("ids",ids);
            map.put("roomId",Integer.valueOf(InfuencerGoods.getInfuencerGoodsEcode()));	
            map.put("channelCode",InfuencerGoods.getChannelCode());
            map.put("tenantCode",InfuencerGoods.getTenantCode());
            infChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(map));
            infChannelsendDomain.setTenantCode(InfuencerGoods.getTenantCode());
            infChannelsendDomainList.add(infChannelsendDomain);
        }
        infChannelsendList=infChannelsendService.saveChannelsendsBatch(infChannelsendDomainList);
        return infChannelsendList;
    }

    /**
     * Null or empty input returns null without touching the database. Every domain is validated
     * and converted first, so one invalid entry throws before the single batch insert runs.
     */
    @Override
    public List<InfChannelsend> saveInfuencerGoodsBatch(List<InfInfuencerGoodsDomain> infInfuencerGoodsDomainList) throws ApiException {
        if(null == infInfuencerGoodsDomainList || infInfuencerGoodsDomainList.isEmpty()){
            return null;
        }
        List<InfInfuencerGoods> infInfuencerGoodsList = new ArrayList<InfInfuencerGoods>();
        String orderMin = "";
        for(InfInfuencerGoodsDomain infInfuencerGoodsDomain:infInfuencerGoodsDomainList){
            InfInfuencerGoods infInfuencerGoods = this.createInfInfuencerGoods(infInfuencerGoodsDomain);
            orderMin = infInfuencerGoods.getInfuencerGoodsCode();
            infInfuencerGoodsList.add(infInfuencerGoods);
        }
        this.saveInfuencerGoodsBatchModel(infInfuencerGoodsList);
        return buidInfChannelsend(infInfuencerGoodsList,"insert");
    }
    
    /**
     * Batch counterpart of sendSaveInfuencerGoods, with the same queue-only-when-non-empty rule
     * and the same "success" result.
     */
    @Override
	public String sendSaveInfuencerGoodsBatch(List<InfInfuencerGoodsDomain> infInfuencerGoodsDomainList) throws ApiException {
		List<InfChannelsend> infChannelsendList=saveInfuencerGoodsBatch(infInfuencerGoodsDomainList);
		if(ListUtil.isNotEmpty(infChannelsendList))
    		InfChannelsendServiceImpl.getSendService().addPutPool(new InfSendPutThread(InfChannelsendServiceImpl.getSendService(),infChannelsendList));
		return "success";
	}

    /**
     * A null id is a no-op here, and a null dataState becomes a no-op in the helper.
     */
    @Override
    public void updateInfuencerGoodsState(Integer infuencerGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(null == infuencerGoodsId){
            return ;
        }
        this.updateStateInfuencerGoodsModel(infuencerGoodsId,dataState,oldDataState, map);
    }

    /**
     * The map holds query filters plus a "dataState" entry. Each matching row is updated one by
     * one by id, with no old-state guard and no extra map.
     */
    @Override
    public void updateInfuencerGoodsState(Map<String, Object> map) throws ApiException {
        if(MapUtils.isEmpty(map)){
            return ;
        }
        // The key is removed from the caller's map so it is not used as a query filter. It must be
        // present as an Integer, because unboxing a missing value throws.
        int dataState=(Integer)map.remove("dataState");
        List<InfInfuencerGoods> infInfuencerGoods=this.queryInfuencerGoodsModelPage(map);
        for (InfInfuencerGoods infuencerGoods:infInfuencerGoods){
            this.updateInfuencerGoodsState(infuencerGoods.getInfuencerGoodsId(),dataState,null,null);
        }
    }

    /**
     * Unlike the private helper, both tenantCode and code are required here, and a blank one
     * returns silently.
     */
    @Override
    public void updateInfuencerGoodsStateByCode(String tenantCode, String infuencerGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if(StringUtils.isBlank(infuencerGoodsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        this.updateStateInfuencerGoodsModelByCode(tenantCode,infuencerGoodsCode,dataState,oldDataState,map);
    }

    /**
     * Validates, loads the stored row by id, copies the domain onto it, refreshes gmtModified and
     * writes the whole row back. A null id or a missing row both end in the ".null" exception.
     */
    @Override
    public void updateInfuencerGoods(InfInfuencerGoodsDomain infInfuencerGoodsDomain) throws ApiException {
        String errorMsg = this.checkInfuencerGoods(infInfuencerGoodsDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateInfuencerGoods.checkInfuencerGoods",errorMsg);
        }
        InfInfuencerGoods oldInfInfuencerGoods = this.getInfuencerGoodsModelById(infInfuencerGoodsDomain.getInfuencerGoodsId());
        if(null == oldInfInfuencerGoods){
            throw new ApiException(SYS_CODE+".updateInfuencerGoods.null","数据为空");
        }
        InfInfuencerGoods infInfuencerGoods = this.makeInfuencerGoods(infInfuencerGoodsDomain,oldInfInfuencerGoods);
        this.setInfuencerGoodsUpdataDefault(infInfuencerGoods);
        this.updateInfuencerGoodsModel(infInfuencerGoods);
    }

    @Override
    public InfInfuencerGoods getInfuencerGoods(Integer infuencerGoodsId) {
        if(null == infuencerGoodsId){
            return null;
        }
        return this.getInfuencerGoodsModelById(infuencerGoodsId);
    }

    /**
     * A null id is ignored. Otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteInfuencerGoods(Integer infuencerGoodsId) throws ApiException {
        if(null == infuencerGoodsId){
            return ;
        }
        this.deleteInfuencerGoodsModel(infuencerGoodsId);
    }

    /**
     * The list and the count run with the same map. The page tools carry only the record count, so
     * a failed query can give a null list alongside a count of 0.
     */
    @Override
    public QueryResult<InfInfuencerGoods> queryInfuencerGoodsPage(Map<String, Object> map) {
        List<InfInfuencerGoods> infInfuencerGoodsList = this.queryInfuencerGoodsModelPage(map);
        QueryResult<InfInfuencerGoods> result = new QueryResult<InfInfuencerGoods>();
       
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countInfuencerGoods(map)); 
        result.setPageTools(pageTools);
        result.setList(infInfuencerGoodsList);
        
        return result;
    }

    /**
     * Both tenantCode and code are required; if either is blank, null is returned without a query.
     */
    @Override
    public InfInfuencerGoods getInfuencerGoodsByCode(String tenantCode, String infuencerGoodsCode) throws ApiException {
        if(StringUtils.isBlank(infuencerGoodsCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("infuencerGoodsCode",infuencerGoodsCode);
        return this.getInfuencerGoodsModelByCode(map);
    }

    /**
     * A blank tenant or code is ignored. Otherwise the delete must remove exactly one row or it
     * throws.
     */
    @Override
    public void deleteInfuencerGoodsByCode(String tenantCode, String infuencerGoodsCode)  throws ApiException{
        if(StringUtils.isBlank(infuencerGoodsCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode",tenantCode);
        map.put("infuencerGoodsCode",infuencerGoodsCode);
        this.delInfuencerGoodsModelByCode(map);
    }
}
