/*
 * Imports one spreadsheet row of goods into the resource service and checks SKU codes against a
 * remote ESB endpoint. The import validates required fields and stamps fixed platform defaults. It
 * then resolves or creates the category, its spec group, specs and spec options, and checks the
 * brand and the back-office class tree. Finally it either merges the row into the stored SKU of an
 * existing goods record, applying shelf-state transitions, or creates a new goods record with a
 * single SKU. The import relies on order: checkPntree must run before makeSpec, because makeSpec
 * reads the category code and name that checkPntree writes back. makeSpec in turn fills the row's
 * spec value list, which the later save steps read. Remote calls go through helpers inherited from
 * RsGoodsBaseService, and every result is a string built by makeErrorReturn or makeSuccessReturn.
 */
package com.talvibex.laser.service.ext.bus.data.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.domain.EditSkuDomain;
import com.talvibex.laser.service.resources.domain.RsBrandDomain;
import com.talvibex.laser.service.resources.domain.RsClasstreeDomain;
import com.talvibex.laser.service.resources.domain.RsGoodsClassDomain;
import com.talvibex.laser.service.resources.domain.RsPntreeDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.resources.domain.RsResourceGoodsReDomain;
import com.talvibex.laser.service.resources.domain.RsSkuDomain;
import com.talvibex.laser.service.resources.domain.RsSkuReDomain;
import com.talvibex.laser.service.resources.domain.RsSpecDomain;
import com.talvibex.laser.service.resources.domain.RsSpecGroupDomain;
import com.talvibex.laser.service.resources.model.RsSpecOption;
import com.talvibex.laser.service.resources.domain.RsSpecOptionDomain;
import com.talvibex.laser.service.resources.domain.RsSpecValueDomain;
import com.talvibex.laser.service.ext.bus.data.domain.rs.RsSpecValueReDomain;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;
import com.talvibex.laser.service.ext.bus.data.facade.http.Esbfacade;
import com.talvibex.laser.service.ext.bus.data.facade.request.rs.RsEsbGoodsRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.rs.RsEsbGoodsResponse;
import com.talvibex.laser.service.ext.bus.data.service.BusRsGoodsService;
import com.talvibex.laser.service.ext.bus.data.supbase.RsGoodsBaseService;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品信息中心服务类
 */
public class BusRsGoodsServiceImpl extends RsGoodsBaseService implements BusRsGoodsService {
    /**
     * Prefix for every log key and exception message raised in this class, so a log line can be
     * traced to the method that wrote it.
     */
    private String SYS_CODE = "busdata.BusRsGoodsServiceImpl";
    /**
     * Internal router code used by saveNewEsResourceGoodsDomain to batch-save goods; the batch
     * here always holds a single goods record.
     */
    private static final String RESOURCEGOODS_ADD_CODE = "rs.resource.sendSavePassResourceGoodsBatch";
    private static final SupperLogUtil logger = new SupperLogUtil(BusRsGoodsServiceImpl.class);

    @Override
    public String sendSaveBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendSaveBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendSaveBusClass(RsClasstreeDomain rsClasstreeDomain) {
        return null;
    }

    @Override
    public String sendSaveBusGoodsClass(RsGoodsClassDomain rsGoodsClassDomain) {
        return null;
    }

    @Override
    public String sendSaveBusBrand(RsBrandDomain rsBrandDomain) {
        return null;
    }

    /**
     * Reads three tenant dictionary entries through getDdFlag (key, secret and endpoint URL) and
     * builds the ESB client and request from them. The comma-separated sku string becomes the
     * IT_MATNR array, e.g. "A1,B2" is sent as ["A1","B2"]. sku must not be null, because split is
     * called on it directly.
     */
    @Override
    public String checkSkuByESB(String sku, String tenantCode) {
        String esbKey = getDdFlag(tenantCode, "EsbKey", "EsbKey");
        String esbSecret = getDdFlag(tenantCode, "EsbSecret", "EsbSecret");
        String url = getDdFlag(tenantCode, "EsbGoodsUrl", "EsbGoodsUrl");
        Esbfacade esbfacade = new Esbfacade(url, esbKey, esbSecret, null);
        // An empty sku string splits into one empty element, so the request still carries an array
        // of length one.
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);

