/*
 * Synchronises stores from a remote HTTP service into the user module, and serves paged store
 * queries from the local mapper. The paged reads build a criteria map, run the mapper's query and
 * count with it, and wrap both in a QueryResult, turning mapper exceptions into null or zero.
 * inertShopByPage walks the remote store list page by page from a cached per-tenant sync time,
 * skips stores the tenant already has as user info, and opens each new one through saveUmuser.
 * insertOneShop does the same for a single store. The per-tenant cache entry carries the sync time
 * from one run to the next.
 */
package com.talvibex.laser.service.adapter.fuji.service.impl;

import com.talvibex.laser.service.adapter.fuji.dao.InfShopMapper;
import com.talvibex.laser.service.user.domain.UmUserDomainBean;
import com.talvibex.laser.service.adapter.fuji.model.InfShop;
import com.talvibex.laser.service.adapter.fuji.model.UmUserinfo;
import com.talvibex.laser.service.adapter.fuji.service.InfShopService;
import com.talvibex.laser.service.adapter.jindie.utils.HttpRequestUtiles;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店
 */
public class InfShopServiceImpl extends BaseServiceImpl implements InfShopService {
  /**
   * Prefix for every log tag in this class, so each entry can be traced to the method that wrote
   * it.
   */
  private static final String SYS_CODE = "service.adapter.fuji.InfShopServiceImpl";

  /**
   * Injected through the setter; every local read goes through it.
   */
  private InfShopMapper infShopMapper;

  public void setInfShopMapper(InfShopMapper infShopMapper) {
    this.infShopMapper = infShopMapper;
  }

  /**
   * 通过shopid查询门店
   *
   * @return
   */
  private InfShop getShopModelByCode(Map<String, Object> map) {
    // Null or empty criteria return null without calling the mapper, so callers cannot tell
    // missing criteria from no match.
    if (null == map || map.isEmpty()) {
      return null;
    }
    // Any mapper failure is logged and returned as null, the same as no match.
    try {
      return infShopMapper.getByCode(map);
    } catch (Exception e) {
      logger.error(SYS_CODE + ".getShopModelByCode", e);
      return null;
    }
  }

  /**
   * 分页查询门店
   *
   * @param parammap
   * @return
   */
  private List<InfShop> queryShopModelPage(Map<String, Object> parammap) {
    // Returns null on failure, and queryShopPage passes that null on unchanged as the result list.
    try {
      return infShopMapper.query(parammap);
    } catch (Exception e) {
      logger.error(SYS_CODE + ".queryShopModel", e);
      return null;
    }
  }

  /**
   * 查询门店总数
   *
   * @param map
   * @return
   */
  private int countShop(Map<String, Object> map) {
    // Starts at zero so a failed count reports no records instead of throwing.
    int i = 0;
    try {
      i = infShopMapper.count(map);
    } catch (Exception e) {
      logger.error(SYS_CODE + ".countShop", e);
    }
    return i;
  }

  /**
   * 分页查询门店
   *
   * @param map
   * @return
   */
  @Override
  public QueryResult<InfShop> queryShopPage(Map<String, Object> map) {
    // The same criteria map drives both the page query and the count, and each can fail on its
    // own, so a result may hold a null list alongside a non-zero count.
    List<InfShop> infShopList = this.queryShopModelPage(map);
    QueryResult<InfShop> queryResult = new QueryResult<>();
    PageTools pageTools = new PageTools();
    pageTools.setRecordCount(this.countShop(map));
    queryResult.setPageTools(pageTools);
    queryResult.setList(infShopList);
    return queryResult;
  }

  /**
   * 根据shopid查询门店
   *
   * @param shopid
   * @return
   * @throws ApiException
   */
  @Override
  public InfShop getShopByCode(String shopid) throws ApiException {
    Map<String, Object> map = new HashMap<>();
    // The map always has the "shopid" key, even when shopid is null, so the mapper is always
    // called.
    map.put("shopid", shopid);
    return this.getShopModelByCode(map);
  }

