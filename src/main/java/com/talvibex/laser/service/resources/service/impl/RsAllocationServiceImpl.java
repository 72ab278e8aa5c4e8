/*
 * Stores allocation records through a mapper and ties them to store-goods records and to a
 * contract held by another service. saveAllocation checks the input, copies the domain into a
 * model, fills defaults, inserts it, saves each child store-goods record under the allocation
 * code, sets their sku rows to state 1, and then sets the matching contract to state 10.
 * updateStoreSkuState pushes a state to sku rows by allocation code. Only while the allocation is
 * in state 0 does it also move the allocation forward, and on cancel it moves the contract back.
 * Read helpers log and return null or 0 when the mapper fails, while write helpers throw
 * ApiException; the mapper and store-goods service come in through setters and are used by every
 * public call.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.domain.client.oc.mode.OcContract;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsAllocationMapper;
import com.talvibex.laser.service.resources.domain.RsAllocationDomain;
import com.talvibex.laser.service.resources.domain.RsStoreGoodsDomain;
import com.talvibex.laser.service.resources.model.RsAllocation;
import com.talvibex.laser.service.resources.service.RsAllocationService;
import com.talvibex.laser.service.resources.service.RsStoreGoodsService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsAllocationServiceImpl extends BaseServiceImpl implements RsAllocationService {
    private static final String SYS_CODE = "rs.RESOURCE_GOODS.RsAllocationServiceImpl";

    public void setRsAllocationMapper(RsAllocationMapper rsAllocationMapper) {
        this.rsAllocationMapper = rsAllocationMapper;
    }

    private RsAllocationMapper rsAllocationMapper;

    private RsStoreGoodsService rsStoreGoodsService;

    public void setRsStoreGoodsService(RsStoreGoodsService rsStoreGoodsService) {
        this.rsStoreGoodsService = rsStoreGoodsService;
    }

    /**
     * Reads the current time from the database through the mapper. A failure is logged and yields
     * null, so the gmt fields may end up null rather than failing the save.
     */
    private Date getSysDate() {
        try {
            return this.rsAllocationMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.getSysDate", e);
        }
        return null;
    }


    /**
     * Returns a non-blank message only for a null domain. Any non-null input gets an empty
     * message, which callers treat as valid.
     */
    private String checkAllocation(RsAllocationDomain rsAllocationDomain) {
        if (null == rsAllocationDomain) {
            return "参数为空";
        }
        String msg="";


        return msg;
    }


    /**
     * dataState defaults to 0 and gmtCreate is filled only when missing, but gmtModified is always
     * refreshed. A blank code gets a UUID, and saveAllocation relies on that code to link child
     * store-goods rows and to return it.
     */
    private void setAllocationDefault(RsAllocation rsAllocation) {
        if (null == rsAllocation) {
            return;
        }
        if (null == rsAllocation.getDataState()) {
            rsAllocation.setDataState(0);
        }
        if (null == rsAllocation.getGmtCreate()) {
            rsAllocation.setGmtCreate(getSysDate());
        }
        rsAllocation.setGmtModified(getSysDate());
        if (StringUtils.isBlank(rsAllocation.getRsAllocationCode())) {
            rsAllocation.setRsAllocationCode(createUUIDString());
        }

    }


    private int getAllocationMaxCode() {
        int code = 0;
        try {
            code = this.rsAllocationMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.getAllocationMaxCode", e);
        }
        return code;
    }

    /**
     * On update only the modification time is refreshed; the creation time and code come from the
     * loaded row merged with the domain.
     */
    private void setAllocationUpdataDefault(RsAllocation rsAllocation) {
        if (null == rsAllocation) {
            return;
        }
        rsAllocation.setGmtModified(getSysDate());

    }

    /**
     * A null model is skipped without error, and mapper failures are wrapped in an ApiException
     * with the .ex code.
     */
    private void saveAllocationModel(RsAllocation rsAllocation) throws ApiException {
        if (null == rsAllocation) {
            return;
        }
        try {
            this.rsAllocationMapper.insert(rsAllocation);
            return;
        } catch (Exception e) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.saveAllocationModel.ex", e);
        }
    }

    private RsAllocation getAllocationModelById(Integer rsAllocationId) {
        if (null == rsAllocationId) {
            return null;
        }
        try {
            return this.rsAllocationMapper.selectByPrimaryKey(rsAllocationId);
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.getAllocationModelById", e);
        }
        return null;
    }

    /**
     * A null or empty map returns null without querying, so a lookup with no keys never matches
     * everything.
     */
    public RsAllocation getAllocationModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rsAllocationMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.getAllocationModelByCode", e);
        }
        return null;
    }

    /**
     * Exactly one deleted row counts as success. Zero rows, or several rows matched by a loose key
     * map, throw the .num error after the delete has already run.
     */
    public void delAllocationModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.rsAllocationMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.delAllocationModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.delAllocationModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the delete by code: a missing id gives zero rows and throws .num.
     */
    private void deleteAllocationModel(Integer rsAllocationId) throws ApiException {
        if (null == rsAllocationId) {
            return;
        }
        int i = 0;
        try {
            i = this.rsAllocationMapper.deleteByPrimaryKey(rsAllocationId);
        } catch (Exception e) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.deleteAllocationModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.deleteAllocationModel.num");
        }
    }

    /**
     * Unlike the deletes, the number of affected rows is not checked, so updating a missing id
     * passes silently.
     */
    private void updateAllocationModel(RsAllocation rsAllocation) throws ApiException {
        if (null == rsAllocation) {
            return;
        }
        try {
            this.rsAllocationMapper.updateByPrimaryKeySelective(rsAllocation);
        } catch (Exception e) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.updateAllocationModel.ex", e);
        }
    }

    /**
     * oldDataState may be null and is passed to the mapper as is, while a null id or target state
     * makes this a no-op. Zero affected rows throws .null. For example, moving 0 to 9 fails here
     * when the row is already in state 1.
     */
    private void updateStateAllocationModel(Integer rsAllocationId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == rsAllocationId || null == dataState) {
            return;
        }
        Map<String, Object> map = new java.util.HashMap<>();
        map.put("rsAllocationId", rsAllocationId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.rsAllocationMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.updateStateAllocationModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.updateStateAllocationModel.null");
        }
    }


    /**
     * When an existing row is passed, the domain's properties are copied onto that loaded model;
     * otherwise a fresh model is filled. A copy failure is logged and yields null.
     */
    private RsAllocation makeAllocation(RsAllocationDomain rsAllocationDomain, RsAllocation rsAllocation) {
        if (null == rsAllocationDomain) {
            return null;
        }
        if (null == rsAllocation) {
            rsAllocation = new RsAllocation();
        }
        try {
            BeanUtils.copyAllPropertys(rsAllocation, rsAllocationDomain);
            return rsAllocation;
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.makeAllocation", e);
        }
        return null;
    }


    /**
     * Mapper errors are logged and give null, so a page query can return a null list.
     */
    private List<RsAllocation> queryAllocationModelPage(Map<String, Object> parammap) {
        try {
            return this.rsAllocationMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.queryAllocationModel", e);
        }
        return null;
    }


    /**
     * A count failure is logged and reported as 0.
     */
    private int countAllocation(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.rsAllocationMapper.count(map);
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.countAllocation", e);
        }
        return i;
    }


    /**
     * The steps run in a fixed order: check, build, defaults, insert, children, sku state,
     * contract state. The generated allocation code must exist before the children are saved.
     */
    public String saveAllocation(RsAllocationDomain rsAllocationDomain) throws ApiException {
        String msg = checkAllocation(rsAllocationDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.saveAllocation.checkAllocation", msg);
        }
        RsAllocation rsAllocation = makeAllocation(rsAllocationDomain, null);
        setAllocationDefault(rsAllocation);
        saveAllocationModel(rsAllocation);
        // Each child is tagged with this allocation's code before being saved, which is what the
        // later bulk update and updateStoreSkuState match on.
        if(rsAllocationDomain.getRsStoreGoodsList()!=null && rsAllocationDomain.getRsStoreGoodsList().size()>0 ){
            for (RsStoreGoodsDomain rsStoreGoodsDomain : rsAllocationDomain.getRsStoreGoodsList()) {
                rsStoreGoodsDomain.setRsAllocationCode(rsAllocation.getRsAllocationCode());
                this.rsStoreGoodsService.saveStoreGoods(rsStoreGoodsDomain);
            }
            // After all children are saved, one bulk call sets every sku row under this tenant and
            // allocation code to state 1.
            Map<String,Object> map=new HashMap<String, Object>();
            map.put("tenantCode",rsAllocation.getTenantCode());
            map.put("rsAllocationCode",rsAllocation.getRsAllocationCode());
            map.put("dataState", 1);
            rsStoreGoodsService.updateStoreSkuStateByCode(map);
        }

        //修改合同状态
        Map<String,Object> map=new HashMap<String, Object>();
        // The contract service takes a single parameter named map whose value is the JSON of
        // tenantCode and contractBillcode.
        Map<String,Object> querymap=getQueryMapParam("tenantCode,contractBillcode", new Object[]{rsAllocationDomain.getTenantCode(),rsAllocationDomain.getContractBillcode()});
        map.put("map", JsonUtil.buildNormalBinder().toJson(querymap));
        String strContract = internalInvoke("oc.contract.getContractByCode", map);
        // This check comes after the allocation and its children have been inserted.
        if (StringUtils.isBlank(strContract))
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.saveAllocation.checkAllocation", "未查询到交易信息:" + rsAllocationDomain.getContractBillcode());
        OcContract ocContract = (OcContract) JsonUtil.buildNormalBinder().getJsonToObject(strContract, OcContract.class);
        // The contract moves to state 10, and its current state is passed as the expected old
        // state, so the change only applies if the contract has not moved in between.
        internalInvoke("oc.contract.updateContractState", getQueryMapParam("contractId,dataState,oldDataState", new Object[]{ocContract.getContractId(), 10, ocContract.getDataState()}));

        return rsAllocation.getRsAllocationCode();
    }


    public void updateAllocationState(Integer rsAllocationId, Integer dataState, Integer oldDataState)
            throws ApiException {
        updateStateAllocationModel(rsAllocationId, dataState, oldDataState);
    }


    public void updateAllocation(RsAllocationDomain rsAllocationDomain) throws ApiException {
        String msg = checkAllocation(rsAllocationDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.updateAllocation.checkAllocation", msg);
        }
        RsAllocation oldRsAllocation = getAllocationModelById(rsAllocationDomain.getRsAllocationId());
        if (null == oldRsAllocation) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.updateAllocation.null", "数据为空");
        }
        RsAllocation rsAllocation = makeAllocation(rsAllocationDomain, oldRsAllocation);
        setAllocationUpdataDefault(rsAllocation);
        updateAllocationModel(rsAllocation);
    }


    public RsAllocation getAllocation(Integer rsAllocationId) {
        return getAllocationModelById(rsAllocationId);
    }


    public void deleteAllocation(Integer rsAllocationId) throws ApiException {
        deleteAllocationModel(rsAllocationId);
    }


    /**
     * The list and the count come from two separate queries on the same map, so the record count
     * is the total match count, not the size of this page. On failure the list is null and the
     * count is 0.
     */
    public QueryResult<RsAllocation> queryAllocationPage(Map<String, Object> map) {
        List<RsAllocation> rsAllocationList = queryAllocationModelPage(map);
        QueryResult<RsAllocation> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAllocation(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsAllocationList);
        return queryResult;
    }


    public RsAllocation getAllocationByCode(Map<String, Object> map) {
        return getAllocationModelByCode(map);
    }


    public void delAllocationByCode(Map<String, Object> map) throws ApiException {
        delAllocationModelByCode(map);
    }

    @Override
    public QueryResult<RsAllocation> queryAllocationAndStore(Map<String, Object> map) {
        // A null map returns null rather than an empty result, unlike queryAllocationPage.
        if(map==null){
            return null;
        }
        List<RsAllocation> list = queryAllocationAndStoreList(map);
        QueryResult<RsAllocation> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(queryAllocationAndStoreListCount(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }


    private List<RsAllocation> queryAllocationAndStoreList(Map<String, Object> parammap) {
        try {
            return this.rsAllocationMapper.queryAllocationAndStore(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.queryAllocationModel", e);
        }
        return null;
    }


    private int queryAllocationAndStoreListCount(Map<String, Object> parammap) {
        int i = 0;
        try {
            i =this.rsAllocationMapper.queryAllocationAndStoreCount(parammap);
        } catch (Exception e) {
            this.logger.error("rs.RESOURCE_GOODS.RsAllocationServiceImpl.countAllocation", e);
        }
        return i;
    }


    @Override
    public void updateStoreSkuState(String tenantCode, String rsAllocationCode, String memberCode, String channelCode, Integer dateState) {
        // A blank tenant or allocation code, or a null state, returns without changes or error.
        if(StringUtils.isBlank(tenantCode)|| StringUtils.isBlank(rsAllocationCode) || dateState==null){
            return;
        }
        Map<String,Object> map =new HashMap<String,Object>();
        map.put("tenantCode",tenantCode);
        map.put("rsAllocationCode",rsAllocationCode);
        map.put("dataState",dateState);
        if(StringUtils.isNotBlank(memberCode)){
            // The member code is sent under the key memberBcode, so the mapper sees it under that
            // name.
            map.put("memberBcode",memberCode);
        }
        if(StringUtils.isNotBlank(channelCode)){
            map.put("channelCode",channelCode);
        }
        // The allocation must exist under the tenant and code; otherwise an error is thrown before
        // any sku row is touched.
        RsAllocation rsallocation = this.getAllocationByCode(getQueryMapParam("tenantCode,rsAllocationCode", new Object[]{tenantCode, rsAllocationCode}));
        if (null == rsallocation) {
            throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.updateStoreSkuState.null", "数据为空");
        }
        // The sku rows are updated before the allocation state is checked, so they change whatever
        // state the allocation is in.
        rsStoreGoodsService.updateStoreSkuStateByCode(map);
        // Only an allocation still in state 0 is moved on; in any other state only the sku rows
        // change.
        if (rsallocation.getDataState() == 0) {
            Integer alloDataState = 1;
            Integer contractDateState;
            // State 2 moves the allocation to 1 without touching the contract. State 9 cancels
            // both, and any other value returns after the sku update. Example: dateState 9 on an
            // allocation in state 0 sets the skus to 9, the contract from 10 to 9, and the
            // allocation from 0 to 9.
            if (dateState == 2) {
                alloDataState = 1;
            } else if (dateState == 9) {
                // 取消时同步把合同状态改回
                alloDataState = 9;
                contractDateState = 9;
                // The map already served the sku update and is reused here for the contract
                // lookup.
                map.clear();
                Map<String, Object> querymap = getQueryMapParam("tenantCode,contractBillcode", new Object[]{rsallocation.getTenantCode(), rsallocation.getContractBillcode()});
                map.put("map", JsonUtil.buildNormalBinder().toJson(querymap));
                String strContract = internalInvoke("oc.contract.getContractByCode", map);
                if (StringUtils.isBlank(strContract))
                    throw new ApiException("rs.RESOURCE_GOODS.RsAllocationServiceImpl.saveAllocation.checkAllocation", "未查询到交易信息:" + rsallocation.getContractBillcode());
                OcContract ocContract = (OcContract) JsonUtil.buildNormalBinder().getJsonToObject(strContract, OcContract.class);
                // The expected old state is fixed at 10, the state saveAllocation gave the
                // contract. A contract in any other state is not matched.
                internalInvoke("oc.contract.updateContractState", getQueryMapParam("contractId,dataState,oldDataState", new Object[]{ocContract.getContractId(), contractDateState, 10}));

            } else {
                return;
            }
            // The expected old state 0 means a second call racing on the same allocation fails
            // with the .null error once the first has moved it.
            updateAllocationState(rsallocation.getRsAllocationId(), alloDataState, 0);

        }

    }


}
