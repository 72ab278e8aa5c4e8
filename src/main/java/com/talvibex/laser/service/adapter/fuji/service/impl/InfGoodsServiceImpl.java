/*
 * Copies goods data from the Fuji system into the platform's resource, distribution and invoice
 * services through the internal router. Most Fuji calls are HTTP posts to a base URL read per
 * tenant from the DdFalgSetting-key cache map, and each reply is unwrapped from a resCode/dataStr
 * envelope. checkGoods resolves brand, class tree, category type, front classes and spec for a
 * Fuji item, then saveGoods builds a resource goods with one SKU for the save calls. The paged
 * syncs keep a last-sync time in the DisUtil cache and fetch pages until one comes back empty.
 * saveExcelGoods imports one goods with its parent, and insertEntityAndVirtualClasstree builds
 * front classes bound to a class tree.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.InfGoodsMapper;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.adapter.fuji.model.InfGoods;
import com.talvibex.laser.service.resources.model.RsResourceGoods;
import com.talvibex.laser.service.adapter.fuji.service.InfBrandService;
import com.talvibex.laser.service.adapter.fuji.service.InfCategoryService;
import com.talvibex.laser.service.adapter.fuji.service.InfGoodsService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.adapter.fuji.model.ViewChangeunitgoods;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.resources.domain.RsGoodsClassconfDomain;
import com.talvibex.laser.service.resources.model.RsClasstree;
import com.talvibex.laser.service.resources.model.RsGoodsClass;
import com.talvibex.laser.service.adapter.fuji.domain.DisDgmcnumDomain;
import com.talvibex.laser.service.adapter.fuji.domain.DisDgmcnumlistDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisDgmcnum;
import com.talvibex.laser.service.distribution.model.DisDgmcnumlist;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import java.math.BigDecimal;
import com.talvibex.laser.service.invoice.domain.InvInvrateDomain;
import com.talvibex.laser.service.resources.model.RsSku;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsRelDomain;
import com.talvibex.laser.service.resources.model.RsGoodsClassconf;
import com.talvibex.laser.service.resources.model.RsBrand;
import com.talvibex.laser.service.resources.model.RsPntree;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpec;
import com.talvibex.laser.service.resources.model.RsSpecGroup;
import com.talvibex.laser.service.resources.domain.RsGoodsClassReDomain;

/**
 * Service that syncs Fuji goods into resource goods.
 */
public class InfGoodsServiceImpl extends BaseServiceImpl implements InfGoodsService {
    /**
     * Prefix for the log keys in the upper methods. The methods further down spell the full class
     * path out themselves, so changing this value does not rename every log key.
     */
    private static final String SYS_CODE = "service.adapter.fuji.InfGoodsServiceImpl";

    /**
     * Used only by the local lookups getGoods, getGoodsByCode and queryGoodsPage. The sync and
     * import methods read Fuji over HTTP instead. It is set through setInfGoodsMapper; if it is
     * never set, the lookups hit a NullPointerException, which their catch blocks log and turn
     * into null or 0.
     */
    private InfGoodsMapper infGoodsMapper;
    private InfBrandService infBrandService;
    private InfCategoryService infCategoryService;

    public void setInfBrandService(InfBrandService infBrandService) {
        this.infBrandService = infBrandService;
    }

    public void setInfCategoryService(InfCategoryService infCategoryService) {
        this.infCategoryService = infCategoryService;
    }

    public void setInfGoodsMapper(InfGoodsMapper infGoodsMapper) {
        this.infGoodsMapper = infGoodsMapper;
    }

    /**
     * A null id returns null without touching the mapper. A mapper exception is logged and also
     * returns null, so a caller cannot tell "no such row" from "query failed".
     */
    private InfGoods getGoodsModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return infGoodsMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null before querying. getGoodsByCode always builds a one-key
     * map, so a null code still reaches the mapper with goodsCode mapped to null.
     */
    private InfGoods getGoodsModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return infGoodsMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * On failure this returns null rather than an empty list, and queryGoodsPage passes that null
     * straight into its result.
     */
    private List<InfGoods> queryGoodsModelPage(Map<String, Object> paramMap) {
        try {
            return infGoodsMapper.query(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryGoodsModel", e);
            return null;
        }
    }

    /**
     * An exception leaves count at 0. A failed count therefore reports an empty total even when
     * the list query in queryGoodsPage succeeded.
     */
    private int countGoods(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = infGoodsMapper.count(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countGoods", e);
        }
        return count;
    }

    @Override
    public InfGoods getGoods(String goodsId) {
        return getGoodsModelById(goodsId);
    }

    /**
     * The list query and the count run as two separate mapper calls on the same map. Whatever
     * paging keys the mapper's query reads must already be in the map; queryGoodsByPage, for
     * example, puts a row offset under pageNo.
     */
    @Override
    public QueryResult<InfGoods> queryGoodsPage(Map<String, Object> map) {
        List<InfGoods> list = this.queryGoodsModelPage(map);
        QueryResult<InfGoods> qr = new QueryResult<InfGoods>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countGoods(map));
        qr.setPageTools(pt);
        qr.setList(list);
        return qr;
    }

    @Override
    public InfGoods getGoodsByCode(String goodsCode) throws ApiException {
        // The mapper's getByCode reads the code from the goodsCode key of this map.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsCode", goodsCode);
        return getGoodsModelByCode(paramMap);
    }

    /**
     * Cache key for inertGoodsByPage's last successful sync time. The value is written and read in
     * the yyyy/MM/dd HH:mm:ss format of the local sdf.
     */
    private String fujiGoodsKey = "fujiGoods";

    @Override
    public void inertGoodsByPage(String pageNo, String pageSize, String tenantCode) {
        // If any argument is blank, the run deletes the stored sync time and falls back to page 0,
        // size 50 and a fixed tenant code. With the key deleted, lasttime below is empty, so no
        // time filter is derived for that run.
        if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
            logger.error(SYS_CODE + ".inertGoodsByPage.intoParam", "入参为空！！！" + "pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
            DisUtil.del(fujiGoodsKey);
            pageNo="0";pageSize="50";tenantCode="2019071800001392";
        }
        boolean flag=false;
        if("0".equals(pageNo) && "5".equals(pageSize)){
            flag=true;
        }
        // Integer.valueOf throws NumberFormatException on non-numeric page input, and nothing in
        // this method catches it.
        Integer pn = Integer.valueOf(pageNo);
        Integer ps = Integer.valueOf(pageSize);

        // The stored time is parsed and moved back 2 * 60 * 1000 = 120000 ms before it is sent.
        // For example, a stored value ending 10:15:30 is sent ending 10:13:30, so changes that
        // landed near the previous run's start are fetched again. Goods already in the platform
        // are skipped below, so fetching them again adds nothing.
        String lasttime = DisUtil.get(fujiGoodsKey);   //获取上次同步的时间
        logger.error(SYS_CODE + ".inertGoodsByPage.start", "同步开始，同步从上次时间为:" + lasttime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        if (StringUtils.isNotBlank(lasttime)) {
            try {
                Date dateTime = sdf.parse(lasttime);
                dateTime.setTime(dateTime.getTime() - 2 * 60 * 1000);
                lasttime = sdf.format(dateTime);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".inertGoodsByPage.time.e", "时间计算异常！！！" + "lasttime:" + lasttime);
                // An unparsable stored time ends the run before any request is made, and the key
                // keeps its bad value, so later runs stop here too until the key is deleted (blank
                // arguments do that).
                return;
            }
        }
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();

        // Collects the Fuji ids of goods that failed checkGoods on every page of this run. If any
        // id is present when the empty page arrives, the stored time is not advanced, so the next
        // run starts from the same point and retries them.
        List<String> errorAddGoods = new ArrayList<String>();
        Date syncStartTime = new Date();
        // The loop ends only through a return. An empty page is the normal end. Every other return
        // (blank or failed request, wrong resCode, missing dataStr, failed lookup, failed batch
        // save) leaves the stored time unchanged.
        while (true) {
            long requestTime = System.currentTimeMillis();
            String jsonResult = null;
            try {
                // Posts the page number, page size and lasttime. A blank body or an exception ends
                // the whole run.
                jsonResult = HttpRequest.httpPost("/qj/queryGoodsByPage", pn, ps, null, lasttime);
                if (StringUtils.isBlank(jsonResult)) {
                    logger.error(SYS_CODE + ".httpPost.queryGoodsByPage", "response is null");
                    return;
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".httpPost.queryGoodsByPage.e", "请求异常！！！");
                return;
            }
            long responseTime = System.currentTimeMillis();
            logger.error(SYS_CODE + ".httpPost.time", "===========请求的时间:" + (responseTime - requestTime));

            // Fuji replies with an envelope: resCode must be "S" and dataStr holds the JSON list
            // of goods. Any other reply aborts the run.
            Map<String, Object> mapResult = (Map) JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
            if (!"S".equals(mapResult.get("resCode"))) {
                logger.error(SYS_CODE + ".httpPost.queryGoodsByPage.resCode", "respose is false,jsonResult:" + jsonResult);
                return;
            }
            Object dataStr = mapResult.get("dataStr");
            if (dataStr == null) {
                logger.error(SYS_CODE + ".httpPost.queryGoodsByPage.dataStr", "dataStr is null！！！jsonResult:" + jsonResult);
                return;
            }
            List<InfGoods> infGoodsList = (List) JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), InfGoods.class);
            // An empty page means all changed goods have been read. It is the only exit that can
            // move the stored time forward.
            if (ListUtil.isEmpty(infGoodsList)) {
                if (ListUtil.isEmpty(errorAddGoods)) {
                    // The time saved is when the run started, so changes made during the run are
                    // fetched next run.
                    DisUtil.set(fujiGoodsKey, sdf.format(syncStartTime));
                }
                logger.error(SYS_CODE + ".inertGoodsByPage.end", "同步结束,同步结束时间:" + DisUtil.get(fujiGoodsKey) + ",错误的商品errorAddGoods:" + JsonUtil.buildNormalBinder().toJson(errorAddGoods));
                return;
            }

