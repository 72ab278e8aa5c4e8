/*
 * Receives face-price and discounted-price requests from outside callers and stores them as
 * member-price records, logging every outcome through a router log record. The two public entry
 * points follow the same path: validate the request into one error message, build an
 * MpMpriceDomain, look up an existing record by opcode and channel type, then save or update it
 * through internalInvoke. The private helpers handle distribution face prices ("dprice"), their
 * price groups ("conf") and audit records ("brecord"). Each of these helpers wraps its criteria as
 * JSON under a "map" key, calls InternalRouter.inInvoke, and turns the JSON page result into typed
 * objects. Nothing is kept between calls except the constant maps and the log prefix.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.router.InternalRouter;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.bus.data.api.ExPriceService;
import com.talvibex.laser.service.log.domain.LogRouterlogDomain;
import com.talvibex.laser.service.datadictionary.model.DdFalgSetting;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDprice;
import com.talvibex.laser.service.distribution.model.DisDpriceBrecord;
import com.talvibex.laser.service.distribution.domain.DisDpriceBrecordDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceConfBrecord;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfBrecordDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceDomain;
import com.talvibex.laser.service.ext.bus.data.domain.mp.DiscountedPriceReq;
import com.talvibex.laser.service.memberprice.domain.MpMpriceConfDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceDomain;
import com.talvibex.laser.service.memberprice.domain.MpMpriceMemDomain;
import com.talvibex.laser.service.ext.bus.data.domain.mp.MpriceMemReq;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.user.model.UmUser;
import com.talvibex.laser.service.user.model.UmUserinfo;
import com.talvibex.laser.service.ext.bus.data.supbase.ExPriceBaseService;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * logger, internalInvoke, sendLog, creteLogRouterlogDomain, queryRsSkuPage and createUUIDString
 * are not declared here, so they are inherited through ExPriceBaseService. Every remote call goes
 * either through an InternalRouter passed in by the caller or through the inherited
 * internalInvoke. Only sendChannePrice and sendDiscountedPrice are public; the other members are
 * private or protected helpers.
 */
public class ExPriceServiceImple extends ExPriceBaseService implements ExPriceService {
	/**
	 * Prefix for every log key written by this class, so entries read like
	 * "busdata.ExPriceBaseService.updateDprice.disDpriceDomain". It is a per-instance, non-final
	 * field, so anything that changes it affects only that instance's log keys.
	 */
	private String SYS_CODE = "busdata.ExPriceBaseService";
	/**
	 * Public, static and mutable map built with double-brace initialisation, which creates an
	 * anonymous HashMap subclass. It holds two entries. Because it is shared by every instance and
	 * writable by any caller, a change made anywhere is visible everywhere.
	 */
	public  static  final Map<String, Object> channelMap = new HashMap<String, Object>() {
		{
			put("民用", "样例民用");
			put("工程", "样例工程");
		}
	};

	/**
	 * For each incoming conf, checks whether an "add" audit record already exists. If none exists,
	 * the method queues a new audit record. If one exists, the conf counts as an update of
	 * already-audited data, and the method pushes the price and possibly the date window to the
	 * stored dprice. Queued audit records are saved in one batch at the end. The returned list is
	 * created empty and nothing in the method adds to it.
	 */
	private List<DisDpriceConfDomain> saveDpriceConfBrecordDomainListForConfAndUpdate(InternalRouter internalRouter,
																					  DisDprice oldDisDprice,DisDpriceDomain newDisDpriceDomain,List<DisDpriceConfDomain> disDpriceConfDomainList, boolean iUpdateFlag) throws Exception{
		List<DisDpriceConfBrecordDomain> disDpriceConfBrecordDomainList = new ArrayList<>();
		List<DisDpriceConfDomain> newDisDpriceConfDomainList = new ArrayList<>();
		for(DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList){
			// The lookup matches tenant, conf type, conf value, mpricedef1n and mpricedef5n with
			// flag "add". A null result means this conf has no audit record yet.
			DisDpriceConfBrecord disDpriceConfBrecord = queryDpriceConfBrecordPage(internalRouter,disDpriceConfDomain);
			if(null == disDpriceConfBrecord){
				DisDpriceConfBrecordDomain disDpriceConfBrecordDomain = new DisDpriceConfBrecordDomain();
				try {
					// Copies the conf's properties into the fresh audit record. A copy failure is
					// logged and rethrown, so the loop stops and no batch is saved for this call.
					BeanUtils.copyAllPropertys(disDpriceConfBrecordDomain,disDpriceConfDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE+".saveDpriceConfBrecordDomainListForConfAndUpdate.copyProperties","BeanUtils is error");
					throw   e;
				}
				// The "add" flag is exactly what queryDpriceConfBrecordPage filters on. Once this
				// batch is saved, the same conf takes the update branch on its next call.
				disDpriceConfBrecordDomain.setDpriceConfBrecordFlag("add");
				disDpriceConfBrecordDomain.setDpriceConfBrecordState(0);
				disDpriceConfBrecordDomainList.add(disDpriceConfBrecordDomain);
			}else {
				iUpdateFlag = true;
				// All four dates must be present before compareTo is called on them. If any is
				// missing, the else branch logs the four values and throws, aborting the whole
				// loop.
				if(null != oldDisDprice.getDpriceSydate()
						&& null != newDisDpriceDomain.getDpriceSydate()
						&& null != oldDisDprice.getDpriceEydate()
						&& null != newDisDpriceDomain.getDpriceEydate()){
					//时间一样就是修改
					if(oldDisDprice.getDpriceSydate().compareTo(newDisDpriceDomain.getDpriceSydate()) == 0
							 && oldDisDprice.getDpriceEydate().compareTo(newDisDpriceDomain.getDpriceEydate()) == 0){
						// Identical start and end on both sides means only the conf price may have
						// changed, so the dprice header is left as it is.
						buildUpateDpriceConf(internalRouter,oldDisDprice,newDisDpriceDomain,disDpriceConfDomain);
					}else {
						// The window has changed. The old dates are kept aside because the copy
						// below overwrites them with the new window.
						Date oldDpriceSydate = oldDisDprice.getDpriceSydate();
						Date oldDpriceEydate = oldDisDprice.getDpriceEydate();
						// Copies the new header onto the old one, so updateDprice sends the new
						// window and fields. Afterwards the old dates are put back on the
						// in-memory object, so the router log written by buildUpateDpriceConf
						// shows the old window on the "old" side.
						BeanUtils.copyAllPropertys(oldDisDprice,newDisDpriceDomain);
						updateDprice(internalRouter,oldDisDprice);
						oldDisDprice.setDpriceSydate(oldDpriceSydate);
						oldDisDprice.setDpriceEydate(oldDpriceEydate);
						buildUpateDpriceConf(internalRouter,oldDisDprice,newDisDpriceDomain,disDpriceConfDomain);
					}
				}else {
					logger.error(SYS_CODE+".saveDpriceConfBrecordDomainListForConfAndUpdate.时间为空",
							"oldDpriceSydate: "+oldDisDprice.getDpriceSydate() + "| newDpriceSydate: "+ newDisDpriceDomain.getDpriceSydate() +" | oldDpriceEydate: "+oldDisDprice.getDpriceEydate() + " | newDpriceEydate: "+newDisDpriceDomain.getDpriceEydate());
					throw new RuntimeException("时间为空！ +oldDpriceSydate： "+ oldDisDprice.getDpriceSydate() + " | newDpriceSydate: "+newDisDpriceDomain.getDpriceSydate() +" | oldDpriceEydate: "+oldDisDprice.getDpriceEydate() + " | newDpriceEydate: "+newDisDpriceDomain.getDpriceEydate());
				}
			}
		}

		// 审核记录批量保存
		if (ListUtil.isNotEmpty(disDpriceConfBrecordDomainList)) {
			// The batch is only sent when at least one conf lacked an audit record. When every
			// conf already had one, no batch request is made. A batch failure is logged with the
			// full list as JSON and rethrown.
			try{
				saveDpriceConfBrecordBatch(internalRouter,disDpriceConfBrecordDomainList);
			}catch (Exception e){
				logger.error(SYS_CODE+".saveDpriceConfBrecordBatch","saveDpriceConfBrecordBatch is error disDpriceConfBrecordDomainList： "+ JsonUtil.buildNormalBinder().toJson(disDpriceConfBrecordDomainList));

				throw e;
			}
		}
		// Nothing is added to this list inside the method, so callers always receive an empty
		// list.
		return newDisDpriceConfDomainList;
	}
	/**
	 * 修改 DisDprice
	 * @param internalRouter
	 * @param oldDisDprice
	 */
	private void updateDprice(InternalRouter internalRouter,DisDprice oldDisDprice) throws Exception{
		// Sends the whole DisDprice as JSON under "disDpriceDomain" to "dis.dprice.updateDprice".
		// The router's return value is ignored, so only an exception signals failure.
		Map<String,Object> map = new HashMap<String, Object>(){{
			put("disDpriceDomain",JsonUtil.buildNormalBinder().toJson(oldDisDprice));
		}};
		// These and the following log lines use the error level purely for tracing the request and
		// its payload.
		logger.error(SYS_CODE+".updateDprice.disDpriceDomain",JsonUtil.buildNormalBinder().toJson(oldDisDprice));
		logger.error(SYS_CODE+".updateDprice.修改面价开始",JsonUtil.buildNormalBinder().toJson(oldDisDprice));
		internalRouter.inInvoke("dis.dprice.updateDprice",map);
		logger.error(SYS_CODE+".updateDpriceConf.修改面价结束");
	}

