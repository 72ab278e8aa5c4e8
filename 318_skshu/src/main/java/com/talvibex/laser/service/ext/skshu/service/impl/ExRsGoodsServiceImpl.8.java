package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.AccurateQueryDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.es.SearchDomain;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.org.OrgDepartReDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsResourceGoodsDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksRespriceSpecialpriceDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUcaseReDomain;
import com.talvibex.laser.service.ext.skshu.domain.um.UmUserinfoReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceProjectprice;
import com.talvibex.laser.service.ext.skshu.model.SksRespriceSpecialprice;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProd;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceProjectpriceService;
import com.talvibex.laser.service.ext.skshu.service.SksRespriceSpecialpriceService;
import com.talvibex.laser.service.ext.skshu.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;

public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {

    @Autowired
    private SksRespriceProjectpriceService sksRespriceProjectpriceService;
    @Autowired
    private SksRespriceSpecialpriceService sksRespriceSpecialpriceService;


    @Override
    public String sendDeleteProjectpriceOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.requestid" , requestid);
        if (StringUtils.isEmpty(requestid)|| StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }


        // The lookup uses requestid, but deletion uses the stored row's id, and the price record
        // is then removed by the stored requestid and tenant.
        SksRespriceProjectprice projectprice=sksRespriceProjectpriceService.getrespriceProjectpriceByCode(tenantCode,requestid);
        if(null==projectprice){
            logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.msg"+projectprice);
            return  makeErrorReturn(requestid,"项目特价信息不存在");
        }
        try {
        // The local row is deleted before the price record; if deleteMpriceDomain fails, the local
        // row stays deleted and the error message is returned.
        sksRespriceProjectpriceService.deleterespriceProjectprice(projectprice.getId());

            return  deleteMpriceDomain(projectprice.getRequestid(),projectprice.getTenantCode());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.e",e);
            return makeErrorReturn(projectprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteProjectpriceOne.e1",e);
            return makeErrorReturn(projectprice.getRequestid(), e.getMessage());
        }

    }



    @Override
    public String sendSaveOrUpdateSpecialpriceOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.map" , JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream)||StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // The map is turned into JSON and back to bind it onto the domain type; tenantCode from
        // the argument always overrides any value in the map.
        SksRespriceSpecialpriceDomain   specialpriceDomain = (SksRespriceSpecialpriceDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksRespriceSpecialpriceDomain.class);
        specialpriceDomain.setTenantCode(tenantCode);

        String msg = checkMap(specialpriceDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.msg");
            return makeErrorReturn(specialpriceDomain.getRequestid(), msg);
        }
        try {

            // The special-price row is saved before the derived price record; a failure in either
            // step returns the same generic "同步异常" and leaves the error detail only in the log.
            sksRespriceSpecialpriceService.sendSaveOrUpdateSpecialpriceOne(specialpriceDomain);

            return  saveMpriceDomain(mpMpriceDomain(specialpriceDomain),specialpriceDomain.getTenantCode(),specialpriceDomain.getRequestid());

        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.e",e);
            return makeErrorReturn(specialpriceDomain.getRequestid(), "同步异常");

        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSpecialpriceOne.e1",e);
            return makeErrorReturn(specialpriceDomain.getRequestid(), "同步异常");
        }
    }


    @Override
    public String sendDeleteSpecialpriceOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.requestid" , requestid);
        if (StringUtils.isEmpty(requestid)|| StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        SksRespriceSpecialprice   sksRespriceSpecialprice=sksRespriceSpecialpriceService.getrespriceSpecialpriceByCode(tenantCode,requestid);
        if(null==sksRespriceSpecialprice){
            logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.msg"+sksRespriceSpecialprice);
            return  makeErrorReturn(requestid,"客户特价信息不存在");
        }

        try {
            // The local row is deleted first, then the price record by requestid; if the second
            // step fails, the first is not undone.
            sksRespriceSpecialpriceService.deleterespriceSpecialprice(sksRespriceSpecialprice.getId());
            return deleteMpriceDomain(sksRespriceSpecialprice.getRequestid(), sksRespriceSpecialprice.getTenantCode());
        } catch (ApiException e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.e",e);
            return makeErrorReturn(sksRespriceSpecialprice.getRequestid(), e.getErrMsg());
        } catch (Exception e) {
            logger.error("SKS.RsGoodsBaseService.sendDeleteSpecialpriceOne.e1",e);
            return makeErrorReturn(sksRespriceSpecialprice.getRequestid(), e.getMessage());
        }

    }

    /**
     * 查询个人信息
     */
    @Override
    protected QueryResult<UmUcaseReDomain> queryucasePage(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        String apiCode = "um.ucase.queryucasePage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        // The declared result type is UmUcaseReDomain, but the response is bound as
        // UmUserinfoReDomain.
        return sendReSupObject(apiCode, paramMap, UmUserinfoReDomain.class);
    }
    /**
     * 商品信息查询
     */
    protected QueryResult<RsSkuDomain> queryRsSku(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        String apiCode = "rs.sku.querySkuPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }

    /**
     * 查询商品对照
     */
    protected QueryResult<RsResourceGoodsDomain> queryResourceGoodsPage(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        String apiCode = "rs.resourceGoods.queryResourceGoodsPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsResourceGoodsDomain.class);
    }



    protected QueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
        if (map == null) {
            return null;
        }

        String apiCode = "org.depart.queryDepartPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, OrgDepartReDomain.class);
    }


    public ReturnBean makeEsList(String requestid,String tenantCode,String bizType) {
        ReturnBean returnBean = new ReturnBean();
        // tenantCode is tested twice and bizType not at all; a blank tenant or requestid returns
        // an empty ReturnBean rather than null, so callers must check the source list.
        if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(requestid)|| StringUtils.isBlank(tenantCode)) {
            return returnBean;
        }
        SearchDomain searchDomain = new SearchDomain();
        searchDomain.setTenantCode(tenantCode);
        searchDomain.setBizType(bizType);
        Map<String, Object> pageMap = new HashMap<>();
        // One row from page 1 is enough, because the result is only used to test whether a
        // document with this requestid exists.
        pageMap.put("rows", 1);
        pageMap.put("page", 1);
        searchDomain.setPageMap(pageMap);

        List<AccurateQueryDomain> orConditions = new ArrayList<>();
        AccurateQueryDomain cond1_1 = new AccurateQueryDomain();
        // The match is made on the keyword sub-field, so the requestid must be equal exactly
        // rather than match as analysed text.
        cond1_1.setAccurateField("requestid.keyword");
        cond1_1.setAccurateFieldValue(requestid);
        orConditions.add(cond1_1);
        searchDomain.setAccurateQueryList(orConditions);



        Map<String, Object> searchMap = new HashMap<>();
        searchMap.put("searchDomain", JsonUtil.buildNormalBinder().toJson(searchDomain));
        try {
                returnBean = getReturnBean(searchMap);


                return returnBean;

        }catch (Exception e){
            // Any search failure is rethrown unchecked; in sendSavesourceprod it is caught by the
            // generic handler and reported as "同步异常".
            throw new RuntimeException(e);
        }




    }
    @Override
    public String sendSavesourceprod(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.map"  , JsonUtil.buildNormalBinder().toJson(resStream));

        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        List<StoreDomain> storeDomainList = new ArrayList<>();
        SksSourceProdDomain sksSourceProdDomain = (SksSourceProdDomain)JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceProdDomain.class);


        String msg = checkMap(sksSourceProdDomain);
        if(StringUtils.isNotBlank(msg)){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.msg");
            return makeErrorReturn(sksSourceProdDomain.getRequestid(),msg);
        }

        Map<String, Object> skuMap = new HashMap<>();

        skuMap.put("tenantCode",tenantCode);
        skuMap.put("goodsShowno",sksSourceProdDomain.getProdid());
        // startRow 0 with rows 1 asks for at most one SKU; only existence and the first goodsNo
        // matter here.
        skuMap.put("startRow",0);
        skuMap.put("rows",1);


        try {
            QueryResult<RsSkuDomain> rsSkuDomainQueryResult=queryRsSkuPageStr(skuMap);
            if(ListUtil.isEmpty(rsSkuDomainQueryResult.getList())){
                logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.rsSkuDomainQueryResult"+skuMap);
                return makeErrorReturn(sksSourceProdDomain.getRequestid(),"商品不存在");
            }
            // The prodid is matched against goodsShowno, and only the first matching SKU's goodsNo
            // is kept as prodcode. A null result or any query failure is reported as "商品不存在"
            // instead of a sync error.
            sksSourceProdDomain.setProdcode(rsSkuDomainQueryResult.getList().get(0).getGoodsNo());

        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.rsSkuDomainQueryResult.Exception"+skuMap);
            return makeErrorReturn(sksSourceProdDomain.getRequestid(),"商品不存在");
        }





        // The lookup by tenant and requestid decides the branch: no row means a new record with
        // the throw type converted, an existing row means an update that keeps the stored throw
        // type and id.
        SksSourceProd sksSourceProd =  getsourceprodByCode(sksSourceProdDomain.getTenantCode(),sksSourceProdDomain.getRequestid());

        try {
            if (sksSourceProd==null){

                String prodid=sksSourceProdDomain.getProdid();

                // Only the three listed ids map to "0", "1" or "2"; any other value yields an
                // empty string and the insert is rejected. A null throw type throws inside
                // convertThrowtype and is caught below as a sync error.
                String  throwtype32= convertThrowtype(sksSourceProdDomain.getThrowtype());
                if (StringUtils.isBlank(throwtype32)){
                    return makeErrorReturn(null, "投放类型有误");
                }


                sksSourceProdDomain.setProdid(prodid);
                sksSourceProdDomain.setThrowtype(throwtype32);
                sksSourceProdDomain .setDeptid(sksSourceProdDomain.getDeptid());

                // Memo records which scope was sent: "1" customer only, "2" province only, "3"
                // neither. When both customer and province are present, none of the three branches
                // matches and memo keeps its incoming value.
                if (StringUtils.isNotBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("3");
                }

                String code  =   savesourceprod(sksSourceProdDomain);
                if (StringUtils.isNotBlank(code)) {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("skuprod");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdDomain));
                    storeDomainList.add(storeDomain);
                }

                // The index write runs even when savesourceprod returned a blank code; the list is
                // then empty, and the blank code is reported as a data error only if sendEsList
                // returns true.
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {
                    logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                    return makeErrorReturn(sksSourceProdDomain.getRequestid(), "存储es失败");
                }

                if (StringUtils.isNotBlank(code)) {

                    return makeSuccessReturn(sksSourceProdDomain.getRequestid());
                }else{
                    logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.sksSourceProdDomain",JsonUtil.buildNormalBinder().toJson(sksSourceProdDomain));
                    return makeErrorReturn(sksSourceProdDomain.getRequestid(), "数据" + sksSourceProdDomain.getRequestid() + "异常");
                }

            }else{

                String prodid=sksSourceProdDomain.getProdid();

                sksSourceProdDomain.setProdid(prodid);

                sksSourceProdDomain.setThrowtype(sksSourceProd.getThrowtype());

                sksSourceProdDomain .setDeptid(sksSourceProdDomain.getDeptid());

                sksSourceProdDomain.setId(sksSourceProd.getId());
                // Same memo rule as the insert branch: "1" customer only, "2" province only, "3"
                // neither; both present leaves memo untouched.
                if (StringUtils.isNotBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdDomain.getCustid()) && StringUtils.isBlank(sksSourceProdDomain.getProvince())){

                    sksSourceProdDomain .setMemo("3");
                }

                 // This is the same object, not a copy, so the createdate conversion below also
                 // changes what updatesourceprod writes to the database.
                 SksSourceProdDomain SksSourceProdEsDomain=sksSourceProdDomain;


                if(StringUtils.isNotBlank(SksSourceProdEsDomain.getCreatedate())){
                    SksSourceProdEsDomain.setCreatedate(convertToDateString(SksSourceProdEsDomain.getCreatedate()));
                }

                // An existing source-prod row may still lack an index document, so the index is
                // probed first: a hit is sent as an "update", a miss as an "insert"; both are
                // keyed by the stored row's requestid, not the incoming one.
                ReturnBean returnBean=  makeEsList(sksSourceProd.getRequestid(),sksSourceProd.getTenantCode(),"skuprod");
                if(null!=returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())){
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(sksSourceProd.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("skuprod");
                    storeDomain.setRequestType("update");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(SksSourceProdEsDomain));
                    storeDomainList.add(storeDomain);
                    boolean flag = sendEsList(storeDomainList);
                    if (!flag) {
                        logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.update.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProd.getRequestid(), "存储es失败");
                     }
                }else {
                    StoreDomain storeDomain = new StoreDomain();
                    storeDomain.setBizId(sksSourceProd.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("skuprod");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(SksSourceProdEsDomain));
                    storeDomainList.add(storeDomain);
                    boolean flag = sendEsList(storeDomainList);
                    if (!flag) {
                        logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdDomain.getRequestid(), "存储es失败");
                    }
                }


                // The database update runs only after the index write succeeded; if the index
                // write fails, the method returns early and the stored row keeps its old values.
                updatesourceprod(sksSourceProdDomain);


                return   makeSuccessReturn(sksSourceProdDomain.getRequestid());
            }
        }catch (ApiException e){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e",e);
            return makeErrorReturn(sksSourceProdDomain.getRequestid(), "同步异常");

        }catch (Exception e){
            logger.error("SKS.RsGoodsBaseService.sendSavesourceprod.e1",e);
            return makeErrorReturn(sksSourceProdDomain.getRequestid(), "同步异常");
        }


    }


    public QueryResult<RsSkuDomain> queryRsSkuPageStr(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        String apiCode = "rs.sku.queryAppointSkuPage";
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(map));
        return sendReSupObject(apiCode, paramMap, RsSkuDomain.class);
    }



    private String convertdeptid(String tenantCode,String deptid){

        Map Map=new HashMap();
        Map.put("tenantCode",tenantCode);
        Map.put("departOcode",deptid);

        QueryResult<OrgDepartReDomain> queryResult=queryDepartPage(Map);

        // The first element is taken without checking the list size, so an empty result throws;
        // the null check only covers a null element.
        OrgDepartReDomain orgDepartReDomain=queryResult.getList().get(0);
        if(null!=orgDepartReDomain){
            return orgDepartReDomain.getDepartCode();
        }
        return null;
    }


    // Maps the external throw type id to the internal code; empty when unknown.
    private String convertThrowtype(String throwtype){

        if( throwtype.equals("8a8ad0a03c0a74da013c0aa3e8cd0139")){
            return "0";
        }

        if( throwtype.equals("8a8ad0a03c0a74da013c0aa3e8cd0138")){
            return "1";
        }
        if( throwtype.equals("8a8ad0455271d5ce01529112b40e0d88")){
            return "2";
        }
      return "";
    }

  private String convertGoodsNo(String tenantCode,String prodid){
      Map Map=new HashMap();
      Map.put("tenantCode",tenantCode);
      Map.put("skuEocode",prodid);
      QueryResult<RsResourceGoodsDomain> queryResult=queryResourceGoodsPage(Map);
        // An empty mapping result returns null; the resulting goodsShowno may also be null.
        if(ListUtil.isEmpty(queryResult.getList())){
            logger.error("SKS.RsGoodsBaseService.convertGoodsNo.e1",Map );
            return null;
        }
      RsResourceGoodsDomain rsResourceGoodsDomain=queryResult.getList().get(0);
      if(null!=rsResourceGoodsDomain){
          return rsResourceGoodsDomain.getGoodsShowno();
      }
      return null;
  }



}
