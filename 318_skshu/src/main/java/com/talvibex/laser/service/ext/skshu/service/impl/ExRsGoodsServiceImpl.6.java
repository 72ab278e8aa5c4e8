package com.talvibex.laser.service.ext.skshu.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.api.ExRsGoodsService;
import com.talvibex.laser.service.ext.skshu.domain.es.ReturnBean;
import com.talvibex.laser.service.ext.skshu.domain.es.StoreDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsClasstreeDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuOneDomain;
import com.talvibex.laser.service.ext.skshu.domain.rs.RsSkuOneReDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProdsmallDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceProfitcenterDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSourceSelectitemDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProdsmall;
import com.talvibex.laser.service.ext.skshu.model.SksSourceProfitcenter;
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

/**
 *
 * ExRsGoodsServiceImpl
 * 商品接口
 *
 */
public class ExRsGoodsServiceImpl extends RsGoodsBaseService implements ExRsGoodsService {
    @Autowired
    private SksSourceProdsmallServiceImpl sksSourceProdsmallService;
    @Autowired
    private SksSourceProfitcenterServiceImpl sksSourceProfitcenterService;
    @Autowired
    private SksSourceSelectitemServiceImpl sksSourceSelectitemService;


    /**
     * 保存或更新单品编码
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateSkuOne(Map<String, Object> resStream, String tenantCode) {
        // Incoming payloads are logged at error level so every call is recorded, whatever the log
        // threshold.
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // The map is round-tripped through JSON to bind it onto the domain type. The tenant
            // comes from the payload here, not from the tenantCode argument, which is only checked
            // for blank.
            RsSkuOneDomain rsSkuOneDomain = (RsSkuOneDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), RsSkuOneDomain.class);
            String msg = checkMap(rsSkuOneDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.msg");
                // Validation failures echo back the caller's skuOneCode, because it has not been
                // cleared yet at this point.
                return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), msg);
            }
            try {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("skuOneValueno", rsSkuOneDomain.getSkuOneCode());
                map.put("tenantCode", rsSkuOneDomain.getTenantCode());
                rsSkuOneDomain.setSkuOneValueno(rsSkuOneDomain.getSkuOneCode());
                //根据单品编码skuOneValueno查询单品信息
                RsSkuOneDomain rsSkuOneDomain1 = querySkuOnePage(map);
                //接口传入的skuOneCode是单品编码，先清空
                rsSkuOneDomain.setSkuOneCode(null);
                // An existing single item with the same value number and tenant reuses its
                // internal code, so the call updates it instead of creating a duplicate.
                if (null != rsSkuOneDomain1) {
                    //如果存在，赋值已有的单品编码
                    rsSkuOneDomain.setSkuOneCode(rsSkuOneDomain1.getSkuOneCode());
                }
                saveOrUpdateSkuOneAndSkuOneList(rsSkuOneDomain);
                //成功
                return makeSuccessReturn(rsSkuOneDomain.getSkuOneCode());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.e", e);
                return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSkuOne.e1", e);
                return makeErrorReturn(rsSkuOneDomain.getSkuOneCode(), e.getMessage());
            }
        }
    }


    /**
     * 删除单品编码
     *
     * @param skuOneCode
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteSkuOne(String skuOneCode, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.map", JsonUtil.buildNormalBinder().toJson(skuOneCode));
        if (StringUtils.isEmpty(skuOneCode) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // Lookup is by code within the tenant, and deletion is by the internal id of the
            // record found.
            RsSkuOneReDomain skuOneByCode = getSkuOneByCode(skuOneCode, tenantCode);
            if (null == skuOneByCode) {
                logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.msg" + skuOneCode);
                return makeErrorReturn(skuOneCode, "箱包数不存在");
            }
            try {
                deleteSkuOne(skuOneByCode.getSkuOneId());
                return makeSuccessReturn(skuOneCode);
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.e", e);
                return makeErrorReturn(skuOneCode, e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.senddeleteSkuOne.e1", e);
                return makeErrorReturn(skuOneCode, e.getMessage());
            }
        }
    }

    /**
     * 商品小类投放
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateProdsmallOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        }
        // This list is shared by whichever branch runs, and each branch adds exactly one es
        // message to it.
        List<StoreDomain> storeDomainList=new ArrayList<>();
        Long currentTime = System.currentTimeMillis();
        SksSourceProdsmallDomain sksSourceProdsmallDomain = (SksSourceProdsmallDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceProdsmallDomain.class);
        // The tenant argument overrides any tenantCode in the payload before validation and
        // lookup.
        sksSourceProdsmallDomain.setTenantCode(tenantCode);
        String msg = sksSourceProdsmallService.checkMap(sksSourceProdsmallDomain);
        if (StringUtils.isNotBlank(msg)) {
            logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.msg");
            return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), msg);
        }
        // An existing record for the tenant and requestid selects the update branch; otherwise a
        // new record is inserted.
        SksSourceProdsmall sksSourceProdsmall = sksSourceProdsmallService.getsourceProdsmallByCode(sksSourceProdsmallDomain.getTenantCode(), sksSourceProdsmallDomain.getRequestid());

        if (null == sksSourceProdsmall) {
            try {
                //投放形式
                String throwtype32 = this.convertThrowtype(sksSourceProdsmallDomain.getThrowtype());
                // throwtype is converted only when the record is new; the stored row keeps the
                // converted value from then on.
                sksSourceProdsmallDomain.setThrowtype(throwtype32);
                //商品小类编码
                RsClasstreeDomain rsClasstreeByCode = this.getRsClasstreeByCode(sksSourceProdsmallDomain.getProdid(), tenantCode);
                // A prodid with no matching class tree node is rejected before anything is saved.
                if (null == rsClasstreeByCode) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.rsClasstreeByCode" + sksSourceProdsmallDomain.getProdid());
                    return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "该商品分类不存在");
                }
                sksSourceProdsmallDomain.setProdsmallcode(rsClasstreeByCode.getClasstreeCode());
                //投放层级
                if (StringUtils.isNotBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //门店
                    sksSourceProdsmallDomain.setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdsmallDomain.getProvince())) {
                    //省
                    sksSourceProdsmallDomain.setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //全国
                    sksSourceProdsmallDomain.setMemo("3");
                }

                
                // The es document is sent only when save returns a non-blank code; a blank code
                // still returns success without any es write.
                String code = sksSourceProdsmallService.savesourceProdsmall(sksSourceProdsmallDomain);
                if (StringUtils.isNotBlank(code)) {
                    //组装es报文
                    StoreDomain storeDomain=new StoreDomain();
                    storeDomain.setBizId(code);
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("prodsmall");
                    storeDomain.setRequestType("insert");
                    // The es document is built from the domain after throwtype, prodsmallcode and
                    // memo are set, so es sees the converted values rather than the raw request.
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallDomain));
                    storeDomainList.add(storeDomain);
                    //发送es报文
                    boolean flag=sendEsList(storeDomainList);
                    if(!flag){

                        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.flag", JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "存储es失败");
                    }
                }
                return makeSuccessReturn(sksSourceProdsmallDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e", e);
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e1", e);
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getMessage());
            }
        } else {
            try {
                String id = sksSourceProdsmall.getId();
                sksSourceProdsmallDomain.setId(id);
                // On update, the stored throwtype is kept and the incoming throwtype is ignored,
                // so the conversion done on insert is never applied a second time.
                sksSourceProdsmallDomain.setThrowtype(sksSourceProdsmall.getThrowtype());
                //商品分类
                String prodid = sksSourceProdsmallDomain.getProdid();
                RsClasstreeDomain rsClasstreeByCode = this.getRsClasstreeByCode(prodid, tenantCode);
                if (null == rsClasstreeByCode) {
                    logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.rsClasstreeByCode!!!" + sksSourceProdsmallDomain.getProdid());
                    return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "该商品分类不存在");
                }
                sksSourceProdsmallDomain.setProdsmallcode(rsClasstreeByCode.getClasstreeCode());
                //投放层级
                if (StringUtils.isNotBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //门店
                    sksSourceProdsmallDomain.setMemo("1");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isNotBlank(sksSourceProdsmallDomain.getProvince())) {
                    //省
                    sksSourceProdsmallDomain.setMemo("2");
                }
                if (StringUtils.isBlank(sksSourceProdsmallDomain.getCustid()) && StringUtils.isBlank(sksSourceProdsmallDomain.getProvince())) {
                    //全国
                    sksSourceProdsmallDomain.setMemo("3");
                }

                // This is the same object as sksSourceProdsmallDomain, not a copy, so converting
                // createdate here also changes the value later passed to updatesourceProdsmall.
                SksSourceProdsmallDomain sksSourceProdsmallEsDomain=sksSourceProdsmallDomain;
                //如果es请求报文有创建时间则转下格式
                if(StringUtils.isNotBlank(sksSourceProdsmallEsDomain.getCreatedate())){
                    sksSourceProdsmallEsDomain.setCreatedate(convertToDateString(sksSourceProdsmallEsDomain.getCreatedate()));
                }

                //判断es中是否有数据存在
                ReturnBean returnBean= makeEsList(sksSourceProdsmallDomain.getRequestid(),sksSourceProdsmallDomain.getTenantCode(),"skuprod");
                if(null !=returnBean && !ListUtil.isEmpty(returnBean.getSourcelist())){
                    StoreDomain storeDomain=new StoreDomain();
                    storeDomain.setBizId(sksSourceProdsmallDomain.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("prodsmall");
                    storeDomain.setRequestType("update");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallEsDomain));
                    storeDomainList.add(storeDomain);
                    //发送es报文
                    boolean flag=sendEsList(storeDomainList);
                    if(!flag){

                        logger.error("SKS.RsGoodsBaseService.update.sendSaveOrUpdateProdsmallOne.flag",JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "更新es失败");
                    }
                }else{
                    StoreDomain storeDomain=new StoreDomain();
                    storeDomain.setBizId(sksSourceProdsmallDomain.getRequestid());
                    storeDomain.setTenantCode(tenantCode);
                    storeDomain.setBizType("prodsmall");
                    storeDomain.setRequestType("insert");
                    storeDomain.setStoreObj(JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallEsDomain));
                    storeDomainList.add(storeDomain);
                    //发送es报文
                    boolean flag=sendEsList(storeDomainList);
                    if(!flag){
                        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.flag",JsonUtil.buildNormalBinder().toJson(storeDomainList));
                        return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), "存储es失败");
                    }
                }
                // The database update runs only after the es insert or update has succeeded; an es
                // failure returns early and leaves the stored row unchanged.
                sksSourceProdsmallService.updatesourceProdsmall(sksSourceProdsmallDomain);
                return makeSuccessReturn(sksSourceProdsmallDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e", JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallDomain));
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProdsmallOne.e1" + JsonUtil.buildNormalBinder().toJson(sksSourceProdsmallDomain), e);
                return makeErrorReturn(sksSourceProdsmallDomain.getRequestid(), e.getMessage());
            }
        }

    }

    /**
     * 删除商品小类
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteProdsmallOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.requestid", requestid);
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // A missing record returns an error without sending any es delete.
            SksSourceProdsmall sksSourceProdsmall = sksSourceProdsmallService.getsourceProdsmallByCode(tenantCode, requestid);
            if (null == sksSourceProdsmall) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.msg" + sksSourceProdsmall);
                return makeErrorReturn(requestid, "产品小类投放信息不存在");
            }
            try {
                List<StoreDomain> storeDomainList = new ArrayList<>();
                StoreDomain storeDomain = new StoreDomain();
                storeDomain.setRequestType("delete");
                storeDomain.setBizType("prodsmall");
                storeDomain.setTenantCode(tenantCode);
                storeDomain.setBizId(requestid);
                storeDomainList.add(storeDomain);
                //发送es报文
                boolean flag = sendEsList(storeDomainList);
                if (!flag) {

                    logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.", "tenantCode" + tenantCode + "requestid" + requestid);
                }
                // Unlike the save path, a failed es delete is only logged: the row is still
                // deleted and success is returned, so es can keep a record the database no longer
                // has.
                sksSourceProdsmallService.deletesourceProdsmall(sksSourceProdsmall.getId());
                return makeSuccessReturn(sksSourceProdsmall.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.e", e);
                return makeErrorReturn(sksSourceProdsmall.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProdsmallOne.e1", e);
                return makeErrorReturn(sksSourceProdsmall.getRequestid(), e.getMessage());
            }
        }
    }

    /**
     * 利润中心
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateProfitcenterOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            SksSourceProfitcenterDomain sksSourceProfitcenterDomain = (SksSourceProfitcenterDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceProfitcenterDomain.class);
            // The tenant argument overrides any tenant in the payload.
            sksSourceProfitcenterDomain.setTenantCode(tenantCode);
            String msg = sksSourceProfitcenterService.checkMap(sksSourceProfitcenterDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.msg");
                return makeErrorReturn(sksSourceProfitcenterDomain.getRequestid(), msg);
            }
            try {
                // Whether to insert or update is decided inside the service, not in this class.
                sksSourceProfitcenterService.saveOrUpdateProfitcenterOne(sksSourceProfitcenterDomain);
                return makeSuccessReturn(sksSourceProfitcenterDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.e", e);
                return makeErrorReturn(sksSourceProfitcenterDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateProfitcenterOne.e1", e);
                return makeErrorReturn(sksSourceProfitcenterDomain.getRequestid(), e.getMessage());
            }
        }
    }

    /**
     * 删除利润中心
     *
     * @param requestid
     * @param tenantCode
     * @return
     */
    @Override
    public String sendDeleteProfitcenterOne(String requestid, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.requestid", requestid);
        if (StringUtils.isEmpty(requestid) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            // Only the database row is removed here; there is no es message for profit centers.
            SksSourceProfitcenter sksSourceProfitcenter = sksSourceProfitcenterService.getsourceProfitcenterByCode(tenantCode, requestid);
            if (null == sksSourceProfitcenter) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.msg" + sksSourceProfitcenter);
                return makeErrorReturn(requestid, "利润中心信息不存在");
            }
            try {
                sksSourceProfitcenterService.deletesourceProfitcenter(sksSourceProfitcenter.getId());
                return makeSuccessReturn(sksSourceProfitcenter.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.e", e);
                return makeErrorReturn(sksSourceProfitcenter.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendDeleteProfitcenterOne.e1", e);
                return makeErrorReturn(sksSourceProfitcenter.getRequestid(), e.getMessage());
            }
        }
    }

    /**
     * 选品下发
     *
     * @param resStream
     * @param tenantCode
     * @return
     */
    @Override
    public String sendSaveOrUpdateSelectitemOne(Map<String, Object> resStream, String tenantCode) {
        logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.map", JsonUtil.buildNormalBinder().toJson(resStream));
        if (MapUtil.isEmpty(resStream) || StringUtils.isBlank(tenantCode)) {
            return makeErrorReturn(null, "数据为空");
        } else {
            SksSourceSelectitemDomain sksSourceSelectitemDomain = (SksSourceSelectitemDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(resStream), SksSourceSelectitemDomain.class);
            // The tenant argument overrides any tenant in the payload before validation.
            sksSourceSelectitemDomain.setTenantCode(tenantCode);
            String msg = sksSourceSelectitemService.checkMap(sksSourceSelectitemDomain);
            if (StringUtils.isNotBlank(msg)) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.msg");
                return makeErrorReturn(sksSourceSelectitemDomain.getRequestid(), msg);
            }
            try {
                sksSourceSelectitemService.saveOrUpdateSelectitemOne(sksSourceSelectitemDomain);
                return makeSuccessReturn(sksSourceSelectitemDomain.getRequestid());
            } catch (ApiException e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.e", e);
                return makeErrorReturn(sksSourceSelectitemDomain.getRequestid(), e.getErrMsg());
            } catch (Exception e) {
                logger.error("SKS.RsGoodsBaseService.sendSaveOrUpdateSelectitemOne.e1", e);
                return makeErrorReturn(sksSourceSelectitemDomain.getRequestid(), e.getMessage());
            }
        }
    }

    
}
