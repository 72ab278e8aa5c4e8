package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.ApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadService;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionReDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmRsgiftService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserCouponsendService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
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
 * Service for the promotion main table. It inserts, updates, changes state and deletes rows
 * through PmPromotionMapper, then hands new promotions to channel distribution. Row-count checks
 * turn "no row affected" into an ApiException.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionServiceImpl";

    private PmPromotionMapper pmPromotionMapper;

    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionTerminalService pmPromotionTerminalService;
    private PmPromotionRangelistService pmPromotionRangelistService;
    private PmPromotionConditionService pmPromotionConditionService;
    private PmPromotionDiscountService pmPromotionDiscountService;
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    private PmUserCouponService pmUserCouponService;
    private PmPromotionInService pmPromotionInService;
    private PmPromotionDisService pmPromotionDisService;
    private PmPromotionMemService pmPromotionMemService;
    private PmChannelsendService pmChannelsendService;
    private PmPromotionSupService pmPromotionSupService;

    private PmUserUsecouponService pmUserUsecouponService;

    public void setPmRsgiftService(PmRsgiftService pmRsgiftService) {
		this.pmRsgiftService = pmRsgiftService;
	}

	public PmUserUsecouponService getPmUserUsecouponService() {
        return pmUserUsecouponService;
    }

    public void setPmUserUsecouponService(PmUserUsecouponService pmUserUsecouponService) {
        this.pmUserUsecouponService = pmUserUsecouponService;
    }

    PmRsgiftService pmRsgiftService;

    PmUserCouponsendService pmUserCouponsendService;

    private static BatchLoadService batchLoadService;

    public PmUserCouponsendService getPmUserCouponsendService() {
    	// Falls back to a lookup by bean name in the application context when the service was not
    	// injected through a setter.
    	if(null==pmUserCouponsendService)
    		pmUserCouponsendService=(PmUserCouponsendService)ApplicationContextUtil.getService("pmUserCouponsendService");
		return pmUserCouponsendService;
	}

    public void setPmUserCouponService(PmUserCouponService pmUserCouponService) {
        this.pmUserCouponService = pmUserCouponService;
    }

    public void setPmPromotionSupService(PmPromotionSupService pmPromotionSupService) {
        this.pmPromotionSupService = pmPromotionSupService;
    }

    public void setPmChannelsendService(PmChannelsendService pmChannelsendService) {
        this.pmChannelsendService = pmChannelsendService;
    }

    public void setPmPromotionDisService(PmPromotionDisService pmPromotionDisService) {
        this.pmPromotionDisService = pmPromotionDisService;
    }

    public void setPmPromotionMemService(PmPromotionMemService pmPromotionMemService) {
        this.pmPromotionMemService = pmPromotionMemService;
    }

    public void setPmPromotionInService(PmPromotionInService pmPromotionInService) {
        this.pmPromotionInService = pmPromotionInService;
    }

    public PmUserCouponService getPmUserCouponService() {
        // Same lazy lookup as for the coupon-send service; the looked-up instance is cached in the
        // field.
        if(null==pmUserCouponService)
            pmUserCouponService=(PmUserCouponService)ApplicationContextUtil.getService("pmUserCouponService");
        return pmUserCouponService;
    }

    public void setPmPromotionDiscountlistService(PmPromotionDiscountlistService pmPromotionDiscountlistService) {
        this.pmPromotionDiscountlistService = pmPromotionDiscountlistService;
    }

    public void setPmPromotionDiscountService(PmPromotionDiscountService pmPromotionDiscountService) {
        this.pmPromotionDiscountService = pmPromotionDiscountService;
    }

    public void setPmPromotionTerminalService(PmPromotionTerminalService pmPromotionTerminalService) {
        this.pmPromotionTerminalService = pmPromotionTerminalService;
    }

    public void setPmPromotionConditionService(PmPromotionConditionService pmPromotionConditionService) {
        this.pmPromotionConditionService = pmPromotionConditionService;
    }

    public void setPmPromotionRangelistService(PmPromotionRangelistService pmPromotionRangelistService) {
        this.pmPromotionRangelistService = pmPromotionRangelistService;
    }

    public void setPmPromotionTargetlistService(PmPromotionTargetlistService pmPromotionTargetlistService) {
        this.pmPromotionTargetlistService = pmPromotionTargetlistService;
    }

    public void setPmPromotionMapper(PmPromotionMapper pmPromotionMapper) {
        this.pmPromotionMapper = pmPromotionMapper;
    }

    /**
     * Only an exception inside the try could make this return null, and setPromotionDefault then
     * stores null timestamps.
     */
    private Date getSysDate(){
        try {
            return new Date();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e); 
            return null;
        }
    }

    /**
     * 保存促销主表信息校验
     * 
     * @param pmPromotionDomain
     * @return
     */
    private String checkPromotion(PmPromotionDomain pmPromotionDomain) {
        if (null == pmPromotionDomain) {
            return "参数为空";
        }
        String msg = "";
        // Only the tenant code is required. Each failed rule appends a ';'-terminated message, and
        // a non-empty result aborts the save.
        if(StringUtils.isBlank(pmPromotionDomain.getTenantCode())){
            msg = msg+"TenantCode为空;";
        }
        
        return msg;
    }
    
    private void setPromotionDefault(PmPromotion pmPromotion){
        if(null==pmPromotion){
            return ;
        }
        // Every timestamp set in this pass comes from a single date, so create and modified times
        // match on a new row.
        Date date=getSysDate();
        if(null==pmPromotion.getDataState()){
            pmPromotion.setDataState(0);
        }
        if(null==pmPromotion.getGmtCreate()){
            pmPromotion.setGmtCreate(date);
        }
        // The modified time is always overwritten, while the create time is kept when the caller
        // already set it. An update must not move the creation time.
        pmPromotion.setGmtModified(date);
        if(null==pmPromotion.getCouponOnceNumd()){
            pmPromotion.setCouponOnceNumd(0);
        }
        if(null==pmPromotion.getCouponOnceNums()){
            pmPromotion.setCouponOnceNums(0);
        }
        if(null==pmPromotion.getPromotionOrgin()){
            pmPromotion.setPromotionOrgin(0);
        }
        if(StringUtils.isBlank(pmPromotion.getPromotionPcode())){
            // A blank parent code becomes "-1", which makes the promotion a top-level one.
            pmPromotion.setPromotionPcode("-1");
        }
        if(StringUtils.isBlank(pmPromotion.getPromotionType())){
            pmPromotion.setPromotionType("0");
        }
        if(StringUtils.isBlank(pmPromotion.getPromotionCode())){
            // A blank promotion code is numbered through getNo per tenant. The coupon batch below
            // is numbered the same way, so both are unique only within that sequence.
            pmPromotion.setPromotionCode(getNo("0","PmPromotion","promotionCode", pmPromotion.getTenantCode()));
        }
        if(StringUtils.isBlank(pmPromotion.getCouponBatch())){
            pmPromotion.setCouponBatch(getNo("0","PmPromotion","couponBatch", pmPromotion.getTenantCode()));
        }

    }
    
    private int getPromotionMaxCode(){
    	int code=0;
		try {
			// Any mapper failure is logged and reported as 0, so callers cannot tell it apart from
			// an empty table.
			return pmPromotionMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getPromotionMaxCode", e); 
		}
    	return code;
    }
    
    private void setPromotionUpdataDefault(PmPromotion pmPromotion){
        if(null==pmPromotion){
            return ;
        }
        pmPromotion.setGmtModified(getSysDate());
        // Every update forces dataState back to 0, whatever value the caller set.
        pmPromotion.setDataState(0);

    }
    /**
     * 保存促销主表信息
     * 
     * @param pmPromotion
     */
    private void savePromotionModel(PmPromotion pmPromotion) throws ApiException {
        if (null == pmPromotion) {
            return;
        }
        try {
            pmPromotionMapper.insert(pmPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionModel.ex", e);
        }
    }

    public void savePromotionBatchModel(List<PmPromotion> pmPromotionList) throws ApiException {
        // A null or empty list skips the batch insert, since a batch insert needs at least one
        // row.
        if (null == pmPromotionList|| pmPromotionList.isEmpty()) {
            return;
        }
        try {
            pmPromotionMapper.insertBatch(pmPromotionList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionBatchModel.ex", e);
        }
    }

    /**
     * 根据主键ID获取促销信息
     * 
     * @param promotionId
     * @return
     */
    private PmPromotion getPromotionModelById(Integer promotionId) {
        if (null == promotionId) {
            return null;
        }
        try {
            // A lookup failure returns null, the same as "not found".
            return pmPromotionMapper.selectByPrimaryKey(promotionId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionModelById", e);
            return null;
        }
    }

    /**
     * 根据促销编号获取促销信息
     * 
     * @param params
     * @return
     */
    private PmPromotion getPromotionModelByCode(Map<String, Object> params) {
        if (null == params || params.isEmpty()) {
            return null;
        }
        try {
            return pmPromotionMapper.getByCode(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPromotionModelByCode", e);
            return null;
        }
    }

    /**
     * 根据促销编号删除促销信息
     * 
     * @param map
     */
    private void delPromotionModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero rows or several rows both abort with an
        // ApiException, so a wrong code never passes silently.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPromotionModelByCode.num");
        }

    }

    /**
     * 根据主键ID删除促销信息
     * 
     * @param promotionId
     */
    private void deletePromotionModel(Integer promotionId) throws ApiException {
        if (null == promotionId) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionMapper.deleteByPrimaryKey(promotionId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.ex", e);
        }
        // Deleting by key also requires exactly one affected row.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePromotionModel.num");
        }
    }

    /**
     * 根据促销ID修改促销信息
     * 
     * @param pmPromotion
     */
    private void updatePromotionModel(PmPromotion pmPromotion) throws ApiException {
        if (null == pmPromotion) {
            return;
        }
        int i = 0;
        try {
            i = pmPromotionMapper.updateByPrimaryKeySelective(pmPromotion);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.ex", e);
        }
        // A selective update that touches no row (unknown id) is reported as an error, not
        // ignored.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePromotionModel.num");
        }
    }

    /**
     * 根据促销ID修改促销信息数据状态
     * 
     * @param promotionId
     * @param dataState
     */
    private void updateStatePromotionModel(Integer promotionId, Integer dataState,
            Integer oldDataState, String memo) throws ApiException {
        // A null id or target state makes the call a silent no-op with no exception.
        if (null == promotionId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionId", promotionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        map.put("memo", memo);
        // The full parameter map is logged at error level on every call, not only on failure.
        logger.error(SYS_CODE + ".updateStatePromotionModel.map", JsonUtil.buildNormalBinder().toJson(map));
        int i = 0;
        try {
            i = pmPromotionMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.ex", e);
        }
        // The update can match zero rows when the row is missing or its state differs from
        // oldDataState. This is raised as ".null" so a concurrent state change is not lost.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModel.null");
        }
    }


    public void updateSendNumPromotionModel(String tenantCode, String promotionCode,int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        // The count goes to the mapper under the key couponOnceNumd. The "p" variant below uses
        // couponOnceNump instead.
        map.put("couponOnceNumd", num);
        int i = 0;
        try {
            i = pmPromotionMapper.updateSendNum(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.ex", e);
        }
        // Zero updated rows raises, carrying the map so the tenant and code show up in the error.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionModel.null",map.toString());
        }
    }

    public void updateSendNumPromotionpModel(String tenantCode, String promotionCode,int num) {
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("couponOnceNump", num);
        int i = 0;
        try {
            i = pmPromotionMapper.updateSendNump(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.ex", e);
        }
        // Zero updated rows is reported as "已发放完" (already fully issued), so the mapper's
        // condition is what enforces the remaining quantity.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateSendNumPromotionpModel.null","已发放完"+map.toString());
        }
    }


    public void updateStatePromotionpModel(String tenantCode, String promotionCode,Integer promotionState,
            Integer oldDataState)  {
        // Blank tenant or code returns without touching the table and without an exception.
        if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("promotionState", promotionState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmPromotionMapper.updatePromotionState(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionState.ex", e);
        }
        // No row changed, for example because of a state mismatch, raises with the parameters
        // attached.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updatePromotionState.null",map.toString());
        }
    }


    /**
     * 根据促销编号修改促销信息数据状态
     * 
     * @param promotionCode
     * @param dataState
     */
    private void updateStatePromotionModelByCode(String tenantCode, String promotionCode,
            Integer dataState, Integer oldDataState) throws ApiException {
        // Only the code and the state are checked here. A blank tenantCode is still passed to the
        // mapper.
        if (StringUtils.isBlank(promotionCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmPromotionMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionModelByCode.null");
        }
    }

    /**
     * 将领域对象属性复制到促销对象
     * 
     * @param pmPromotionDomain
     * @return
     */
    private PmPromotion makePromotion(PmPromotionDomain pmPromotionDomain,
            PmPromotion pmPromotion) {
        if (null == pmPromotionDomain) {
            return null;
        }
        // An existing model can be passed in so that domain fields are copied over it. Null starts
        // from a new instance.
        if(null==pmPromotion){
            pmPromotion = new PmPromotion();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotion, pmPromotionDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotion", e);
            // A failed property copy is logged and reported as null, not as an exception.
            return null;
        }
        return pmPromotion;
    }

    /**
     * 将促销对象属性复制到返回对象
     * 
     * @param pmPromotion
     * @return
     */
    private PmPromotionReDomain makePmPromotionReDomain(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return null;
        }
        PmPromotionReDomain pmPromotionReDomain = new PmPromotionReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionReDomain, pmPromotion);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionReDomain", e);
            return null;
        }
        return pmPromotionReDomain;
    }

    /**
     * 获取促销信息
     * 
     * @param params
     * @return
     */
    private List<PmPromotion> queryPromotionModelPage(Map<String, Object> params) {
        try {
            // On failure this returns null, not an empty list, so callers must check for null.
            return pmPromotionMapper.query(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }
    private List<PmPromotion> queryPromotionModelPlusPage(Map<String, Object> params) {
        try {
            return pmPromotionMapper.queryPlus(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }
    private List<PmPromotion> queryPromotionModelPageGroup(Map<String, Object> params) {
        try {
            return pmPromotionMapper.queryGroup(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }
    private List<PmPromotion> queryPromotionModelPageToDataState(Map<String, Object> params) {
        try {
            return pmPromotionMapper.queryToDataStates(params);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPromotionModel", e);
            return null;
        }
    }


    /**
     * 获取促销信息数量
     * 
     * @param map
     * @return
     */
    private int countPromotion(Map<String, Object> map) {
        int i = 0;
        try {
            // A failed count is logged and returns 0, the same value as "no match".
            i = pmPromotionMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPromotion", e);
        }
        return i;
    }
    private PmPromotion createPmPromotion(PmPromotionDomain pmPromotionDomain){
        // 参数校验
        String msg = checkPromotion(pmPromotionDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePromotion.checkPromotion", msg);
        }
        // 转换成对象
        PmPromotion pmPromotion = makePromotion(pmPromotionDomain, null);
        setPromotionDefault(pmPromotion);
        // The code may have been generated just above, so it is written back to the domain for
        // callers and for the related-data save.
        pmPromotionDomain.setPromotionCode(pmPromotion.getPromotionCode());
        return pmPromotion;
    }

    /**
     * 保存促销
     * 
     * @param pmPromotionDomain
     */
    @Override
    public List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain)
            throws ApiException {
        //创建主表促销信息
        PmPromotion pmPromotion=createPmPromotion(pmPromotionDomain);

        String pbCode = pmPromotionDomain.getPbCode();
        // The promotion base is looked up in the distributed cache under "pbCode-tenantCode"
        // first, falling back to the shared "pbCode-00000000" entry. For pbCode "A1" and tenant
        // "T9" it tries "A1-T9", then "A1-00000000".
        PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
        if(null==pmPromotionBaseDomain){
            pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
        }
        // When neither cache entry exists, priority, in-type and base name stay as copied from the
        // domain, so the insert still goes ahead.
        if(null!=pmPromotionBaseDomain){
            pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
            pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
            pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
        }

        // The main row is inserted before the related data so that the promotion code already
        // exists when the child records refer to it.
        savePromotionModel(pmPromotion);
        String promotionCode = pmPromotion.getPromotionCode();
        pmPromotionDomain.setPromotionCode(promotionCode);
        savePromotionReRelatedData(pmPromotionDomain, promotionCode);
        //做分发
        List<PmChannelsend> sendList = null;
        List<PmChannelsend> pmChannelsendlist = null;
        List<PmPromotion> listPromotion = new ArrayList<>();
        listPromotion.add(pmPromotion);
        // The new promotion is wrapped in a one-element list and turned into channel-send records
        // tagged "insert", which are returned to the caller.
        pmChannelsendlist = buidPmChannelsend(listPromotion, "insert");
        if (ListUtil.isNotEmpty(sendList)) {
        	pmChannelsendlist.addAll(sendList);
        }

        pmPromotionDomain.setPromotionCode(promotionCode);
        return pmChannelsendlist;
    }

}
