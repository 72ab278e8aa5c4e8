package com.talvibex.laser.service.ats.service.impl;
import com.talvibex.laser.service.ats.dao.AtsAuctionGoodsMapper;
import com.talvibex.laser.service.ats.dao.AtsAuctionMemMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGoodsReDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemReDomain;
import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.model.AtSingleAuctionMem;
import com.talvibex.laser.service.ats.model.AtSingleChannelsend;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.ats.service.AtsChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService {
	private AtsAuctionGoodsMapper atsAuctionGoodsMapper;
	private AtsAuctionMemMapper atsAuctionMemMapper;
	private AtsChannelsendService atsChannelsendService;

    /**
     * Updates a goods row's dataState by primary key, guarded by oldDataState so only a row still
     * in the expected state changes. A null id or target state returns without touching the
     * database. Extra columns in expmap are merged last and can overwrite the fixed keys.
     */
    private void updateStateatAuctionGoodsModel(Integer auctionGoodsId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == auctionGoodsId || null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGoodsId", auctionGoodsId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionGoodsMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.ex", e);
        }
        // Zero rows updated means the row is missing or no longer in oldDataState; this is
        // reported as an error rather than ignored.
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModel.null");
        }
    }

    /**
     * Same state transition as the id-based version, but keyed by tenantCode and auctionGoodsCode;
     * a blank code or null state is a silent no-op.
     */
    private void updateStateatAuctionGoodsModelByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionGoodsCode)|| null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionGoodsCode", auctionGoodsCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionGoodsMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionGoodsModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is passed. A copy
     * failure is logged and yields null, so callers must handle a null result.
     */
    private AtSingleAuctionGoods makeatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain,AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atAuctionGoodsDomain) {
            return null;
        }
        if(null == atSingleAuctionGoods){
            atSingleAuctionGoods = new AtSingleAuctionGoods();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionGoods, atAuctionGoodsDomain);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeatAuctionGoods", e);
            return null;
        }
        return atSingleAuctionGoods;
    }
    private AtAuctionGoodsReDomain makeAtAuctionGoodsReDomain(AtSingleAuctionGoods atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return null;
        }
        AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atSingleAuctionGoods);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
            return null;
        }
        return atAuctionGoodsReDomain;
    }
    /**
     * A failure on any element discards the whole list and returns null, never a partial list.
     */
    private List<AtAuctionGoodsReDomain> makeAtAuctionGoodsReDomainList(List<AtSingleAuctionGoods> atSingleAuctionGoods) {
        if (null == atSingleAuctionGoods) {
            return null;
        }
        List<AtAuctionGoodsReDomain> atAuctionGoodsReDomains = new ArrayList<>();
        try {
            for (AtSingleAuctionGoods atAuctionGood : atSingleAuctionGoods) {
                AtAuctionGoodsReDomain atAuctionGoodsReDomain = new AtAuctionGoodsReDomain();
                BeanUtils.copyAllPropertys(atAuctionGoodsReDomain, atAuctionGood);
                atAuctionGoodsReDomains.add(atAuctionGoodsReDomain);
            }
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeAtAuctionGoodsReDomain", e);
            return null;
        }
        return atAuctionGoodsReDomains;
    }


    private List<AtSingleAuctionGoods> queryatAuctionGoodsModelPage(Map<String, Object> parammap) {
        try {
            return  atsAuctionGoodsMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionGoodsModel", e);
            return null;
        }
    }

    /**
     * A mapper failure is logged and counted as 0, so callers cannot tell an error from an empty
     * result.
     */
    private int countatAuctionGoods(Map<String, Object> map) {
        int i=0;
        try {
            i = atsAuctionGoodsMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionGoods", e);
        }
        return i;
    }
    /**
     * Validation runs before copying; a non-empty message aborts with an ApiException carrying
     * that message.
     */
    private AtSingleAuctionGoods createAtAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) {
        String msg=checkatAuctionGoods(atAuctionGoodsDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionGoods.checkatAuctionGoods", msg);
        }
        AtSingleAuctionGoods atSingleAuctionGoods=makeatAuctionGoods(atAuctionGoodsDomain,null);
        setatAuctionGoodsDefault(atSingleAuctionGoods);
        return atSingleAuctionGoods;
    }
    /**
     * Returns an empty string when valid; otherwise the problems found, each ending in ';'. Only a
     * missing tenantCode is checked.
     */
    private String checkatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {

        if (null == atAuctionMemDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(atAuctionMemDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults before insert: dataState 0 when unset, gmtCreate only when unset, gmtModified
     * always. A blank member code is replaced by a generated number scoped to the tenant.
     */
    private void setatAuctionMemDefault(AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atSingleAuctionMem) {
            return;
        }
        if (null == atSingleAuctionMem.getDataState()) {
            atSingleAuctionMem.setDataState(0);
        }
        Date date=getSysDate();
        if (null == atSingleAuctionMem.getGmtCreate()) {
            atSingleAuctionMem.setGmtCreate(date);
        }
        atSingleAuctionMem.setGmtModified(date);
        if (StringUtils.isBlank(atSingleAuctionMem.getAuctionMemCode())) {
            atSingleAuctionMem.setAuctionMemCode(this.getNo(null, "AtAuctionMem", "atAuctionMem", atSingleAuctionMem.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the lookup fails, the same value used as the log prefix.
     */
    private int getatAuctionMemMaxCode() {
        int SYS_CODE = 0;
        try {
            return atsAuctionMemMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE+".getatAuctionMemMaxCode", e);
            return SYS_CODE;

        }
    }

    private void setatAuctionMemUpdataDefault(AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atSingleAuctionMem) {
            return;
        }
        atSingleAuctionMem.setGmtModified(this.getSysDate());
    }
    private void saveatAuctionMemModel(AtSingleAuctionMem atSingleAuctionMem) throws ApiException {
        if (null == atSingleAuctionMem) {
            return;
        }
        try{
            atsAuctionMemMapper.insert(atSingleAuctionMem);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionMemModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so insertBatch is never called with nothing to insert.
     */
    private void saveatAuctionMemBatchModel(List<AtSingleAuctionMem> atSingleAuctionMemList) throws ApiException {
        if (null == atSingleAuctionMemList || atSingleAuctionMemList.isEmpty()) {
            return;
        }
        try{
            atsAuctionMemMapper.insertBatch(atSingleAuctionMemList);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionMemBatchModel.ex", e);
        }
    }

    /**
     * Lookup errors are logged and turned into null, the same result as a missing row.
     */
    private AtSingleAuctionMem getatAuctionMemModelById(Integer auctionMemId) {
        if (null == auctionMemId) {
            return null;
        }
        AtSingleAuctionMem reModel = null;
        try{
            reModel = atsAuctionMemMapper.selectByPrimaryKey(auctionMemId);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionMemModelById", e);
            return null;
        }
        return reModel;
    }

    private AtSingleAuctionMem getatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        AtSingleAuctionMem reModel = null;
        try{
            reModel = atsAuctionMemMapper.getByCode(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.getatAuctionMemModelByCode", e);
            return null;
        }
        return reModel;
    }

    /**
     * Exactly one row must be deleted; zero or more than one raises an ApiException so the
     * surrounding work can be rolled back.
     */
    private void delatAuctionMemModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionMemModelByCode.ex", e);
        }
        // Also catches a code that matched several rows.
        if (1!=i) {
            throw new ApiException("ats.AtAuctionServiceImpl.delatAuctionMemModelByCode.num");
        }
    }

    private void deleteatAuctionMemModel(Integer auctionMemId) throws ApiException {
        if (null == auctionMemId) {
            return;
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.deleteByPrimaryKey(auctionMemId);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionMemModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException("ats.AtAuctionServiceImpl.deleteatAuctionMemModel.num");
        }
    }

    /**
     * Any count other than one updated row is treated as failure.
     */
    private void updateatAuctionMemModel(AtSingleAuctionMem atSingleAuctionMem) throws ApiException {
        if (null == atSingleAuctionMem) {
            return;
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.updateByPrimaryKey(atSingleAuctionMem);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionMemModel.ex", e);
        }
        if (1!=i) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateatAuctionMemModel.num");
        }
    }

    /**
     * Member counterpart of the goods state update: a guarded transition from oldDataState to
     * dataState, failing when no row matches.
     */
    private void updateStateatAuctionMemModel(Integer auctionMemId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (null == auctionMemId || null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionMemId", auctionMemId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModel.null");
        }
    }

    /**
     * Keyed by tenantCode and auctionMemCode; a blank code or null state returns without an
     * update.
     */
    private void updateStateatAuctionMemModelByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
        if (StringUtils.isBlank(auctionMemCode)|| null == dataState ) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("auctionMemCode", auctionMemCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i=0;
        try{
            i = atsAuctionMemMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException("ats.AtAuctionServiceImpl.updateStateatAuctionMemModelByCode.null");
        }
    }

    /**
     * Returns null on a copy failure, which createAtAuctionMem passes on to
     * setatAuctionMemDefault, where null is ignored.
     */
    private AtSingleAuctionMem makeatAuctionMem(AtAuctionMemDomain atAuctionMemDomain,AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atAuctionMemDomain) {
            return null;
        }
        if(null == atSingleAuctionMem){
            atSingleAuctionMem = new AtSingleAuctionMem();
        }
        try {
            BeanUtils.copyAllPropertys(atSingleAuctionMem, atAuctionMemDomain);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeatAuctionMem", e);
            return null;
        }
        return atSingleAuctionMem;
    }
    private AtAuctionMemReDomain makeAtAuctionMemReDomain(AtSingleAuctionMem atSingleAuctionMem) {
        if (null == atSingleAuctionMem) {
            return null;
        }
        AtAuctionMemReDomain atAuctionMemReDomain = new AtAuctionMemReDomain();
        try {
            BeanUtils.copyAllPropertys(atAuctionMemReDomain, atSingleAuctionMem);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.makeAtAuctionMemReDomain", e);
            return null;
        }
        return atAuctionMemReDomain;
    }

    /**
     * A query failure is logged and returns null rather than an empty list.
     */
    private List<AtSingleAuctionMem> queryatAuctionMemModelPage(Map<String, Object> parammap) {
        try {
            return  atsAuctionMemMapper.query(parammap);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.queryatAuctionMemModel", e);
            return null;
        }
    }

    private int countatAuctionMem(Map<String, Object> map) {
        int i=0;
        try {
            i = atsAuctionMemMapper.count(map);
        } catch (Exception e) {
            logger.error("ats.AtAuctionServiceImpl.countatAuctionMem", e);
        }
        return i;
    }
    /**
     * Validates, copies and applies defaults; the returned model is not yet saved.
     */
    private AtSingleAuctionMem createAtAuctionMem(AtAuctionMemDomain atAuctionMemDomain) {
        String msg=checkatAuctionMem(atAuctionMemDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException("ats.AtAuctionServiceImpl.saveatAuctionMem.checkatAuctionMem", msg);
        }
        AtSingleAuctionMem atSingleAuctionMem=makeatAuctionMem(atAuctionMemDomain,null);
        setatAuctionMemDefault(atSingleAuctionMem);
        return atSingleAuctionMem;
    }

    public void setAtsChannelsendService(AtsChannelsendService atsChannelsendService) {
        this.atsChannelsendService = atsChannelsendService;
    }
    
    /**
     * Saves a new auction, marks it audited when the member's audit state query returns "true",
     * updates the parent auction's state and records the channel sends.
     *
     * @param atAuctionDomain the auction to save
     */
    @Override
    public List<AtSingleChannelsend> saveatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
        long start = System.currentTimeMillis();
        AtSingleAuction atSingleAuction = createAtAuction(atAuctionDomain);
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("memberCode",atSingleAuction.getMemberCode());
        maps.put("tenantCode",atSingleAuction.getTenantCode());
        // The member's audit check is an internal router call keyed by memberCode and tenantCode;
        // only the exact string "true" marks the auction audited, so null, "false" or any other
        // reply leaves auctionAudit as set by createAtAuction.
        String flag = (String) getInternalRouter().inInvoke("um.memau.queryAuditDateState",maps);
        // The elapsed milliseconds are passed as an extra argument with no placeholder in the
        // message, so the timing may not appear in the log text.
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.queryAuditDateState耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
        if ("true".equals(flag)){
        	atSingleAuction.setAuctionAudit(1);
        	// The flag is copied to the domain as well because saveAuctionAll and saveSend read
        	// the domain, not the saved model.
        	atAuctionDomain.setAuctionAudit(1);
        }
        // The auction row is inserted before saveAuctionAll so the child records are written after
        // their parent exists.
        saveatAuctionModel(atSingleAuction);
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
		saveAuctionAll(atAuctionDomain,atSingleAuction);
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.saveatAuctionModel耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
        // When a parent auction code is given, the parent is moved from state 0 to state 1; a
        // blank code skips this step.
        if (StringUtils.isNotBlank(atAuctionDomain.getAuctionPcode())) {
        	this.updateatAuctionStateByCode(atAuctionDomain.getTenantCode(),atAuctionDomain.getAuctionPcode(), 1, 0,null);
		}
        logger.error("ats.AtAuctionServiceImpl.saveatAuction.updateatAuctionStateByCode耗时：", System.currentTimeMillis() - start);
        start = System.currentTimeMillis();
		// Channel sends are built last, from the domain and the data state the saved model ended
		// with, and the resulting list is what the caller gets back.
		List<AtSingleChannelsend> add = this.saveSend(atAuctionDomain,"add",atSingleAuction.getDataState());
		logger.error("ats.AtAuctionServiceImpl.saveAuction.json.saveSend耗时:",System.currentTimeMillis() - start);
		return add;
	}
}
