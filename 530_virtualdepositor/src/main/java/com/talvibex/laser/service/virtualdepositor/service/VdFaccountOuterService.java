/*
 * Declares the remotely callable contract for outer accounts, their attribute subsets and their
 * transaction records (the Dt types), plus a set of query and statistics endpoints. Each method
 * carries an @ApiMethod whose code string identifies it, and whose paramStr lists the argument
 * names in declaration order. The interface extends BaseService and VdFaccountAbstractService, so
 * it inherits their members as well. Three CRUD groups share one shape: save, a state update that
 * takes both dataState and oldDataState, update, get by id, delete by id, and a paged query driven
 * by a Map. The save, state-update, update and delete methods of those groups declare
 * ApiException, while the lookups and statistics, apart from statFaccountOverviewByDay, do not.
 */
package com.talvibex.laser.service.virtualdepositor.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountInfo;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterDtDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterReDomain;
import com.talvibex.laser.service.virtualdepositor.domain.VdFaccountOuterSubsetDomain;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuter;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDt;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterDtAll;
import com.talvibex.laser.service.virtualdepositor.model.VdFaccountOuterSubset;

import java.util.List;
import java.util.Map;

/**
 * Every method code declared below begins with vd.faccountOuter., so a new method should keep that
 * prefix to stay grouped with the rest. The annotation exposes the code string rather than the
 * Java method name, and the two can differ, as statFaccountOverviewByDay shows, so codes must stay
 * unique on their own.
 */
@ApiService(id = "vdFaccountOuterService", name = "外部账户服务", description = "外部账户服务(流水、账户处理)")
public interface VdFaccountOuterService extends BaseService ,VdFaccountAbstractService{

	 	
	/**
	 * 外部账户新增
	 * @param vdFaccountOuterDomain
	 */
	 @ApiMethod(code = "vd.faccountOuter.saveFaccountOuter", name = "外部账户新增", paramStr = "vdFaccountOuterDomain", description = "")
	    public void saveFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException;
	    
	    
		 
	 	/**
	 	 * 外部账户状态更新
	 	 * @param faccountOuterId
	 	 * @param dataState
	 	 * @param oldDataState
	 	 */
	 @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterState", name = "外部账户状态更新", paramStr = "faccountOuterId,dataState,oldDataState", description = "")
	    public void updateFaccountOuterState(Integer faccountOuterId, Integer dataState, Integer oldDataState) throws ApiException;
	 
	 
	    /**
	     * 外部账户修改
	     * @param vdFaccountOuterDomain
	     
	     */
	 @ApiMethod(code = "vd.faccountOuter.updateFaccountOuter", name = "外部账户修改", paramStr = "vdFaccountOuterDomain", description = "")
	    public void updateFaccountOuter(VdFaccountOuterDomain vdFaccountOuterDomain) throws ApiException;
	    

	    /**
	     * 外部账户查询
	     * @param faccountOuterId
	     */
	 @ApiMethod(code = "vd.faccountOuter.getFaccountOuter", name = "根据ID获取外部账户", paramStr = "faccountOuterId", description = "")
	    public VdFaccountOuter getFaccountOuter(Integer faccountOuterId);
	    
	    /**
		 * 外部账户查询
		 * @param faccountOuterNo
		 * @param tenantCode
		 */
    @ApiMethod(code = "vd.faccountOuter.getFaccountOuterByNo", name = "根据账户号获取信息", paramStr = "faccountOuterNo,tenantCode", description = "")
    public VdFaccountOuterReDomain getFaccountOuterByNo(String faccountOuterNo,String tenantCode);
	    /**
	     * 外部账户删除
	     * @param faccountOuterId
	     */
	 @ApiMethod(code = "vd.faccountOuter.deleteFaccountOuter", name = "根据ID删除外部账户", paramStr = "faccountOuterId", description = "")
	    public void deleteFaccountOuter(Integer faccountOuterId) throws ApiException;
	    
