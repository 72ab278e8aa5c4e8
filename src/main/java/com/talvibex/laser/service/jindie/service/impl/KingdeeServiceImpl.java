/*
 * Moves data between an external ERP and the mall's internal services. The import methods log in
 * through KingdeeUtils.login to get a session cookie and build a list query with
 * BaseUtil.buildMaterialQuery for a form id from KDFormIdEnum. They post that query to the
 * configured viewList URL and get back rows of column values in FieldKeys order. queryERPGoods is
 * the main import: it filters materials by a per-tenant creation-date watermark kept in the
 * distributed cache, resolves ids, stock, member and units through the helper queries sharing its
 * cookie, and batch-saves new goods through an internal service. The send methods go the other
 * way: one builds an ERP sales-order save payload from contract data, and the others advance mall
 * orders with shipping details through the internal router.
 */
package com.talvibex.laser.service.jindie.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.jindie.domain.OcContractDomain;
import com.talvibex.laser.service.jindie.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.jindie.domain.RsResourceGoodsDomain;
import com.talvibex.laser.service.jindie.enums.KDFormIdEnum;
import com.talvibex.laser.service.external.enums.ResultEnum;
import com.talvibex.laser.service.jindie.model.OcContractReDomain;
import com.talvibex.laser.service.external.model.ResultVo;
import com.talvibex.laser.service.jindie.model.RsUnitDomain;
import com.talvibex.laser.service.jindie.model.UmUserDomainBean;
import com.talvibex.laser.service.jindie.service.KingdeeService;
import com.talvibex.laser.service.jindie.util.BaseUtil;
import com.talvibex.laser.service.jindie.util.K3CloundConfig;
import com.talvibex.laser.service.jindie.util.KingdeeUtils;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements KingdeeService; logger, internalInvoke and getInternalRouter come from
 * BaseServiceImpl and carry every internal service call made here.
 */
public class KingdeeServiceImpl extends BaseServiceImpl implements KingdeeService {

    /**
     * Prefix used in log messages and as the system code passed to each ApiException thrown below.
     */
    protected String SYS_CODE = "jindie.KingdeeServiceImpl";
        public static final String DATETIMESHOWFORMAT = "yyyy-MM-dd HH:mm:ss.SSS";