	/**
	 * 价格有变化时修改面价组，并记录修改日志
	 * @param internalRouter
	 * @param oldDisDprice
	 * @param newDisDpriceDomain
	 * @param disDpriceConfDomain
	 */
	private void buildUpateDpriceConf(InternalRouter internalRouter,DisDprice oldDisDprice,DisDpriceDomain newDisDpriceDomain,DisDpriceConfDomain disDpriceConfDomain) throws Exception{
		//修改
		DisDpriceConfDomain dpriceConfDomainOld = queryDpriceConfPage(internalRouter,disDpriceConfDomain);
		// The stored price is kept before the copy so it can be restored for the log after the
		// update.
		BigDecimal oldDpriceConfPrice = dpriceConfDomainOld.getDpriceConfPrice();
		// The update is sent only when the stored conf price differs from the incoming one.
		// BigDecimal.compareTo ignores scale, so a stored 10.00 against an incoming 10.0 counts as
		// equal and nothing is sent. dpriceConfDomainOld comes from queryDpriceConfPage, which
		// returns null when nothing matches.
		if(dpriceConfDomainOld.getDpriceConfPrice().compareTo(disDpriceConfDomain.getDpriceConfPrice()) != 0){
			// Copies the non-null fields of the dprice header (not of the incoming conf) onto the
			// stored conf before it is sent to updateDpriceConf.
			BeanUtils.copyAllPropertysNotNull(dpriceConfDomainOld,newDisDpriceDomain);
			try {
				updateDpriceConf(internalRouter,dpriceConfDomainOld);
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}
		// Puts the stored price back on the object, so the "old" side of the router log shows the
		// price from before this request.
		dpriceConfDomainOld.setDpriceConfPrice(oldDpriceConfPrice);
		List<DisDpriceConfDomain> list = new ArrayList<DisDpriceConfDomain>(){{
			add(dpriceConfDomainOld);
		}};
		// The old dprice carries just this one conf when it is serialised into the log message.
		oldDisDprice.setDisDpriceConfDomainList(list);
		saveLogRouterLog(internalRouter,oldDisDprice,newDisDpriceDomain);
	}

	/**
	 * 修改log
	 * @param internalRouter
	 * @param oldDisDprice
	 * @param newDisDpriceDomain
	 */
	private void saveLogRouterLog(InternalRouter internalRouter,DisDprice oldDisDprice,DisDpriceDomain newDisDpriceDomain) {
		// Builds one router log entry of type "5" whose message holds the old and the new dprice
		// as JSON, separated by " | ". It is sent to "log.logRouterlog.saveRouterlog" and the
		// reply is not read.
		LogRouterlogDomain logRouterlogDomain = new LogRouterlogDomain();
		logRouterlogDomain.setTenantCode(oldDisDprice.getTenantCode());
		logRouterlogDomain.setRouterType("5");
		logRouterlogDomain.setRouterlogMessage("oldDisDprice "+ JsonUtil.buildNormalBinder().toJson(oldDisDprice) + " | newDisDpriceDomain："+ JsonUtil.buildNormalBinder().toJson(newDisDpriceDomain));
		Map<String,Object> batchSaveUpMap = new HashMap<String, Object>(){{
			put("logRouterlogDomain",JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
		}};
		logger.error(SYS_CODE+".saveLogRouterLog","saveLogRouterLog logRouterlogDomain: "+ JsonUtil.buildNormalBinder().toJson(logRouterlogDomain));
		internalRouter.inInvoke("log.logRouterlog.saveRouterlog",batchSaveUpMap);
		logger.error(SYS_CODE+".saveLogRouterLog","saveLogRouterLog结束");
	}

	/**
	 * 修改
	 * @param internalRouter
	 * @param dpriceConfDomainOld
	 */
	private void  updateDpriceConf(InternalRouter internalRouter,DisDpriceConfDomain dpriceConfDomainOld) throws Exception{
		// Sends the whole conf as JSON under "disDpriceConfDomain" to
		// "dis.dprice.updateDpriceConf"; the reply is ignored.
		Map<String,Object> map = new HashMap<String, Object>(){{
			put("disDpriceConfDomain",JsonUtil.buildNormalBinder().toJson(dpriceConfDomainOld));
		}};
		logger.error(SYS_CODE+".updateDpriceConf.disDpriceConfDomain",JsonUtil.buildNormalBinder().toJson(dpriceConfDomainOld));
		logger.error(SYS_CODE+".updateDpriceConf.修改面价开始",JsonUtil.buildNormalBinder().toJson(dpriceConfDomainOld));
		internalRouter.inInvoke("dis.dprice.updateDpriceConf",map);
		logger.error(SYS_CODE+".updateDpriceConf.修改面价结束");
	}

	/**
	 * 查询DpriceConf
	 * @param internalRouter
	 * @param disDpriceConfDomain
	 * @return
	 */
	private DisDpriceConfDomain queryDpriceConfPage(InternalRouter internalRouter,DisDpriceConfDomain disDpriceConfDomain) {
		// Criteria are tenant, conf type, conf value, mpricedef1n and mpricedef5n. The build
		// methods fill mpricedef1n with the depart code and mpricedef5n with dpriceOcode, so a
		// conf is identified per SKU, department and dprice.
		Map<String,Object> dpriceConfMap = new HashMap<String, Object>(){{
			put("tenantCode",disDpriceConfDomain.getTenantCode());
			put("dpriceConfType",disDpriceConfDomain.getDpriceConfType());
			put("dpriceConfValue",disDpriceConfDomain.getDpriceConfValue());
			put("dpriceConfMpricedef1n",disDpriceConfDomain.getDpriceConfMpricedef1n());
			put("dpriceConfMpricedef5n",disDpriceConfDomain.getDpriceConfMpricedef5n());
		}};
		// The criteria map is serialised to JSON and nested under "map", which is the parameter
		// shape every page query in this class uses.
		Map<String,Object> dpricConfParamMap = new HashMap<String, Object>(){{
			put("map",JsonUtil.buildNormalBinder().toJson(dpriceConfMap));
		}};
		logger.error(SYS_CODE+".queryDpriceConfPage.dpricConfParamMap","查询dpriceConf开始");
		logger.error(SYS_CODE+".queryDpriceConfPage.dpricConfParamMap", JsonUtil.buildNormalBinder().toJson(dpricConfParamMap));
		String dpriceConfListStr = (String)internalRouter.inInvoke("dis.dprice.queryDpriceConfPage",dpricConfParamMap);
		logger.error(SYS_CODE+".queryDpriceConfPage","查询dpriceConf结束");
		// The reply is a JSON string. A null parse result returns null. The list is serialised
		// again and parsed as DisDpriceConfDomain, turning the generic map entries into typed
		// objects.
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(dpriceConfListStr, SupQueryResult.class);
		logger.error(SYS_CODE+".queryDpriceConfPage.supQueryResult","supQueryResult is null dpriceOCode: "+ disDpriceConfDomain.getDpriceConfMpricedef5n()+" | departCode :"+disDpriceConfDomain.getDpriceConfMpricedef1n()+ " | skuName: "+disDpriceConfDomain.getDpriceConfValue());
		if(null == supQueryResult){
			return null;
		}
		List<DisDpriceConfDomain> dpricecConflList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),DisDpriceConfDomain.class);
		logger.error(SYS_CODE+".queryDpriceConfPage.dpricecConflList",JsonUtil.buildNormalBinder().toJson(dpricecConflList));
		if(ListUtil.isEmpty(dpricecConflList)){
			logger.error(SYS_CODE+".queryDpriceConfPage.supQueryResult","dpricecConflList is null disDpriceConfDomain: "+ JsonUtil.buildNormalBinder().toJson(disDpriceConfDomain));
			return null;
		}
		logger.error(SYS_CODE+".queryDpriceConfPage","查询dpriceConf结束");
		// Only the first match is used; any further matches are ignored.
		return dpricecConflList.get(0);
	}

	/**
	 * 批量保存面价组
	 * @param internalRouter
	 * @param disDpriceConfDomainList
	 * @throws Exception
	 */
	private void saveDpriceConfDomainList(InternalRouter internalRouter,List<DisDpriceConfDomain> disDpriceConfDomainList) throws Exception {
		// Sends the whole conf list as one JSON string to "dis.dprice.saveDpriceConfBatch", which
		// saves every conf in one call.
		Map<String,Object> batchSaveUpMap = new HashMap<String, Object>(){{
			put("disDpriceConfDomainList",JsonUtil.buildNormalBinder().toJson(disDpriceConfDomainList));
		}};
		logger.error(SYS_CODE + ".saveDpriceConfDomainList","saveDpriceConfDomainList开始 disDpriceConfDomainList: "+ JsonUtil.buildNormalBinder().toJson(disDpriceConfDomainList));
		internalRouter.inInvoke("dis.dprice.saveDpriceConfBatch",batchSaveUpMap);
		logger.error(SYS_CODE + ".saveDpriceConfDomainList","saveDpriceConfDomainList结束");
	}

	/**
	 * 保存面价
	 * @param internalRouter
	 * @param disDpriceDomain
	 */
	private void saveDpriceDomain(InternalRouter internalRouter,DisDpriceDomain disDpriceDomain) throws Exception {
		// Sends one dprice header as JSON under "disDpriceDomain" to "dis.dprice.saveDprice".
		Map<String,Object> batchSaveUpMap = new HashMap<String, Object>(){{
			put("disDpriceDomain",JsonUtil.buildNormalBinder().toJson(disDpriceDomain));
		}};
		logger.error(SYS_CODE + ".saveDpriceDomain","saveDpriceDomain开始 disDpriceDomain: "+ JsonUtil.buildNormalBinder().toJson(disDpriceDomain));
		internalRouter.inInvoke("dis.dprice.saveDprice",batchSaveUpMap);
		logger.error(SYS_CODE + ".saveDpriceDomain","saveDpriceDomain结束");
	}