        // A null response becomes error code "-1". A response flagged unsuccessful also returns
        // "-1", but with the ESB's own dataObj as the message. Otherwise dataObj is wrapped as the
        // success payload.
        if (null == ocContractResponse) {
            logger.error(SYS_CODE + ".sendInvoice.ocContractResponse");
            return makeErrorReturn("-1", "ocContractResponse is null");
        } else {
            if (!ocContractResponse.getSuccess()) {
                return makeErrorReturn("-1", ocContractResponse.getDataObj());
            }
        }
        return makeSuccessReturn(ocContractResponse.getDataObj());
    }
    /**
     * Builds the same ESB request as checkSkuByESB, using fixed connection values and an empty SKU
     * list, and prints the returned dataObj to standard output.
     */
    public static void main1(String[] args) {
        String esbKey ="YOUR_ESB_KEY";
        String esbSecret="YOUR_ESB_SECRET";
        String url="https://esb.example:31443/298153907928989696/SAP/Z_NRS_003/1.0.0";
        String sku ="";
        Esbfacade esbfacade = new Esbfacade(url, esbKey, esbSecret, null);
        String[] split = sku.split(",");
        RsEsbGoodsRequest rsEsbGoodsRequest = new RsEsbGoodsRequest();
        rsEsbGoodsRequest.setClientsecret(esbSecret);
        rsEsbGoodsRequest.setClientid(esbKey);
        rsEsbGoodsRequest.setHost(url);
        rsEsbGoodsRequest.setIT_MATNR(split);
        RsEsbGoodsResponse ocContractResponse = esbfacade.execute(rsEsbGoodsRequest);

        System.out.println(ocContractResponse.getDataObj());
    }
    @Override
    public String sendUpBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendUpBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    @Override
    public String sendDownBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        return null;
    }

    @Override
    public String sendDownBusSku(RsSkuDomain rsSkuDomain) {
        return null;
    }

    /***
     * excel导入商品管理
     * @param rsResourceGoodsDomain
     * @return
     */
    @Override
    public String sendSaveExcelBusGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        logger.info(SYS_CODE + ".sendSaveExcelBusGoods.map", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // A null row stops the import at once with a null code. Every later error is keyed by the
        // row's skuNo instead.
        if (rsResourceGoodsDomain == null) {
            logger.error(SYS_CODE + ".sendSaveExcelBusGoods.rsResourceGoodsDomain");
            return makeErrorReturn(null, "数据为空");
        }
        // Looks up the tenant's platform-quality user. Its company name becomes the member name
        // below, and without it the row is rejected.
        UmUserinfoDomainBean umUserinfoDomainBean = getPlatCode(rsResourceGoodsDomain.getTenantCode());
        if (null == umUserinfoDomainBean) {
            logger.error(SYS_CODE + ".sendSaveExcelBusGoods.umUserinfoDomainBean");
            return makeErrorReturn(null, "数据为误");
        }
        umUserinfoDomainBean.getUserinfoCode();

        // A blank category name falls back to the category code. This gives the category lookup, a
        // newly created category and a newly created spec group (named after the category) a
        // non-blank name.
        if(StringUtils.isBlank(rsResourceGoodsDomain.getPntreeName())){
            rsResourceGoodsDomain.setPntreeName(rsResourceGoodsDomain.getPntreeCode());
        }

        // The channel and member codes are overwritten with fixed values on every import, whatever
        // the row held. The channel code is later copied onto any category, spec group, spec and
        // spec option this import creates.
        rsResourceGoodsDomain.setChannelCode("728296217517314110");
        rsResourceGoodsDomain.setMemberCode("20000210463648");
        // goodsClass is always "plat" and goodsType always "00". goodsPro is only defaulted when
        // blank. checkResourceGoods later filters existing goods by this goodsClass.
        rsResourceGoodsDomain.setGoodsClass("plat");// 商品类型：平台
        rsResourceGoodsDomain.setGoodsOrigin("0");// 商品来源：普通商品
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
            rsResourceGoodsDomain.setGoodsPro("0");// 自营属性:非自营
        }
        rsResourceGoodsDomain.setGoodsType("00");// 商品销售属性
        rsResourceGoodsDomain.setMemberName(umUserinfoDomainBean.getUserinfoCompname());
        // A missing shelf state defaults to 0. As a result, a new goods record only takes the
        // saveNewEsResourceGoodsDomain path when the row explicitly carries 1.
        if (null == rsResourceGoodsDomain.getDataOpbillstate()) {
            rsResourceGoodsDomain.setDataOpbillstate(0);
        }
        //校验信息
        String msg = checkGoodsParam(rsResourceGoodsDomain);
        // checkGoodsParam returns "" when valid, so any non-blank text means a required field is
        // missing. Only the first failing field is reported.
        if (StringUtils.isNotBlank(msg)) {
            logger.error(SYS_CODE + ".sendSaveExcelBusGoods.msg" + msg);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "参数异常" + msg);
        }

        // ApiException is reported with its errMsg, and any other exception with getMessage().
        // Both are keyed by skuNo. The inner try blocks below catch their own failures first and
        // replace them with generic messages.
        try{

            // 校验品类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeCode())
                    || StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName())) {
                // 校验品类
                 msg = checkPntree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    logger.error(SYS_CODE + ".sendSaveExcelBusGoods.checkPntree.msg" + msg);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "商品品类未维护全");
                }
                // Runs only after checkPntree, so the spec group is found or created against the
                // category as stored. A RuntimeException from a blank spec group or spec code ends
                // the row with the generic "数据错误".
                try {
                    makeSpec(rsResourceGoodsDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".sendSaveExcelBusGoods.makeSpec.Exception", e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据错误");
                }
            }

            // 品牌
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode()) || StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandName())) {
                // Runs only when a brand code or name is present. checkBrand looks up by code
                // alone, so a row carrying only a brand name gets the "品牌未维护全" error.
                msg = checkBrand(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "品牌未维护全");
                }
            }
            // 后台分类
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())
                    || StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
                // Runs only when a class tree code or name is given. A match overwrites both
                // fields with the stored values.
                msg = checkClassTree(rsResourceGoodsDomain);
                if (StringUtils.isNotBlank(msg)) {
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "后台分类未维护全");
                }
            }
            // 查看商品是否存在
            RsResourceGoodsReDomain goodsDomain = checkResourceGoods(rsResourceGoodsDomain);
            // An existing goods record is matched by goodsClass, tenant and goodsNo (or eocode
            // when goodsNo is blank). That branch goes through saveOrUpdateSkuList. Otherwise a
            // new goods record with one SKU is created.
            if (goodsDomain != null) {
                //更新
                try {
                    // Non-null row fields overwrite the fetched goods record in memory.
                    // saveOrUpdateSkuList then reads its goodsCode, tenantCode and spuCode.
                    BeanUtils.copyAllPropertysNotNull(goodsDomain, rsResourceGoodsDomain);
                    goodsDomain.setIsDel(true);//核心区分
                    //sku 校验
                    RsSkuDomain rsSkuDomain = new RsSkuDomain();
                    this.makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);

                    // The SKU is bound to the stored goods code only when that code is non-blank;
                    // otherwise it keeps whatever makeSkuDomain copied from the row.
                    if (StringUtils.isNotBlank(goodsDomain.getGoodsCode())) {
                        rsSkuDomain.setGoodsCode(goodsDomain.getGoodsCode());
                    }

                    this.saveOrUpdateSkuList(rsResourceGoodsDomain,goodsDomain, rsSkuDomain);
                } catch (Exception e) {
                    logger.error(SYS_CODE + ".sendSaveExGoodsSpu", e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
                }
                // The success payload is the row's skuNo, matching the key used on every error
                // return.
                return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
            } else {

                // A new goods record with an empty quantity or price column is saved with 999. For
                // example, a blank price cell becomes BigDecimal 999.
                if(rsResourceGoodsDomain.getGoodsNum() == null){
                    rsResourceGoodsDomain.setGoodsNum(new BigDecimal("999"));
                }
                if(rsResourceGoodsDomain.getPricesetNprice() == null){
                    rsResourceGoodsDomain.setPricesetNprice(new BigDecimal("999"));
                }

                // 新增结束相信商品
                RsSkuDomain rsSkuDomain = new RsSkuDomain();

                // The SKU is derived from the same row, so the new goods record is created with
                // exactly one SKU carried in rsSkuDomainList.
                this.makeSkuDomain(rsResourceGoodsDomain, rsSkuDomain);

                //新增
                List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
                rsSkuDomainList.add(rsSkuDomain);
                rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
                try {
                    // Shelf state 1 sends the goods through the batch-save router code. Any other
                    // state uses the inherited saveEsResourceGoodsDomain. The string returned by
                    // either save is not checked; success is reported as the skuNo.
                    if ( null != rsResourceGoodsDomain.getDataOpbillstate() && rsResourceGoodsDomain.getDataOpbillstate() == 1 ) {
                        saveNewEsResourceGoodsDomain(rsResourceGoodsDomain);
                        return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                    } else {
                        saveEsResourceGoodsDomain(rsResourceGoodsDomain);
                        return makeSuccessReturn(rsResourceGoodsDomain.getSkuNo());
                    }

                } catch (Exception e) {
                    // The whole row is serialized into the log before a generic "添加异常" message
                    // keyed by skuNo is returned.
                    logger.error(SYS_CODE + ".sendSaveExGoodsSpu.rsResourceGoodsDomain.Exception", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain), e);
                    return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), "数据" + rsResourceGoodsDomain.getSkuNo() + "添加异常");
                }
            }

        } catch (ApiException e) {
            logger.error(SYS_CODE + ".sendSaveExGoods.e", e);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e.getErrMsg());
        }
        catch (Exception e1) {
            logger.error(SYS_CODE + ".sendSaveExGoods.e1", e1);
            return makeErrorReturn(rsResourceGoodsDomain.getSkuNo(), e1.getMessage());
        }
    }




   /**
    * description: 参数校验
    * @param: [rsResourceGoodsDomain] 要校验的实体参数
    * @return: java.lang.String
    * param:
    * return: 校验的异常信息
    */
    public String checkGoodsParam(RsResourceGoodsDomain rsResourceGoodsDomain) {

        // Checks run in a fixed order (name, goodsNo, skuNo, tenant) and stop at the first
        // failure. The empty string means valid, which callers test with isNotBlank.
        if (null == rsResourceGoodsDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsName())) {
            return "商品名称不能为空";
        }

        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsNo())) {
            return "商品货号不能为空";
        }

        // skuNo is required because the import keys every success and error result by it.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getSkuNo())) {
            return "商品货号为空";
        }

        if (StringUtils.isBlank(rsResourceGoodsDomain.getTenantCode())) {
            return "租户号不能为空";
        }

        return "";
    }


    /**
     * Copies the row's non-null fields into the SKU, then forces tenant, goodsNo, skuNo and both
     * stock figures. If either argument is null, or the copy throws, it only logs at debug level
     * and returns. The caller carries on with a SKU that may lack the forced fields.
     */
    private void  makeSkuDomain(RsResourceGoodsDomain rsResourceGoodsDomain, RsSkuDomain rsSkuDomain) {
        if (null == rsResourceGoodsDomain || null == rsSkuDomain) {
            logger.debug(SYS_CODE + ".makeSkuDomain", "isnull");
            return;
        }
        try {
            // The first argument receives values from the second, the same order used for every
            // copy in this class.
            BeanUtils.copyAllPropertysNotNull(rsSkuDomain, rsResourceGoodsDomain);
        } catch (Exception e) {
            logger.debug(SYS_CODE + ".makeSkuDomain", e);
            return;
        }
        rsSkuDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
        // Stock and supply quantities are always 999 on the SKU, even when the row supplied its
        // own goodsNum.
        rsSkuDomain.setGoodsNum(new BigDecimal("999"));
        rsSkuDomain.setGoodsSupplynum(new BigDecimal("999"));
        rsSkuDomain.setGoodsNo(rsResourceGoodsDomain.getGoodsNo());
        rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
    }


    /**
     * 保存或者修改商品下的sku
     *
     * @param rsResourceGoodsDomain 要处理的实体参数
     * @param goodsDomain 正在处理的商品实体
     * @param skuDomain   要处理的商品下单sku商品
     */
    private void saveOrUpdateSkuList(RsResourceGoodsDomain rsResourceGoodsDomain, RsResourceGoodsReDomain goodsDomain, RsSkuDomain skuDomain) throws Exception {

        EditSkuDomain editSkuDomain = new EditSkuDomain();
        // Looks up the stored SKU by skuNo and tenant. A match takes the update branch; none takes
        // the insert branch.
        Map<String, Object> skuMapStr = new HashMap<>();
        skuMapStr.put("skuNo", skuDomain.getSkuNo());// 货号
        skuMapStr.put("tenantCode", skuDomain.getTenantCode());
        RsSkuReDomain rsSkuReDomain = this.querySkuPage(skuMapStr);
        RsSkuDomain rsSkuDomainNew = new RsSkuDomain();
        if (null != rsSkuReDomain) {
            //同步规格属性值
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
              // Stores only the spec values built by makeSpec that are not yet saved for this
              // goods code and tenant. paramsMap is reused, with specValueValue replaced on each
              // pass. Example: the row has Red and Blue and Red is already stored, so only Blue is
              // stamped with goodsCode, tenant and spuCode and saved in one batch.
              List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
              Map<String,Object> paramsMap = new HashMap<>();
              paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
              paramsMap.put("tenantCode",goodsDomain.getTenantCode());
              for(RsSpecValueDomain rsSpecValueDomain:rsResourceGoodsDomain.getRsSpecValueDomainList()){
                  paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                  paramsMap.put("startRow", 0);
                  paramsMap.put("rows", 1);
                  QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = this.checkSpecValue(paramsMap);
                  // checkSpecValue already maps an empty page to null, so either test alone means
                  // the value is absent.
                  if(null==rsSpecValueReDomainQueryResult || ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
                      rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                      rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                      rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                      rsSpecValueDomainList.add(rsSpecValueDomain);
                  }
              }
              if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                  this.saveSpecValueList(rsSpecValueDomainList);
              }
            }
            //更新 更新前 把现有数据复制到新型的SkuDomain实体中，旧的sku数据 要铺好
            Integer oldDataState = rsSkuReDomain.getDataState();
            try {
                // Stored values go in first, and the row's non-null values are copied over them.
                // Where the row has a value it wins; elsewhere the stored one is kept.
                BeanUtils.copyAllPropertysNotNull(editSkuDomain, rsSkuReDomain);
                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, rsSkuReDomain);//先拷贝最新的状态

                BeanUtils.copyAllPropertysNotNull(rsSkuDomainNew, skuDomain);//表格数据实体转化为对应的实体

                BeanUtils.copyAllPropertysNotNull(editSkuDomain, skuDomain);//表格数据实体转化为对应的实体

                editSkuDomain.setSkuEdit(false);
            }
            catch (Exception e) {
                logger.error(SYS_CODE + ".saveOrUpdateSkuList3", e);
                throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3", e);
            }
            // Read after the merge, this is the row's shelf state when given and otherwise the
            // stored one. It is compared against the stored dataState taken before the merge.
            Integer dataOpbillstate = rsSkuDomainNew.getDataOpbillstate();//表格过来的状态
            try {
                // 上架
                if (null != dataOpbillstate && dataOpbillstate == 1 && null != oldDataState && oldDataState == 2) {
                    //编辑修改内容t和修改上下架状态t
                    rsSkuDomainNew.setDataOpbillstate(0);//下架
                    //表单的rsSkuDomain参数写入
                    updateRsSkuDomainNew(rsSkuDomainNew);//只做修改操作（无连带数据处理）
                    sendUpdateShelveBatchSku(rsSkuReDomain);//连带发送上下架，并同步到库存中心
                }

                // Stored 2 with row 0: the merged SKU is written with state 1, then the stored
                // record is sent through the sold-out batch call.
                if (null != dataOpbillstate && dataOpbillstate == 0 && null != oldDataState && oldDataState == 2) {
                    //编辑修改内容t和修改上下架状态f
                    rsSkuDomainNew.setDataOpbillstate(1);//上架
                    //表单的rsSkuDomain参数写入
                    updateRsSkuDomainNew(rsSkuDomainNew);//只做修改操作（无连带数据处理）
                    sendUpdateSoldOutBatchSku(rsSkuReDomain);//连带发送上下架，并同步到库存中心
                }

                // Stored 0 with row 1: the SKU is written as 0 and then shelved, using the same
                // order as a first listing.
                if (null != dataOpbillstate && dataOpbillstate == 1 && null != oldDataState && oldDataState == 0) {
                    rsSkuDomainNew.setDataOpbillstate(0);//第一次上架前进行下架
                    updateRsSkuDomainNew(rsSkuDomainNew);//只做修改操作（无连带数据处理）
                    sendUpdateShelveBatchSku(rsSkuReDomain);//连带发送上下架，并同步到库存中心
                }

            } catch (Exception e) {
                // Failures are rethrown as ApiException. The caller in sendSaveExcelBusGoods
                // catches them and returns its generic "添加异常" message instead.
                logger.error(SYS_CODE + ".saveOrUpdateSkuList3.update" +oldDataState, JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
                throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3.update", e);
            }

        }else{


            //第一次进来 包含草稿态

            Integer dataOpbillstate = skuDomain.getDataOpbillstate();//表格过来的状态
            // A new SKU requested as 1 is inserted as 0 first, because shelving below requires a
            // down state. The local dataOpbillstate keeps the requested 1.
            if (null != dataOpbillstate && dataOpbillstate == 1) {
                skuDomain.setDataOpbillstate(0);//第一次上架前进行下架
            }
            //同步规格属性值
            if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
                // Same spec value synchronisation as in the update branch: only values not yet
                // stored under this goods code and tenant are saved, in one batch.
                List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<>();
                Map<String,Object> paramsMap = new HashMap<>();
                paramsMap.put("specValueBillno",goodsDomain.getGoodsCode());
                paramsMap.put("tenantCode",goodsDomain.getTenantCode());
                for(RsSpecValueDomain rsSpecValueDomain:rsResourceGoodsDomain.getRsSpecValueDomainList()){
                    paramsMap.put("specValueValue",rsSpecValueDomain.getSpecValueValue());
                    paramsMap.put("startRow", 0);
                    paramsMap.put("rows", 1);
                    QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = this.checkSpecValue(paramsMap);
                    if(null==rsSpecValueReDomainQueryResult || ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList())){
                        rsSpecValueDomain.setSpecValueBillno(goodsDomain.getGoodsCode());
                        rsSpecValueDomain.setTenantCode(goodsDomain.getTenantCode());
                        rsSpecValueDomain.setSpuCode(goodsDomain.getSpuCode());
                        rsSpecValueDomainList.add(rsSpecValueDomain);
                    }
                }
                if(ListUtil.isNotEmpty(rsSpecValueDomainList)){
                    this.saveSpecValueList(rsSpecValueDomainList);
                }
            }
            // The SKU is tied to the goods code and spu code of the goods record before the
            // insert.
            try {
                //插入新对象
                skuDomain.setGoodsCode(goodsDomain.getGoodsCode());//关联商品编号
                skuDomain.setSpuCode(goodsDomain.getSpuCode());
                this.saveRsSkuDomain(skuDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".saveOrUpdateSkuList5。updateEsResourceGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsDomain), e);
                throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList5。updateEsResourceGoodsDomain", e);
            }


            // After an insert requested as 1, the SKU is re-read by skuNo and tenant so the stored
            // record can be shelved.
            if (null != dataOpbillstate && dataOpbillstate == 1) {
                // 查询对应sku
                Map<String, Object> skuMap = new HashMap<>();
                skuMap.put("skuNo", skuDomain.getSkuNo());// 货号
                skuMap.put("tenantCode", skuDomain.getTenantCode());
                RsSkuReDomain rsSkuReDomain1 = this.querySkuPage(skuMap);
                // A SKU missing right after its insert aborts with ApiException.
                if (null == rsSkuReDomain1) {
                    logger.error(SYS_CODE + ".saveOrUpdateSkuList5.rsSkuReDomain", skuMap);
                    throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList55.rsSkuReDomain");
                }
                // Shelving happens only when the stored state is 0; any other stored state is just
                // logged and the SKU stays as saved.
                if (null != rsSkuReDomain1 && rsSkuReDomain1.getDataOpbillstate() == 0) {
                    try {
                        this.sendUpdateShelveBatchSku(rsSkuReDomain1);//激活之前必须是下架的
                    } catch (Exception e) {
                        logger.error(SYS_CODE + ".saveOrUpdateSkuList3.sendUpdateShelveBatchSku", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
                        throw new ApiException(SYS_CODE + ".saveOrUpdateSkuList3.sendUpdateShelveBatchSku", e);
                    }
                }else{
                    logger.error(SYS_CODE + ".saveOrUpdateSkuList3.sendUpdateShelveBatchSku.dataOpbillstate.sku", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain1));
                }
            }


        }

    }

    /**
     * Turns an empty page into null, so callers need a single null test for "not stored".
     */
    private QueryResult<RsSpecValueReDomain> checkSpecValue(Map<String, Object> paramsMap) {
        QueryResult<RsSpecValueReDomain> rsSpecValueReDomainQueryResult = this.querySpecValuePage(paramsMap);

            if (rsSpecValueReDomainQueryResult != null && !ListUtil.isEmpty(rsSpecValueReDomainQueryResult.getList()) ) {
                return rsSpecValueReDomainQueryResult;
            }
        return  null;
    }

    /***
     * 封装参数 规格
     */
    private void makeSpec(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Returns silently on null input. The spec group is found by category code and tenant,
        // with criteria sent as JSON under "map", and the first match is used.
        if (null == rsResourceGoodsDomain) {
            return;
        }
        String tenantCode =rsResourceGoodsDomain.getTenantCode();
        // 规格组
        Map<String, Object> specGroupMap = new HashMap<>();
        Map<String, Object> specGroupMapStr = new HashMap<>();
        specGroupMapStr.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());// 品类编码
        specGroupMapStr.put("tenantCode", tenantCode);
        specGroupMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(specGroupMapStr));
        //规格属性值
        RsSpecValueDomain rsSpecValueDomain = new RsSpecValueDomain();
        SupQueryResult<RsSpecGroupDomain> supQueryResult = this.sendReSupObject("rs.spec.querySpecGroupPage", specGroupMap,
                RsSpecGroupDomain.class);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            // When several groups match, the first one returned is used.
            RsSpecGroupDomain rsSpecGroup = supQueryResult.getList().get(0);
            rsSpecValueDomain.setSpecGroupCode(rsSpecGroup.getSpecGroupCode());//规格属性值 设置规格组编号给自设
            this.makeRsSpecDomain(rsResourceGoodsDomain, rsSpecGroup.getSpecGroupCode());
        } else {
            // 新增规格组
            Map<String, Object> mapStr = new HashMap<>();
            // With no group for the category, a new one is created through the internal router,
            // named after the category and carrying its channel code. A blank returned code throws
            // RuntimeException, which the caller turns into "数据错误".
            RsSpecGroupDomain rsSpecGroupDomain = new RsSpecGroupDomain();
            rsSpecGroupDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            // 规格组名称=品类名称
            rsSpecGroupDomain.setSpecGroupName(rsResourceGoodsDomain.getPntreeName());
            rsSpecGroupDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            rsSpecGroupDomain.setTenantCode(tenantCode);
            mapStr.put("rsSpecGroupDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecGroupDomain));
            String specGroupCode = (String) this.getInternalRouter().inInvoke("rs.spec.saveSpecGroup", mapStr);
            if (StringUtils.isBlank(specGroupCode)) {
                logger.error(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup", "规格组添加失败！！！rsSpecGroupDomain:"
                        + JsonUtil.buildNormalBinder().toJson(rsSpecGroupDomain));
                throw new RuntimeException(SYS_CODE + ".makeSpec.checkGoods.saveSpecGroup");
            }
            //开始校验规格
            this.makeRsSpecDomain(rsResourceGoodsDomain, specGroupCode);
        }
    }

    /**
     * Finds the spec option by spec code, option name and tenant, creating it through
     * rs.spec.saveSpecOption when missing. It then builds a spec value from the option, with value
     * set to the option name, the given specName, type "0" and the tenant. The value is appended
     * to the goods' spec value list, which is created if empty. A failed create or copy of the
     * option returns early, so that option adds no value.
     */
    public void checkrsSpecOption(RsResourceGoodsDomain rsResourceGoodsDomain,String specGroupCode,String specCode,String specOptionName,String tenantCode,String specName) {
        // 查询规格属性值
        Map<String, Object> map2 = new HashMap<>();
        Map<String, Object> specOpMap = new HashMap<>();
        map2.put("specCode", specCode);// 2)規格編碼specCode
        map2.put("specOptionName", specOptionName);// 3)規格屬性名稱specOptionName
        map2.put("tenantCode", tenantCode);// 4)租戶編號tenantCode
        specOpMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map2));
        //规格属性值
        List<RsSpecValueDomain> rsSpecValuenList  = new ArrayList<>();

        RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();

        // 查询规格属性表--》RsSpecOption
        List<RsSpecOption> specOpList = this.getQueryResutl("rs.spec.querySpecOptionPage", specOpMap, RsSpecOption.class).getList();
        RsSpecOptionDomain rsSpecOptionDomain = new RsSpecOptionDomain();
        // The option is new, so it is built from the arguments plus the goods' fixed channel code
        // before saving.
        if (ListUtil.isEmpty(specOpList)) {
            // 不存在，就新增规格属性值
            rsSpecOptionDomain.setSpecGroupCode(specGroupCode);//规格属性值 的规格组自设
            rsSpecOptionDomain.setSpecCode(specCode);//规格属性值先自设
            rsSpecOptionDomain.setSpecOptionName(specOptionName);//1）規格屬性名稱
            rsSpecOptionDomain.setTenantCode(tenantCode);// 4)租戶編號tenantCode
            rsSpecOptionDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            Map<String, Object> map = new HashMap<>();
            map.put("rsSpecOptionDomain", JsonUtil.buildNonDefaultBinder().toJson(rsSpecOptionDomain));
            try {
                String specOptionCode = this.internalInvoke("rs.spec.saveSpecOption", map);//新增规格属性值
                if (StringUtils.isBlank(specOptionCode)) {
                    logger.error(SYS_CODE + ".checkrsSpecOption.specOptionCode",
                            "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain));
                    return;
                }
            } catch (Exception e) {
                logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败",
                        ",请求参数:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain), e);
                return;
            }
        } else {
            try {
                // An existing option is copied in full, so the spec value below takes the stored
                // group code, spec code and other fields.
                BeanUtils.copyAllPropertys(rsSpecOptionDomain, specOpList.get(0));
            } catch (Exception e) {
                logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败1",
                        ",请求参数:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain), e);
                return;
            }
        }
        //参数维护
        try {
            // A failed copy here is only logged, and the partly filled value is still appended
            // below.
            BeanUtils.copyAllPropertys(rsSpecValue, rsSpecOptionDomain);
            rsSpecValue.setSpecValueValue(specOptionName);//规格属性值值 等于 规格属性值名称
            rsSpecValue.setSpecName(specName);//规格名称（品类名称）
            rsSpecValue.setSpecValueType("0");//汇聚类型
            rsSpecValue.setTenantCode(tenantCode);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".checkrsSpecOption.新增规格属性值失败2",
                    ",请求参数:" + JsonUtil.buildNormalBinder().toJson(rsSpecOptionDomain), e);
            e.printStackTrace();
        }
        rsSpecValuenList.add(rsSpecValue);//最后组装到列表中
        // An empty list is replaced rather than appended to. The result is the same: the list ends
        // up holding this value.
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecValueDomainList())){
            rsResourceGoodsDomain.getRsSpecValueDomainList().addAll(rsSpecValuenList);
        }else{
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValuenList);
        }
    }

    /***
     * 封装规格参数
     * @param rsResourceGoodsDomain 要处理的实体参数
     * @param specGroupCode         规格组编码
     * 查看规格属性 根据规格组编码specGroupCode、规格名称（品类名称）specName、租户编码tenantCode
     */
    public void makeRsSpecDomain(RsResourceGoodsDomain rsResourceGoodsDomain, String specGroupCode) {
        // Does nothing for a null goods record or an empty group code. Each spec is stamped with
        // the group code and looked up by group, spec name and tenant. The first match supplies
        // the spec code; otherwise saveRsSpec creates the spec, and a blank code throws. Each
        // non-null option then goes through checkrsSpecOption. Example: spec "Color" with options
        // Red and Blue and no stored spec creates Color and adds two spec values.
        if (null == rsResourceGoodsDomain || StringUtils.isEmpty(specGroupCode) ) {
            logger.error(SYS_CODE + ".makeRsSpecDomain", "isnull");
            return;
        }

        // With no specs on the row, nothing is created and the spec value list is left as it came
        // in.
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSpecDomainList())){
            for (RsSpecDomain rsSpecDomain :rsResourceGoodsDomain.getRsSpecDomainList()){
               //规格参数的规格组编号
                rsSpecDomain.setSpecGroupCode(specGroupCode);
                // 查看规格属性
                QueryResult<RsSpecDomain> rsSpecDomainQueryResult = this.querySpecPageSpecGroupCode(rsSpecDomain.getSpecGroupCode(),
                        rsSpecDomain.getSpecName(),
                        rsResourceGoodsDomain.getTenantCode()
                );
                if (rsSpecDomainQueryResult != null && !ListUtil.isEmpty(rsSpecDomainQueryResult.getList())) {
                    rsSpecDomain.setSpecCode(rsSpecDomainQueryResult.getList().get(0).getSpecCode());// 规格编码//重新设置规格code
                    if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){

                        for(RsSpecOptionDomain rsSpecOptionDomain:rsSpecDomain.getSpecOptionList()){
                            if(null==rsSpecOptionDomain){
                                continue;
                            }
                            this.checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),rsSpecDomain.getSpecCode(),
                                    rsSpecOptionDomain.getSpecOptionName(),
                                    rsResourceGoodsDomain.getTenantCode(),
                                    rsSpecDomain.getSpecName()
                            );
                        }

                    }
                }else{
                    // 保存
                    String specCode = this.saveRsSpec(rsSpecDomain.getSpecGroupCode(),
                            rsSpecDomain.getSpecName(),
                            rsResourceGoodsDomain.getTenantCode(),
                            rsResourceGoodsDomain.getChannelCode()
                        );
                    if (StringUtils.isBlank(specCode)) {
                        logger.error(SYS_CODE + ".makeRsSpecDomain.checkGoods.saveSpec",
                                "specCode:" + specCode + ",请求参数rsSpecDomain:" + JsonUtil.buildNormalBinder().toJson(rsSpecDomain));
                        throw new RuntimeException(SYS_CODE + ".makeRsSpecDomain.checkGoods.saveSpec");
                    }

                    if(ListUtil.isNotEmpty(rsSpecDomain.getSpecOptionList())){

                        for(RsSpecOptionDomain rsSpecOptionDomain:rsSpecDomain.getSpecOptionList()){
                            if(null==rsSpecOptionDomain){
                                continue;
                            }
                            this.checkrsSpecOption(rsResourceGoodsDomain,rsSpecDomain.getSpecGroupCode(),specCode,
                                    rsSpecOptionDomain.getSpecOptionName(),
                                    rsResourceGoodsDomain.getTenantCode(),
                                    rsSpecDomain.getSpecName()
                            );
                        }

                    }

                }

            }
        }
    }

    /**
     * 校验商品的品类是否维护完全
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkPntree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // The query always carries the code and tenant, and the name only when non-blank. A match
        // overwrites the row's code and name with the stored ones. Without a match a category is
        // created from the row and its channel code. Example: code "P01" with no name was given
        // name "P01" earlier, so a new category gets both. Both paths return "".
        Map<String, Object> param = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getPntreeName()))
            param.put("pntreeName", rsResourceGoodsDomain.getPntreeName());
        param.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        param.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("map", JsonUtil.buildNormalBinder().toJson(param));
        QueryResult<RsPntreeDomain> queryResult = sendReSupObject("rs.pntree.queryPntreePage", paramMap, RsPntreeDomain.class);
        if (queryResult != null && !ListUtil.isEmpty(queryResult.getList())) {
            RsPntreeDomain rsPntreeDomain = queryResult.getList().get(0);
            rsResourceGoodsDomain.setPntreeCode(rsPntreeDomain.getPntreeCode());
            rsResourceGoodsDomain.setPntreeName(rsPntreeDomain.getPntreeName());
        } else {
            //新建记录
            RsPntreeDomain rsPntreeDomain = new RsPntreeDomain();
            rsPntreeDomain.setTenantCode(rsResourceGoodsDomain.getTenantCode());
            rsPntreeDomain.setPntreeCode(rsResourceGoodsDomain.getPntreeCode());
            rsPntreeDomain.setPntreeName(rsResourceGoodsDomain.getPntreeName());
            rsPntreeDomain.setChannelCode(rsResourceGoodsDomain.getChannelCode());
            saveRsPntreeDomain(rsPntreeDomain);
        }
        return "";
    }

    /**
     * 校验品牌是否维护完全
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkBrand(RsResourceGoodsDomain rsResourceGoodsDomain) {
        RsBrandDomain rsBrandDomain = null;
        // Only the brand code is used, through getBrandByEocode. The stored brand's code and name
        // then replace the row values, so the row may carry a different external code.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getBrandCode())) {
            rsBrandDomain = getBrandByEocode(rsResourceGoodsDomain.getBrandCode(),rsResourceGoodsDomain.getTenantCode());
        }
        if (rsBrandDomain != null) {
            rsResourceGoodsDomain.setBrandCode(rsBrandDomain.getBrandCode());
            rsResourceGoodsDomain.setBrandName(rsBrandDomain.getBrandName());
            return "";
        } else {
            logger.error(SYS_CODE + ".checkBrand", "品牌未维护全==" + rsResourceGoodsDomain.getBrandCode() + "---"
                    + rsResourceGoodsDomain.getBrandName());
            return "品牌未维护全！";
        }
    }

    /**
     * 校验后台分类是否维护完全
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    private String checkClassTree(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // The code takes precedence over the name. With neither given, the query is filtered by
        // tenant alone, and its first result is used.
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeCode())) {
            map.put("classtreeCode", rsResourceGoodsDomain.getClasstreeCode());
        } else if (StringUtils.isNotBlank(rsResourceGoodsDomain.getClasstreeName())) {
            map.put("classtreeName", rsResourceGoodsDomain.getClasstreeName());
        }
        map.put("tenantCode", rsResourceGoodsDomain.getTenantCode());
        QueryResult<RsClasstreeDomain> queryResult = queryRsClasstreePage(map);
        if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
            rsResourceGoodsDomain.setClasstreeCode(queryResult.getList().get(0).getClasstreeCode());
            rsResourceGoodsDomain.setClasstreeName(queryResult.getList().get(0).getClasstreeName());
            return "";
        } else {
            logger.error(SYS_CODE + ".checkClassTree", "后台分类未维护全==" + rsResourceGoodsDomain.getClasstreeCode() + "---"
                    + rsResourceGoodsDomain.getClasstreeName());
            return "后台分类未维护全！";
        }
    }

    /***
     * 查看商品是否存在
     * 编号存在 用编号  不存在用eocode
     * @param rsResourceGoodsDomain
     * @return
     */
    private RsResourceGoodsReDomain checkResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {

        // goodsClass is always "plat" here. goodsNo is preferred, with goodsEocode used only when
        // goodsNo is blank. The page is limited to one row, so the first match is returned.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goodsClass",rsResourceGoodsDomain.getGoodsClass());  //商品类型
        if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsNo())){
            paramsMap.put("goodsNo",rsResourceGoodsDomain.getGoodsNo()); //商品编码
        }else if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsEocode())){
            paramsMap.put("goodsEocode",rsResourceGoodsDomain.getGoodsEocode());//eocode
        }

        paramsMap.put("tenantCode",rsResourceGoodsDomain.getTenantCode());
        paramsMap.put("startRow", 0);
        paramsMap.put("rows", 1);
        QueryResult<RsResourceGoodsReDomain> rsResourceGoodsDomainQueryResult = this.queryRsResourceGoodsPage(paramsMap);
        //判断是否为空 不为空  及有数据存在
        if (rsResourceGoodsDomainQueryResult != null && !ListUtil.isEmpty(rsResourceGoodsDomainQueryResult.getList())) {
            RsResourceGoodsReDomain rsResourceGoodsReDomain = (RsResourceGoodsReDomain) rsResourceGoodsDomainQueryResult.getList().get(0);
            return rsResourceGoodsReDomain;
        }
        return null;
    }



    /**
     * 商品资料保存
     *
     * @param rsResourceGoodsDomain
     * @return
     */
    protected String saveNewEsResourceGoodsDomain(RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Wraps the single goods record in a list serialized under "goodsList" and returns the
        // router's answer. Null input is logged and yields null.
        if (null == rsResourceGoodsDomain) {
            logger.error(SYS_CODE + ".saveNewEsResourceGoodsDomain.rsResourceGoodsDomain");
            return null;
        }
        Map<String, Object> goodsparamMap = new HashMap<>();
        List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
        goodsList.add(rsResourceGoodsDomain);
        goodsparamMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goodsList));
        return this.internalInvoke(RESOURCEGOODS_ADD_CODE, goodsparamMap);
    }

    public static void main(String[] args) {

    }

    /**
     * description: 根据租户编号和个人类型判断是否存在该类型的用户，并返回用户数据
     * @param tenantCode 租户编号
     */

    public UmUserinfoDomainBean  getPlatCode(String tenantCode) {
        // Queries users of quality "plat" for the tenant. The non-null binder leaves a null tenant
        // out of the criteria. The first match is returned; with no match the criteria are logged
        // and null is returned.
        Map paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("userinfoQuality", "plat");
        Map invokeMap = new HashMap<>();
        invokeMap.put("map", JsonUtil.buildNonNullBinder().toJson(paramMap));
        QueryResult<UmUserinfoDomainBean> quresult = this.getQueryResutl("um.user.queryUserinfoPage", invokeMap, UmUserinfoDomainBean.class);
        if (null != quresult && !ListUtil.isEmpty(quresult.getList())) {
            return quresult.getList().get(0);
        }
        logger.error(SYS_CODE + ".getPlatCode",  invokeMap.toString());
        return null;
    }
}
