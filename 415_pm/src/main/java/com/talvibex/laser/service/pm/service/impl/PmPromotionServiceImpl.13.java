package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmCalcBean;
import com.talvibex.laser.service.pm.domain.PmCheckBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingGoodsDomain;
import com.talvibex.laser.service.pm.domain.ocshop.OcShoppingpackgeDomain;
import com.talvibex.laser.service.pm.domain.ocshop.PromotionForOcReDomain;
import com.talvibex.laser.service.pm.es.SendPutThread;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

	private PmPromotionMapper pmPromotionMapper;
	private PmPromotionInService pmPromotionInService;


	/**
	 * Order matters here. The send count is updated in the model and in the promotion-in service
	 * first, and the cached promotion's once counter is raised by one, before the stored promotion
	 * is reread for the threshold check. The cache is changed only when the entry already exists.
	 */
	public List<PmChannelsend> updateSendNumpCH(String tenantCode, String promotionCode, int num) throws ApiException {
		updateSendNumPromotionpModel(tenantCode, promotionCode, num);
		
		pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		
		String  setKey	=	promotionCode+"-"+tenantCode;
		PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", setKey, PmPromotionInDomain.class);
		if(null != pmPromotionInDomain) {
			if(null == pmPromotionInDomain.getCouponOnceNump()) {pmPromotionInDomain.setCouponOnceNump(0); }
			pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() + 1);
			DisUtil.setMapVer("pm-promotion", setKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
		}

	
		PmPromotion pmPromotion =	getPromotionByCode(tenantCode, promotionCode);
		if(null == pmPromotion) {
			return null;
		}
		// A null okconf counts as 0. A value of 1 disables the automatic state change.
		if(null == pmPromotion.getPromotionOkconf()) {pmPromotion.setPromotionOkconf(0);}
		if(1 == pmPromotion.getPromotionOkconf())
		{
			return null;
		}
		if(null == pmPromotion.getCouponOnceNump()) {pmPromotion.setCouponOnceNump(0);}
		
		// The state moves to 1 and a "send" channel list is built only when the stored once
		// counter exactly equals the once limit. Any other count, whether below or past it,
		// returns null. This also assumes the once limit is non-null.
		if(pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()) {
			return null;
		}
		// The state is written to the model and to the promotion-in service, then set on the
		// in-memory copy, so the channel build sees state 1.
		updateStatePromotionpModel( tenantCode, promotionCode, 1, 0);
		pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
		pmPromotion.setPromotionState(1);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		logger.error("send================================================");
		return buidPmChannelsend(list,"send");
	}
	/**
	 * 修改促销发送渠道时的 编码。
	 *
	 * @see com.talvibex.laser.service.pm.service.PmPromotionService#updatePromotionOcodeByCode(java.lang.String, java.lang.String, java.lang.String)
	 * @param promotionCode
	 * @throws ApiException
	 */
	@Override
	public void updatePromotionOcodeByCode(String tenantCode, String promotionCode,String promotionOcode) throws ApiException {

		// All three codes are required. Blank input is logged and ignored instead of raising an
		// error.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(promotionOcode)) {

			logger.error("pm.PROMOTION.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return ;
		}
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("promotionOcode", promotionOcode);
		pmPromotionMapper.updatePromotionOcodeByCode(map);
	}
	/**
	 * 修改备注。
	 *
	 * @param tenantCode
	 *            租户号
	 * @param promotionCode
	 *            业务编码
	 * @throws ApiException
	 */
	@Override
	public void updatePromotionMemoByCode(String tenantCode, String promotionCode, String memo) throws ApiException {

		// Memo may be null or blank, and it is written as given.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) ) {

			logger.error("pm.PROMOTION.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
			return ;
		}
		Map<String, Object> map= new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("memo", memo);
		pmPromotionMapper.updatePromotionMemoByCode(map);
	}	
/**
 *	发送促销商品 
 *
 * @see com.talvibex.laser.service.pm.service.PmPromotionService#sendPromotionGoods(java.lang.Integer)
 * @param promotionId
 * @throws ApiException
 */
	@Override
	public void sendPromotionGoods(Integer promotionId) throws ApiException {
		// Exactly one promotion is wrapped for the channel build. Sending happens asynchronously
		// through the shared send service's put pool, and only when the build produced entries.
		PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		
		List<PmChannelsend> resendList = buidPmChannelsend(list, "updataGs");
		if (ListUtil.isNotEmpty(resendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), resendList));
		}
	}
		