	/**
	 * 构建面价组
	 * @param tenantCode
	 * @param disDprice
	 * @param disDpriceConfDomainList
	 * @return
	 */
	private List<DisDpriceConfDomain> buildDpriceConfDomainListB(String tenantCode,DisDprice disDprice,List<DisDpriceConfDomain> disDpriceConfDomainList) throws Exception{

		// Fills each conf in place and returns the same list object. Each conf gets a tenant, the
		// parent dprice code, a fresh UUID conf code, type "skuNo" and term "=". Its
		// dpriceConfValuename must be a SKU external code: when no SKU matches, getSkuBySkuEcode
		// returns null and the next dereference throws NullPointerException.
		for(DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList){
			//组装mp_dpricedef
			disDpriceConfDomain.setTenantCode(tenantCode);
			disDpriceConfDomain.setDpriceCode(disDprice.getDpriceCode());
			disDpriceConfDomain.setDpriceConfCode(createUUIDString());

			disDpriceConfDomain.setDpriceConfType("skuNo");
			disDpriceConfDomain.setDpriceConfTerm("=");
			//组装skucode  skuecode查询
			RsSkuDomain skuFromEoCode = getSkuBySkuEcode(tenantCode, disDpriceConfDomain.getDpriceConfValuename());
			// Maps SKU fields into the conf as follows: skuNo into value, goodsName into valuen,
			// skuBarcode into picurl, and skuName into valueno. The skuNo written here is the
			// dpriceConfValue that the conf and audit-record lookups match on.
			disDpriceConfDomain.setDpriceConfValue(skuFromEoCode.getSkuNo());
			disDpriceConfDomain.setDpriceConfValuen(skuFromEoCode.getGoodsName());
			disDpriceConfDomain.setDpriceConfPicurl(skuFromEoCode.getSkuBarcode());
			disDpriceConfDomain.setDpriceConfValueno(skuFromEoCode.getSkuName());

			//面价组保存对应部门和渠道code
			disDpriceConfDomain.setDpriceConfMpricedef1n(disDprice.getDepartCode());
			// mpricedef1n, written just above from departCode, and mpricedef5n from dpriceOcode
			// are the two keys the conf and audit lookups use alongside type and value.
			disDpriceConfDomain.setDpriceConfMpricedef3n(disDprice.getDepartShortname());
			disDpriceConfDomain.setDpriceConfMpricedef4n(disDprice.getDpriceOcode1());
			disDpriceConfDomain.setDpriceConfMpricedef5n(disDprice.getDpriceOcode());
		}
		return disDpriceConfDomainList;
	}

	/**
	 * 构建面价组
	 * @param tenantCode
	 * @param disDpriceDomain
	 * @param disDpriceConfDomainList
	 * @return
	 */
	private List<DisDpriceConfDomain> buildDpriceConfDomainList(InternalRouter internalRouter,String tenantCode,DisDpriceDomain disDpriceDomain,List<DisDpriceConfDomain> disDpriceConfDomainList) throws Exception{

		// Does the same assembly as buildDpriceConfDomainListB, but reads the header fields from a
		// DisDpriceDomain instead of a DisDprice. It carries the same SKU-must-exist precondition.
		for(DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList){
			//组装mp_dpricedef
			disDpriceConfDomain.setTenantCode(tenantCode);
			disDpriceConfDomain.setDpriceCode(disDpriceDomain.getDpriceCode());
			disDpriceConfDomain.setDpriceConfCode(createUUIDString());

			disDpriceConfDomain.setDpriceConfType("skuNo");
			disDpriceConfDomain.setDpriceConfTerm("=");
			//组装skucode  skuecode查询
			RsSkuDomain skuFromEoCode = getSkuBySkuEcode(tenantCode, disDpriceConfDomain.getDpriceConfValuename());
			disDpriceConfDomain.setDpriceConfValue(skuFromEoCode.getSkuNo());
			disDpriceConfDomain.setDpriceConfValuen(skuFromEoCode.getGoodsName());
			disDpriceConfDomain.setDpriceConfPicurl(skuFromEoCode.getSkuBarcode());
			disDpriceConfDomain.setDpriceConfValueno(skuFromEoCode.getSkuName());

			//面价组保存对应部门和渠道code
			disDpriceConfDomain.setDpriceConfMpricedef1n(disDpriceDomain.getDepartCode());
			disDpriceConfDomain.setDpriceConfMpricedef3n(disDpriceDomain.getDepartShortname());
			disDpriceConfDomain.setDpriceConfMpricedef4n(disDpriceDomain.getDpriceOcode1());
			disDpriceConfDomain.setDpriceConfMpricedef5n(disDpriceDomain.getDpriceOcode());
		}
		return disDpriceConfDomainList;
	}

	/**
	 * Looks up a user by userOcode and tenant through "um.user.getUserByUserOcode". The reply is
	 * parsed directly as one UmUser rather than unwrapped from a page result.
	 */
	private UmUser getUmUserByUserOcode(String userOcode, String tenantCode, InternalRouter internalRouter) {
		HashMap<String, Object> userMap = new HashMap<String, Object>(){{
			put("userOcode",userOcode);
			put("tenantCode",tenantCode);
		}};
		Map<String,Object> userParamMap = new HashMap<String, Object>(){{
			put("map", JsonUtil.buildNormalBinder().toJson(userMap));
		}};
		String userStr = (String) internalRouter.inInvoke("um.user.getUserByUserOcode",userParamMap);
		UmUser umUser = JsonUtil.buildNormalBinder().getJsonToObject(userStr, UmUser.class);
		return umUser;
	}


	/**
	 * Keeps only the confs that have no "add" audit record, creates an audit record with flag
	 * "add" and state 0 for each of them, and saves those in one batch. It then replaces the
	 * header's conf list with the kept confs. For example, with three confs of which one is
	 * already audited, two audit records are saved and the header ends up holding two confs.
	 */
	private List<DisDpriceConfDomain> saveDpriceConfBrecordDomainList(InternalRouter internalRouter,List<DisDpriceConfDomain> disDpriceConfDomainList,DisDpriceDomain disDpriceDomain) throws Exception{
		List<DisDpriceConfBrecordDomain> disDpriceConfBrecordDomainList = new ArrayList<>();
		List<DisDpriceConfDomain> newDisDpriceConfDomainList = new ArrayList<>();
		for(DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList){
			DisDpriceConfBrecord disDpriceConfBrecord = queryDpriceConfBrecordPage(internalRouter,disDpriceConfDomain);
			if(null == disDpriceConfBrecord){
				newDisDpriceConfDomainList.add(disDpriceConfDomain);
				DisDpriceConfBrecordDomain disDpriceConfBrecordDomain = new DisDpriceConfBrecordDomain();
				try {
					BeanUtils.copyAllPropertys(disDpriceConfBrecordDomain,disDpriceConfDomain);
				} catch (Exception e) {
					logger.error(SYS_CODE+".disDpriceConfBrecordDomain.copyProperties","BeanUtils is error");
					throw   e;
				}
				disDpriceConfBrecordDomain.setDpriceConfBrecordFlag("add");
				disDpriceConfBrecordDomain.setDpriceConfBrecordState(0);
				disDpriceConfBrecordDomainList.add(disDpriceConfBrecordDomain);

			}
		}

		// 审核记录批量保存
		if (ListUtil.isNotEmpty(disDpriceConfBrecordDomainList)) {
			try{
				saveDpriceConfBrecordBatch(internalRouter,disDpriceConfBrecordDomainList);
			}catch (Exception e){
				e.printStackTrace();
				logger.error(SYS_CODE+".saveDpriceConfBrecordBatch","saveDpriceConfBrecordBatch is error disDpriceConfBrecordDomainList： "+ JsonUtil.buildNormalBinder().toJson(disDpriceConfBrecordDomainList));

				throw e;
			}
		}
		// This overwrites the list on the caller's disDpriceDomain, so later saves of that header
		// carry only the confs that were new in this call.
		disDpriceDomain.setDisDpriceConfDomainList(newDisDpriceConfDomainList);
		return newDisDpriceConfDomainList;
	}

	/**
	 * Sends all audit records as one JSON string to
	 * "dis.dpriceConfBrecord.saveDpriceConfBrecordBatch"; the reply is ignored.
	 */
	private void saveDpriceConfBrecordBatch(InternalRouter internalRouter,List<DisDpriceConfBrecordDomain> disDpriceConfBrecordDomainList) {
		Map<String,Object> batchSaveUpMap = new HashMap<String, Object>(){{
			put("disDpriceConfBrecordDomainList",JsonUtil.buildNormalBinder().toJson(disDpriceConfBrecordDomainList));
		}};
		logger.error(SYS_CODE+".saveDpriceConfBrecordBatch","saveDpriceConfBrecordBatch开始 disDpriceConfBrecordDomainList: "+JsonUtil.buildNormalBinder().toJson(disDpriceConfBrecordDomainList));

		internalRouter.inInvoke("dis.dpriceConfBrecord.saveDpriceConfBrecordBatch",batchSaveUpMap);
		logger.error(SYS_CODE+".saveDpriceConfBrecordBatch","saveDpriceConfBrecordBatch结束");
	}

