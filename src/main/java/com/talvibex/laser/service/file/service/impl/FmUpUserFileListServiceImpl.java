/*
 * Manages upload user file list records: domain objects are validated, copied into models, given
 * defaults and written through the mapper, while reads convert failures into null or zero.
 * Timestamps come from the database clock, and a blank list code is generated from the tenant code
 * through the inherited getNo. Batch saving validates and converts each item, then inserts them in
 * chunks of up to 201 rows. Changing a record's state by code first updates the parent upload file
 * through FmUpUserFileService. It then updates the record itself and marks the parent state 2 once
 * its counters reach its total.
 */
package com.talvibex.laser.service.file.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.file.dao.FmUpUserFileListMapper;
import com.talvibex.laser.service.file.domain.FmUpUserFileListDomain;
import com.talvibex.laser.service.file.domain.FmUpUserFileListReDomain;
import com.talvibex.laser.service.file.model.FmUpUserFile;
import com.talvibex.laser.service.file.model.FmUpUserFileList;
import com.talvibex.laser.service.file.service.FmUpUserFileListService;
import com.talvibex.laser.service.file.service.FmUpUserFileService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read helpers log mapper failures and return null or 0. Write helpers wrap mapper failures in
 * ApiException and also throw when the affected row count is wrong.
 */
public class FmUpUserFileListServiceImpl extends BaseServiceImpl implements FmUpUserFileListService {
	/**
	 * Prefix for every log message and ApiException code raised here, so a failure can be traced
	 * to the helper that produced it.
	 */
	private static final String SYS_CODE = "fm.FILE.FmUpUserFileListServiceImpl";

    /**
     * Injected by setter and used by every data access here, so it must be set before any service
     * call.
     */
    private FmUpUserFileListMapper fmUpUserFileListMapper;
    public void setFmUpUserFileListMapper(FmUpUserFileListMapper fmUpUserFileListMapper) {
        this.fmUpUserFileListMapper = fmUpUserFileListMapper;
    }

