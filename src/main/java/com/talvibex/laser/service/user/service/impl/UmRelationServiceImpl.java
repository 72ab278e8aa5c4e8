/*
 * Implements relation-record storage and lookup by routing each public service call through a
 * private helper that wraps one call on the injected UmRelationMapper. Writes follow one order:
 * checkRelation validates, makeRelation copies the domain onto a model, a default step stamps
 * timestamps and codes, then the mapper inserts or updates. Read and count helpers log mapper
 * failures and return null or 0. Insert, delete and state-change helpers rethrow failures as
 * ApiException. The only shared state is the mapper reference, which must be set before any
 * mapper-backed method runs.
 */
package com.talvibex.laser.service.user.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.user.dao.UmRelationMapper;
import com.talvibex.laser.service.user.domain.UmRelationDomain;
import com.talvibex.laser.service.user.model.UmRelation;
import com.talvibex.laser.service.user.service.UmRelationService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户关系接口
 *  处理：关系的操作接口
 *
 */
public class UmRelationServiceImpl extends BaseServiceImpl  implements UmRelationService {
	/**
	 * Prefix for log messages and ApiException codes, which are built as SYS_CODE plus the method
	 * name and a suffix, for example "um.USER.UmRelationServiceImpl.saveRelationModel.ex".
	 */
	public static final String SYS_CODE = "um.USER.UmRelationServiceImpl";
	private UmRelationMapper umRelationMapper;
	 /**
	  * Setter injection: the field stays null until this runs. Mapper calls made before then fail
	  * inside their try blocks and are either logged or rethrown as ApiException.
	  */
	 public void setUmRelationMapper(UmRelationMapper umRelationMapper) {
		        this.umRelationMapper = umRelationMapper;
		    }
 
