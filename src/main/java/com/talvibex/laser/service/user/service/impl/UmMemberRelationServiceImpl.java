/*
 * Persists and reads member relation records through a mapper and turns each database failure or
 * unexpected row count into an ApiException with a code built from SYS_CODE. Public methods at the
 * bottom validate their input, then call the private helpers above. The helpers convert between
 * domain objects and the model, fill defaults from the database clock, and run the mapper calls.
 * New records pass through createUmMemberRelation (check, copy, defaults) before they are inserted
 * one at a time or in a batch. Updates fetch the stored row first and copy the domain values onto
 * it. The only shared state is the injected mapper.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmMemberRelationMapper;
import com.talvibex.laser.service.user.domain.UmMemberRelationDomain;
import com.talvibex.laser.service.user.domain.UmMemberRelationReDomain;
import com.talvibex.laser.service.user.model.UmMemberRelation;
import com.talvibex.laser.service.user.service.UmMemberRelationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户系统的会员关系组
 * @Description:UmMemberRelationServiceImpl
 *
 */
 
public class UmMemberRelationServiceImpl extends BaseServiceImpl  implements UmMemberRelationService  {
    
	/**
	 * Prefix for every error code and log key raised here; each use appends the method name and a
	 * suffix such as ".ex" (mapper threw), ".num" (row count was not exactly one) or ".null"
	 * (nothing changed or nothing found).
	 */
	private static final String SYS_CODE = "um.USER.UmMemberRelationServiceImpl";

    /**
     * Set only through the setter below, and every database helper dereferences it, so it must be
     * injected before any service method is called.
     */
    private  UmMemberRelationMapper umMemberRelationMapper;
    
    public void setUmMemberRelationMapper(UmMemberRelationMapper umMemberRelationMapper) {
        this.umMemberRelationMapper = umMemberRelationMapper;
    }    

    //获取数据库时间
    private Date getSysDate(){
         // Timestamps come from the database clock rather than the JVM, so gmtCreate and
         // gmtModified agree with other rows written by the database; a failure here aborts the
         // whole save or update.
         try{
             return umMemberRelationMapper.selectSysDate();
         }catch(Exception e){
             throw new ApiException(SYS_CODE+".getSysDate.ex", e);
         }
    }
    
    //检查数据有效性
    private String checkMemberRelation(UmMemberRelationDomain umMemberRelationDomain) {
        // The only failing case is a null domain, which gives a non-blank message; callers treat
        // any non-blank result as invalid and throw with it.
        String info = "";
        if (null == umMemberRelationDomain) {
            info += "参数为空";
            return info;
        }
        return info;
    }
    /**
     * Runs after the domain values have been copied, so each default only fills fields the caller
     * left empty, except gmtModified, which is always overwritten with the database time.
     */
    private void setMemberRelationDefault(UmMemberRelation umMemberRelation) {
        if (null == umMemberRelation) {
            return;
        }
        // 初始化数据状态
        if (null == umMemberRelation.getDataState()) {
        	//数据状态
        	umMemberRelation.setDataState(0);
        }
        //当前时间
        Date sysDate= this.getSysDate();
        //创建时间
        if (null == umMemberRelation.getGmtCreate()) {
            umMemberRelation.setGmtCreate(sysDate);
        }
        // 修改时间
        umMemberRelation.setGmtModified(sysDate);
        //创建关系UUID
        if (StringUtils.isBlank(umMemberRelation.getMemberRelationCode())) {
            // A blank code is replaced by a generated UUID string, so saveMemberRelation always
            // has a code to return even when the caller supplied none.
            umMemberRelation.setMemberRelationCode(createUUIDString());
        }
        //租户编码
        if (StringUtils.isBlank(umMemberRelation.getTenantCode())) {
            // Records saved without a tenant code all receive this fixed tenant code.
            umMemberRelation.setTenantCode("2020021100000063");
        }
    }
    
