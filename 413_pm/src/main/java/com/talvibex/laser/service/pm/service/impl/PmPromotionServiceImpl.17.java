package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.domain.UmUserinfo;
import com.talvibex.laser.service.pm.domain.UserBean;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
	
	private PmPromotionMapper pmPromotionMapper; 
	
	private PmPromotionTargetlistService pmPromotionTargetlistService; 
	
	@Override
	public boolean checkBasePm(PmPromotionInDomain pmPromotionInDomain, PmCheckBean pmCheckBean) {

		if(null==pmCheckBean || null==pmPromotionInDomain){
            logger.info("pm.PmPromotionServiceImpl.checkBasePm.pmCheckBean.isnull");
            return false;
		}
		PmPromotionBase pmPromotionBase=pmPromotionInDomain.getPmPromotionBase();
		if(null==pmPromotionBase){
			pmPromotionBase=this.getPromotionBase(pmPromotionInDomain.getPbCode(),"00000000");
			pmPromotionInDomain.setPmPromotionBase(pmPromotionBase);
		}
		if(null==pmPromotionBase){
			logger.info("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionBase");
            return false;
		}
		boolean contype=true;
		if("1".equals(pmPromotionBase.getGoodsType())){
			contype=false;
		}
		if(!contype){
			boolean falg=false;
			if(null==pmCheckBean.getUserBean()){
				logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.str", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
				return false;
			}
			UserBean userBean=pmCheckBean.getUserBean();
			Map<String,Object> userMap=null;
			if(null!=userBean){
				userMap=userBean.getUserMap();
			}
			
			if(null!=pmPromotionInDomain.getTargetType()&&pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_0.intValue()){ //活动对象校验
				String targetCode= pmPromotionInDomain.getTargetCode();
				if(StringUtils.isBlank(targetCode)){
		            logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.1", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
		            return false;
				}
				Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class,Object.class); 
				if(MapUtil.isEmpty(map)){
					logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.2", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
		            return false;
				}
				 // Keys combine a field name and an operator suffix ("-=" includes, "-!="
				 // excludes). String.valueOf turns an absent key into "null" rather than throwing.
				 String scontractCode =String.valueOf( map.get("scontractCode-=")); //三方企业
		          String notscontractCode =String.valueOf( map.get("notscontractCode-!=")); //三方企业
		          String userinfoCode =String.valueOf( map.get("userinfoCode-=")); //会员ID
		          String notuserinfoCode =String.valueOf( map.get("userinfoCode-!=")); //会员ID
			        String custrelCert2No = String.valueOf(map.get("custrelCert2No-="));
			        String notcustrelCert2No = String.valueOf(map.get("custrelCert2No-!="));//用户不参加的
			        String provinceCode = String.valueOf(map.get("provinceCode-="));
			        String notprovinceCode = String.valueOf(map.get("provinceCode-!="));//用户不参加的
			        String departCode = String.valueOf(map.get("departCode-=")); //服务商编码
			        String notdepartCode = String.valueOf(map.get("departCode-!=")); //服务商编码
			        // This test sets falg to false, which it already is; falg is never read
			        // afterwards, so the result of this whole goodsType "1" branch does not affect
			        // the return value.
			        if(null==map.get("scontractCode-=")&&null==map.get("userinfoCode-=")&&null==map.get("custrelCert2No-=")&&null==map.get("provinceCode-=")&&null==map.get("departCode-=")){
			        	falg=false;
			        }
			        // The match is on "|value|", so lists in targetCode must be pipe-delimited
			        // with a leading and trailing pipe. For example "|A1|B2|" matches A1. A
			        // missing key becomes the text "null" through String.valueOf and so matches
			        // nothing.
			        if(notdepartCode.indexOf("|"+userMap.get("departCode")+"|")>=0||
			        		notprovinceCode.indexOf("|"+userMap.get("provinceCode")+"|")>=0||
			        		notcustrelCert2No.indexOf("|"+userMap.get("custrelCert2No")+"|")>=0||
			        		notuserinfoCode.indexOf("|"+userMap.get("userinfoCode")+"|")>=0||
			        		notscontractCode.indexOf("|"+userMap.get("scontractCode")+"|")>=0){
			        	logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.2", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
			        	falg=false;
			        }
			        if(departCode.indexOf("|"+userMap.get("departCode")+"|")>=0||
			        		provinceCode.indexOf("|"+userMap.get("provinceCode")+"|")>=0||
			        		custrelCert2No.indexOf("|"+userMap.get("custrelCert2No")+"|")>=0||
			        		userinfoCode.indexOf("|"+userMap.get("userinfoCode")+"|")>=0||
			        		scontractCode.indexOf("|"+userMap.get("scontractCode")+"|")>=0){
			        	logger.error("pm.PmPromotionServiceImpl.checkBasePm.targetCode.3", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
			        	falg=true;
			        }
			}
			
		}else{
			
				
			if(null!=pmCheckBean.getUserBean()){ //如果为商户或者经销商  禁止参与
				
				// When a "direct" flag is configured for the tenant, users whose qualityQtypeCode
				// equals it cannot take part.
				String value=getDirect(pmPromotionInDomain.getTenantCode(),"direct","direct");
				if(StringUtils.isNotBlank(value)){
					Map<String,Object> map = pmCheckBean.getUserBean().getUserMap();
					if(MapUtil.isNotEmpty(map)){
						String userTypecode=(String) map.get("qualityQtypeCode");
						if(StringUtils.isNotBlank(userTypecode)&& value.equals(userTypecode)){
							 return false;
					    }
					}
				}
			}
			
			
			
			
		// Sendtype is unboxed here without a null check, so a promotion with a non-zero target
		// type and a null sendtype throws NullPointerException. Sendtype 4, or a check bean with
		// isCheckUser false, skips the whole target-object check.
		if(null!=pmPromotionInDomain.getTargetType()&&pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_0.intValue()&&pmPromotionInDomain.getSendtype().intValue()!=4&&pmCheckBean.isCheckUser()){
			if(null==pmCheckBean.getUserBean()){
				logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userBean", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
	             return false;
			}
			String targetCode= pmPromotionInDomain.getTargetCode();
			if(StringUtils.isBlank(targetCode)){
	                logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetCode", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
	                return false;
			}else{
				String value = "";
						// This branch has an empty body, so target type 3 falls through to the
						// generic target-list lookup below.
						if(PromotionConstants.TARGET_TYPE_3.intValue()==pmPromotionInDomain.getTargetType()) {
							
						} 
						if(pmPromotionInDomain.getTargetType().intValue()== PromotionConstants.TARGET_TYPE_2.intValue()){
			                // For target type 1 no branch sets value, so it stays "" and the blank
			                // check below rejects it.
			                value = pmCheckBean.getUserBean() == null ? "" : pmCheckBean.getUserBean().getMemberCode();
			            }else if(pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_1.intValue()){
			            	if(pmPromotionInDomain.getTargetType().intValue()!=PromotionConstants.TARGET_TYPE_6.intValue()){
			            		if(null!=pmCheckBean.getUserBean()&&null!=pmCheckBean.getUserBean().getUserMap()){
				            		List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
				            		// The target list is resolved in this order: the list on the
				            		// domain, then the distributed cache, then a database query.
				            		// Empty at every level means the user is rejected.
				            		if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
										String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
										pmPromotionTargetlistList = DisUtil.getListJson("pm-promotion_targetlist-" + cacheKey,PmPromotionTargetlist.class);
									}
				            		// 缓存中没有时查库
				            		if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
				            			Map<String,Object> map = new HashMap<String,Object>();
				            			map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
				            			map.put("tenantCode", pmPromotionInDomain.getTenantCode());
				            			QueryResult<PmPromotionTargetlist> pmPromotionTargetList = pmPromotionTargetlistService.queryPromotionTargetlistPage(map);
				            			if(null==pmPromotionTargetList||ListUtil.isEmpty(pmPromotionTargetList.getList())){
				            				logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlist.map", map.toString());
				            				return false;
				            			}
				            			pmPromotionTargetlistList = pmPromotionTargetList.getList();
				            		}
			            		
				            		// A blank result means the user matched no include rule, or
				            		// hit an exclude rule. Either way the promotion is refused.
				            		value = checkPmTargetNew(pmCheckBean.getUserBean(), pmPromotionTargetlistList);
					            	 if(StringUtils.isBlank(value)){
					            		 logger.debug("pm.PmPromotionServiceImpl.3.checkBasePm.value", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
							             return false;
							        }
					            	 
					            }
			            	}else{
			            		if(MapUtil.isEmpty(pmCheckBean.getUserBean().getUserMap())){
			            			logger.debug("pm.PmPromotionServiceImpl.checkBasePm.targetType6.getUserMap.null", JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
						             return false;
			            			
			            		}
								String userinfoOrder = "0";
								Object userinfoOrderStr=pmCheckBean.getUserBean().getUserMap().get("userinfoOrder");
								if(null!=userinfoOrderStr){
									userinfoOrder=userinfoOrderStr.toString();
								}
								
								// Target type 6 only accepts users whose userinfoOrder is "0". A
								// missing value defaults to "0".
								if(!"0".equals(userinfoOrder)){
									logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoOrder", ""+pmCheckBean.getUserBean().getMemberCode()+"===="+userinfoOrder);
						             return false;
								}
								List<PmPromotionTargetlist> pmPromotionTargetlistList = pmPromotionInDomain.getPmPromotionTargetlistList();
			            		if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
			            			 
			            			String cacheKey = pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTenantCode();
			            			// This reads a hash field under "pm-promotion_targetlist",
			            			// unlike the plain key lookup used for the other target types.
			            			// Only the first list entry is used.
			            			pmPromotionTargetlistList = DisUtil.getMapListJson("pm-promotion_targetlist", cacheKey,PmPromotionTargetlist.class);
			            			if (ListUtil.isEmpty(pmPromotionTargetlistList)) {
			            			 
										logger.debug("pm.PmPromotionServiceImpl.checkBasePm.pmPromotionTargetlistList", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode());
							             return false;
			            			}
								}
								PmPromotionTargetlist pmPromotionTargetlist = pmPromotionTargetlistList.get(0);
								value = userinfoOrder;
								if(StringUtils.isNotBlank(pmPromotionTargetlist.getPptlType())){
									Map<String,Object> paramMap = new HashMap<String,Object>();
								   	paramMap.put("userinfoCode", pmCheckBean.getUserBean().getMemberCode());
									paramMap.put("tenantCode", pmCheckBean.getTenantCode());
									// 以pptlType为接口编码调用内部服务
							        String userinfoStr = internalInvoke(pmPromotionTargetlist.getPptlType(), paramMap);
							        if(StringUtils.isBlank(userinfoStr)){
										logger.debug("pm.PmPromotionServiceImpl.checkBasePm.userinfoStr.null",paramMap);
										return false;
									}
									value = userinfoStr;
								}
			            	}
			            	}
			}
	         
	        if(StringUtils.isBlank(value)){
	        	 logger.debug("pm.PmPromotionServiceImpl.checkBasePm.value", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+JsonUtil.buildNormalBinder().toJson(pmCheckBean));
	             return false;
	        }
	     // 通过jason来进行转化
	        Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(targetCode, String.class,Object.class); 
	        if(MapUtil.isEmpty(map)){
	        	 logger.debug("pm.PmPromotionServiceImpl.checkBasePm.map.null", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"1");
	             return false;
	        }
	        
	        String beWorth = String.valueOf(map.get("0-=")); //对象可参加企业代码
	        String notBeWorth = String.valueOf(map.get("0-!=")); //对象不可参加企业代码
	        // "0-=" is a whitelist: when it is present, value must appear between pipes. "0-!=" is
	        // a blacklist and is applied after it.
	        if(null!=map.get("0-=")&&beWorth.indexOf("|" + value + "|") < 0){
	            logger.debug("pm.PmPromotionServiceImpl.checkBasePm.rangebeWorthcheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+beWorth);
	             return false;
	        }
	        if(null!=map.get("0-!=")&&notBeWorth.indexOf("|" + value + "|") >= 0){
	        	logger.debug("pm.PmPromotionServiceImpl.checkBasePm.notBeWorthcheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTenantCode()+"="+value+"="+notBeWorth);
	             return false;
	        } 
	        
			}
			
	        // Channel and terminal checks run only in the non-"1" goods-type branch. Each requires
	        // both the promotion's pipe list and the caller's code to be non-blank.
	        if(null!=pmPromotionInDomain.getPromotionDis()&&pmPromotionInDomain.getPromotionDis().intValue()==1){//渠道校验
	        	String channelCode = pmPromotionInDomain.getChannelDiscode();
		        if(StringUtils.isBlank(channelCode)){
		            logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodenull");
		             return false;
		        }
		        if(StringUtils.isBlank(pmCheckBean.getChannelCode())){
		            logger.debug("pm.PmPromotionServiceImpl.checkBasePm.skunull");
		             return false;
		        }
	        	if(channelCode.indexOf("|" + pmCheckBean.getChannelCode() + "|") < 0){
	        		logger.debug("pm.PmPromotionServiceImpl.checkBasePm.channelCodecheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+pmCheckBean.getChannelCode()+"="+channelCode);
		             return false;
	        	}
	        }
	        
	        if(null!=pmPromotionInDomain.getPromotionTer()&&pmPromotionInDomain.getPromotionTer().intValue()==1){//终端校验
	        	String promotionTerstr = pmPromotionInDomain.getPromotionTerstr();
		        if(StringUtils.isBlank(promotionTerstr)){
		        	logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrnull");
		             return false;
		        }
		        if(StringUtils.isBlank(pmCheckBean.getProappCode())){
		        	logger.debug("pm.PmPromotionServiceImpl.checkBasePm.proappCodenull");
		             return false;
		        }
	        	if(promotionTerstr.indexOf("|" + pmCheckBean.getProappCode() + "|") < 0){
	        		logger.debug("pm.PmPromotionServiceImpl.checkBasePm.promotionTerstrcheck", ""+pmPromotionInDomain.getPromotionCode()+"-"+pmPromotionInDomain.getTargetCode()+"="+pmCheckBean.getProappCode()+"="+promotionTerstr);
		             return false;
	        	}
	        }
		}
		
		return true;
	
	}
	
	/**
	 * This returns the matched user attribute, or null when the user is refused. The mode comes
	 * from the first entry's pprlTerm. With "!=" every entry is an exclusion: any equal value
	 * refuses the user, otherwise the first entry's attribute is returned. With any other term,
	 * the first entry whose code equals the user attribute wins.
	 */
	private String checkPmTargetNew(UserBean userBean, List<PmPromotionTargetlist> pmPromotionTargetList) {
		if (null == userBean) {
			return null;
		}
		Map<String, Object> userMap = userBean.getUserMap();
		if (MapUtil.isEmpty(userMap)) {
			return null;
		}
		
		// This throws if pprlTerm on the first entry is null. The list must also be non-empty,
		// which the caller ensures.
		if(pmPromotionTargetList.get(0).getPprlTerm().equals("!=")) {
			for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
				// Missing attributes are filled from the cached UmUserinfo and written back into
				// the caller's userMap. Later checks in the same request therefore see them too.
				if (!userMap.containsKey(pmPromotionTargetlist.getPptlType())) {
					UmUserinfo umUserinfo = (UmUserinfo)DisUtil.getObjectJson( "UmUserinfo-"+userBean.getMemberCode()+"-"+userBean.getTenantCode(), UmUserinfo.class );
					if(null != umUserinfo) {
						userMap.put(pmPromotionTargetlist.getPptlType(), BeanUtils.forceGetProperty(umUserinfo, pmPromotionTargetlist.getPptlType()));
					}
				}
				// The cast assumes the attribute is a String. A non-String property read from
				// UmUserinfo would throw ClassCastException here.
				String targetCode = (String) userMap.get(pmPromotionTargetlist.getPptlType());
				if (StringUtils.equals(pmPromotionTargetlist.getTargetCode(), targetCode)) {
					return null;
				}
			}
			return (String) userMap.get(pmPromotionTargetList.get(0).getPptlType());
		}
		
		
		for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotionTargetList) {
			if (!userMap.containsKey(pmPromotionTargetlist.getPptlType())) {
				UmUserinfo umUserinfo = (UmUserinfo)DisUtil.getObjectJson( "UmUserinfo-"+userBean.getMemberCode()+"-"+userBean.getTenantCode(), UmUserinfo.class );
				if(null != umUserinfo) {
					userMap.put(pmPromotionTargetlist.getPptlType(), BeanUtils.forceGetProperty(umUserinfo, pmPromotionTargetlist.getPptlType()));
				}
			}
			String targetCode = (String) userMap.get(pmPromotionTargetlist.getPptlType());
			if (StringUtils.equals(pmPromotionTargetlist.getTargetCode(), targetCode)) {
				return targetCode;
			}
		}
		return null;
	}
	
	/**
	 * 按租户、类型和编码从缓存读取标识设置
	 */
	public static String getDirect( String tenantCode,String flagSettingType,String flagSettingCode){
		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)){
			return null;
		}
		// The field is "tenant-type-code". For example, tenant T1 gives "T1-direct-direct" under
		// the hash "DdFalgSetting-key".
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}
 
	@Override
	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return queryMuex(skuBean, "0"); 
	}

	@Override
	public SkuBean queryPromotionPmBySkuReSku(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		List<PmPromotionInDomain> pmlist = queryMuex(skuBean, "0"); 
		skuBean.setPmlist(pmlist);
		return skuBean;
	}
	
	@Override
	public List<SkuBean> queryPromotionPmBySkuReSkuList(PmSkuBean pmSkuBean, List<SkuBean> skuBeanList) {
		if (null == pmSkuBean || ListUtil.isEmpty(skuBeanList)) {
			return null;
		}
		// Type "0" promotions are always queried. Type "5" ones are appended only when otherPmtype
		// is "5", and they are added to the same list, so one SKU can appear twice.
		List<SkuBean> skuBeans = queryMuexList(pmSkuBean, skuBeanList, "0");
		
		if(StringUtils.equals(pmSkuBean.getOtherPmtype(), "5")) {
			List<SkuBean> skuBeans5 = queryMuexList(pmSkuBean, skuBeanList, "5");
			if(ListUtil.isNotEmpty(skuBeans5)) {
				skuBeans.addAll(skuBeans5);
			}
		}
		
		return skuBeans; 
	}

	@Override
	public void updatePromotionShowState(Integer promotionId,Integer dataState, Integer oldDataState) throws ApiException {
		// The existence check runs before the update so that a missing id gives a distinct error.
		// Null ids or states are silently ignored by the model update.
		PmPromotion pmPromotion = this.getPromotionModelById(promotionId);
		if (null == pmPromotion) {
            throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
        }
		this.updatePromotionShowStateModel(promotionId,dataState,oldDataState);
	}
	
	/**
     * 更新活动显示状态
     */
    private void updatePromotionShowStateModel(Integer promotionId,Integer dataState, Integer oldDataState) throws ApiException {
        if(null == promotionId || null==dataState){
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionId", promotionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
        	i = this.pmPromotionMapper.updatePromotionShowStateById(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.ex", e);
        }
        // A zero row count is treated as a failure. This is likely when oldDataState does not
        // match the stored state, if the mapper uses it as a guard.
        if (i <= 0) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.null");
        }
        return;
    }

	@Override
	public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean) {
		if (null == skuBean) { 
			return null;
		}
		return queryMuex(skuBean, "2");
	}

}