            // goodsList and map are created once and reused on every page and call, so each must
            // be cleared before it is filled again.
            goodsList.clear();
            for (InfGoods infGoods : infGoodsList) {
                //校验商品编号是否已存在
                map.clear();
                map.put("goodsNo", infGoods.getGoodsid());
                map.put("tenantCode", tenantCode);
                List<RsResourceGoods> resourceGoodsList = null;
                try {
                    // rs.resourceGoods.checkGoodsNo returns the resource goods already stored with
                    // this goods number for the tenant. A non-empty list means the goods exists,
                    // so it is skipped without being updated and without being counted as an
                    // error.
                    String resourceGoodsListStr = (String) this.getInternalRouter().inInvoke("rs.resourceGoods.checkGoodsNo", map);
                    resourceGoodsList = (List) JsonUtil.buildNormalBinder().getJsonToList(resourceGoodsListStr, RsResourceGoods.class);
                } catch (Exception e) {
                    // A lookup failure aborts the whole run. The goods already checked on this
                    // page are not sent.
                    logger.error(".inertGoodsByPage.checkGoodsNoApiCode.resourceGoodsList", resourceGoodsList + ",pn:" + pn + ",ps:" + ps + ",lasttime" + lasttime);
                    return;
                }
                if (ListUtil.isEmpty(resourceGoodsList)) {//空，就同步
                    // A null result or a goods remark means the goods failed checking. Its id is
                    // recorded and the rest of the page continues.
                    RsResourceGoodsDomain rsResourceGoodsDomain = this.checkGoods(infGoods, false, null, null, null, tenantCode);
                    if (rsResourceGoodsDomain == null || StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsRemark())) {
                        errorAddGoods.add(infGoods.getGoodsid());
                        logger.error(SYS_CODE + ".inertGoodsByPage.checkGoods", "校验失败！！！");
                        continue;
                    }
                    goodsList.add(rsResourceGoodsDomain);
                }
            }

            // One batch call per page carries only the goods that passed checking. If every item
            // was skipped or failed, no save call is made and paging continues.
            if (ListUtil.isNotEmpty(goodsList)) {
                map.clear();
                map.put("goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
                try {
                    // The batch goes as JSON under goodsList. A failure ends the run with the
                    // stored time unchanged, so the same window is fetched again next time.
                    this.getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", map);
                } catch (Exception e) {
                    logger.error(".inertGoodsByPage.sendSavePassResourceGoodsBatch.e", "批量添加失败！！！,当前时间:" + DisUtil.get(fujiGoodsKey) + ",pn:" + pn + ",ps:" + ps + ",lasttime" + lasttime);
                    return;
                }
            }
            long endTime = System.currentTimeMillis();
            logger.error(SYS_CODE + ".inertGoodsByPage.time", "===========方法插入时间:" + (endTime - requestTime));
            // pn starts at the caller's page number and ps never changes, so the pages walk
            // forward in fixed-size steps.
            pn++;
        }
    }

    public void updateGoods() {
    }

    /**
     * Adds one Fuji goods to the platform as resource goods for a tenant. When infGoods is null,
     * the goods is fetched from Fuji by goodsId. The result is false for a missing URL, a failed
     * fetch, a failed check or a save exception, and true only after the batch call returns.
     * Unlike inertGoodsByPage, this method does not first check whether the goods number already
     * exists.
     */
    @Override
    public Boolean insertOneGoods(String goodsId, String tenantCode, InfGoods infGoods) {
        String requestUrl = "";
        String key = "";
        if (StringUtils.isNotBlank(tenantCode)) {
            // The cache field name is built from the tenant code. For example, tenant T1 gives
            // T1-SSURL-requestUrl, read from the DdFalgSetting-key map. The same pattern is used
            // by saveExcelGoods, insertMomtherAndChild and insertTaxRate.
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error(SYS_CODE + ".insertOneGoods.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return false;
        }
        if (infGoods == null) {
            infGoods = queryGoods(goodsId, requestUrl);
            if (infGoods == null) {
                logger.error(SYS_CODE + ".insertOneGoods.queryGoods", "查询失败goodsId：" + goodsId);
                return false;
            }
        }
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        RsResourceGoodsDomain rsResourceGoodsDomain = this.checkGoods(infGoods, false, null, null, null, tenantCode);
        // A null result or a non-blank goods remark is treated as a failed check, the same test
        // the batch sync uses.
        if (rsResourceGoodsDomain == null || StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsRemark())) {
            logger.error(SYS_CODE + ".insertOneGoods.checkGoods", "校验失败！！！");
            return false;
        }
        goodsList.add(rsResourceGoodsDomain);
        // At this point the list always holds exactly one item, so the single goods still goes
        // through the batch endpoint.
        if (ListUtil.isNotEmpty(goodsList)) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsList", JsonUtil.buildNonDefaultBinder().toJson(goodsList));
            try {
                this.getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoodsBatch", map);
            } catch (Exception e) {
                logger.error(".insertOneGoods.sendSavePassResourceGoodsBatch.e", "批量添加失败！！！");
                return false;
            }
        }
        return true;
    }


	/**
	 * Excel导入商品：查询富基商品及其母子关系，按需在中台新增母商品、子商品及母子关系
	 */
	@Override
	public String saveExcelGoods(Map<String, Object> map) {
		// An empty map is the only case that returns null. Every other outcome is a JSON string
		// from responseAddGoods with result "false" or "success" and a message, so callers must
		// read the result field, not test for null.
		if(MapUtil.isEmpty(map)){
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.intoParam","map is null");
			return null;
		}
		// String.valueOf turns non-string values into their text, and a missing key becomes "".
		// barCode and goodsName are only echoed in messages here. The whole map is later handed to
		// saveGoods, which reads goodsPrice, goodsStockNum, goodsOneweight, goodsName and
		// goodsClass from it as overrides.
		String goodsCode = null == map.get("goodsCode") ? "" :String.valueOf(map.get("goodsCode"));
		String barCode = null == map.get("barCode") ? "" :String.valueOf(map.get("barCode"));
		String goodsName = null == map.get("goodsName") ? "" :String.valueOf(map.get("goodsName"));
		String tenantCode = null == map.get("tenantCode") ? "" :String.valueOf(map.get("tenantCode"));
		if(StringUtils.isBlank(goodsCode) || StringUtils.isBlank(tenantCode)){
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.intoparam"
				,"入参为空"
					 +"goodsCode:"+goodsCode
					 +",barCode:"+barCode
					 +",goodsName:"+goodsName
					 +",tenantCode:"+tenantCode);
			return responseAddGoods("false",goodsCode,goodsName,"存在空值！"+"goodsCode:"+goodsCode+",goodsName:"+goodsName);
		}else{
			/**
			 * 1.获取富基请求地址
			 */
			String requestUrl = "";
			String key="";
			if(StringUtils.isNotBlank(tenantCode)){
				key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
				requestUrl = SupDisUtil.getMap("DdFalgSetting-key",key);
			}
			if(StringUtils.isBlank(requestUrl)){
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getRequestUrl","获取地址为空！！！key："+key+",tenantCode:"+tenantCode);
				return responseAddGoods("false",goodsCode,goodsName,"查询请求地址为空！！！");
			}
			//2.根据商品编号查询富基商品信息
			InfGoods infGoods = queryGoods(goodsCode,requestUrl);
			if(infGoods == null){
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getGoodsByCode","根据goodsCode查询为空！！！goodsCode:"+goodsCode);
				return responseAddGoods("false",goodsCode,goodsName,"根据货号获取富基商品失败！！！");
			}
			//3.根据商品id查询富基商品母子关系
			List<ViewChangeunitgoods> viewChangeunitgoodsList = null;
			try{
				// queryViewChangeunitgoods signals every failure by throwing ApiException, which
				// becomes a "false" response here. An empty list means the goods has no parent
				// relation, which selects the plain-goods branch below.
				viewChangeunitgoodsList = queryViewChangeunitgoods(infGoods.getGoodsid(),requestUrl);
			}catch (Exception e) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryViewChangeunitgoods","子商品id:"+infGoods.getGoodscode());
				return responseAddGoods("false",goodsCode,goodsName,"查询富基母子关系异常！！！");
			}
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.goods","传入参数:"+goodsCode+"，查询到的商品:"+infGoods.getGoodsid()+",获取到的母子商品关系:"+viewChangeunitgoodsList.size());
              //商品没有母商品
			if(ListUtil.isEmpty(viewChangeunitgoodsList)){
					Map<String, Object> queryMap = new HashMap<String, Object>();
					Map<String, Object> mapStr = new HashMap<String, Object>();
					mapStr.put("skuNo", infGoods.getGoodsid());
					mapStr.put("goodsOrigin", "0");
					mapStr.put("tenantCode", tenantCode);
					// rs.sku.querySkuPage takes its filter as a JSON string under the key "map",
					// not as separate map entries.
					queryMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
					//数据中心返回结果
		    		String skuJson="";
		    		//查询中台是否存在商品
					try{
						skuJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMap);
					}catch (Exception e){
						logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询中台商品是否存在异常！！！传入参数map:"+map, e);
						return responseAddGoods("false",goodsCode,goodsName,"查询中台商品是否存在异常！！！货号为:"+infGoods.getGoodsid());
					}
					// The reply is parsed as a SupQueryResult, and its list is then serialised and
					// parsed again so each element becomes an RsSkuDomain rather than a generic
					// map. The same two-step parse is repeated for every paged router query in
					// this class.
					SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
					List<RsSkuDomain> rsSkuDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
		    				JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
					if (ListUtil.isNotEmpty(rsSkuDomainList)) {
						return responseAddGoods("false",goodsCode,goodsName,"中台商品已存在！！！如若更新商品信息请在页面操作！！！");
					}

					// map is the caller's original map, so its override keys reach saveGoods. A
					// missing dataOpbillstate makes sendSavePassResourceGoodsBatch use state 0 and
					// the sendSaveResourceGoods endpoint.
					String msg = sendSavePassResourceGoodsBatch(infGoods,false,null,map,tenantCode);
				    if(!"success".equals(msg)){
				    	return responseAddGoods("false",goodsCode,goodsName,msg);
				    }
	    	return responseAddGoods("success",goodsCode,goodsName,"富基商品新增成功！！！");
	           }else{
	        	// 子商品的母商品
	        	ViewChangeunitgoods viewChangeunitgoods = viewChangeunitgoodsList.get(0);
	        	// Only the first parent/child relation row is used. A parent that the Fuji query
	        	// cannot find returns a "false" response.
	        	InfGoods  momtherGoods = queryGoods(viewChangeunitgoods.getMgoodsid(),requestUrl);
	        	if (momtherGoods == null) {
	        		return responseAddGoods("false",goodsCode,goodsName,"该商品是子商品，查询富基母商品失败！！！");
	        	}
	    		// The parent is looked up by its Fuji id with goodsOrigin "0", because a parent is
	    		// saved as a non-child goods.
	    		Map<String, Object> queryMap = new HashMap<String, Object>();
				Map<String, Object> mapStr = new HashMap<String, Object>();
				mapStr.put("skuNo", momtherGoods.getGoodsid());
				mapStr.put("goodsOrigin", "0");
				mapStr.put("tenantCode", tenantCode);
				queryMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
	    		//数据中心返回结果
	    		String skuJson="";
	    		//查询中台是否存在商品
				try{
					skuJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMap);
				}catch (Exception e){
					logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询商品异常！！！传入参数map:"+map, e);
					return responseAddGoods("false",goodsCode,goodsName,"该商品是子商品，查询母商品sku异常！！！");
				}
				SupQueryResult<RsSkuDomain> supQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuJson, SupQueryResult.class);
				List<RsSkuDomain> rsSkuDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
	    				JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsSkuDomain.class);
				RsSkuDomain rsSkuMomDomain = null;
				//判断是否包含母品
				if(ListUtil.isEmpty(rsSkuDomainList)){
					// Putting dataOpbillstate 1 into the caller's map sends the parent through the
					// sendSavePassResourceGoods path and makes saveGoods set goodsPro "0". The key
					// stays in the map, so the child saved later in this same call sees state 1 as
					// well.
					map.put("dataOpbillstate",1);
					String msg = sendSavePassResourceGoodsBatch(momtherGoods,false,null,map,tenantCode);
				    if(!"success".equals(msg)){
				    	return responseAddGoods("false",goodsCode,goodsName,"添加母商品:"+msg);
				    }
					//刚添加了母商品主档再次查询中台商品母商品
					Map<String, Object> queryMomGoodsMap = new HashMap<String, Object>();
					Map<String, Object> queryMomGoodsMapStr = new HashMap<String, Object>();
					queryMomGoodsMapStr.put("skuNo", momtherGoods.getGoodsid());
					queryMomGoodsMapStr.put("goodsOrigin", "0");
					queryMomGoodsMapStr.put("tenantCode", tenantCode);
					queryMomGoodsMap.put("map", JsonUtil.buildNormalBinder().toJson(queryMomGoodsMapStr));
					String querySkuJson="";
					try{
						querySkuJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", queryMomGoodsMap);
					}catch (Exception e){
						logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询商品异常！！！传入参数map:"+map, e);
						return responseAddGoods("false",goodsCode,goodsName,"该商品是子商品，添加母商品之后查询母商品sku异常！！！");
					}
					SupQueryResult<RsSkuDomain> queryMomQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(querySkuJson, SupQueryResult.class);
					List<RsSkuDomain> queryMomDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
							JsonUtil.buildNormalBinder().toJson(queryMomQueryResultStr.getList()), RsSkuDomain.class);
					rsSkuMomDomain = queryMomDomainList.get(0);
				}else {
					//包含母品
					 rsSkuMomDomain = rsSkuDomainList.get(0);
				}
				//判断子品是否存在
				Map<String, Object> childMap = new HashMap<String, Object>();
				// The child is looked up with goodsOrigin "20", the origin saveGoods gives child
				// goods. If it already exists the response is "false", even when the parent was
				// created earlier in this same call.
				Map<String, Object> childMapStr = new HashMap<String, Object>();
				childMapStr.put("skuNo", infGoods.getGoodsid());
				childMapStr.put("goodsOrigin", "20");
				childMapStr.put("tenantCode", tenantCode);
				childMap.put("map", JsonUtil.buildNormalBinder().toJson(childMapStr));
				String skuChildJson ="";
				try{
					skuChildJson =  (String) getInternalRouter().inInvoke("rs.sku.querySkuPage", childMap);
				}catch (Exception e){
					logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoodsNoApiCode.querySkuPage.e","查询商品异常！！！传入参数map:"+map, e);
					return responseAddGoods("false",goodsCode,goodsName,"该商品是子商品，查询子商品sku异常！！！");
				}
				SupQueryResult<RsSkuDomain> supChileQueryResultStr = (SupQueryResult<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToObject(skuChildJson, SupQueryResult.class);
				List<RsSkuDomain> rsSkuChildDomainList = (List<RsSkuDomain>) JsonUtil.buildNormalBinder().getJsonToList(
						JsonUtil.buildNormalBinder().toJson(supChileQueryResultStr.getList()), RsSkuDomain.class);
				if(ListUtil.isEmpty(rsSkuChildDomainList)){
					//不包含子商品，新增子商品及母子关系
					String msg = sendSavePassResourceGoodsBatch(infGoods,true,rsSkuMomDomain,map,tenantCode);
				    if(!"success".equals(msg)){
				    	return responseAddGoods("false",goodsCode,goodsName,"添加子商品和母子关系:"+msg);
				    }
				       return responseAddGoods("success",goodsCode,goodsName,"添加子商品成功并添加母子关系成功！！！");
				}else{
					return responseAddGoods("false",goodsCode,goodsName,"子商品已存在中台子商品列表！！！");
				}

	           }
		}
	}

	
	/**
	 * Holds the per-shop cache key, the shop's Ocode followed by StockKey. insertMomtherAndChild
	 * reassigns it for each shop. It is an instance field, so every caller of this service object
	 * shares the same value.
	 */
	private String fujiMomAndChildGoodsKey = "";
	

	/**
	 * 添加前台虚拟分类（一级至三级）并关联实体分类
	 * 
	 */
	@Override
	@SuppressWarnings("all")
	public String insertEntityAndVirtualClasstree(Map<String, Object> map){
		// Chooses the class depth from the deepest non-blank name: a third name selects the
		// level-3 branch, else a second name selects level 2, else level 1. Each level that
		// already exists under its parent is reused and each missing one is created. Only the
		// deepest class is saved with classLast "0" and a classtreeCode conf pointing at the class
		// tree found by entityClasstreeCode. The result is "success" or null.
		if (MapUtil.isEmpty(map)) {
			this.logger.error("service.adapter.fuji.InfGoodsServiceImpl.map", "map is null");
			return null;
		}
		String virtualOneClasstreeName = (null == map.get("virtualOneClasstreeName") ? "" : String.valueOf(map.get("virtualOneClasstreeName")));
		String virtualTwoClasstreeName = (null == map.get("virtualTwoClasstreeName") ? "" : String.valueOf(map.get("virtualTwoClasstreeName")));
		String virtualThreeClasstreeName = (null == map.get("virtualThreeClasstreeName") ? "" : String.valueOf(map.get("virtualThreeClasstreeName")));
		String entityClasstreeCode = (null == map.get("entityClasstreeCode") ? "" : String.valueOf(map.get("entityClasstreeCode")));
		String level = (null == map.get("level") ? "" : String.valueOf(map.get("level")));
		// These two values are cast, not converted with String.valueOf, so a non-String value in
		// the map throws ClassCastException.
		String tenantCode = (String) map.get("tenantCode");
		String userinfoCode= (String) map.get("userinfoCode");
	 
		if (StringUtils.isBlank(virtualOneClasstreeName) || StringUtils.isBlank(entityClasstreeCode) || StringUtils.isBlank(tenantCode)) {
			this.logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertEntityAndVirtualClasstree.param", "参数为空！！！virtualOneClasstreeName:" + virtualOneClasstreeName + ",entityClasstreeCode:" + entityClasstreeCode);
			return null;
		}
		if (StringUtils.isNotBlank(virtualThreeClasstreeName)) {
			if (StringUtils.isBlank(virtualOneClasstreeName) || StringUtils.isBlank(virtualTwoClasstreeName) ) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree", "添加三级分类，对应一级，二级有空值!virtualOneClasstreeName:" + virtualOneClasstreeName + ",virtualTwoClasstreeName:" + virtualTwoClasstreeName);
				return null;
			}
	        //获取实体分类
			RsClasstree rsClasstree = queryClasstree(entityClasstreeCode, tenantCode);
			
			if (rsClasstree == null) {
	        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加三级前台分类，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
	        	return null;
	        }
			
	        // Top-level front classes are stored with parent code "-1", so the first level is
	        // always searched under "-1".
	        RsGoodsClass rsOneGoodsClass = queryGoodsClass(virtualOneClasstreeName,"-1",tenantCode);
	        if (rsOneGoodsClass == null) { //一级没有 则全部加上
	        	
	        	// When level 1 is missing, all three levels are created in a chain. Each call
	        	// passes the code returned by the previous one as the parent. The upper two levels
	        	// use classLast "1" with no conf, and the third uses "0" with a conf.
	        	String rsOneGoodsClassCode = saveRsGoodsClass(virtualOneClasstreeName, null, tenantCode, "-1","1",userinfoCode,false);
	        	if (StringUtils.isBlank(rsOneGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsOneGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存一级分类");
	     	    	return null;
	             }
	        	String rsTwoGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, null, tenantCode, rsOneGoodsClassCode,"1",userinfoCode,false);
	        	if (StringUtils.isBlank(rsTwoGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsTwoGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存二级分类");
	     	    	return null;
	             }
	        	
	        	// falg true makes saveRsGoodsClass attach a conf of type classtreeCode built from
	        	// rsClasstree, binding this class to the entity class tree.
	        	String rsGoodsClassCode = saveRsGoodsClass(virtualThreeClasstreeName, rsClasstree, tenantCode, rsTwoGoodsClassCode,"0",userinfoCode,true);
	        	if (rsGoodsClassCode == null) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存三级分类");
	     	    	return null;
	             }
	        	return "success";
	        }else {
	        	
	        	// Level 1 exists, so level 2 is searched under level 1's code. A name that exists
	        	// under a different parent does not match.
	        	RsGoodsClass rsTwoGoodsClass = queryGoodsClass(virtualTwoClasstreeName,rsOneGoodsClass.getGoodsClassCode(),tenantCode);
	        	if (rsTwoGoodsClass == null) {
	        		String rsTwoGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, null, tenantCode, rsOneGoodsClass.getGoodsClassCode(),"1",userinfoCode,false);
		        	if (StringUtils.isBlank(rsTwoGoodsClassCode)) {
		     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsTwoGoodsClassCode", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存二级分类");
		     	    	return null;
		             }
		        	String rsGoodsClassCode = saveRsGoodsClass(virtualThreeClasstreeName, rsClasstree, tenantCode, rsTwoGoodsClassCode,"0",userinfoCode,true);
		        	if (rsGoodsClassCode == null) {
		     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存三级分类");
		     	    	return null;
		             }
		        	
	        	}else {
	        		// Levels 1 and 2 both exist. If level 3 exists too, only its binding to the
	        		// class tree is checked and added when missing.
	        		RsGoodsClass rsThreeGoodsClass = queryGoodsClass(virtualThreeClasstreeName,rsTwoGoodsClass.getGoodsClassCode(),tenantCode);
					if (rsThreeGoodsClass != null) {
						if (rsClasstree == null) {
				        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加三级前台分类关联后台，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
				        	return null;
				        }
						 
				        // queryRsClassConf returns the text 已存在 when the binding exists, null when
				        // it does not, and other text when the query failed. An existing binding
				        // returns "success" without writing anything, and a query failure returns
				        // null.
				        String msg = queryRsClassConf(rsThreeGoodsClass.getGoodsClassCode(), rsClasstree.getClasstreeCode(), rsClasstree.getTenantCode());
				        if (StringUtils.isNotBlank(msg)) {
					        	if ("已存在".equals(msg)) {
					        		return "success";
								}else {
									return null;
								}
				        }else{
				        	// A standalone conf linking an existing class to the class tree. It
				        	// has the same type, name and value that saveRsGoodsClass builds when
				        	// falg is true.
				        	RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
							rsGoodsClassconfDomain.setGoodsClassCode(rsThreeGoodsClass.getGoodsClassCode());
							rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
							rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
							rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
							rsGoodsClassconfDomain.setMemberCode(userinfoCode);
							rsGoodsClassconfDomain.setTenantCode(tenantCode);
							String rsGoodsClassConfCode = saveRsGoodsClassConf(rsGoodsClassconfDomain);
						    if (StringUtils.isBlank(rsGoodsClassConfCode)) {
					     	   logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类conf表失败！！！level:3");
					     	   return null;
					        }
				        }
					}else {
						String rsGoodsClassCode = saveRsGoodsClass(virtualThreeClasstreeName, rsClasstree, tenantCode, rsTwoGoodsClass.getGoodsClassCode(),"0",userinfoCode,true);
			        	if (rsGoodsClassCode == null) {
			     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:3,保存三级分类");
			     	    	return null;
			             }
					}
	        	}
	        	return "success";
	        }
		}else if (StringUtils.isNotBlank(virtualTwoClasstreeName)) {
			if (StringUtils.isBlank(virtualOneClasstreeName)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree", "添加二级分类，对应一级有空值!virtualOneClasstreeName:" + virtualOneClasstreeName);
				return null;
			}
			RsClasstree rsClasstree = queryClasstree(entityClasstreeCode, tenantCode);
			
			if (rsClasstree == null) {
	        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加二级前台分类，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
	        	return null;
	        }
			RsGoodsClass rsOneGoodsClass = queryGoodsClass(virtualOneClasstreeName,"-1",tenantCode);
			
			if (rsOneGoodsClass == null) { //一级没有 则全部加上
	        	// At level 2, a newly created top class gets the class tree code but falg false,
	        	// so it has no conf. In the level-3 branch the top class is created with a null
	        	// class tree instead.
	        	String rsOneGoodsClassCode = saveRsGoodsClass(virtualOneClasstreeName, rsClasstree, tenantCode, "-1","1",userinfoCode,false);
	        	if (StringUtils.isBlank(rsOneGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:2,保存一级分类");
	     	    	return null;
	             }
	        	// The second level is the bound leaf in this branch, so it gets classLast "0" and
	        	// a conf.
	        	String rsGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, rsClasstree, tenantCode, rsOneGoodsClassCode,"0",userinfoCode,true);
	        	if (StringUtils.isBlank(rsGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:2,保存二级分类");
	     	    	return null;
	             }
	        	return "success";
	        }else {
	        	RsGoodsClass rsTwoGoodsClass = queryGoodsClass(virtualTwoClasstreeName,rsOneGoodsClass.getGoodsClassCode(),tenantCode);
	        	if (rsTwoGoodsClass == null) {
	        		// Level 1 exists but level 2 does not, so only level 2 is created, as the
	        		// bound leaf under level 1.
	        		String rsGoodsClassCode = saveRsGoodsClass(virtualTwoClasstreeName, rsClasstree, tenantCode, rsOneGoodsClass.getGoodsClassCode(),"0",userinfoCode,true);
		        	if (StringUtils.isBlank(rsGoodsClassCode)) {
		     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:2,保存二级分类");
		     	    	return null;
		             }
	        	}else {
	        		if (rsClasstree == null) {
			        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加二级前台分类关联后台，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
			        	return null;
			        }
					 
			        String msg = queryRsClassConf(rsTwoGoodsClass.getGoodsClassCode(), rsClasstree.getClasstreeCode(), rsClasstree.getTenantCode());
			        if (StringUtils.isNotBlank(msg)) {
				        	if ("已存在".equals(msg)) {
				        		return "success";
							}else {
								return null;
							}
			        }else{
			        	RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
						rsGoodsClassconfDomain.setGoodsClassCode(rsTwoGoodsClass.getGoodsClassCode());
						rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
						rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
						rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
						rsGoodsClassconfDomain.setMemberCode(userinfoCode);
						rsGoodsClassconfDomain.setTenantCode(tenantCode);
						String rsGoodsClassConfCode = saveRsGoodsClassConf(rsGoodsClassconfDomain);
					    if (StringUtils.isBlank(rsGoodsClassConfCode)) {
				     	   logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类conf表失败！！！level:2");
				     	   return null;
				        }
			        }
	        	}
	        	return "success";
	        }
		}else if (StringUtils.isNotBlank(virtualOneClasstreeName)){
			RsClasstree rsClasstree = queryClasstree(entityClasstreeCode, tenantCode);
			
			if (rsClasstree == null) {
	        	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.rsClasstree","添加一级前台分类，查询该实体分类为空entityClasstreeCode:"+entityClasstreeCode);
	        	return null;
	        }
			RsGoodsClass rsOneGoodsClass = queryGoodsClass(virtualOneClasstreeName,"-1",tenantCode);
			if (rsOneGoodsClass == null) { //一级没有 则加上
	        	// With only one name, the top-level class is itself the leaf, created under "-1"
	        	// with classLast "0" and a conf.
	        	String rsGoodsClassCode = saveRsGoodsClass(virtualOneClasstreeName, rsClasstree, tenantCode,"-1","0",userinfoCode,true);
	        	if (StringUtils.isBlank(rsGoodsClassCode)) {
	     	    	logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类和虚拟分类conf表失败！！！level:1,保存一级分类");
	     	    	return null;
	             }
	        }else {
	        	// The top class exists, so only its binding is ensured. The 已存在 and error handling
	        	// works as in the deeper branches.
	        	String msg = queryRsClassConf(rsOneGoodsClass.getGoodsClassCode(), rsClasstree.getClasstreeCode(), rsClasstree.getTenantCode());
		        if (StringUtils.isNotBlank(msg)) {
			        	if ("已存在".equals(msg)) {
			        		return "success";
						}else {
							return null;
						}
		        }else{
		        	RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
					rsGoodsClassconfDomain.setGoodsClassCode(rsOneGoodsClass.getGoodsClassCode());
					rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
					rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
					rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
					rsGoodsClassconfDomain.setMemberCode(userinfoCode);
					rsGoodsClassconfDomain.setTenantCode(tenantCode);
					String rsGoodsClassConfCode = saveRsGoodsClassConf(rsGoodsClassconfDomain);
				    if (StringUtils.isBlank(rsGoodsClassConfCode)) {
			     	   logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass", "添加虚拟分类conf表失败！！！level:1");
			     	   return null;
			        }
		        }
	        }
	        return "success";
		}
		return "success";
	}




    /**
     * Syncs Fuji parent/child unit relations into distribution records (dgmcnum headers with
     * dgmcnumlist lines) shop by shop. For each shop the channel is found, relation rows changed
     * since that shop's last time are paged from /qj/queryChildGoodsInfo, and each row is applied.
     * If the parent has no header in the channel, a header is created with this child as its first
     * line. Otherwise the child's line is created, or its quantity updated when it differs.
     */
    @Override
    public void insertMomtherAndChild(String pageNo, String pageSize, String tenantCode) {
        boolean flag = false;
        // Blank arguments fall back to page 0, size 50 and a fixed tenant code, and set flag. With
        // flag set, each shop's stored time is deleted before it is read, so every shop syncs
        // without a time filter.
        if(StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.intoParam","入参为空！！！pageNo:"+pageNo+",pageSize:"+pageSize+",tenantCode:"+tenantCode);
            pageNo = "0";
            pageSize = "50";
            tenantCode = "2019071800001392";
            flag = true;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String requestUrl = "";
        String key = "";
        if(StringUtils.isNotBlank(tenantCode)){
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key",key);
        }
        if(StringUtils.isBlank(requestUrl)){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.getRequestUrl","获取地址为空！！！key："+key+",tenantCode:"+tenantCode);
            return;
        }

        // Field "<tenant>-SSURL-onLineShop" of the DdFalgSetting-key map. If it is blank,
        // getOnlineShop syncs every store of the tenant. Otherwise it lists shop codes separated
        // by "-".
        String onLineShop = "";
        if(StringUtils.isNotBlank(tenantCode)){
            String onLineShopKey = tenantCode.concat("-").concat("SSURL").concat("-").concat("onLineShop");
            onLineShop = SupDisUtil.getMap("DdFalgSetting-key",onLineShopKey);
        }
        List<UmUserinfo> umUserinfoList = getOnlineShop(onLineShop,tenantCode);
        if(ListUtil.isEmpty(umUserinfoList)){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage.umUserinfoList","没有门店umUserinfoList:"+(umUserinfoList == null ? 0 : umUserinfoList.size()));
            return;
        }

        List<String> listAllError = new ArrayList<>();
        boolean shopchannel = false;
        for(int i =0; i < umUserinfoList.size(); i++){
            UmUserinfo umUserinfo = umUserinfoList.get(i);
            // pn and ps are rebuilt for each shop, so every shop pages from the caller's start
            // page.
            Integer pn = Integer.valueOf(pageNo);
            Integer ps = Integer.valueOf(pageSize);

            // The cache key is set per shop, e.g. shop S01 uses S01StockKey, so each shop keeps
            // its own last-sync time.
            fujiMomAndChildGoodsKey = umUserinfo.getUserinfoOcode()+"StockKey";

            if(flag == true){
                DisUtil.del(fujiMomAndChildGoodsKey);
            }

            String lasttime = DisUtil.getRemot(fujiMomAndChildGoodsKey);
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.start","同步该"+umUserinfo.getUserinfoOcode()+"-"+umUserinfo.getUserinfoCompname()+"门店开始，同步从上次时间为:"+lasttime);
            if(StringUtils.isNotBlank(lasttime)){
                try {
                    // query from two minutes before the last recorded sync time
                    Date dateTime = sdf.parse(lasttime);
                    dateTime.setTime(dateTime.getTime()-2*60*1000);
                    lasttime = sdf.format(dateTime);
                }catch (Exception e){
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertShopstockByPage.time.e","时间计算异常！！！lasttime:"+lasttime);
                    // An unparsable stored time returns from the whole method, not just this shop,
                    // so the shops after it are not synced in this call.
                    return;
                }
            }


            DisChannel disChannel = getChannelCodeByshopId(umUserinfo.getUserinfoOcode(),tenantCode);
            // A shop without a channel is skipped and the loop moves on to the next shop.
            if(disChannel == null){
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.getChannelCodeByshopId","获取门店渠道为空！！！disChannel："+disChannel+",Shopid:"+umUserinfo.getUserinfoOcode()+",pn:"+pn+",ps:"+ps+",lasttime"+lasttime);
                continue;
            }
            int count = 0;
            List<String> listError = new ArrayList<>();
            // Captured before this shop's first request. It is stored as the shop's next time only
            // when the empty page is reached.
            Date shopStartTime = new Date();
            // A shop's page loop ends normally on an empty page. A blank or failed request, a
            // wrong resCode, a missing dataStr or a router exception returns from the whole
            // method, leaving that shop's time and all later shops untouched.
            while (true){

                long requestTime = System.currentTimeMillis();
                ViewChangeunitgoods viewChangeunitgoods = new ViewChangeunitgoods();
                viewChangeunitgoods.setShopid(umUserinfo.getUserinfoOcode());
                viewChangeunitgoods.setPageNo(pn.toString());
                viewChangeunitgoods.setPageSize(ps.toString());
                viewChangeunitgoods.setQueryTime(lasttime);

                // The non-null binder leaves out fields never set, so the request carries the shop
                // id, page number, page size and queryTime (which is omitted while lasttime is
                // null).
                String requestJson = JsonUtil.buildNonNullBinder().toJson(viewChangeunitgoods);
                String jsonResult = null;
                try {
                    jsonResult = HttpRequestUtiles.httpPost("/qj/queryChildGoodsInfo", requestJson, requestUrl);

                    if (StringUtils.isBlank(jsonResult)) {
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryChildGoodsInfo", "response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl+"/qj/queryChildGoodsInfo");
                        return;
                    }
                }catch (Exception e){
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryChildGoodsInfo.e", "请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl+"/qj/queryChildGoodsInfo");
                    return;
                }


                long responseTime = System.currentTimeMillis();
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.time", "===========请求的时间:"+(responseTime-requestTime));

                Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
                if (!"S".equals(mapResult.get("resCode"))) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryCategoryByPage.resCode", "respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryCategoryByPage"+",响应结果:" + jsonResult);
                    return;
                }

                Object dataStr = mapResult.get("dataStr");
                if (dataStr == null) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryCategoryByPage.dataStr", "dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryCategoryByPage"+",响应结果:" + jsonResult);
                    return;
                }
                List<ViewChangeunitgoods> viewChangeunitgoodsList = JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), ViewChangeunitgoods.class);
                // On an empty page the shop's start time is stored if the key is still blank or if
                // no row failed. A shop synced for the first time therefore always gets a stored
                // time, even when some rows failed.
                if(ListUtil.isEmpty(viewChangeunitgoodsList)){

                    String goodsTimeRemot = DisUtil.getRemot(fujiMomAndChildGoodsKey);
                    if(StringUtils.isBlank(goodsTimeRemot)){
                        DisUtil.set(fujiMomAndChildGoodsKey,sdf.format(shopStartTime));
                    }
                    if(ListUtil.isEmpty(listError)){
                        DisUtil.set(fujiMomAndChildGoodsKey,sdf.format(shopStartTime));

                    }
                    break;
                }

                for (ViewChangeunitgoods changeunitgoods:viewChangeunitgoodsList){
                    // count includes every row seen, even rows skipped below. It feeds only the
                    // per-shop end log.
                    count ++;
                    // A parent that Fuji cannot return is skipped without an entry in listError,
                    // so it does not stop the shop's time from advancing.
                    InfGoods infMomGoods = queryGoods(changeunitgoods.getMgoodsid(),requestUrl);
                    if(infMomGoods == null){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryMGoods","查询富基母商品为空！！！goodsid"+changeunitgoods.getMgoodsid()+","+requestUrl);
                        continue;
                    }

                    // The header is looked up by channel code, the parent's Fuji id as skuNo, and
                    // the channel's tenant code.
                    Map<String,Object> queryDisDgmcnumMap = new HashMap<>();
                    Map<String,Object> queryDisDgmcnumMapStr = new HashMap<>();
                    queryDisDgmcnumMapStr.put("channelCode",disChannel.getChannelCode());
                    queryDisDgmcnumMapStr.put("skuNo",infMomGoods.getGoodsid());
                    queryDisDgmcnumMapStr.put("tenantCode",disChannel.getTenantCode());
                    queryDisDgmcnumMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryDisDgmcnumMapStr));
                    String queryDgmcnumJson = null;
                    try {
                        queryDgmcnumJson = (String) getInternalRouter().inInvoke("dis.dgmcnum.queryDgmcnumPage", queryDisDgmcnumMap);
                    }catch (Exception e){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryDgmcnumPage.e","查询异常！！！map:"+queryDisDgmcnumMap,e);
                        return;
                    }
                    SupQueryResult<DisDgmcnum> queryDgnumQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgmcnumJson, SupQueryResult.class);
                    List<DisDgmcnum> disDgmcnumList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryDgnumQueryResultStr.getList()),DisDgmcnum.class);
                    if(ListUtil.isEmpty(disDgmcnumList)){
                        // createParam builds the header with this child as its only line. It
                        // returns null when the child cannot be fetched from Fuji, and that case
                        // is recorded in listError.
                        DisDgmcnumDomain disDgmcnumDomain = createParam(changeunitgoods,disChannel,infMomGoods,requestUrl,tenantCode);
                        if(disDgmcnumDomain == null){
                            listError.add("查询商品失败！"+changeunitgoods.getzGoodsid()+"-"+changeunitgoods.getMgoodsid()+"-"+changeunitgoods.getShopid());
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.createParam","查询商品失败！"+changeunitgoods.getzGoodsid()+"-"+changeunitgoods.getMgoodsid()+"-"+changeunitgoods.getShopid());
                            continue;
                        }

                        Map<String,Object> map = new HashMap<>();
                        map.put("disDgmcnumDomain",JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain));
                        String dgMcnumCode = null;
                        try {
                            // rs dis.dgmcnum.saveDgmcnum returns the new header code. An exception
                            // ends the whole method, while a blank code is recorded in listError
                            // and the next row is processed.
                            dgMcnumCode = (String) getInternalRouter().inInvoke("dis.dgmcnum.saveDgmcnum", map);
                        }catch (Exception e){
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnum.e","添加异常！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain),e);
                            return;
                        }

                        if(StringUtils.isBlank(dgMcnumCode)){
                            listError.add("添加失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain));
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.createParam","添加失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumDomain));
                            continue;
                        }
                        // The new header already carries this child's line, so the line lookup
                        // below is skipped.
                        continue;
                    }


                    // The child is fetched only when a header exists, because its Fuji id and name
                    // go into the line.
                    InfGoods infChildGoods = queryGoods(changeunitgoods.getzGoodsid(),requestUrl);
                    if(infChildGoods == null){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryChildGoods","查询富基子商品为空！！！goodsid"+changeunitgoods.getzGoodsid()+","+requestUrl);
                        continue;
                    }
                    // Only the first matching header is used when the query returns several.
                    DisDgmcnum disDgmcnum = disDgmcnumList.get(0);
                    // The line is looked up by channel, the child's id as dgmcnumSkuNo, and the
                    // header's skuNo and tenant.
                    Map<String,Object> queryDgmcnumListMap = new HashMap<>();
                    Map<String,Object> queryDgmcnumListMapStr = new HashMap<>();
                    queryDgmcnumListMapStr.put("channelCode",disDgmcnum.getChannelCode());
                    queryDgmcnumListMapStr.put("dgmcnumSkuNo",infChildGoods.getGoodsid());
                    queryDgmcnumListMapStr.put("skuNo",disDgmcnum.getSkuNo());
                    queryDgmcnumListMapStr.put("tenantCode",disDgmcnum.getTenantCode());

                    queryDgmcnumListMap.put("map",JsonUtil.buildNonDefaultBinder().toJson(queryDgmcnumListMapStr));
                    String queryDgnumListJson = null;
                    try {
                        queryDgnumListJson = (String) getInternalRouter().inInvoke("dis.dgmcnum.queryDgmcnumlistPage", queryDgmcnumListMap);
                    }catch (Exception e){
                        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryDgmcnumlistPage.e","查询异常！！！map:"+queryDisDgmcnumMap,e);
                        return;
                    }
                    SupQueryResult<DisDgmcnumlist> querynulListQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(queryDgnumListJson, SupQueryResult.class);
                    List<DisDgmcnumlist> queryDgnumList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querynulListQueryResultStr.getList()),DisDgmcnumlist.class);
                    if(ListUtil.isEmpty(queryDgnumList)){

                        DisDgmcnumlistDomain disDgmcnumlistDomain = new DisDgmcnumlistDomain();
                        disDgmcnumlistDomain.setChannelCode(disChannel.getChannelCode());
                        // The flag is compared as text, so the number 1 and the string "1" both
                        // give dgmcnumPric 0. Any other value, including null (text "null"), gives
                        // 1. createParam uses the same mapping.
                        if("1".equals(String.valueOf(changeunitgoods.getFlag()))){
                            disDgmcnumlistDomain.setDgmcnumPric(0);
                        }else{
                            disDgmcnumlistDomain.setDgmcnumPric(1);
                        }
                        disDgmcnumlistDomain.setChannelName(disChannel.getChannelName());
                        disDgmcnumlistDomain.setChannelSort(disChannel.getChannelSort());
                        disDgmcnumlistDomain.setChannelType(disChannel.getChannelType());
                        disDgmcnumlistDomain.setMemberMcode(disChannel.getMemberMcode());
                        disDgmcnumlistDomain.setMemberMname(disChannel.getMemberMname());
                        disDgmcnumlistDomain.setMemberCode(disChannel.getMemberCcode());
                        disDgmcnumlistDomain.setMemberName(disChannel.getMemberCname());
                        // The Fuji qty is kept in the line's dgmcnumPrice field, and the update
                        // branch below compares against that same field.
                        disDgmcnumlistDomain.setDgmcnumPrice(new BigDecimal(changeunitgoods.getQty()));
                        disDgmcnumlistDomain.setDgmcnumSkuNo(infChildGoods.getGoodsid());
                        disDgmcnumlistDomain.setDgmcnumGoodsNo(infChildGoods.getGoodsid());
                        disDgmcnumlistDomain.setDgmcnumGoodsName(infChildGoods.getGoodsname());
                        disDgmcnumlistDomain.setDgmcnumCode(disDgmcnum.getDgmcnumCode());
                        disDgmcnumlistDomain.setSkuNo(disDgmcnum.getSkuNo());
                        disDgmcnumlistDomain.setGoodsName(disDgmcnum.getGoodsName());
                        // The line copies the channel and member fields from the shop's channel
                        // and points to the existing header through its dgmcnumCode and skuNo.
                        disDgmcnumlistDomain.setTenantCode(tenantCode);

                        Map<String,Object> map = new HashMap<>();
                        map.put("disDgmcnumlistDomain",JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain));
                        String dgmcnumCode = null;
                        try {
                            dgmcnumCode = (String) getInternalRouter().inInvoke("dis.dgmcnum.saveDgmcnumlist", map);
                        }catch (Exception e){
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnumlist.e","添加明细异常！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain),e);
                            return;
                        }

                        if(StringUtils.isBlank(dgmcnumCode)){
                            listError.add("添加明细失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain));
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnumlist","添加明细失败！"+JsonUtil.buildNonDefaultBinder().toJson(disDgmcnumlistDomain));
                            continue;
                        }
                        continue;
                    }

                    DisDgmcnumlist disDgmcnumlist = queryDgnumList.get(0);
                    BigDecimal newQty = new BigDecimal(changeunitgoods.getQty());
                    // BigDecimal.equals also compares scale, so a stored 2.0 and a new 2 count as
                    // different and cause an update.
                    if(!newQty.equals(disDgmcnumlist.getDgmcnumPrice())){

                        // The existing line is copied and only its dgmcnumPrice is replaced, so
                        // every other stored field is sent back unchanged.
                        DisDgmcnumlistDomain disDgmcnumlistDomain = makeDisDgmcnumlistDomain(disDgmcnumlist);
                        disDgmcnumlistDomain.setDgmcnumPrice(newQty);
                        Map<String,Object> updateMap = new HashMap<>();
                        updateMap.put("disDgmcnumlistDomain",JsonUtil.buildNormalBinder().toJson(disDgmcnumlistDomain));
                        try {
                            getInternalRouter().inInvoke("dis.dgmcnum.updateDgmcnumlist", updateMap);
                        }catch (Exception e){
                            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.saveDgmcnumlist.updateQty","更新失敗");
                            return;
                        }
                    }
                }
                long endTime = System.currentTimeMillis();
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.time", "===========方法插入时间:"+(endTime-requestTime));
                if(shopchannel == true){
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.shopchannel","门店没有创建对应渠道！！！"+umUserinfo.getUserinfoOcode());
                    break;
                }
                pn++;
            }
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.shopend","同步开始时间:"+lasttime+",同步该"+umUserinfo.getUserinfoOcode()+"-"+umUserinfo.getUserinfoCompname()+"门店结束！！！总条数:"+count+",失败的条数:"+listError.size()+",同步结束时间:"+DisUtil.getRemot(fujiMomAndChildGoodsKey));
            listError.clear();
        }

        logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.end","----------所有门店母子关系同步结束！！！！失败的条数:"+listAllError.size()+",总失败的有:"+listAllError);
    }


    /**
     * Map keys read and written by makePage: page and rows are the caller's keys, and startRow and
     * endRow are the row bounds it adds.
     */
    private static String ui_page = "page";
    private static String ui_rows = "rows";
    private static String dao_startRow = "startRow";
    private static String dao_endRow = "endRow";

    /**
     * 同步商品 税率
     */
    @Override
    public void insertTaxRate(String pageNo, String pageSize, String tenantCode) {
        if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertTaxRate.intoParam", "入参为空！！！pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
            pageNo = "0";
            pageSize = "50";
            tenantCode = "2019071800001392";
        }
        //获取同步的地址
        String key = "", requestUrl = "";
        if(StringUtils.isNotBlank(tenantCode)){
            key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
            requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
        }
        if (StringUtils.isBlank(requestUrl)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertTaxRate.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
            return;
        }
        //查询商品
        Integer pn = Integer.valueOf(pageNo);
        Integer ps = Integer.valueOf(pageSize);
        // The member code comes from the tmtenant-user-code cache map and is used for every rate
        // saved in this run.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        Map<String, Object> queryShopGoodsMap = new HashMap<>();
        Map<String, Object> queryMap = new HashMap<>();
        queryShopGoodsMap.put("tenantCode",tenantCode);
        queryShopGoodsMap.put("goodsOrigin", "0,20");
        // page through until an empty page is returned
        for (;;) {
            queryShopGoodsMap.put("order",true);
            queryShopGoodsMap.put("fuzzy",true);
            queryShopGoodsMap.put("rows", ps);
            // startRow is a row offset: page 2 with size 50 starts at row 100. order and fuzzy are
            // put again on each pass but do not change between pages.
            queryShopGoodsMap.put("startRow", pn * ps);
            queryMap.put("map", JsonUtil.buildNormalBinder().toJson(queryShopGoodsMap));
            String rsSkuDomainJson = null;
            try {
                rsSkuDomainJson = (String) this.getInternalRouter().inInvoke("rs.sku.querySkuOnePage", queryMap);
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertTaxRate.querySkuPage.e", "查询商品异常!参数map:" + queryShopGoodsMap, e);
                return;
            }
            SupQueryResult<RsSku> queryRsSkuQueryResultStr = (SupQueryResult<RsSku>) JsonUtil.buildNormalBinder().getJsonToObject(rsSkuDomainJson, SupQueryResult.class);
            List<RsSku> rsSkuDomainList = (List<RsSku>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(queryRsSkuQueryResultStr.getList()), RsSku.class);
            if (ListUtil.isEmpty(rsSkuDomainList)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImplinsertTaxRate.rsSkuDomainList.null", rsSkuDomainList);
                return;
            }
            //同步商品税率信息
            List<InvInvrateDomain> invInvrateDomainList = new ArrayList<>();
            for (RsSku rsSku : rsSkuDomainList) {
                // The platform SKU number is sent to Fuji as the goods id, which matches how
                // saveGoods sets skuNo to the Fuji goods id.
                InfGoods infGoods = queryGoods(rsSku.getSkuNo(), requestUrl);
                if (null == infGoods) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImplqueryGoods.null", "商品不存在" + rsSku.getSkuNo());
                    continue;
                }
                // A goods with no sale tax rate is skipped rather than saved with an empty rate.
                if (null == infGoods.getSaletaxrate()) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.saletaxrate.null", JsonUtil.buildNormalBinder().toJson(infGoods));
                    continue;
                }
                InvInvrateDomain invInvrateDomain = new InvInvrateDomain();
                invInvrateDomain.setInvrateOptype("skuNo");
                invInvrateDomain.setInvrateOpcode(rsSku.getSkuNo());
                invInvrateDomain.setInvrateOpname(rsSku.getGoodsName());
                invInvrateDomain.setMemberCode(memberCode);
                invInvrateDomain.setInvrateRate(infGoods.getSaletaxrate());
                // The Fuji tcatid value is stored in the invrate memo field.
                invInvrateDomain.setInvrateMeno(infGoods.getTcatid());
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoods", infGoods.getSaletaxrate() + "-" + infGoods.getTcatid());
                invInvrateDomain.setTenantCode(tenantCode);
                invInvrateDomainList.add(invInvrateDomain);
            }
            if (ListUtil.isNotEmpty(invInvrateDomainList)) {
                Map<String, Object> map = new HashMap<>();
                map.put("invInvrateDomainList", JsonUtil.buildNonDefaultBinder().toJson(invInvrateDomainList));
                try {
                    this.getInternalRouter().inInvoke("inv.invset.saveInvrateBatch", map);
                } catch (Exception e) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveInvrateBatch.e", e);
                    return;
                }
            }
            // Each page is saved in one batch before moving on. A batch that fails ends the
            // method, and earlier pages stay saved.
            pn++;
        }

    }

    /**
     * 保存商品税率
     */
    public String saveGoodsInvRate(InfGoods infGoods, String tenantCode) {
        // Saves the rate for one goods straight from its Fuji data. It returns "success" after the
        // router call and null if that call throws. Unlike insertTaxRate, it sends the rate even
        // when saletaxrate is null.
        InvInvrateDomain invInvrateDomain = new InvInvrateDomain();
        invInvrateDomain.setInvrateOptype("skuNo");
        invInvrateDomain.setInvrateOpcode(infGoods.getGoodsid());
        invInvrateDomain.setInvrateOpname(infGoods.getGoodsname());
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
        invInvrateDomain.setMemberCode(memberCode);
        invInvrateDomain.setInvrateRate(infGoods.getSaletaxrate());
        invInvrateDomain.setInvrateMeno(infGoods.getTcatid());
        logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoods", infGoods.getSaletaxrate() + "-" + infGoods.getTcatid());
        invInvrateDomain.setTenantCode(tenantCode);
        // 生成同步商品税率信息Str
        List<InvInvrateDomain> invInvrateDomainList = new ArrayList<>();
        invInvrateDomainList.add(invInvrateDomain);
        Map<String, Object> map = new HashMap<>();
        map.put("invInvrateDomainList", JsonUtil.buildNonDefaultBinder().toJson(invInvrateDomainList));
        try {
            this.getInternalRouter().inInvoke("inv.invset.saveInvrateBatch", map);
            return "success";
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveGoodsInvRate.saveInvrateBatch.e", e);
            return null;
        }
    }

    /**
     * Turns the page and rows values into row bounds. A missing or blank page becomes 1, and
     * missing, blank or "0" rows become 10. For example, page 3 with rows 20 gives startRow 40 and
     * endRow 60. A non-numeric value throws NumberFormatException.
     */
    public void makePage(Map<String,Object> map) {
        if(null==map||map.isEmpty()){
            return ;
        }
        String page = null == map.get(ui_page) ? "1" : map.get(ui_page).toString();
        if(null==page){
            return;
        }
        if(StringUtils.isBlank(page)){
            page="1";
        }
        String rows = null == map.get(ui_rows) ? "0" : map.get(ui_rows).toString();
        if (StringUtils.isBlank(rows) || "0".equals(rows)){
            rows = "10";
        }
        map.put(dao_startRow, Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue()-1)).intValue());
        map.put(dao_endRow, Long.valueOf(Long.valueOf(rows).intValue()*Long.valueOf(page).intValue()).intValue());
        map.put(ui_rows, Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }

    /**
     * Copies every property of the stored line into a new domain object. It returns null for null
     * input or when the copy throws.
     */
    private DisDgmcnumlistDomain makeDisDgmcnumlistDomain(DisDgmcnumlist disDgmcnumlist){
        if (null == disDgmcnumlist){
            return null;
        }
        DisDgmcnumlistDomain disDgmcnumlistDomain = new DisDgmcnumlistDomain();
        try {
            BeanUtils.copyAllPropertys(disDgmcnumlistDomain, disDgmcnumlist);
            return disDgmcnumlistDomain;
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.makeDisDgmcnumReDomain", e);
            return null;
        }
    }

    /**
     * 生成分销分货对象
     */
    public DisDgmcnumDomain createParam(ViewChangeunitgoods changeunitgoods, DisChannel disChannel, InfGoods infMomGoods, String requestUrl, String tenantCode) {

        // Builds a distribution header for the parent with exactly one line for the child. Channel
        // and member fields come from the shop's channel, and the header type fields get fixed
        // values. The line's pric and qty come from the relation row, the same way
        // insertMomtherAndChild fills them.
        DisDgmcnumDomain disDgmcnumDomain = new DisDgmcnumDomain();
        disDgmcnumDomain.setChannelCode(disChannel.getChannelCode());
        disDgmcnumDomain.setChannelName(disChannel.getChannelName());
        disDgmcnumDomain.setChannelSort(disChannel.getChannelSort());
        disDgmcnumDomain.setChannelType(disChannel.getChannelType());
        disDgmcnumDomain.setMemberMcode(disChannel.getMemberMcode());
        disDgmcnumDomain.setMemberMname(disChannel.getMemberMname());
        disDgmcnumDomain.setMemberCode(disChannel.getMemberCcode());
        disDgmcnumDomain.setMemberName(disChannel.getMemberCname());
        disDgmcnumDomain.setDgmcnumType(1);
        disDgmcnumDomain.setDgmcnumSytype("0");
        disDgmcnumDomain.setDgmcnumSync("0");
        disDgmcnumDomain.setDgmcnumPro("1");
        disDgmcnumDomain.setDgmcnumOrg("0");
        disDgmcnumDomain.setSkuNo(infMomGoods.getGoodsid());
        disDgmcnumDomain.setGoodsName(infMomGoods.getGoodsname());
        disDgmcnumDomain.setTenantCode(tenantCode);
        List<DisDgmcnumlistDomain> disDgmcnumlistDomains = new ArrayList<>();
        DisDgmcnumlistDomain disDgmcnumlistDomain = new DisDgmcnumlistDomain();
        disDgmcnumlistDomains.add(disDgmcnumlistDomain);
        disDgmcnumDomain.setDisDgmcnumlistDomainList(disDgmcnumlistDomains);
        disDgmcnumlistDomain.setChannelCode(disChannel.getChannelCode());
        disDgmcnumlistDomain.setChannelName(disChannel.getChannelName());
        disDgmcnumlistDomain.setChannelSort(disChannel.getChannelSort());
        if("1".equals(String.valueOf(changeunitgoods.getFlag()))){
            disDgmcnumlistDomain.setDgmcnumPric(0);
        }else{
            disDgmcnumlistDomain.setDgmcnumPric(1);
        }
        disDgmcnumlistDomain.setChannelType(disChannel.getChannelType());
        disDgmcnumlistDomain.setMemberMcode(disChannel.getMemberMcode());
        disDgmcnumlistDomain.setMemberMname(disChannel.getMemberMname());
        disDgmcnumlistDomain.setMemberCode(disChannel.getMemberCcode());
        disDgmcnumlistDomain.setMemberName(disChannel.getMemberCname());
        disDgmcnumlistDomain.setDgmcnumPrice(new BigDecimal(changeunitgoods.getQty()));
        // The child is fetched only after header and line are filled. If it is not found, the
        // built object is dropped and null is returned.
        InfGoods infChildGoods = queryGoods(changeunitgoods.getzGoodsid(), requestUrl);
        if (infChildGoods == null){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.createParam.param","查询富基子商品为空！！！goodsid" + changeunitgoods.getzGoodsid() + "," + requestUrl);
            return null;
        }
        disDgmcnumlistDomain.setDgmcnumSkuNo(infChildGoods.getGoodsid());
        disDgmcnumlistDomain.setDgmcnumGoodsNo(infChildGoods.getGoodsid());
        disDgmcnumlistDomain.setDgmcnumGoodsName(infChildGoods.getGoodsname());
        disDgmcnumlistDomain.setSkuNo(disDgmcnumDomain.getSkuNo());
        disDgmcnumlistDomain.setGoodsName(disDgmcnumDomain.getGoodsName());
        disDgmcnumlistDomain.setTenantCode(tenantCode);
        return disDgmcnumDomain;
    }

    /**
     * Resolves a shop code to its distribution channel in two lookups. First the user whose
     * userinfoOcode is the shop id, then the channel with channelType "1" whose memberCcode is
     * that user's userinfoCode. The first row of each list is used, and a blank reply, an
     * exception or an empty list at either step returns null.
     */
    private DisChannel getChannelCodeByshopId(String shopId, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("userinfoOcode", shopId);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String umJosnStr = null;
        try {
            umJosnStr = (String) this.getInternalRouter().inInvoke("um.user.queryUserinfoPage", map);
            if (StringUtils.isBlank(umJosnStr)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryUserinfoPage", "查询为空!!!mapStr:" + mapStr);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryUserinfoPage.e", "查询异常!!!mapStr:" + mapStr);
            return null;
        }
        SupQueryResult<UmUserinfo> supQueryResultStr = (SupQueryResult<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToObject(umJosnStr, SupQueryResult.class);
        List<UmUserinfo> pList = (List<UmUserinfo>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), UmUserinfo.class);
        if (ListUtil.isEmpty(pList)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryUserinfoPage", "查询用户失败！！！map:" + mapStr);
            return null;
        }
        UmUserinfo umUserinfo = pList.get(0);
        // The request maps are cleared and reused for the channel query.
        map.clear();
        mapStr.clear();
        mapStr.put("memberCcode", umUserinfo.getUserinfoCode());
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("channelType", "1");
        map.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        String disChannelJson = null;
        try {
            disChannelJson = (String) this.getInternalRouter().inInvoke("dis.channel.queryChannelPage", map);
            if (StringUtils.isBlank(disChannelJson)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryChannelPage", "查询为空！！！map:" + map);
                return null;
            }
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryChannelPage.e", "查询异常！！！map:" + map);
            return null;
        }
        SupQueryResult<DisChannel> supQueryResult = (SupQueryResult<DisChannel>) JsonUtil.buildNormalBinder().getJsonToObject(disChannelJson, SupQueryResult.class);
        List<DisChannel> disChannelList = (List<DisChannel>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), DisChannel.class);
        if (ListUtil.isEmpty(disChannelList)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsshopByPage.queryDictionaryPage", "门店未绑定渠道,请前往绑定！！！map:" + mapStr);
            return null;
        }
        return disChannelList.get(0);
    }


    /**
     * Returns null when the class has no classtreeCode binding to this class tree, the text 已存在
     * when it has one, and an error text when the query throws. Callers must therefore tell
     * "already bound" apart from other non-blank text.
     */
    public String queryRsClassConf(String goodsClassCode, String classtreeCode, String tenantCode) {
        //查询此商品是否已经绑定了目录树
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("goodsClassCode", goodsClassCode);
        mapStr.put("goodsClassconfType", "classtreeCode");
        mapStr.put("goodsClassconfValue", classtreeCode);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String rsGoodsClassConfJson = null;
        try {
            rsGoodsClassConfJson = (String) getInternalRouter().inInvoke("rs.goodsClassconf.queryGoodsClassconfPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryRsClassConf.e", "查询异常！！！map:" + map);
            return "queryRsClassConf查询异常";
        }
        SupQueryResult<RsGoodsClassconf> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder()
                .getJsonToObject(rsGoodsClassConfJson, SupQueryResult.class);
        List<RsGoodsClassconf> rsGoodsClassConfList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsGoodsClassconf.class);
        if (ListUtil.isEmpty(rsGoodsClassConfList)) {
            return null;
        }
        return "已存在";
    }

    /**
     * Lists the shops to sync. If onLineShop is blank, all users with userinfoQuality "store" for
     * the tenant are loaded. Otherwise the value is split on "-", e.g. "S01-S02" makes two
     * lookups, and each shop code is looked up on its own, with unknown codes skipped. A router
     * exception returns null for the whole list.
     */
    private List<UmUserinfo> getOnlineShop(String onLineShop, String tenantCode) {
        List<UmUserinfo> umUserinfoList = new ArrayList<>();
        if(StringUtils.isBlank(onLineShop)){
            //获取所有门店
            Map<String, Object> umInfoMap = new HashMap<>();
            Map<String, Object> umInfoMapStr = new HashMap<>();
            umInfoMapStr.put("userinfoQuality", "store");
            umInfoMapStr.put("fuzzy", true);
            umInfoMapStr.put("tenantCode", tenantCode);
            umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(umInfoMapStr));
            String userListJson = "";
            try {
                userListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage.e", "获取所有门店异常umInfoMapStr:"+umInfoMapStr, e);
                return null;
            }
            SupQueryResult<UmUserinfo> supQueryUserResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
            List<UmUserinfo> pList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                    JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
            if (ListUtil.isEmpty(pList)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage", "查询不到门店umInfoMapStr:"+umInfoMapStr);
                return null;
            }
            ListUtil.addAll(umUserinfoList, pList);
        } else {
            String[] shopIdArray = onLineShop.split("-");
            for (String shopId : shopIdArray) {
                Map<String, Object> umInfoMap = new HashMap<>();
                Map<String, Object> umInfoMapStr = new HashMap<>();
                umInfoMapStr.put("userinfoOcode", shopId);// 门店编码
                umInfoMapStr.put("tenantCode", tenantCode);
                umInfoMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(umInfoMapStr));
                String userListJson = "";
                try {
                    userListJson = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", umInfoMap);
                } catch (Exception e) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage.e", "获取所有门店异常umInfoMapStr:"+umInfoMapStr, e);
                    return null;
                }
                SupQueryResult<UmUserinfo> supQueryUserResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(userListJson, SupQueryResult.class);
                List<UmUserinfo> pList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                        JsonUtil.buildNormalBinder().toJson(supQueryUserResult.getList()), UmUserinfo.class);
                if (ListUtil.isEmpty(pList)) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.insertMomtherAndChild.queryUserinfoPage", "查询不到门店umInfoMapStr:"+umInfoMapStr);
                    continue;
                }
                umUserinfoList.add(pList.get(0));
            }
        }
        return umUserinfoList;
    }

    /**
     * Builds a visible front class (hide "0", order 0) under parentCode and saves it. If falg is
     * true it also attaches a classtreeCode conf taken from rsClasstree, so rsClasstree must not
     * be null then. It returns the new class code, or null when the save returns blank.
     */
    public String saveRsGoodsClass(String virtualClasstreeName, RsClasstree rsClasstree, String tenantCode, String parentCode, String classLast, String userinfoCode, Boolean falg) {
        RsGoodsClassDomain rsGoodsClassDomain = new RsGoodsClassDomain();
        rsGoodsClassDomain.setGoodsClassParentcode(parentCode);
        rsGoodsClassDomain.setGoodsClassLast(classLast);
        rsGoodsClassDomain.setGoodsClassName(virtualClasstreeName);
        if (rsClasstree != null) {
            rsGoodsClassDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
        }
        rsGoodsClassDomain.setGoodsClassHide("0");
        rsGoodsClassDomain.setGoodsClassOrder(0);
        rsGoodsClassDomain.setMemberCode(userinfoCode);// 门店编码
        rsGoodsClassDomain.setTenantCode(tenantCode);
        if (falg) {
            List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList = new ArrayList<>();
            RsGoodsClassconfDomain rsGoodsClassconfDomain = new RsGoodsClassconfDomain();
            rsGoodsClassconfDomainList.add(rsGoodsClassconfDomain);
            rsGoodsClassDomain.setRsGoodsClassconfDomainList(rsGoodsClassconfDomainList);
            rsGoodsClassconfDomain.setGoodsClassconfType("classtreeCode");
            rsGoodsClassconfDomain.setGoodsClassconfName(rsClasstree.getClasstreeName());
            rsGoodsClassconfDomain.setGoodsClassconfValue(rsClasstree.getClasstreeCode());
            rsGoodsClassconfDomain.setMemberCode(userinfoCode);
            rsGoodsClassconfDomain.setTenantCode(tenantCode);
        }
        return saveRsGoodsClass(rsGoodsClassDomain);
    }

    /**
     * Finds a class tree by its external code for the tenant and returns the first match. It
     * returns null for a blank reply, an exception or an empty list.
     */
    public RsClasstree queryClasstree(String classtreeEocode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> classtreeNameparamMap = new HashMap<>();
        classtreeNameparamMap.put("classtreeEocode", classtreeEocode);
        classtreeNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeNameparamMap));
        String rsClasstreeStr = "";
        try {
            rsClasstreeStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.queryClasstreePage", map);
            if(StringUtils.isBlank(rsClasstreeStr)){
                logger.error(".queryClasstree.queryClasstreePage", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
                return null;
            }
        } catch (Exception e) {
            logger.error(".queryClasstree.queryClasstreePage.e", "调用异常！！！请求参数map：" + classtreeNameparamMap);
            return null;
        }
        SupQueryResult<RsClasstree> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr, SupQueryResult.class);
        List<RsClasstree> rsClasstrees = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);
        if(ListUtil.isEmpty(rsClasstrees)){
            logger.error(".queryClasstree.queryClasstreePage", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
            return null;
        }
        return rsClasstrees.get(0);
    }

    /**
     * The router call is not wrapped here, so an exception goes to the caller. A blank returned
     * code is logged and turned into null.
     */
    public String saveRsGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        Map<String, Object> map = new HashMap<>();
        map.put("rsGoodsClassDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassDomain));
        String rsGoodsClassCode = (String) getInternalRouter().inInvoke("rs.resource.saveGoodsClass", map);
        if (StringUtils.isBlank(rsGoodsClassCode)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClass.saveRsGoodsClass.null",
                    "rsGoodsClassCode:" + rsGoodsClassCode + ",rsGoodsClassDomain:" + JsonUtil
                            .buildNormalBinder().toJson(rsGoodsClassDomain));
            return null;
        }
        return rsGoodsClassCode;
    }

    /**
     * Like saveRsGoodsClass, router exceptions reach the caller, and a blank code becomes null.
     */
    public String saveRsGoodsClassConf(RsGoodsClassconfDomain rsGoodsClassconfDomain) {
        Map<String, Object> map = new HashMap<>();
        map.put("rsGoodsClassconfDomain", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsClassconfDomain));
        String goodsClassCode = (String) getInternalRouter().inInvoke("rs.goodsClassconf.saveGoodsClassconf", map);
        if (StringUtils.isBlank(goodsClassCode)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveRsGoodsClassConf.saveGoodsClassconf.null",
                    "rsGoodsClassconfDomain:" + JsonUtil.buildNormalBinder().toJson(rsGoodsClassconfDomain));
            return null;
        }
        return goodsClassCode;
    }

    /**
     * Matches on name, parent code and tenant, and returns the first row. A query exception and an
     * empty result both give null.
     */
    public RsGoodsClass queryGoodsClass(String goodsClassName, String goodsClassParentcode, String tenantCode) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("goodsClassName", goodsClassName);
        mapStr.put("goodsClassParentcode", goodsClassParentcode);
        mapStr.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String queryGoodsClassJson = "";
        try {
            queryGoodsClassJson = (String) getInternalRouter().inInvoke("rs.goodsClass.queryGoodsClassPage", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoodsClass.queryGoodsClassPage.e", "查询异常！！！map:"+mapStr, e);
            return null;
        }
        SupQueryResult<RsGoodsClass> queryGoodsClassResult = (SupQueryResult) JsonUtil.buildNormalBinder()
                .getJsonToObject(queryGoodsClassJson, SupQueryResult.class);
        List<RsGoodsClass> queryGoodsClassList = (List) JsonUtil.buildNormalBinder().getJsonToList(
                JsonUtil.buildNormalBinder().toJson(queryGoodsClassResult.getList()), RsGoodsClass.class);
        if (ListUtil.isEmpty(queryGoodsClassList)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryGoodsClass.queryGoodsClassList",
                    "queryGoodsClassList:" + JsonUtil.buildNormalBinder().toJson(queryGoodsClassList));
            return null;
        }
        RsGoodsClass rsGoodsClass = queryGoodsClassList.get(0);
        return rsGoodsClass;
    }

    /**
     * Builds two type-4 relations to the parent's goods code. The first is keyed by the child's
     * goods code and the second by the child's SKU code, and both carry the parent's SKU code,
     * name, price, quantity, number, picture and tenant. They are saved in one call, and the
     * method returns false only when that call throws.
     */
    public Boolean saveGoodsRel(RsSkuDomain rsSkuMomDomain, RsSkuDomain rsSkuChildDomain) {
        RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
        rsGoodsRelDomain.setGoodsCode(rsSkuChildDomain.getGoodsCode());
        rsGoodsRelDomain.setGoodsRelGcode(rsSkuMomDomain.getGoodsCode());
        rsGoodsRelDomain.setGoodsRelType("4");// 商品之间绑定
        rsGoodsRelDomain.setMemberCode(rsSkuMomDomain.getMemberCcode());
        rsGoodsRelDomain.setMemberName(rsSkuMomDomain.getMemberCname());
        rsGoodsRelDomain.setSkuCode(rsSkuMomDomain.getSkuCode());
        rsGoodsRelDomain.setSkuName(rsSkuMomDomain.getSkuName());
        rsGoodsRelDomain.setPricesetNprice(rsSkuMomDomain.getPricesetNprice());
        rsGoodsRelDomain.setGoodsNum(rsSkuMomDomain.getGoodsNum());
        rsGoodsRelDomain.setSkuNo(rsSkuMomDomain.getSkuNo());
        rsGoodsRelDomain.setDataPic(rsSkuMomDomain.getDataPic());
        rsGoodsRelDomain.setTenantCode(rsSkuMomDomain.getTenantCode());

        // 子商品规格与主商品绑定
        RsGoodsRelDomain rsGoodsRelDomainStr = new RsGoodsRelDomain();
        rsGoodsRelDomainStr.setGoodsSkuCode(rsSkuChildDomain.getSkuCode());
        rsGoodsRelDomainStr.setGoodsRelGcode(rsSkuMomDomain.getGoodsCode());
        rsGoodsRelDomainStr.setGoodsRelType("4");// 商品之间绑定
        rsGoodsRelDomainStr.setMemberCode(rsSkuMomDomain.getMemberCcode());
        rsGoodsRelDomainStr.setMemberName(rsSkuMomDomain.getMemberCname());
        rsGoodsRelDomainStr.setSkuCode(rsSkuMomDomain.getSkuCode());
        rsGoodsRelDomainStr.setSkuName(rsSkuMomDomain.getSkuName());
        rsGoodsRelDomainStr.setPricesetNprice(rsSkuMomDomain.getPricesetNprice());
        rsGoodsRelDomainStr.setGoodsNum(rsSkuMomDomain.getGoodsNum());
        rsGoodsRelDomainStr.setSkuNo(rsSkuMomDomain.getSkuNo());
        rsGoodsRelDomainStr.setDataPic(rsSkuMomDomain.getDataPic());
        rsGoodsRelDomainStr.setTenantCode(rsSkuMomDomain.getTenantCode());
        List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<>();
        rsGoodsRelDomainList.add(rsGoodsRelDomain);
        rsGoodsRelDomainList.add(rsGoodsRelDomainStr);
        Map<String, Object> saveGoodsRelMap = new HashMap<>();
        saveGoodsRelMap.put("rsGoodsRelDomainList", JsonUtil.buildNonDefaultBinder().toJson(rsGoodsRelDomainList));
        try {
            getInternalRouter().inInvoke("rs.goodsOther.saveGoodsRelList", saveGoodsRelMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl..saveExcelGoods.saveGoodsRel.saveGoodsRel.e", "添加异常！！！saveGoodsRelMap:"+saveGoodsRelMap);
            return false;
        }
        return true;
    }

    /**
     * Calls rs.sku.checkSkuNo for the parent's and then the child's Fuji id. It returns false only
     * when either call throws, and true otherwise.
     */
    public boolean queryMomGoodsAndChildGoods(InfGoods momtherGoods, InfGoods childGoods, String tenantCode) {

        // 查询商品是否存在
        //1.查父商品
        Map<String, Object> momSkuMap = new HashMap<>();
        momSkuMap.put("skuNo", momtherGoods.getGoodsid());
        momSkuMap.put("tenantCode", tenantCode);
        String momSkusJson = "";
        try {
            momSkusJson = (String) getInternalRouter().inInvoke("rs.sku.checkSkuNo", momSkuMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryMomGoodsAndChildGoods.e", "查询sku异常！！！momSkuMap:"+momSkuMap);
            return false;
        }
        List<RsSku> rsMomSkuList = (List) JsonUtil.buildNonEmptyBinder().getJsonToList(momSkusJson, RsSku.class);
        //2.查子商品
        Map<String, Object> childSkuMap = new HashMap<>();
        childSkuMap.put("skuNo", childGoods.getGoodsid());
        childSkuMap.put("tenantCode", tenantCode);
        String childSkuJson = "";
        try {
            childSkuJson = (String) getInternalRouter().inInvoke("rs.sku.checkSkuNo", childSkuMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.queryMomGoodsAndChildGoods.e", "查询sku异常！！！momSkuMap:"+momSkuMap);
            return false;
        }
        List<RsSku> rsChildSkuList = (List) JsonUtil.buildNonEmptyBinder().getJsonToList(childSkuJson, RsSku.class);
        return true;
    }


	/**
	 * Updates an existing resource goods and its SKU from Fuji data. The brand, class tree and
	 * category type are resolved first, and any missing one returns false before anything is
	 * written. The goods fields are then copied into a domain and updated, and after that the SKU
	 * is updated.
	 */
	public Boolean makeUpdateGoodsAndSku(InfGoods infGoods, RsResourceGoods rsResourceGoods, RsSkuDomain rsSkuDomain, String tenantCode){
        RsBrand rsBrand= queryBrand(infGoods, tenantCode);
        if(rsBrand==null){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.queryBrand", "获取品牌为空！！！品牌ID:" + infGoods.getBrandid());
            return false;
        }
        RsClasstree rsClasstree = queryClasstree(infGoods, tenantCode);
        if(rsClasstree==null){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.queryClasstree", "获取品牌为空！！！分类ID:" + infGoods.getCategoryid());
            return  false;
        }
        RsPntree rsPntree = queryPntree(rsClasstree,tenantCode);
        if (rsPntree==null){
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.queryPntree","获取类型为空！！！分类ID:" + rsClasstree.getPntreeCode());
            return  false;
        }

        rsResourceGoods.setBrandCode(rsBrand.getBrandCode());
        rsResourceGoods.setBrandName(rsBrand.getBrandName());
        rsResourceGoods.setClasstreeCode(rsClasstree.getClasstreeCode());
        rsResourceGoods.setClasstreeName(rsClasstree.getClasstreeName());
        rsResourceGoods.setPntreeCode(rsPntree.getPntreeCode());
        rsResourceGoods.setPntreeName(rsPntree.getPntreeName());
        rsResourceGoods.setProductareaName(infGoods.getProducingarea());
        rsResourceGoods.setGoodsName(infGoods.getGoodsname());
        rsResourceGoods.setPartsnameNumunit(infGoods.getUnitname());


        //数据转换
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(rsResourceGoodsDomain, rsResourceGoods);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.makeResourceGoodsDomain", e);
            return false;
        }
        //更新商品
        Map<String, Object> updateResourceGoodsMap = new HashMap<>();
        updateResourceGoodsMap.put("rsResourceGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
        try {
            getInternalRouter().inInvoke("rs.resourceGoods.updateResourceGoods", updateResourceGoodsMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.updateResourceGoods.e", "更新失败！！！rsSkuDomain:" + JsonUtil.buildNonEmptyBinder().toJson(rsSkuDomain));
            return  false;
        }

        RsSkuDomain rsSkuDomainStr = new RsSkuDomain();
        rsSkuDomainStr.setSkuId(rsSkuDomain.getSkuId());
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("rsSkuDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSkuDomainStr));
        // A first update carries only the SKU id. This call is not wrapped, so an exception here
        // leaves the method after the goods update has already been sent.
        getInternalRouter().inInvoke("rs.sku.updateSku", mapStr);

        // The full SKU update takes its name from the Fuji goodsspec and its prices and weight
        // from Fuji. The weight is converted through intValue into a BigDecimal.
        rsSkuDomain.setSkuCodeOld(infGoods.getGoodsid());
        rsSkuDomain.setSkuName(infGoods.getGoodsspec());
        rsSkuDomain.setPricesetNprice(infGoods.getAdviceprice());
        rsSkuDomain.setPricesetAsprice(infGoods.getAdvicecost());
        rsSkuDomain.setGoodsWeight(new BigDecimal(infGoods.getGoodsweight().intValue()));
        rsSkuDomain.setPartsnameNumunit(infGoods.getUnitname());
        rsSkuDomain.setBrandCode(rsBrand.getBrandCode());
        rsSkuDomain.setBrandName(rsBrand.getBrandName());
        rsSkuDomain.setClasstreeCode(rsClasstree.getClasstreeCode());
        rsSkuDomain.setPntreeCode(rsPntree.getPntreeCode());
        rsSkuDomain.setPntreeName(rsPntree.getPntreeName());
        //更新sku信息
        Map<String, Object> map = new HashMap<>();
        map.put("rsSkuDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSkuDomain));
        try {
            getInternalRouter().inInvoke("rs.sku.updateSku", map);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.makeUpdateGoodsAndSku.updateSku.e", "更新失败！！！rsSkuDomain:" + JsonUtil.buildNonEmptyBinder().toJson(rsSkuDomain));
            return false;
        }

        return true;
    }

    /**
     * Finds the platform brand whose brandEocode is the Fuji brand id as text, and returns the
     * first match or null.
     */
    public RsBrand queryBrand(InfGoods infGoods, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> brandNameparamMap = new HashMap<>();
        brandNameparamMap.put("brandEocode", infGoods.getBrandid().toString());
        brandNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandNameparamMap));
        String brandStr = "";
        try {
            brandStr = (String) getInternalRouter().inInvoke("rs.brand.queryBrandPage", map);
            if (StringUtils.isBlank(brandStr)) {
                logger.error(".queryBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
                return null;
            }

        } catch (Exception e) {
            logger.error(".queryBrand.e", "调用异常！！！请求参数map：" + brandNameparamMap);
            return null;
        }
        SupQueryResult<RsBrand> supQueryResultStrStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, SupQueryResult.class);
        List<RsBrand> rsBrands = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStrStr.getList()), RsBrand.class);
        if (ListUtil.isEmpty(rsBrands)) {
            logger.error(".queryBrand.rsBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
            return null;
        }
        return rsBrands.get(0);
    }

    /**
     * Same as the string overload of queryClasstree, except that the external code is the Fuji
     * category id as text.
     */
    public RsClasstree queryClasstree(InfGoods infGoods, String tenantCode){
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> classtreeNameparamMap = new HashMap<>();
        classtreeNameparamMap.put("classtreeEocode", infGoods.getCategoryid().toString());
        classtreeNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeNameparamMap));
        String rsClasstreeStr = "";
        try {
            rsClasstreeStr = (String) getInternalRouter().inInvoke("rs.rsClasstree.queryClasstreePage", map);
            if (StringUtils.isBlank(rsClasstreeStr)) {
                logger.error(".queryClasstree.rsClasstreeStr", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
                return null;
            }

        } catch (Exception e) {
            logger.error(".queryClasstree.rsClasstree.e", "调用异常！！！请求参数map：" + classtreeNameparamMap);
            return null;
        }
        SupQueryResult<RsClasstree> supQueryResultStr = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr, SupQueryResult.class);
        List<RsClasstree> rsClasstrees = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(".queryClasstree.rsClasstrees", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
            return null;
        }
        return rsClasstrees.get(0);
    }

    /**
     * A class tree without a pntreeCode returns null before any call. Otherwise the category type
     * is fetched by code and parsed directly, not through a SupQueryResult.
     */
    public  RsPntree queryPntree(RsClasstree rsClasstree, String tenantCode){
        String pntreeCode = rsClasstree.getPntreeCode();
        if(StringUtils.isBlank(pntreeCode)){
            logger.error(".queryPntree.pntreeCode", "该分类没有关联类别！！！rsClassTreeName:" + rsClasstree.getClasstreeName() + ",pntreeCode:" + pntreeCode);
            return null;
        }
        Map<String, Object> pntreeCodeparamMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("pntreeCode", pntreeCode);
        mapStr.put("tenantCode", tenantCode);
        pntreeCodeparamMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        RsPntree rsPntree= null;
        try {
            String rsPntreeStr = (String) getInternalRouter().inInvoke("rs.pntree.getPntreeByCode", pntreeCodeparamMap);
            if (StringUtils.isBlank(rsPntreeStr)) {
                logger.error(".queryPntree.rsPntree", "rsPntreeStr:" + rsPntreeStr + ",请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
                return null;
            }
            rsPntree = (RsPntree) JsonUtil.buildNormalBinder().getJsonToObject(rsPntreeStr, RsPntree.class);
        } catch (Exception e) {
            logger.error(".queryPntree.rsPntree.e","调用异常！！！请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
            return  null;
        }
        return rsPntree;
    }


	/**
	 * Checks a Fuji goods, saves it, and completes the saved goods. The save endpoint depends on
	 * dataOpbillstate. The saved goods is read back to get its spu and goods codes, its spec value
	 * is stored, and a tax rate is added. The result is "success" or a failure text, which callers
	 * place in the response message.
	 */
	private String sendSavePassResourceGoodsBatch(InfGoods infGoods, boolean isChildFlag, RsSkuDomain rsSkuMomDomain,
			Map<String, Object> map, String tenantCode) {
		Map<String, Object> specMap = new HashMap<>();

		// specMap is filled by checkGoods with the spec group code, spec code and spec name, which
		// are used for the spec value further down.
		RsResourceGoodsDomain rsResourceGoodsDomain = checkGoods(infGoods, isChildFlag, rsSkuMomDomain, specMap, map,
				tenantCode);
		if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsRemark())) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.checkGoods",
					"校验失败！！！" + rsResourceGoodsDomain.getGoodsRemark());
			return "校验失败！！！" + rsResourceGoodsDomain.getGoodsRemark();
		}

		// The value is cast to Integer, so callers must put an int or Integer; saveExcelGoods puts
		// the int 1, which autoboxes. A missing value means state 0.
		Integer dataOpbillstate = (Integer) map.get("dataOpbillstate");
		if (null == dataOpbillstate) {
			dataOpbillstate = 0;
		}
		String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
		String rsGoodsCode = "";
		// bill states 1 and 2 are saved through the pass interface
		if (1 == dataOpbillstate || 2 == dataOpbillstate) {
			Map<String, Object> paramMap = new HashMap<>();
			paramMap.put("rsResourceGoodsDomain",
					JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
			try {
				rsGoodsCode = (String) getInternalRouter().inInvoke("rs.resource.sendSavePassResourceGoods", paramMap);
				if (StringUtils.isBlank(rsGoodsCode)) {
					return "添加失败！！！";
				}
			} catch (Exception e) {
				logger.error(".saveExcelGoods.sendSavePassResourceGoods.e",
						"添加失败！！！");
				return "添加失败！！！";
			}
		} else {
			Map<String, Object> rsGoodsMap = new HashMap<>();
			rsGoodsMap.put("rsResourceGoodsDomain",
					JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsDomain));
			try {
				rsGoodsCode = (String) getInternalRouter().inInvoke("rs.resource.sendSaveResourceGoods", rsGoodsMap);
				if (StringUtils.isBlank(rsGoodsCode)) {
					return "添加失败！！！";
				}
			} catch (Exception e) {
				logger.error(".saveExcelGoods.sendSavePassResourceGoodsBatch.e",
						"添加异常！！！", e);
				return "添加异常！！！";
			}
		}

		// The saved goods is read back by the code the save returned. If that read parses to null,
		// a second search by Fuji goods number, member code and tenant is tried, and its first row
		// is used.
		Map<String, Object> queryGoodsMap = new HashMap<>();
		Map<String, Object> queryGoodsMapStr = new HashMap<>();
		queryGoodsMapStr.put("goodsCode", rsGoodsCode);
		queryGoodsMapStr.put("tenantCode", tenantCode);
		queryGoodsMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(queryGoodsMapStr));
		String rsGoodsJson = "";
		try {
			rsGoodsJson = (String) getInternalRouter().inInvoke("rs.resourceGoods.getResourceGoodsByCode",
					queryGoodsMap);
			if (StringUtils.isBlank(rsGoodsJson)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getResourceGoodsByCode",
						"rsGoodsJson:" + rsGoodsJson + ",参数map:" + queryGoodsMapStr);
				return "添加完成之后查询不到！！！";
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.getResourceGoodsByCode,e",
					"rsGoodsJson:" + rsGoodsJson + ",参数map:" + queryGoodsMapStr, e);
			return "添加完成之后查询不到！！！";
		}

		RsResourceGoodsReDomain rsResourceGoodsReDomain = JsonUtil.buildNormalBinder()
				.getJsonToObject(rsGoodsJson, RsResourceGoodsReDomain.class);
		if (null == rsResourceGoodsReDomain) {
			Map<String, Object> paramMap = new HashMap<>();
			Map<String, Object> paramMapStr = new HashMap<>();
			paramMapStr.put("goodsNo", infGoods.getGoodsid());
			paramMapStr.put("memberCode", memberCode);
			paramMapStr.put("tenantCode", tenantCode);
			paramMap.put("map", JsonUtil.buildNormalBinder().toJson(paramMapStr));
			String jsonResult = "";
			try {
				jsonResult = (String) getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage",
						paramMap);
				if (StringUtils.isBlank(jsonResult)) {
					logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryResourceGoodsPage",
							"jsonResult:" + jsonResult + ",参数map:" + jsonResult);
					return "添加完成之后查询不到！！！";
				}
			} catch (Exception e) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryResourceGoodsPage,e",
						"jsonResult:" + jsonResult + ",参数map:" + jsonResult, e);
				return "添加完成之后查询不到！！！";
			}
			SupQueryResult<RsResourceGoodsReDomain> supQueryResultStr = JsonUtil.buildNormalBinder()
					.getJsonToObject(jsonResult, SupQueryResult.class);
			List<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = JsonUtil.buildNormalBinder()
					.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()),
							RsResourceGoodsReDomain.class);
			if (ListUtil.isEmpty(rsResourceGoodsReDomainList)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.queryResourceGoodsPage",
						"rsResourceGoodsReDomainList:"
								+ (null == rsResourceGoodsReDomainList ? 0 : rsResourceGoodsReDomainList.size())
								+ ",参数map:" + jsonResult);
				return "添加完成之后查询不到！！！";
			}
			rsResourceGoodsReDomain = rsResourceGoodsReDomainList.get(0);
		}
		// These are the values checkGoods placed in specMap: the existing or newly created spec of
		// the goods' category type.
		String specGroupCode = (String) specMap.get("specGroupCode");
		String specCode = (String) specMap.get("specCode");
		String specName = (String) specMap.get("specName");

		Map<String, Object> saveSpecValueMap = new HashMap<>();
		RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
		rsSpecValueDomain.setTenantCode(tenantCode);
		rsSpecValueDomain.setSpecGroupCode(specGroupCode);
		rsSpecValueDomain.setSpecCode(specCode);
		rsSpecValueDomain.setSpecName(specName);
		rsSpecValueDomain.setSpecValueValue(specName);
		// The spec value uses the spec name both as its name and as its value, has type "1" and
		// flag "1", and is tied to the saved goods through its spu code and goods code.
		rsSpecValueDomain.setSpecValueType("1");
		rsSpecValueDomain.setSpecValueFlag("1");
		rsSpecValueDomain.setSpuCode(rsResourceGoodsReDomain.getSpuCode());
		rsSpecValueDomain.setSpecValueBillno(rsResourceGoodsReDomain.getGoodsCode());
		saveSpecValueMap.put("rsSpecValueDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecValueDomain));
		try {
			getInternalRouter().inInvoke("rs.specValue.saveSpecValue", saveSpecValueMap);
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.saveSpecValue,e", "添加specvalue异常,参数rsSpecValueDomain:"
					+ JsonUtil.buildNormalBinder().toJson(rsSpecValueDomain), e);
			return "添加specvalue异常！！！";
		}

		// A failed tax rate save is only logged. The goods still counts as saved and the method
		// returns "success".
		String result = saveGoodsInvRate(infGoods, tenantCode);
		if (StringUtils.isBlank(result)) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveExcelGoods.saveGoodsInvRate", result);
		}
		return "success";
	}

	/**
	 * The message map is serialised to JSON and stored as a string under msg, so the response
	 * nests JSON inside JSON: result is a plain field, and msg must be parsed a second time to
	 * read goodsCode, goodsName and errorMsg.
	 */
	public String responseAddGoods(String result, String goodsCode, String goodsName, String errorMsg) {
		Map<String, Object> map = new HashMap<>();
		map.put("result", result);
		Map<String, Object> mapMsg = new HashMap<>();
		mapMsg.put("goodsCode", goodsCode);
		mapMsg.put("goodsName", goodsName);
		mapMsg.put("errorMsg", errorMsg);
		map.put("msg", JsonUtil.buildNonEmptyBinder().toJson(mapMsg));

		return JsonUtil.buildNonEmptyBinder().toJson(map);
	}

	/**
	 * Fetches the parent/child relation rows whose child is zGoodsId from
	 * /qj/queryChildGoodsByZid. Every failure throws ApiException rather than returning null. The
	 * exception thrown for a blank reply is inside the try, so the catch replaces it with the 请求异常
	 * one.
	 */
	public List<ViewChangeunitgoods> queryViewChangeunitgoods(String zGoodsId, String requestUrl) {
		ViewChangeunitgoods viewChangeunitgoodsStr = new ViewChangeunitgoods();
		viewChangeunitgoodsStr.setzGoodsid(zGoodsId);
		String requestJson = JsonUtil.buildNonDefaultBinder().toJson(viewChangeunitgoodsStr);
		String jsonResult = null;
		try {
			jsonResult = HttpRequestUtiles.httpPost("/qj/queryChildGoodsByZid", requestJson, requestUrl);
			if (StringUtils.isBlank(jsonResult)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods",
						"response is null");
				throw new ApiException(
						"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods",
						"response is null");
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.e",
					"请求异常！！！");
			throw new ApiException(
					"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.e",
					"请求异常！！！");
		}
		Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult,
				String.class, Object.class);
		if (!"S".equals(mapResult.get("resCode"))) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.resCode",
					"respose is false,jsonResult:" + jsonResult);
			throw new ApiException(
					"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.resCode",
					"respose is false,jsonResult:" + jsonResult);
		}
		Object dataStr = mapResult.get("dataStr");
		if (dataStr == null) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.dataStr",
					"dataStr is null！！！jsonResult:" + jsonResult);
			throw new ApiException(
					"service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryViewChangeunitgoods.dataStr",
					"dataStr is null！！！jsonResult:" + jsonResult);
		}
		return JsonUtil.buildNonEmptyBinder().getJsonToList(dataStr.toString(), ViewChangeunitgoods.class);

	}

	/**
	 * Fetches one Fuji goods by id. A blank reply, an exception, a resCode other than "S" or a
	 * missing dataStr each give null, so callers treat null as "not available".
	 */
	private InfGoods queryGoods(String goodsId, String requestUrl) {
		InfGoods infGoodsRes = new InfGoods();
		infGoodsRes.setGoodsid(goodsId);
		// The non-null binder sends only the goodsid field of the otherwise empty request object.
		String requestJson = JsonUtil.buildNonNullBinder().toJson(infGoodsRes);
		String jsonResult = null;
		try {
			jsonResult = HttpRequestUtiles.httpPost("/qj/queryGoodsById", requestJson, requestUrl);
			if (StringUtils.isBlank(jsonResult)) {
				logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById",
						"response is null,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
				return null;
			}
		} catch (Exception e) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById.e",
					"请求异常！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById");
			return null;
		}
		Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult,
				String.class, Object.class);
		if (!"S".equals(mapResult.get("resCode"))) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById.resCode",
					"respose is false,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById"
							+ ",响应结果:" + jsonResult);
			return null;
		}
		Object dataStr = mapResult.get("dataStr");
		if (dataStr == null) {
			logger.error("service.adapter.fuji.InfGoodsServiceImpl.httpPost.queryGoodsById.dataStr",
					"dataStr is null！！！,请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryGoodsById"
							+ ",响应结果:" + jsonResult);
			return null;
		}

		return JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), InfGoods.class);
	}


    /**
     * Resolves everything a Fuji goods needs in the platform: brand by brandEocode, class tree by
     * classtreeEocode, category type, the front classes bound to the class tree, and a spec. Any
     * lookup failure returns a new domain whose only set field is goodsRemark, which callers test
     * for. On success the method delegates to saveGoods, passing paramMap through and no spec
     * values.
     */
    public RsResourceGoodsDomain checkGoods(InfGoods infGoods, boolean isChildFlag, RsSkuDomain rsSkuMomDomain, Map<String, Object> specMap, Map<String, Object> paramMap, String tenantCode) {
        if (null == specMap) {
            specMap = new HashMap<>();
        }

        Map<String, Object> brandNameparamMap = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        brandNameparamMap.put("brandEocode", infGoods.getBrandid().toString());
        brandNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(brandNameparamMap));
        String brandStr = "";
        try {
            brandStr = (String) this.getInternalRouter().inInvoke("rs.brand.queryBrandPage", map);
            if (StringUtils.isBlank(brandStr)) {
                logger.error(".inertGoodsByPage.checkGoods.queryBrandPage.rsBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + infGoods.getBrandid() + ":品牌不存在");
                return rsResourceGoodsDomain;
            }

        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.queryBrandPage.rsBrand.e", "调用异常！！！请求参数map：" + brandNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询品牌id:" + infGoods.getBrandid() + "-异常！！！");
            return rsResourceGoodsDomain;
        }

        SupQueryResult<RsBrand> supQueryResultStrStr = (SupQueryResult<RsBrand>) JsonUtil.buildNormalBinder().getJsonToObject(brandStr, SupQueryResult.class);
        List<RsBrand> rsBrands = (List<RsBrand>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStrStr.getList()), RsBrand.class);
        if (ListUtil.isEmpty(rsBrands)) {
            logger.error(".inertGoodsByPage.checkGoods.queryBrandPage.rsBrand", "brandStr:" + brandStr + ",请求参数map：" + brandNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询品牌id:" + infGoods.getBrandid() + "-不存在！！！");
            return rsResourceGoodsDomain;
        }

        RsBrand rsBrand = rsBrands.get(0);

        // map is reused for the class tree query after the brand lookup.
        map.clear();

        Map<String, Object> classtreeNameparamMap = new HashMap<>();
        classtreeNameparamMap.put("classtreeEocode", infGoods.getCategoryid().toString());
        classtreeNameparamMap.put("tenantCode", tenantCode);
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(classtreeNameparamMap));
        String rsClasstreeStr = "";
        try {
            rsClasstreeStr = (String) this.getInternalRouter().inInvoke("rs.rsClasstree.queryClasstreePage", map);
            if (StringUtils.isBlank(rsClasstreeStr)) {
                logger.error(".inertGoodsByPage.checkGoods.queryClasstreePage.rsClasstreeStr", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "-不存在");
                return rsResourceGoodsDomain;
            }
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.checkClasstreeNameApiCode.rsClasstree.e", "调用异常！！！请求参数map：" + classtreeNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "-异常！！！");
            return rsResourceGoodsDomain;
        }
        SupQueryResult<RsClasstree> supQueryResultStr = (SupQueryResult<RsClasstree>) JsonUtil.buildNormalBinder().getJsonToObject(rsClasstreeStr, SupQueryResult.class);
        List<RsClasstree> rsClasstrees = (List<RsClasstree>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), RsClasstree.class);
        if (ListUtil.isEmpty(rsClasstrees)) {
            logger.error(".inertGoodsByPage.checkGoods.queryClasstreePage.rsClasstrees", "rsClasstreeStr:" + rsClasstreeStr + ",请求参数map：" + classtreeNameparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "-不存在！！！");
            return rsResourceGoodsDomain;
        }

        RsClasstree rsClasstree = rsClasstrees.get(0);

        String pntreeCode = rsClasstree.getPntreeCode();
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(".inertGoodsByPage.checkGoods.queryClasstreePage.pntreeCode", "该分类没有关联类别！！！rsClassTreeName:" + rsClasstree.getClasstreeName() + ",pntreeCode:" + pntreeCode);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "分类id:" + infGoods.getCategoryid() + "存在，分类对应的类别-不存在！！！");
            return rsResourceGoodsDomain;
        }

        Map<String, Object> pntreeCodeparamMap = new HashMap<>();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("pntreeCode", pntreeCode);
        mapStr.put("tenantCode", tenantCode);
        pntreeCodeparamMap.put("map", JsonUtil.buildNormalBinder().toJson(mapStr));
        RsPntree rsPntree = null;
        try {
            String rsPntreeStr = (String) this.getInternalRouter().inInvoke("rs.pntree.getPntreeByCode", pntreeCodeparamMap);
            if (StringUtils.isBlank(rsPntreeStr)) {
                logger.error(".inertGoodsByPage.checkGoods.getPntreeByCodeApiCode.rsPntree", "rsPntreeStr:" + rsPntreeStr + ",请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "关联的类别（" + pntreeCode + "）-不存在！！！");
                return rsResourceGoodsDomain;
            }
            rsPntree = (RsPntree) JsonUtil.buildNormalBinder().getJsonToObject(rsPntreeStr, RsPntree.class);
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.getPntreeByCodeApiCode.rsPntree.e", "调用异常！！！请求参数pntreeCodeparamMap：" + pntreeCodeparamMap);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "关联的类别（" + pntreeCode + "）-异常！！！");
            return rsResourceGoodsDomain;
        }

        map.clear();
        mapStr.clear();
        // The front classes are looked up by class tree code, using the class tree's own tenant
        // code. An empty list is allowed, and only an exception stops the check.
        mapStr.put("classtreeCode", rsClasstree.getClasstreeCode());
        mapStr.put("tenantCode", rsClasstree.getTenantCode());
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(mapStr));
        String goodsClassJson = "";
        try {
            goodsClassJson = (String) this.getInternalRouter().inInvoke("rs.goodsClass.queryGoodsClassPage", map);
        } catch (Exception e) {
            logger.error(".inertGoodsByPage.checkGoods.queryGoodsClassPage.e", "调用异常！！！请求参数map:" + mapStr);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "查询分类id:" + infGoods.getCategoryid() + "对应的前台分类-异常！！！");
            return rsResourceGoodsDomain;
        }
        SupQueryResult<RsGoodsClass> supQueryResultGoodsClass = (SupQueryResult<RsGoodsClass>) JsonUtil.buildNormalBinder().getJsonToObject(goodsClassJson, SupQueryResult.class);
        List<RsGoodsClass> goodsClassList = (List<RsGoodsClass>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultGoodsClass.getList()), RsGoodsClass.class);

        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", pntreeCode);
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        String specGroupJsonList = "";
        try {
            specGroupJsonList = (String) this.getInternalRouter().inInvoke("rs.spec.querySpecGroupPage", specGroupMap);
        } catch (Exception e) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.querySpecGroupPage.e", "根据类别查询规格组异常!!!map:" + specGroupMapStr, e);
            RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
            rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "根据类别查询规格组异常！！！map:" + specGroupMapStr);
            return rsResourceGoodsDomain;
        }

        SupQueryResult<RsSpecGroup> supQueryResult = (SupQueryResult<RsSpecGroup>) JsonUtil.buildNormalBinder().getJsonToObject(specGroupJsonList, SupQueryResult.class);
        List<RsSpecGroup> specGroupList = (List<RsSpecGroup>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSpecGroup.class);
        if (ListUtil.isEmpty(specGroupList)) {
            // If the category type has no spec group, a group named after the type is created,
            // then a default spec named after the Fuji goodsspec. The saveSpecGroup and saveSpec
            // calls are not wrapped, so their exceptions reach the caller. mapStr is reused for
            // both calls, so the second request carries both domain keys.
            mapStr.clear();
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsPntree.getPntreeCode());
            rsSpecGroupDomain.setSpecGroupName(rsPntree.getPntreeName());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            String specGroupCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.inertGoodsByPage.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "规格组添加失败！！！");
                return rsResourceGoodsDomain;
            }
            RsSpecDomain rsSpecDomain = new RsSpecDomain();
            rsSpecDomain.setSpecName(infGoods.getGoodsspec());
            rsSpecDomain.setSpecGroupCode(specGroupCode);
            rsSpecDomain.setSpecDefault("1");
            rsSpecDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecDomain));
            String specCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpec", mapStr);
            if (StringUtils.isBlank(specCode)) {
                logger.error(".inertGoodsByPage.checkGoods.saveSpec", "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "规格添加失败！！！");
                return rsResourceGoodsDomain;
            }

            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specCode", specCode);
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            String querySpecJson = "";
            try {
                querySpecJson = (String) this.getInternalRouter().inInvoke("rs.spec.getSpecByCode", querySpecMap);
                if (StringUtils.isBlank(querySpecJson)) {
                    logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.getSpecByCode", "插入规格之后，根据规格code查询该规格为空!!!map:" + querySpecMapStr);
                    RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                    rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "插入规格之后，根据规格code查询该规格为空！！！map:" + specGroupMapStr);
                    return rsResourceGoodsDomain;
                }
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.getSpecByCode.e", "插入规格之后，根据规格code查询该规格异常!!!map:" + querySpecMapStr, e);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "插入规格之后，根据规格code查询该规格异常！！！map:" + specGroupMapStr);
                return rsResourceGoodsDomain;
            }
            // The spec is read back after saving, and the stored spec name is what goes into
            // specMap.
            RsSpec rsSpec = (RsSpec) JsonUtil.buildNormalBinder().getJsonToObject(querySpecJson, RsSpec.class);

            specMap.put("specGroupCode", specGroupCode);
            specMap.put("specCode", specCode);
            specMap.put("specName", rsSpec.getSpecName());
        } else {
            // When a group exists, the first group and its first spec are used, and the goods' own
            // goodsspec plays no part in this branch.
            RsSpecGroup rsSpecGroup = specGroupList.get(0);
            specMap.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            Map<String, Object> querySpecMap = new HashMap<>();
            Map<String, Object> querySpecMapStr = new HashMap<>();
            querySpecMapStr.put("specGroupCode", rsSpecGroup.getSpecGroupCode());
            querySpecMapStr.put("tenantCode", tenantCode);
            querySpecMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(querySpecMapStr));
            String querySpecJson = "";
            try {
                querySpecJson = (String) this.getInternalRouter().inInvoke("rs.spec.querySpecPage", querySpecMap);
            } catch (Exception e) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.querySpecPage.e", "根据规格组查询规格异常!!!map:" + querySpecMapStr, e);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "根据规格组查询规格异常！！！map:" + specGroupMapStr);
                return rsResourceGoodsDomain;
            }
            SupQueryResult<RsSpec> querySpecQueryResult = (SupQueryResult<RsSpec>) JsonUtil.buildNormalBinder().getJsonToObject(querySpecJson, SupQueryResult.class);
            List<RsSpec> specList = (List<RsSpec>) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(querySpecQueryResult.getList()), RsSpec.class);
            if (ListUtil.isEmpty(specList)) {
                logger.error("service.adapter.fuji.InfGoodsServiceImpl.checkGoods.querySpecPage", "根据规格组查询规格为空!!!map:" + querySpecMapStr);
                RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
                rsResourceGoodsDomain.setGoodsRemark("当前商品:" + infGoods.getGoodsid() + "根据规格组查询规格为空！！！map:" + specGroupMapStr);
                return rsResourceGoodsDomain;
            }
            specMap.put("specCode", specList.get(0).getSpecCode());
            specMap.put("specName", specList.get(0).getSpecName());
        }
        return saveGoods(rsBrand, rsClasstree, rsPntree, rsSkuMomDomain, null, infGoods, goodsClassList, isChildFlag, paramMap);
    }



    /**
     * Builds the resource goods with exactly one SKU and makes no save calls. An empty paramMap
     * returns null. Fields in paramMap override Fuji values only when its goodsCode equals the
     * Fuji goods id. For example, when saveExcelGoods saves a parent during a child import,
     * goodsCode is the child's, so the parent uses only Fuji values.
     */
    public RsResourceGoodsDomain saveGoods(RsBrand rsBrand, RsClasstree rsClasstree, RsPntree rsPntree, RsSkuDomain rsSkuMomDomain, List<RsSpecValueDomain> rsSpecValueDomainsList, InfGoods infGoods, List<RsGoodsClass> goodsClassList, boolean isChildFlag, Map<String, Object> paramMap) {
        if (MapUtil.isEmpty(paramMap)) {
            logger.error("service.adapter.fuji.InfGoodsServiceImpl.saveGoods.null", "map is null");
            return null;
        }
        String goodsPrice = null == paramMap.get("goodsPrice") ? "" : String.valueOf(paramMap.get("goodsPrice"));
        String goodsStockNum = null == paramMap.get("goodsStockNum") ? "" : String.valueOf(paramMap.get("goodsStockNum"));
        String goodsOneweight = null == paramMap.get("goodsOneweight") ? "" : String.valueOf(paramMap.get("goodsOneweight"));
        String goodsName = null == paramMap.get("goodsName") ? "" : String.valueOf(paramMap.get("goodsName"));
        // barCode is never read from paramMap, so the SKU barcode always comes from Fuji.
        String barCode = "";
        String goodsClass = null == paramMap.get("goodsClass") ? "" : String.valueOf(paramMap.get("goodsClass"));
        // A missing goodsCode becomes the text "null", which matches no goods id, so all overrides
        // are cleared.
        String goodsCode = String.valueOf(paramMap.get("goodsCode"));
        if (!goodsCode.equals(infGoods.getGoodsid())) {
            goodsPrice = "";
            goodsStockNum = "";
            goodsOneweight = "";
            goodsName = "";
            barCode = "";
            goodsClass = "";
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsEocode(infGoods.getGoodsid());
        rsResourceGoodsDomain.setTenantCode(rsBrand.getTenantCode());
        rsResourceGoodsDomain.setBrandCode(rsBrand.getBrandCode());
        rsResourceGoodsDomain.setBrandName(rsBrand.getBrandName());
        rsResourceGoodsDomain.setPntreeCode(rsPntree.getPntreeCode()); // 类目映射编码
        rsResourceGoodsDomain.setPntreeName(rsPntree.getPntreeName());
        rsResourceGoodsDomain.setClasstreeCode(rsClasstree.getClasstreeCode()); // 商品分类映射编码
        rsResourceGoodsDomain.setClasstreeName(rsClasstree.getClasstreeName());
        rsResourceGoodsDomain.setGoodsNo(infGoods.getGoodsid()); // 商品编码
        rsResourceGoodsDomain.setGoodsName(infGoods.getGoodsname());
        // The member code and name are both set to the tenant's user code from the
        // tmtenant-user-code cache map.
        String memberCode = SupDisUtil.getMap("tmtenant-user-code", rsBrand.getTenantCode());
        rsResourceGoodsDomain.setMemberCode(memberCode);
        rsResourceGoodsDomain.setMemberName(memberCode);
        rsResourceGoodsDomain.setMemberCode(memberCode);
        rsResourceGoodsDomain.setMemberName(memberCode);
        rsResourceGoodsDomain.setProductareaName(infGoods.getProducingarea());
        if (StringUtils.isBlank(goodsName)) {
            goodsName = infGoods.getGoodsname();
        }
        rsResourceGoodsDomain.setGoodsShowname(goodsName);
        // The goodsClass override must be "code-name" and split into exactly two parts:
        // "C01-Drinks" gives code C01 and name Drinks. A value such as "A-B-C" is logged and
        // ignored, and because of the else-if the front class list is then not used either.
        if (StringUtils.isNotBlank(goodsClass)) {
            String[] split = goodsClass.split("-");
            if (null == split || split.length != 2) {
                logger.error("service.adapter.fuji.InfGoodsServiceImplgoodsClass", goodsClass);
            } else {
                rsResourceGoodsDomain.setClasstreeShopcode(split[0]);// 商品店铺分类代码
                rsResourceGoodsDomain.setClasstreeShopname(split[1]);
            }
        } else if (ListUtil.isNotEmpty(goodsClassList)) {
            rsResourceGoodsDomain.setClasstreeShopcode(goodsClassList.get(0).getGoodsClassCode());// 商品店铺分类代码
            rsResourceGoodsDomain.setClasstreeShopname(goodsClassList.get(0).getGoodsClassName());
        }
        // new BigDecimal on the price text throws NumberFormatException for a non-numeric
        // override. With no override, the Fuji advice price is used.
        if (StringUtils.isNotBlank(goodsPrice)) {
            rsResourceGoodsDomain.setPricesetNprice(new BigDecimal(goodsPrice));
        } else
            rsResourceGoodsDomain.setPricesetNprice(infGoods.getAdviceprice());

        rsResourceGoodsDomain.setPartsnameNumunit(infGoods.getUnitname());
        rsResourceGoodsDomain.setPartsnameWeightunit(infGoods.getUnitname());
        rsResourceGoodsDomain.setGoodsMinnum(new BigDecimal(1));

        // With no stock override, the total and supply quantity default to 0.
        if (StringUtils.isBlank(goodsStockNum)) {
            goodsStockNum = "0";
        }

        rsResourceGoodsDomain.setGoodsNum(new BigDecimal(goodsStockNum)); // 商品总量
        rsResourceGoodsDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsNum()); // 商品可供应量

        // The unit weight comes from the override if there is one, else the Fuji weight, else 1.
        if (StringUtils.isBlank(goodsOneweight)) {
            Integer goodsweight = infGoods.getGoodsweight();

            if (goodsweight == null) {
                rsResourceGoodsDomain.setGoodsOneweight(BigDecimal.ONE);
            } else {
                rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(infGoods.getGoodsweight()));
            }

        } else {
            rsResourceGoodsDomain.setGoodsOneweight(new BigDecimal(goodsOneweight));
        }
        // 商品总重量 = 总量 * 单重
        BigDecimal multiplyWeight = rsResourceGoodsDomain.getGoodsOneweight().multiply(rsResourceGoodsDomain.getGoodsNum());
        rsResourceGoodsDomain.setGoodsWeight(multiplyWeight);
        rsResourceGoodsDomain.setGoodsSupplyweight(multiplyWeight);

        // Child goods get origin "20" and goodsPro "3", and others get origin "0". saveExcelGoods
        // uses these same origin values to look goods up.
        if (isChildFlag) {
            rsResourceGoodsDomain.setGoodsOrigin("20"); // 20=子单
            rsResourceGoodsDomain.setGoodsPro("3");
        } else {
            rsResourceGoodsDomain.setGoodsOrigin("0");
        }


        // 商品类型
        rsResourceGoodsDomain.setGoodsType("00");
        rsResourceGoodsDomain.setGoodsCodeOld(infGoods.getGoodsid());

        List<RsSkuDomain> rsSkuDomainsList = new ArrayList<RsSkuDomain>();
        rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainsList);
        // The single SKU mirrors the goods: the same Fuji id as SKU number, goods number and old
        // code, and the same quantities, weights, member and shop class.
        RsSkuDomain rsSkuDomain = new RsSkuDomain();
        rsSkuDomainsList.add(rsSkuDomain);
        rsSkuDomain.setSkuCodeOld(infGoods.getGoodsid());
        rsSkuDomain.setGoodsShowname(rsResourceGoodsDomain.getGoodsShowname());
        rsSkuDomain.setClasstreeShopcode(rsResourceGoodsDomain.getClasstreeShopcode());
        rsSkuDomain.setClasstreeShopname(rsResourceGoodsDomain.getClasstreeShopname());

        rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
        rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
        rsSkuDomain.setGoodsMinnum(new BigDecimal(1));
        rsSkuDomain.setSkuName(infGoods.getGoodsspec());
        // 设置售价
        if (StringUtils.isNotBlank(goodsPrice)) {
            rsSkuDomain.setPricesetNprice(new BigDecimal(goodsPrice));
        } else {
            rsSkuDomain.setPricesetNprice(infGoods.getAdviceprice());
        }
        // 设置进价
        rsSkuDomain.setPricesetAsprice(infGoods.getAdvicecost());
        if (StringUtils.isBlank(barCode)) {
            barCode = infGoods.getBarcode();
        }
        rsSkuDomain.setSkuBarcode(barCode);
        rsSkuDomain.setPartsnameNumunit(infGoods.getUnitname());
        rsSkuDomain.setPartsnameWeightunit(infGoods.getUnitname());
        rsSkuDomain.setTenantCode(rsBrand.getTenantCode());
        rsSkuDomain.setSkuNo(infGoods.getGoodsid());
        rsSkuDomain.setGoodsNo(infGoods.getGoodsid());// 商品编码
        // The list passed in is used as is. checkGoods passes null, so goods saved through it
        // carry no spec list on the SKU, and their spec value is added afterwards by
        // sendSavePassResourceGoodsBatch.
        rsSkuDomain.setSpecList(rsSpecValueDomainsList); // 规格列表

        rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
        rsSkuDomain.setGoodsSupplynum(rsResourceGoodsDomain.getGoodsSupplynum());
        rsSkuDomain.setGoodsOneweight(rsResourceGoodsDomain.getGoodsOneweight());
        rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());
        rsSkuDomain.setGoodsSupplyweight(rsResourceGoodsDomain.getGoodsSupplyweight());
        // When a parent SKU is given, one type-4 relation to it is attached. The same list
        // instance is set on both the goods and the SKU.
        if (rsSkuMomDomain != null) {
            List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<RsGoodsRelDomain>();
            RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
            rsGoodsRelDomain.setGoodsRelGcode(rsSkuMomDomain.getGoodsCode()); // 主商品编码
            rsGoodsRelDomain.setGoodsRelType("4");
            rsGoodsRelDomain.setSkuCode(rsSkuMomDomain.getSkuCode());
            rsGoodsRelDomain.setSkuName(rsSkuMomDomain.getSkuName());
            rsGoodsRelDomain.setPricesetNprice(rsSkuMomDomain.getPricesetNprice());
            rsGoodsRelDomain.setSkuNo(rsSkuMomDomain.getSkuNo());
            rsGoodsRelDomain.setGoodsName(rsSkuMomDomain.getGoodsName());
            rsGoodsRelDomainList.add(rsGoodsRelDomain);
            rsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomainList);
            rsSkuDomain.setRsGoodsRelDomainList(rsGoodsRelDomainList);
        }
        // dataOpbillstate 1 sets goodsPro "0" on both goods and SKU, replacing the "3" set for a
        // child.
        Integer dataOpbillstate = (Integer) paramMap.get("dataOpbillstate");
        if (null != dataOpbillstate && dataOpbillstate.compareTo(1) == 0) {
            rsResourceGoodsDomain.setGoodsPro("0");
            rsSkuDomain.setGoodsPro("0");
        }

        return rsResourceGoodsDomain;
    }

    /**
     * Finds a front class code by its path name. Every class of the member is loaded, and each is
     * keyed as memberCode, "-", then its parent path and its own name. For example, class C under
     * B under top class A, for member M, gets key "M-B/A/C": the nearest parent comes first. It
     * returns null when an argument is blank or no class exists.
     */
    private String getClassMap(String tenantCode, String memberCode, String goodsClassName) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(goodsClassName)) {
            return null;
        }
        Map<String, String> classMap = new HashMap<String, String>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        String json = (String) getInternalRouter().inInvoke("rs.goodsClass.queryGoodsClassPage", paramMap);
        SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<RsGoodsClassReDomain> rsGoodsClassReDomainList = (List) JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsGoodsClassReDomain.class);
        if (ListUtil.isEmpty(rsGoodsClassReDomainList)) {
            return null;
        }
        //存放所有的分类
        Map<String, String> classallMap = new HashMap<String, String>();
        for (RsGoodsClassReDomain rsG : rsGoodsClassReDomainList) {
            classallMap.put(rsG.getGoodsClassCode(), rsG.getGoodsClassName() + "/" + rsG.getGoodsClassParentcode());
        }
        String parantName = null;
        for (RsGoodsClassReDomain rsG : rsGoodsClassReDomainList) {
            parantName = "";
            if (StringUtils.isNotBlank(rsG.getGoodsClassParentcode()) && !"-1".equals(rsG.getGoodsClassParentcode()))
                parantName = getParantName(rsG.getGoodsClassParentcode(), classallMap);
            classMap.put(memberCode + "-" + (parantName + rsG.getGoodsClassName()), rsG.getGoodsClassCode());
        }
        String goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
        return goodsClassCode;
    }

    /**
     * Walks up through the "name/parentCode" entries and adds "name/" at each step, stopping at a
     * blank code, "-1" or an unknown code. A name that itself contains "/" splits into more than
     * two parts, and the walk stops at that entry.
     */
    private String getParantName(String parentCode, Map<String, String> classallMap) {
        if (StringUtils.isBlank(parentCode) || "-1".equals(parentCode) || null == classallMap)
            return "";
        String parantNameStr = classallMap.get(parentCode);
        if (StringUtils.isBlank(parantNameStr)) {
            return "";
        }
        String[] pStr = parantNameStr.split("/");
        if (null != pStr && pStr.length == 2) {
            String parantName1 = pStr[0] + "/";
            String parantName2 = getParantName(pStr[1], classallMap);
            return parantName1 + parantName2;
        }
        return pStr[0] + "/";
    }

    @Override
    public List<InfGoods> queryGoodsByPage(final Integer pageNo, final Integer pageSize, String lasttime) {
        Map<String, Object> map = new HashMap<>();
        // The pageNo key receives a row offset, not a page number: page 2 with size 50 sends 100,
        // and queryGoodsPage passes it to the mapper as is.
        map.put("pageNo", pageNo * pageSize);
        map.put("pageSize", pageSize);
        map.put("lasttime", lasttime);
        QueryResult<InfGoods> infGoodsQueryResult = queryGoodsPage(map);
        return infGoodsQueryResult.getList();
    }

    /**
     * Manual check that fetches one goods straight from a hard-coded Fuji base URL and prints it
     * as JSON. It runs without the container, so only code that needs no injected services, such
     * as queryGoods, can be exercised this way.
     */
    public static void main(String[] args) {
        String requestUrl = "http://203.0.113.10:8089";

        InfGoodsServiceImpl infGoodsService = new InfGoodsServiceImpl();
        InfGoods infGoods = infGoodsService.queryGoods("405557", requestUrl);
        System.out.println(JsonUtil.buildNonDefaultBinder().toJson(infGoods));

        new ViewChangeunitgoods();
    }
}
