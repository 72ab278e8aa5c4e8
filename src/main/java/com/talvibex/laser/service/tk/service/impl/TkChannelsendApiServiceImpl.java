/*
 * Manages persisted channel-send API records through an injected mapper, turning incoming domain
 * objects into models and returning stored models to callers. Saves validate the domain, copy it
 * onto a fresh model, fill in state, timestamps and a generated code, then insert one row or a
 * batch. Updates load the stored row by id, copy the domain onto it, refresh the modified time and
 * write it back. State changes, lookups and deletes work either by numeric id or by tenant code
 * plus record code. Paged queries pair a list with a separate count.
 */
package com.talvibex.laser.service.tk.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tk.dao.TkChannelsendApiMapper;
import com.talvibex.laser.service.tk.domain.TkChannelsendApiDomain;
import com.talvibex.laser.service.tk.domain.TkChannelsendApiReDomain;
import com.talvibex.laser.service.tk.model.TkChannelsendApi;
import com.talvibex.laser.service.tk.service.TkChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
moudle:com.talvibex.laser.service.tk.service.impl.TkChannelsendApiServiceImpl
*/
public class TkChannelsendApiServiceImpl extends BaseServiceImpl implements TkChannelsendApiService {
    /**
     * Prefix for log keys and ApiException codes; each use appends the method name and a suffix
     * such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "tk.TkChannelsendApiServiceImpl";

    /**
     * Injected through the setter below; every data access goes through this mapper, so it must be
     * set before any public method is called.
     */
    private TkChannelsendApiMapper tkChannelsendApiMapper;
    public void setTkChannelsendApiMapper(TkChannelsendApiMapper tkChannelsendApiMapper) {
        this.tkChannelsendApiMapper = tkChannelsendApiMapper;
    }
    /**
     * Takes the time from the database, not the JVM clock; on failure it logs and returns null, so
     * callers then store null timestamps instead of aborting.
     */
    private Date getSysDate(){
        try{
            return this.tkChannelsendApiMapper.selectSysDate();
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
     }





    /**
     * 校验对象信息，返回错误信息，无错误时为空串
     */
    private String checkChannelsendApi(TkChannelsendApiDomain tkChannelsendApiDomain) {
        if (null == tkChannelsendApiDomain) {
            return "参数为空";
        }
        // Messages are appended, each ending in a semicolon, and an empty string means valid; for
        // example, a blank tenant code yields "TenantCode为空;", which callers detect with
        // isNotBlank.
        String returnMessage="";
        if(StringUtils.isBlank(tkChannelsendApiDomain.getTenantCode())){
            returnMessage +="TenantCode为空;";
        }
        return returnMessage;
    }

    /**
     * Prepares a new model for insert: dataState becomes 0 only when absent, and a caller-supplied
     * gmtCreate is kept.
     */
    private void setChannelsendApiDefault(TkChannelsendApi tkChannelsendApi) {
        if (null == tkChannelsendApi) {
            return;
        }
        if(null == tkChannelsendApi.getDataState()){
            tkChannelsendApi.setDataState(0);
        }
        // Read once so that on a new record gmtCreate and gmtModified hold the same value.
        Date sysDate=getSysDate();
        if(null == tkChannelsendApi.getGmtCreate()){
        	tkChannelsendApi.setGmtCreate(sysDate);
        }
        tkChannelsendApi.setGmtModified(sysDate);
        // A code is generated through the inherited getNo, scoped by tenant code, only when the
        // caller gave none; saveChannelsendApi returns whichever code ends up here.
        if(StringUtils.isBlank(tkChannelsendApi.getChannelsendApiCode())){
            tkChannelsendApi.setChannelsendApiCode(getNo(null, "TkChannelsendApi", "tkChannelsendApi", tkChannelsendApi.getTenantCode()));
        }
    }

    private int getChannelsendApiMaxCode() {
        try {
            return this.tkChannelsendApiMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate keeps the value carried by the merged
     * model.
     */
    private void setChannelsendApiUpdataDefault(TkChannelsendApi tkChannelsendApi) {
        if (null == tkChannelsendApi) {
            return;
        }
        tkChannelsendApi.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any insert failure is wrapped in an ApiException with the
     * ".ex" code.
     */
    private void saveChannelsendApiModel(TkChannelsendApi tkChannelsendApi) throws ApiException {
        if (null == tkChannelsendApi) {
            return;
        }
        try{
        	tkChannelsendApiMapper.insert(tkChannelsendApi);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex",e);
        }
    }

    /**
     * The whole list goes to the mapper in one call; a null or empty list inserts nothing.
     */
    private void saveChannelsendApiBatchModel(List<TkChannelsendApi> tkChannelsendApiList) throws ApiException {
        if (null == tkChannelsendApiList || tkChannelsendApiList.isEmpty()) {
            return;
        }
        try{
        	tkChannelsendApiMapper.insertBatch(tkChannelsendApiList);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex",e);
        }
    }

    /**
     * Read errors are logged and turned into null, so callers cannot tell a missing row from a
     * failed query.
     */
    private TkChannelsendApi getChannelsendApiModelById(Integer id) {
        if (null == id) {
            return null;
        }
        try {
            return tkChannelsendApiMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelById", e);
            return null;
        }
    }

    private TkChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return tkChannelsendApiMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendApiModelByCode", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and channelsendApiCode; the delete must affect exactly one row.
     */
    private void delChannelsendApiModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num = tkChannelsendApiMapper.delByCode(map);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
        }
        // For example, a code that matches nothing gives num 0, and two matching rows give 2; both
        // raise the ".num" exception.
        if(1 != num){
            throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
        }
    }

    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        int num=0;
        try{
        	num=tkChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
        }
    }

    private void updateChannelsendApiModel(TkChannelsendApi tkChannelsendApi) throws ApiException {
        if (null == tkChannelsendApi) {
            return;
        }
        int num=0;
        try{
        	num=tkChannelsendApiMapper.updateByPrimaryKey(tkChannelsendApi);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex",e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
        }
    }

    /**
     * The parameter map always holds oldDataState, even when null, and paramMap entries are added
     * afterwards, so a paramMap key such as "dataState" replaces the argument value.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == channelsendApiId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelsendApiId",channelsendApiId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);

        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try{
            num=tkChannelsendApiMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex",e);
        }
        // Any positive count is accepted here, unlike the exact-one check on update and delete;
        // zero affected rows raises ".null".
        if(num <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenantCode and channelsendApiCode; this
     * helper itself does not check for a blank tenant code.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendApiCode",channelsendApiCode);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);

        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num=0;
        try{
            num=tkChannelsendApiMapper.updateStateByCode(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex",e);
        }
        if(num <= 0 ){
            throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, which is the stored row on update and a new instance
     * on create; if the copy fails it logs and returns null.
     */
    private TkChannelsendApi makeChannelsendApi(TkChannelsendApiDomain tkChannelsendApiDomain, TkChannelsendApi tkChannelsendApi) {
        if (null == tkChannelsendApiDomain) {
            return null;
        }
        if(null == tkChannelsendApi){
            tkChannelsendApi = new TkChannelsendApi();
        }
        try {
            BeanUtils.copyAllPropertys(tkChannelsendApi,tkChannelsendApiDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeChannelsendApi", e);
            return null;
        }
        return tkChannelsendApi;
    }

    /**
     * Builds a response domain from a model by property copy; a null model or a failed copy yields
     * null.
     */
    private TkChannelsendApiReDomain makeTkChannelsendApiReDomain(TkChannelsendApi tkChannelsendApi) {
        if (null == tkChannelsendApi) {
            return null;
        }
        TkChannelsendApiReDomain tkChannelsendApiReDomain = new TkChannelsendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(tkChannelsendApiReDomain, tkChannelsendApi);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeTkChannelsendApiReDomain", e);
            return null;
        }
        return tkChannelsendApiReDomain;
    }

    /**
     * The map is passed unchanged to both query and count, so the same filter keys drive the list
     * and the total; a failure yields a null list.
     */
    private List<TkChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
        try {
            return tkChannelsendApiMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendApiModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query fails, so the page total reads as empty rather than raising.
     */
    private int countChannelsendApi(Map<String, Object> map) {
        int count=0;
        try {
            count = tkChannelsendApiMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countChannelsendApi", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save, so both apply the same validation, copying and defaults;
     * invalid input throws before any model is built.
     */
    private TkChannelsendApi createTkChannelsendApi(TkChannelsendApiDomain tkChannelsendApiDomain) {
        String errMsg =this.checkChannelsendApi(tkChannelsendApiDomain);
        if(StringUtils.isNotBlank( errMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi",errMsg);
        }
        TkChannelsendApi tkChannelsendApi = this.makeChannelsendApi(tkChannelsendApiDomain, null);
        this.setChannelsendApiDefault(tkChannelsendApi);
        return tkChannelsendApi;
    }

    /**
     * 保存对象信息
     * 主键赋值顺序，按顺序获取
     * 1、获取不到，系统获取
     * 2、没有自动赋值
     * @param tkChannelsendApiDomain 对象信息
     * @return 对象编码
     * @throws ApiException
     */
    @Override
    public String saveChannelsendApi(TkChannelsendApiDomain tkChannelsendApiDomain) throws ApiException{
        TkChannelsendApi tkChannelsendApi = this.createTkChannelsendApi(tkChannelsendApiDomain);
        this.saveChannelsendApiModel(tkChannelsendApi);
        return tkChannelsendApi.getChannelsendApiCode();
    }

    /**
     * 批量保存对象信息
     * 主键赋值顺序，按顺序获取
     * 1、获取不到，系统获取
     * 2、没有自动赋值
     * @param tkChannelsendApiDomainList 对象信息集
     * @return 最后一个对象的编码
     * @throws ApiException
     */
    @Override
    public String saveChannelsendApiBatch(List<TkChannelsendApiDomain> tkChannelsendApiDomainList) throws ApiException{
        // A null or empty list returns null, not an empty string.
        if(null == tkChannelsendApiDomainList || tkChannelsendApiDomainList.isEmpty()){
            return null;
        }
        List<TkChannelsendApi> tkChannelsendApiList = new ArrayList<TkChannelsendApi>();
        String returnCode = "";
        // Every element is validated and prepared before the single batch insert, so one invalid
        // element aborts the call with nothing inserted.
        for (TkChannelsendApiDomain tkChannelsendApiDomain:tkChannelsendApiDomainList) {
            TkChannelsendApi tkChannelsendApi = this.createTkChannelsendApi(tkChannelsendApiDomain);
            // Overwritten on each pass, so the last element's code is returned; codes A, B, C give
            // C.
            returnCode = tkChannelsendApi.getChannelsendApiCode();
            tkChannelsendApiList.add(tkChannelsendApi);
        }
        this.saveChannelsendApiBatchModel(tkChannelsendApiList);
        return returnCode;
    }

	@Override
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Only the id is checked here; a null dataState is then skipped silently by the private
		// helper.
		if( null==channelsendApiId  ){
            return;
        }
		updateStateChannelsendApiModel( channelsendApiId, dataState, oldDataState, paramMap);
	}

	@Override
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// Both tenant and code are required here, which is stricter than the private helper it
		// calls.
		if( StringUtils.isBlank(channelsendApiCode)  ||  StringUtils.isBlank(tenantCode) ){
            return;
        }
		updateStateChannelsendApiModelByCode( tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
		
	}

	/**
     * 根据对象ID，更新对象信息
     * @param tkChannelsendApiDomain 对象信息
     * @throws ApiException
     */
    @Override
    public void updateChannelsendApi(TkChannelsendApiDomain tkChannelsendApiDomain) throws ApiException{
        // Validation comes before the load; the domain must carry channelsendApiId, and a null id
        // makes the lookup return null, which leads to "数据为空".
        String errMsg =this.checkChannelsendApi(tkChannelsendApiDomain);
        if(StringUtils.isNotBlank( errMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi",errMsg);
        }
        TkChannelsendApi oldTkChannelsendApi = this.getChannelsendApiModelById(tkChannelsendApiDomain.getChannelsendApiId());
        if(null == oldTkChannelsendApi){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        // The domain is merged onto the stored row, so updateByPrimaryKey writes the combined
        // values, which must affect exactly one row.
        TkChannelsendApi tkChannelsendApi = this.makeChannelsendApi(tkChannelsendApiDomain, oldTkChannelsendApi);
        this.setChannelsendApiUpdataDefault(tkChannelsendApi);
        this.updateChannelsendApiModel(tkChannelsendApi);
    }

    @Override
    public TkChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        // A null id returns null without touching the mapper.
        if(null == channelsendApiId){
            return null;
        }
        return this.getChannelsendApiModelById(channelsendApiId);
    }

    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        // A null id is ignored; otherwise exactly one row must be deleted, or an ApiException is
        // raised.
        if(null == channelsendApiId){
            return;
        }
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    @Override
    public QueryResult<TkChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
        // The list and the record count come from two separate mapper calls; only the record count
        // is set on pageTools here.
        List<TkChannelsendApi> list=queryChannelsendApiModelPage(map);
        QueryResult<TkChannelsendApi> result = new QueryResult<TkChannelsendApi>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countChannelsendApi(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

	@Override
	public TkChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		// Both keys are required; if either is blank the method returns null without querying.
		if ( StringUtils.isBlank(channelsendApiCode) ||   StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendApiCode",channelsendApiCode);
        return getChannelsendApiModelByCode(map);
	}

	@Override
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		 // Blank keys return silently; otherwise the delete must remove exactly one row, or an
		 // ApiException is raised.
		 if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
	            return ;
	    }
		Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("channelsendApiCode",channelsendApiCode);
        delChannelsendApiModelByCode( map);
		
	}


}
