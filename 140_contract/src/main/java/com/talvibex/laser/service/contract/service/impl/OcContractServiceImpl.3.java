package com.talvibex.laser.service.contract.service.impl;

import com.talvibex.laser.service.contract.dao.OcContractGoodsMapper;
import com.talvibex.laser.service.contract.dao.OcContractMapper;
import com.talvibex.laser.service.contract.dao.OcContractSettlMapper;
import com.talvibex.laser.service.contract.dao.OcPackageMapper;
import com.talvibex.laser.service.contract.domain.GoodsSumDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.OcPackageDomain;
import com.talvibex.laser.service.contract.domain.PackageExpressDomain;
import com.talvibex.laser.service.contract.model.OcContractGoods;
import com.talvibex.laser.service.contract.model.OcContractSettl;
import com.talvibex.laser.service.contract.model.OcPackage;
import com.talvibex.laser.service.contract.service.OcContractService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Contract service implementation: helper and persistence methods for contract goods,
// packages and contract settlements.
public class OcContractServiceImpl extends BaseServiceImpl implements OcContractService {
    private OcContractMapper ocContractMapper;
    private OcContractGoodsMapper ocContractGoodsMapper;


    /**
     * Selective update by primary key. The affected row count is not checked, so updating a
     * missing row passes without error; only a mapper exception is raised again as ApiException.
     */
    private void updateContractGoodsModel(OcContractGoods ocContractGoods) throws ApiException {
        if (null == ocContractGoods) {
            return;
        }
        try {

            ocContractGoodsMapper.updateByPrimaryKeySelective(ocContractGoods);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModel.ex", e);
        }
    }

