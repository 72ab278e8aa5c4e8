/*
 * Validates, fills defaults for, stores, reads, updates and deletes channel send API configuration
 * records through one injected mapper. It converts between the incoming domain object, the stored
 * model and a return domain. Creation runs check, property copy, defaults and then insert. Updates
 * load the row by id, copy the domain onto it, restamp gmtModified and write it back. Read and
 * conversion helpers log mapper or copy failures and return null (or 0 for the count), while write
 * helpers wrap them in ApiException and check affected-row counts. The mapper, set through its
 * setter, is the only shared state and must be set before any other call.
 */
package com.talvibex.laser.service.recruit.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.recruit.dao.RecChannelSendApiConfMapper;
import com.talvibex.laser.service.recruit.domain.RecChannelSendApiConfDomain;
import com.talvibex.laser.service.recruit.domain.RecChannelSendApiConfReDomain;
import com.talvibex.laser.service.recruit.model.RecChannelSendApiConf;
import com.talvibex.laser.service.recruit.service.RecChannelSendApiConfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * logger and getNo are not declared in this class, so they come from BaseServiceImpl or its
 * ancestors.
 */
public class RecChannelSendApiConfServiceImpl extends BaseServiceImpl  implements RecChannelSendApiConfService {
	
	/**
	 * Prefix for every log entry and ApiException code, so a code reads like
	 * "rec.RecChannelSendApiConfServiceImpl.getSysDate" plus a suffix such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "rec.RecChannelSendApiConfServiceImpl";

    /**
     * Null until the setter runs; every data method dereferences it.
     */
    private RecChannelSendApiConfMapper recChannelSendApiConfMapper;
    public void setRecChannelSendApiConfMapper(RecChannelSendApiConfMapper recChannelSendApiConfMapper) {
        this.recChannelSendApiConfMapper = recChannelSendApiConfMapper;
    }

    /**
     * 获取当前时间
     * @return
     */
    private Date getSysDate(){
        try{
            // The timestamp comes from the database rather than the JVM clock, so rows share the
            // database's time source.
            return recChannelSendApiConfMapper.selectSysDate();
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        // On mapper failure null is returned, and the default-setting methods then store null
        // timestamps without complaint.
        return null;

    }

    /**
     * 检查对象
     * @param recChannelSendApiConfDomain
     * @return
     */
    @SuppressWarnings("all")
	private String checkChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain) {
        // Messages are appended, and an empty result means valid; callers treat any non-blank text
        // as a rejection.
        String errorMsg = "";
        if (null == recChannelSendApiConfDomain) {
            // A null domain gets a fixed message, so callers reject it instead of failing later.
            return "参数为空";
        }
        if(StringUtils.isBlank(recChannelSendApiConfDomain.getTenantCode())){
		 errorMsg += "TenantCode为空;";
		}
        

        return errorMsg;
    }

    /**
     * 设置对象的默认值
     * @param recChannelSendApiConf
     */
    private void setChannelSendApiConfDefault(RecChannelSendApiConf recChannelSendApiConf) {
        if (null == recChannelSendApiConf) {
            return;
        }
        // The state is set to 0 only when the caller left it unset; a supplied state is kept.
        if(null == recChannelSendApiConf.getDataState()){
            recChannelSendApiConf.setDataState(0);
        }
        // One date is fetched and reused, so a new record gets identical gmtCreate and gmtModified
        // values.
        Date sysDate = this.getSysDate();
        if(null == recChannelSendApiConf.getGmtCreate()){
            recChannelSendApiConf.setGmtCreate(sysDate);
        }
        // gmtModified is always overwritten, unlike gmtCreate, which keeps a supplied value.
        recChannelSendApiConf.setGmtModified(sysDate);
        if(StringUtils.isBlank(recChannelSendApiConf.getChannelsendApiconfCode())){
        	// A code is generated through the inherited getNo, using the tenant code, only when
        	// none was supplied; supplied codes pass through unchecked.
        	recChannelSendApiConf.setChannelsendApiconfCode(getNo(null,"RecChannelSendApiConf", "recChannelSendApiConf", recChannelSendApiConf.getTenantCode()));
        }
    }

	private int getChannelSendApiConfMaxCode() {
        try {
            return recChannelSendApiConfMapper.getMaxCode();
        } catch (Exception e) {
            // On failure 0 is returned, the same value an empty table might give.
            this.logger.error(SYS_CODE + ".getChannelSendApiConfMaxCode", e);
        }
        return 0;
  	}