    /**
     * Reads the current time from the database rather than the JVM, so that rows share one clock;
     * on failure it logs and returns null, leaving the gmt fields to be filled with null.
     */
    private Date getSysDate() {
        try {
            Date date = (Date) this.fmUpUserFileListMapper.selectSysDate();
            return date;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when valid, otherwise the concatenated error texts; callers treat
     * any non-blank result as a rejection and pass it as the exception message.
     */
    private String checkFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain) {
        if (null == fmUpUserFileListDomain) {
            return "参数为空";
        }
        String str = "";
		if(StringUtils.isBlank(fmUpUserFileListDomain.getTenantCode())){
            str += "TenantCode为空;";
		}
		return str;
    }
    /**
     * Fills only what is missing, so values supplied by the caller for dataState, gmtCreate or the
     * code are kept; gmtModified is always overwritten.
     */
    private void setFmUpUserFileListDefault(FmUpUserFileList fmUpUserFileList) {
        if (null == fmUpUserFileList) {
            return;
        }
        if(null == fmUpUserFileList.getDataState()){
            fmUpUserFileList.setDataState(0);
        }    
        // One date read serves both fields, so a new row gets equal create and modify times.
        Date sysDate = getSysDate();
		if(null == fmUpUserFileList.getGmtCreate()){
            fmUpUserFileList.setGmtCreate(sysDate);
        }
        fmUpUserFileList.setGmtModified(sysDate);
        // The code is generated only when blank, using the row's tenant code, and becomes the
        // value saveFmUpUserFileList returns.
        if(StringUtils.isBlank(fmUpUserFileList.getUpuserfileListCode())){
            fmUpUserFileList.setUpuserfileListCode(getNo(null, "FmUpUserFileList", "fmUpUserFileList", fmUpUserFileList.getTenantCode()));
        }  
    }
    /**
     * Returns 0 both when the table reports 0 and when the mapper call fails.
     */
    private int getFmUpUserFileListMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.fmUpUserFileListMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFmUpUserFileListMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Unlike the insert defaults this touches only gmtModified, leaving gmtCreate and the code as
     * loaded.
     */
    private void setFmUpUserFileListUpdataDefault(FmUpUserFileList fmUpUserFileList) {
        if (null == fmUpUserFileList) {
            return;
        }
        fmUpUserFileList.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure becomes an ApiException with the cause
     * attached.
     */
    private void saveFmUpUserFileListModel(FmUpUserFileList fmUpUserFileList) throws ApiException {
        if (null == fmUpUserFileList) {
            return;
        }
        try {
            fmUpUserFileListMapper.insert(fmUpUserFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFmUpUserFileListModel.ex", e);
        }
    }
    
    /**
     * Null or empty lists are ignored, so callers may flush without checking size.
     */
    private void saveFmUpUserFileListBatchModel(List<FmUpUserFileList> fmUpUserFileListList) throws ApiException {
        if (null == fmUpUserFileListList || fmUpUserFileListList.isEmpty()) {
            return;
        }
        try {
            fmUpUserFileListMapper.insertBatch(fmUpUserFileListList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFmUpUserFileListBatchModel.ex", e);
        }
    }

    /**
     * A lookup failure and a missing row both yield null, so callers cannot tell them apart.
     */
    private FmUpUserFileList getFmUpUserFileListModelById(Integer upuserfileListId) {
        if (null == upuserfileListId) {
            return null;
        }
        FmUpUserFileList rFmUpUserFileList = null;
        try {
            rFmUpUserFileList = fmUpUserFileListMapper.selectByPrimaryKey(upuserfileListId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFmUpUserFileListModelById", e);
            return null;
        }
        return rFmUpUserFileList;
    }

    private FmUpUserFileList getFmUpUserFileListModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        FmUpUserFileList fmUpUserFileListModel=null;
        try {
            fmUpUserFileListModel = fmUpUserFileListMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getFmUpUserFileListModelByCode", e);
            return null;
        }
        return fmUpUserFileListModel;
    }

    /**
     * The delete must remove exactly one row; zero or several rows raise the .num error.
     */
    private void delFmUpUserFileListModelByCode(Map<String, Object> map) {
        if(null == map || map.isEmpty()){
            return ;
        }
        int count=0;
         try {
            count =  this.fmUpUserFileListMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFmUpUserFileListModelByCode.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".delFmUpUserFileListModelByCode.num");
        }
    }
    
    /**
     * Same one-row rule as the code-based delete: an id that matches nothing throws rather than
     * being ignored.
     */
    private void deleteFmUpUserFileListModel(Integer upuserfileListId) throws ApiException {
        if (null == upuserfileListId) {
            return;
        }
         int count=0;
        try {
            count = fmUpUserFileListMapper.deleteByPrimaryKey(upuserfileListId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFmUpUserFileListModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".deleteFmUpUserFileListModel.num");
        }  
    }

    /**
     * Fails with .num unless exactly one row is updated, so a stale or missing id is reported.
     */
    private void updateFmUpUserFileListModel(FmUpUserFileList fmUpUserFileList) throws ApiException {
        if (null == fmUpUserFileList) {
            return;
        }
        int count=0;
        try {
            count = fmUpUserFileListMapper.updateByPrimaryKey(fmUpUserFileList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFmUpUserFileListModel.ex", e);
        }
        if(1!=count){
            throw new ApiException(SYS_CODE + ".updateFmUpUserFileListModel.num");
        }
    }

    /**
     * The extra map is merged last, so any of its keys named like upuserfileListId, dataState or
     * oldDataState replace the values set above. Any positive count is accepted here, unlike the
     * one-row checks on update and delete.
     */
    private void updateStateFmUpUserFileListModel(Integer upuserfileListId, Integer dataState ,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (null == upuserfileListId || null == dataState) {
            return;
        }    
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("upuserfileListId", upuserfileListId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
        try {
            count = fmUpUserFileListMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileListModel.ex", e);
        }
        if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileListModel.null");
        }
    }

    /**
     * Only the code and the new state are checked here; tenantCode may be null. Exception messages
     * carry the whole parameter map for diagnosis.
     */
    private void updateStateFmUpUserFileListModelByCode(String tenantCode, String upuserfileListCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(upuserfileListCode) || null == dataState ) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("upuserfileListCode", upuserfileListCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count=0;
         try {
            count = fmUpUserFileListMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileListModelByCode.ex",map.toString(), e);
        }
         if(count<=0){
            throw new ApiException(SYS_CODE + ".updateStateFmUpUserFileListModelByCode.null",map.toString());
        }
    }
        

    /**
     * Copies domain properties onto the given model, or onto a new one when none is given, so an
     * update works on the stored row overlaid with the domain's values. A copy failure logs and
     * returns null.
     */
    private FmUpUserFileList makeFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain, FmUpUserFileList fmUpUserFileList) {
        if (null == fmUpUserFileListDomain) {
            return null;
        }
        if(null == fmUpUserFileList){
            fmUpUserFileList = new FmUpUserFileList();
        }
        try {
        	BeanUtils.copyAllPropertys(fmUpUserFileList, fmUpUserFileListDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFmUpUserFileList", e);
            return null;
        }
        return fmUpUserFileList;
    
    }

    /**
     * Builds the response domain by copying the model's properties; returns null on null input or
     * copy failure.
     */
    private FmUpUserFileListReDomain makeFmUpUserFileListReDomain(FmUpUserFileList fmUpUserFileList) {
        if (null == fmUpUserFileList) {
            return null;
        }
        FmUpUserFileListReDomain reFmUpUserFileListReDomain = new FmUpUserFileListReDomain();
		try{
			BeanUtils.copyAllPropertys(reFmUpUserFileListReDomain, fmUpUserFileList);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFmUpUserFileListReDomain", e);
            return null;
        }
        return reFmUpUserFileListReDomain;
    }

    /**
     * The parameter map goes to the mapper unchanged; a query failure yields null rather than an
     * empty list.
     */
    private List<FmUpUserFileList> queryFmUpUserFileListModelPage(Map<String, Object> parammap) {
        List<FmUpUserFileList> list = null;
        try {
        	list = this.fmUpUserFileListMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFmUpUserFileListModel", e);
            return null;
        }
        return list;
    
    }
    /**
     * Returns 0 on failure, so a failed count looks like an empty result.
     */
    private int countFmUpUserFileList(Map<String, Object> map) {
        int count=0;
        try {
            count =  this.fmUpUserFileListMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countFmUpUserFileList", e);
        }
        return count;
    }

    /**
     * Order matters: validation throws before any conversion, and defaults come after the copy so
     * that generated values are not overwritten by the domain's own blanks.
     */
    private FmUpUserFileList createFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain) {
		String checkFmUpUserFileList = checkFmUpUserFileList(fmUpUserFileListDomain);
		if(StringUtils.isNotBlank(checkFmUpUserFileList)){
			throw new ApiException(SYS_CODE + ".saveFmUpUserFileList.checkFmUpUserFileList",checkFmUpUserFileList);
		}
		FmUpUserFileList fmUpUserFileList = makeFmUpUserFileList(fmUpUserFileListDomain, null);
        setFmUpUserFileListDefault(fmUpUserFileList);
        return fmUpUserFileList;
    
    }
    /**
     * Returns the stored code, either the one supplied by the caller or the generated one.
     */
    public String saveFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain)
            throws ApiException {
        FmUpUserFileList fmUpUserFileList = createFmUpUserFileList(fmUpUserFileListDomain);
        saveFmUpUserFileListModel(fmUpUserFileList);
        return fmUpUserFileList.getUpuserfileListCode();
    }
    
    /**
     * Every item is validated and given its code before insertion. i counts items since the last
     * flush and the flush happens when it exceeds 200, so chunks hold 201 rows: for 450 items the
     * inserts are 201, 201 and then 48. A validation failure midway throws after earlier chunks
     * have already been passed to insertBatch. The return value is the code of the last item, or
     * null for a null or empty list.
     */
    public String saveFmUpUserFileListBatch(List<FmUpUserFileListDomain> fmUpUserFileListDomainList)
            throws ApiException {
    	if(null==fmUpUserFileListDomainList || fmUpUserFileListDomainList.isEmpty()){
    		return null;
    	}
    	String code="";
    	List<FmUpUserFileList> fmUpUserFileListList=new ArrayList<FmUpUserFileList>();
    	int i=0;
    	logger.info("==============size==",fmUpUserFileListDomainList.size());
    	for(FmUpUserFileListDomain fmUpUserFileListDomain:fmUpUserFileListDomainList){
    		i++;
            FmUpUserFileList fmUpUserFileList = createFmUpUserFileList(fmUpUserFileListDomain);
            code=fmUpUserFileList.getUpuserfileListCode();
            fmUpUserFileListList.add(fmUpUserFileList);
        	// A fresh list replaces the flushed one, so each insertBatch receives only its own
        	// chunk.
        	if(i>200){
        		i=0;
        		logger.info("==============size1==",fmUpUserFileListList.size());
        		saveFmUpUserFileListBatchModel(fmUpUserFileListList);
        		fmUpUserFileListList=new ArrayList<FmUpUserFileList>();
        	}
        }
    	// Sends the remainder of fewer than 201 rows; when the count is an exact multiple of 201
    	// nothing is left to send.
    	if(ListUtil.isNotEmpty(fmUpUserFileListList)){
    		logger.info("==============size2==",fmUpUserFileListList.size());
    		saveFmUpUserFileListBatchModel(fmUpUserFileListList);
    	}
        return code;
    }

    /**
     * A null id returns silently; a null dataState is ignored one level down.
     */
    public void updateFmUpUserFileListState(Integer upuserfileListId, Integer dataState,Integer oldDataState,Map<String, Object> map)
            throws ApiException {
        if (null == upuserfileListId) {
            return;
        }
        updateStateFmUpUserFileListModel(upuserfileListId, dataState , oldDataState, map);
        
    }



    /**
     * Needed only by the state update by code, which keeps the parent upload file's counters and
     * state in step with its list records.
     */
    private FmUpUserFileService fmUpUserFileService;
    
    public void setFmUpUserFileService(FmUpUserFileService fmUpUserFileService) {
		this.fmUpUserFileService = fmUpUserFileService;
	}

	/**
	 * map must be non-null because it is read directly, and dataState must be non-null because it
	 * is unboxed for the comparisons. Both codes must be non-blank or nothing happens.
	 */
	public void updateFmUpUserFileListStateByCode(String tenantCode,String upuserfileListCode, Integer dataState, Integer oldDataState,Map<String, Object> map)
            throws ApiException {
		if (StringUtils.isBlank(upuserfileListCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }    
		String upuserfileCode= (String)map.get("upuserfileCode");
		
		Map<String, Object> mmap = new HashMap<String, Object>();
		// State 3 sends 1 under upuserfileMnum, states 2 and 4 send 1 under upuserfileEnum, and
		// any other state sends an empty extra map.
		if(dataState==3){
			mmap.put("upuserfileMnum", 1);
		}else if(dataState==2||dataState==4){
			mmap.put("upuserfileEnum", 1);
		}
		if(StringUtils.isNotBlank(upuserfileCode)){
			// The parent is set to state 1 before the list row is updated, so an exception from
			// the row update comes after the parent call has already been made.
			fmUpUserFileService.updateFmUpUserFileStateByCode(tenantCode,upuserfileCode, 1, null, mmap);  
		}
		
		// The caller's map, including upuserfileCode, is merged into the row's state-update
		// parameters.
		updateStateFmUpUserFileListModelByCode(tenantCode,upuserfileListCode, dataState , oldDataState, map);
		//更新是否导入完成
		if(StringUtils.isNotBlank(upuserfileCode)){
			// The parent is read again after both updates so the completion check sees counters
			// that include this change.
			FmUpUserFile fmUpUserFile =fmUpUserFileService.getFmUpUserFileByCode(tenantCode,upuserfileCode);
			if(null!=fmUpUserFile){
				// Null counters count as 0 so the comparison below cannot fail on unboxing.
				if(null==fmUpUserFile.getUpuserfileEnum()){
					fmUpUserFile.setUpuserfileEnum(0);
				}
				if(null==fmUpUserFile.getUpuserfileMnum()){
					fmUpUserFile.setUpuserfileMnum(0);
				}
				if(null==fmUpUserFile.getUpuserfileNum()){
					fmUpUserFile.setUpuserfileNum(0);
				}
				// The parent moves to state 2 once processed rows cover the total. For example,
				// with Num 10, Enum 3 and Mnum 7 the sum 10 reaches 10 and it is marked; a Num of
				// 0 never qualifies.
				if(fmUpUserFile.getUpuserfileNum()>0&&fmUpUserFile.getUpuserfileNum()<=(fmUpUserFile.getUpuserfileEnum()+fmUpUserFile.getUpuserfileMnum())){
					fmUpUserFileService.updateFmUpUserFileStateByCode(tenantCode,upuserfileCode, 2, null, null);
				}
			}
			
		}
        
        
    }

    /**
     * Validates the domain, loads the stored row by id, overlays the domain onto it, refreshes
     * gmtModified and then writes it. A null or unknown id fails with the .null error before any
     * write.
     */
    public void updateFmUpUserFileList(FmUpUserFileListDomain fmUpUserFileListDomain)
            throws ApiException {
        String checkFmUpUserFileList = checkFmUpUserFileList(fmUpUserFileListDomain);
        if(StringUtils.isNotBlank(checkFmUpUserFileList)){
            throw new ApiException(SYS_CODE + ".updateFmUpUserFileList.checkFmUpUserFileList",checkFmUpUserFileList);
        }
        FmUpUserFileList oldFmUpUserFileList = getFmUpUserFileListModelById(fmUpUserFileListDomain.getUpuserfileListId());        
        if(null == oldFmUpUserFileList){
            throw new ApiException(SYS_CODE + ".updateFmUpUserFileList.null", "数据为空");
        }
        FmUpUserFileList fmUpUserFileList = makeFmUpUserFileList(fmUpUserFileListDomain, oldFmUpUserFileList);        
        if(null == fmUpUserFileList){
            throw new ApiException(SYS_CODE + ".updateFmUpUserFileList.make", "数据转换失败");
        }
        setFmUpUserFileListUpdataDefault(fmUpUserFileList);
        updateFmUpUserFileListModel(fmUpUserFileList);
    }
    
    /**
     * Lookup failures surface as null, the same as a missing row.
     */
    public FmUpUserFileList getFmUpUserFileList(Integer upuserfileListId) {
        if (null == upuserfileListId) {
            return null;
        }
        return getFmUpUserFileListModelById(upuserfileListId);
    }

    /**
     * Fails unless exactly one row is deleted; a null id returns without error.
     */
    public void deleteFmUpUserFileList(Integer upuserfileListId)
            throws ApiException {
        if (null == upuserfileListId) {
            return;
        }
        deleteFmUpUserFileListModel(upuserfileListId);
        
    }

    /**
     * The same map drives both the list and the count. A failed query still returns a result, with
     * a null list, and a failed count reports 0 records.
     */
    public QueryResult<FmUpUserFileList> queryFmUpUserFileListPage(Map<String, Object> map) {
        List<FmUpUserFileList> list = queryFmUpUserFileListModelPage(map);
        QueryResult<FmUpUserFileList> result = new QueryResult<FmUpUserFileList>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countFmUpUserFileList(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

 
    /**
     * Both tenant and code are required; a blank in either, a missing row or a lookup failure all
     * return null.
     */
    public FmUpUserFileList getFmUpUserFileListByCode(String tenantCode, String upuserfileListCode) throws ApiException {
     	if(StringUtils.isBlank(upuserfileListCode) || StringUtils.isBlank(tenantCode)){
            return null;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
     	map.put("upuserfileListCode", upuserfileListCode);
    	return getFmUpUserFileListModelByCode(map);
    }
  

    /**
     * Blank arguments return silently, but a code that matches no row, or more than one, throws.
     */
    public void deleteFmUpUserFileListByCode(String tenantCode, String upuserfileListCode) throws ApiException {
    	if(StringUtils.isBlank(upuserfileListCode) || StringUtils.isBlank(tenantCode)){
            return ;
        }
    	Map<String, Object> map = new HashMap<String, Object>();
    	map.put("tenantCode", tenantCode);
     	map.put("upuserfileListCode", upuserfileListCode);
        delFmUpUserFileListModelByCode(map);
    }
  
}