/**
* 	删除促销商品
 *
 * @see com.talvibex.laser.service.pm.service.PmPromotionService#sendPromotionDeleteGoods(java.lang.Integer)
 * @param promotionId
 * @throws ApiException
 */
	@Override
	public void sendPromotionDeleteGoods(Integer promotionId) throws ApiException {
		// Mirrors sendPromotionGoods with the "deleteGs" operation.
		PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> pmPromotionList = new ArrayList<PmPromotion>();
		pmPromotionList.add(pmPromotion);
		
		List<PmChannelsend> pmChannelsendList = buidPmChannelsend(pmPromotionList, "deleteGs");
		
		if (ListUtil.isNotEmpty(pmChannelsendList)) {
			PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(), pmChannelsendList));
		}
	}
	
	/**
	 * 修改单据推送状态
	 *
	 * @param tenantCode
	 *            租户号
	 * @param promotionCode
	 *            业务编码
	 * @throws ApiException
	 */
	@Override
	public void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo,
			Integer dataOpnextbillstate) throws ApiException {

		// Memo and state are passed through unchecked, so null values go to the mapper as they
		// are.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)) {

			logger.error("pm.PROMOTION.PmPromotionServiceImpl.updatePromotionDataOpnextbillstate.null");
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("promotionCode", promotionCode);
		map.put("memo", memo);
		map.put("dataOpnextbillstate", dataOpnextbillstate);
		pmPromotionMapper.updatePromotionDataOpnextbillstate(map);
	}	
	

	
	// 单纯对象转换
	private List<PromotionForOcReDomain> makePromotionList(
			List<PmPromotionInDomain> pmPromotionInDomainList) {
		// Empty input returns null, not an empty list. The loop copies only code, name, type and
		// tenant fields.
		if (ListUtil.isEmpty(pmPromotionInDomainList)) {
			return null;
		}
		List<PromotionForOcReDomain> pmPromotionList = new ArrayList<PromotionForOcReDomain>();
		for (PmPromotionInDomain pmPromotionInDomain : pmPromotionInDomainList) {
			PromotionForOcReDomain promotionForOcReDomain = new PromotionForOcReDomain();
			promotionForOcReDomain.setPbCode(pmPromotionInDomain
					.getPbCode());
			promotionForOcReDomain.setPbName(pmPromotionInDomain
					.getPbName());
			promotionForOcReDomain.setPromotionCode(pmPromotionInDomain
					.getPromotionCode());
			promotionForOcReDomain.setPromotionName(pmPromotionInDomain
					.getPromotionName());
			promotionForOcReDomain.setPromotionInType(pmPromotionInDomain
					.getPromotionInType());
			promotionForOcReDomain.setTenantCode(pmPromotionInDomain.getTenantCode());
			pmPromotionList.add(promotionForOcReDomain);
		}
		return pmPromotionList;
	}

	// 促销校验
	@Override
	public List<OcShoppingDomain> checkPromotionForShoppingList(
			List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(ocShoppingDomainList) || null == pmCheckBean) {
			return null;
		}

		// The list is replaced with the result of makePmGoods. An empty result ends the check with
		// null, just like empty input.
		ocShoppingDomainList = makePmGoods(ocShoppingDomainList, pmCheckBean);
		if (ListUtil.isEmpty(ocShoppingDomainList)) {
			return null;
		}

		// 按促销编码分组的商品包
		List<OcShoppingpackgeDomain> bpmlist =	null;
		Map<String, List<OcShoppingpackgeDomain>> bpmMap = new HashMap<String, List<OcShoppingpackgeDomain>>();

		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			checkShoppingGoods(pmCheckBean, ocShoppingDomain, bpmMap);
		}
		// When no package carries a promotion code there is nothing to price, and the list is
		// returned with the package fields left as they were after makePmGoods.
		if(MapUtil.isEmpty(bpmMap)) {
			return ocShoppingDomainList;
		}
		// This logs the group list before any group is read, so it always logs the null initial
		// value.
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.bpmlist", JsonUtil.buildNormalBinder().toJson(bpmlist));
		// Each promotion code is priced once over the merged totals of all its packages across
		// every shopping domain, not package by package.
		for(String promotionCode :bpmMap.keySet()) {
			bpmlist =	bpmMap.get(promotionCode);
			if(ListUtil.isEmpty(bpmlist)) {
				continue;
			}
			
			// 计算促销优惠金额
			OcShoppingpackgeDomain sumocShoppingpackgeDomain	= null;
			// The first package in each group becomes the accumulator, and every later package's
			// sum money, sum number, sum reference money and sum weight are added into it with
			// BigDecimal arithmetic. For example, packages of 30 and 20 leave the first one at 50,
			// so that package's own totals are overwritten. None of the four sums may be null, or
			// the addition throws.
			int i = 0;
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
				if(0 == i){
					sumocShoppingpackgeDomain	=	ocShoppingpackgeDomain;
				}else{
					sumocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney().add(ocShoppingpackgeDomain.getSumMoney()));
					sumocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum().add(ocShoppingpackgeDomain.getSumNum()));
					sumocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney().add(ocShoppingpackgeDomain.getSumRefMoney()));
					sumocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight().add(ocShoppingpackgeDomain.getSumWeight()));
					}
				i++;
			}

		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.sumocShoppingpackgeDomain", JsonUtil.buildNormalBinder().toJson(sumocShoppingpackgeDomain));
			
		if(null != calcPmNew(sumocShoppingpackgeDomain)){
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.sumocShoppingpackgeDomain===>", JsonUtil.buildNormalBinder().toJson(sumocShoppingpackgeDomain));

			// The group's discount becomes its goods promotion money. Every package in the group
			// then gets the combined totals, discount, messages, gifts and averaging flag, so the
			// packages agree on one group-level result.
			sumocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getDisMoney());
			for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
					ocShoppingpackgeDomain.setGiftList(sumocShoppingpackgeDomain.getGiftList());
					ocShoppingpackgeDomain.setAve(sumocShoppingpackgeDomain.isAve());
				    ocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney());
		            ocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum());
		            ocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney());
		            ocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight());
		            ocShoppingpackgeDomain.setSumAveMoney(sumocShoppingpackgeDomain.getSumAveMoney());
		            
		            ocShoppingpackgeDomain.setDisMoney(sumocShoppingpackgeDomain.getDisMoney());
		            ocShoppingpackgeDomain.setDisMsg(sumocShoppingpackgeDomain.getDisMsg());
		            ocShoppingpackgeDomain.setDisNextMsg(sumocShoppingpackgeDomain.getDisNextMsg());
		            ocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getGoodsPmoney());
					}
			}else{
				for (OcShoppingpackgeDomain ocShoppingpackgeDomain : bpmlist) {
					ocShoppingpackgeDomain.setGiftList(sumocShoppingpackgeDomain.getGiftList());
					ocShoppingpackgeDomain.setAve(sumocShoppingpackgeDomain.isAve());
				    ocShoppingpackgeDomain.setSumMoney(sumocShoppingpackgeDomain.getSumMoney());
		            ocShoppingpackgeDomain.setSumNum(sumocShoppingpackgeDomain.getSumNum());
		            ocShoppingpackgeDomain.setSumRefMoney(sumocShoppingpackgeDomain.getSumRefMoney());
		            ocShoppingpackgeDomain.setSumWeight(sumocShoppingpackgeDomain.getSumWeight());
		            ocShoppingpackgeDomain.setSumAveMoney(sumocShoppingpackgeDomain.getSumAveMoney());
		            
		            ocShoppingpackgeDomain.setDisMoney(sumocShoppingpackgeDomain.getDisMoney());
		            ocShoppingpackgeDomain.setDisMsg(sumocShoppingpackgeDomain.getDisMsg());
		            ocShoppingpackgeDomain.setDisNextMsg(sumocShoppingpackgeDomain.getDisNextMsg());
		            ocShoppingpackgeDomain.setGoodsPmoney(sumocShoppingpackgeDomain.getGoodsPmoney());
					}
			}
			
		}
		logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkPromotionForShoppingList.ocShoppingDomainList===>", JsonUtil.buildNormalBinder().toJson(ocShoppingDomainList));
		return ocShoppingDomainList;
	}		

	/**
	 * Returns the package itself when it is null or has no promotion code, so a non-null result
	 * means only "nothing blocked the calculation", not that a discount was computed. The caller
	 * treats null as the failure case.
	 */
	private PmCalcBean calcPmNew(OcShoppingpackgeDomain ocShoppingpackgeDomain) {

		if(null == ocShoppingpackgeDomain || StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())){
			return ocShoppingpackgeDomain;
		}
		return	calBasePm(ocShoppingpackgeDomain, false);
	}		
	
	// 校验促销商品，按促销编码归组
	private	void checkShoppingGoods (PmCheckBean pmCheckBean,
			OcShoppingDomain ocShoppingDomain,Map<String, List<OcShoppingpackgeDomain>> bpmMap) {
		if(null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.checkShoppingGoods", "isnull");
			return ;
		}
		List<OcShoppingpackgeDomain> bpmlist = null;
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			if(StringUtils.isBlank(ocShoppingpackgeDomain.getPromotionCode())) {
				continue;
			}
			ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
			bpmlist = bpmMap.get(ocShoppingpackgeDomain.getPromotionCode());
			if(null == bpmlist) {
				bpmlist	= new ArrayList<OcShoppingpackgeDomain>();
				bpmMap.put(ocShoppingpackgeDomain.getPromotionCode(), bpmlist);
			}
			bpmlist.add(ocShoppingpackgeDomain);
			}
	}
	
	// 校验促销商品
	private	void checkShoppingGoods (PmCheckBean pmCheckBean,
			OcShoppingDomain ocShoppingDomain) {
		if(null == ocShoppingDomain || ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			return ;
		}
		
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			ocShoppingpackgeDomain.setPmCheckBean(pmCheckBean);
			if(null == calcPm(ocShoppingpackgeDomain)) {
				continue;
			}
			ocShoppingpackgeDomain.setGoodsPmoney(ocShoppingpackgeDomain.getDisMoney());
			makeNprice(ocShoppingpackgeDomain);
			}
	}

	private void makeNprice(OcShoppingpackgeDomain ocShoppingpackgeDomain){
		if(null == ocShoppingpackgeDomain || null == ocShoppingpackgeDomain.getPromotionInType() || ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
			return ;
		}
		// Only promotion-in type "5" rewrites goods prices, and the comparison is by string.
		if(!"5".equals(ocShoppingpackgeDomain.getPromotionInType())){
			return;
		}
		for(OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()){
			if(ListUtil.isEmpty(ocShoppingGoodsDomain.getPmPromotionList())){
				continue;
			}
			for(PromotionForOcReDomain promotionForOcReDomain :ocShoppingGoodsDomain.getPmPromotionList()){
				if(null == promotionForOcReDomain){
					continue;
				}
				makeNprice(promotionForOcReDomain,ocShoppingGoodsDomain);
			}
		}
	}
	
	/**
	 * The promotion is read from the cache under "code-tenant" with the goods' tenant, but the
	 * range list is keyed with the promotion entry's own tenant. When the two differ, the lookups
	 * can miss each other.
	 */
	private void makeNprice(PromotionForOcReDomain promotionForOcReDomain,OcShoppingGoodsDomain ocShoppingGoodsDomain){
		if(null == ocShoppingGoodsDomain){
			return;
		}
		PmPromotionInDomain pmPromotionInDomain =	DisUtil.getMapJson("pm-promotion", promotionForOcReDomain.getPromotionCode()+"-"+ocShoppingGoodsDomain.getTenantCode(), PmPromotionInDomain.class);
		if(null == pmPromotionInDomain){
			return;
		}
		String  setKey	=	promotionForOcReDomain.getPromotionCode()+"-"+promotionForOcReDomain.getTenantCode();
		List<PmPromotionRangelist> pmPromotionRangelistList	=	DisUtil.getMapListJson("pm-promotion_rangelist", setKey, PmPromotionRangelist.class);
		if(ListUtil.isEmpty(pmPromotionRangelistList)){
			return;
		}
		// 价格类型 3 时设置参考价，否则设置促销价
		boolean lc	=	"3".equals(ocShoppingGoodsDomain.getPricesetType());
		for(PmPromotionRangelist pmPromotionRangelist:pmPromotionRangelistList){
			
			// Range types 0, 1 and 6, or a missing range type, never set a price. Only types 2 to
			// 5 pick a goods attribute to match.
			if(null == pmPromotionInDomain.getRangeType() || pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_0.intValue()){
				continue;
			}
			String value = "";
			String term = pmPromotionRangelist.getPprlTerm();

			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_1.intValue()) {
				continue;
			}
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_2.intValue()) {
				value = ocShoppingGoodsDomain.getPntreeCode();
			}
			// 3 品牌
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_3.intValue()) {
				value = ocShoppingGoodsDomain.getBrandCode();
			}
			// 4 商品分类
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_4.intValue()) {
				value = ocShoppingGoodsDomain.getClasstreeCode();
			}
			// 5 商品SKU 编码
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_5.intValue()) {
				value = ocShoppingGoodsDomain.getSkuNo();
			}
			if (pmPromotionInDomain.getRangeType().intValue() == PromotionConstants.RANGE_TYPE_6.intValue()) {
				continue;
			}
			if(StringUtils.isBlank(value)){
				continue;
			}
			// A blank term defaults to equality. Any other term is treated as "not equal", so
			// every non-matching range row applies its amount. When several rows qualify, the last
			// one in list order wins.
			if(StringUtils.isBlank(term)) {term = "=";}
				// The same first discount amount goes to the reference price when the price-set
				// type is "3", and to the promotion price otherwise.
				if(lc){
					if ("=".equals(term)) {
						if (value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
						}
					
					} else {
						if (!value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetRefrice(pmPromotionRangelist.getDiscountAmount1());
						}
					}
				}else{
					if ("=".equals(term)) {
						if (value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
						}
					
					} else {
						if (!value.equals(pmPromotionRangelist.getRangeCode())) {
							ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelist.getDiscountAmount1());
						}
					}
						
				}
			}
	}

}