	//获取最大值
	private int getMemberRelationMaxCode(){
	    // Failures are logged and not thrown, so a failing mapper call yields 0 and cannot be told
	    // apart from an empty table.
	    int maxCode = 0;
        try{
            maxCode= umMemberRelationMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMemberRelationMaxCode", e);
        }
		return maxCode;
	}
    
    /**
     * Only the modification time is refreshed on update; gmtCreate and the other fields keep the
     * values copied from the stored row and the domain.
     */
    private void setMemberRelationUpdataDefault(UmMemberRelation umMemberRelation) {
        if (null == umMemberRelation) {
            return;
        }
        // 修改时间
        umMemberRelation.setGmtModified(this.getSysDate());
    }
    
    private void saveMemberRelationModel(UmMemberRelation umMemberRelation) throws ApiException {
        if (null == umMemberRelation) {
                // A null model is skipped silently, so nothing is inserted and no error is raised.
                return;
        }
        try{
        	umMemberRelationMapper.insert(umMemberRelation);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveMemberRelationModel.ex", e);
        }
    }

    //保存会员关系组 批量List
    private void saveMemberRelationBatchModel(List<UmMemberRelation> umMemberRelationList) throws ApiException {
        // A null or empty list is a no-op; otherwise all rows go to the mapper in one call, so a
        // failure there fails the whole batch.
        if (null == umMemberRelationList || umMemberRelationList.isEmpty() ) {
                return;
        }
        try{
            umMemberRelationMapper.insertBatch(umMemberRelationList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveMemberRelationBatchModel.ex", e);
        }
    }
    
    //获取会员关系组
    private UmMemberRelation getMemberRelationModelById(Integer memberRelationId) {
        if (null == memberRelationId) {
            return null;
        }
        UmMemberRelation reModel=null;
        try{
            // Lookup failures raise an error; a missing row yields null.
            reModel= umMemberRelationMapper.selectByPrimaryKey(memberRelationId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".getMemberRelationModelById.ex", e);
        }
        return reModel;
    }

    //获取会员关系组
    private UmMemberRelation getMemberRelationModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
                return null;
        }
        UmMemberRelation reModel=null;
        try{
            // Unlike the lookup by id, a failure here is only logged, so callers get null both
            // when the row is missing and when the query failed.
            reModel= umMemberRelationMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getMemberRelationModelByCode", e);
        }
        return reModel;
    }
    
    //删除会员关系组
    private void delMemberRelationModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
        		return ;
        }
        int delNum = 0;
        try{
            delNum= umMemberRelationMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".delMemberRelationModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 (no match) and 2 or more (duplicate codes) both raise
        // ".num".
        if (1!=delNum){
            throw new ApiException(SYS_CODE+".delMemberRelationModelByCode.num");
        }
    }

    //删除会员关系组
    private void deleteMemberRelationModel(Integer memberRelationId) throws ApiException {
        if (null == memberRelationId) {
            return ;
        }
        int delNum = 0;
        try{
            delNum= umMemberRelationMapper.deleteByPrimaryKey(memberRelationId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteMemberRelationModel.ex", e);
        }
        // Exactly one row must match the primary key, otherwise ".num" is raised.
        if (1!=delNum){
            throw new ApiException(SYS_CODE+".deleteMemberRelationModel.num");
        }
    }
	/**
	 * 更新会员关系组 信息
	 * @param umMemberRelation
	 */
    private void updateMemberRelationModel(UmMemberRelation umMemberRelation) throws ApiException {
        if (null == umMemberRelation) {
            return ;
        }
        int upNum = 0;
        try{
            upNum= umMemberRelationMapper.updateByPrimaryKey(umMemberRelation);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateMemberRelationModel.ex", e);
        }
        // The mapper must report exactly one updated row; a missing row or any other count raises
        // ".num".
        if (1!=upNum){
            throw new ApiException(SYS_CODE+".updateMemberRelationModel.num");
        }
    }
    
    //会员关系组 状态更新
    private void updateStateMemberRelationModel(Integer memberRelationId,Integer dataState,Integer oldDataState, Map<String, Object> expmap)throws ApiException {
        if (null == memberRelationId || null == dataState) {
                return ;
        }
        // The state update is driven by a parameter map rather than the model, so the mapper can
        // also use oldDataState as a condition for optimistic concurrency.
        Map<String, Object> paraMap=new HashMap<String, Object>();
        paraMap.put("memberRelationId", memberRelationId);
        paraMap.put("dataState", dataState);
        paraMap.put("oldDataState", oldDataState);
        
        //合并扩展参数
        if(null != expmap && !expmap.isEmpty()){
        	// Extension entries are merged last and overwrite same-named keys; for example an
        	// expmap of {"dataState": 2} replaces the dataState argument.
        	paraMap.putAll(expmap);
        }
        
        int upNum = 0;
        try{
        	upNum= umMemberRelationMapper.updateStateByPrimaryKey(paraMap);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateMemberRelationModel.ex", e);
        }
        // Any positive count is accepted here, unlike the full update, which demands exactly one;
        // zero means no row matched the id and old state, and raises ".null".
        if (upNum <= 0){
        	throw new ApiException(SYS_CODE+".updateStateMemberRelationModel.null");
        }
    }
    


    //会员关系组 状态更新
    private void updateStateMemberRelationModelByCode(String tenantCode,String memberRelationCode,Integer dataState,Integer oldDataState,
    		Map<String, Object> expmap)throws ApiException {
		// The tenant code is not checked here; the public caller rejects a blank tenant before
		// reaching this method.
		if (StringUtils.isBlank(memberRelationCode) || null == dataState) {
		        return ;
		}
    	
		Map<String, Object> paraMap=new HashMap<String, Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("memberRelationCode", memberRelationCode);
		paraMap.put("dataState", dataState);
		paraMap.put("oldDataState", oldDataState);
		
		//合并扩展参数
		if(null != expmap && !expmap.isEmpty()){
			paraMap.putAll(expmap);
		}
		
		int upNum = 0;
		try{
			upNum= umMemberRelationMapper.updateStateByCode(paraMap);
		}catch(Exception e){
		    throw new ApiException(SYS_CODE+".updateStateMemberRelationModelByCode.ex", e);
		}
		if (upNum <= 0){
			throw new ApiException(SYS_CODE+".updateStateMemberRelationModelByCode.null");
		}
    }
    
	/**
	 * 实例化并获取一个会员关系组对象
	 * @param umMemberRelationDomain
	 * @param umMemberRelation 原对象
	 * @return 
	 */
    private UmMemberRelation makeMemberRelation(UmMemberRelationDomain umMemberRelationDomain, UmMemberRelation umMemberRelation) {
        // When a stored model is passed, the domain values are copied onto it, which lets an
        // update keep stored fields; with null a fresh model is filled instead.
        if (null == umMemberRelationDomain) {
            return null;
        }
        if (null == umMemberRelation) {
            umMemberRelation = new UmMemberRelation();
        }
        try {
            // The first argument receives the properties and the second supplies them, matching
            // the call in makeUmMemberRelationReDomain.
            BeanUtils.copyAllPropertys(umMemberRelation, umMemberRelationDomain);
            return umMemberRelation;
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".makeMemberRelation.ex", e);
        }
    }
	// 会员关系组 对象转换
	private UmMemberRelationReDomain makeUmMemberRelationReDomain(UmMemberRelation umMemberRelation) {
        if (null == umMemberRelation) {
            return null;
        }
        UmMemberRelationReDomain umMemberRelationReDomain = new UmMemberRelationReDomain();
        try {
			BeanUtils.copyAllPropertys(umMemberRelationReDomain, umMemberRelation);;
		    return umMemberRelationReDomain;
        } catch (Exception e) {
		    // A copy failure is logged and yields null rather than an exception.
		    this.logger.error(SYS_CODE+".makeUmMemberRelationReDomain", e);
		    return null;
        }
	}
    
    private List<UmMemberRelation> queryMemberRelationModelPage(Map<String, Object> map) {
        try {
            return umMemberRelationMapper.query(map);
        } catch (Exception e) {
            // Failures are logged and give a null list, so queryMemberRelationPage can return a
            // page with a record count but no list.
            this.logger.error(SYS_CODE+".queryMemberRelationModel",  e);
            return null;
        }
    }

    private int countMemberRelation(Map<String, Object> map) {
        int total=0;
        try {
        	// A failing count raises an error.
        	total=umMemberRelationMapper.count(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".countMemberRelation.ex", e);
        }
        return total;
    } 

	/**
	 * Order matters: the check rejects null before the copy, and defaults run after the copy so
	 * that only values the caller left empty are filled.
	 */
	private UmMemberRelation createUmMemberRelation(UmMemberRelationDomain umMemberRelationDomain) {
    	String checkMsg = this.checkMemberRelation(umMemberRelationDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
	        throw new ApiException(SYS_CODE+".saveMemberRelation.checkMemberRelation",checkMsg);
	    }
	    // makeMemberRelation raises an error when the property copy fails.
	    UmMemberRelation umMemberRelation = this.makeMemberRelation(umMemberRelationDomain, null);
	    this.setMemberRelationDefault(umMemberRelation);
	    return umMemberRelation;
	}  
