/*
 * Keeps warehouse stock in two tables, one goods-level row and per-SKU rows under it, and turns
 * each stock change into channel-send records that saveSend stores through WhChannelsendService.
 * Inbound calls (saveStoreGoods, saveStoreGoodsSkusStr) create rows or add quantities, while
 * outbound, lock, contract and send-goods calls subtract or move quantities through mapper update
 * statements. updateNum resets one SKU count and moves the goods total by the same difference,
 * after a lockDataByCode call on the goods row. A shared static SendService with twenty poll
 * threads is fed by loadDb, which pages SKUs in state 1, and saveSendChannelsend pushes each SKU's
 * derived count to a remote API.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONArray;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhStoreGoodsMapper;
import com.talvibex.laser.service.warehouse.dao.WhStoreSkuMapper;
import com.talvibex.laser.service.warehouse.domain.OcContractDomain;
import com.talvibex.laser.service.warehouse.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.RsSkuDomain;
import com.talvibex.laser.service.warehouse.domain.StockDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendDomain;
import com.talvibex.laser.service.warehouse.domain.WhDgnumDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreGoodsDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuDomain;
import com.talvibex.laser.service.warehouse.domain.WhStoreSkuNumBean;
import com.talvibex.laser.service.warehouse.es.SendPollThread;
import com.talvibex.laser.service.warehouse.es.SendPutThread;
import com.talvibex.laser.service.warehouse.es.SendService;
import com.talvibex.laser.service.warehouse.model.WhChannelsend;
import com.talvibex.laser.service.warehouse.model.WhDgnumList;
import com.talvibex.laser.service.warehouse.model.WhStoreGoods;
import com.talvibex.laser.service.warehouse.model.WhStoreSku;
import com.talvibex.laser.service.warehouse.model.WhUserwh;
import com.talvibex.laser.service.warehouse.service.WhChannelsendService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsBaseService;
import com.talvibex.laser.service.warehouse.service.WhStoreGoodsService;
import com.talvibex.laser.service.warehouse.service.WhUserwhService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 仓库商品
 * @Description:仓库商品Service
 *
 */
public class WhStoreGoodsServiceImpl extends BaseServiceImpl implements WhStoreGoodsService {
    /**
     * Prefix for every ApiException code and log key raised here, so each message names the method
     * it came from.
     */
    private static final String SYS_CODE = "wh.WhStoreGoodsService";

    /**
     * Goods-level mapper, set through its setter; used for goods inserts, reads, total updates and
     * the lock call.
     */
    private WhStoreGoodsMapper whStoreGoodsMapper;

    /**
     * SKU-level mapper, set through its setter; used for SKU inserts, reads, count updates and the
     * state changes that gate sending.
     */
    private WhStoreSkuMapper whStoreSkuMapper;
    
    /**
     * Stores the channel-send records that saveSend builds; each public stock-changing method
     * returns what it saves.
     */
    private WhChannelsendService whChannelsendService;
    
    /**
     * Field-injected, unlike the setter-injected fields above, and read only by updateSkuNum to
     * turn a department value into a warehouse code.
     */
    @Autowired
    private WhUserwhService whUserwhService;

    
    public void setWhChannelsendService(WhChannelsendService whChannelsendService) {
		this.whChannelsendService = whChannelsendService;
	}

	public void setWhStoreGoodsMapper(WhStoreGoodsMapper whStoreGoodsMapper) {
        this.whStoreGoodsMapper = whStoreGoodsMapper;
    }

    public void setWhStoreSkuMapper(WhStoreSkuMapper whStoreSkuMapper) {
        this.whStoreSkuMapper = whStoreSkuMapper;
    }