    /**
     * 设置对象的修改默认值
     * @param recChannelSendApiConf
     */
    private void setChannelSendApiConfUpdataDefault(RecChannelSendApiConf recChannelSendApiConf) {
        if (null == recChannelSendApiConf) {
            return;
        }
        // Only gmtModified changes here; gmtCreate and the code stay as loaded from the stored
        // row.
        recChannelSendApiConf.setGmtModified(this.getSysDate());

    }

    /**
     * 保存对象
     * @param recChannelSendApiConf
     */
    private void saveChannelSendApiConfModel(RecChannelSendApiConf recChannelSendApiConf) throws ApiException {
        if (null == recChannelSendApiConf) {
            return;
        }
        try{
            // Unlike the update and delete helpers, the affected-row count of the insert is not
            // checked.
            recChannelSendApiConfMapper.insert(recChannelSendApiConf);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelSendApiConfModel.ex", e);
        }

    }

    /**
     * 保存对象
     * @param recChannelSendApiConfList
     */
    private void saveChannelSendApiConfBatchModel(List<RecChannelSendApiConf> recChannelSendApiConfList) throws ApiException {
        // A null or empty list returns before the mapper is called, so no empty batch insert is
        // issued.
        if (null == recChannelSendApiConfList || recChannelSendApiConfList.isEmpty()) {
            return;
        }
        try{
            recChannelSendApiConfMapper.insertBatch(recChannelSendApiConfList);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".saveChannelSendApiConfBatchModel.ex", e);
        }
    }

    /**
     * 通过ID获取对象
     * @param channelsendApiconfId
     * @return
     */
    private RecChannelSendApiConf getChannelSendApiConfModelById(Integer channelsendApiconfId) {
        if (null == channelsendApiconfId) {
            return null;
        }
        try{
            return recChannelSendApiConfMapper.selectByPrimaryKey(channelsendApiconfId);
        } catch (Exception e){
            this.logger.error(SYS_CODE + ".getChannelSendApiConfModelById", e);
        }
        return null;
    }

    /**
     * 根据编码获取对象
     * @param map
     * @return
     */
    private RecChannelSendApiConf getChannelSendApiConfModelByCode(Map<String , Object> map) {
        // A null or empty key map returns null without a query.
        if (null == map || map.isEmpty()){
            return null;
        }
        try {
            return  recChannelSendApiConfMapper.getByCode(map);
        } catch (Exception e){
            this.logger.error(SYS_CODE + ".getChannelSendApiConfModelByCode", e);
        }
        return null;
    }

    /**
     * 根据编码删除对象
     * @param map
     */
    private void delChannelSendApiConfModelByCode(Map<String , Object> map) {
        if (null == map || map.isEmpty()){
            return;
        }
        int num = 0;
        try {
           // Mapper exceptions get the ".ex" suffix, and a wrong row count gets ".num", so the two
           // failures stay distinguishable.
           num = recChannelSendApiConfMapper.delByCode(map);
        } catch (Exception e){
            throw new ApiException(SYS_CODE + ".delChannelSendApiConfModelByCode.ex",e);
        }
        // Exactly one row must be deleted; zero (no match) or two or more both throw.
        if(1 != num){
           throw new ApiException(SYS_CODE + ".delChannelSendApiConfModelByCode.num");
       }
    }

    /**
     * 通过ID删除对象
     * @param channelsendApiconfId
     */
    private void deleteChannelSendApiConfModel(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        int num = 0;
        try{
            num = recChannelSendApiConfMapper.deleteByPrimaryKey(channelsendApiconfId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteChannelSendApiConfModel.ex",e);
        }
        // As in the delete-by-code helper, exactly one deleted row is required.
        if(1 != num){
           throw new ApiException(SYS_CODE + ".deleteChannelSendApiConfModel.num");
       }
    }

    /**
     * 修改对象
     * @param recChannelSendApiConf
     */
    private void updateChannelSendApiConfModel(RecChannelSendApiConf recChannelSendApiConf) throws ApiException {
        if (null == recChannelSendApiConf) {
            return;
        }
        int num = 0;
        try{
            num = recChannelSendApiConfMapper.updateByPrimaryKey(recChannelSendApiConf);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateChannelSendApiConfModel.ex",e);
        }
        // The update by primary key must touch exactly one row, or the call fails.
        if(1 != num){
           throw new ApiException(SYS_CODE + ".updateChannelSendApiConfModel.num");
       }
    }

    /**
     * 根据ID修改对象状态
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    private void updateStateChannelSendApiConfModel(Integer channelsendApiconfId,Integer dataState,Integer oldDataState,Map<String, Object> map) throws ApiException {
        // A null id or target state is a silent no-op, not an error.
        if (null == channelsendApiconfId || null == dataState) {
            return ;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("channelsendApiconfId", channelsendApiconfId);
        paramMap.put("dataState", dataState);
        // oldDataState is put even when null; how the mapper uses it is not decided here.
        paramMap.put("oldDataState", oldDataState);
        //其它要修改的内容也可以放进去
        if (map != null && !map.isEmpty()){
        	// Caller entries are added last, so a key such as "dataState" in map overrides the
        	// value put above.
        	paramMap.putAll(map);
        }
        int num = 0;
        try{
            num = recChannelSendApiConfMapper.updateStateByPrimaryKey(paramMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModel.ex",e);
        }
        // Any positive count passes, unlike the exactly-one rule of update and delete; zero rows
        // raises the ".null" code.
        if(num <= 0){
           throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModel.null");
       }
    }


    /**
     * 根据编码修改对象状态
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
     
    private void updateStateChannelSendApiConfModelByCode(String tenantCode,String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // tenantCode is not checked here, and it may be null; the public wrapper rejects blank
        // tenants before calling.
        if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
            return ;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        //其它要修改的内容也可以放进去
        if (map != null && !map.isEmpty()){
        	paramMap.putAll(map);
        }
        int num = 0;
        try{
            num = recChannelSendApiConfMapper.updateStateByCode(paramMap);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModelByCode.ex",e);
        }
        if(num <= 0){
           throw new ApiException(SYS_CODE + ".updateStateChannelSendApiConfModelByCode.null");
       }
    }
    /**
     * 传入对象转换
     * @param recChannelSendApiConfDomain
     * @param recChannelSendApiConf
     * @return
     */
    private RecChannelSendApiConf makeChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain, RecChannelSendApiConf recChannelSendApiConf) {
        if (null == recChannelSendApiConfDomain) {
            return null;
        }
        if(null == recChannelSendApiConf){
            // Without a target, a new model is built; the update path passes the stored row so
            // that copied fields land on it.
            recChannelSendApiConf = new RecChannelSendApiConf();
        }
        try {
            // The first argument receives the properties of the second, which is the same order
            // used for the return domain below.
            BeanUtils.copyAllPropertys(recChannelSendApiConf, recChannelSendApiConfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelSendApiConf", e);
            // A copy failure is logged and yields null instead of an exception.
            return null;
        }
        return recChannelSendApiConf;
    }

    /**
     * 返回对象
     * @param recChannelSendApiConf
     * @return
     */
    private RecChannelSendApiConfReDomain makeRecChannelSendApiConfReDomain(RecChannelSendApiConf recChannelSendApiConf) {
        if (null == recChannelSendApiConf) {
            return null;
        }
        RecChannelSendApiConfReDomain recChannelSendApiConfReDomain = new RecChannelSendApiConfReDomain();
        try {
            BeanUtils.copyAllPropertys(recChannelSendApiConfReDomain, recChannelSendApiConf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRecChannelSendApiConfReDomain", e);
            return null;
        }
        return recChannelSendApiConfReDomain;
    }

    /**
     * 分页查询对象
     * @param map
     * @return
     */
    private List<RecChannelSendApiConf> queryChannelSendApiConfModelPage(Map<String, Object> map) {
        try{
            // The map, null included, goes to the mapper unchanged; on failure the page list is
            // null.
            return recChannelSendApiConfMapper.query(map);
        }
        catch(Exception e){
            this.logger.error(SYS_CODE + ".queryChannelSendApiConfModel", e);
        }
        return null;
    }

    /**
     * count总数
     * @param map
     * @return
     */
    private int countChannelSendApiConf(Map<String, Object> map) {
        int count = 0;
        try {
            // A mapper failure leaves the count at 0, so a failed count reports an empty result.
            count = recChannelSendApiConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelSendApiConf", e);
        }
        return count;
    }
    /**
     * Shared by the single and batch saves: validate, copy into a new model, then apply defaults,
     * without writing anything.
     */
    private RecChannelSendApiConf createRecChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain)  {
        String checkMsg = this.checkChannelSendApiConf(recChannelSendApiConfDomain);
	    if (StringUtils.isNotBlank(checkMsg)) {
	    	// Both the single and batch paths raise this code under the ".saveChannelSendApiConf"
	    	// name.
	    	throw new ApiException(SYS_CODE + ".saveChannelSendApiConf.checkChannelSendApiConf", checkMsg);
	    }
		RecChannelSendApiConf recChannelSendApiConf = this.makeChannelSendApiConf(recChannelSendApiConfDomain, null);
        //设置类属性的一些默认信息，例如说编码，创建时间等
        this.setChannelSendApiConfDefault(recChannelSendApiConf);
		return recChannelSendApiConf;
	}
	@Override
	public String saveChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain) throws ApiException {
		RecChannelSendApiConf recChannelSendApiConf = this.createRecChannelSendApiConf(recChannelSendApiConfDomain);
        this.saveChannelSendApiConfModel(recChannelSendApiConf);
        // Returns the code that was supplied or generated by the defaults step.
        return recChannelSendApiConf.getChannelsendApiconfCode();
	}

    @Override
    public String saveChannelSendApiConfBatch(List<RecChannelSendApiConfDomain> recChannelSendApiConfDomainList) throws ApiException {
    	if(null == recChannelSendApiConfDomainList || recChannelSendApiConfDomainList.isEmpty()){
    		// An empty or null list returns null, and nothing is inserted.
    		return null;
    	}
        List<RecChannelSendApiConf> recChannelSendApiConfList = new ArrayList<RecChannelSendApiConf>();
        String code = "";
        // Every item is validated and defaulted before any insert, so an invalid third item throws
        // before items one and two are written.
        for(RecChannelSendApiConfDomain d : recChannelSendApiConfDomainList){
        	RecChannelSendApiConf o = this.createRecChannelSendApiConf(d);
        	code = o.getChannelsendApiconfCode();
        	recChannelSendApiConfList.add(o);
        }
        this.saveChannelSendApiConfBatchModel(recChannelSendApiConfList);
        // Only the last item's code is returned; for items A, B and C the result is C's code.
        return code;
    }

	@Override
	public void updateChannelSendApiConfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        // A null id returns without error, and the helper repeats the check.
        if (null == channelsendApiconfId) {
            return;
        }
        this.updateStateChannelSendApiConfModel(channelsendApiconfId, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelSendApiConfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException{
        // A blank tenant or code is a silent no-op, so callers get no signal that nothing was
        // updated.
        if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateChannelSendApiConfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelSendApiConf(RecChannelSendApiConfDomain recChannelSendApiConfDomain) throws ApiException {
        String checkMsg = this.checkChannelSendApiConf(recChannelSendApiConfDomain);
	    if (StringUtils.isNotBlank(checkMsg)) {
	    	throw new ApiException(SYS_CODE + ".updateChannelSendApiConf.checkChannelSendApiConf", checkMsg);
	    }
        // A null id or a failed lookup gives null here, which ends in the "数据为空" exception below.
        RecChannelSendApiConf oldRecChannelSendApiConf = this.getChannelSendApiConfModelById(recChannelSendApiConfDomain.getChannelsendApiconfId());
        if(null == oldRecChannelSendApiConf){
            throw new ApiException(SYS_CODE + ".updateChannelSendApiConf.null", "数据为空");
        }
        // The domain's properties are copied onto the stored row, which then goes back to the
        // mapper by primary key.
        RecChannelSendApiConf recChannelSendApiConf = this.makeChannelSendApiConf(recChannelSendApiConfDomain, oldRecChannelSendApiConf);
        this.setChannelSendApiConfUpdataDefault(recChannelSendApiConf);
        // The write must affect exactly one row.
        this.updateChannelSendApiConfModel(recChannelSendApiConf);
	}

	@Override
	public RecChannelSendApiConf getChannelSendApiConf(Integer channelsendApiconfId) {
		if(null == channelsendApiconfId){
            return null;
        }
        // Returns null both when no row exists and when the lookup failed, since the helper logs
        // the error.
        return this.getChannelSendApiConfModelById(channelsendApiconfId);
	}

	@Override
	public void deleteChannelSendApiConf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.deleteChannelSendApiConfModel(channelsendApiconfId);
	}

	@Override
	public QueryResult<RecChannelSendApiConf> queryChannelSendApiConfPage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls with the same map; the page
        // settings in the map are read by the mapper.
        List<RecChannelSendApiConf> list = this.queryChannelSendApiConfModelPage(map);
        QueryResult<RecChannelSendApiConf> result = new QueryResult<RecChannelSendApiConf>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; any other page fields keep their defaults.
        pageTools.setRecordCount(this.countChannelSendApiConf(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public RecChannelSendApiConf getChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		// Blank input returns null, which callers cannot tell apart from a missing row.
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        return this.getChannelSendApiConfModelByCode(paramMap);
	}

	@Override
	public void deleteChannelSendApiConfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
            return;
        }
        Map<String,Object> paramMap = new HashMap<String,Object>();
        // The code is looked up within its tenant, so the same code under another tenant is not
        // deleted.
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiconfCode", channelsendApiconfCode);
        // Deletion must remove exactly one row, or an ApiException is thrown.
        this.delChannelSendApiConfModelByCode(paramMap);
	}

}