    /**
     * Copies supplier rows from the ERP into user-info records; the incoming map is not read.
     */
    @Override
    public void getERPSupplier(Map<String, Object> map) {
    	// Base ERP URL from configuration; each query appends K3CloundConfig.viewList to it.
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
    	ResultVo login = KingdeeUtils.login();
        if(login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("getERPSupplier.【登录金蝶系统失败】",login.getMsg());
        }
        // The login data is a map whose "cookie" entry is the session passed to every later
        // viewList call.
        Map<String, Object> resultMap =  (Map<String, Object>)login.getData();
        String cookie = resultMap.get("cookie").toString();

        String FieldKeys = "FNUMBER,FNAME,FORGID";
        String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.SUPPLIER.getFormid(), FieldKeys, "", "", "0", "0", "30");
        ResultVo queryList = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParam);
        // Each row lists column values in FieldKeys order, so index 0 is FNUMBER, 1 is FNAME and 2
        // is FORGID.
        List<ArrayList<Object>>  rows = (List<ArrayList<Object>>) queryList.getData();

        // 封装用户信息
        List<UmUserDomainBean> userDomainBeanList = new ArrayList<>();
        for (ArrayList<Object> row:rows){
            String number =  row.get(0).toString();
            UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
            // Column mapping: FORGID becomes company code, FNUMBER becomes city code and FNAME
            // becomes company name.
            umUserDomainBean.setCompanyCode(row.get(2).toString());
            umUserDomainBean.setCityCode(row.get(0).toString());
            umUserDomainBean.setTenantCode("2020122400000001");
            umUserDomainBean.setUserinfoCompname(row.get(1).toString());
            userDomainBeanList.add(umUserDomainBean);
        }

        // The batch upsert is called only when at least one row was read; the list goes as one
        // JSON string under "umUserinfoDomainBeanList".
        if (ListUtil.isNotEmpty(userDomainBeanList)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("umUserinfoDomainBeanList", JsonUtil.buildNormalBinder().toJson(userDomainBeanList));
            internalInvoke("um.user.saveOrUpdateUserinfoBatches", paramMap);
        }

        System.out.println(JsonUtil.buildNormalBinder().toJson(rows));
    }


    /***
     * 获取物料信息
     * @param map
     */
    @Override
    public void queryERPGoods(Map<String, Object> map){
    	// Imports new ERP materials as goods for map.get("tenantCode"). The map must also carry
    	// "memberCode", because both are read with toString. A login failure ends the run with
    	// nothing read or saved.
    	logger.error("queryERPGoods", "金蝶云开始登陆。。。");
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
    	
        ResultVo login = KingdeeUtils.login();
        logger.error("queryERPGoods", "金蝶云开始登陆完成。。。。数据："+login.getCode());
        if(login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("queryERPGoods.【登录金蝶系统失败】",login.getMsg());
            return;
        }
        Map<String, Object> resultMap =  (Map<String, Object>)login.getData();
        String cookie = resultMap.get("cookie").toString();


        String FieldKeys = null;
        Map<String,Object> param = new HashMap();
        // The watermark key is built from the tenant, e.g. tenant T1 gives
        // "cacheInsertGoodsEocode-T1-opcode"; the same key is rewritten at the end of the method.
        String tenantCode = map.get("tenantCode").toString();
        String fcreatDae = DisUtil.getDisCache().getRemot((
                new StringBuilder().append("cacheInsertGoodsEocode-").append(tenantCode).append("-").append("opcode").toString()).toString());
        logger.error(SYS_CODE+"当前最大商品时间"+fcreatDae);
        String FilterString = "FUSEORGID!=1";

        // The filter uses >= on the stored date, so rows created at the watermark time are read
        // again; the existing-goods lookup in the loop skips those already saved.
        if(StringUtils.isNotBlank(fcreatDae)){
            FilterString = FilterString+" and FCREATEDATE >="+"'"+fcreatDae+"'";
        }

        String b = DisUtil.getDisCache().getRemot((
                new StringBuilder().append("cacheInsertGoodsEocode-").append(tenantCode).append("-").append("opcode").toString()).toString());
        logger.error("redis=="+b);

        List<RsResourceGoodsDomain> goods = new ArrayList<>();


        // Builds an OR group over the usable organisations. For ids 101 and 102 the text grows to
        // "(FUseOrgId=101 or FUseOrgId=102 or ". The substring then drops the trailing "or " and
        // the result is "(FUseOrgId=101 or FUseOrgId=102 )".
        String file = "(";
         List<ArrayList<Object>> listFil = checkFname(cookie);
         // With no usable organisations the method returns before the material query, so the
         // watermark is left unchanged.
         if(ListUtil.isEmpty(listFil))
             return;
        for (ArrayList<Object> li:listFil){
            file = file +"FUseOrgId=" + li.get(0).toString()+" or ";
        }
        file = file.substring(0,file.length()-3);
        file = file+")";

        // Example full filter: "FUSEORGID!=1 and FCREATEDATE >='<watermark>' and (FUseOrgId=101
        // )".
        FilterString = FilterString + " and "+ file;
        logger.error("file==="+FilterString);

        // Column indexes used below: 0 FNAME, 1 FUSEORGID, 2 FNUMBER, 3 FSALEPRICE_CMK, 4
        // FSPECIFICATION, 5 FBARCODE_CMK, 6 FCREATEDATE, 7 FMATERIALID, 8 FCreateOrgId, 9
        // FSaleUnitId, 10 FStoreUnitID.
        FieldKeys = "FNAME,FUSEORGID,FNUMBER,FSALEPRICE_CMK,FSPECIFICATION,FBARCODE_CMK,FCREATEDATE,FMATERIALID,FCreateOrgId,FSaleUnitId,FStoreUnitID";
        // Sorting by FCREATEDATE ascending reads the oldest new materials first, so the watermark
        // below only moves past rows that were read. At most 100 rows are fetched per run.
        String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.MATERIAL.getFormid(), FieldKeys, FilterString, "FCREATEDATE asc", "0", "0", "100");

        logger.error("queryERPGoods", "开始拉取商品数据。。。");
        ResultVo queryList = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParam);
        logger.error("queryERPGoods", "开始拉取商品数据完成。。。。数据："+queryList.getData());
        List<ArrayList<Object>>  rows = (List<ArrayList<Object>>) queryList.getData();
        if(rows.size() > 0) {

            // Only numbers the log lines for each row.
            int index = 0;
            for (ArrayList<Object> row:rows) {
                // CreateOrgId   FMaterialID 需查询第二次查询
                String materialId = null;
                // 用户正在使用的组织会出现与创建的组织不同的情况，需查询
                if(row.get(1).equals(row.get(8))) {
                    // When the use organisation (column 1) equals the creating organisation
                    // (column 8), the row's own FMATERIALID (column 7) serves for the stock query.
                    materialId = row.get(7).toString();
                }else {
                    // Otherwise the id is looked up by name (column 0), creating organisation
                    // (column 8) and specification (column 4). A row with no match is skipped.
                    materialId = makeMaterialId(cookie,row.get(0).toString(),row.get(8).toString(),row.get(4).toString());
                    if(StringUtils.isBlank(materialId))
                        continue;
                }

                // Supplier rows for the use organisation give the member: first row, index 0 is
                // the name and index 1 is the number. A row with no member is skipped.
                List<ArrayList<Object>> memberNameList = makeFname(cookie,row.get(1).toString());
                if(ListUtil.isEmpty(memberNameList) || memberNameList.size() < 1)
                    continue;
                Map<String,Object> invMap = new HashMap<>();
                //RsResourceGoods查询
                Map<String,Object> invMapStr = new HashMap<>();
                // Duplicate check key: material number (column 2), tenant and member number. Any
                // existing match skips the row, which keeps re-read rows from being saved twice.
                invMapStr.put("goodsSpec1",row.get(2).toString().trim());
                invMapStr.put("tenantCode",tenantCode.trim());
                invMapStr.put("memberBcode",memberNameList.get(0).get(1).toString().trim());
                invMap.put("map",JsonUtil.buildNormalBinder().toJson(invMapStr));
                 logger.error("map-------"+ index++,JsonUtil.buildNormalBinder().toJson(invMap));
                // The router returns JSON text, which is parsed into a paged result; a null result
                // or an empty list means the goods are new.
                String invByPage = (String)this.getInternalRouter().inInvoke("rs.resourceGoods.queryResourceGoodsPage",invMap);
                SupQueryResult<RsResourceGoodsDomain> invQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(invByPage, (new SupQueryResult<RsResourceGoodsDomain>()).getClass());
                logger.error("invQueryResult=====", JsonUtil.buildNormalBinder().toJson(invQueryResult));
                if (null != invQueryResult && ListUtil.isNotEmpty(invQueryResult.getList())) {
                    logger.error("queryERPGoods", "数据已存在:"+row.get(2).toString().trim());
                    continue;
                }

                logger.error("row======="+JsonUtil.buildNormalBinder().toJson(row));

                //查询库存
                String goodsSpec1 = row.get(2).toString();
                String FieldkeyTy = "FBASEQTY";
                //FTAXQTY含税安全库存
                //FBASEQTY基本单位总吕存
                //FStockOrgId  组织ID;  	 FMaterialId
                String FilterStriTy = "FMaterialId="+materialId+" and "+"FStockOrgId"+"="+row.get(1)+" and "+"FStockStatusId=10000";
                logger.error("FilterStriTy===="+FilterStriTy);
                String queryParamTy = BaseUtil.buildMaterialQuery(KDFormIdEnum.INVENTORY.getFormid(), FieldkeyTy, FilterStriTy, "", "0", "0", "5");
                ResultVo queryListTy = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParamTy);
                List<ArrayList<Object>> sRows = (List<ArrayList<Object>>) queryListTy.getData();
                String fqty = null;
                // With no inventory rows the stock is "0"; otherwise only the first row's FBASEQTY
                // is used.
                if(ListUtil.isEmpty(sRows)){
                    logger.error("error---------");
                    logger.error(SYS_CODE+".updateResourceGoodsAndSkuNum", "rsSkuDomainList is null");
                    fqty = "0";
                }else {
                    fqty = sRows.get(0).get(0).toString();
                }


                RsResourceGoodsDomain rsResourceGoods = new RsResourceGoodsDomain();

                if(ListUtil.isNotEmpty(memberNameList)){
                    rsResourceGoods.setMemberBcode(memberNameList.get(0).get(1).toString());
                    rsResourceGoods.setMemberBname(memberNameList.get(0).get(0).toString());
                }
                //安全库存
                rsResourceGoods.setGoodsSpec2(fqty);
                rsResourceGoods.setGoodsName(row.get(0).toString());
                // new BigDecimal(String) throws NumberFormatException on non-numeric text, which
                // aborts the run before the batch save and the watermark update.
                rsResourceGoods.setPricesetMakeprice(new BigDecimal((row.get(3).toString())));
                rsResourceGoods.setPricesetAsprice(new BigDecimal((row.get(3).toString())));
                // The specification (column 4) is stored as the remark, while the material number
                // (column 2) becomes goodsSpec1 further down.
                rsResourceGoods.setGoodsRemark(row.get(4).toString());
                rsResourceGoods.setTenantCode(map.get("tenantCode").toString());
                // The barcode is copied only when the column is neither null nor an empty string.
                if(null != row.get(5) && !"".equals(row.get(5))){
                    rsResourceGoods.setGoodsNo(row.get(5).toString());
                }
                // The creation date (column 6) is stored here, and the same column supplies the
                // watermark at the end.
                rsResourceGoods.setPartsnameName(row.get(6).toString());
                // Fixed type, state and origin codes for every imported goods record.
                rsResourceGoods.setGoodsType("00");
                rsResourceGoods.setDataState(5);
                rsResourceGoods.setGoodsOrigin("0");
                rsResourceGoods.setGoodsSpec1(row.get(2).toString());
                // Member code comes from the caller's map, not from the ERP row.
                rsResourceGoods.setMemberCode(map.get("memberCode").toString());
                rsResourceGoods.setMemberName("示例商户");
                //经营品类编码
                rsResourceGoods.setSpuCode("20000210213201");
                //单位ID转编码
                String fSaleUnitId = makeUnit(cookie,row.get(9).toString());
                if(StringUtils.isBlank(fSaleUnitId))
                    continue;
                //经营单位
                rsResourceGoods.setGoodsProperty5(fSaleUnitId);
                //销售单位
                rsResourceGoods.setGoodsProperty2(fSaleUnitId);

                // The stock unit gets the same conversion and drop rule as the sale unit.
                String fStoreUnitID = makeUnit(cookie,row.get(10).toString());
                if(StringUtils.isBlank(fStoreUnitID))
                    continue;
                //库存单位
                rsResourceGoods.setGoodsProperty3(fStoreUnitID);
                goods.add(rsResourceGoods);

            }
        }
        // Goods are saved in one call, as JSON under "goodsList", and only when at least one row
        // survived the loop.
        logger.error("goods==-------",JsonUtil.buildNormalBinder().toJson(goods));
        if (ListUtil.isNotEmpty(goods)) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("goodsList", JsonUtil.buildNormalBinder().toJson(goods));
            internalInvoke("rs.resourceGoods.saveGoods", paramMap);
        }
        // The watermark is replaced only when new rows exist, and only after the batch save. It
        // takes the creation date of the last row, which is the newest one because of the
        // ascending sort.
        if(rows.size() > 0) {
            // Rows skipped in the loop still count here, because the new watermark is column 6 of
            // the last fetched row, whatever happened to it.
            DisUtil.getDisCache().delVer((
                    new StringBuilder().append("cacheInsertGoodsEocode-").append(tenantCode).append("-").append("opcode").toString()).toString());
            //当前最大时间赋值
            DisUtil.getDisCache().set((
                    new StringBuilder().append("cacheInsertGoodsEocode-").append(tenantCode).append("-").append("opcode").toString()).toString(),
                    rows.get(rows.size() - 1).get(6).toString());
        }
    }

    /**
     * Converts an ERP unit id to its FNumber by querying the unit form. For example, fUnit "7"
     * gives the filter "FUNITID=7". It returns the first row's value, or null when nothing
     * matches. Each call issues its own request using the caller's cookie.
     */
    public String makeUnit(String cookie,String fUnit){
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        String FieldKeysOrg = "FNumber";
        String FilterStringUnit = "FUNITID"+"="+fUnit;
        String queryParamUnit = BaseUtil.buildMaterialQuery(KDFormIdEnum.BDUNIT.getFormid(), FieldKeysOrg, FilterStringUnit, "", "0", "0", "5");
        ResultVo queryListUnit = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParamUnit);
        List<ArrayList<Object>>  fRowUnit = (List<ArrayList<Object>>) queryListUnit.getData();



        if(ListUtil.isEmpty(fRowUnit) || fRowUnit.size() < 1) {
            logger.error(SYS_CODE+"makeUnit", "fRowUnit is null:"+fUnit);
            return null;
        }

        return fRowUnit.get(0).get(0).toString();
    }
    //查询所属及名称
    public List<ArrayList<Object>> makeFname(String cookie,String OrgId){
    	// Returns supplier rows (FNAME, FNumber) whose FORGID equals the given organisation. The
    	// list is returned as the query produced it; callers read only the first row.
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        // 使用组织
        String FieldKeysOrg = "FNAME,FNumber";
        String FilterStringOrg = "FORGID=" + OrgId;
        String queryParamOrg = BaseUtil.buildMaterialQuery(KDFormIdEnum.SUPPLIER.getFormid(), FieldKeysOrg, FilterStringOrg, "", "0", "0", "5");
        ResultVo queryListOrg = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParamOrg);
        List<ArrayList<Object>> fRow = (List<ArrayList<Object>>) queryListOrg.getData();
        return fRow;
    }

    //查询可用组织
    public List<ArrayList<Object>> checkFname(String cookie){
    	// Returns the FOrgID of supplier rows matching the fixed document and forbid status codes;
    	// queryERPGoods turns each id into one term of its FUseOrgId OR group.
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        // 使用组织
        String FieldKeysOrg = "FOrgID";
        String FilterStringOrg = "FDocumentStatus='C' AND FForbidStatus ='A'";
        String queryParamOrg = BaseUtil.buildMaterialQuery(KDFormIdEnum.SUPPLIER.getFormid(), FieldKeysOrg, FilterStringOrg, "", "0", "0", "0");
        ResultVo queryListOrg = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParamOrg);
        List<ArrayList<Object>> fRow = (List<ArrayList<Object>>) queryListOrg.getData();
        return fRow;
    }
    //查询物料ID
    public String makeMaterialId(String cookie,String name,String createOrgId,String fSalepriceCmk){
    	// Looks up a material id by name, use organisation and specification; the third parameter
    	// is compared against FSPECIFICATION. For "Bolt", 102 and "M8" the filter is "FNAME='Bolt'
    	// and FUSEORGID=102 and FSPECIFICATION='M8'". It returns the first row's FMATERIALID, or
    	// null on no match.
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        String FieldKe = "FMATERIALID";
        // Text values are quoted and passed through escapeQuote; the organisation id is left
        // unquoted as a number.
        String FilterStr = "FNAME='"+escapeQuote(name)+"'"+" and "+"FUSEORGID="+createOrgId+" and FSPECIFICATION="+"'"+escapeQuote(fSalepriceCmk)+"'";
        String queryPar = BaseUtil.buildMaterialQuery(KDFormIdEnum.MATERIAL.getFormid(), FieldKe, FilterStr, "", "0", "0", "10");
        logger.error("makeMaterialId", "开始拉取商品数据。。。");
        ResultVo queryLi = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryPar);
        logger.error("makeMaterialId", "开始拉取商品数据完成。。。。数据："+queryLi.getData());
        List<ArrayList<Object>>  fRow = (List<ArrayList<Object>>) queryLi.getData();
        if(ListUtil.isEmpty(fRow) || fRow.size() < 1) {
            logger.error(SYS_CODE+"makeMaterialId", "fRow is null");
            return null;
        }

        return fRow.get(0).get(0).toString();
    }

    //过滤条件中的单引号转义
    private static String escapeQuote(String value){
        // Doubles each single quote so the value stays one quoted literal, e.g. a'b becomes
        // 'a''b'. A null value returns null, and string concatenation then writes the text null
        // into the filter.
        if(value == null)
            return null;
        return value.replace("'", "''");
    }

    public static void main(String[] args) {

    }


    /***
     * 获取销售订单
     * @param map
     */
    @Override
    public void queryERPSaleOrder(Map<String, Object> map) {
    	// Reads sale-order header columns (bill number, date, sale organisation, customer) and
    	// prints the rows to standard output; nothing is stored or returned.
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
    	
        ResultVo login = KingdeeUtils.login();
        if(login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("getERPSupplier.【登录金蝶系统失败】",login.getMsg());
        }
        Map<String, Object> resultMap =  (Map<String, Object>)login.getData();
        String cookie = resultMap.get("cookie").toString();

        String FieldKeys = "FBillNo,FDate,FSaleOrgId,FCustId";
        String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.SALEORDER.getFormid(), FieldKeys, "", "", "0", "0", "30");
        ResultVo queryList = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParam);
        List<ArrayList<Object>>  rows = (List<ArrayList<Object>>) queryList.getData();

        System.out.println(JsonUtil.buildNormalBinder().toJson(rows));
    }

    /**
     * 获取客户信息
     * @param map
     */
    @Override
    public void queryERPCustomer(Map<String, Object> map) {
        //获取令牌
        ResultVo login = KingdeeUtils.login();
        if (login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("getERPSupplier.【登录金蝶系统失败】", login.getMsg());
        }
        Map<String, Object> resultMap = (Map<String, Object>) login.getData();
        String cookie = resultMap.get("cookie").toString();
        String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        // The query targets the sale-order form with header and entry fields. The field list
        // contains embedded newline characters, which are passed to the query as they stand.
        String FieldKeys = "FBillTypeID,FBillNo,FDate,FBusinessType,FSaleOrgId,FCustId,FSettleCurrId,FHeadDeliveryWay,FHEADLOCID\n" +
                ",FSaleDeptId,FSaleGroupId,FSalerId,FNote,FPriceListIdPro,FRecConditionIdPro,FSaleOrderEntry,FSeq,\n" +
                "FMATERIALID , FBARCODE,FMATERIALNAME,FMaterialModel,FUnitID,FQty,FPriceUnitId,FPriceUnitQty,FPrice,FTaxPrice\n" +
                ",FIsFree,FEntryTaxRate ,FEntryTaxAmount ,FAmount,FAllAmount,FDiscount,FDiscountRate,FDeliveryDate,FBranchId\n" +
                ",FStockOrgId,FSettleOrgIds ,FOwnerTypeId,FOwnerId,FEntryNote,FBefDisAllAmt,FARJOINAMOUNT,FRetailSaleProm\n";

        String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.SALEORDER.getFormid(), FieldKeys, "", "", "0", "0", "30");
        ResultVo queryList = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParam);
        List<ArrayList<Object>> rows = (List<ArrayList<Object>>) queryList.getData();

        System.out.println(JsonUtil.buildNormalBinder().toJson(rows));
    }

    /**
     * 获取即时库存
     * @param map
     */

    @Override
    public void queryERPInventory(Map<String, Object> map) {
    	// Reads inventory rows (material, name, stock, lot, unit, quantity, stock organisation)
    	// and prints them to standard output.
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        //获取系统令牌
        ResultVo login = KingdeeUtils.login();
        if (login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("getERPSupplier.【登录金蝶系统失败】", login.getMsg());
        }
        Map<String, Object> resultMap = (Map<String, Object>) login.getData();
        String cookie = resultMap.get("cookie").toString();

        // 物料编码 物料名称 仓库名 批号 基本单位 库存量
        String FieldKeys = "FMaterialId,FMaterialName,FStockName,FLot,FStockUnitId,FQty,FStockOrgId";

        String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.INVENTORY.getFormid(), FieldKeys, "", "", "0", "0", "30");
        ResultVo queryList = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParam);
        List<ArrayList<Object>> rows = (List<ArrayList<Object>>) queryList.getData();
        System.out.println(JsonUtil.buildNormalBinder().toJson(rows));
    }




    /**
     * 销售退货单
     * @param map
     */
    @Override
    public void queryERPRetunStock(Map<String, Object> map) {
        // Reads sales-return rows with header and entry fields and prints them to standard output;
        // nothing is stored or returned.
        ResultVo login = KingdeeUtils.login();
        String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        if(login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("getERPSupplier.【登录金蝶系统失败】",login.getMsg());
        }
        Map<String, Object> resultMap =  (Map<String, Object>)login.getData();
        String cookie = resultMap.get("cookie").toString();

        String FieldKeys = "FBillTypeID,FBillNo,FDate,FDocumentStatus,FSaleOrgId,FSaledeptid,FRetcustId,FSettleCurrId,FReturnReason,FHeadLocId,FStockOrgId ,FStockDeptId,FStockerGroupId,FStockerId,FSTOCKERID,FEntity,FSEQ,FMATERIALID ,FMATERIALNAME,FMaterialModel,FUnitID ,FMustqty,FRealQty,FProPrice,FProAmount,FIsFree,FReturnType,FStockId,FStocklocId,FStockstatusId,FDeliveryDate ,FMtoNo,FNote,FQualifyType,FMateialType,FDiscountRate,FDiscount";
        String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.RETURNSTOCK.getFormid(), FieldKeys, "", "", "0", "0", "30");
        ResultVo queryList = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParam);
        List<ArrayList<Object>> rows = (List<ArrayList<Object>>) queryList.getData();
        System.out.println(JsonUtil.buildNormalBinder().toJson(rows));

    }

    @Override
    public void sendERPSaleOrder(OcContractDomain ocContractDomain) {
    }

    /**
     *     推送销售订单到金蝶
     * @param ocContractDomain
     */
    @Override
    public String sendERPSaleOrderToString(OcContractReDomain ocContractDomain) {
    	// Builds an ERP sales-order save payload from the contract. It then logs in and posts the
    	// payload to the save URL. It throws ApiException when login or save fails, and returns
    	// "success" otherwise.
    	String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        logger.error("ocContractDomain----==="+JsonUtil.buildNormalBinder().toJson(ocContractDomain));
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("FBillTypeID","XSDD01_SYS"); //销售订单类型
        paramMap.put("FBillNo", ocContractDomain.getContractBillcode());//销售订单单号
        paramMap.put("FDate", ocContractDomain.getGmtCreate());
        paramMap.put("FSaleOrgId", ocContractDomain.getMemberGcode());//销售组织
        // The member's gname is sent both as customer and, further down, as receiver.
        paramMap.put("FCustId", ocContractDomain.getMemberGname());//客户
        paramMap.put("FLinkMan",ocContractDomain.getGoodsReceiptMem()); //收货联系人
        paramMap.put("FLinkPhone",ocContractDomain.getGoodsReceiptPhone()); //联系电话
        paramMap.put("FReceiveAddress",ocContractDomain.getGoodsReceiptArrdess());//收货地址
        paramMap.put("FReceiveId",ocContractDomain.getMemberGname());
        paramMap.put("FNote",ocContractDomain.getContractRemark());//备注
        paramMap.put("FSettleCurrId","PRE001");//币别
        String SaveSaleJson = K3CloundConfig.SAVE_SALE_ORDER_JSON;
        // Header values are merged into the SAVE_SALE_ORDER_JSON template, and the result holds
        // them under "Model".
        JSONObject json = BaseUtil.buildParamObject(SaveSaleJson, paramMap,"Model");
        List<JSONObject> list = new ArrayList<>();
        // getGoodsList must be non-null for the loop. paramMap is reused, so the clear drops
        // header keys such as FBillNo and FLinkMan before each entry is built.
        for (OcContractGoodsDomain ocContractGoodsDomain:ocContractDomain.getGoodsList()){
            paramMap.clear();
            // Entry bill type comes from the contract type, unlike the fixed header bill type.
            paramMap.put("FBillTypeID",ocContractDomain.getContractType());//FBillTypeID
            paramMap.put("FSaleOrgId",ocContractDomain.getMemberGcode());//销售组织
            paramMap.put("FCustId",ocContractDomain.getMemberGname());//客户
            paramMap.put("FSettleCurrId","PRE001");//币别
            paramMap.put("FMaterialId",ocContractGoodsDomain.getGoodsSpec1()); //物料
            // goodsProperty5 fills every unit field of the entry; queryERPGoods stores the sale
            // unit number in that property.
            paramMap.put("FUnitID",ocContractGoodsDomain.getGoodsProperty5());//销售单位 代码 物料单位转化需是否后期转化为代码
            paramMap.put("FStockUnitID",ocContractGoodsDomain.getGoodsProperty5());//FStockUnitID 库存单位id
            paramMap.put("FPriceUnitId",ocContractGoodsDomain.getGoodsProperty5());//计价单位
            paramMap.put("FOrderEntryPlan","1");//计划情况
            // The same ordered quantity fills both the order and planned quantity.
            paramMap.put("FQty",ocContractGoodsDomain.getGoodsOrdnum());//订货数量 数量
            paramMap.put("FPlanQty",ocContractGoodsDomain.getGoodsOrdnum());//计划数量
            paramMap.put("FPrice",ocContractGoodsDomain.getContractGoodsPrice());//无税单价 产品单价
            paramMap.put("FTaxPrice",ocContractGoodsDomain.getContractGoodsPrice());//含税单价
            // compareTo ignores scale, so 0.00 counts as zero; the entry is marked free only when
            // the warehouse name also equals the fixed text. A null price throws
            // NullPointerException from compareTo.
            if (new BigDecimal("0").compareTo(ocContractGoodsDomain.getContractGoodsPrice()) == 0 && "赠品".equals(ocContractGoodsDomain.getWarehouseName())){
                paramMap.put("FIsFree",true);
            }
            paramMap.put("FDeliveryDate",ocContractDomain.getGmtCreate());//交货日期
            paramMap.put("FSettleOrgIds",ocContractDomain.getMemberGcode());//结算组织
            paramMap.put("FStockOrgId",ocContractDomain.getMemberGcode()); //库存组织 供应商
            paramMap.put("FSettleOrgIds",ocContractDomain.getMemberGcode());//结算组织
            paramMap.put("FOwnerId",ocContractDomain.getMemberGcode());//库存权属组织
            paramMap.put("FOutLmtUnitID",ocContractGoodsDomain.getGoodsProperty5());//领料控制基本单位
            paramMap.put("FOwnerTypeId","BD_OwnerOrg");//默认库存权属组织
            JSONObject objectContract = BaseUtil.buildParamObject(K3CloundConfig.SALE_ORDER_GOODS,paramMap,"");
            list.add(objectContract);
        }
        // Model comes back as a plain Object. It is serialised and parsed into a map so the entry
        // list can be placed inside it, and the map then replaces Model.
        json.put("FSaleOrderEntry",list);
        Object model = json.get("Model");
        String JsonModel = JsonUtil.buildNormalBinder().toJson(model);
        Map<String,Object> map = (Map<String,Object>)JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonModel,String.class,Object.class);
        map.put("FSaleOrderEntry",list);
        json.put("Model",map);
        // BaseUtil.build wraps the payload for the named sales-order form, and the result is the
        // string posted to the save URL.
        String str = BaseUtil.build(json,"SAL_SaleOrder");
        logger.error("str-----==="+JsonUtil.buildNormalBinder().toJson(str));
        logger.error("Strs------");

        // Login happens only after the payload is built, so a payload error stops the method
        // before any session is opened.
        ResultVo login = KingdeeUtils.login();
        if(login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("getERPSupplier.【登录金蝶系统失败】",login.getMsg());
            throw new ApiException(SYS_CODE, "登录金蝶系统失败");
        }
        Map<String, Object> resultMap =  (Map<String, Object>)login.getData();
        String cookie = resultMap.get("cookie").toString();

        ResultVo saveResult = KingdeeUtils.save(sdxurl + K3CloundConfig.save,cookie,str);
        logger.error("saveResult===--"+JsonUtil.buildNormalBinder().toJson(saveResult));
        // A null or non-success save result is reported as an ApiException; the ERP response
        // itself is not returned.
        if(saveResult == null || saveResult.getCode() != ResultEnum.SUCCESS.getCode()) {
            throw new ApiException(SYS_CODE, "推送销售订单失败");
        }
        System.out.println("");
        return "success";
    }


    /**
     * 接收物流单信息并推进商城订单
     */
    @Override
    public String sendDelivergoods(String contractBillcode,String packageBillno,String expressCode,String expressName){
        // All four values are required. A blank one returns a message string instead of throwing,
        // and no internal call is made.
        if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(packageBillno) || StringUtils.isBlank(expressCode) || StringUtils.isBlank(expressName)) {
            //contractBillcode and packageBillno is null
            logger.error(SYS_CODE+"sendDelivergoods"+"contractBillcode OR packageBillno is null");
            return "参数为空";
        }
        logger.error(SYS_CODE+"sendDelivergoods"+"开始接收参数为"+contractBillcode+","+packageBillno+","+expressCode+","+expressName);
        Map<String, Object> map = new HashMap();
        Map<String,Object> param = new HashMap();
        Map<String,Object> map11 = new HashMap();
        param.put("packageBillno", packageBillno);
        //提交金蝶物流公司编码
        param.put("expressCode",expressCode);
        param.put("expressName", expressName);
        // The order is advanced under a fixed tenant code, with package number, express code and
        // express name sent as a JSON map.
        map.put("tenantCode", "2020122400000001");
        map.put("contractBillcode", contractBillcode);
        map.put("map", JsonUtil.buildNormalBinder().toJson(param));
        // The router result is not inspected, so "success" is returned whatever the order engine
        // did.
        this.getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", map);

        return "success";
    }


    /**
     * 获取单位
     * @param map
     */
    @Override
    public List<RsUnitDomain> queryERPUnit(Map<String, Object> map){
        //获取调用授权令牌
        ResultVo login = KingdeeUtils.login();
        // Builds unit records from the ERP unit form and also prints the raw rows to standard
        // output.
        if(login.getCode() != ResultEnum.SUCCESS.getCode()) {
            logger.error("getERPSupplier.【登录金蝶系统失败】",login.getMsg());
        }
        Map<String, Object> resultMap =  (Map<String, Object>)login.getData();
        String cookie = resultMap.get("cookie").toString();

        String FieldKeys = "FNumber,FUNITID,FName";
        String sdxurl = BaseUtil.getUrl("00000000", "sdxsdxurl", "sdxurl");
        String queryParam = BaseUtil.buildMaterialQuery(KDFormIdEnum.BDUNIT.getFormid(), FieldKeys, "", "", "0", "0", "30");
        ResultVo queryList = KingdeeUtils.viewList(sdxurl + K3CloundConfig.viewList, cookie, queryParam);
        List<ArrayList<Object>>  rows = (List<ArrayList<Object>>) queryList.getData();

        System.out.println(JsonUtil.buildNormalBinder().toJson(rows));
        RsUnitDomain rsUnitDomain = null;
        List<RsUnitDomain> list = new ArrayList<>();
        if(rows.size() >0){
            for (ArrayList<Object> row:rows){
                rsUnitDomain = new RsUnitDomain();
                // Mapping: FUNITID becomes unit code, FName unit name and FNumber unit type. For
                // example, row ["N1","7","Name1"] gives code "7", name "Name1" and type "N1".
                rsUnitDomain.setUnitCode(row.get(1).toString());
                rsUnitDomain.setUnitName(row.get(2).toString());
                rsUnitDomain.setUnitNtype(row.get(0).toString());
                list.add(rsUnitDomain);
            }

        }
        return list;
    }




    @Override
    public String sendDelivergoodsToString(String jsonList) {
        // Advances mall orders from a JSON array of shipments. Every entry is validated and its
        // order state checked before any order is advanced, so a bad entry anywhere in the array
        // stops the batch before any push.
        if(StringUtils.isBlank(jsonList))
            throw new ApiException(SYS_CODE, "参数不能为空！");
        // When the configured tenant code is blank, a fixed fallback is used. It is used for both
        // the order lookup and the push.
        String tenantCode = BaseUtil.getUrl("00000000", "sdxsdxtenantcode", "sdxtenantcode");
        logger.error("orderJsonStr===", jsonList+tenantCode);
        // Each element must carry contractBillcode, packageBillno and expressCode; unlike
        // sendDelivergoods, no express name is read.
        JSONArray jsonArray = JSONArray.json2array(jsonList);
        Map<String,Object> paramMap = new HashMap<>();
        Map<String,Object> tempMap = new HashMap<>();
        if(StringUtils.isBlank(tenantCode))
            tenantCode = "2021042500000001";
        // tempMap is shared across iterations; its contractBillcode is overwritten for each entry
        // before the lookup.
        tempMap.put("tenantCode",tenantCode);
        for (JSONObject jsonObject : jsonArray) {
            // 参数非空检验
            String contractBillcode = jsonObject.getString("contractBillcode");
            String packageBillno = jsonObject.getString("packageBillno");
            String expressCode = jsonObject.getString("expressCode");
            if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(packageBillno)
                    || StringUtils.isBlank(expressCode)) {
                throw new ApiException(SYS_CODE, "物流单号/订单号为空/物流为空！");
            }

            // 订单状态检验 若已发货-则不重复回写
            tempMap.put("contractBillcode",contractBillcode);
            paramMap.put("map", JsonUtil.buildNormalBinder().toJson(tempMap));
            // An empty result means the order code is unknown to the mall.
            String orderStr = internalInvoke("oc.contract.getContractModelByCodes", paramMap);
            if(StringUtils.isBlank(orderStr)){
                throw new ApiException(SYS_CODE,"商城订单号不存在！");
            }else {
                OcContractReDomain ocContractReDomain = JsonUtil.buildNormalBinder().getJsonToObject(orderStr, OcContractReDomain.class);
                if(null == ocContractReDomain){
                    throw new ApiException(SYS_CODE,"数据错误");
                }

                logger.error("ocContractReDomain===" + JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
                // Only orders whose state is "2" may proceed; any other state throws. A null state
                // throws NullPointerException from toString.
                if(!"2".equals(ocContractReDomain.getDataState().toString()))
                    throw new ApiException(SYS_CODE,"已发货");
            }

        }
        paramMap.clear();
        for (JSONObject jsonObject : jsonArray) {
            // The second pass pushes each shipment. A failure is rethrown as a generic
            // ApiException, and entries pushed before it stay advanced.
            try {
                // 物流信息推送
                Map<String, Object> map = new HashMap();
                Map<String, Object> param = new HashMap();
                param.put("packageBillno", jsonObject.getString("packageBillno"));
                //提交金蝶物流公司编码
                param.put("expressCode", jsonObject.getString("expressCode"));
                // The push uses the same tenant code as the lookup above.
                map.put("tenantCode", tenantCode);
                map.put("contractBillcode", jsonObject.getString("contractBillcode"));
                map.put("map", JsonUtil.buildNormalBinder().toJson(param));
                this.getInternalRouter().inInvoke("oc.contractEngine.sendContractNext", map);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE, "更新商城订单失败！");
            }
        }
        return  "success";


    }


    @Override
    public String sendERPSaleOrderStr(OcContractDomain ocContractDomain){

    return  null;
    }

    public String createDepartment(Map<String, Object> params) throws IOException {
        return null;
    }

}