  /**
   * 根据pageNo、pageSize、lasttime集合取门店
   *
   * @param pageNo
   * @param pageSize
   * @param lasttime
   * @return
   */
  @Override
  public List<InfShop> queryShopByPage(Integer pageNo, Integer pageSize, String lasttime) {
    Map<String, Object> map = new HashMap<>();
    // The page number becomes a row offset: page 2 with size 50 gives 100. A null pageNo or
    // pageSize throws NullPointerException on unboxing.
    map.put("pageNo", pageNo * pageSize);
    map.put("pageSize", pageSize);
    map.put("lasttime", lasttime);
    QueryResult<InfShop> infShopQueryResult = this.queryShopPage(map);
    List<InfShop> infShopList = infShopQueryResult.getList();
    return infShopList;
  }

  /**
   * Prefix of the cache key that holds each tenant's last complete sync time; for tenant T1 the
   * key is fujiShop-T1.
   */
  private String fujiShopKey = "fujiShop";//门店

  /**
   * 根据lasttime获取门店
   *
   * @param pageNo
   * @param pageSize
   * @param tenantCode
   */
  @Override
  public void inertShopByPage(String pageNo, String pageSize, String tenantCode) {
    // If any argument is blank, all three are replaced by defaults (page 0, size 50 and a fixed
    // tenant), and that tenant's sync time is deleted so the run starts with no query time.
    if (StringUtils.isBlank(pageNo) || StringUtils.isBlank(pageSize) || StringUtils.isBlank(tenantCode)) {
      logger.error(SYS_CODE + ".inertShopByPage.intoParam", "入参为空！！！" + "pageNo:" + pageNo + ",pageSize:" + pageSize + ",tenantCode:" + tenantCode);
      pageNo = "0";
      pageSize = "50";
      tenantCode = "2019071800001392";
      DisUtil.del(fujiShopKey.concat("-").concat(tenantCode));
    }
    // Page values that are not numeric throw NumberFormatException here, before any request is
    // sent.
    Integer pn = Integer.valueOf(pageNo);
    Integer ps = Integer.valueOf(pageSize);
    String shopKey = fujiShopKey.concat("-").concat(tenantCode);
    String lasttime = DisUtil.get(shopKey);

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    // Moves the stored time back 15 minutes so stores changed near the last run's boundary are
    // fetched again; for example 10:30:00 becomes 10:15:00. A value in any other format ends the
    // run.
    if (StringUtils.isNotBlank(lasttime)) {
      try {
        Date dateTime = sdf.parse(lasttime);
        dateTime.setTime(dateTime.getTime() - 15 * 60 * 1000);
        lasttime = sdf.format(dateTime);
      } catch (Exception e) {
        logger.error(SYS_CODE + ".inertShopByPage.time.e", "时间计算异常！！！lasttime:"+lasttime);
        return;
      }
    }
    String requestUrl = "";
    String key = "";
    //获取商家地址
    if (StringUtils.isNotBlank(tenantCode)) {
      // Each tenant's base URL is read from a shared settings hash; for tenant T1 the key is
      // T1-SSURL-requestUrl.
      key = tenantCode.concat("-").concat("SSURL").concat("-").concat("requestUrl");
      requestUrl = SupDisUtil.getMap("DdFalgSetting-key", key);
    }
    if (StringUtils.isBlank(requestUrl)) {
      logger.error(SYS_CODE + ".inertShopByPage.getRequestUrl", "获取地址为空！！！key：" + key + ",tenantCode:" + tenantCode);
      return;
    }
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> shopMap = new HashMap<>();
    List<String> errShopIdList = new ArrayList<>();
    // Taken before the first request, so changes made while this run is going stay after the next
    // stored time.
    String syncTime = sdf.format(new Date());
    // Each pass fetches one page, and the loop ends only by return: on an empty page, or on a
    // failed request, status, payload or lookup. Those failures return without storing a new sync
    // time, so the next run reads again from the same point.
    while (true) {
      long requestTime = System.currentTimeMillis();
      InfShop infShopRes = new InfShop();
      infShopRes.setPageNo(pn.toString());
      infShopRes.setPageSize(ps.toString());
      infShopRes.setQueryTime(lasttime);
      // Null fields are left out of the request body.
      String requestJson = JsonUtil.buildNonNullBinder().toJson(infShopRes);

      String jsonResult = null;
      try {
        jsonResult = HttpRequestUtiles.httpPost("/qj/queryShopByPage", requestJson, requestUrl);
        if (StringUtils.isBlank(jsonResult)) {
          logger.error(SYS_CODE + ".httpPost.queryShopByPage", "response is null" + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
          return;
        }
      } catch (Exception e) {
        logger.error(SYS_CODE + ".httpPost.queryShopByPage.e", "请求异常！！！" + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
        return;
      }

      long responseTime = System.currentTimeMillis();
      logger.error(SYS_CODE + ".httpPost.time", "===========请求的时间:" + (responseTime - requestTime));

      Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
      // Only a resCode of "S" counts as success.
      if (!"S".equals(mapResult.get("resCode"))) {
        logger.error(SYS_CODE + ".httpPost.queryShopByPage.resCode", "respose is false" + ",jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
        return;
      }
      Object dataStr = mapResult.get("dataStr");
      if (dataStr == null) {
        logger.error(SYS_CODE + ".httpPost.queryShopByPage.dataStr", "dataStr is null！！！jsonResult:" + jsonResult + ",请求参数:" + requestJson + ",请求地址:" + requestUrl + "/qj/queryBrandByPage");
        return;
      }
      List<InfShop> infShopsList = JsonUtil.buildNonDefaultBinder().getJsonToList(dataStr.toString(), InfShop.class);
      // An empty page ends the sync. The sync time moves to syncTime only if no store failed to
      // save on any page of this run, so failed stores are fetched again next time.
      if (ListUtil.isEmpty(infShopsList)) {
        if(ListUtil.isEmpty(errShopIdList)) {
          DisUtil.set(shopKey, syncTime);
        }
        logger.error(SYS_CODE + ".inertShopByPage.errShopID.end", "添加失败的！！！失败条数：" + errShopIdList.size() + ",errShopIdList:" + errShopIdList + "，当前时间" + DisUtil.get(shopKey)+",错误的门店errShopIdList:"+ JsonUtil.buildNormalBinder().toJson(errShopIdList));
        return;
      }
      for (InfShop infShop : infShopsList) {
        // Both maps are reused for every store and must be cleared, or keys from the previous
        // store would carry into this query.
        map.clear();
        shopMap.clear();

        //当前门店是否已存在
        shopMap.put("userinfoOcode", infShop.getShopid());
        shopMap.put("tenantCode", tenantCode);
        // The user service takes the criteria as a JSON string under the key "map".
        map.put("map", JsonUtil.buildNonDefaultBinder().toJson(shopMap));
        String umUserInfoStr = null;
        try {
          umUserInfoStr = (String) getInternalRouter().inInvoke("um.user.queryUserinfoPage", map);
        } catch (Exception e) {
          logger.error(SYS_CODE + ".inertShopByPage.queryUserinfoPage.e", "查询异常！！map:" + map + ",当前时间为：" + DisUtil.get(shopKey) + ",pn:" + pn + ",ps:" + ps + ",lasttime" + lasttime);
          return;
        }
        SupQueryResult<UmUserinfo> supQueryResultStr = JsonUtil.buildNormalBinder().getJsonToObject(umUserInfoStr, SupQueryResult.class);
        // The result list is written back to JSON and parsed again as a list of UmUserinfo.
        List<UmUserinfo> umUserInfoStrList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResultStr.getList()), UmUserinfo.class);
        //门店存在就跳过
        if (ListUtil.isNotEmpty(umUserInfoStrList)) {
          continue;
        }
        //保存门店
        String userinfocode = saveUmuser(tenantCode, infShop);
        // A blank code counts as a failed save; the shop id is kept so the sync time is not moved
        // at the end.
        if (StringUtils.isBlank(userinfocode)) {
          errShopIdList.add(infShop.getShopid());
          logger.error(SYS_CODE + ".inertShopByPage.saveUmuser", "门店添加失败！！！infShopID:" + infShop.getShopid() + ",pn:" + pn + ",ps:" + ps + ",lasttime" + lasttime);
        }
      }
      long endTime = System.currentTimeMillis();
      logger.error(SYS_CODE + ".inertShopByPage.time", "===========方法插入时间:" + (endTime - requestTime));
      pn++;
    }
  }

  /**
   * 新增一条门店
   *
   * @param shopid
   * @param tenantCode
   * @return
   */
  @Override
  public Boolean insertOneShop(String shopid, String tenantCode, InfShop infShop) {
    // With no store given, it is fetched by id from the remote service. Each failure along the way
    // returns false without saving anything.
    if (infShop == null) {
      InfShop infShop1 = new InfShop();
      infShop1.setShopid(shopid);
      String jsonResult = null;
      try {
        jsonResult = HttpOneRequest.httpPost("/qj/queryShopById", infShop1);
        if (StringUtils.isBlank(jsonResult)) {
          logger.error(SYS_CODE + ".httpPost.queryShopById", "response is null");
          return false;
        }
      } catch (Exception e) {
        logger.error(SYS_CODE + ".httpPost.queryShopById.e", "请求异常！！！");
        return false;
      }
      Map<String, Object> mapResult = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonResult, String.class, Object.class);
      if (!"S".equals(mapResult.get("resCode"))) {
        logger.error(SYS_CODE + ".httpPost.queryShopById.resCode", "respose is false" + ",jsonResult:" + jsonResult);
        return false;
      }
      Object dataStr = mapResult.get("dataStr");
      if (dataStr == null) {
        logger.error(SYS_CODE + ".httpPost.queryShopById.dataStr", "dataStr is null！！！" + "jsonResult:" + jsonResult);
        return false;
      }
      // The store comes as JSON text inside dataStr and is parsed into a single InfShop.
      infShop = JsonUtil.buildNonDefaultBinder().getJsonToObject(dataStr.toString(), InfShop.class);
      if (infShop == null) {
        logger.error(SYS_CODE + ".httpPost.queryShopById.dataStr.e", "获取结果为空！！！jsonResult：" + jsonResult);
        return false;
      }
    }

    // No existence check comes before the save here, unlike in the paged sync.
    String userinfocode = saveUmuser(tenantCode, infShop);
    if (StringUtils.isBlank(userinfocode)) {
      logger.error(SYS_CODE + ".insertOneShop.saveUmuser", "门店添加失败！！！infShopID:" + infShop.getShopid());
      return false;
    }
    return true;
  }