    private void updateContractGoodsTypeModel(Map<String, Object> map) throws ApiException {
        if (MapUtil.isEmpty(map)) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateTypeByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.ex", e);
        }
        // The update by code may touch several rows, so any positive count counts as success; only
        // zero raises an error, and the message holds the map.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsTypeModel.i", map.toString());
        }
    }

    private void updateStateContractGoodsModel(Integer contractGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        // A null id or a null target state skips the update without error, so callers get no
        // signal that nothing changed.
        if (null == contractGoodsId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("contractGoodsId", contractGoodsId);
        map.put("dataState", dataState);
        // oldDataState may be null; it is passed unchanged, and the mapper decides whether it
        // limits the update.
        map.put("oldDataState", oldDataState);
        int i  = 0;
        try  {
            i = ocContractGoodsMapper.updateStateByPrimaryKey(map);    
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.ex", e);
        }
        // A count of zero means the id matched no row; when oldDataState is set, it may also mean
        // the row was no longer in that state.
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractGoodsModel.null");
        }
    }

    /**
     * Copies the domain fields into the given model, or into a new one when none is given, so an
     * existing row can be patched in place. Returns null on null input or when the copy fails, and
     * the failure is only logged.
     */
    private OcContractGoods makeContractGoods(OcContractGoodsDomain ocContractGoodsDomain, OcContractGoods ocContractGoods) {
        if (null == ocContractGoodsDomain) {
            return null;
        }
        if(null == ocContractGoods){
            ocContractGoods = new OcContractGoods();
        }
        try {
            BeanUtils.copyAllPropertys(ocContractGoods,ocContractGoodsDomain);
        } catch(Exception e){
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoods", e);
            return null;
        }
        return ocContractGoods;
    }

    /**
     * Query helpers in this class log failures and return null, so callers cannot tell an error
     * from an empty result.
     */
    private List<OcContractGoods> queryContractGoodsModelPage(Map<String, Object> parammap) {
        try {
            return ocContractGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractGoodsModel", e);
            return null;
        }
    }

    private Map<String,Object> queryContractModelSum(Map<String, Object> parammap) {
        try {
            return ocContractMapper.querySum(parammap);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryContractModelSum", e);
            return null;
        }
    }

    /**
     * An empty or null list gives null, not an empty list. Entries whose copy fails become null
     * elements, so the list keeps the length of its input.
     */
    private List<OcContractGoodsDomain> makeContractGoodsDomainList(List<OcContractGoods> ocContractGoodsList) {
        if (null == ocContractGoodsList || ocContractGoodsList.isEmpty()) {
            return null;
        }
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
        for (OcContractGoods ocContractGoods : ocContractGoodsList) {
            ocContractGoodsDomainList.add(makeContractGoodsDomain(ocContractGoods));
        }
        return ocContractGoodsDomainList;
    }

    private OcContractGoodsDomain makeContractGoodsDomain(OcContractGoods ocContractGoods) {
        if (null == ocContractGoods) {
            return null;
        }
        OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractGoodsDomain,ocContractGoods);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makeContractGoodsDomain", e);
            return null;
        }
        return ocContractGoodsDomain;
    }

    private  List<String> queryBuyerMemberCodesPage(Map<String, Object> params) {
        try{
            return ocContractMapper.getBuyerMerberCodes(params);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.queryBuyerMemberCodesPage", e);
            return null;
        }
    }

    /**
     * Count helpers return 0 when the mapper throws, the same value as a real empty count.
     */
    private int countContractGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countContractGoods", e);
        }
        return i;
    }

    private int countBuyerMerber(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocContractMapper.countBuyerMerber(map);
        } catch (Exception e) {
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
        }
        return i;
    }

    private int countAllUserOcConsumeBigData(Map<String, Object> map){
        int i = 0;
        try{
            i = ocContractMapper.countAllUserOcConsumeBigData(map);
        }catch(Exception e){
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.countBuyerMerber", e);
        }
        return i;
    }

    private void updateContractGoodsModelRefByCode(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateRefByCode(map);    
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.ex", e);
        }
        // Exactly one row must change, since the code is meant to address a single contract goods
        // row; zero or several matched rows both raise an ApiException carrying the parameter map.
        if(1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefByCode.i", map.toString());
        }
    }

    private void updateContractGoodsModelRefres(Map<String, Object> map) throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractGoodsMapper.updateRefres(map);
        } catch (Exception e) {
            // The message holds the exception text and the map, for tracing which reference update
            // failed.
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.ex", e + "|||" + map);
        }
        // Any count other than one is rejected, and the message holds both the count and the map,
        // so a duplicate match can be told apart from a miss.
        if(1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractGoodsModelRefres.i", i+"||||"+ map );
        }
    }

    private OcPackageMapper ocPackageMapper;

    /**
     * Only a null argument is rejected; an empty string means the package passed the check.
     */
    private String checkPackage(OcPackageDomain ocPackageDomain) {
        String msg = "";
        if (null == ocPackageDomain) {
            return "参数为空";
        }

        return msg;
    }

    /**
     * Fills defaults before insert: dataState 0, creation time if unset, modification time always,
     * and a UUID package code if blank. Creation and modification share one timestamp, so they
     * match for a new row.
     */
    private void setPackageDefault(OcPackage ocPackage) {
        if (null == ocPackage) {
            return;
        }
        if(null == ocPackage.getDataState()){
            ocPackage.setDataState(0);
        }
        Date date = getSysDate();
        if(null == ocPackage.getGmtCreate()){
            ocPackage.setGmtCreate(date);
        }
        ocPackage.setGmtModified(date);
        if (StringUtils.isBlank(ocPackage.getPackageCode())) {
            ocPackage.setPackageCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's value directly; 0 is returned only when the mapper throws.
     */
    private int getPackageMaxCode() {
        int code = 0;
        try {
            return ocPackageMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; the creation time and code stay as they
     * are.
     */
    private void setPackageUpdataDefault(OcPackage ocPackage) {
        if (null == ocPackage) {
            return;
        }

        ocPackage.setGmtModified(getSysDate());
    }

    private void savePackageModel(OcPackage ocPackage) throws ApiException {
        if (null == ocPackage) {
            return;
        }
        try {
            ocPackageMapper.insert(ocPackage);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.savePackageModel.ex", e);
        }
    }

    private OcPackage getPackageModelById(Integer packageId) {
        if (null == packageId) {
            return null;
        }
        try {
            return ocPackageMapper.selectByPrimaryKey(packageId);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelById", e);
            return null;
        }
    }

    /**
     * Returns null both for an empty map and for a lookup failure, which is only logged.
     */
    public OcPackage getPackageModelByCode(Map<String, Object>  map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocPackageMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getPackageModelByCode", e);
        }
        return null;
    }

    /**
     * The delete must remove exactly one row; no match, or several matching rows, raises an
     * ApiException. A mapper failure is raised as well, unlike the lookup helpers.
     */
    public void delPackageModelByCode(Map<String, Object>  map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocPackageMapper.delByCode(map);    
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delPackageModelByCode.num");
        }
    }

    /**
     * The primary-key delete must affect exactly one row, otherwise it fails with an ApiException.
     */
    private void deletePackageModel(Integer packageId) throws ApiException {
        if (null == packageId) {
            return;
        }
        int i = 0;
        try {
            i = ocPackageMapper.deleteByPrimaryKey(packageId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.ex", e);
        }
        if(1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deletePackageModel.num");
        }
    }

    private void updatePackageModel(OcPackage ocPackage) throws ApiException {
        if (null == ocPackage) {
            return;
        }
        try {

            ocPackageMapper.updateByPrimaryKeySelective(ocPackage);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageModel.ex", e);
        }
    }

    /**
     * The mapper's row count is ignored here, so a package code that matches nothing passes
     * without error.
     */
    private void updatePackageSumByCodeModel(GoodsSumDomain goodsSumDomain) throws ApiException {
        if(null == goodsSumDomain){
            return;
        }
        try {
            ocPackageMapper.updatePackageSumByCode(goodsSumDomain);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updatePackageSumByCodeModel.ex", e);
        }
    }

    /**
     * Same state-change contract as for contract goods: a null id or target state is a silent
     * no-op, and zero affected rows is an error.
     */
    private void updateStatePackageModel(Integer packageId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == packageId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("packageId", packageId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocPackageMapper.updateStateByPrimaryKey(map);    
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStatePackageModel.null");
        }
    }

    private OcPackage makePackage(OcPackageDomain ocPackageDomain, OcPackage ocPackage) {
        if (null == ocPackageDomain) {
            return null;
        }
        if(null == ocPackage){
            ocPackage = new OcPackage();
        }
        try {
            BeanUtils.copyAllPropertys(ocPackage,ocPackageDomain);
        } catch(Exception e){
            this.logger.error("oc.CONTRACT.OcContractServiceImpl.makePackage", e);
            return null;
        }
        return ocPackage;
    }

    private List<OcPackageDomain> makePackageDomainList(List<OcPackage> ocPackageList) {
        if (null == ocPackageList || ocPackageList.isEmpty()) {
            return null;
        }
        List<OcPackageDomain> list = new ArrayList<OcPackageDomain>();
        for (OcPackage ocPackage : ocPackageList) {
            list.add(makePackageDomain(ocPackage));
        }
        return list;
    }

    /**
     * Besides copying fields, this runs one extra goods query per package, so building a list of N
     * packages costs N further queries. Any failure in the copy or the goods lookup gives null for
     * that package.
     */
    private OcPackageDomain makePackageDomain(OcPackage ocPackage) {
        if (null == ocPackage) {
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain,ocPackage);
            makeContractGoodsList(ocPackageDomain);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.makePackageDomain", e);
            return null;
        }
        return ocPackageDomain;
    }

    /**
     * Goods are matched by contract bill code, package code and tenant code together. When the
     * query fails, contractGoodsList keeps whatever the copy put there; an empty result sets it to
     * null.
     */
    private void makeContractGoodsList(OcPackageDomain ocPackageDomain) {
        if (null == ocPackageDomain) {
            return;
        }
        Map<String, Object> parammap = new HashMap<String, Object>();
        parammap.put("contractBillcode", ocPackageDomain.getContractBillcode());
        parammap.put("packageCode", ocPackageDomain.getPackageCode());
        parammap.put("tenantCode", ocPackageDomain.getTenantCode());
        List<OcContractGoods> ocContractGoodsList = queryContractGoodsModelPage(parammap);
        if (null == ocContractGoodsList) {
            return;
        }
        ocPackageDomain.setContractGoodsList(makeContractGoodsDomainList(ocContractGoodsList));
    }

    private List<OcPackage> queryPackageModelPage(Map<String, Object> parammap) {
        try {
            return ocPackageMapper.query(parammap);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.queryPackageModel", e);
            return null;
        }
    }

    private int countPackage(Map<String, Object> map) {
        int i = 0;
        try {
            i = ocPackageMapper.count(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.countPackage", e);
        }
        return i;
    }

    /**
     * Several rows may match the express update; only zero affected rows is an error. The argument
     * is not checked for null before the mapper call.
     */
    private void updateExpressStateByCodeModel(PackageExpressDomain packageExpressDomain) {
        int i = 0;
        try {
            i = ocPackageMapper.updateExpressStateByCode(packageExpressDomain);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateExpressStateByCodeModel.null");
        }
    }

    private OcContractSettlMapper ocContractSettlMapper;

    /**
     * Collects every problem in one message, separated by semicolons, instead of stopping at the
     * first. An empty string means the settlement is valid; a null argument returns early with its
     * own message.
     */
    private String checkContractSettl(OcContractSettlDomain ocContractSettlDomain) {
        String msg = "";
        if (null == ocContractSettlDomain) {
            return "参数为空";
        }

        if (StringUtils.isBlank(ocContractSettlDomain.getContractBillcode())) {
            msg += "ContractBillcode为空;";
        }
        if (StringUtils.isBlank(ocContractSettlDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * The defaults match those for packages, but getSysDate is called twice here, so the creation
     * and modification times of a new row can differ slightly.
     */
    private void setContractSettlDefault(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return;
        }
        if(null == ocContractSettl.getDataState()){
            ocContractSettl.setDataState(0);
        }
        if(null == ocContractSettl.getGmtCreate()){
            ocContractSettl.setGmtCreate(getSysDate());
        }
        ocContractSettl.setGmtModified(getSysDate());
        // A blank settlement bill code is replaced by a UUID, so every inserted row gets a code.
        if (StringUtils.isBlank(ocContractSettl.getContractSettlBillcode())) {
            ocContractSettl.setContractSettlBillcode(createUUIDString());
        }
    }

    private int getContractSettlMaxCode() {
        int code = 0;
        try {
            return ocContractSettlMapper.getMaxCode();
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlMaxCode", e);
        }
        return code;
    }

    private void setContractSettlUpdataDefault(OcContractSettl ocContractSettl) {
        if (null == ocContractSettl) {
            return;
        }

        ocContractSettl.setGmtModified(getSysDate());
    }

    private void saveContractSettlModel(OcContractSettl ocContractSettl) throws ApiException {
        if (null == ocContractSettl) {
            return;
        }
        try {
            ocContractSettlMapper.insert(ocContractSettl);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModel.ex", e);
        }
    }

    /**
     * A null or empty list skips the mapper, so no empty batch insert is issued.
     */
    private void saveContractSettlModelBatch(List<OcContractSettl> ocContractSettlList)throws ApiException {
        if(null == ocContractSettlList || ocContractSettlList.isEmpty()){
            return;
        }
        try {
            ocContractSettlMapper.insertBatch(ocContractSettlList);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.saveContractSettlModelBatch.ex", e);
        }
    }

    private OcContractSettl getContractSettlModelById(Integer contractSettlId){
        if (null == contractSettlId) {
            return null;
        }
        try {
            return ocContractSettlMapper.selectByPrimaryKey(contractSettlId);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelById", e);
            return null;
        }
    }

    /**
     * Returns null for an empty map or a lookup failure; the failure is only logged.
     */
    public OcContractSettl getContractSettlModelByCode(Map<String, Object>  map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return ocContractSettlMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("oc.CONTRACT.OcContractServiceImpl.getContractSettlModelByCode", e);
        }
        return null;
    }

    /**
     * The delete by code must remove exactly one row; no match, or a code matching several rows,
     * is an error.
     */
    public void delContractSettlModelByCode(Map<String, Object>  map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = ocContractSettlMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.ex", e);
        }
        if(1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.delContractSettlModelByCode.num");
        }
    }

    /**
     * The primary-key delete must affect exactly one row, otherwise it fails with an ApiException.
     */
    private void deleteContractSettlModel(Integer contractSettlId) throws ApiException {
        if (null == contractSettlId) {
            return;
        }
        int i = 0;
        try {
            i = ocContractSettlMapper.deleteByPrimaryKey(contractSettlId);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.ex", e);
        }
        if(1 != i){
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.deleteContractSettlModel.num");
        }
    }

    /**
     * The affected row count is not checked, so a missing settlement row is not reported.
     */
    private void updateContractSettlModel(OcContractSettl ocContractSettl) throws ApiException {
        if (null == ocContractSettl) {
            return;
        }
        try {

            ocContractSettlMapper.updateByPrimaryKeySelective(ocContractSettl);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateContractSettlModel.ex", e);
        }
    }

    /**
     * A null id or target state returns without change; zero affected rows, for example a row no
     * longer in oldDataState, raises an ApiException.
     */
    private void updateStateContractSettlModel(Integer contractSettlId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == contractSettlId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("contractSettlId", contractSettlId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = ocContractSettlMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractSettlModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("oc.CONTRACT.OcContractServiceImpl.updateStateContractSettlModel.null");
        }
    }

    
}