    /**
     * Applies a goods-level stock change described entirely by the map, such as the type and
     * quantities that updateSkuLockNum fills in. A null map is skipped without error. A mapper
     * failure is rethrown with the map text. A result of zero rows also throws, so a stock change
     * whose keys match no goods row stops the caller instead of passing unnoticed.
     */
    private void updateGoodsStockModel(Map<String, Object> map) throws ApiException {
        if (map == null) {
            return;
        }
        int i = 0;
        try {
            i = whStoreGoodsMapper.updateResourceStock(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateGoodsStockModel.map.ex", map.toString(), e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateGoodsStockModel.map.null", map.toString());
        }
    }
    /**
     * SKU-level twin of updateGoodsStockModel, used by the lock, contract, send-goods and delivery
     * paths with different "type" values. As there, zero updated rows throws, so one unmatched SKU
     * ends the whole calling loop. The map text goes into the exception only in the zero-row case.
     */
    private void updateSkuStockModel(Map<String, Object> map) throws ApiException {
        if (map == null) {
            return;
        }
        int i = 0;
        try {
            i = whStoreSkuMapper.updateSkuStock(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateSkuStockModel.map.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateSkuStockModel.map.null", map.toString());
        }
    }
    /**
     * Reads the current time from the database, so creation and modification stamps follow the
     * database clock. On failure it logs and returns null, so a stamp can end up null rather than
     * the whole save failing.
     */
    private Date getSysDate() {
        try {
            return whStoreGoodsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Null input gives a non-blank message. Any other input gives the empty string, which callers
     * read as valid because they only test the message with isNotBlank.
     */
    private String checkStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) {
        if (null == whStoreGoodsDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Fills insert defaults: dataState 0 when unset, gmtCreate only when unset, gmtModified
     * always, and a UUID from createUUIDString when storeGoodsCode is blank. getSysDate is called
     * separately for the two stamps, so they can differ slightly. A null model, as left by a
     * failed makeStoreGoods, is skipped.
     */
    private void setStoreGoodsDefault(WhStoreGoods whStoreGoods) {
        if (null == whStoreGoods) {
            return;
        }
        if (null == whStoreGoods.getDataState()) {
            whStoreGoods.setDataState(0);
        }
        if (null == whStoreGoods.getGmtCreate()) {
            whStoreGoods.setGmtCreate(this.getSysDate());
        }
        whStoreGoods.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(whStoreGoods.getStoreGoodsCode())){
            whStoreGoods.setStoreGoodsCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's highest code, or 0 when the query throws.
     */
    private int getStoreGoodsMaxCode() {
        int code = 0;
        try {
            return whStoreGoodsMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreGoodsMaxCode", e);
            return code;
        }
    }

    /**
     * Update path: only gmtModified is refreshed, so the creation stamp and code loaded from the
     * database are kept.
     */
    private void setStoreGoodsUpdataDefault(WhStoreGoods whStoreGoods) {
        if (null == whStoreGoods) {
            return;
        }
        whStoreGoods.setGmtModified(this.getSysDate());
    }

    /**
     * Inserts the goods row. A null model is skipped without error, and a mapper failure becomes
     * an ApiException. The inserted row count is not checked.
     */
    private void saveStoreGoodsModel(WhStoreGoods whStoreGoods) throws ApiException {
        if (null == whStoreGoods) {
            return;
        }
        try {
            whStoreGoodsMapper.insert(whStoreGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreGoodsModel.ex", e);
        }
    }

    /**
     * Null id or a mapper error both give null. Callers such as updateStoreGoods therefore report
     * a missing row in either case.
     */
    private WhStoreGoods getStoreGoodsModelById(Integer storeGoodsId) {
        if (null == storeGoodsId) {
            return null;
        }
        try {
            return whStoreGoodsMapper.selectByPrimaryKey(storeGoodsId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreGoodsModelById", e);
            return null;
        }
    }

    /**
     * A null or empty map returns null without querying, so an empty filter never reaches
     * getByCode.
     */
    public WhStoreGoods getStoreGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return whStoreGoodsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreGoodsModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one row. Zero or several removed rows both throw the ".num"
     * error, and an empty map returns quietly.
     */
    public void delStoreGoodsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = whStoreGoodsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStoreGoodsModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delStoreGoodsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key instead.
     */
    private void deleteStoreGoodsModel(Integer storeGoodsId) throws ApiException {
        if (null == storeGoodsId) {
            return;
        }
        int i = 0;
        try {
            i = whStoreGoodsMapper.deleteByPrimaryKey(storeGoodsId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStoreGoodsModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteStoreGoodsModel.num");
        }
    }

    /**
     * Writes the merged model back by primary key. The updated row count is not checked, so a row
     * removed in between is not reported.
     */
    private void updateStoreGoodsModel(WhStoreGoods whStoreGoods) throws ApiException {
        if (null == whStoreGoods) {
            return;
        }
        try {
            whStoreGoodsMapper.updateByPrimaryKeySelective(whStoreGoods);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStoreGoodsModel.ex", e);
        }
    }

    /**
     * Passes the whole count bean to the goods mapper's updateStoreSkuNum. No row-count check is
     * made.
     */
    private void updateStoreGoodsNumModel(WhStoreSkuNumBean whStoreSkuNumBean) throws ApiException {
        if (null == whStoreSkuNumBean) {
            return;
        }
        try {
            whStoreGoodsMapper.updateStoreSkuNum(whStoreSkuNumBean);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStoreGoodsNumModel.ex", e);
        }
    }

    /**
     * SKU count write used by updateNum, updateStoreNumToERP, updateStoreNumByStoreSku and
     * deliveryStoreGoodsNums. The bean's key fields pick the row. As the row count is not checked,
     * a bean that matches nothing passes silently.
     */
    private void updateStoreSkuNumModel(WhStoreSkuNumBean whStoreSkuNumBean) throws ApiException {
        if (null == whStoreSkuNumBean) {
            return;
        }
        try {
            whStoreSkuMapper.updateStoreSkuNum(whStoreSkuNumBean);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStoreSkuNumModel.ex", e);
        }
    }

    /**
     * Sends the new state together with the expected current state. When the mapper reports no
     * updated row, for a missing id or a state other than oldDataState, the call throws. A null id
     * or null new state skips the call.
     */
    private void updateStateStoreGoodsModel(Integer storeGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == storeGoodsId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeGoodsId", storeGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = whStoreGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.null");
        }
    }

    /**
     * Copies every domain property onto the given model, or onto a new one when none is given. For
     * updates, the loaded row is overwritten only where the copy sets values. A copy failure is
     * logged and gives null, which setStoreGoodsDefault and saveStoreGoodsModel then skip.
     */
    private WhStoreGoods makeStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain, WhStoreGoods whStoreGoods) {
        if (null == whStoreGoodsDomain) {
            return null;
        }
        if (null == whStoreGoods) {
            whStoreGoods = new WhStoreGoods();
        }
        try {
            BeanUtils.copyAllPropertys(whStoreGoods, whStoreGoodsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStoreGoods", e);
            return null;
        }
        return whStoreGoods;
    }

    /**
     * Runs the mapper query with whatever paging and filter keys the map holds. A failure logs and
     * returns null rather than an empty list.
     */
    private List<WhStoreGoods> queryStoreGoodsModelPage(Map<String, Object> parammap) {
        try {
            return whStoreGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoreGoodsModel", e);
            return null;
        }
    }

    /**
     * Counts with the same map as the list query. Zero is returned on error as well as when
     * nothing matches.
     */
    private int countStoreGoods(Map<String, Object> map) {
        int i = 0;
        try {
            i = whStoreGoodsMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStoreGoods", e);
        }
        return i;
    }

    /**
     * Returns the mapper's aggregate row as a map, or null when the query throws.
     */
    private Map<String, Object> querySumStoreSkuMode(Map<String, Object> map) {
        try {
            return whStoreSkuMapper.querySumStoreSkuMode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querySumStoreSkuMode", e);
            return null;
        }
    }

    /**
     * Same rule as checkStoreGoods: only null is rejected.
     */
    private String checkStoreSku(WhStoreSkuDomain whStoreSkuDomain) {
        if (null == whStoreSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        return msg;
    }

    /**
     * Same insert defaults as setStoreGoodsDefault, applied to a SKU: dataState 0, creation stamp
     * if missing, fresh modification stamp, and a UUID storeSkuCode when blank.
     */
    private void setStoreSkuDefault(WhStoreSku whStoreSku) {
        if (null == whStoreSku) {
            return;
        }
        if (null == whStoreSku.getDataState()) {
            whStoreSku.setDataState(0);
        }
        if (null == whStoreSku.getGmtCreate()) {
            whStoreSku.setGmtCreate(this.getSysDate());
        }
        whStoreSku.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(whStoreSku.getStoreSkuCode())){
            whStoreSku.setStoreSkuCode(createUUIDString());
        }
    }

    /**
     * Returns the SKU mapper's highest code, or 0 when the query throws.
     */
    private int getStoreSkuMaxCode() {
        int code = 0;
        try {
            return whStoreSkuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreSkuMaxCode", e);
            return code;
        }
    }

    /**
     * Refreshes only gmtModified before an SKU update.
     */
    private void setStoreSkuUpdataDefault(WhStoreSku whStoreSku) {
        if (null == whStoreSku) {
            return;
        }
        whStoreSku.setGmtModified(this.getSysDate());
    }

    /**
     * Single SKU insert. Null is skipped and mapper failures become ApiException. Overloads a
     * builder of the same name that takes a domain and writes nothing.
     */
    private void saveStoreSkuModel(WhStoreSku whStoreSku) throws ApiException {
        if (null == whStoreSku) {
            return;
        }
        try {
            whStoreSkuMapper.insert(whStoreSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreSkuModel.ex", e);
        }
    }

    /**
     * Writes all prepared SKUs in one insertBatch call. A null or empty list makes no call.
     */
    private void saveStoreSkuBatchModel(List<WhStoreSku> whStoreSkuList) throws ApiException {
        if (ListUtil.isEmpty(whStoreSkuList)) {
            return;
        }
        try {
            whStoreSkuMapper.insertBatch(whStoreSkuList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreSkuBatchModel.ex", e);
        }
    }
    /**
     * Returns null for a null id and for any mapper error.
     */
    private WhStoreSku getStoreSkuModelById(Integer storeSkuId) {
        if (null == storeSkuId) {
            return null;
        }
        try {
            return whStoreSkuMapper.selectByPrimaryKey(storeSkuId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreSkuModelById", e);
            return null;
        }
    }

    /**
     * Returns null for a null or empty map without querying; updateStoreSku uses it with
     * storeSkuCode and tenantCode.
     */
    public WhStoreSku getStoreSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return whStoreSkuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreSkuModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must remove exactly one SKU row, or it throws. An empty map returns without
     * error.
     */
    public void delStoreSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = whStoreSkuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStoreSkuModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delStoreSkuModelByCode.num");
        }
    }

    /**
     * Primary-key delete; anything other than one removed row throws.
     */
    private void deleteStoreSkuModel(Integer storeSkuId) throws ApiException {
        if (null == storeSkuId) {
            return;
        }
        int i = 0;
        try {
            i = whStoreSkuMapper.deleteByPrimaryKey(storeSkuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStoreSkuModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteStoreSkuModel.num");
        }
    }

    /**
     * Writes the merged SKU by primary key without checking the row count.
     */
    private void updateStoreSkuModel(WhStoreSku whStoreSku) throws ApiException {
        if (null == whStoreSku) {
            return;
        }
        try {
            whStoreSkuMapper.updateByPrimaryKeySelective(whStoreSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStoreSkuModel.ex", e);
        }
    }

    /**
     * State change guarded by the expected old state; no updated row throws. Null id or new state
     * returns early.
     */
    private void updateStateStoreSkuModel(Integer storeSkuId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == storeSkuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeSkuId", storeSkuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = whStoreSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSkuModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSkuModel.null");
        }
    }

    /**
     * Copies domain properties onto the given SKU, or onto a new one when none is given. Copy
     * errors are logged and give null.
     */
    private WhStoreSku makeStoreSku(WhStoreSkuDomain whStoreSkuDomain, WhStoreSku whStoreSku) {
        if (null == whStoreSkuDomain) {
            return null;
        }
        if (null == whStoreSku) {
            whStoreSku = new WhStoreSku();
        }
        try {
            BeanUtils.copyAllPropertys(whStoreSku, whStoreSkuDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStoreSku", e);
            return null;
        }
        return whStoreSku;
    }

    /**
     * Raw SKU list query used by most lookups below; errors give null, which ListUtil.isEmpty
     * treats as empty.
     */
    private List<WhStoreSku> queryStoreSkuModelPage(Map<String, Object> parammap) {
        try {
            return whStoreSkuMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoreSkuModel", e);
            return null;
        }
    }

    /**
     * SKU count for paging; zero on error.
     */
    private int countStoreSku(Map<String, Object> map) {
        int i = 0;
        try {
            i = whStoreSkuMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStoreSku", e);
        }
        return i;
    }

    /**
     * Returns true only when lockDataByCode reports at least one affected row. A mapper exception
     * is logged and reads as false. The map must not be null, since isEmpty is called on it
     * directly.
     */
    private boolean lockGoodsData(Map<String, Object> map) {
        if (map.isEmpty()) {
            return false;
        }
        int i = 0;
        try {
            i = whStoreGoodsMapper.lockDataByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".lockGoodsData", map.toString(), e);
        }
        return i > 0 ? true : false;
    }

    /**
     * Public pass-through to the inherited callback, so it can be reached through this service.
     */
    public String internalInvokeCallBack(String apiCode, Map<String,Object> paramMap, String routerdire) {
        return super.internalInvokeCallBack(apiCode, paramMap, routerdire);
    }
    
    /**
     * Builds each SKU model without writing it, then looks for a stored SKU matching all nine key
     * fields. With no match, saveStoreNum adds the SKU under a new or existing goods row. With a
     * match, updateStoreNum replaces the stored count. Sends from both paths are merged. Null
     * comes back when the domain or its SKU list is missing. An exception on one SKU stops the
     * loop, and SKUs handled before it stay written.
     */
    public List<WhChannelsend> saveStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {
        if (null == whStoreGoodsDomain) {
            this.logger.error(SYS_CODE + ".saveStoreGoods.param", "whStoreGoodsDomain is null");
            return null;
        }
        logger.error(SYS_CODE + ".saveStoreGoods.whStoreGoodsDomain", JsonUtil.buildNormalBinder().toJson(whStoreGoodsDomain));
        List<WhStoreSkuDomain> whStoreSkuDomainList=whStoreGoodsDomain.getWhStoreSkuDomainList();
        if(ListUtil.isEmpty(whStoreSkuDomainList)){
            this.logger.error(SYS_CODE + ".saveStoreGoods.param", "whStoreSkuDomainList is null");
            return null;
        }
        List<WhChannelsend> whChannelsendList=new ArrayList<WhChannelsend>();
        WhStoreSku oldStoreSku=null;
        WhStoreSku whStoreSku=null;
        List<WhChannelsend> chwhChannelsendList=new ArrayList<WhChannelsend>();
        
        Map<String, Object> storeSkuMap=null;
        
        for(WhStoreSkuDomain whStoreSkuDomain:whStoreSkuDomainList){
            whStoreSku=saveStoreSkuModel(whStoreSkuDomain);
             storeSkuMap=new HashMap<String, Object>();
            storeSkuMap.put("tenantCode", whStoreSku.getTenantCode());
            storeSkuMap.put("memberCode", whStoreSku.getMemberCode());
            storeSkuMap.put("channelCode", whStoreSku.getChannelCode());
            storeSkuMap.put("skuEocode", whStoreSku.getSkuEocode());
            storeSkuMap.put("skuNo", whStoreSku.getSkuNo());
            storeSkuMap.put("memberCcode", whStoreSku.getMemberCcode());
            storeSkuMap.put("goodsEocode", whStoreSku.getGoodsEocode());
            storeSkuMap.put("skuBarcode", whStoreSku.getSkuBarcode());
            storeSkuMap.put("warehouseCode", whStoreSku.getWarehouseCode());
            // Null here means no stored SKU has this exact key combination; a lookup error also
            // returns null and takes the same insert path.
            oldStoreSku=queryStoreSkuMode(storeSkuMap);
            if(null == oldStoreSku){
                logger.error(SYS_CODE + ".saveStoreGoods1", storeSkuMap.toString());
                chwhChannelsendList=saveStoreNum(whStoreSku, whStoreGoodsDomain);
                if(ListUtil.isNotEmpty(chwhChannelsendList)){
                    whChannelsendList.addAll(chwhChannelsendList);
                }
                continue;
            }
            logger.error(SYS_CODE + ".saveStoreGoods2", storeSkuMap.toString());
            logger.error(SYS_CODE + ".updateStoreNum", JsonUtil.buildNormalBinder().toJson(whStoreSku));
            chwhChannelsendList=updateStoreNum(whStoreSku);
            if(ListUtil.isNotEmpty(chwhChannelsendList)){
                whChannelsendList.addAll(chwhChannelsendList);
            }
           
        }
        return whChannelsendList;
    }
    
    /**
     * The goods filter holds whichever of goodsCode, goodsNo and goodsEocode are non-blank, plus
     * member and tenant. warehouseCode is added only when it equals the fixed code string. With no
     * goods row, the goods is built from the domain with defaults and inserted, then the SKU.
     * Otherwise the SKU's goodsNum goes to updateStroreGoodsNum with the same keys, and the SKU is
     * inserted. Each path ends with one "add" send.
     */
    private List<WhChannelsend> saveStoreNum(WhStoreSku whStoreSku,WhStoreGoodsDomain whStoreGoodsDomain){
        List<WhChannelsend> whChannelsendList=new ArrayList<WhChannelsend>();
        Map<String, Object> map=new HashMap<String, Object>();
        if(StringUtils.isNotBlank(whStoreGoodsDomain.getGoodsCode())){
            map.put("goodsCode", whStoreGoodsDomain.getGoodsCode());
        }
        if(StringUtils.isNotBlank(whStoreGoodsDomain.getGoodsNo())){
            map.put("goodsNo", whStoreGoodsDomain.getGoodsNo());
        }
        if(StringUtils.isNotBlank(whStoreGoodsDomain.getGoodsEocode())){
            map.put("goodsEocode", whStoreGoodsDomain.getGoodsEocode());
        }
        map.put("memberCode", whStoreGoodsDomain.getMemberCode());
        map.put("tenantCode", whStoreGoodsDomain.getTenantCode());
        if("2020050600004084".equals(whStoreGoodsDomain.getWarehouseCode())){
            map.put("warehouseCode", whStoreGoodsDomain.getWarehouseCode());
        }
        WhStoreGoods whStoreGoods=queryStoreGoodsModel(map);
        List<WhChannelsend> chwhChannelsendList=new ArrayList<WhChannelsend>();
        logger.error(SYS_CODE + ".saveStoreNum", map.toString());
        HashMap<String, Object> updateMap=null;
        if(null == whStoreGoods){
            
            whStoreGoods=makeStoreGoods(whStoreGoodsDomain, null);
            
            setStoreGoodsDefault(whStoreGoods);
            
            saveStoreGoodsModel(whStoreGoods);
            
            saveStoreSkuModel(whStoreSku);
            
            // Records the new SKU as an "add" send carrying the SKU JSON, since no stock domain is
            // given.
            chwhChannelsendList=saveSend(whStoreSku, "add", 0,null);
            if(ListUtil.isNotEmpty(chwhChannelsendList)){
                whChannelsendList.addAll(chwhChannelsendList);
            }
        }else{
            // The update map repeats the non-blank goods keys used in the lookup, so the quantity
            // change targets the goods row just found. Unlike the lookup, it has no warehouseCode.
            updateMap=new HashMap<String, Object>();
            updateMap.put("goodsNum", whStoreSku.getGoodsNum());
            if(StringUtils.isNotBlank(whStoreGoodsDomain.getGoodsCode())){
                updateMap.put("goodsCode", whStoreGoodsDomain.getGoodsCode());
            }
            if(StringUtils.isNotBlank(whStoreGoodsDomain.getGoodsNo())){
                updateMap.put("goodsNo", whStoreGoodsDomain.getGoodsNo());
            }
            if(StringUtils.isNotBlank(whStoreGoodsDomain.getGoodsEocode())){
                updateMap.put("goodsEocode", whStoreGoodsDomain.getGoodsEocode());
            }
            updateMap.put("memberCode", whStoreGoodsDomain.getMemberCode());
            updateMap.put("tenantCode", whStoreGoodsDomain.getTenantCode());
            updateWhStroreGoodsNum(updateMap);
            saveStoreSkuModel(whStoreSku);
            chwhChannelsendList=saveSend(whStoreSku, "add", 0,null);
            if(ListUtil.isNotEmpty(chwhChannelsendList)){
                whChannelsendList.addAll(chwhChannelsendList);
            }
        }
        return whChannelsendList;
    }
    
    /**
     * Copies the SKU's key fields and incoming goodsNum into a count bean, then lets updateNum
     * replace the stored count. The goods total moves by the difference.
     */
    private List<WhChannelsend> updateStoreNum(WhStoreSku whStoreSku){
        WhStoreSkuNumBean whStoreSkuNumBean=new WhStoreSkuNumBean();
        whStoreSkuNumBean.setTenantCode(whStoreSku.getTenantCode());
        whStoreSkuNumBean.setGoodsEocode(whStoreSku.getGoodsEocode());
        whStoreSkuNumBean.setSkuEocode(whStoreSku.getSkuEocode());
        whStoreSkuNumBean.setGoodsNum(whStoreSku.getGoodsNum());
        whStoreSkuNumBean.setMemberCode(whStoreSku.getMemberCode());
        whStoreSkuNumBean.setSkuNo(whStoreSku.getSkuNo());
        whStoreSkuNumBean.setWarehouseCode(whStoreSku.getWarehouseCode());
        whStoreSkuNumBean.setMemberCcode(whStoreSku.getMemberCcode());
        whStoreSkuNumBean.setStoreGoodsType(whStoreSku.getStoreGoodsType());
        return updateNum(whStoreSkuNumBean);
    }
    /**
     * Single-SKU lookup used to decide between insert and update; errors give null.
     */
    private WhStoreSku queryStoreSkuMode(Map<String, Object> parammap) {
        try {
            return whStoreSkuMapper.queryStoreSkuMode(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoreSkuMode", e);
            return null;
        }
    }
    
    /**
     * Single-goods lookup for saveStoreNum; errors give null, which is handled like an absent
     * goods row.
     */
    private WhStoreGoods queryStoreGoodsModel(Map<String, Object> parammap) {
        try {
            return whStoreGoodsMapper.queryStoreGoodsModel(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoreGoodsModel", e);
            return null;
        }
    }
    
    /**
     * Same mapper query as queryStoreGoodsModelPage under a different log key; updateSkuLockNum
     * uses it to resolve a goodsCode.
     */
    private List<WhStoreGoods> queryStoreGoodsListModel(Map<String, Object> parammap) {
        try {
            return whStoreGoodsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoreGoodsListModel", e);
            return null;
        }
    }
    
    /**
     * Unlike most helpers here, an empty map throws instead of returning. The mapper exception
     * code carries the whole map text.
     */
    public void updateWhStroreGoodsNum(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            throw new ApiException(SYS_CODE + ".saveStoreGoods.updateWhStroreGoodsNum.null");
        }
        try {
            whStoreGoodsMapper.updateStroreGoodsNum(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreGoods.updateStroreGoodsNum.e" + map.toString(),e);
        }
    }
    
    /**
     * Goods quantity write shared by updateNum, updateStoreNumToERP, deliveryStoreGoodsSkusStr and
     * saveStoreGoodsSkusStr. Each caller puts the already computed final quantity into the map, so
     * no arithmetic happens here. An empty map throws.
     */
    public void updateStoreGoodsNum(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            throw new ApiException(SYS_CODE + ".saveStoreGoods.updateWhStroreGoodsNum.null");
        }
        try {
            whStoreGoodsMapper.updateStoreGoodNum(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreGoods.updateStroreGoodsNum.e" + map.toString(),e);
        }
    }
    /**
     * Writes the goods-level goodsSnum during delivery; deliveryStoreGoodsSkusStr calls it with
     * type "15". An empty map throws.
     */
    public void deliStoreGoodNum(Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            throw new ApiException(SYS_CODE + "deliStoreGoodNum.null");
        }
        try {
            whStoreGoodsMapper.deliStoreGoodNum(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + "deliStoreGoodNum.e" + map.toString(),e);
        }
    }

    /**
     * Runs saveStoreGoods per domain and merges the returned sends. An empty input gives null, and
     * an exception on any domain stops the ones after it.
     */
    public List<WhChannelsend> saveStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException {
        if (ListUtil.isEmpty(whStoreGoodsDomainList)) {
            return null;
        }
        List<WhChannelsend> whChannelsendList=new ArrayList<WhChannelsend>();
        List<WhChannelsend> chwhChannelsendList=new ArrayList<WhChannelsend>();
        for (WhStoreGoodsDomain whStoreGoodsDomain : whStoreGoodsDomainList) {
            chwhChannelsendList=saveStoreGoods(whStoreGoodsDomain);
            if(ListUtil.isNotEmpty(chwhChannelsendList)){
                whChannelsendList.addAll(chwhChannelsendList);
            }
        }
        return whChannelsendList;
    }


    
    /**
     * Wraps one change into a single channel-send domain and saves it through
     * saveChannelsendBatch. The direction is "add" or "edit" and the opcode is the storeSkuCode.
     * The payload is the StockDomain JSON, typed "stockDomain", when one is given; otherwise it is
     * the SKU JSON, typed "whStoreSku". A null SKU gives null, which every caller's isNotEmpty
     * check skips.
     */
    private List<WhChannelsend> saveSend(WhStoreSku whStoreSku,String dir,Integer dataSate,StockDomain stockDomain){
        if(null == whStoreSku){
            return null;
        }
        List<WhChannelsendDomain> atChannelsendDomainList=new ArrayList<WhChannelsendDomain>();
        WhChannelsendDomain atChannelsendDomain=new WhChannelsendDomain();
        atChannelsendDomainList.add(atChannelsendDomain);
        atChannelsendDomain.setChannelsendDir(dir);
        atChannelsendDomain.setChannelsendOpcode(whStoreSku.getStoreSkuCode());
        if( null != stockDomain ){
            atChannelsendDomain.setChannelsendType("stockDomain");
            atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(stockDomain));
        }else{
            atChannelsendDomain.setChannelsendType("whStoreSku");
            atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(whStoreSku));
        }
        atChannelsendDomain.setTenantCode(whStoreSku.getTenantCode());
        return whChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
    }
    
    /**
     * Builds every SKU model first, drops nulls, inserts them all in one batch and only then saves
     * one "add" send per SKU. A batch failure therefore leaves no sends behind.
     */
    private List<WhChannelsend> saveSkuDomain(List<WhStoreSkuDomain> whStoreSkuDomainList,String opstoreCode){
        if (ListUtil.isEmpty(whStoreSkuDomainList)) {
            return null;
        }
        List<WhStoreSku> whStoreSkuList=new ArrayList<WhStoreSku>();
        
        List<WhChannelsend> whChannelsendList=new ArrayList<WhChannelsend>();
        List<WhChannelsend> chwhChannelsendList=null;
        for (WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList) {
            
            WhStoreSku whStoreSku = saveStoreSkuModel(whStoreSkuDomain);
            
            if(null != whStoreSku){
                whStoreSkuList.add(whStoreSku);
            }
            
        }
        
        saveStoreSkuBatchModel(whStoreSkuList);
        
        for (WhStoreSku whStoreSku : whStoreSkuList) {
            chwhChannelsendList=saveSend(whStoreSku, "add", 0,null);
            if(ListUtil.isNotEmpty(chwhChannelsendList)){
                whChannelsendList.addAll(chwhChannelsendList);
            }
        }
        
        return whChannelsendList;
    }
    /**
     * Delegates to the guarded state change, which throws when the row is absent or not in
     * oldDataState.
     */
    public void updateStoreGoodsState(Integer storeGoodsId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateStoreGoodsModel(storeGoodsId, dataState, oldDataState);
    }

    /**
     * Loads the stored row by id and overlays the domain onto it. Fields the copy leaves unset
     * keep their stored values. gmtModified is refreshed before the write. A missing row throws.
     * The result is 0 whenever it returns normally.
     */
    public int updateStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {
        String msg = checkStoreGoods(whStoreGoodsDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateStoreGoods.checkStoreGoods", msg);
        }
        WhStoreGoods oldWhStoreGoods = this.getStoreGoodsModelById(whStoreGoodsDomain.getStoreGoodsId());
        if (null == oldWhStoreGoods) {
            throw new ApiException(SYS_CODE + ".updateStoreGoods.null", "数据为空");
        }
        WhStoreGoods whStoreGoods = makeStoreGoods(whStoreGoodsDomain, oldWhStoreGoods);
        this.setStoreGoodsUpdataDefault(whStoreGoods);
        this.updateStoreGoodsModel(whStoreGoods);
        return 0;
    }

    public WhStoreGoods getStoreGoods(Integer storeGoodsId) {
        return this.getStoreGoodsModelById(storeGoodsId);
    }

    public void deleteStoreGoods(Integer storeGoodsId) throws ApiException {
        this.deleteStoreGoodsModel(storeGoodsId);
    }

    /**
     * The page list and the record count run as two queries on the same map. A failed list query
     * leaves the list null while the count still reflects matching rows.
     */
    public QueryResult<WhStoreGoods> queryStoreGoodsPage(Map<String, Object> map) {
        List<WhStoreGoods> whStoreGoodsList = this.queryStoreGoodsModelPage(map);
        QueryResult<WhStoreGoods> queryResult = new QueryResult<WhStoreGoods>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countStoreGoods(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(whStoreGoodsList);
        return queryResult;
    }

    public WhStoreGoods getStoreGoodsByCode(Map<String, Object> map) {
        return this.getStoreGoodsModelByCode(map);
    }

    public void delStoreGoodsByCode(Map<String, Object> map) throws ApiException {
        this.delStoreGoodsModelByCode(map);
    }

    /**
     * Two overloads share a name here. The domain overload validates, copies and applies defaults
     * without touching the database, and the model overload performs the insert. The returned code
     * is the one supplied or the UUID filled in by setStoreSkuDefault.
     */
    public String saveStoreSku(WhStoreSkuDomain whStoreSkuDomain) throws ApiException {
        WhStoreSku whStoreSku = saveStoreSkuModel(whStoreSkuDomain);
        saveStoreSkuModel(whStoreSku);
        return whStoreSku.getStoreSkuCode();
    }
    /**
     * Despite its name, this only validates the domain and prepares an SKU model with defaults;
     * callers decide whether and how it is inserted.
     */
    private WhStoreSku saveStoreSkuModel(WhStoreSkuDomain whStoreSkuDomain) {
        String msg = checkStoreSku(whStoreSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveStoreSku.checkStoreSku", msg);
        }
        WhStoreSku whStoreSku = makeStoreSku(whStoreSkuDomain, null);
        this.setStoreSkuDefault(whStoreSku);
        return whStoreSku;
    }

    public void updateStoreSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateStoreSkuModel(storeSkuId, dataState, oldDataState);
    }

    /**
     * Looks the SKU up by storeSkuId first and falls back to storeSkuCode plus tenantCode, so a
     * caller may send either identity. It throws only when both lookups miss.
     */
    public void updateStoreSku(WhStoreSkuDomain whStoreSkuDomain) throws ApiException {
        String msg = checkStoreSku(whStoreSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateStoreSku.checkStoreSku", msg);
        }
        WhStoreSku oldWhStoreSku = this.getStoreSkuModelById(whStoreSkuDomain.getStoreSkuId());
        if (null == oldWhStoreSku) {
            oldWhStoreSku = this.getStoreSkuModelByCode(this.getQueryMapParam("storeSkuCode,tenantCode", new Object[] { whStoreSkuDomain.getStoreSkuCode(), whStoreSkuDomain.getTenantCode() }));
            if (null == oldWhStoreSku) {
                throw new ApiException(SYS_CODE + ".updateStoreSku.null", "数据为空");
            }
        }
        WhStoreSku whStoreSku = makeStoreSku(whStoreSkuDomain, oldWhStoreSku);
        this.setStoreSkuUpdataDefault(whStoreSku);
        this.updateStoreSkuModel(whStoreSku);
    }

    public WhStoreSku getStoreSku(Integer storeSkuId) {
        return this.getStoreSkuModelById(storeSkuId);
    }

    public void deleteStoreSku(Integer storeSkuId) throws ApiException {
        this.deleteStoreSkuModel(storeSkuId);
    }

    /**
     * Same two-query paging as queryStoreGoodsPage, on the SKU table; loadDb and updateNum depend
     * on its list.
     */
    public QueryResult<WhStoreSku> queryStoreSkuPage(Map<String, Object> map) {
        List<WhStoreSku> whStoreSkuList = this.queryStoreSkuModelPage(map);
        QueryResult<WhStoreSku> queryResult = new QueryResult<WhStoreSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countStoreSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(whStoreSkuList);
        return queryResult;
    }

    public WhStoreSku getStoreSkuByCode(Map<String, Object> map) {
        return this.getStoreSkuModelByCode(map);
    }

    public void delStoreSkuByCode(Map<String, Object> map) throws ApiException {
        this.delStoreSkuModelByCode(map);
    }
    
    /**
     * Public entry for the state change by code; saveSendChannelsend uses it to claim an SKU for
     * sending and to release it.
     */
    public void updateStoreSkuStateByCode(Map<String, Object> map) {
        updateStateByCode(map);
    }

    /**
     * The map carries the code keys, the new dataState and the expected oldDataState. No updated
     * row throws, and saveSendChannelsend relies on this to stop when an SKU is not in the
     * expected state. A null map returns quietly.
     */
    private void updateStateByCode(Map<String, Object> map) throws ApiException {
        if (null == map) {
            return;
        }
        int i = 0;
        try {
            i = whStoreSkuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreGoodsModel.null");
        }
    }

    /**
     * Entry point that reloads pending SKUs into the shared SendService.
     */
    public void autoSend() {
        loadDb();
    }
    /**
     * Pages SKUs in dataState 1, oldest first, taking each start row and page size from
     * SendService. Every non-empty page goes to a SendPutThread in the put pool. Paging stops on
     * an empty page or one shorter than the page size; with a page size of 100, a page of 100 rows
     * loops again and a page of 40 ends it. Any exception, including an interrupted sleep, is
     * wrapped in ApiException.
     */
    private void loadDb() {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("dataState", 1);
            map.put("orderStr", "GMT_CREATE asc");
            int startRow = 0;
            boolean flag = true;
            QueryResult<WhStoreSku> result = null;
            do {
                startRow = getSendService().getStartRow();
                map.put("startRow", startRow);
                map.put("rows", getSendService().getPage());
                result = queryStoreSkuPage(map);
                if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
                    startRow = result.getPageTools().getRecordCountNo();
                    getSendService().addPutPool(new SendPutThread(getSendService(), result.getRows()));
                    if (result.getRows().size() != getSendService().getPage()) {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
                // Waits five seconds after every page, including the last, before deciding whether
                // to continue.
                Thread.sleep(5 * 1000);
            } while (flag);
            // Resets SendService's start row once the loop ends, so the next autoSend begins from
            // the first page again.
            getSendService().initStartRow();
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".loadDb.an.e", e);
        }
    }

    /**
     * Monitor for the lazy creation of the shared SendService below.
     */
    private static final Object lock = new Object();

    /**
     * One SendService shared by every instance of this class, created on first use.
     */
    private static SendService sendService;

    /**
     * The null check and the creation happen under the static lock, so concurrent first calls
     * build only one SendService and its twenty poll threads. The whStoreGoodsBaseService bean
     * comes from SpringApplicationContextUtil, so the first call has to happen after the
     * application context is available.
     */
    public static SendService getSendService() {
        synchronized (lock) {
            if (null == sendService) {
                sendService = new SendService((WhStoreGoodsBaseService) SpringApplicationContextUtil.getBean("whStoreGoodsBaseService"));
                int i = 20;
                while (i > 0) {
                    sendService.addPollPool(new SendPollThread(sendService));
                    i--;
                }
            }
        }

        return sendService;
    }

    /**
     * The SKU's state is first moved from 1 to 0. When no row is in state 1 the update throws and
     * nothing is sent. The count is then worked out through the dgnum rules and pushed out. When
     * that remote call fails, the state is moved back to 1, so the next send picks the SKU up again.
     */
    public void saveSendChannelsend(WhStoreSku whStoreSku) {
        if( null == whStoreSku){
            return;
        }
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("storeSkuCode", whStoreSku.getStoreSkuCode());
        map.put("tenantCode", whStoreSku.getTenantCode());
        map.put("dataState", 0);
        map.put("oldDataState", 1);
        updateStoreSkuStateByCode(map);
        // makeNum returns null only for a null SKU, which was excluded above. In practice a count
        // map always comes back, at least the raw goodsNum and goodsWeight.
        Map<String, Object> numMap=makeNum(whStoreSku);
        if(null == numMap){
            return;
        }
        numMap.put("skuNo", whStoreSku.getSkuNo());
        numMap.put("tenantCode", whStoreSku.getTenantCode());
        // The remote memberCode field carries the SKU's memberCcode, the same value used to choose
        // the dgnum rule set.
        numMap.put("memberCode", whStoreSku.getMemberCcode());
        try {
            internalInvoke("rs.resource.sendUpdateSkuNum", numMap);
        } catch (Exception e) {
            // Any failure of the remote call is handled here by swapping the expected and new
            // states, so the SKU returns from 0 to 1.
            logger.error(SYS_CODE+".saveSendChannelsend", numMap);
            map.put("dataState", 1);
            map.put("oldDataState", 0);
            updateStoreSkuStateByCode(map);
        }
    }
    
    /**
     * Groups rule rows by type and term into "type|term" keys holding their values. For example,
     * two rows with type "warehouseCode", term "=" and values "W1" and "W2" give one key
     * "warehouseCode|=" mapped to ["W1","W2"]. An empty input gives null, which checkConf treats
     * as a match.
     */
    private Map<String, List<String>> makeDgnumlist(List<WhDgnumList> whDgnumListList){
        if(ListUtil.isEmpty(whDgnumListList)){
            return null;
        }
        Map<String, List<String>> map=new HashMap<String, List<String>>();
        List<String> list=null;
        for (WhDgnumList dhDgnumList : whDgnumListList) {
            if(StringUtils.isBlank(dhDgnumList.getDgnumListType())){
                dhDgnumList.setDgnumListTerm("=");
            }
            list=map.get(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm());
            if(null == list){
                list=new ArrayList<String>();
                map.put(dhDgnumList.getDgnumListType()+"|"+dhDgnumList.getDgnumListTerm(), list);
            }
            list.add(dhDgnumList.getDgnumListValue());
        }
        return map;
    }
    
    /**
     * Tries each rule set in list order and returns the count built from the first one whose
     * conditions all pass the SKU. A rule set without condition rows passes for any SKU. Null
     * means no set matched or the list was empty.
     */
    private Map<String, Object> makeNum(List<WhDgnumDomain> whDgnumDomainList, WhStoreSku whStoreSku){
        if(ListUtil.isEmpty(whDgnumDomainList)){
            return null;
        }
        Map<String, List<String>> map=null;
        for (WhDgnumDomain whDgnumDomain : whDgnumDomainList) {
            map=makeDgnumlist(whDgnumDomain.getWhDgnumListList());
            if(!checkConf(map, whStoreSku)){
                continue;
            }
            return buileNum(whDgnumDomain, whStoreSku);
        }
        return null;
    }
    
    /**
     * Rule sets come from DisUtil under "WhDgnumList-memberCode", first for the field
     * memberCcode-tenantCode and then for all-tenantCode. For example, memberCcode M1 and tenant
     * T1 give "M1-T1", then "all-T1". The "all" sets are tried when the member sets are absent or
     * none of them matches, without loading them twice. When nothing matches, the SKU's own
     * goodsNum and goodsWeight are returned unchanged.
     */
    private Map<String, Object> makeNum(WhStoreSku whStoreSku){
        if(null == whStoreSku){
            return null;
        }
        List<WhDgnumDomain> whDgnumDomainList;
        whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", whStoreSku.getMemberCcode()
                + "-" + whStoreSku.getTenantCode(), WhDgnumDomain.class);
        // Records that the "all" rule sets are already loaded, so the fallback below does not
        // fetch and test them a second time.
        boolean flag=false;
        if (ListUtil.isEmpty(whDgnumDomainList)) {
            flag=true;
        	whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", "all"
                    + "-" + whStoreSku.getTenantCode(), WhDgnumDomain.class);
        }
        Map<String, Object> paramMap=makeNum(whDgnumDomainList, whStoreSku);
        if(MapUtil.isNotEmpty(paramMap)){
            return paramMap;
        }
        if(!flag){
            whDgnumDomainList = DisUtil.getMapListJson("WhDgnumList-memberCode", "all"
                    + "-" + whStoreSku.getTenantCode(), WhDgnumDomain.class);
            paramMap=makeNum(whDgnumDomainList, whStoreSku);
            if(MapUtil.isNotEmpty(paramMap)){
                return paramMap;
            }
        }
        
        Map<String, Object> numMap = new HashMap<String, Object>();
        numMap.put("goodsNum", whStoreSku.getGoodsNum());
        numMap.put("goodsWeight", whStoreSku.getGoodsWeight());
        return numMap;
    }
    
    /**
     * dgnumPro picks the formula, applied the same way to count and weight. With "0" the price is
     * added, so count 10 and price 2 give 12. With "1" the price is a percentage, so price 80 and
     * count 50 give 40.00000. With "2" the price replaces both values. Any other dgnumPro leaves
     * both at zero. Null SKU quantities are set to zero on the SKU object itself before use.
     */
    private Map<String, Object> buileNum(WhDgnumDomain whDgnumDomain, WhStoreSku whStoreSku){
        if( null != whDgnumDomain && null != whStoreSku){
            String pro=whDgnumDomain.getDgnumPro();
            
            BigDecimal rnum=BigDecimal.ZERO;
            BigDecimal rweight=BigDecimal.ZERO;
            
            if(null == whStoreSku.getGoodsNum()){
                whStoreSku.setGoodsNum(BigDecimal.ZERO);
            }
            if(null == whStoreSku.getGoodsWeight()){
                whStoreSku.setGoodsWeight(BigDecimal.ZERO);
            }
            BigDecimal goodsNum=whStoreSku.getGoodsNum();
            BigDecimal goodsWeight=whStoreSku.getGoodsWeight();
            
            if("0".equals(pro)){
                rnum=goodsNum.add(whDgnumDomain.getDgnumPrice());
                rweight=goodsWeight.add(whDgnumDomain.getDgnumPrice());
            }else if("1".equals(pro)){
                // Divided at scale 5, so 80/100 = 0.80000.
                rnum=whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"),5,BigDecimal.ROUND_HALF_UP).multiply(goodsNum);
                rweight=whDgnumDomain.getDgnumPrice().divide(new BigDecimal("100"),5,BigDecimal.ROUND_HALF_UP).multiply(goodsWeight);
            }else if("2".equals(pro)){
                rnum=whDgnumDomain.getDgnumPrice();
                rweight=whDgnumDomain.getDgnumPrice();
            }
            Map<String, Object> numMap = new HashMap<String, Object>();
            numMap.put("goodsNum", rnum);
            numMap.put("goodsWeight", rweight);
            return numMap;
        }
        return null;
    }
    
    /**
     * The first value in the rule list is the threshold for the numeric terms, and the whole list
     * is used for membership. "<" passes when the threshold is below the SKU value: threshold 5
     * and value 8 pass. ">" passes when it is above, ">=" when at least, and "=<" when at most.
     * "!=" passes when the value is absent from the list. Any other term, including blank, passes
     * when the value is present. An empty list always fails.
     */
    private boolean cond(List<String> value,String term,Object obj){
        if(ListUtil.isEmpty(value)){
            return false;
        }
        if(StringUtils.isBlank(term)){
            term="=";
        }
        boolean flag=true;
        String sob=value.get(0);
        if("<".equals(term)){
            if(StringUtils.isBlank(sob)){
                sob="0";
            }
            if(null == obj){
                obj="0";
            }
            // Both sides go through Integer.valueOf, so a value such as "10.5" or a BigDecimal
            // printed with decimals throws NumberFormatException, which nothing here catches.
            if(Integer.valueOf(sob) >= Integer.valueOf(obj.toString())){
                flag=false;
            }
        }else if(">".equals(term)){
            if(StringUtils.isBlank(sob)){
                sob="0";
            }
            if(null == obj){
                obj="0";
            }
            if(Integer.valueOf(sob) <= Integer.valueOf(obj.toString())){
                flag=false;
            }
        }else if(">=".equals(term)){
            if(StringUtils.isBlank(sob)){
                sob="0";
            }
            if(null == obj){
                obj="0";
            }
            if(Integer.valueOf(sob) < Integer.valueOf(obj.toString())){
                flag=false;
            }
        }else if("=<".equals(term)){
            if(StringUtils.isBlank(sob)){
                sob="0";
            }
            if(null == obj){
                obj="0";
            }
            if(Integer.valueOf(sob) > Integer.valueOf(obj.toString())){
                flag=false;
            }
        }else if("!=".equals(term)){
            // For membership tests a null SKU value becomes the empty string, so it matches only a
            // rule value that is itself empty.
            if(null == obj){
                obj="";
            }
            if(value.contains(obj.toString())){
                flag=false;
            }
        }else {
            if(null == obj){
                obj="";
            }
            if(!value.contains(obj.toString())){
                flag=false;
            }
        }
        return flag;
    }
    
    /**
     * Every "type|term" group must pass, so rules inside one set combine with AND; the first
     * failing group ends the check. A null or empty rule map passes, so a rule set without
     * conditions applies to every SKU.
     */
    private boolean checkConf(Map<String, List<String>> map , Object obj){
        if(null == map || map.isEmpty()){
            return true;
        }
        boolean flag=true;
        String key="";
        String term="";
        Object objValue;
        String[] keyStr;
        for (String keys : map.keySet()) {
            keyStr=keys.split("\\|");
            if(null == keyStr || keyStr.length == 0){
                continue;
            }
            key=keyStr[0];
            if(keyStr.length > 1){
                term=keyStr[1];
            }
            // The part before "|" names an SKU property, read by name through
            // BeanUtils.newForceGetProperty; for example, key "warehouseCode|=" compares the SKU's
            // warehouseCode with the listed values.
            objValue=BeanUtils.newForceGetProperty(obj, key);
            List<String> value=map.get(keys);
            
            // A string value holding a comma after its first character is split, and each part is
            // tested. The value passes when any part passes; when none does, the rule fails.
            if(objValue instanceof String && null != objValue && objValue.toString().indexOf(",")>0){
                // Only a comma after the first character triggers the split, since indexOf must be
                // above 0. A value such as ",A" is tested whole.
                String[] otrs=objValue.toString().split("\\,");
                boolean matched=false;
                for (String o : otrs) {
                    if(cond(value, term, o)){
                        matched=true;
                        break;
                    }
                }
                if(!matched){
                    flag=false;
                    break;
                }
                continue;
            }else if(!cond(value, term, objValue)){
                flag=false;
                break;
            }
        }
        return flag;
    }
    
    /**
     * Runs updateNum per bean and merges the sends. Beans that are skipped, because the lock
     * failed or the count did not change, give null and add nothing. A missing goods or SKU row
     * throws and stops the rest.
     */
    public List<WhChannelsend> updateStoreSkuNum(List<WhStoreSkuNumBean> whStoreSkuNumBeanList) throws ApiException {
        if (ListUtil.isEmpty(whStoreSkuNumBeanList)) {
            return null;
        }
        List<WhChannelsend> whChannelsendList=new ArrayList<WhChannelsend>();
        List<WhChannelsend> chwhChannelsendList=new ArrayList<WhChannelsend>();
        for (WhStoreSkuNumBean whStoreSkuNumBean : whStoreSkuNumBeanList) {
            chwhChannelsendList=updateNum(whStoreSkuNumBean);
            if(ListUtil.isNotEmpty(chwhChannelsendList)){
                whChannelsendList.addAll(chwhChannelsendList);
            }
        }
        return whChannelsendList;
    }
    
    /**
     * Finds the goods row and locks it, then finds the SKU and returns early when its count
     * already equals the bean's. Otherwise the goods total becomes old total minus old SKU count
     * plus new SKU count, for example 100 − 30 + 45 = 115. The goods total is written first, then
     * the SKU count. The SKU is then read again to build one "edit" send.
     */
    private List<WhChannelsend> updateNum(WhStoreSkuNumBean whStoreSkuNumBean){
        if(null == whStoreSkuNumBean){
            return null;
        }
        Map<String, Object> storeGoodsMap=new HashMap<String, Object>();
        storeGoodsMap.put("goodsEocode", whStoreSkuNumBean.getGoodsEocode());
        storeGoodsMap.put("memberCcode", whStoreSkuNumBean.getMemberCcode());
        storeGoodsMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
        
        // For the fixed tenant code a non-blank goodsCode narrows the goods lookup; other tenants
        // match on goodsEocode, memberCcode and tenantCode alone.
        if ("2020050600004084".equals(whStoreSkuNumBean.getTenantCode())
				&& StringUtils.isNotBlank(whStoreSkuNumBean.getGoodsCode())) {
			storeGoodsMap.put("goodsCode", whStoreSkuNumBean.getGoodsCode());
		}
        
        logger.error(SYS_CODE+".updateNum.storeGoodsMap", storeGoodsMap.toString());
        QueryResult<WhStoreGoods> whStoreGoodsQueryResult=queryStoreGoodsPage(storeGoodsMap);
        List<WhStoreGoods> whStoreGoodsList=whStoreGoodsQueryResult.getList();
        if(ListUtil.isEmpty(whStoreGoodsList)){
            throw new ApiException(SYS_CODE+".updateNum.queryStoreGoodsPage.null"+storeGoodsMap);
        }
        // Only the first matching goods row is used when the filter matches several.
        WhStoreGoods whStoreGoods=whStoreGoodsList.get(0);
        
        Map<String, Object> lockMap=new HashMap<String, Object>();
        lockMap.put("memberCode", whStoreGoods.getMemberCode());
        lockMap.put("memberCcode", whStoreGoods.getMemberCcode());
        lockMap.put("goodsCode", whStoreGoods.getGoodsCode());
        lockMap.put("goodsEocode", whStoreGoods.getGoodsEocode());
        // The lock map carries the goods row's current goodsNum and goodsWeight as read, beside
        // its identity codes, so lockDataByCode gets the quantities the later arithmetic starts
        // from.
        lockMap.put("goodsNum", whStoreGoods.getGoodsNum());
        lockMap.put("goodsWeight", whStoreGoods.getGoodsWeight());
        lockMap.put("tenantCode", whStoreGoods.getTenantCode());
        // A failed or unmatched lock ends this bean quietly with null, without throwing, so
        // updateStoreSkuNum moves on to the next one.
        if(!lockGoodsData(lockMap)){
            return null;
        }
        
        Map<String, Object> storeSkuMap=new HashMap<String, Object>();
        storeSkuMap.put("tenantCode", whStoreSkuNumBean.getTenantCode());
        storeSkuMap.put("skuEocode", whStoreSkuNumBean.getSkuEocode());
        storeSkuMap.put("memberCcode", whStoreSkuNumBean.getMemberCcode());
        storeSkuMap.put("warehouseCode", whStoreSkuNumBean.getWarehouseCode());
        storeSkuMap.put("skuNo", whStoreSkuNumBean.getSkuNo());
        logger.error(SYS_CODE+".updateNum.storeSkuMap", storeSkuMap.toString());
        logger.error(SYS_CODE+".memberCcode", whStoreSkuNumBean.getMemberCcode()+"-"+whStoreSkuNumBean.getSkuEocode());
         
        QueryResult<WhStoreSku> whStoreSkuQueryResult=queryStoreSkuPage(storeSkuMap);
        List<WhStoreSku> storeSkuList=whStoreSkuQueryResult.getList();
        if(ListUtil.isEmpty(storeSkuList)){
            throw new ApiException(SYS_CODE+".updateNum.queryStoreSkuPage.null");
        }
        WhStoreSku oldStoreSku=storeSkuList.get(0);
        
        // BigDecimal.equals compares scale as well, so a stored 5 and an incoming 5.00 count as
        // different and the write still happens, with a zero difference.
        if(oldStoreSku.getGoodsNum().equals(whStoreSkuNumBean.getGoodsNum())){
            return null;
        }
        BigDecimal remOldSkuNum=whStoreGoods.getGoodsNum().subtract(oldStoreSku.getGoodsNum());
        
        BigDecimal newStoreGoodsNum=remOldSkuNum.add(whStoreSkuNumBean.getGoodsNum());
        
        storeGoodsMap.put("goodsNum", newStoreGoodsNum);
        logger.error("storeGoodsMap---"+JsonUtil.buildNormalBinder().toJson(storeGoodsMap));
        updateStoreGoodsNum(storeGoodsMap);
        
        logger.error("whStoreSkuNumBean---"+JsonUtil.buildNormalBinder().toJson(whStoreSkuNumBean));
        updateStoreSkuNumModel(whStoreSkuNumBean);
        // The SKU sent out is read again after the write, so the "edit" payload shows the new
        // count. For the fixed tenant with a skuCode, the lookup switches to skuCode plus
        // goodsCode.
        List<WhStoreSku> qlist=queryStoreSkuModelPage(getQueryMapParam("skuEocode,memberCcode,memberCode,tenantCode", new Object[]{whStoreSkuNumBean.getSkuEocode(),whStoreSkuNumBean.getMemberCcode(),whStoreSkuNumBean.getMemberCode(),whStoreSkuNumBean.getTenantCode()}));
        if ("2020050600004084".equals(whStoreSkuNumBean.getTenantCode())
				&& StringUtils.isNotBlank(whStoreSkuNumBean.getSkuCode())) {
        	qlist=queryStoreSkuModelPage(getQueryMapParam("skuCode,goodsCode,memberCcode,memberCode,tenantCode", new Object[]{whStoreSkuNumBean.getSkuCode(),whStoreSkuNumBean.getGoodsCode(),whStoreSkuNumBean.getMemberCcode(),whStoreSkuNumBean.getMemberCode(),whStoreSkuNumBean.getTenantCode()}));
		}
        if(ListUtil.isEmpty(qlist)){
            return null;
        }
        return saveSend(qlist.get(0), "edit", 1,null);
    }
    
    /**
     * Gathers every missing field into one message, not just the first. A goods identity needs
     * goodsCode or goodsNo, an SKU identity needs one of skuCode, skuNo and skuBarcode, and
     * tenantCode is required.
     */
    private String check(StockDomain stockDomain){
        if(null == stockDomain){
            return "参数为空";
        }
        String msg="";
        if(StringUtils.isBlank(stockDomain.getGoodsCode()) && StringUtils.isBlank(stockDomain.getGoodsNo())){
            msg+="goodsCode为空;";
        }
        if(StringUtils.isBlank(stockDomain.getSkuCode()) && StringUtils.isBlank(stockDomain.getSkuNo()) && StringUtils.isBlank(stockDomain.getSkuBarcode())){
            msg+="skuCode为空;";
        }
        if(StringUtils.isBlank(stockDomain.getTenantCode())){
            msg+="tenantCode为空;";
        }
        return msg;
    }

    /**
     * For each stock domain, validates it and builds an update map of type and quantities. It
     * fills in goodsCode and skuCode from stored rows, locks the goods, then updates goods stock
     * and SKU stock, each of which must match a row. One "edit" send carrying the stock domain
     * follows. The first invalid or unmatched domain throws, so later domains are not processed.
     */
    public List<WhChannelsend> updateSkuLockNum(List<StockDomain> stockDomainList) {
        if(ListUtil.isEmpty(stockDomainList)){
            this.logger.error(SYS_CODE+".updateSkuLockNum", "stockDomainList null");
            return null;
        }
        List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
        List<WhChannelsend> tlist=new ArrayList<WhChannelsend>();
        for (StockDomain stockDomain : stockDomainList) {
            String msg=check(stockDomain);
            if(StringUtils.isNotBlank(msg)){
                throw new ApiException(SYS_CODE+".updateSkuSNum.check", msg);
            }
            Map<String, Object> map=new HashMap<String, Object>();
            map.put("type", stockDomain.getType());
            map.put("skuCode", stockDomain.getSkuCode());
            map.put("skuNo", stockDomain.getSkuNo());
            map.put("goodsNo", stockDomain.getGoodsNo());
            map.put("warehouseCode", stockDomain.getWarehouseCode());
            map.put("skuBarcode", stockDomain.getSkuBarcode());
            map.put("memberCode", stockDomain.getMemberCode());
            map.put("memberCcode", stockDomain.getMemberCcode());
            map.put("goodsNum", stockDomain.getGoodsNum());
            map.put("goodsWeight", stockDomain.getGoodsWeight());
            map.put("tenantCode", stockDomain.getTenantCode());
            
            Map<String, Object> qmap=new HashMap<String, Object>();
            // With a barcode, the stored SKU found by barcode and the other keys supplies the
            // authoritative goodsCode and skuCode. Any skuCode the caller sent is replaced in both
            // the update map and the lookup map.
            if(StringUtils.isNotBlank(stockDomain.getSkuBarcode())) {
            	qmap.put("skuCode", stockDomain.getSkuCode());
                qmap.put("skuNo", stockDomain.getSkuNo());
                qmap.put("goodsNo", stockDomain.getGoodsNo());
                qmap.put("warehouseCode", stockDomain.getWarehouseCode());
                qmap.put("skuBarcode", stockDomain.getSkuBarcode());
                qmap.put("memberCode", stockDomain.getMemberCode());
                qmap.put("memberCcode", stockDomain.getMemberCcode());
                qmap.put("tenantCode", stockDomain.getTenantCode());
                List<WhStoreSku> glist=queryStoreSkuModelPage(qmap);
                if(ListUtil.isEmpty(glist)){
                    throw new ApiException(SYS_CODE+".updateSkuSNum.glist", qmap.toString());
                }
                map.put("goodsCode", glist.get(0).getGoodsCode());
                map.put("skuCode", glist.get(0).getSkuCode());
                
                qmap.put("goodsCode", glist.get(0).getGoodsCode());
            	qmap.put("skuCode", glist.get(0).getSkuCode());
            	
            }else {
            	qmap.put("skuCode", stockDomain.getSkuCode());
                qmap.put("skuNo", stockDomain.getSkuNo());
                qmap.put("goodsNo", stockDomain.getGoodsNo());
                qmap.put("warehouseCode", stockDomain.getWarehouseCode());
                qmap.put("skuBarcode", stockDomain.getSkuBarcode());
                qmap.put("memberCode", stockDomain.getMemberCode());
                qmap.put("memberCcode", stockDomain.getMemberCcode());
                qmap.put("tenantCode", stockDomain.getTenantCode());
                
                // Without a barcode, a blank goodsCode is resolved from the first goods row
                // matching the caller's keys; otherwise the caller's goodsCode is used as given.
                if(StringUtils.isBlank(stockDomain.getGoodsCode())){
                    List<WhStoreGoods> glist=queryStoreGoodsListModel(qmap);
                    if(ListUtil.isEmpty(glist)){
                        throw new ApiException(SYS_CODE+".updateSkuSNum.check", map.toString());
                    }
                    map.put("goodsCode", glist.get(0).getGoodsCode());
                    qmap.put("goodsCode", glist.get(0).getGoodsCode());
                }else{
                    map.put("goodsCode", stockDomain.getGoodsCode());
                    qmap.put("goodsCode", stockDomain.getGoodsCode());
                }
            }
            
            
            // Locking uses qmap, which by now holds the resolved goodsCode, so it names the same
            // goods the two stock updates below change.
            lockGoodsData(qmap);
            logger.error(SYS_CODE+".updateSkuLockNum.lock", qmap.toString());
            updateGoodsStockModel(map);
            updateSkuStockModel(map);
            
            WhStoreSku whStoreSku=null;
            // When the SKU cannot be read back, saveSend receives null and returns null, so no
            // send is recorded for this domain.
            List<WhStoreSku> whStoreSkus=queryStoreSkuModelPage(qmap);
            if(ListUtil.isNotEmpty(whStoreSkus)){
                whStoreSku=whStoreSkus.get(0);
            }

            tlist=saveSend(whStoreSku, "edit", 0, stockDomain);
            if(ListUtil.isNotEmpty(tlist)){
                relist.addAll(tlist);
            }
        }
        return relist;
    }

    public Map<String, Object> querySumStoreSku(Map<String, Object> map) {
        return querySumStoreSkuMode(map);
    }

	@Override
	public QueryResult<WhStoreSku> queryNumBySup(Map<String, Object> map) {
		logger.error(SYS_CODE+"queryNumBySup", map.toString());
		if(MapUtil.isEmpty(map)) {
			return null;
		}
		List<WhStoreSku> whStoreList=whStoreSkuMapper.queryNumBySup(map);
		QueryResult<WhStoreSku> queryResult = new QueryResult<WhStoreSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countStoreSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(whStoreList);
        return queryResult;
	}

	@Override
	public void saveOrUpdateStoreGoodsBatch(List<WhStoreGoodsDomain> whStoreGoodsDomainList) throws ApiException {

		// Domains without storeGoodsId go through saveStoreGoods, and the rest through
		// updateStoreGoods. Sends returned by saveStoreGoods are not passed back to the caller.
		if (ListUtil.isEmpty(whStoreGoodsDomainList)) {
			logger.error(SYS_CODE + ".saveOrUpdateStoreGoodsBatch", "whStoreGoodsDomainList is null");
			return;
		}
		for (WhStoreGoodsDomain whStoreGoodsDomain : whStoreGoodsDomainList) {
			if( whStoreGoodsDomain.getStoreGoodsId() == null) {
				saveStoreGoods(whStoreGoodsDomain);
			}else {
				updateStoreGoods(whStoreGoodsDomain);
			}
			
        }
	}

	/**
	 * Uses only the first SKU domain. It inserts a new goods row and then that SKU without
	 * checking for existing rows and without creating a send, and returns the storeGoodsCode,
	 * which may be a fresh UUID.
	 */
	public String saveGoodsToStoreGoods(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {

		if (null == whStoreGoodsDomain) {
			logger.error(SYS_CODE + ".saveGoodsToStoreGoods.param", "whStoreGoodsDomain is null");
			return null;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList = whStoreGoodsDomain.getWhStoreSkuDomainList();
		if (ListUtil.isEmpty(whStoreSkuDomainList)) {
			logger.error(SYS_CODE + ".saveGoodsToStoreGoods.param", "whStoreSkuDomainList is null");
			return null;
		}
		WhStoreSku whStoreSku = saveStoreSkuModel(whStoreSkuDomainList.get(0));
		WhStoreGoods whStoreGoods = makeStoreGoods(whStoreGoodsDomain, null);
		setStoreGoodsDefault(whStoreGoods);
		saveStoreGoodsModel(whStoreGoods);
		saveStoreSkuModel(whStoreSku);

		return whStoreGoods.getStoreGoodsCode();

	}

	/**
	 * String.valueOf turns a null goodsSnum into the text "null", which is not blank, so only
	 * skuNo and warehouseCode can fail this check.
	 */
	public String updateStoreNumToERP(WhStoreSkuDomain whStoreSkuDomain) throws ApiException {
		if(StringUtils.isBlank(whStoreSkuDomain.getSkuNo()) || StringUtils.isBlank(whStoreSkuDomain.getWarehouseCode()) || StringUtils.isBlank((String.valueOf(whStoreSkuDomain.getGoodsSnum())))) {
			logger.error(SYS_CODE+".updateStoreNumToERP", "userwhList is null");
			return "下单bom或仓库code为空";
		}
		// The tenant code is forced to a fixed value before the model is built, and the SKU lookup
		// below also pins a fixed memberCode.
		whStoreSkuDomain.setTenantCode("2020050600004084");
		WhStoreSku whStoreSku=makeStoreSku(whStoreSkuDomain, null);
		
		if (null == whStoreSku) {
            return "数据为空";
        }
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("tenantCode", "2020050600004084");
		map.put("warehouseCode", whStoreSku.getWarehouseCode());
		map.put("skuNo", whStoreSku.getSkuNo());
		map.put("memberCode", "20000210312305");
		
	
		QueryResult<WhStoreSku> whStoreSkuQueryResult=queryStoreSkuPage(map);
		if(null == whStoreSkuQueryResult || ListUtil.isEmpty(whStoreSkuQueryResult.getList())) {
			this.logger.error(SYS_CODE+".updateStoreNumToERP", "whStoreSkuQueryResult is null");
			return "仓库无此商品,无法更新库存";
		}
		WhStoreSku StoreSku=whStoreSkuQueryResult.getList().get(0);
		
		// The goods lookup swaps skuNo for the incoming skuCode and goodsCode, keeping tenant,
		// warehouse and member from the SKU lookup.
		map.remove("skuNo");
		map.put("skuCode", whStoreSku.getSkuCode());
		map.put("goodsCode", whStoreSku.getGoodsCode());
		QueryResult<WhStoreGoods> whStoreGoodsQueryResult=queryStoreGoodsPage(map);
		if(null == whStoreGoodsQueryResult || ListUtil.isEmpty(whStoreGoodsQueryResult.getList())) {
			this.logger.error(SYS_CODE+".updateStoreNumToERP", "whStoreGoodsQueryResult is null");
			return "仓库无此商品,无法更新库存";
		}
		// Equal counts under BigDecimal.equals, scale included, end the call with a message and
		// nothing is written.
		if(StoreSku.getGoodsNum().equals(whStoreSku.getGoodsNum())) {
			return "商品库存和更新库存一样,无须更新";
		}
		WhStoreGoods whStoreGoods=whStoreGoodsQueryResult.getList().get(0);
		
		// The goods total is set to the incoming SKU count itself, not moved by a difference as in
		// updateNum.
		map.put("goodsNum", whStoreSku.getGoodsNum());
		updateStoreGoodsNum(map);
		
		if(StoreSku.getGoodsSupplynum() == null) {
			StoreSku.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if(StoreSku.getGoodsSnum() == null) {
			StoreSku.setGoodsSnum(BigDecimal.ZERO);
		}
		// The supply count is the incoming count minus the stored goodsSnum, for example 50 − 12 =
		// 38. The stored goodsSnum is taken as zero when missing.
		BigDecimal goodsSupplynum=whStoreSku.getGoodsNum().subtract(StoreSku.getGoodsSnum());
		
		WhStoreSkuNumBean whStoreSkuNumBean=new WhStoreSkuNumBean();
		whStoreSkuNumBean.setWarehouseCode(StoreSku.getWarehouseCode());
		whStoreSkuNumBean.setTenantCode(StoreSku.getTenantCode());
		whStoreSkuNumBean.setGoodsNum(whStoreSku.getGoodsNum());
		whStoreSkuNumBean.setGoodsSupplynum(goodsSupplynum);
		whStoreSkuNumBean.setMemberCode(StoreSku.getMemberCode());
		whStoreSkuNumBean.setGoodsCode(StoreSku.getGoodsCode());
		whStoreSkuNumBean.setSkuCode(StoreSku.getSkuCode());
		updateStoreSkuNumModel(whStoreSkuNumBean);
		
		// After the local writes, the channel-side SKUs are updated, and the result string of that
		// step becomes this method's result.
		return makeSkuNumToERP(StoreSku,whStoreSkuDomain);
	}
	
	/**
	 * A "depart" entry is first turned into a warehouse code through the first user-warehouse
	 * mapping whose userwhUprovalue equals it. The code is added to the SKU filter only when one
	 * is found. Only the first matching SKU is sent as "edit". Its memberBcode is filled from
	 * depart only in the object being sent, not in the stored row.
	 */
	public List<WhChannelsend> updateSkuNum(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)) {
			return null;
		}
		String warehouseCode="";
		if(map.containsKey("depart")) {
			Map queryUserwhMap = new HashMap<String, Object>();
			queryUserwhMap.put("userwhUprovalue", String.valueOf(map.get("depart")));
			queryUserwhMap.put("tenantCode", String.valueOf(map.get("tenantCode")));
			QueryResult<WhUserwh> queryResult = whUserwhService.queryUserwhPage(queryUserwhMap);
			logger.error(SYS_CODE+".updateSkuNum.queryUserwhMap", queryUserwhMap.toString());
			if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList())) {
				warehouseCode=queryResult.getList().get(0).getWarehouseCode();
			}
		}
		if(StringUtils.isNotBlank(warehouseCode)) {
			map.put("warehouseCode", warehouseCode);
		}
		
		List<WhStoreSku> skuList=queryStoreSkuModelPage(map);
		
		if(ListUtil.isEmpty(skuList)) {
			logger.error(SYS_CODE+".skuList.null", map.toString());
			return null;
		}
		List<WhChannelsend> relist=new ArrayList<WhChannelsend>();
		List<WhChannelsend> tlist=new ArrayList<WhChannelsend>();
		logger.error(SYS_CODE+".skuList.size", skuList.size()+"===="+map.toString());
		WhStoreSku whStoreSku=skuList.get(0);
		if(StringUtils.isEmpty(whStoreSku.getMemberBcode()) && map.containsKey("depart")) {
			whStoreSku.setMemberBcode(String.valueOf(map.get("depart")));
		}
		tlist=saveSend( whStoreSku, "edit", 0, null);
        if(ListUtil.isNotEmpty(tlist)){
            relist.addAll(tlist);
        }
		return relist;
	}

	/**
	 * Skips contract lines whose goodsPro is "2". Each other line is applied to SKU stock by
	 * warehouseCode, spuCode and goodsNum with type "5". An unmatched line throws and stops the
	 * rest. "success" is returned also when there is nothing to apply.
	 */
	public String updateStockByContract(OcContractDomain ocContractDomain) {
		if(ocContractDomain == null  ||  ListUtil.isEmpty(ocContractDomain.getGoodsList())){
			return "success";
		}
		List<OcContractGoodsDomain> goodsDomains = new ArrayList<>();
		for (OcContractGoodsDomain ocContractGoodsDomain : ocContractDomain.getGoodsList()) {
			if(!"2".equals(ocContractGoodsDomain.getGoodsPro())){
				goodsDomains.add(ocContractGoodsDomain);
			}
		}
		if(ListUtil.isEmpty(goodsDomains)){
			return "success";
		}
		// One map is reused across lines; each line sets all four keys again, so no value carries
		// over from the line before.
		Map<String,Object> paramMap = new HashMap<>();
		for (OcContractGoodsDomain goodsDomain : goodsDomains) {
			paramMap.put("warehouseCode",goodsDomain.getWarehouseCode());
			paramMap.put("spuCode",goodsDomain.getSpuCode());
			paramMap.put("goodsNum",goodsDomain.getGoodsNum());
			paramMap.put("type","5");
			updateSkuStockModel(paramMap);
		}
		return "success";
	}

	/**
	 * The goods list is taken from the sgSendgoodsDomain JSON text, written out again and parsed
	 * back as an array. Each line whose goodsPro is not "2" is applied to SKU stock with type "6".
	 * The first unmatched line throws. goodsNum is passed as a string here.
	 */
	public void sendUpdateStoreSku(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			return;
		}
		Object sgSendgoodsDomainObj = map.get("sgSendgoodsDomain");
		if(sgSendgoodsDomainObj == null){
			return;
		}
		Map<String,Object> paramMap = new HashMap<>();
		JSONObject jsonObject = JSONObject.json2object(sgSendgoodsDomainObj.toString());
		String sgSendgoodsGoodsDomainListStr = JsonUtil.buildNormalBinder().toJson((jsonObject.get("sgSendgoodsGoodsDomainList")));
		JSONArray jsonArray = JSONArray.json2array(sgSendgoodsGoodsDomainListStr);
		for (JSONObject object : jsonArray) {
			if(!"2".equals(object.getString("goodsPro"))){
				paramMap.put("warehouseCode",object.getString("warehouseCode"));
				paramMap.put("spuCode",object.getString("spuCode"));
				paramMap.put("goodsNum",object.getString("goodsNum"));
				paramMap.put("type","6");
				updateSkuStockModel(paramMap);
			}
		}
	}

	/**
	 * Queries channel SKUs by skuNo and tenant, then the user-warehouse mappings for the
	 * warehouse. For each mapping, the first channel SKU with the same channelCode gets the
	 * incoming supply and count values. The matched SKUs are saved through rs.sku.updateSkuList.
	 * Those with dataOpbillstate "1" go to the sold-out batch, and then every matched SKU goes to
	 * the shelve batch. "success" is returned without reading the remote results.
	 */
	public String makeSkuNumToERP(WhStoreSku StoreSku,WhStoreSkuDomain whStoreSkuDomain) {
		Map<String, Object> sendMap=new HashMap<String,Object>();
		sendMap.put("skuNo", whStoreSkuDomain.getSkuNo());
		sendMap.put("tenantCode", StoreSku.getTenantCode());
		
		Map<String, Object> invokeQueryMap=new HashMap<String,Object>();
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
		String skuList=internalInvoke("rs.sku.querySkuPage", invokeQueryMap);
		List<RsSkuDomain> rsSkuList = new ArrayList<>();
		// A blank SKU response leaves the list empty and processing continues with no matches,
		// while an empty parsed list ends with a message.
		if (StringUtils.isNotBlank(skuList)) {
			SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(skuList,SupQueryResult.class);
			rsSkuList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),RsSkuDomain.class);
			if(ListUtil.isEmpty(rsSkuList)) {
				logger.error(SYS_CODE+".makeSkuNum", "rsSkuList is null");
				return "渠道无此商品";
			}
		}
		
