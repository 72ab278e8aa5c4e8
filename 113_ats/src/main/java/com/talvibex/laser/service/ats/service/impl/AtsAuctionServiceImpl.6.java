package com.talvibex.laser.service.ats.service.impl;

import cn.hutool.core.thread.ThreadUtil;
import com.talvibex.laser.service.ats.dao.AtsAuctionGoodsMapper;
import com.talvibex.laser.service.ats.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionGoodsDomain;
import com.talvibex.laser.service.ats.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.ats.es.AtSendService;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGinfo;
import com.talvibex.laser.service.ats.model.AtSingleAuctionGoods;
import com.talvibex.laser.service.ats.model.AtSingleAuctionMem;
import com.talvibex.laser.service.ats.service.AtsAuctionService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BigDecmalUtil;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Service for auction sessions (ginfo), their goods, and members. Most methods build a
 * tenant-scoped parameter map and delegate to the base model methods.
 */
public class AtsAuctionServiceImpl extends BaseServiceImpl implements AtsAuctionService	{
	private static final String SYS_CODE = "ats.AtAuctionServiceImpl";
	@Override
    public String saveatAuctionGinfoBatch(List<AtAuctionGinfoDomain> atAuctionGinfoDomainList) throws ApiException {
        if (null != atAuctionGinfoDomainList && !atAuctionGinfoDomainList.isEmpty()) {
        	List<AtSingleAuctionGinfo> atSingleAuctionGinfoList =new ArrayList<AtSingleAuctionGinfo>();
        	String ginfoCode = "";
        	// Rounding config is read once, from the first session's tenant and app code, and
        	// applied to every session in the batch.
        	String conf = getEnv(atAuctionGinfoDomainList.get(0).getTenantCode(),atAuctionGinfoDomainList.get(0).getAppmanageIcode());
            BigDecimal goodsprice = BigDecimal.ZERO;
            BigDecimal format = BigDecimal.ZERO;
            BigDecimal goodsweight = BigDecimal.ZERO;
            for (AtAuctionGinfoDomain atAuctionGinfoDomain : atAuctionGinfoDomainList) {
            	// The session code is cleared before the model is built, so a code already on the
            	// incoming object is not reused.
            	atAuctionGinfoDomain.setAuctionGinfoCode(null);
                AtSingleAuctionGinfo atSingleAuctionGinfo = createAtAuctionGinfo(atAuctionGinfoDomain);
                // After the loop this holds the code of the last session, which is what the method
                // returns.
                ginfoCode=atSingleAuctionGinfo.getAuctionGinfoCode();
                // Totals are reset for each session so that amounts from one session never carry
                // into the next.
                goodsprice = BigDecimal.ZERO;
                format = BigDecimal.ZERO;
                goodsweight = BigDecimal.ZERO;
                for (AtAuctionGoodsDomain atAuctionGoods : atAuctionGinfoDomain.getAtAuctionGoodsDomain()) {
                	  // Each goods row is tied to the session code just created and to the
                	  // session's auction code before it is saved.
                	  atAuctionGoods.setAuctionGinfoCode(ginfoCode);
                	  atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
                	  // A missing supply weight counts as zero, so that line adds nothing to the
                	  // weight or the money.
                	  if (null == atAuctionGoods.getGoodsSupplyweight()) {
                		  atAuctionGoods.setGoodsSupplyweight(BigDecimal.ZERO );
                	  }
                	  goodsweight = goodsweight.add(atAuctionGoods.getGoodsSupplyweight());
                	  goodsprice = atAuctionGoods.getGoodsSupplyweight().multiply(atAuctionGoods.getPricesetNprice());
                	  // Each line (weight × price) is rounded on its own and then summed, so the
                	  // session total is a sum of rounded amounts rather than one rounding of the
                	  // exact sum.
                	  format =format.add(BigDecmalUtil.format(goodsprice,conf));
                	  if(atAuctionGoods.getAuctionGoodsId()!=null) {
                		  atAuctionGoods.setAuctionCode(atAuctionGinfoDomain.getAuctionCode());
                		  atAuctionGoods.setAuctionGinfoCode(ginfoCode);
                		  atAuctionGoods.setAuctionGoodsCode(null);
                	  }
                	  // Ids are always cleared so every goods row is saved as a new record. Rows
                	  // that came in with an id also lose their goods code.
                	  atAuctionGoods.setAuctionGoodsId(null);
                	  // When the flag is set, each goods item is marked as occupied in the
                	  // resource service. Any failure aborts the whole batch with a "goods already
                	  // in use" error.
                	  if (atAuctionGinfoDomain.getGinfofalg()) {
                  		Map<String, Object> maps = new HashMap<String, Object>();
        	  			maps.put("goodsCode", atAuctionGoods.getGoodsCode());
                  		maps.put("tenantCode", atAuctionGoods.getTenantCode());
                  		try {
                  		getInternalRouter().inInvoke("rs.resourceGoods.updateGinfoCodeOccupy", maps);
                  		}catch (Exception e) {
        					logger.error("ats.AtAuctionServiceImpl.updateGinfoCodeOccupy|||", maps.toString());
        					throw new ApiException("该商品已被使用", "场次中有商品被占用操作失败!");
        				}
                  	}
                	  // Warehouse fields are overwritten on each pass, so the session ends up with
                	  // the warehouse of its last goods row.
                	  atAuctionGinfoDomain.setWarehouseCode(atAuctionGoods.getWarehouseCode());
                	  atAuctionGinfoDomain.setWarehouseName(atAuctionGoods.getWarehouseName());
                }
                // Session money and preferential price are both set to the rounded total.
                atSingleAuctionGinfo.setAuctionGinfoMoney(format);
                atSingleAuctionGinfo.setPricesetPrefprice(format);
                // Unit price is the rounded total money divided by total weight, to 3 decimals
                // with mode 0 (ROUND_UP). Example: weights 2 and 3 at prices 10 and 20 give 20 +
                // 60 = 80, and 80 / 5 = 16.000. Total weight must be non-zero or the division
                // throws.
                atAuctionGinfoDomain.setPricesetNprice(format.divide(goodsweight , 3, 0));
                atSingleAuctionGinfo.setAuctionGinfoId(null);
                atSingleAuctionGinfoList.add(atSingleAuctionGinfo);
                //保存场次下的拍卖商品
                this.saveatAuctionGoodsBatch(atAuctionGinfoDomain.getAtAuctionGoodsDomain());
            }
            saveatAuctionGinfoBatchModel(atSingleAuctionGinfoList);
            return ginfoCode;
        }
        // A null or empty list saves nothing and returns null.
        return null;
    }
	@Override
	public void updateatAuctionGinfoState(Integer auctionGinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGinfoModel( auctionGinfoId, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionGinfoStateByCode(String tenantCode, String auctionGinfoCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGinfoModelByCode(tenantCode, auctionGinfoCode, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionGinfo(AtAuctionGinfoDomain atAuctionGinfoDomain) throws ApiException {
		// Validation runs before the existing row is loaded. A non-blank message rejects the
		// update.
		String msg = checkatAuctionGinfo(atAuctionGinfoDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateatAuctionGinfo.checkatAuctionGinfo", msg);
		}
		AtSingleAuctionGinfo oldAtSingleAuctionGinfo  = getatAuctionGinfoModelById(atAuctionGinfoDomain.getAuctionGinfoId());
		if(null == oldAtSingleAuctionGinfo){
			throw new ApiException(SYS_CODE+".updateatAuctionGinfo.null", "数据为空");
		}
		// The new values are merged onto the stored row, so fields not set on the domain come from
		// the old record.
		AtSingleAuctionGinfo atSingleAuctionGinfo = makeatAuctionGinfo(atAuctionGinfoDomain,oldAtSingleAuctionGinfo);
		setatAuctionGinfoUpdataDefault(atSingleAuctionGinfo);
		updateatAuctionGinfoModel(atSingleAuctionGinfo);
	}

	@Override
	public AtSingleAuctionGinfo getatAuctionGinfo(Integer auctionGinfoId) {
		AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelById( auctionGinfoId);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("auctionGinfoCode", atSingleAuctionGinfo.getAuctionGinfoCode());
        map.put("tenantCode", atSingleAuctionGinfo.getTenantCode());
        atSingleAuctionGinfo.setAtSingleAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
        return atSingleAuctionGinfo;
	}

	@Override
	public void deleteatAuctionGinfo(Integer auctionGinfoId)throws ApiException {
		deleteatAuctionGinfoModel( auctionGinfoId);
	}

	@Override
	public QueryResult<AtSingleAuctionGinfo> queryatAuctionGinfoPage(Map<String, Object> map) {
        // 传入flag时不查询AtAuctionGoods
        String flag = (String)map.get("flag");
        if (StringUtils.isNotBlank(flag)){
            map.remove("flag");
        }

        long time1=System.currentTimeMillis();
		List<AtSingleAuctionGinfo> atSingleAuctionGinfoList = queryatAuctionGinfoModelPage(map);
        long time2=System.currentTimeMillis();
        // Timing for each query is logged at error level together with its parameters.
        logger.error(SYS_CODE, "queryatAuctionGinfoModelPage--当前程序耗时："+(time2-time1)+"ms---参数："+ JsonUtil.buildNonNullBinder().toJson(map));

        // Goods for all sessions on the page are fetched in one query by a comma-separated list of
        // session codes, instead of one query per session.
        if (ListUtil.isNotEmpty(atSingleAuctionGinfoList) && StringUtils.isBlank(flag)) {
            //获取拍卖Code集合
            StringBuffer sb = new StringBuffer();
            for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfoList) {
                // A comma is added only after the first code, so the list has no leading
                // separator. Example: codes A and B give "A,B".
                if (StringUtils.isNotBlank(sb.toString())) {
                    sb.append(",");
                }
                sb.append(atSingleAuctionGinfo.getAuctionGinfoCode());
            }

            // 批量查找AtAuctionGoods集合
            time1=System.currentTimeMillis();
            List<AtSingleAuctionGoods> atSingleAuctionGoods = selectAtAuctionGoodsWithAuctionGinfoCodes(sb.toString());
            time2=System.currentTimeMillis();
            logger.error(SYS_CODE, "selectAtAuctionGoodsWithAuctionGinfoCodes--当前程序耗时："+(time2-time1)+"ms---参数："+ sb.toString());

            // Goods are grouped by session code so each session can pick up its own list.
            Map<String, List<AtSingleAuctionGoods>> atAuctionGoodMap = new HashMap<>();
            for (AtSingleAuctionGoods atAuctionGood : atSingleAuctionGoods) {
                if (atAuctionGoodMap.containsKey(atAuctionGood.getAuctionGinfoCode())) {
                    atAuctionGoodMap.get(atAuctionGood.getAuctionGinfoCode()).add(atAuctionGood);
                } else {
                    List<AtSingleAuctionGoods> auctionGoods = new ArrayList<>();
                    auctionGoods.add(atAuctionGood);
                    atAuctionGoodMap.put(atAuctionGood.getAuctionGinfoCode(),auctionGoods);
                }
            }

            for (AtSingleAuctionGinfo atSingleAuctionGinfo : atSingleAuctionGinfoList) {
                List<AtSingleAuctionGoods> list = atAuctionGoodMap.get(atSingleAuctionGinfo.getAuctionGinfoCode());
                // Sessions with no matching goods keep whatever goods fields they already had.
                if (ListUtil.isNotEmpty(list)) {
                    atSingleAuctionGinfo.setAtSingleAuctionGoodsDomain(list);
                    atSingleAuctionGinfo.setAtAuctionGoodsReDomainList(makeAtAuctionGoodsReDomainList(list));
                }
            }
        }

		QueryResult<AtSingleAuctionGinfo> queryResult = new QueryResult<AtSingleAuctionGinfo>();
		PageTools pageTools = new PageTools();
        time1=System.currentTimeMillis();
        // The count uses the same map as the page query, with the flag already removed.
        pageTools.setRecordCount(countatAuctionGinfo(map));
        time2=System.currentTimeMillis();
        logger.error(SYS_CODE, "countatAuctionGinfo--当前程序耗时："+(time2-time1)+"ms---参数："+ JsonUtil.buildNonNullBinder().toJson(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionGinfoList);
		return queryResult;
	}

    /**
     * 批量-根据拍卖场次code查找AtAuctionGoods集合
     * @param auctionGInfoCodes 逗号分隔的拍卖场次code
     */
    private List<AtSingleAuctionGoods> selectAtAuctionGoodsWithAuctionGinfoCodes(String auctionGInfoCodes) {
        Map<String, Object> param = new HashMap<>();
        param.put("auctionGinfoCodes",auctionGInfoCodes);
        List<AtSingleAuctionGoods> list = atsAuctionGoodsMapper.queryAtAuctionGoodsWithAuctionGinfoCodes(param);
        return list;
    }

	@Override
	public AtSingleAuctionGinfo getatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelByCode(map);
		// A missing session is logged and returned as null rather than raised as an error.
		if(atSingleAuctionGinfo==null) {
			logger.error(SYS_CODE+".getatAuctionGinfoByCode", map);
			return null;
		}
		// The same tenant and session code map is reused to load that session's goods.
		atSingleAuctionGinfo.setAtSingleAuctionGoodsDomain(queryatAuctionGoodsModelPage(map));
		return atSingleAuctionGinfo;
	}
	/**
	 * Same lookup as getatAuctionGinfoByCode, but without loading goods and without logging a
	 * miss.
	 */
	public AtSingleAuctionGinfo getatAuctionGinfoByCodeModel(String tenantCode, String auctionGinfoCode) throws ApiException {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		AtSingleAuctionGinfo atSingleAuctionGinfo = getatAuctionGinfoModelByCode(map);
		return atSingleAuctionGinfo;
	}
	@Override
	public void deleteatAuctionGinfoByCode(String tenantCode, String auctionGinfoCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGinfoCode", auctionGinfoCode);
		delatAuctionGinfoModelByCode(map);
	}

	@Override
    public String saveatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
		AtSingleAuctionGoods atSingleAuctionGoods = createAtAuctionGoods(atAuctionGoodsDomain);
        saveatAuctionGoodsModel(atSingleAuctionGoods);
        return atSingleAuctionGoods.getAuctionGoodsCode();
    }
	
	@Override
    public String saveatAuctionGoodsBatch(List<AtAuctionGoodsDomain> atAuctionGoodsDomainList) throws ApiException {
        if (null != atAuctionGoodsDomainList && !atAuctionGoodsDomainList.isEmpty()) {
        	List<AtSingleAuctionGoods> atSingleAuctionGoodsList =new ArrayList<AtSingleAuctionGoods>();
        	// This local SYS_CODE hides the class constant. It ends up holding the last generated
        	// goods code, which is returned.
        	String SYS_CODE = "";
			for (AtAuctionGoodsDomain atAuctionGoodsDomain : atAuctionGoodsDomainList) {
				AtSingleAuctionGoods atSingleAuctionGoods = createAtAuctionGoods(atAuctionGoodsDomain);
				SYS_CODE=atSingleAuctionGoods.getAuctionGoodsCode();
				atSingleAuctionGoodsList.add(atSingleAuctionGoods);
            }
            saveatAuctionGoodsBatchModel(atSingleAuctionGoodsList);
            return SYS_CODE;
        }
        return null;
    }

	@Override
	public void updateatAuctionGoodsState(Integer auctionGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGoodsModel( auctionGoodsId, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionGoodsStateByCode(String tenantCode, String auctionGoodsCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionGoodsModelByCode(tenantCode, auctionGoodsCode, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionGoods(AtAuctionGoodsDomain atAuctionGoodsDomain) throws ApiException {
		// Validation runs first, and the stored row must exist before the merge and update.
		String msg = checkatAuctionGoods(atAuctionGoodsDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateatAuctionGoods.checkatAuctionGoods", msg);
		}
		AtSingleAuctionGoods oldAtSingleAuctionGoods  = getatAuctionGoodsModelById(atAuctionGoodsDomain.getAuctionGoodsId());
		if(null == oldAtSingleAuctionGoods){
			throw new ApiException(SYS_CODE+".updateatAuctionGoods.null", "数据为空");
		}
		AtSingleAuctionGoods atSingleAuctionGoods = makeatAuctionGoods(atAuctionGoodsDomain,oldAtSingleAuctionGoods);
		setatAuctionGoodsUpdataDefault(atSingleAuctionGoods);
		updateatAuctionGoodsModel(atSingleAuctionGoods);
	}

	@Override
	public AtSingleAuctionGoods getatAuctionGoods(Integer auctionGoodsId) {
		return getatAuctionGoodsModelById( auctionGoodsId);
	}

	@Override
	public void deleteatAuctionGoods(Integer auctionGoodsId)throws ApiException {
		deleteatAuctionGoodsModel( auctionGoodsId);
	}

	@Override
	public QueryResult<AtSingleAuctionGoods> queryatAuctionGoodsPage(Map<String, Object> map) {
		List<AtSingleAuctionGoods> atSingleAuctionGoodsList = queryatAuctionGoodsModelPage(map);
		QueryResult<AtSingleAuctionGoods> queryResult = new QueryResult<AtSingleAuctionGoods>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuctionGoods(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionGoodsList);
		return queryResult;
	}
	@Override
	public AtSingleAuctionGoods getatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGoodsCode", auctionGoodsCode);
		return getatAuctionGoodsModelByCode(map);
	}
	@Override
	public void deleteatAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionGoodsCode", auctionGoodsCode);
		delatAuctionGoodsModelByCode(map);
	}

	@Override
    public String saveatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
		AtSingleAuctionMem atSingleAuctionMem = createAtAuctionMem(atAuctionMemDomain);
        saveatAuctionMemModel(atSingleAuctionMem);
        return atSingleAuctionMem.getAuctionMemCode();
    }
	
	@Override
    public String saveatAuctionMemBatch(List<AtAuctionMemDomain> atAuctionMemDomainList) throws ApiException {
        if (null != atAuctionMemDomainList && !atAuctionMemDomainList.isEmpty()) {
        	List<AtSingleAuctionMem> atSingleAuctionMemList =new ArrayList<AtSingleAuctionMem>();
        	// This local SYS_CODE hides the class constant. It ends up holding the last generated
        	// member code, which is returned.
        	String SYS_CODE = "";
			for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
				AtSingleAuctionMem atSingleAuctionMem = createAtAuctionMem(atAuctionMemDomain);
				SYS_CODE=atSingleAuctionMem.getAuctionMemCode();
				atSingleAuctionMemList.add(atSingleAuctionMem);
            }
            saveatAuctionMemBatchModel(atSingleAuctionMemList);
            return SYS_CODE;
        }
        return null;
    }

	@Override
	public void updateatAuctionMemState(Integer auctionMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionMemModel( auctionMemId, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionMemStateByCode(String tenantCode, String auctionMemCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
		updateStateatAuctionMemModelByCode(tenantCode, auctionMemCode, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionMem(AtAuctionMemDomain atAuctionMemDomain) throws ApiException {
		// Validation runs first, and the stored row must exist before the merge and update.
		String msg = checkatAuctionMem(atAuctionMemDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE+".updateatAuctionMem.checkatAuctionMem", msg);
		}
		AtSingleAuctionMem oldAtSingleAuctionMem  = getatAuctionMemModelById(atAuctionMemDomain.getAuctionMemId());
		if(null == oldAtSingleAuctionMem){
			throw new ApiException(SYS_CODE+".updateatAuctionMem.null", "数据为空");
		}
		AtSingleAuctionMem atSingleAuctionMem = makeatAuctionMem(atAuctionMemDomain,oldAtSingleAuctionMem);
		setatAuctionMemUpdataDefault(atSingleAuctionMem);
		updateatAuctionMemModel(atSingleAuctionMem);
	}

	@Override
	public AtSingleAuctionMem getatAuctionMem(Integer auctionMemId) {
		return getatAuctionMemModelById( auctionMemId);
	}

	@Override
	public void deleteatAuctionMem(Integer auctionMemId)throws ApiException {
		deleteatAuctionMemModel( auctionMemId);
	}

	@Override
	public QueryResult<AtSingleAuctionMem> queryatAuctionMemPage(Map<String, Object> map) {
		List<AtSingleAuctionMem> atSingleAuctionMemList = queryatAuctionMemModelPage(map);
		QueryResult<AtSingleAuctionMem> queryResult = new QueryResult<AtSingleAuctionMem>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countatAuctionMem(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atSingleAuctionMemList);
		return queryResult;
	}

	@Override
	public AtSingleAuctionMem getatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionMemCode", auctionMemCode);
		return getatAuctionMemModelByCode(map);
	}

	@Override
	public void deleteatAuctionMemByCode(String tenantCode, String auctionMemCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
		map.put("auctionMemCode", auctionMemCode);
		delatAuctionMemModelByCode(map);
	}

	/**
	 * A single five-thread pool is shared by every instance of this class.
	 */
	private static ExecutorService executor = ThreadUtil.newExecutor(5);
	private static AtSendService atSendService;
	private AtsAuctionGoodsMapper atsAuctionGoodsMapper;

}