/*********************以上为内部方法********************以下是接口服务实现**************************************/
	
	
	/**
	 * 保存会员关系组 信息
	 * @param umMemberRelationDomain
	 */
	@Override
	public String saveMemberRelation(UmMemberRelationDomain umMemberRelationDomain)
			throws ApiException {

        UmMemberRelation umMemberRelation = this.createUmMemberRelation(umMemberRelationDomain);
        this.saveMemberRelationModel(umMemberRelation);
        // Returns the caller's own code when one was supplied, or the generated UUID otherwise.
        return umMemberRelation.getMemberRelationCode();
	}

	
    /**
     * 保存会员关系组 批量方法
     * @param umMemberRelationDomainList
     * @throws ApiException
     */
	@Override
	public String saveMemberRelationBatch(List<UmMemberRelationDomain> umMemberRelationDomainList)
			throws ApiException {
	    
        // A null or empty list returns null without touching the database.
        if (null == umMemberRelationDomainList || umMemberRelationDomainList.isEmpty()) {
                return null;
        }
        List<UmMemberRelation> umMemberRelationList = new ArrayList<UmMemberRelation>();
        String code = "";
        for (UmMemberRelationDomain umMemberRelationDomain : umMemberRelationDomainList) {
            // Every element is validated and converted before anything is inserted, so a null
            // element throws and no row of the batch is saved.
            UmMemberRelation umMemberRelation = this.createUmMemberRelation(umMemberRelationDomain);
            code = umMemberRelation.getMemberRelationCode();
            umMemberRelationList.add(umMemberRelation);
        }
        this.saveMemberRelationBatchModel(umMemberRelationList);
        // Only the code of the last element is returned; for example, a three-element list returns
        // the third record's code.
        return code;
	}

	/**
	 * 按主键ID，状态修改会员关系组 信息.
	 * 入参：memberRelationId 会员关系组ID 主键ID
	 * 入参：dataState  要修改的状态
	 * 入参：oldDataState 可能存在的老的状态 传入可能存在的老的状态，可以做更稳健的并发控制。不需要，可以传null
	 */
	@Override
	public void updateMemberRelationState(Integer memberRelationId, Integer dataState,Integer oldDataState, Map<String, Object> map)
			throws ApiException {
        if (null == memberRelationId) {
                return ;
        }
        // A null dataState is not rejected here; the helper then returns without updating and
        // without raising an error.
        this.updateStateMemberRelationModel(memberRelationId, dataState, oldDataState,map);
	}

	
	/**
	 * 按会员关系组 共用编码，状态修改会员关系组 信息.
	 * 入参：tenantCode 租户编码
	 * 入参：memberRelationCode 会员关系组共用主键 
	 * 入参：oldDataState 可能存在的老的状态 传入可能存在的老的状态，可以做更稳健的并发控制。不需要，可以传null
	 */	
	@Override
	public void updateMemberRelationStateByCode(String tenantCode, String memberRelationCode,
			Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {

        // A blank tenant or relation code is silently ignored instead of reported.
        if (StringUtils.isBlank(memberRelationCode) || StringUtils.isBlank(tenantCode)) {
                return ;
        }
        this.updateStateMemberRelationModelByCode(tenantCode,memberRelationCode, dataState, oldDataState,map);
	}



	/**
	 * 更新会员关系组 信息
	 * @param umMemberRelationDomain
	 */
	@Override
	public void updateMemberRelation(UmMemberRelationDomain umMemberRelationDomain)throws ApiException {

		String checkMsg = this.checkMemberRelation(umMemberRelationDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
	        throw new ApiException(SYS_CODE+".updateMemberRelation.checkMemberRelation",checkMsg);
	    }
		//先拿到之前老的对象 
		UmMemberRelation oldUmMemberRelation=this.getMemberRelationModelById(umMemberRelationDomain.getMemberRelationId());
		if(null == oldUmMemberRelation){
		    throw new ApiException(SYS_CODE+".updateMemberRelation.null","数据为空");
		}
        // Copying onto the stored row means fields the domain copy does not set keep their stored
        // values.
        UmMemberRelation umMemberRelation = this.makeMemberRelation(umMemberRelationDomain, oldUmMemberRelation);
        this.setMemberRelationUpdataDefault(umMemberRelation);
        // Raises if the primary-key update does not affect exactly one row.
        this.updateMemberRelationModel(umMemberRelation);

	}

	/**
	 * 获取会员关系组 信息
	 * @param memberRelationId
	 * @return
	 */
	@Override
	public UmMemberRelation getMemberRelation(Integer memberRelationId) {
        if (null == memberRelationId) {
                return null;
        }
        // Returns null for a missing row but throws if the mapper fails.
        return this.getMemberRelationModelById(memberRelationId);
	}

	/**
	 * 删除会员关系组 信息
	 * @param memberRelationId
	 */
	@Override
	public void deleteMemberRelation(Integer memberRelationId)throws ApiException {
        if (null == memberRelationId) {
                return;
        }
        // Deletion requires exactly one matching row, otherwise ".num" is raised.
        this.deleteMemberRelationModel(memberRelationId);
	}

	/**
	 * 查询会员关系组 信息列表
	 */
	@Override
	public QueryResult<UmMemberRelation> queryMemberRelationPage(Map<String, Object> map) {
		// The map is passed unchanged to the mapper, including when it is null; filtering and
		// paging keys are interpreted there.
		List<UmMemberRelation> list=this.queryMemberRelationModelPage(map);
		QueryResult<UmMemberRelation> qr=new QueryResult<UmMemberRelation>();
		PageTools pageTools = new PageTools();
		// The count uses the same map as the query, so the record count reflects the filter of the
		// query; if the count fails an error is raised.
		pageTools.setRecordCount(this.countMemberRelation(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		return qr;
	}

	
	/**
	 * 获取会员关系组 信息
	 * @param memberRelationCode
	 * @return
	 */
	@Override
	public UmMemberRelation getMemberRelationByCode(String tenantCode,String memberRelationCode) throws ApiException {
        // Both codes are required because records are looked up by tenant and relation code
        // together.
        if (StringUtils.isBlank(memberRelationCode) || StringUtils.isBlank(tenantCode)) {
                return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memberRelationCode", memberRelationCode);
        // A query failure is logged inside the helper, so this method returns null rather than
        // throwing.
        return this.getMemberRelationModelByCode(map);
	}

	/**
	 * 删除会员关系组 信息
	 * @param tenantCode
	 * @param memberRelationCode
	 */
	@Override
	public void deleteMemberRelationByCode(String tenantCode, String memberRelationCode)
			throws ApiException {

        // Blank input returns without error, while a well-formed code that matches no row raises
        // ".num" in the helper.
        if (StringUtils.isBlank(memberRelationCode) || StringUtils.isBlank(tenantCode)) {
                return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("memberRelationCode", memberRelationCode);
        this.delMemberRelationModelByCode(map);
	}


}