	 /**
	  * Takes the time from the database, so gmtCreate and gmtModified follow the database clock.
	  * On any failure it logs and returns null, so those fields can end up null.
	  */
	 private Date getSysDate() {
	        try {
	            return umRelationMapper.selectSysDate();
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".getSysDate", e);
	        return null;
	        }
	    }
	/**
	 *  验证
	 * @param umRelationDomain
	 * @return
	 */
	private String checkRelation(UmRelationDomain umRelationDomain) {
		// Only null is rejected. Any non-null domain yields the empty message, which callers test
		// with isNotBlank, so it passes.
		if (null == umRelationDomain) {
	            return "参数为空";
	        }
	        String msg = "";
	        return msg;
	}

	 /**
	     * 初始化默认信息
	     * @param umRelation
	     */
	    private void setRelationDefault(UmRelation umRelation){
	        if(null == umRelation){
	            return;
	        }
	        // Defaults only fill gaps: dataState becomes 0 and gmtCreate is set only when unset.
	        // gmtModified is always overwritten, and a blank relationCode gets a new
	        // createUUIDString value.
	        if(null == umRelation.getDataState()){
	            umRelation.setDataState(0);
	        }
	        if(null == umRelation.getGmtCreate()){
	            umRelation.setGmtCreate(this.getSysDate());
	        }
	        // getSysDate runs once for gmtCreate and again here, so a new record makes two
	        // separate database time reads.
	        umRelation.setGmtModified(this.getSysDate());
			if(StringUtils.isBlank(umRelation.getRelationCode())){
				umRelation.setRelationCode(createUUIDString());
			}
	    }
	    /**
		 * 取最大编码
		 * 
		 * @return
		 */
		private int getRelationMaxCode() {
			try {
				// Any mapper failure yields 0, which callers cannot tell apart from a real maximum
				// of 0.
				return umRelationMapper.getMaxCode();
			} catch (Exception e) {
				logger.error(SYS_CODE + ".getRelationMaxCode", e);
				return 0;
			}
		}
		 /**
	     * 更新默认信息
	     * @param umRelation
	     */
	    private void setRelationUpdataDefault( UmRelation umRelation){
	        if(null == umRelation){
	            return;
	        }

	        // Only gmtModified is refreshed on update; gmtCreate and dataState keep whatever the
	        // copied model holds.
	        umRelation.setGmtModified(this.getSysDate());
	    }
	    /**
	     * 保存对象
	     * @param umRelation
	     * @throws ApiException
	     */
	    private void saveRelationModel(UmRelation umRelation) throws ApiException {
	        if (null == umRelation) {
	            return;
	        }
	        try{
	            // Insert failures become ApiException with the cause attached, so saveRelation and
	            // saveInitRelation report them instead of returning normally.
	            umRelationMapper.insert(umRelation);
	        }catch (Exception e){
	            throw new ApiException(SYS_CODE+".saveRelationModel.ex",e);
	        }
	    }
	    /**
	     * 根据ID取得对象
	     * @param relationId
	     * @return
	     */
	    private UmRelation getRelationModelById(Integer relationId) {
	        if(null == relationId){
	            return null;
	        }
	        try{
	            // Both a null id and a mapper failure give null, so callers cannot tell a missing
	            // row from a query error.
	            return umRelationMapper.selectByPrimaryKey(relationId);
	        }catch(Exception e){
	            logger.error(SYS_CODE+".getRelationModelById",e);
	            return null;
	        }
	    }
	    
	    public UmRelation getRelationModelByCode(Map<String, Object> map) {
	    	 // A null or empty map returns null without calling getByCode, so no lookup runs
	    	 // without filter keys.
	    	 if (null == map || map.isEmpty()) {
	             return null;
	         }
	         try {
	             return umRelationMapper.getByCode(map);
	         } catch (Exception e) {
	             logger.error(SYS_CODE + ".getRelationModelByCode", e);
	             return null;
	         }
	    }
	    /**
	     * 根据code删除
	     * @param map
	     */
	    public  void  delRelationModelByCode(Map<String,Object> map){
	    	 if (null == map || map.isEmpty()) {
	             return;
	         }
	         int i = 0;
	         try {
	             i = umRelationMapper.delByCode(map);
	         } catch (Exception e) {
	             throw new ApiException(SYS_CODE + ".delRelationModelByCode.ex", e);
	         }
	         // Exactly one deleted row counts as success. For example, 0 rows (no match) and 2
	         // rows (the keys matched several records) both raise the ".num" exception.
	         if (1 != i) {
	             throw new ApiException(SYS_CODE + ".delRelationModelByCode.num");
	         }
	    }
	    /**
	     * 根据 ID删除
	     * @param relationId
	     * @throws ApiException
	     */
	    private void deleteRelationModel(Integer relationId) throws ApiException {
	        if(null == relationId){
	            return;
	        }
	        int i=0;
	        try{
	            i = umRelationMapper.deleteByPrimaryKey(relationId);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".deleteRelationModel.ex",e);
	        }
	        // The same rule applies here: anything but one deleted row for the id raises ".num".
	        if(1 != i){
	            throw new ApiException(SYS_CODE+".deleteRelationModel.num");
	        }
	    }
	    /**
	     * 修改对象
	     * @param umRelation
	     * @throws ApiException
	     */
	    private int updateRelationModel(UmRelation umRelation) throws ApiException {
	    	if (null == umRelation) {
	            return 0;
	        }
	        try {
	           // Returns the mapper's affected-row count. A count of 0 is returned as is, not
	           // raised as an error.
	           return umRelationMapper.updateByPrimaryKeySelective(umRelation);
	        } catch (Exception e) {
	        	 throw new ApiException(SYS_CODE + ".updateRelationModel.ex",  e);
	        }
	    }

	    /**
	     * 修改对象状态
	     * @param relationId
	     * @param dataState
	     * @param oldDataState
	     * @throws ApiException
	     */
	    private void updateStateRelationModel(Integer relationId , Integer dataState, Integer oldDataState) throws ApiException {
	        if (null == relationId || null == dataState) {
	            return;
	        }
	        // oldDataState goes into the map even when null; only relationId and dataState are
	        // required before the mapper is called.
	        Map<String,Object> paramMap=new HashMap<String, Object>();
	        paramMap.put("relationId",relationId);
	        paramMap.put("dataState",dataState);
	        paramMap.put("oldDataState",oldDataState);
	        int i=0;
	        try {
	           i= umRelationMapper.updateStateByPrimaryKey(paramMap);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".updateStateRelationModel.ex", e);
	        }
	        // Zero or fewer updated rows raise ".null", so a state change that matched nothing is
	        // reported to the caller.
	        if (i<=0) {
	            throw new ApiException(SYS_CODE + ".updateStateRelationModel.null");
	        }
	    }
	    /**
	     * 生成对象
	     * @param umRelationDomain
	     * @param  umRelation
	     * @return  umRelation
	     */
	    private UmRelation makeRelation(UmRelationDomain umRelationDomain, UmRelation umRelation) {
	        if (null == umRelationDomain) {
	            return null;
	        }
	        if(null == umRelation){
	            // Inserts start from a new model. Updates reuse the record loaded from the
	            // database, so values the copy does not replace keep their stored contents.
	            umRelation = new UmRelation();
	        }
	        try {
	            // Properties from the domain overwrite the target; a copy failure raises an
	            // ApiException.
	            BeanUtils.copyAllPropertys(umRelation, umRelationDomain);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE+".makeRelation.ex",e);
	        }
	        return umRelation;
	    }
	    /**
	     * 查询列表
	     * @param parammap
	     * @return
	     */
	    private List<UmRelation> queryRelationModelPage(Map<String,Object> parammap){
	        try {
	            // A failure yields null rather than an empty list, and queryRelationPage and
	            // queryRelationList pass that null on.
	            return umRelationMapper.query(parammap);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".queryRelationModel", e);
	        return null;
	        }
	    }
	    /**
	     * 统计列表
	     * @param map
	     * @return
	     */
	    private int countRelation(Map<String, Object> map) {
	        int count = 0;
	        try {
	            // The count stays 0 when the mapper throws, so a failed count reads as an empty
	            // result.
	            count = umRelationMapper.count(map);
	        } catch (Exception e) {
	            logger.error(SYS_CODE + ".countRelation", e);
	        }
	        return count;
	    }
	   
	    /**
	     * 插入关系对象
	     * @param umRelationDomain
	     */
	    @Override
	    public void saveRelation(UmRelationDomain umRelationDomain) throws ApiException {
	    	// Steps run as validate, build, stamp defaults, then insert; an exception at any step
	    	// stops the later ones.
	    	String msg = checkRelation(umRelationDomain);
	        if (StringUtils.isNotBlank(msg)){
	            throw new ApiException(SYS_CODE + ".saveRelation.checkRelation", msg);
	        }
	        // makeRelation throws if copying fails, so nothing is stored and the caller sees the
	        // error.
	        UmRelation umRelation = makeRelation(umRelationDomain, null);
	        setRelationDefault(umRelation);
	        saveRelationModel(umRelation);
	    }
	    /**
	     * 修改 关系记录 状态
	     * @param relationId
	     * @param dataState
	     * @param oldDataState
	     * @throws ApiException
	     */
	    @Override
	    public void updateRelationState(Integer relationId, Integer dataState, Integer oldDataState) throws ApiException {
	    	updateStateRelationModel(relationId, dataState, oldDataState);
	    }
	    /**
	     * 修改对象
	     * @param umRelationDomain
	     * @throws ApiException
	     */
	    @Override
	    public void updateRelation(UmRelationDomain umRelationDomain) throws ApiException {
	    	 String msg = checkRelation(umRelationDomain);
	         if (StringUtils.isNotBlank(msg)) {
	             throw new ApiException(SYS_CODE + ".updateRelation.checkRelation", msg);
	         }
	         // The record must already exist by relationId. A null id or an unknown id both end in
	         // the "数据为空" exception before anything is copied.
	         UmRelation oldUmRelation = this.getRelationModelById(umRelationDomain.getRelationId());
	         if(null == oldUmRelation){
	             throw new ApiException(SYS_CODE+".updateRelation.null", "数据为空");
	         }
	         UmRelation umRelation = makeRelation(umRelationDomain, oldUmRelation);
	         setRelationUpdataDefault(umRelation);
	         // The returned row count is discarded, so an update that matched no rows still
	         // returns normally.
	         updateRelationModel(umRelation);
	    }
	    /**
	     * 根据ID获取 关系 记录
	     * @param relationId
	     * @return
	     */
	    @Override
	    public UmRelation getRelation(Integer relationId) {
	    	return getRelationModelById(relationId);
	    }
	    /**
	     * 删除 关系 记录
	     * @param relationId
	     * @throws ApiException
	     */
	    @Override
	    public void deleteRelation(Integer relationId) throws ApiException {
	    	 deleteRelationModel(relationId);
	    }
	    /**
	     * 获取 关系 分页列表
	     * @param map
	     * @return
	     */
		@Override
		public QueryResult<UmRelation> queryRelationPage(Map<String, Object> map) {
			// The list query and the count receive the same map. Only recordCount is set on
			// PageTools here. If the list query fails, the result carries a null list next to
			// whatever count succeeded.
			List<UmRelation> umRelationList = queryRelationModelPage(map);
			 QueryResult<UmRelation> queryResult = new QueryResult<UmRelation>();
	        PageTools pageTools = new PageTools();
	        pageTools.setRecordCount(countRelation(map));
	        queryResult.setPageTools(pageTools);
	        queryResult.setList(umRelationList);
			return queryResult;
		}
		
		 @Override
			public  UmRelation getRelationByCode(Map<String,Object> map){
			 return  getRelationModelByCode(map);
		 }
		    @Override
			public  void  delRelationByCode(Map<String,Object> map) throws ApiException{
		    	delRelationModelByCode(map);
		    }
		    
		    /**
		     * 保存用户关系并返回保存后的对象
		     * @param umRelationDomain
		     * @return
		     */
			@Override
			public UmRelation saveInitRelation(UmRelationDomain umRelationDomain)throws ApiException {
				String msg = checkRelation(umRelationDomain);
		        if (StringUtils.isNotBlank(msg)){
		            throw new ApiException(SYS_CODE + ".saveInitRelation.checkRelation", msg);
		        }
		        UmRelation umRelation = makeRelation(umRelationDomain, null);
		        setRelationDefault(umRelation);
		        saveRelationModel(umRelation);
		        // Returns the same object that was passed to insert, carrying the defaults stamped
		        // by setRelationDefault.
		        return umRelation;
			}

			@Override
			public int updateRelationValid(Map<String, Object> paramMap) throws ApiException {
				// updateRelationValidModel turns mapper exceptions into 0. A failure and an update
				// matching no rows therefore both end in the same ApiException below.
				int flag = updateRelationValidModel(paramMap); 
				if(flag > 0) {
					return flag;
				}
				throw new ApiException(SYS_CODE+".updateRelationValid", "修改用户在职状态失败");
			}
				
			private int updateRelationValidModel(Map<String, Object> paramMap) throws ApiException {
				int i=0;
		        try {
		           i= umRelationMapper.updateRelationValid(paramMap);
		        } catch (Exception e) {
		            logger.error(SYS_CODE + ".updateRelationValidModel", e);
		        }
		        return i;
			}

			@Override
			public int updateRelation(UmRelation umRelation) throws ApiException {
				// This overload takes a model directly and skips checkRelation and the gmtModified
				// stamp. A null model returns 0.
				return updateRelationModel(umRelation);
			}
			/**
			 * 根据班组编码查询关系类型
			 */
			@Override
			public List<Map<String, Object>> getRelationTypeByTeamCode(Map<String, Object> param) throws ApiException {
				List<Map<String, Object>> relationType = getRelationTypeByTeamCodeModel(param);
				return relationType;
			}
			
			public List<Map<String, Object>> getRelationTypeByTeamCodeModel(Map<String, Object> param) throws ApiException {
				try {
					// Mapper failures are logged and give null, the same result a caller sees when
					// nothing useful came back.
					return umRelationMapper.getRelationTypeByTeamCode(param); 
				}catch (Exception e) {
					logger.error(SYS_CODE + ".getRelationTypeByTeamCodeModel", e);
				}
				return null;
			}

			@Override
			public int updateRelationGroup(Map<String, Object> param) throws ApiException {
				// A null or empty map returns 0 without touching the mapper; a mapper failure also
				// yields 0.
				if(MapUtil.isEmpty(param)) {
					return 0;
				}
				int i=updateRelationGroupModel(param);
				return i;
			}

			public int updateRelationGroupModel(Map<String, Object> param) {
				try {
					return umRelationMapper.updateRelationGroup(param);
				}catch (Exception e) {
					logger.error(SYS_CODE + ".updateRelationGroupModel", e);
				}
				return 0;
			}

			@Override
			public Map<String, Object> getGroupByUserCode(Map<String, Object> param) throws ApiException {
				// Only null is rejected here, so an empty map still reaches getGroupByUserCode.
				if(param == null) {
					return null;
				}
				return getGroupByUserCodeModel(param);
			}
			
			private Map<String, Object> getGroupByUserCodeModel(Map<String, Object> param) {
				try {
					return umRelationMapper.getGroupByUserCode(param);
				}catch (Exception e) {
					logger.error(SYS_CODE + ".getGroupByUserCodeModel", e);
				}
				return null;
			}

			@Override
			public List<UmRelation> queryRelationList(Map<String, Object> param) {
				// A null or empty map returns null instead of querying, whereas queryRelationPage
				// passes any map straight to the mapper.
				if(MapUtil.isEmpty(param)) {
					return null;
				}
				List<UmRelation> queryRelationList=queryRelationModelPage(param);
				return queryRelationList;
			}




			/**
			 * 小组及其成员数：租户的小组，每组数其启用的成员关系（relationBillno2为组编码）
			 */
			@Override
			public QueryResult<Map<String, Object>> queryGroupMemberCount(Map<String, Object> map) {
				QueryResult<Map<String, Object>> queryResult = new QueryResult<Map<String, Object>>();
				PageTools pageTools = new PageTools();
				// The list and count share one try. If the list query throws, the count is never
				// run and recordCount keeps the PageTools default. A count failure keeps the list
				// already set.
				try {
					queryResult.setList(umRelationMapper.queryGroupMemberCount(map));
					pageTools.setRecordCount(umRelationMapper.countGroupMemberCount(map));
				} catch (Exception e) {
					logger.error(SYS_CODE + ".queryGroupMemberCount", e);
				}
				queryResult.setPageTools(pageTools);
				return queryResult;
			}

			/**
			 * 删除人员：按用户名（或用户编码）与租户删除其团队及小组关系
			 */
			@Override
			public boolean delPerson(Map<String, Object> map) throws ApiException {
				// At least one of userName or userCode must be present. Otherwise it returns false
				// without deleting anything.
				if (MapUtil.isEmpty(map) || (null == map.get("userName") && null == map.get("userCode"))) {
					return false;
				}
				// Copies only these four keys into a fresh map, so other entries in the caller's
				// map never reach delByCode. tenantCode and dataState are passed even when null.
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("userName", map.get("userName"));
				param.put("userCode", map.get("userCode"));
				param.put("tenantCode", map.get("tenantCode"));
				param.put("dataState", map.get("dataState"));
				try {
					// Unlike delRelationModelByCode, any positive row count is success, so
					// removing several rows is accepted. Zero rows gives false, and a mapper
					// failure raises ApiException.
					return umRelationMapper.delByCode(param) > 0;
				} catch (Exception e) {
					throw new ApiException(SYS_CODE + ".delPerson.ex", e);
				}
			}

}
