package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for promotion edits and coupon use/cancel counters; mapper and target-list service are
 * injected fields and must be set before any call.
 */
public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmPromotionMapper pmPromotionMapper;
    private PmPromotionTargetlistService pmPromotionTargetlistService;
    
    /**
     * 校验数据
     * 修改方法
     */
    @Override
    public List<PmChannelsend> updateSendPromotionStr(PmPromotionDomain pmPromotionDomain)throws ApiException{
    	 	
    	String msg = checkPromotion(pmPromotionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotionStr.checkPromotion", msg);
		}
		PmPromotion oldPmPromotion=getPromotionByCode(pmPromotionDomain.getTenantCode(), pmPromotionDomain.getPromotionCode());
		if(null==oldPmPromotion){
			throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateSendPromotion.null", "数据为空");	
		}
		PmPromotion pmPromotion=makePromotion(pmPromotionDomain,oldPmPromotion) ;
    	pmPromotion.setGmtModified(getSysDate());
    	String pbCode=pmPromotionDomain.getPbCode();
    	logger.error("pmPromotion"+JsonUtil.buildNormalBinder().toJson(pmPromotion));
    	// Base settings are looked up per promotion base code and tenant ("code-tenant"); priority
    	// and in-type come from here, not from the request.
    	PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
		if(null==pmPromotionBaseDomain){
			// fall back to the default tenant's base entry
			pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
		}
		// If neither tenant nor default entry exists, priority and in-type keep whatever
		// makePromotion produced.
		if(null!=pmPromotionBaseDomain){
			pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
		}
		logger.error("pmPromotion1"+JsonUtil.buildNormalBinder().toJson(pmPromotion));
    	// Target list is saved before the index rows are rebuilt, so the same promotion code links
    	// the target list and the rebuilt rows.
    	savePromotionReTargetList(pmPromotionDomain,pmPromotion.getPromotionCode());//真实客群
    	// Old rows are deleted before new ones are saved; reversing this would remove the rows
    	// just written.
    	delPromotionIn(pmPromotion);
    	savePromotionIn(pmPromotion);
    	List<PmPromotion> list = new ArrayList<PmPromotion>();;
		list.add(pmPromotion);	
		// Returns channel messages for this single edited promotion with action "edit".
		return buidPmChannelsend(list,"edit");
    }
    
    public void savePromotionReTargetList(PmPromotionDomain pmPromotionDomain,String promotionCode){
    	List<PmPromotionTargetlistDomain> targetlistDomainList=pmPromotionDomain.getPmPromotionTargetList();
		
		// A null or empty list leaves existing target rows untouched.
		if(null!=targetlistDomainList&&targetlistDomainList.size()>0){
			 for(PmPromotionTargetlistDomain targetlistDomain:targetlistDomainList){
				 // Every entry is overwritten with the caller's app, tenant, member and promotion
				 // code, so values sent per entry are ignored.
				 targetlistDomain.setAppmanageIcode(pmPromotionDomain.getAppmanageIcode());
				 targetlistDomain.setTenantCode(pmPromotionDomain.getTenantCode());
				 targetlistDomain.setMemberName(pmPromotionDomain.getMemberName());
				 targetlistDomain.setMemberCode(pmPromotionDomain.getMemberCode());
				 targetlistDomain.setPromotionCode(promotionCode);
			 }
			 pmPromotionTargetlistService.savePromotionTargetlistBatch(targetlistDomainList);
		}
    }








    @Override
    	public void updateCancelNumsod(String tenantCode, String promotionCode,int num) {
        	// Blank tenant or code is a silent no-op, not an error.
        	if (StringUtils.isBlank(promotionCode)||  StringUtils.isBlank(tenantCode)) {
    			return ;
    		}
        	Map<String,Object> map = new HashMap<String,Object>();
        	map.put("tenantCode", tenantCode);
			map.put("promotionCode", promotionCode);
			map.put("couponOnceNumsod", num);
			int i=0;
			try {
				i=pmPromotionMapper.updateCancelNump(map);
			} catch (Exception e) {
				throw new ApiException(
						"pm.PROMOTION.PmPromotionServiceImpl.updateCancelNump.ex", e);
			}
			// Zero rows updated is only logged here, unlike updateUseNumsod which throws.
			if (i<=0) {
			    logger.error(
						"pm.PROMOTION.PmPromotionServiceImpl.updateCancelNumsod.null",map);			
			}
    	}
    
	@Override
	public void updateUseNumsod(String tenantCode, String promotionCode,int num) {
		if (StringUtils.isBlank(promotionCode)||  StringUtils.isBlank(tenantCode)) {
			return ;
		}
    	Map<String,Object> map = new HashMap<String,Object>();
    	map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("couponOnceNumsod", num);
		int i=0;
		try {
			i=pmPromotionMapper.updateUseNum(map);
		} catch (Exception e) {
			throw new ApiException(
					"pm.PROMOTION.PmPromotionServiceImpl.updateUseNumsod.ex", e);
		}
		// Zero rows updated is treated as failure, so the caller's transaction can roll back.
		if (i<=0) {
		    throw new ApiException(
					"pm.PROMOTION.PmPromotionServiceImpl.updateUseNumsod.null", "修改失败");			
		}
	}
	@Override
	public int countPromotionByRangeCode(Map<String, Object> map) {
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.countPromotionByRangeCode.map", map.toString());
		// Any query failure is swallowed and reported as a count of 0, indistinguishable from no
		// matches.
		try {
			return pmPromotionMapper.countPromotion(map);
		} catch (Exception e) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.queryPromotionByRangeCode", e);
			return 0;
		}
	}
}
