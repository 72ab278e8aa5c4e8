package com.talvibex.laser.service.contract.service.impl;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.contract.domain.OcContractproDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.TypeBean;
import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcContractpro;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.contract.service.OcContractproService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {

    private OcContractMapper ocContractMapper;
    OcContractproService ocContractproService;

    /**
     * This builds one result domain per contract, with its packages and its filtered goods list.
     * It returns null, not an empty list, when the contract list is null or empty.
     */
    private List<OcContractReDomain> childFlagNew(Map<String, Object> map, List<OcContract> contractList){
        if (contractList == null|| contractList.isEmpty()) {
            return null;
        }
        List<OcContractReDomain> contractReDomainList = new ArrayList<>();//更新结果集
        // One parameter map is reused for every contract. Filter keys are copied from the caller's
        // map each time, and the contract code and tenant are overwritten per contract, so no keys
        // are left over from another contract.
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("order",true);
        parammap.put("fuzzy",true);
        for (OcContract ocContract : contractList) {
            OcContractReDomain contractReDomain = makeOcContractDomain(ocContract);
            contractReDomain.setPackageList(queryPackageDomainList(ocContract.getContractBillcode(),ocContract.getTenantCode()));
            //从map中取出商品查询参数
            if (null != map && map.get("warehouseName") != null) {
                parammap.put("warehouseName", map.get("warehouseName"));
            }

            if (null != map && map.get("warehouseNameTrue") != null) {
                parammap.put("warehouseNameTrue", map.get("warehouseNameTrue"));
            }

            if (null != map && map.get("contractGoodsRemark") != null) {
                parammap.put("contractGoodsRemark", map.get("contractGoodsRemark"));
            }

            if (null != map && map.get("goodsNo") != null) {
                parammap.put("goodsNo", map.get("goodsNo"));
            }

            if (null != map && map.get("goodsName") != null) {
                parammap.put("goodsName", map.get("goodsName"));
            }
            // Caller keys are renamed here: orderStrStr becomes orderStr and dataStateNewStr
            // becomes dataState.
            if (null != map && map.get("orderStrStr") != null) {
                parammap.put("orderStr", map.get("orderStrStr"));
            }
            if (null != map && map.get("classtreeCode") != null) {
                parammap.put("classtreeCode", map.get("classtreeCode"));
            }
            if (null != map && map.get("dataStateNewStr") != null) {
                parammap.put("dataState", map.get("dataStateNewStr"));
            }
            parammap.put("contractBillcode", ocContract.getContractBillcode());
            parammap.put("tenantCode", ocContract.getTenantCode());
            contractReDomain.setGoodsList(queryContractGoodsDomainListNew(parammap));
            contractReDomainList.add(contractReDomain);
        }
        return contractReDomainList;
    }
    /**
     * This returns null when the contract has no extension rows. A row whose property copy fails
     * is still added, with whatever fields were copied.
     */
    private List<OcContractproDomain> queryContractProDomain(OcContract ocContract){
        List<OcContractpro> ocContractproList=ocContractproService.querycontractproByOrderCode(ocContract.getTenantCode(),ocContract.getContractBillcode());
        if(ListUtil.isEmpty(ocContractproList)){
            return null;
        }
        List<OcContractproDomain> ocContractproDomainList=new ArrayList<>();
        for(OcContractpro ocContractpro:ocContractproList){
            OcContractproDomain ocContractproDomain=new OcContractproDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractproDomain, ocContractpro);
            }catch (Exception e){
                e.printStackTrace();
            }
            ocContractproDomainList.add(ocContractproDomain);
        }
        return ocContractproDomainList;
    }
    /**
     * 获取 合同单列表（含汇总）
     *
     * @param map
     */
    @Override
    public QueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        // The count and the sum use the same map. The page query runs only when the count is
        // positive, so an empty result is an empty list, not null.
        int count = countContract(map);
        Map<String, Object> sumMap = sumContract(map);
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if (count > 0) {
            ocContractList = queryContractReDomainModelPage(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools=new PageTools();
        pageTools.setSumMap(sumMap);
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    @Override
    //订单批量返回商品
    public QueryResult<OcContractReDomain> queryContractReDomainModelNewPage(Map<String, Object> map) {

        // A missing or null value becomes "". Boolean.valueOf gives true only for "true", ignoring
        // case, so a non-String value would fail the cast. Only true is written back into the
        // caller's map, as a Boolean.
        String warehouseNameTrue = null != map && null != map.get("warehouseNameTrue")? (String) map.get("warehouseNameTrue"):"";
        Boolean flag = Boolean.valueOf(warehouseNameTrue);
        if (flag) {
            map.put("warehouseNameTrue", flag);
        }

        int count = countContractNew(map);


        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if (count > 0) {
            ocContractList = queryContractReDomainModel(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }

    private List<OcContractReDomain> queryContractReDomainModel(Map<String, Object> map){
        List<OcContract> contractList=queryContractModelNewPage(map);
        return  childFlagNew(map,contractList);
    }
    @Override
    public QueryResult<OcContractReDomain> queryContract(Map<String, Object> map) {
        // A tenant code is required. Without it the method logs and returns null rather than an
        // empty result.
        if (map.get("tenantCode")==null){
            logger.error("queryContract is null",map);
            return null;
        }
        int count = countContract(map);
        // This list is fetched even when the count is zero. It becomes null if the mapper throws,
        // because queryContractModel swallows the exception.
        List<OcContractReDomain> ocContractList = queryContractModel(map);
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;
    }
    /**
     * Any mapper exception is logged and turned into a null return.
     */
    private List<OcContractReDomain> queryContractModel(Map<String, Object> map){
        try {

            return ocContractMapper.queryl(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModel", e);
            return null;
        }
    }
    @Override
    public QueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String, Object> map) {
        int count = countContractBySearchParam(map);
        List<OcContractReDomain> ocContractList = new ArrayList<>();
        if (count > 0) {
            ocContractList = queryContractReDomainBySearchParam(map);
        }
        QueryResult<OcContractReDomain> queryResult = new QueryResult<OcContractReDomain>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractList);
        return queryResult;

    }

    /**
     * 通过合同单号获取合同单信息
     *      tenantCode      租户代码
     *      contractBillcode     合同单号
     */
    @Override
    public OcContractReDomain getContractByCode(Map<String, Object> map) {
        OcContract ocContract = getContractModelByCode(map);
        OcContractReDomain ocContractDomain = makeReDomain(ocContract);
        return ocContractDomain;
    }
    @Override
    public OcContract getContractOneByCode(Map<String, Object> map) {
        OcContract ocContract = getContractModelByCode(map);
        return ocContract;
    }
    @Override
    public OcContract getContractModelByCodes(Map<String, Object> map) {
        OcContract ocContract = getContractModelByCode(map);
        return ocContract;
    }
    /**
     * This builds the full contract view: type settings, invoice flag, packages, settlements,
     * goods, OA flag and extension data. When the contract has no packages, it returns early with
     * only the type settings filled in.
     */
    private OcContractReDomain makeReDomain(OcContract ocContract) {
        if (null == ocContract) {
            return null;
        }
        OcContractReDomain ocContractDomain = makeOcContractDomain(ocContract);
        if (null == ocContractDomain) {
            return null;
        }
        TypeBean typeBean = getOcSetting(ocContract.getContractType(), ocContract.getTenantCode());
        if(null !=typeBean){
            ocContractDomain.setIntpay(typeBean.getIntpay());
            ocContractDomain.setPmpay(typeBean.getPmpay());
            ocContractDomain.setBlance(typeBean.getBlance());
            ocContractDomain.setPmode(typeBean.getPmode());
            ocContractDomain.setFreight(typeBean.getFreight());
            ocContractDomain.setCoppay(typeBean.getCoppay());
            ocContractDomain.setUrpay(typeBean.getUrpay());
            // Invoice flag: a check result of 0 gives "0", meaning no invoice, and any other value
            // gives "1".
            int i = checkInv(ocContract.getContractType(), ocContract.getContractTypepro(), ocContract.getTenantCode());
            if (0 == i) {
                ocContractDomain.setInvp("0");//无需发票
            } else {
                ocContractDomain.setInvp("1");//需要发票
            }
            ocContractDomain.setRef(typeBean.getRef());
            ocContractDomain.setReg(typeBean.getReg());
        }
        //包裹相关逻辑
        Map<String,Object> parammap=new HashMap<String,Object>();
        parammap.put("contractBillcode",ocContract.getContractBillcode());
        parammap.put("tenantCode",ocContract.getTenantCode());
        List<OcPackage> ocPackageList=queryPackageModelPage(parammap);
        // With no packages, the goods list, settlements, OA flag and extension data are all left
        // unset.
        if(null == ocPackageList || ocPackageList.isEmpty()){//包裹为空
            return ocContractDomain;
        }
        List<OcPackageDomain> packageList=makePackageDomainList(ocPackageList);
        ocContractDomain.setPackageList(packageList);
        //根据合同单号查询结算单
        List<OcContractSettl> ocContractSettlList = queryContractSettlModelPage(parammap);
        ocContractDomain.setOcContractSettlList(this.makeOcContractSettlDomainList(ocContractSettlList));
        //合同单加包裹商品
        List<OcContractGoodsDomain> goodsList=new ArrayList<>();
        for(OcPackageDomain ocPackageDomain:packageList){
            goodsList.addAll(ocPackageDomain.getContractGoodsList());
        }
        // Goods come from the packages first. The contract-level goods query is used only when
        // every package is empty. The put repeats the value already in the map.
        if (ListUtil.isEmpty(goodsList)){
            //包裹下无商品时按合同单查询商品
            parammap.put("contractBillcode",ocContract.getContractBillcode());
            ocContractDomain.setGoodsList(makeOcContractGoodsDomainList(queryContractGoodsModelPage(parammap)));
        }else{
            ocContractDomain.setGoodsList(goodsList);
        }

        // The OA flag is checked against the final goods list, so it must run after the goods list
        // is chosen. typeBean may be null at this point.
        ocContractDomain.setOaflag(checkOa(ocContract,typeBean,ocContractDomain.getGoodsList())+"");
        //扩展数据
        List<OcContractpro> proList = ocContractproService.querycontractproByOrderCode(ocContract.getTenantCode(),ocContract.getContractBillcode());
        ocContractDomain.setOcContractproDomainList(this.makeOcContractproDomainList(proList));
        return  ocContractDomain;
    }
    /**
     * 通过合同单号删除合同单
     *      tenantCode     租户代码
     *      contractBillcode     合同单号
     */
    @Override
    public void delContractByCode(Map<String, Object> map) throws ApiException {
        delContractModelByCode(map);
    }

    /**
     * 保存合同商品
     *      ocContractGoodsDomain               合同商品结构体
     *              contractBillcode        合同单号
     *              packageCode             包裹编号
     *              tenantCode     租户代码
     */
    @Override
    public void saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
        // The contract code and package code must both be non-blank. The tenant code is not
        // checked here.
        if (null == ocContractGoodsDomain
                || StringUtils.isBlank(ocContractGoodsDomain.getContractBillcode())
                ||StringUtils.isBlank(ocContractGoodsDomain.getPackageCode())){ //包裹编号为空 表示数据不完整
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.null");
        }
        OcContract ocContract = getContractModelByCode(getQueryMapParam("contractBillcode,tenantCode",new Object[]{ocContractGoodsDomain.getContractBillcode(),ocContractGoodsDomain.getTenantCode()}));
        if (null == ocContract) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocContract", ocContractGoodsDomain.getContractBillcode());
        }
        OcPackage ocPackage=getPackageModelByCode(getQueryMapParam("packageCode,tenantCode",new Object[]{ocContractGoodsDomain.getPackageCode(),ocContractGoodsDomain.getTenantCode()}));
        if (null == ocPackage) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.ocPackage", ocContractGoodsDomain.getPackageCode());
        }
        // The goods object is validated and built before the totals are added, so invalid input
        // throws before any record changes.
        OcContractGoods ocContractGoods=createContractgoods(ocContractGoodsDomain);
        // makeSum changes ocContract, ocPackage and ocContractGoods in place. The three writes
        // below persist those changed values in the order contract, package, goods.
        makeSum(ocContract,ocPackage,ocContractGoods);
        logger.error("ocContract+++"+JsonUtil.buildNonDefaultBinder().toJson(ocContract));
        updateContractModel(ocContract);
        updatePackageModel(ocPackage);
        logger.error("ocContractGoods+++"+JsonUtil.buildNormalBinder().toJson(ocContractGoods));
        saveContractGoodsModel(ocContractGoods);
    }
    /**
     * This adds one contract goods line into its package and contract running totals, in place.
     * Nothing is saved here; the caller persists all three objects afterwards. If any argument is
     * null, the method returns without changing anything.
     */
    private void makeSum(OcContract contractDomain,OcPackage ocPackage,OcContractGoods ocContractGoodsDomain){
        if(null ==contractDomain || null ==ocPackage || null ==ocContractGoodsDomain){
            return;
        }
        // The package totals read here must be non-null, because only the item's fields are
        // defaulted to zero below. A null package total throws NullPointerException at the
        // matching add.
        BigDecimal goodsMoney=ocPackage.getGoodsInmoney();
        BigDecimal goodsInmoney=ocPackage.getGoodsMoney();
        BigDecimal goodsPef=ocPackage.getPricesetRefrice();//预估价格
        BigDecimal packageGoodsWeight=ocPackage.getGoodsWeight();//包裹重量
        BigDecimal packageGoodsNum=ocPackage.getGoodsNum();//包裹数量
        BigDecimal packagemoney=ocPackage.getGoodsPacgemoney();//包裹金额

        //结构体置来源编码
        ocContractGoodsDomain.setMemberBcode(contractDomain.getMemberBcode());
        ocContractGoodsDomain.setMemberBname(contractDomain.getMemberBname());
        //空值按0累加到包裹
        if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
            ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
        }
        packagemoney=packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());//包裹金额相加
        if (null == ocContractGoodsDomain.getGoodsNum()) {
            ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
        }
        packageGoodsNum=packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());//包裹数量相加
        if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
            ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
        }
        goodsInmoney=goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
        if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
            ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
        }
        goodsMoney=goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
        if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
            ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
        }
        goodsPef=goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());//预估价格
        if (null == ocContractGoodsDomain.getGoodsWeight()) {
            ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
        }
        packageGoodsWeight=packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());//包裹重量和体积统计
        ocPackage.setGoodsWeight(packageGoodsWeight);
        ocPackage.setGoodsNum(packageGoodsNum);
        ocPackage.setGoodsPacgemoney(packagemoney);
        ocPackage.setGoodsMoney(goodsInmoney);
        ocPackage.setPricesetRefrice(goodsPef);
        ocPackage.setGoodsPmoney(goodsMoney);
        // The package's goods money and inmoney fields end up holding mixed totals. Line 314 reads
        // inmoney into goodsMoney and line 315 reads money into goodsInmoney. Line 336 adds the
        // item's inmoney to goodsInmoney, and line 352 stores that in GoodsMoney. Both GoodsPmoney
        // and GoodsInmoney get goodsMoney.
        ocPackage.setGoodsInmoney(goodsMoney);
        //结算统计
        contractDomain.setContractPaymoney(contractDomain.getContractPaymoney().add(ocContractGoodsDomain.getContractGoodsBoxamt()));
        contractDomain.setPricesetRefrice(contractDomain.getPricesetRefrice().add(ocContractGoodsDomain.getContractGoodsPefinmoney()));          //预估价格
        contractDomain.setGoodsNum(contractDomain.getGoodsNum().add(ocContractGoodsDomain.getGoodsNum()));// 合同商品总数量
        contractDomain.setGoodsWeight(contractDomain.getGoodsWeight().add(ocContractGoodsDomain.getGoodsWeight()));//重量和体积统计
        contractDomain.setContractInmoney(contractDomain.getContractInmoney().add(ocContractGoodsDomain.getContractGoodsInmoney()));
        contractDomain.setGoodsMoney(contractDomain.getGoodsMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));
        contractDomain.setContractMoney(contractDomain.getContractMoney().add(ocContractGoodsDomain.getContractGoodsMoney()));

        //合同增加数量 重量 金额
        contractDomain.setDataBnum(contractDomain.getGoodsNum());
        contractDomain.setDataBweight(contractDomain.getGoodsWeight());
        contractDomain.setDataBmoney(contractDomain.getDataBmoney().add(ocContractGoodsDomain.getContractGoodsMoney()));

    }
    private OcContractGoods createContractgoods(OcContractGoodsDomain ocContractGoodsDomain){
        String msg = checkContractGoods(ocContractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractGoods.checkContractGoods", msg);
        }
        OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain, null);
        setContractGoodsDefault(ocContractGoods);
        return  ocContractGoods;
    }
    /**
     * 更新合同商品状态
     *      contractGoodsId     合同商品内码
     *      dataState     数据状态
     *      oldDataState   原数据状态
     */
    @Override
    public void updateContractGoodsState(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateContractGoodsModel(contractGoodsId, dataState, oldDataState);
    }

    /**
     * 更新合同商品信息
     *      contractGoodsId                 合同商品内码
     */
    @Override
    public void updateContractGoods(OcContractGoodsDomain ocContractGoodsDomain) throws ApiException {
        String msg = checkContractGoods(ocContractGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoods.checkContractGoods", msg);
        }
        OcContractGoods oldOcContractGoods = getContractGoodsModelById(ocContractGoodsDomain.getContractGoodsId());
        if (null == oldOcContractGoods) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoods.null", "数据为空");
        }
        OcContractGoods ocContractGoods = makeContractGoods(ocContractGoodsDomain, oldOcContractGoods);
        setContractGoodsUpdataDefault(ocContractGoods);
        updateContractGoodsModel(ocContractGoods);
    }

    /**
     * 获取合同商品
     *      contractGoodsId     合同商品内码
     */
    @Override
    public OcContractGoods getContractGoods(Integer contractGoodsId) {
        return getContractGoodsModelById(contractGoodsId);
    }

    /**
     * 删除合同商品
     *      contractGoodsId     合同商品内码
     */
    @Override
    public void deleteContractGoods(Integer contractGoodsId) throws ApiException {
        deleteContractGoodsModel(contractGoodsId);
    }

    /**
     * 查询合同商品列表页
     *      map                        查询条件结构体
     */
    @Override
    public QueryResult<OcContractGoods> queryContractGoodsPage(Map<String, Object> map) {
        List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(map);
        QueryResult<OcContractGoods> queryResult = new QueryResult<OcContractGoods>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countContractGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ocContractGoodsList);
        return queryResult;
    }
    /**
     * 查询合同单汇总
     */
    @Override
    public Map<String, Object> queryContractSum(Map<String, Object> map) {
        return queryContractModelSum(map);
    }

    /**
     * 查询合同商品信息
     */
    @Override
    public OcContractGoods getContractGoodsByCode(Map<String, Object> map) {
        return getContractGoodsModelByCode(map);
    }

    /**
     * 按条件删除合同商品
     */
    @Override
    public void delContractGoodsByCode(Map<String, Object> map) throws ApiException {
        delContractGoodsModelByCode(map);
    }
    /**
     * 保存包裹及其合同商品
     */
    @Override
    public void savePackage(OcPackageDomain ocPackageDomain) throws ApiException {
        savePackageBycon(ocPackageDomain,null);
        }
    /**
     * ocContract may be null; savePackage always passes null. The package is saved before its
     * goods, so the goods can point to a package that already exists.
     */
    private void savePackageBycon(OcPackageDomain ocPackageDomain,OcContract ocContract){
        String msg = checkPackage(ocPackageDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackage.checkPackage", msg);
        }
        OcPackage ocPackage = makePackage(ocPackageDomain, null);
        setPackageDefault(ocPackage);
        savePackageModel(ocPackage);
        saveContractGoodsList(ocPackageDomain.getContractGoodsList(),ocPackage,ocContract);
    }


}