	    /**
	     * 外部账户分页查询
	     * @param map
	     */
    @ApiMethod(code="vd.faccountOuter.queryFaccountOuterPage",name="外部账户分页查询",paramStr="map",description="外部账户分页查询")
    public QueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map);
    
         

	    /**
		 * 外部账户属性新增
		 * @param vdFaccountOuterSubsetDomain
		 */
	   @ApiMethod(code = "vd.faccountOuter.saveFaccountOuterSubset", name = "外部账户属性新增", paramStr = "vdFaccountOuterSubsetDomain", description = "")
	    public void saveFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException;
	    
	    
		 
	 	/**
	 	 * 外部账户属性状态更新
	 	 * @param faccountOuterSubsetId
	 	 * @param dataState
	 	 * @param oldDataState
	 	 */
	   @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterSubsetState", name = "外部账户属性状态更新", paramStr = "faccountOuterSubsetId,dataState,oldDataState", description = "")
	    public void updateFaccountOuterSubsetState(Integer faccountOuterSubsetId, Integer dataState, Integer oldDataState) throws ApiException;
	 
	 
	    /**
	     * 外部账户属性修改
	     * @param vdFaccountOuterSubsetDomain
	     
	     */
	   @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterSubset", name = "外部账户属性修改", paramStr = "vdFaccountOuterSubsetDomain", description = "")
	    public void updateFaccountOuterSubset(VdFaccountOuterSubsetDomain vdFaccountOuterSubsetDomain) throws ApiException;
	    

	    /**
	     * 外部账户属性查询
	     * @param faccountOuterSubsetId
	     */
	   @ApiMethod(code = "vd.faccountOuter.getFaccountOuterSubset", name = "根据ID获取外部账户属性", paramStr = "faccountOuterSubsetId", description = "")
	    public VdFaccountOuterSubset getFaccountOuterSubset(Integer faccountOuterSubsetId);
	    

	    /**
	     * 外部账户属性删除
	     * @param faccountOuterSubsetId
	     */
	   @ApiMethod(code = "vd.faccountOuter.deleteFaccountOuterSubset", name = "根据ID删除外部账户属性", paramStr = "faccountOuterSubsetId", description = "")
	    public void deleteFaccountOuterSubset(Integer faccountOuterSubsetId) throws ApiException;
	    
	    /**
	     * 外部账户属性分页查询
	     * @param map
	     */
   @ApiMethod(code="vd.faccountOuter.queryFaccountOuterSubsetPage",name="外部账户属性分页查询",paramStr="map",description="外部账户属性分页查询")
    public QueryResult<VdFaccountOuterSubset> queryFaccountOuterSubsetPage(Map<String, Object> map);
    
         

	    /**
		 * 外部账户流水新增
		 * @param vdFaccountOuterDtDomain
		 */
	   @ApiMethod(code = "vd.faccountOuter.saveFaccountOuterDt", name = "外部账户流水新增", paramStr = "vdFaccountOuterDtDomain", description = "")
	    public void saveFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException;
	    
	    
		 
	 	/**
	 	 * 外部账户流水状态更新
	 	 * @param faccountOuterDtId
	 	 * @param dataState
	 	 * @param oldDataState
	 	 */
	   @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterDtState", name = "外部账户流水状态更新", paramStr = "faccountOuterDtId,dataState,oldDataState", description = "")
	    public void updateFaccountOuterDtState(Integer faccountOuterDtId, Integer dataState, Integer oldDataState) throws ApiException;
	 
	 
	    /**
	     * 外部账户流水修改
	     * @param vdFaccountOuterDtDomain
	     
	     */
	   @ApiMethod(code = "vd.faccountOuter.updateFaccountOuterDt", name = "外部账户流水修改", paramStr = "vdFaccountOuterDtDomain", description = "")
	    public void updateFaccountOuterDt(VdFaccountOuterDtDomain vdFaccountOuterDtDomain) throws ApiException;
	    

	    /**
	     * 外部账户流水查询
	     * @param faccountOuterDtId
	     */
	   @ApiMethod(code = "vd.faccountOuter.getFaccountOuterDt", name = "根据ID获取外部账户流水", paramStr = "faccountOuterDtId", description = "")
	    public VdFaccountOuterDt getFaccountOuterDt(Integer faccountOuterDtId);
	    

	    /**
	     * 外部账户流水删除
	     * @param faccountOuterDtId
	     */
	   @ApiMethod(code = "vd.faccountOuter.deleteFaccountOuterDt", name = "根据ID删除外部账户流水", paramStr = "faccountOuterDtId", description = "")
	    public void deleteFaccountOuterDt(Integer faccountOuterDtId) throws ApiException;
	    
	    /**
	     * 外部账户流水分页查询
	     * @param map
	     */
	   @ApiMethod(code="vd.faccountOuter.queryFaccountOuterDtPage",name="外部账户流水分页查询",paramStr="map",description="外部账户流水分页查询")
	    public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtPage(Map<String, Object> map);
	    
	   /**
	    * Company-scoped variant of queryFaccountOuterDtPage with the same Map argument and
	    * QueryResult<VdFaccountOuterDt> result. Its annotation repeats the same name and
	    * description strings, so only the code tells the two apart. Which map keys drive the
	    * company filter is not fixed by this signature.
	    */
	   @ApiMethod(code="vd.faccountOuter.queryFaccountOuterDtPageByCompany",name="外部账户流水分页查询",paramStr="map",description="外部账户流水分页查询")
	    public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtPageByCompany(Map<String, Object> map);
	    
	   /**
	    * Returns the matching accounts as a list of VdFaccountInfo for a merchant, account type
	    * and tenant. The paramStr order merchantCode,faccountType,tenantCode must match the
	    * argument order.
	    */
	   @ApiMethod(code="vd.faccountOuter.queryOuterFaccount",name="获取会员账户信息",paramStr="merchantCode,faccountType,tenantCode",description="获取会员账户信息")
	    public List<VdFaccountInfo> queryOuterFaccount(String merchantCode, String faccountType, String tenantCode);

	   /**
	    * Takes the same three arguments and carries the same annotation name as
	    * queryOuterFaccount, but returns a single String instead of a list. The interface fixes
	    * only the String type, so callers and the implementation must agree on its content.
	    */
	   @ApiMethod(code="vd.faccountOuter.queryOuterFaccountInfo",name="获取会员账户信息",paramStr="merchantCode,faccountType,tenantCode",description="获取会员账户信息")
	    public String queryOuterFaccountInfo(String merchantCode, String faccountType, String tenantCode);

	    /**
	     * 保存修改账户信息
	     * @param faccountNo
	     * @param accountName
	     * @param accountNo
	     * @return
	     */
	   @ApiMethod(code="vd.faccountOuter.savePolishAccountInfo",name="获取会员账户信息",paramStr="merchantCode,faccountType,tenantCode",description="获取会员账户信息")
	    public List<VdFaccountInfo> savePolishAccountInfo(String faccountNo,String accountName, String accountNo);

	    /**
	     * 查询账户流水
	     * @param map
	     * @return
	     */
	   @ApiMethod(code="vd.faccountOuter.queryOuterFaccountDtAll",name="查询账户流水",paramStr="map",description="查询账户流水")
	    public QueryResult<VdFaccountOuterDtAll> queryOuterFaccountDtAll(Map<String, Object> map);
	   /**
	    * Counterpart of queryOuterFaccountDtAll that takes the same map and annotation name, but
	    * returns the result as a String rather than QueryResult<VdFaccountOuterDtAll>.
	    */
	   @ApiMethod(code="vd.faccountOuter.queryOuterFaccountDtAllForeign",name="查询账户流水",paramStr="map",description="查询账户流水")
	    public String queryOuterFaccountDtAllForeign(Map<String, Object> map);
	   /**
	    * Takes Map<String,String> rather than the Map<String,Object> used by the paged queries, so
	    * every filter value must be passed as a string. The keys of the returned map are set by
	    * the implementation.
	    */
	   @ApiMethod(code = "vd.faccountOuter.queryFaccountIncome",name = "查询账户收入",paramStr = "map",description = "账户收入")
	    public Map<String,Object> queryFaccountIncome(Map<String,String> map);
	   /**
	    * Also takes a string-valued map, and returns one map per row of the overview rather than a
	    * single summary map.
	    */
	   @ApiMethod(code = "vd.faccountOuter.queryFaccountOverview",name = "查询账户概要",paramStr = "map",description = "账户收入支出概要")
	    public List<Map<String,Object>> queryFaccountOverview(Map<String,String> map);

	   /**
	    * The code is queryFaccountOverview.byDay although the Java name is
	    * statFaccountOverviewByDay. It takes Map<String,Object> and is the only statistics method
	    * here that declares ApiException. The description says figures are grouped by expense type
	    * and creation time.
	    */
	   @ApiMethod(code = "vd.faccountOuter.queryFaccountOverview.byDay",name = "查询账户资金概要",paramStr = "map",description = "根据支出类型已经创建时间统计资金概要")
	    List<Map<String,Object>> statFaccountOverviewByDay(Map<String,Object> map) throws ApiException;

	   /**
	    * 平台账户资金统计
	    * @param map
	    * @return
	    */
	   @ApiMethod(code = "vd.faccountOuter.summaryFaccountAmount",name = "平台账户资金统计",paramStr = "map",description = "平台账户资金统计")
	   public Map<String,Object> summaryFaccountAmount(Map<String,String> map);

	   /**
	    * 按时间维度统计账户资金
	    * @param map
	    * @return
	    */
	  @ApiMethod(code = "vd.faccountOuter.countOrderMountByMouth",name = "账户资金统计-时间维度",paramStr = "map",description = "账户资金统计-时间维度")
	   public String countOrderMountByMouth(Map<String,Object> map);
	  /**
	   * 流水资金统计
	   * @param map
	   * @return
	   */
	  @ApiMethod(code = "vd.faccountOuter.countVdFaccountOuterDt",name = "流水资金统计",paramStr = "map",description = "流水资金统计")
	   public Map<String,Object>  countVdFaccountOuterDt(Map<String,Object> map);

	  /**
	   * 外部账户(冻结、可用)流水分页查询
	   * @param map
	   */
	  @ApiMethod(code="vd.faccountOuter.queryFaccountOuterDtAvailableAndFreezePage",name="外部账户(冻结、可用)流水分页查询",paramStr="map",description="外部账户(冻结、可用)流水分页查询")
	  public QueryResult<VdFaccountOuterDt> queryFaccountOuterDtAvailableAndFreezePage(Map<String, Object> map);

	  /**
	   * Paged account query that returns raw VdFaccountOuter models. The older
	   * queryFaccountOuterPage returns the VdFaccountInfo view for the same kind of map argument,
	   * so callers pick the variant by the result type they need.
	   */
	  @ApiMethod(code = "vd.faccountOuter.queryFaccountOuterPageNew", name = "外部账户分页查询(新)", paramStr = "map", description = "外部账户分页查询(新)")
	  public QueryResult<VdFaccountOuter> queryFaccountOuterPageNew(Map<String, Object> map);

      /**
       * 定时任务更新余额有效期
       */
      @ApiMethod(code="vd.faccountOuter.updateBalanceExpirationDate",name="定时任务更新余额有效期",paramStr="map",description="定时任务更新余额有效期")
      void updateBalanceExpirationDate(Map<String, Object> map) throws ApiException;


      /**
       * The same code string and signature are also declared on VdFaccountService, so a change to
       * one declaration should be mirrored in the other. Unlike updateBalanceExpirationDate above
       * it, this method declares no ApiException.
       */
      @ApiMethod(code="vd.faccountOuter.getUserByMoneyTotal",name="获取发货总金额消费金额",paramStr="map",description="获取发货总金额消费金额")
      Map<String, Object> getUserByMoneyTotal(Map<String, Object> map);

}