  /**
   * 保存客户
   *
   * @param tenantCode
   * @param infShop
   * @return
   */
  public String saveUmuser(String tenantCode, InfShop infShop) {
    //开通用户
    UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
    // The shop id serves as both the login name and the user phone, and the shop name as the real
    // name.
    umUserDomainBean.setTenantCode(tenantCode);
    umUserDomainBean.setUserName(infShop.getShopid());
    umUserDomainBean.setUserRelname(infShop.getShopname());
    umUserDomainBean.setUserPhone(infShop.getShopid());
    umUserDomainBean.setUserType(0);
    umUserDomainBean.setUserinfoPhone(infShop.getTelephone());
    // Every store of a tenant gets the same parent, read from the settings hash; for tenant T1 the
    // key is T1-fujishop-parentCode. A blank value returns null.
    String parent = SupDisUtil.getMap("DdFalgSetting-key", tenantCode.concat("-").concat("fujishop").concat("-").concat("parentCode"));
    if (StringUtils.isBlank(parent)) {
      logger.error(SYS_CODE + ".inertShopByPage.saveUmuser", "获取到缓存为空！！！parent:" + parent + ",key:" + tenantCode + "-fujishop-parentCode");
      return null;
    }
    // The value has the form code-name: "P01-Head" gives parent code P01 and parent name Head, and
    // only the first two parts are used.
    String[] split = parent.split("-");
    umUserDomainBean.setUserinfoParentCode(split[0]);
    umUserDomainBean.setUserinfoParentName(split[1]);
    umUserDomainBean.setCompanyAddress(infShop.getDeliveryaddress());
    umUserDomainBean.setUserinfoOcode(infShop.getShopid());
    if (null == umUserDomainBean.getUserinfoType()) {
      umUserDomainBean.setUserinfoType(2);
    }
    umUserDomainBean.setUserinfoCompname(infShop.getShopname());
    // Gives the user info both the store and the supplier quality.
    umUserDomainBean.setUserinfoQuality("store,supplier");
    Map<String, Object> umUserParamMap = new HashMap<>();
    umUserParamMap.put("umUserDomainBean", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
    String userinfoCode = null;
    try {
      // The returned string is the new user info code. A blank result or an exception tells
      // callers that the save failed.
      userinfoCode = (String) this.getInternalRouter().inInvoke("um.user.sendOpenUserinfo", umUserParamMap);
    } catch (Exception e) {
      logger.error(SYS_CODE + ".inertShopByPage.saveUmuser.e", "新增异常！！！umUserParamMap:" + umUserParamMap);
      return null;
    }
    return userinfoCode;
  }
}