		sendMap.clear();
		invokeQueryMap.clear();
		
		sendMap.put("warehouseCode", whStoreSkuDomain.getWarehouseCode());
		sendMap.put("tenantCode", StoreSku.getTenantCode());
		invokeQueryMap.put("map", JsonUtil.buildNonNullBinder().toJson(sendMap));
		String wareList=internalInvoke("wh.WhUserwh.queryUserwhPage", invokeQueryMap);
		if (StringUtils.isBlank(wareList)) {
			logger.error(SYS_CODE+".makeSkuNum", "userwhList is null");
			return "无此仓库";
		}
		
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(wareList,SupQueryResult.class);
		List<WhUserwh> userwhList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),WhUserwh.class);
		
		if(ListUtil.isEmpty(userwhList)) {
			logger.error(SYS_CODE+".makeSkuNum", "userwhList is null");
			return "无此仓库";
		}
		List<RsSkuDomain> list = new ArrayList<>();
		List<Integer> idList = new ArrayList<>();
		for (WhUserwh userwh : userwhList) {
			for (RsSkuDomain skuDomain : rsSkuList) {
				// The break keeps one SKU per mapping, but two mappings with the same channelCode
				// add that SKU twice.
				if (StringUtils.isNotBlank(skuDomain.getChannelCode()) && skuDomain.getChannelCode().equals(userwh.getChannelCode())) {
					skuDomain.setGoodsSupplynum(whStoreSkuDomain.getGoodsSupplynum());
					skuDomain.setGoodsNum(whStoreSkuDomain.getGoodsNum());
					list.add(skuDomain);
					idList.add(skuDomain.getSkuId());
					break;
				}
			}
		}
		Map<String, Object> paramList=new HashMap<String,Object>();
		paramList.put("skuList", JsonUtil.buildNonDefaultBinder().toJson(list));
		internalInvoke("rs.sku.updateSkuList", paramList);

		List<Integer> idShelList=new ArrayList<Integer>();
		for(RsSkuDomain skuDomain : list) {
			if("1".equals(String.valueOf(skuDomain.getDataOpbillstate()))) {
				idShelList.add(skuDomain.getSkuId());
			}
		}
		
		//下架
		invokeQueryMap.clear();
		invokeQueryMap.put("skuIdList", idShelList);
		internalInvoke("rs.resource.sendUpdateSoldOutBatchSku", invokeQueryMap);
		//上架
		invokeQueryMap.clear();
		invokeQueryMap.put("skuIdList", idList);
		internalInvoke("rs.resource.sendUpdateShelveBatchSku", invokeQueryMap);
		
		return "success";
	}

	@Override
	public List<String> queryNoByBarcode(Map<String, Object> map) {
		if(MapUtil.isEmpty(map)){
			logger.error(SYS_CODE+".queryNoByBarcode.", "map is null");
			return null;
		}
		return whStoreSkuMapper.queryNoByBarcode(map);
	}

	/**
	 * 出仓时扣减商品表及仓库商品表的数量
	 */
	public void deliveryStoreGoodsSkusStr(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {

		// Reduces the goods row found by tenant, goodsNo and warehouseCode, then each SKU through
		// deliveryStoreGoodsNums. goodsSpec "15" subtracts from goodsSnum, "16" adds to it, and
		// anything else subtracts from goodsNum. For example, goodsSnum 10 and an outgoing 4 leave
		// 6, while an outgoing 12 gives −2 and the method returns with nothing written. The
		// goods-level write happens before any SKU is checked.
		if (null == whStoreGoodsDomain) {
			logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreGoodsDomain is null");
			return ;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList=whStoreGoodsDomain.getWhStoreSkuDomainList();
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreSkuDomainList is null");
			return ;
		}
		//修改商品表
		Map<String, Object> storeGoodsMap = new HashMap<String, Object>();
		storeGoodsMap.put("tenantCode", whStoreGoodsDomain.getTenantCode());
		storeGoodsMap.put("goodsNo", whStoreGoodsDomain.getGoodsNo());
		storeGoodsMap.put("warehouseCode", whStoreGoodsDomain.getWarehouseCode());
		List<WhStoreGoods> whStoreGoodsList = queryStoreGoodsModelPage(storeGoodsMap);
		if (ListUtil.isEmpty(whStoreGoodsList)) {
			logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreGoodsList is null");
			return ;
		}
		
		WhStoreGoods whStoreGoods=whStoreGoodsList.get(0);
		//更新商品表的数量
		if("15".equals(whStoreGoodsDomain.getGoodsSpec())) {
			// A missing goodsSnum ends spec "15" here, while spec "16" below treats it as zero.
			if("".equals(whStoreGoods.getGoodsSnum())||null==whStoreGoods.getGoodsSnum()) {
				logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr", "whStoreGoodsList is null");
				return;
			}
			BigDecimal bigNum = whStoreGoods.getGoodsSnum().subtract(whStoreGoodsDomain.getGoodsNum());
			int num = bigNum.compareTo(BigDecimal.ZERO);
			if (num < 0) {
				logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr"  + ".skuNo-warehouseCode", "num<0");
				return;
			}
			storeGoodsMap.put("goodsSnum", bigNum);
			storeGoodsMap.put("type", "15");
			deliStoreGoodNum(storeGoodsMap);
		}else if("16".equals(whStoreGoodsDomain.getGoodsSpec())) {
			if("".equals(whStoreGoods.getGoodsSnum())||null==whStoreGoods.getGoodsSnum()) {
				whStoreGoods.setGoodsSnum(new BigDecimal("0"));
			}
			BigDecimal bigNum = whStoreGoods.getGoodsSnum().add(whStoreGoodsDomain.getGoodsNum());
			storeGoodsMap.put("goodsSnum", bigNum);
			// The "16" addition is written with type "15", the same type the subtraction uses.
			storeGoodsMap.put("type", "15");
			deliStoreGoodNum(storeGoodsMap);
		}else {
			BigDecimal bigNum = whStoreGoods.getGoodsNum().subtract(whStoreGoodsDomain.getGoodsNum());
			storeGoodsMap.put("goodsNum", bigNum);
			int num = bigNum.compareTo(BigDecimal.ZERO);
			if (num < 0) {
				logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr"  + ".skuNo-warehouseCode", "num<0");
				return;
			}
			updateStoreGoodsNum(storeGoodsMap);
		}
		//修改仓库商品表
		deliveryStoreGoodsNums(whStoreGoodsDomain,whStoreSkuDomainList);
	}
	
	/**
	 * 入仓时新增SKU或累加已有SKU的数量
	 * @param whStoreGoodsDomain
	 * @param whStoreSkuDomainList
	 */
	private void makeStoreGoodsNums(WhStoreGoodsDomain whStoreGoodsDomain,List<WhStoreSkuDomain> whStoreSkuDomainList){
    	
    	
    	// A null goods domain means the goods row was just created, so each SKU is inserted with
    	// its supply count equal to its count. Otherwise each SKU count is added into the stored
    	// SKU, or the SKU is inserted when none exists.
    	for (WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList) {
            
            WhStoreSku whStoreSku = saveStoreSkuModel(whStoreSkuDomain);
            
            if(null == whStoreGoodsDomain){
            	logger.error(SYS_CODE + ".saveStoreGoodsStr1");
            	whStoreSku.setGoodsSupplynum(whStoreSku.getGoodsNum());
                saveStoreSkuModel(whStoreSku);
            }else{
            	logger.error(SYS_CODE + ".saveStoreGoodsStr2");
            	updateStoreNumByStoreSku(whStoreSku,whStoreGoodsDomain);
            }
           
        }
    
    }
	
	/**
	 * Finds the stored SKU by tenant, skuNo and warehouseCode. With none, the incoming SKU is
	 * inserted as built. Otherwise the stored count plus the incoming count, for example 20 + 5 =
	 * 25, is written through a count bean keyed by warehouseCode, skuNo and tenantCode. Only
	 * goodsNum changes here.
	 */
	private void updateStoreNumByStoreSku(WhStoreSku whStoreSku,WhStoreGoodsDomain whStoreGoodsDomain){
		
		if(null == whStoreSku || null == whStoreGoodsDomain){
			logger.error(SYS_CODE + ".updateStoreNumByStoreSku", "whStoreSku or whStoreGoodsDomain is null");
			return;
		}
		Map<String, Object> storeSkuMap=new HashMap<String, Object>();
        storeSkuMap.put("tenantCode", whStoreSku.getTenantCode());
        storeSkuMap.put("skuNo", whStoreSku.getSkuNo());
        storeSkuMap.put("warehouseCode", whStoreSku.getWarehouseCode());
        logger.error(SYS_CODE + ".skuNo-warehouseCode", whStoreSku.getSkuNo()+"-"+whStoreGoodsDomain.getWarehouseCode());
		List<WhStoreSku> oldStoreSkuList=queryStoreSkuModelPage(storeSkuMap);
		if(ListUtil.isEmpty(oldStoreSkuList)){
			this.logger.error(SYS_CODE+"updateStoreNumByStoreSku", "oldStoreSkuList is null");
			saveStoreSkuModel(whStoreSku);
			return;
		}
		
		WhStoreSku oldStoreSku=oldStoreSkuList.get(0);
		WhStoreSkuNumBean whStoreSkuNumBean=new WhStoreSkuNumBean();
		oldStoreSku.setGoodsNum(oldStoreSku.getGoodsNum().add(whStoreSku.getGoodsNum()));
		whStoreSkuNumBean.setGoodsNum(oldStoreSku.getGoodsNum());
		whStoreSkuNumBean.setWarehouseCode(oldStoreSku.getWarehouseCode());
		whStoreSkuNumBean.setSkuNo(oldStoreSku.getSkuNo());
		whStoreSkuNumBean.setTenantCode(oldStoreSku.getTenantCode());
		updateStoreSkuNumModel(whStoreSkuNumBean);
	}
	
	@Override
	public void saveStoreGoodsSkusStr(WhStoreGoodsDomain whStoreGoodsDomain) throws ApiException {
		if (null == whStoreGoodsDomain) {
			logger.error(SYS_CODE + ".saveStoreGoodsSkusStr", "whStoreGoodsDomain is null");
			return ;
		}
		List<WhStoreSkuDomain> whStoreSkuDomainList=whStoreGoodsDomain.getWhStoreSkuDomainList();
		if(ListUtil.isEmpty(whStoreSkuDomainList)){
			logger.error(SYS_CODE + ".saveStoreGoodsSkusStr", "whStoreSkuDomainList is null");
			return ;
		}
		
		//更新商品表的数量
		Map<String, Object> storeGoodsMap = new HashMap<String, Object>();
		storeGoodsMap.put("tenantCode", whStoreGoodsDomain.getTenantCode());
		storeGoodsMap.put("goodsNo", whStoreGoodsDomain.getGoodsNo());
		storeGoodsMap.put("warehouseCode", whStoreGoodsDomain.getWarehouseCode());
		List<WhStoreGoods> whStoreGoodsList = queryStoreGoodsModelPage(storeGoodsMap);
		if (ListUtil.isEmpty(whStoreGoodsList)) {
			WhStoreGoods whStoreGoods = makeStoreGoods(whStoreGoodsDomain, null);
			setStoreGoodsDefault(whStoreGoods);
			whStoreGoods.setGoodsSupplynum(whStoreGoods.getGoodsNum());
			saveStoreGoodsModel(whStoreGoods);
			makeStoreGoodsNums(null,whStoreSkuDomainList);
		} else {
			WhStoreGoods whStoreGoods=whStoreGoodsList.get(0);
			BigDecimal bigNum = whStoreGoods.getGoodsNum().add(whStoreGoodsDomain.getGoodsNum());
			storeGoodsMap.put("goodsNum", bigNum);
			updateStoreGoodsNum(storeGoodsMap);
			makeStoreGoodsNums(whStoreGoodsDomain,whStoreSkuDomainList);
		}
	}

	/**
	 * Each SKU must already be stored under tenant, skuNo and warehouseCode, or the method throws.
	 * goodsSpec "15" subtracts from goodsSnum, "16" adds to it, and anything else subtracts from
	 * goodsNum. A negative result returns at once, which also skips every later SKU in the list
	 * while earlier writes stay.
	 */
	private void deliveryStoreGoodsNums(WhStoreGoodsDomain whStoreGoodsDomain,
			List<WhStoreSkuDomain> whStoreSkuDomainList) {
		for (WhStoreSkuDomain whStoreSkuDomain : whStoreSkuDomainList) {

			WhStoreSku whStoreSku = saveStoreSkuModel(whStoreSkuDomain);
			logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr2");
			// Can trigger only when building the model failed, since the domain was checked by the
			// caller. It returns from the whole loop rather than skipping one SKU.
			if (null == whStoreSku || null == whStoreGoodsDomain) {
				logger.error(SYS_CODE + ".deliveryStoreGoodsNums", "whStoreSku or whStoreGoodsDomain is null");
				return;
			}
			Map<String, Object> storeSkuMap = new HashMap<String, Object>();
			storeSkuMap.put("tenantCode", whStoreSku.getTenantCode());
			storeSkuMap.put("skuNo", whStoreSku.getSkuNo());
			storeSkuMap.put("warehouseCode", whStoreSku.getWarehouseCode());
			logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr" + ".skuNo-warehouseCode",
					whStoreSku.getSkuNo() + "-" + whStoreGoodsDomain.getWarehouseCode());
			List<WhStoreSku> oldStoreSkuList = queryStoreSkuModelPage(storeSkuMap);
			if (ListUtil.isEmpty(oldStoreSkuList)) {
				//仓库中没有该商品则无法出仓
				throw new ApiException(SYS_CODE + ".deliveryStoreGoodsNums" + ".map" + ".null", "仓库商品数据错误");
			}
			WhStoreSku oldStoreSku = oldStoreSkuList.get(0);
			WhStoreSkuNumBean whStoreSkuNumBean = new WhStoreSkuNumBean();
			BigDecimal bigDecimalNum = null;
			if ("15".equals(whStoreGoodsDomain.getGoodsSpec())) {
				if("".equals(oldStoreSku.getGoodsSnum())||null==oldStoreSku.getGoodsSnum()) {
					oldStoreSku.setGoodsSnum(new BigDecimal("0"));
				}
				bigDecimalNum = oldStoreSku.getGoodsSnum().subtract(whStoreSku.getGoodsNum());
				int num = bigDecimalNum.compareTo(BigDecimal.ZERO);
				if (num < 0) {
					logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr" + ".skuNo-warehouseCode",
							whStoreSku.getSkuNo() + "-" + whStoreGoodsDomain.getWarehouseCode());
					return;
				}
				oldStoreSku.setGoodsSnum(bigDecimalNum);
				Map<String, Object> map = new HashMap<>();
				map.put("goodsSnum", oldStoreSku.getGoodsSnum());
				map.put("warehouseCode", oldStoreSku.getWarehouseCode());
				map.put("skuNo", oldStoreSku.getSkuNo());
				map.put("tenantCode", oldStoreSku.getTenantCode());
				map.put("type", whStoreGoodsDomain.getGoodsSpec());
				updateSkuStockModel(map);
			}else  if ("16".equals(whStoreGoodsDomain.getGoodsSpec())) {
				if("".equals(oldStoreSku.getGoodsSnum())||null==oldStoreSku.getGoodsSnum()) {
					oldStoreSku.setGoodsSnum(new BigDecimal("0"));
				}
				bigDecimalNum = oldStoreSku.getGoodsSnum().add(whStoreSku.getGoodsNum());
				
				int num = bigDecimalNum.compareTo(BigDecimal.ZERO);
				if (num < 0) {
					logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr" + ".skuNo-warehouseCode",
							whStoreSku.getSkuNo() + "-" + whStoreGoodsDomain.getWarehouseCode());
					return;
				}
				oldStoreSku.setGoodsSnum(bigDecimalNum);
				Map<String, Object> map = new HashMap<>();
				map.put("goodsSnum", oldStoreSku.getGoodsSnum());
				map.put("warehouseCode", oldStoreSku.getWarehouseCode());
				map.put("skuNo", oldStoreSku.getSkuNo());
				map.put("tenantCode", oldStoreSku.getTenantCode());
				// As at goods level, the "16" addition is stored with type "15".
				map.put("type", "15");
				updateSkuStockModel(map);
			}else {
				// The plain spec works on goodsNum and writes through the count bean, not through
				// the stock update map used for the other two specs.
				bigDecimalNum = oldStoreSku.getGoodsNum().subtract(whStoreSku.getGoodsNum());
				int num = bigDecimalNum.compareTo(BigDecimal.ZERO);
				if (num < 0) {
					logger.error(SYS_CODE + ".deliveryStoreGoodsSkusStr" + ".skuNo-warehouseCode",
							whStoreSku.getSkuNo() + "-" + whStoreGoodsDomain.getWarehouseCode());
					return;
				}
				oldStoreSku.setGoodsNum(bigDecimalNum);
				whStoreSkuNumBean.setGoodsNum(oldStoreSku.getGoodsNum());
				whStoreSkuNumBean.setWarehouseCode(oldStoreSku.getWarehouseCode());
				whStoreSkuNumBean.setSkuNo(oldStoreSku.getSkuNo());
				whStoreSkuNumBean.setTenantCode(oldStoreSku.getTenantCode());
				updateStoreSkuNumModel(whStoreSkuNumBean);
			}
			
		}
		
	}
	
}