	/**
	 * The flag is fixed to "add", so only records created by the save paths above are found. The
	 * other keys mirror queryDpriceConfPage.
	 */
	private DisDpriceConfBrecord queryDpriceConfBrecordPage(InternalRouter internalRouter,DisDpriceConfDomain disDpriceConfDomain) {
		HashMap<String, Object> disPriceBrecordMap = new HashMap<String, Object>(){{
			put("tenantCode",disDpriceConfDomain.getTenantCode());
			put("dpriceConfBrecordFlag","add");
			put("dpriceConfType",disDpriceConfDomain.getDpriceConfType());
			put("dpriceConfValue",disDpriceConfDomain.getDpriceConfValue());
			put("dpriceConfMpricedef1n",disDpriceConfDomain.getDpriceConfMpricedef1n());
			put("dpriceConfMpricedef5n",disDpriceConfDomain.getDpriceConfMpricedef5n());
		}};

		Map<String,Object> disPriceConfBrecorMap = new HashMap<String, Object>(){{
			put("map",JsonUtil.buildNormalBinder().toJson(disPriceBrecordMap));
		}};
		logger.error(SYS_CODE+".queryDpriceConfBrecordPage.disPriceConfBrecorMap","查询dpriceConfBrecor开始");
		logger.error(SYS_CODE+".queryDpriceConfBrecordPage.disPriceConfBrecorMap", JsonUtil.buildNormalBinder().toJson(disPriceConfBrecorMap));
		String dpriceConfBrecorListStr = (String)internalRouter.inInvoke("dis.dpriceConfBrecord.queryDpriceConfBrecordPage",disPriceConfBrecorMap);
		logger.error(SYS_CODE+".queryDpriceConfBrecordPage","查询dpriceConfBrecor结束");
		// Returns null when the reply cannot be parsed or holds no records; otherwise it returns
		// the first record, converted to DisDpriceConfBrecord by a JSON round trip.
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(dpriceConfBrecorListStr, SupQueryResult.class);
		logger.error(SYS_CODE+".queryDpriceConfBrecordPage.supQueryResult","supQueryResult is null dpriceCode: "+ disDpriceConfDomain.getDpriceCode()+" | dpriceConfCode :"+disDpriceConfDomain.getDpriceConfCode());
		if(null == supQueryResult){
			return null;
		}
		List<DisDpriceConfBrecord> dpricecConfBrecordlList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),DisDpriceConfBrecord.class);
		logger.error(SYS_CODE+".queryDpriceConfBrecordPage.dpricecConfBrecordlList",JsonUtil.buildNormalBinder().toJson(dpricecConfBrecordlList));
		if(ListUtil.isEmpty(dpricecConfBrecordlList)){
			logger.error(SYS_CODE+".queryDpriceConfBrecordPage.dpricecConfBrecordlList","dpricecConfBrecordlList is null dpriceCode: "+ disDpriceConfDomain.getDpriceCode()+" | dpriceConfCode :"+disDpriceConfDomain.getDpriceConfCode());
			return null;
		}
		logger.error(SYS_CODE+".queryDpriceConfBrecordPage","查询dpriceConfBrecor结束");
		return dpricecConfBrecordlList.get(0);
	}

	/**
	 * 查询dpriceBrecor
	 * @param internalRouter
	 * @param disDpriceBrecordDomain
	 * @return
	 */
	private DisDpriceBrecord queryDpriceBrecor(InternalRouter internalRouter,DisDpriceBrecordDomain disDpriceBrecordDomain) {
		// Finds the first face-price audit record with flag "add" for a tenant and dpriceOcode, or
		// returns null when there is none.
		HashMap<String, Object> disPriceBrecordMap = new HashMap<String, Object>(){{
			put("tenantCode",disDpriceBrecordDomain.getTenantCode());
			put("dpriceOcode",disDpriceBrecordDomain.getDpriceOcode());
			put("dpriceBrecordFlag","add");
		}};
		Map<String,Object> disPriceBrecorMap = new HashMap<String, Object>(){{
			put("map",JsonUtil.buildNormalBinder().toJson(disPriceBrecordMap));
		}};
		logger.error(SYS_CODE+".queryDpriceBrecor.disPriceBrecorMap","查询dpriceBrecor开始");
		logger.error(SYS_CODE+".queryDpriceBrecor.disPriceBrecorMap", JsonUtil.buildNormalBinder().toJson(disPriceBrecorMap));
		String dpriceBrecorListStr = (String)internalRouter.inInvoke("dis.dpriceBrecord.queryDpriceBrecordPage",disPriceBrecorMap);
		logger.error(SYS_CODE+".queryDpriceBrecor","查询dpriceBrecord结束");
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(dpriceBrecorListStr, SupQueryResult.class);
		if(null == supQueryResult){
			logger.error(SYS_CODE+".queryDpriceBrecor.supQueryResult","supQueryResult is null dpriceCode: "+ disDpriceBrecordDomain.getDpriceCode());
			return null;
		}
		// The page list is converted to typed DisDpriceBrecord objects by serialising it again and
		// parsing it as that class.
		List<DisDpriceBrecord> dpriceBrecordlList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),DisDpriceBrecord.class);
		logger.error(SYS_CODE+".queryDisChannel.dpriceBrecordlList",JsonUtil.buildNormalBinder().toJson(dpriceBrecordlList));
		if(ListUtil.isEmpty(dpriceBrecordlList)){
			logger.error(SYS_CODE+".queryDisChannel.dpriceBrecordlList","dpricelList is null dpriceCode: "+ disDpriceBrecordDomain.getDpriceCode());
			return null;
		}
		logger.error(SYS_CODE+".queryDisChannel.dpriceBrecordlList","查询dpriceBrecor结束");
		return dpriceBrecordlList.get(0);
	}

	/**
	 * 批量保存面价审核记录
	 * @param internalRouter
	 * @param list
	 * @throws Exception
	 */
	private void saveDpriceBrecordBatch(InternalRouter internalRouter,List<DisDpriceBrecordDomain> list) throws Exception{
		// Sends every face-price audit record as one JSON string to
		// "dis.dpriceBrecord.saveDpriceBrecordBatch".
		Map<String,Object> batchSaveUpMap = new HashMap<String, Object>(){{
			put("disDpriceBrecordDomainList",JsonUtil.buildNormalBinder().toJson(list));
		}};
		logger.error(SYS_CODE + ".saveDpriceBrecordBatch","saveDpriceBrecordBatch开始 DpriceBrecordDomainList: "+JsonUtil.buildNormalBinder().toJson(list));
		internalRouter.inInvoke("dis.dpriceBrecord.saveDpriceBrecordBatch",batchSaveUpMap);
		logger.error(SYS_CODE + ".saveDpriceBrecordBatch","saveDpriceBrecordBatch结束");
	}

	/**
	 * 通过skuecode获取sku对象
	 * @param tenantCode
	 * @param skuEocode
	 * @return
	 */
	private RsSkuDomain getSkuBySkuEcode(String tenantCode,String skuEocode) {
		// Queries SKUs by tenant and external code through the inherited queryRsSkuPage. It
		// returns the first SKU found, or null (with a log line) when the result or its list is
		// empty.
		HashMap<String, Object> skuMap = new HashMap<String, Object>(){{
			put("tenantCode",tenantCode);
			put("skuEocode",skuEocode);
		}};
		QueryResult<RsSkuDomain> rsSkuDomainQueryResult = queryRsSkuPage(skuMap);
		if(null != rsSkuDomainQueryResult && !ListUtil.isEmpty(rsSkuDomainQueryResult.getList())){
			return rsSkuDomainQueryResult.getList().get(0);
		}
		logger.error(SYS_CODE+".getSkuBySkuEcode.rsSkuDomainQueryResult","rsSkuDomainQueryResult is null skuEocode: "+skuEocode);
		return null;
	}

	/**
	 * 查询disChannel对象
	 * @param tenantCode
	 * @param internalRouter
	 * @param channelName
	 * @return
	 */
	private DisChannel queryDisChannel(String tenantCode, InternalRouter internalRouter, String channelName) {
		// Looks up a channel by tenant and channel name through "dis.channel.queryChannelPage". It
		// returns the first match, or null when the reply is empty or unparsable.
		HashMap<String, Object> disChannelMap = new HashMap<String, Object>(){{
			put("tenantCode",tenantCode);
			put("channelName",channelName);
		}};
		Map<String,Object> disChannelParamMap = new HashMap<String, Object>(){{
			put("map",JsonUtil.buildNormalBinder().toJson(disChannelMap));
		}};
		logger.error(SYS_CODE+".queryDisChannel.disChannelMap","查询disChananle开始");
		logger.error(SYS_CODE+".queryDisChannel.disChannelParamMap", JsonUtil.buildNormalBinder().toJson(disChannelParamMap));
		String flagSettingListStr = (String)internalRouter.inInvoke("dis.channel.queryChannelPage",disChannelParamMap);
		logger.error(SYS_CODE+".queryDisChannel","查询disChannel结束");
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(flagSettingListStr, SupQueryResult.class);
		logger.error(SYS_CODE+".queryDisChannel.supQueryResult","supQueryResult is null channelName: "+ channelName);
		if(null == supQueryResult){
			return null;
		}
		List<DisChannel> disChannelList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),DisChannel.class);
		logger.error(SYS_CODE+".queryDisChannel.disChannelList",JsonUtil.buildNormalBinder().toJson(disChannelList));
		logger.error(SYS_CODE+".queryDdFlagSetting.disChannelList","disChannelList is null channelName: "+ channelName);
		if(ListUtil.isEmpty(disChannelList)){
			return null;
		}
		logger.error(SYS_CODE+".queryDisChannel.disChannelList","查询disChannel结束");
		return disChannelList.get(0);
	}

	/**
	 * 查询ddFlagSetting对象
	 * @param tenantCode
	 * @param internalRouter
	 * @param flagSettingCode
	 * @param flagSettingInfo
	 * @return
	 */
	private DdFalgSetting queryDdFlagSetting(String tenantCode,InternalRouter internalRouter,String flagSettingCode,String flagSettingInfo) {
		// Looks up a flag setting by code, info and tenant through
		// "dd.falgSetting.queryFalgSettingPage". It returns the first match or null.
		HashMap<String, Object> ddflagMap = new HashMap<String, Object>(){{
			put("flagSettingCode",flagSettingCode);
			put("flagSettingInfo",flagSettingInfo);
			put("tenantCode",tenantCode);
		}};
		Map<String,Object> ddflagParamMap = new HashMap<String, Object>(){{
			put("map",JsonUtil.buildNormalBinder().toJson(ddflagMap));
		}};
		logger.error(SYS_CODE+".queryDdFlagSetting.querDdFlag","查询ddFlag开始");
		logger.error(SYS_CODE+".queryDdFlagSetting.ddflagParamMap", JsonUtil.buildNormalBinder().toJson(ddflagParamMap));
		String flagSettingListStr = (String)internalRouter.inInvoke("dd.falgSetting.queryFalgSettingPage",ddflagParamMap);
		logger.error(SYS_CODE+".queryDdFlagSetting.querDdFlag","查询ddFla结束");
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(flagSettingListStr, SupQueryResult.class);
		if(null == supQueryResult){
			logger.error(SYS_CODE+".queryDdFlagSetting.supQueryResult","supQueryResult is null flagSettingInfo: "+ flagSettingInfo);
			return null;
		}
		List<DdFalgSetting> flagSettingList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),DdFalgSetting.class);
		if(ListUtil.isEmpty(flagSettingList)){
			logger.error(SYS_CODE+".queryDdFlagSetting.flagSettingList","flagSettingList is null flagSettingInfo: "+ flagSettingInfo);
			return null;
		}
		logger.error(SYS_CODE+".queryDdFlagSetting.flagSettingList",JsonUtil.buildNormalBinder().toJson(flagSettingList));
		logger.error(SYS_CODE+".queryDdFlagSetting.querDdFlag","查询ddFlag结束");
		return flagSettingList.get(0);
	}

	/**
	 * 查询面价对象
	 * @param tenantCode
	 * @param internalRouter
	 * @param disDpriceDomain
	 * @return
	 */
	private DisDprice queryDprice(String tenantCode,InternalRouter internalRouter,DisDpriceDomain disDpriceDomain ) {
		// Criteria are dpriceOcode, tenant, department code and a fixed dpriceConf value. The
		// first matching DisDprice is returned, or null when nothing is found.
		HashMap<String, Object> dpriceMap = new HashMap<String, Object>(){{
			put("dpriceOcode",disDpriceDomain.getDpriceOcode());
			put("tenantCode",tenantCode);
			put("dpriceConf","aa");
			put("departCode",disDpriceDomain.getDepartCode());
		}};
		Map<String,Object> dpriceParamMap = new HashMap<String, Object>(){{
			put("map",JsonUtil.buildNormalBinder().toJson(dpriceMap));
		}};
		logger.error(SYS_CODE+".queryDprice.dpriceMap","查询面价开始");
		logger.error(SYS_CODE+".queryDprice.dpriceParamMap", JsonUtil.buildNormalBinder().toJson(dpriceParamMap));
		String dpriceListStr = (String)internalRouter.inInvoke("dis.dprice.queryDpricePage",dpriceParamMap);
		logger.error(SYS_CODE+".queryDprice.dpriceParamMap","查询面价结束");
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(dpriceListStr, SupQueryResult.class);
		logger.error(SYS_CODE+".queryDprice.supQueryResult",supQueryResult);
		if(null == supQueryResult){
			logger.error(SYS_CODE+".queryDprice.dpriceParamMap","查询不到数据,dpriceOcode" + disDpriceDomain.getDpriceOcode() + " | departCode: "+ disDpriceDomain.getDepartCode() );
			return null;
		}
		List<DisDprice> dpriceList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),DisDprice.class);
		logger.error(SYS_CODE+".queryDprice.dpriceList",dpriceList);
		logger.error(SYS_CODE+".queryDprice.dpriceParamMap","查询不到数据,dpriceOcode" + disDpriceDomain.getDpriceOcode() + " | departCode: "+ disDpriceDomain.getDepartCode() );
		if(ListUtil.isEmpty(dpriceList)){
			return null;
		}
		logger.error(SYS_CODE+".queryDprice","查询dprice结束");
		return dpriceList.get(0);
	}

	/**
	 * Entry point for face prices. The log record is created first, so a validation failure, an
	 * ApiException and a success each end in exactly one sendLog call. A validation failure or an
	 * ApiException is rethrown as a new ApiException carrying only the message or error code. Any
	 * other exception propagates without a log entry.
	 */
	@Override
	public String sendChannePrice(DiscountedPriceReq discountedPriceReq) {
		// The full request JSON is stored as the log input, with the service path and a label
		// identifying this interface.
		LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(discountedPriceReq), "busdata.exPrice.sendChannePrice", null, "面价同步接口");
		logger.info(SYS_CODE + ".sendChannePrice", JsonUtil.buildNormalBinder().toJson(discountedPriceReq));
		//校验参数
		String msg = checkSendChannePrice(discountedPriceReq);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendChannePrice.msg", msg);
			logRouterlogDomain.setRouterlogReturn(msg);
			logRouterlogDomain.setRouterlogReturnstate("-1");
			logRouterlogDomain.setRouterlogReturnstates("error");
			sendLog(logRouterlogDomain);
			throw new ApiException(msg);
		}
		try {
			// Stores the request's unique code on the log record, so each log entry can be matched
			// to the request it came from.
			logRouterlogDomain.setAppmanageOicode(discountedPriceReq.getMpriceOpcode());
			// 权重固定为100
			discountedPriceReq.setMpriceWeight(100);
			MpMpriceDomain mpMpriceDomain = createMpMpriceDomain(discountedPriceReq);
			// The channel type is also a lookup key in queryMpMprice. "FacePrice" records are
			// therefore kept apart from the discounted "ClassPrice" and "FinalPrice" records that
			// share the same opcode.
			mpMpriceDomain.setChannelType("FacePrice");
			// 查询是否存在
			MpMpriceDomain mpriceDomainNew = queryMpMprice(mpMpriceDomain);
			if (mpriceDomainNew == null) {
				saveMpMprice(mpMpriceDomain);
			} else {
				try {
					// Only non-null request fields overwrite the stored record, so stored values
					// the request leaves unset, such as identifiers, survive. The conf and member
					// lists are then replaced wholesale with the request's single rows.
					BeanUtils.copyAllPropertysNotNull(mpriceDomainNew, mpMpriceDomain);
					mpriceDomainNew.setMpMpriceConfDomainList(mpMpriceDomain.getMpMpriceConfDomainList());
					mpriceDomainNew.setMpMpriceMemDomainList(mpMpriceDomain.getMpMpriceMemDomainList());
				} catch (Exception e) {
					// A copy failure is only printed; the update below still runs with whatever
					// was copied before the failure.
					e.printStackTrace();
				}
				updateMpMprice(mpriceDomainNew);
			}
		} catch (ApiException e) {
			logRouterlogDomain.setRouterlogReturn(e.getErrCode());
			logRouterlogDomain.setRouterlogReturnstate("-1");
			logRouterlogDomain.setRouterlogReturnstates("error");
			sendLog(logRouterlogDomain);
			throw new ApiException(e.getErrCode());
		}
		// 发送日志
		logRouterlogDomain.setRouterlogReturn("成功");
		// Success is reported as state "200" and states "OK"; failures use "-1" and "error".
		logRouterlogDomain.setRouterlogReturnstate("200");
		logRouterlogDomain.setRouterlogReturnstates("OK");
		sendLog(logRouterlogDomain);
		return "成功";
	}

	/**
	 * 按新结束时间与老价格组时间的关系保存新价格组并调整老价格组
	 *
	 * @param oldMpMpriceDomain 老价格组
	 * @param mpMpriceDomain    价格组
	 */
	private void saveLessStartTime(MpMpriceDomain oldMpMpriceDomain, MpMpriceDomain mpMpriceDomain) {
		// Places a new price record relative to an existing one. The new end day is compared with
		// the old start day by calendar day only. If it ends before that day, the new record is
		// simply saved. If it ends on that day, the old record's start moves to midnight of the
		// next day. If it reaches at least the old end (full timestamps), the old record is set to
		// -1. Otherwise the old record starts at midnight after the new end.
		Date newMpriceEydate = mpMpriceDomain.getMpriceEydate();
		if (DateUtils.dateToDate(newMpriceEydate, "yyyy-MM-dd").compareTo(DateUtils.dateToDate(oldMpMpriceDomain.getMpriceSydate(), "yyyy-MM-dd")) < 0) {
			saveMpMprice(mpMpriceDomain);
		} else if (DateUtils.dateToDate(newMpriceEydate, "yyyy-MM-dd").compareTo(DateUtils.dateToDate(oldMpMpriceDomain.getMpriceSydate(), "yyyy-MM-dd")) == 0) {
			// 结束时间等于老开始时间（直接创建，老日期开始时间向后移一天）
			saveMpMprice(mpMpriceDomain);
			// Example: the old record starts on day D at 09:30. The new one is saved, and the old
			// start becomes day D+1 at 00:00:00. If that moment is already past, the old record's
			// state is set to -1 before it is updated.
			Date date = DateUtils.addDays(oldMpMpriceDomain.getMpriceSydate(), 1);
			// The deprecated Date constructor works in the local time zone. getYear returns the
			// year minus 1900, which is what the constructor expects, so this simply truncates the
			// date to midnight.
			Date endOfDay = new Date(date.getYear(), date.getMonth(), date.getDate(), 0, 0, 0);
			oldMpMpriceDomain.setMpriceSydate(endOfDay);
			if (endOfDay.before(new Date())) {
				oldMpMpriceDomain.setDataState(-1);
			}
			updateMpMprice(oldMpMpriceDomain);
		} else if ( newMpriceEydate.compareTo(oldMpMpriceDomain.getMpriceEydate()) >= 0) {
			// 新结束时间不早于老结束时间（作废老的，创建新的）
			oldMpMpriceDomain.setDataState(-1);
			updateMpMprice(oldMpMpriceDomain);
			saveMpMprice(mpMpriceDomain);
		} else {
			// 新结束时间早于老结束时间（创建新的，修改老的日期开始时间等于新的结束时间向后加一天）
			saveMpMprice(mpMpriceDomain);
			// Example: the new record ends on day D at 18:00, so the old record now starts on day
			// D+1 at 00:00:00. Its state becomes 2 if that moment is now or past, and 0 if it is
			// still in the future.
			Date date = DateUtils.addDays(mpMpriceDomain.getMpriceEydate(), 1);
			Date endOfDay = new Date(date.getYear(), date.getMonth(), date.getDate(), 0, 0, 0);
			if (endOfDay.compareTo(new Date()) <= 0) {
				oldMpMpriceDomain.setDataState(2);
			} else {
				oldMpMpriceDomain.setDataState(0);
			}
			oldMpMpriceDomain.setMpriceSydate(endOfDay);
			updateMpMprice(oldMpMpriceDomain);
		}
	}

	/**
	 * 按新开始时间与老价格组时间的关系保存新价格组并调整老价格组
	 *
	 * @param oldMpMpriceDomain 老价格组
	 * @param mpMpriceDomain    新价格组
	 */
	private void saveBigStartTime(MpMpriceDomain oldMpMpriceDomain, MpMpriceDomain mpMpriceDomain) {
		// Places a new record against an old one whose start differs or matches. With equal
		// starts, the new record either replaces the old one or pushes the old start to after the
		// new end. With different starts, the old record is cut or shifted depending on how the
		// new start and end fall against the old end. The old end is read once up front and used
		// for the comparisons in the else branch.
		Date mpriceEydate = oldMpMpriceDomain.getMpriceEydate();
		// Starts are compared as full timestamps here, so the same day at different times does not
		// take this branch.
		if (oldMpMpriceDomain.getMpriceSydate().compareTo(mpMpriceDomain.getMpriceSydate()) == 0) {
			// 新开始时间等于老开始时间
			if (oldMpMpriceDomain.getMpriceEydate().compareTo(mpMpriceDomain.getMpriceEydate()) <= 0) {
				// 新结束时间不早于老结束时间
				oldMpMpriceDomain.setDataState(-1);
				updateMpMprice(oldMpMpriceDomain);
				saveMpMprice(mpMpriceDomain);
			} else {
				// 新结束时间早于老结束时间（创建新的，修改老的日期开始时间为新结束时间向后移一天）
				saveMpMprice(mpMpriceDomain);
				// The old record resumes at midnight after the new end. Its state is 2 when that
				// moment is now or past, and 0 when it is still in the future.
				Date date = DateUtils.addDays(mpMpriceDomain.getMpriceEydate(), 1);
				Date endOfDay = new Date(date.getYear(), date.getMonth(), date.getDate(), 0, 0, 0);
				if (endOfDay.compareTo(new Date()) <= 0) {
					oldMpMpriceDomain.setDataState(2);
				} else {
					oldMpMpriceDomain.setDataState(0);
				}
				oldMpMpriceDomain.setMpriceSydate(endOfDay);
				updateMpMprice(oldMpMpriceDomain);
			}
		} else {
			// A new start strictly after the old end means no overlap, so the new record is saved
			// and the old one is left untouched.
			if (mpMpriceDomain.getMpriceSydate().compareTo(mpriceEydate) > 0) {
				// 新开始时间晚于老结束时间（直接创建）
				saveMpMprice(mpMpriceDomain);
			} else if (DateUtils.getDateString(mpMpriceDomain.getMpriceSydate(), "yyyy-MM-dd").compareTo(DateUtils.getDateString(mpriceEydate, "yyyy-MM-dd")) == 0) {
				// 新开始时间等于老结束时间（创建新的，修改老的日期开始时间向后移一天）
				Date startDate = DateUtils.addDays(oldMpMpriceDomain.getMpriceSydate(), 1);
				oldMpMpriceDomain.setMpriceSydate(startDate);
				if (startDate.compareTo(new Date()) <= 0) {
					oldMpMpriceDomain.setDataState(2);
				} else {
					oldMpMpriceDomain.setDataState(0);
				}
				updateMpMprice(oldMpMpriceDomain);
				saveMpMprice(mpMpriceDomain);
			} else if (mpMpriceDomain.getMpriceEydate().compareTo(oldMpMpriceDomain.getMpriceEydate()) < 0) {
				// 新的结束时间小于老的结束时间（修改老的结束时间，创建新的，在创建一个新的日期开始时间向后移一天）
				Date date = DateUtils.addDays(mpMpriceDomain.getMpriceSydate(), -1);
				Date endOfDay = new Date(date.getYear(), date.getMonth(), date.getDate(), 23, 59, 59);
				oldMpMpriceDomain.setMpriceEydate(endOfDay);
				if (endOfDay.compareTo(new Date()) <= 0) {
					oldMpMpriceDomain.setDataState(-1);
				}
				updateMpMprice(oldMpMpriceDomain);
				saveMpMprice(mpMpriceDomain);
				// After the new record is saved, the same object has its start moved to midnight
				// after its own end and is saved a second time.
				Date date1 = DateUtils.addDays(mpMpriceDomain.getMpriceEydate(), 1);
				Date endOfDay1 = new Date(date1.getYear(), date1.getMonth(), date1.getDate(), 0, 0, 0);
				mpMpriceDomain.setMpriceSydate(endOfDay1);
				saveMpMprice(mpMpriceDomain);
			} else {
				// 新的结束时间不早于老的结束时间（修改老的结束时间为新开始时间的前一天，创建新的）
				Date date = DateUtils.addDays(mpMpriceDomain.getMpriceSydate(), -1);
				Date endOfDay = new Date(date.getYear(), date.getMonth(), date.getDate(), 23, 59, 59);
				oldMpMpriceDomain.setMpriceEydate(endOfDay);
				if (endOfDay.compareTo(new Date()) <= 0) {
					oldMpMpriceDomain.setDataState(-1);
				}
				updateMpMprice(oldMpMpriceDomain);
				saveMpMprice(mpMpriceDomain);
			}
		}
	}

	/**
	 * 校验参数
	 *
	 * @param discountedPriceReq 面价同步参数
	 * @return 返回信息
	 */
	private String checkSendChannePrice(DiscountedPriceReq discountedPriceReq) {
		// The checks run in a fixed order and stop at the first failure. Start date and unique
		// code must be present, and both dates must parse as yyyy-MM-dd HH:mm:ss. Weight must be
		// present, rule type must be "1" or "2", and scope must be "classtree" or "skuNo" with a
		// value and a price. Member type must be "certUrl2" with a value.
		if (StringUtils.isEmpty(discountedPriceReq.getMpriceSydate())) {
			return "开始时间不能为空";
		} else if (StringUtils.isEmpty(discountedPriceReq.getMpriceOpcode())) {
			return "唯一编码不能为空";
		} else {
			try {
				// The parsed date is thrown away; this call only proves the format.
				// createMpMpriceDomain parses the same string with the same pattern again.
				DateUtils.parseDate(discountedPriceReq.getMpriceSydate(), "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
				return "开始时间格式不正确";
			}
		}
		if (StringUtils.isEmpty(discountedPriceReq.getMpriceEydate())) {
			return "结束时间不能为空";
		} else {
			try {
				DateUtils.parseDate(discountedPriceReq.getMpriceEydate(), "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
				return "结束时间格式不正确";
			}
		}
		if (discountedPriceReq.getMpriceWeight() == null) {
			return "权重不能为空";
		}
		if (StringUtils.isEmpty(discountedPriceReq.getMpricePro())) {
			return "规则类型不能为空";
		} else {
			if (!"1".equals(discountedPriceReq.getMpricePro()) && !"2".equals(discountedPriceReq.getMpricePro())) {
				return "请输入正确的规则类型";
			}
		}
		if (StringUtils.isEmpty((discountedPriceReq.getMpriceConfType()))) {
			return "商品范围不能为空";
		} else if (!"classtree".equals(discountedPriceReq.getMpriceConfType()) && !"skuNo".equals(discountedPriceReq.getMpriceConfType())) {
			return "请输入正确的商品范围";
		}
		if (StringUtils.isEmpty(discountedPriceReq.getMpriceConfValue())) {
			return "分类编码或者sku编号不能为空";
		}
		if (discountedPriceReq.getMpriceConfPrice() == null) {
			return "商品范围对应价格不能为空";
		}
		if (StringUtils.isEmpty(discountedPriceReq.getMpriceMemType())) {
			return "用户类型不能为空";
		} else if (!"certUrl2".equals(discountedPriceReq.getMpriceMemType())) {
			return "请输入正确的价格组类型";
		} else {
			if (StringUtils.isEmpty(discountedPriceReq.getMpriceMemValue())) {
				return "价格组对应值不能为空";
			}
		}
		// A null return tells sendChannePrice that the request passed every check.
		return null;
	}

	/**
	 * Entry point for discounted prices. It follows the same log, validate, build and upsert flow
	 * as sendChannePrice. The record's channel type depends on the scope, and the member list may
	 * hold several entries. ApiExceptions thrown while building, for example an unknown member
	 * type or a user not found, are caught, logged as errors and rethrown.
	 */
	@Override
	public String sendDiscountedPrice(DiscountedPriceReq discountedPriceReq) {
		LogRouterlogDomain logRouterlogDomain = creteLogRouterlogDomain(JsonUtil.buildNormalBinder().toJson(discountedPriceReq), "busdata.exPrice.sendDiscountedPrice", null, "折扣价同步接口");
		// 校验参数
		String msg = checkDiscountedPriceParameterOuter(discountedPriceReq);
		if (StringUtils.isNotBlank(msg)) {
			logger.error(SYS_CODE + ".sendChannePrice.msg", msg);
			logRouterlogDomain.setRouterlogReturn(msg);
			logRouterlogDomain.setRouterlogReturnstate("-1");
			logRouterlogDomain.setRouterlogReturnstates("error");
			sendLog(logRouterlogDomain);
			throw new ApiException(msg);
		}
		// 保存唯一编码
		logRouterlogDomain.setAppmanageOicode(discountedPriceReq.getMpriceOpcode());
		//权重固定为100
		discountedPriceReq.setMpriceWeight(100);
		try {
			// 生成mpprice对象
			MpMpriceDomain mpMpriceDomain = createDiscountedPriceMpMprice(discountedPriceReq);
			// The scope decides the channel type: "classtree" becomes "ClassPrice" and anything
			// else (after validation, only "skuNo") becomes "FinalPrice". The channel type is part
			// of the lookup key in queryMpMprice.
			if ("classtree".equals(discountedPriceReq.getMpriceConfType())) {
				mpMpriceDomain.setChannelType("ClassPrice");
			} else {
				mpMpriceDomain.setChannelType("FinalPrice");
			}
			// 查询是否存在
			MpMpriceDomain oldMpMpriceDomain = queryMpMprice(mpMpriceDomain);
			if (oldMpMpriceDomain == null) {
				saveMpMprice(mpMpriceDomain);
			} else {
				try {
					// Non-null request fields overwrite the stored record, and the conf and member
					// lists are replaced by the request's lists. A copy failure is printed and the
					// update still goes ahead.
					BeanUtils.copyAllPropertysNotNull(oldMpMpriceDomain, mpMpriceDomain);
					oldMpMpriceDomain.setMpMpriceConfDomainList(mpMpriceDomain.getMpMpriceConfDomainList());
					oldMpMpriceDomain.setMpMpriceMemDomainList(mpMpriceDomain.getMpMpriceMemDomainList());
				} catch (Exception e) {
					e.printStackTrace();
				}
				updateMpMprice(oldMpMpriceDomain);
			}
		} catch (ApiException e) {
			logRouterlogDomain.setRouterlogReturn(e.getErrCode());
			logRouterlogDomain.setRouterlogReturnstate("-1");
			logRouterlogDomain.setRouterlogReturnstates("error");
			sendLog(logRouterlogDomain);
			throw new ApiException(e.getErrCode());
		}
		// 发送日志
		logRouterlogDomain.setRouterlogReturn("成功");
		logRouterlogDomain.setRouterlogReturnstate("200");
		logRouterlogDomain.setRouterlogReturnstates("OK");
		sendLog(logRouterlogDomain);
		return "成功";
	}

	/**
	 * 生成价格对象 取面价
	 *
	 * @param discountedPriceReq 价格信息
	 * @return
	 */
	private MpMpriceDomain createMpMpriceDomain(DiscountedPriceReq discountedPriceReq) {
		// Tenant and channel codes are fixed constants, not taken from the request. The record
		// starts with data state 1, which the comment below marks as valid. Exactly one conf row
		// and one member row are built from the request.
		String tenantCode = "728243877368496147";
		String channelCode = "728296217517314110";
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
		// 租户和渠道
		mpMpriceDomain.setTenantCode(tenantCode);
		mpMpriceDomain.setMpriceName(discountedPriceReq.getMpriceName());
		mpMpriceDomain.setChannelCode(channelCode);
		mpMpriceDomain.setMpriceOpcode(discountedPriceReq.getMpriceOpcode());
		// 有效
		mpMpriceDomain.setDataState(1);
		try {
			// A parse failure is only printed and leaves the date null. Requests that passed
			// checkSendChannePrice have already parsed with this same pattern.
			mpMpriceDomain.setMpriceSydate(DateUtils.parseDate(discountedPriceReq.getMpriceSydate(), "yyyy-MM-dd HH:mm:ss"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			mpMpriceDomain.setMpriceEydate(DateUtils.parseDate(discountedPriceReq.getMpriceEydate(), "yyyy-MM-dd HH:mm:ss"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		mpMpriceDomain.setMpriceWeight(discountedPriceReq.getMpriceWeight());
		mpMpriceDomain.setMpricePro(discountedPriceReq.getMpricePro());
		List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
		MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
		mpMpriceConfDomain.setMpriceConfTerm("=");
		// Both scope branches set the conf value and goodsClass from the same request value. For
		// example, scope "skuNo" with value "S1" gives goodsClass "S1". A scope other than these
		// two leaves both unset.
		if ("classtree".equals(discountedPriceReq.getMpriceConfType())) {
			mpMpriceConfDomain.setMpriceConfValue(discountedPriceReq.getMpriceConfValue());
			mpMpriceDomain.setGoodsClass(discountedPriceReq.getMpriceConfValue());
		}
		if ("skuNo".equals(discountedPriceReq.getMpriceConfType())) {
			mpMpriceConfDomain.setMpriceConfValue(discountedPriceReq.getMpriceConfValue());
			mpMpriceDomain.setGoodsClass(discountedPriceReq.getMpriceConfValue());
		}
		mpMpriceConfDomain.setMpriceConfPrice(discountedPriceReq.getMpriceConfPrice());
		mpMpriceConfDomain.setMpriceConfType(discountedPriceReq.getMpriceConfType());
		mpMpriceConfDomainList.add(mpMpriceConfDomain);
		mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
		List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
		MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
		mpMpriceMemDomain.setMpriceMemType(discountedPriceReq.getMpriceMemType());
		mpMpriceMemDomain.setMpriceMemTerm("=");
		// The member value and mpriceOpcode3 are filled only for type "certUrl2", which
		// checkSendChannePrice requires. For example, member value "X" gives mpriceOpcode3 "X".
		if ("certUrl2".equals(discountedPriceReq.getMpriceMemType())) {
			mpMpriceMemDomain.setMpriceMemValue(discountedPriceReq.getMpriceMemValue());
			mpMpriceDomain.setMpriceOpcode3(discountedPriceReq.getMpriceMemValue());
		}
		mpMpriceMemDomainList.add(mpMpriceMemDomain);
		mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
		return mpMpriceDomain;
	}

	/**
	 * 生成价格对象 取折扣价
	 *
	 * @param discountedPriceReq 价格信息
	 * @return
	 */
	private MpMpriceDomain createDiscountedPriceMpMprice(DiscountedPriceReq discountedPriceReq) {
		// Builds the discounted-price record with the same fixed tenant and channel and the same
		// date handling as createMpMpriceDomain. It differs in two ways: scope "classtree" is
		// stored as conf type "classtreeShopcode", and one member row is built for each entry of
		// the request's member list.
		String tenantCode = "728243877368496147";
		String channelCode = "728296217517314110";
		MpMpriceDomain mpMpriceDomain = new MpMpriceDomain();
		// 租户和渠道
		mpMpriceDomain.setTenantCode(tenantCode);
		mpMpriceDomain.setMpriceName(discountedPriceReq.getMpriceName());
		mpMpriceDomain.setChannelCode(channelCode);
		mpMpriceDomain.setMpriceOpcode(discountedPriceReq.getMpriceOpcode());
		// 有效
		mpMpriceDomain.setDataState(1);
		try {
			mpMpriceDomain.setMpriceSydate(DateUtils.parseDate(discountedPriceReq.getMpriceSydate(), "yyyy-MM-dd HH:mm:ss"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			mpMpriceDomain.setMpriceEydate(DateUtils.parseDate(discountedPriceReq.getMpriceEydate(), "yyyy-MM-dd HH:mm:ss"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		mpMpriceDomain.setMpriceWeight(discountedPriceReq.getMpriceWeight());
		mpMpriceDomain.setMpricePro(discountedPriceReq.getMpricePro());
		List<MpMpriceConfDomain> mpMpriceConfDomainList = new ArrayList<>();
		MpMpriceConfDomain mpMpriceConfDomain = new MpMpriceConfDomain();
		mpMpriceConfDomain.setMpriceConfTerm("=");
		if ("classtree".equals(discountedPriceReq.getMpriceConfType())) {
			mpMpriceConfDomain.setMpriceConfValue(discountedPriceReq.getMpriceConfValue());
			mpMpriceDomain.setGoodsClass(discountedPriceReq.getMpriceConfValue());
			mpMpriceConfDomain.setMpriceConfType("classtreeShopcode");
		} else if ("skuNo".equals(discountedPriceReq.getMpriceConfType())) {
			mpMpriceConfDomain.setMpriceConfValue(discountedPriceReq.getMpriceConfValue());
			mpMpriceDomain.setGoodsClass(discountedPriceReq.getMpriceConfValue());
			mpMpriceConfDomain.setMpriceConfType(discountedPriceReq.getMpriceConfType());
		} else {
			// Throws ApiException for any scope other than the two known ones. sendDiscountedPrice
			// catches it and logs it as a failure.
			throw new ApiException("请输入正确的mpriceConfType");
		}
		mpMpriceConfDomain.setMpriceConfPrice(discountedPriceReq.getMpriceConfPrice());
		mpMpriceConfDomainList.add(mpMpriceConfDomain);
		mpMpriceDomain.setMpMpriceConfDomainList(mpMpriceConfDomainList);
		List<MpMpriceMemDomain> mpMpriceMemDomainList = new ArrayList<>();
		for (MpriceMemReq mpriceMemReq : discountedPriceReq.getMpriceMemList()) {
			MpMpriceMemDomain mpMpriceMemDomain = new MpMpriceMemDomain();
			mpMpriceMemDomain.setMpriceMemType(mpriceMemReq.getMpriceMemType());
			mpMpriceMemDomain.setMpriceMemTerm("=");
			// A "userPcode" value is an external user code, resolved through queryUserinfo, which
			// throws when nothing is found. The member row stores the internal userinfo code and
			// company name. The header gets opcode2 set to the internal code, opcode4 to the
			// external code and opcode5 to the company name.
			if ("userPcode".equals(mpriceMemReq.getMpriceMemType())) {
				UmUserinfo umUserinfo = queryUserinfo(mpriceMemReq.getMpriceMemValue());
				mpMpriceMemDomain.setMpriceMemValue(umUserinfo.getUserinfoCode());
				mpMpriceMemDomain.setMpriceMemValuename(umUserinfo.getUserinfoCompname());
				mpMpriceDomain.setMpriceOpcode2(umUserinfo.getUserinfoCode());
				mpMpriceDomain.setMpriceOpcode4(mpriceMemReq.getMpriceMemValue());
				mpMpriceDomain.setMpriceOpcode5(umUserinfo.getUserinfoCompname());
			} else if ("userinfoChannelcode".equals(mpriceMemReq.getMpriceMemType())) {
				mpMpriceMemDomain.setMpriceMemValue(mpriceMemReq.getMpriceMemValue());
				mpMpriceDomain.setMpriceOpcode3(mpriceMemReq.getMpriceMemValue());
			} else {
				// Any other member type throws ApiException. Rows already built for earlier
				// entries are discarded along with the record.
				throw new ApiException("请输入正确的mpriceMemType");
			}
			mpMpriceMemDomainList.add(mpMpriceMemDomain);
		}
		mpMpriceDomain.setMpMpriceMemDomainList(mpMpriceMemDomainList);
		return mpMpriceDomain;
	}

	/**
	 * 校验对外接口入参
	 *
	 * @param discountedPriceReq 参数
	 * @return 返回消息
	 */
	private String checkDiscountedPriceParameterOuter(DiscountedPriceReq discountedPriceReq) {
		// Applies the same checks and messages as checkSendChannePrice up to the price, then
		// checks the member list instead of a single member. The list must not be empty, and each
		// entry needs a non-empty type and value. Types other than "userPcode" and
		// "userinfoChannelcode" pass here and are rejected later by createDiscountedPriceMpMprice.
		if (StringUtils.isEmpty(discountedPriceReq.getMpriceSydate())) {
			return "开始时间不能为空";
		} else if (StringUtils.isEmpty(discountedPriceReq.getMpriceOpcode())) {
			return "唯一编码不能为空";
		} else {
			try {
				DateUtils.parseDate(discountedPriceReq.getMpriceSydate(), "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
				return "开始时间格式不正确";
			}
		}
		if (StringUtils.isEmpty(discountedPriceReq.getMpriceEydate())) {
			return "结束时间不能为空";
		} else {
			try {
				DateUtils.parseDate(discountedPriceReq.getMpriceEydate(), "yyyy-MM-dd HH:mm:ss");
			} catch (ParseException e) {
				e.printStackTrace();
				return "结束时间格式不正确";
			}
		}
		if (discountedPriceReq.getMpriceWeight() == null) {
			return "权重不能为空";
		}
		if (StringUtils.isEmpty(discountedPriceReq.getMpricePro())) {
			return "规则类型不能为空";
		} else {
			if (!"1".equals(discountedPriceReq.getMpricePro()) && !"2".equals(discountedPriceReq.getMpricePro())) {
				return "请输入正确的规则类型";
			}
		}
		if (StringUtils.isEmpty((discountedPriceReq.getMpriceConfType()))) {
			return "商品范围不能为空";
		} else if (!"classtree".equals(discountedPriceReq.getMpriceConfType()) && !"skuNo".equals(discountedPriceReq.getMpriceConfType())) {
			return "请输入正确的商品范围";
		}
		if (StringUtils.isEmpty(discountedPriceReq.getMpriceConfValue())) {
			return "分类编码或者sku编号不能为空";
		}
		if (discountedPriceReq.getMpriceConfPrice() == null) {
			return "商品范围对应价格不能为空";
		}
		if (CollectionUtils.isEmpty(discountedPriceReq.getMpriceMemList())) {
			return "用户类型集合不能为空";
		} else {
			for (MpriceMemReq mpriceMemReq : discountedPriceReq.getMpriceMemList()) {
				String mpriceMemType = "";
				if (StringUtils.isEmpty(mpriceMemReq.getMpriceMemType())) {
					return "用户类型不能为空";
				} else if ("userPcode".equals(mpriceMemReq.getMpriceMemType()) || "userinfoChannelcode".equals(mpriceMemReq.getMpriceMemType())) {
					mpriceMemType = mpriceMemType + mpriceMemReq.getMpriceMemType();
				}
				if (StringUtils.isEmpty(mpriceMemReq.getMpriceMemValue())) {
					return "用户类型对应值不能为空";
				}
				if (mpriceMemType.contains("userPcode") && mpriceMemType.contains("userinfoChannelcode")) {
					return "用户类型集合必须包含是两个（客户编码和组织编码）";
				}
			}
		}
		// A null return tells sendDiscountedPrice the request passed every check.
		return null;
	}

	/**
	 * 保存价格
	 *
	 * @param mpMpriceDomain 价格对象
	 * @return
	 */
	protected String saveMpMprice(MpMpriceDomain mpMpriceDomain) {
		// A null record fails fast with ApiException. Otherwise the record is sent as JSON under
		// "mpMpriceDomain" to "mpr.mpMprice.saveMpMprice", and the raw reply string is returned.
		if (null == mpMpriceDomain) {
			logger.error(SYS_CODE + ".saveMpMprice.mpMpriceDomain");
			throw new ApiException("mpMpriceDomain参数为空");
		}
		String apiCode = "mpr.mpMprice.saveMpMprice";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * 修改价格
	 *
	 * @param mpMpriceDomain 价格对象
	 * @return
	 */
	protected String updateMpMprice(MpMpriceDomain mpMpriceDomain) {
		// Same shape as saveMpMprice, but sent to "mpr.mpMprice.updateMpMprice". The record is
		// expected to carry its stored identity, which is why callers copy the request onto the
		// queried record first.
		if (null == mpMpriceDomain) {
			logger.error(SYS_CODE + ".saveMpMprice.mpMpriceDomain");
			throw new ApiException("mpMpriceDomain参数为空");
		}
		String apiCode = "mpr.mpMprice.updateMpMprice";
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("mpMpriceDomain", JsonUtil.buildNormalBinder().toJson(mpMpriceDomain));
		return this.internalInvoke(apiCode, paramMap);
	}

	/**
	 * 查询价格
	 *
	 * @param mpMpriceDomain
	 * @return
	 */
	protected MpMpriceDomain queryMpMprice(MpMpriceDomain mpMpriceDomain) {
		// The lookup matches only opcode and channel type. An empty reply throws ApiException, so
		// a failed query aborts the sync instead of being read as "not found" and creating a
		// duplicate. An empty list returns null, and otherwise the first record is returned.
		if (null == mpMpriceDomain) {
			logger.error(SYS_CODE + ".queryMpMprice.mpMpriceDomain");
			throw new ApiException("mpriceOpcode参数为空");
		}
		String apiCode = "mpr.mpMprice.queryMpMpricePage";
		Map<String, Object> paramMap = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		map.put("mpriceOpcode", mpMpriceDomain.getMpriceOpcode());
		map.put("channelType", mpMpriceDomain.getChannelType());
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String s = this.internalInvoke(apiCode, paramMap);
		if (StringUtils.isEmpty(s)) {
			throw new ApiException("查询一客一价是否存在异常，请稍后重试");
		}
		QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
		if (CollectionUtils.isEmpty(queryResult.getList())) {
			return null;
		}
		List<MpMpriceDomain> list = JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(queryResult.getList()), MpMpriceDomain.class);
		return list.get(0);
	}

	/**
	 * 查询价格
	 *
	 * @param mpMpriceDomain
	 * @return 价格列表
	 */
	protected List<MpMpriceDomain> queryMpMpriceStartExit(MpMpriceDomain mpMpriceDomain) {
		// Matches channel type, mpriceOpcode3 and goodsClass instead of opcode, and returns every
		// match as a typed list, or null when there are none. An empty reply throws ApiException,
		// the same as queryMpMprice.
		if (null == mpMpriceDomain) {
			logger.error(SYS_CODE + ".queryMpMprice.mpMpriceDomain");
			throw new ApiException("mpriceOpcode参数为空");
		}
		String apiCode = "mpr.mpMprice.queryMpMpricePage";
		Map<String, Object> paramMap = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		map.put("channelType", mpMpriceDomain.getChannelType());
		map.put("mpriceOpcode3", mpMpriceDomain.getMpriceOpcode3());
		map.put("goodsClass", mpMpriceDomain.getGoodsClass());
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String s = this.internalInvoke(apiCode, paramMap);
		if (StringUtils.isEmpty(s)) {
			throw new ApiException("查询一客一价是否存在异常，请稍后重试");
		}
		QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
		if (CollectionUtils.isEmpty(queryResult.getList())) {
			return null;
		}
		List<MpMpriceDomain> list = JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(queryResult.getList()), MpMpriceDomain.class);
		return list;
	}

	/**
	 * 查询用户信息
	 *
	 * @param userinfoEcode 用户外部编码
	 * @return
	 */
	protected UmUserinfo queryUserinfo(String userinfoEcode) {
		// The external code is sent as "userinfoOcode" to "um.user.queryUserinfoPage". Both an
		// empty reply and an empty result throw ApiException, so callers never receive null and
		// can read fields from the result directly.
		if (null == userinfoEcode) {
			logger.error(SYS_CODE + ".queryUserinfo.userinfoEcode");
			throw new ApiException("userinfoEcode参数为空");
		}
		String apiCode = "um.user.queryUserinfoPage";
		Map<String, Object> paramMap = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		map.put("userinfoOcode", userinfoEcode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String s = this.internalInvoke(apiCode, paramMap);
		if (StringUtils.isEmpty(s)) {
			throw new ApiException("查询用户系统异常，请稍后重试");
		}
		QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
		if (CollectionUtils.isEmpty(queryResult.getList())) {
			throw new ApiException("用户暂未查出，请输入正确的用户编码");
		}
		List<UmUserinfo> list = JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(queryResult.getList()), UmUserinfo.class);
		return list.get(0);
	}

	/**
	 * 查询分类
	 *
	 * @param classtreeEocode 分类外部编码
	 * @return
	 */
	protected RsClasstreeDomain queryClassTree(String classtreeEocode) {
		// The argument is sent as "classtreeCode" to "rs.rsClasstree.queryClasstreePage". A null
		// argument, an empty reply or an empty result each throw ApiException; otherwise the first
		// class is returned.
		if (null == classtreeEocode) {
			logger.error(SYS_CODE + ".queryClassTree.classtreeEocode");
			throw new ApiException("classtreeEocode参数为空");
		}
		String apiCode = "rs.rsClasstree.queryClasstreePage";
		Map<String, Object> paramMap = new HashMap<>();
		Map<String, Object> map = new HashMap<>();
		map.put("classtreeCode", classtreeEocode);
		paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
		String s = this.internalInvoke(apiCode, paramMap);
		if (StringUtils.isEmpty(s)) {
			throw new ApiException("查询分类系统异常，请稍后重试");
		}
		QueryResult queryResult = JsonUtil.buildNormalBinder().getJsonToObject(s, QueryResult.class);
		if (CollectionUtils.isEmpty(queryResult.getList())) {
			throw new ApiException("分类暂未查出，请输入正确的分类编码");
		}
		List<RsClasstreeDomain> list = JsonUtil.buildNormalBinder().getJsonToList(
				JsonUtil.buildNormalBinder().toJson(queryResult.getList()), RsClasstreeDomain.class);
		return list.get(0);
	}


	/**
	 * 对外参数校验
	 *
	 * @param disDpriceDomain
	 * @return
	 */
	private String checkDisPriceParameterOuter(DisDpriceDomain disDpriceDomain) {
		// Checks the dprice header in a fixed order: dpriceOcode, name, channel code, end date,
		// start date, department code, department short name, dpriceOcode1, and a non-empty conf
		// list. Then each conf is checked. The first failing message is returned, or null when all
		// pass.
		if (StringUtils.isBlank(disDpriceDomain.getDpriceOcode())) {
			return "dpriceOcode is null ";
		}
		if (StringUtils.isBlank(disDpriceDomain.getDpriceName())) {
			return "dpriceName is null";
		}
		if (StringUtils.isBlank(disDpriceDomain.getChannelCode())) {
			return "channelCode is null";
		}
		if (null == disDpriceDomain.getDpriceEydate()) {
			return "dpriceEydate is null";
		}
		if (null == disDpriceDomain.getDpriceSydate()) {
			return "dpriceSydate is null";
		}
		if (StringUtils.isBlank(disDpriceDomain.getDepartCode())) {
			return "departCode is null";
		}
		if (StringUtils.isBlank(disDpriceDomain.getDepartShortname())) {
			return "departShortname is null";
		}
		if (StringUtils.isBlank(disDpriceDomain.getDpriceOcode1())) {
			return "dpriceOcode1 is null";
		}
		if (ListUtil.isEmpty(disDpriceDomain.getDisDpriceConfDomainList())) {
			return "disDpriceConfDomainList is null";
		}
		List<DisDpriceConfDomain> disDpriceConfDomainList = disDpriceDomain.getDisDpriceConfDomainList();
		for (DisDpriceConfDomain disDpriceConfDomain : disDpriceConfDomainList) {
			String msg = checkDisPriceConfParameterOuter(disDpriceConfDomain);
			if (StringUtils.isNotBlank(msg)) {
				return msg;
			}
		}
		return null;
	}


	/**
	 * dpriceConf 参数校验
	 *
	 * @param disDpriceConfDomain
	 * @return
	 */
	private String checkDisPriceConfParameterOuter(DisDpriceConfDomain disDpriceConfDomain) {
		// Each conf needs a valuename, a valueno and a price. The valuename is what the build
		// methods later use as the SKU external code.
		if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfValuename())) {
			return "dpriceConfValuename is null";
		}
		if (StringUtils.isBlank(disDpriceConfDomain.getDpriceConfValueno())) {
			return "dpriceConfValueno is null";
		}
		if (null == disDpriceConfDomain.getDpriceConfPrice()) {
			return "dpriceConfPrice is null";
		}
		return null;
	}
}
