package com.talvibex.laser.service.at.service.impl;

import com.talvibex.laser.service.at.dao.AtAuctionEnrollMapper;
import com.talvibex.laser.service.at.dao.AtAuctionGinfoMapper;
import com.talvibex.laser.service.at.domain.AtAuctionDomain;
import com.talvibex.laser.service.at.domain.AtAuctionEnrollReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionFileDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoDomain;
import com.talvibex.laser.service.at.domain.AtAuctionGinfoReDomain;
import com.talvibex.laser.service.at.domain.AtAuctionMemDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendDomain;
import com.talvibex.laser.service.at.model.AtAuction;
import com.talvibex.laser.service.at.model.AtAuctionEnroll;
import com.talvibex.laser.service.at.model.AtAuctionFile;
import com.talvibex.laser.service.at.model.AtAuctionGinfo;
import com.talvibex.laser.service.at.model.AtAuctionMem;
import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.at.service.AtAuctionBaseService;
import com.talvibex.laser.service.at.service.AtAuctionEnrollService;
import com.talvibex.laser.service.at.service.AtAuctionService;
import com.talvibex.laser.service.at.service.AtChannelsendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtAuctionServiceImpl extends BaseServiceImpl implements AtAuctionService {
    private static final String SYS_CODE = "at.AtAuctionServiceImpl";

    private AtAuctionEnrollMapper atAuctionEnrollMapper;
    private AtAuctionGinfoMapper atAuctionGinfoMapper;
    private AtAuctionEnrollService atAuctionEnrollService;
    private AtChannelsendService atChannelsendService;
    private AtAuctionBaseService atAuctionBaseService;
    
    	private void saveAuctionAll(AtAuctionDomain atAuctionDomain, AtAuction atAuction)  throws ApiException {
		if (ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionFileDomainList())) {
			for (AtAuctionFileDomain atAuctionFileDomain : atAuctionDomain.getAtAuctionFileDomainList()) {
				atAuctionFileDomain.setAuctionCode(atAuction.getAuctionCode());
				atAuctionFileDomain.setTenantCode(atAuction.getTenantCode());
				atAuctionFileDomain.setAuctionName(atAuction.getAuctionName());
				atAuctionFileDomain.setMemberCode(atAuction.getMemberCode());
				atAuctionFileDomain.setMemberName(atAuction.getMemberName());
				// These two setters overwrite the member name and code set just above, so
				// memberName ends up holding the auction's memberCcode and memberCode its
				// memberCname. Changing either pair changes what is stored.
				atAuctionFileDomain.setMemberName(atAuction.getMemberCcode());
				atAuctionFileDomain.setMemberCode(atAuction.getMemberCname());
			}
			this.saveatAuctionFileBatch(atAuctionDomain.getAtAuctionFileDomainList());
		} else if (null != atAuctionDomain.getAtAuctionFileDomain()) {
			AtAuctionFileDomain atAuctionFileDomain = atAuctionDomain.getAtAuctionFileDomain();
			atAuctionFileDomain.setAuctionCode(atAuction.getAuctionCode());
			atAuctionFileDomain.setTenantCode(atAuction.getTenantCode());
			atAuctionFileDomain.setAuctionName(atAuction.getAuctionName());
			atAuctionFileDomain.setMemberCode(atAuction.getMemberCode());
			atAuctionFileDomain.setMemberName(atAuction.getMemberName());
			// As in the list branch, the second pair of setters replaces the first, so the stored
			// member fields come from memberCcode and memberCname.
			atAuctionFileDomain.setMemberName(atAuction.getMemberCcode());
			atAuctionFileDomain.setMemberCode(atAuction.getMemberCname());
			this.saveatAuctionFile(atAuctionFileDomain);
		}

		if (ListUtil.isNotEmpty(atAuctionDomain.getAtAuctionMemDomainList())) {
			List<AtAuctionMemDomain> atAuctionMemDomainList = atAuctionDomain.getAtAuctionMemDomainList();
			for (AtAuctionMemDomain atAuctionMemDomain : atAuctionMemDomainList) {
				atAuctionMemDomain.setAuctionCode(atAuction.getAuctionCode());
				atAuctionMemDomain.setTenantCode(atAuction.getTenantCode());
				atAuctionMemDomain.setAuctionName(atAuction.getAuctionName());
				atAuctionMemDomain.setMemberCode(atAuction.getMemberCode());
				atAuctionMemDomain.setMemberName(atAuction.getMemberName());
				// The second pair of setters replaces the memberName and memberCode set just
				// above.
				atAuctionMemDomain.setMemberName(atAuction.getMemberCcode());
				atAuctionMemDomain.setMemberCode(atAuction.getMemberCname());
			}
			this.saveatAuctionMemBatch(atAuctionMemDomainList);
		}

		if (ListUtil.isNotEmpty(atAuctionDomain.getAuctionGinfoReDomainList())) {
			List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = atAuctionDomain.getAuctionGinfoReDomainList();
			List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = new ArrayList<>();

			for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomains) {
				// Each entry is added to the save list by reference, so the setters below still
				// reach the saved object even though they run after add().
				AtAuctionGinfoDomain atAuctionGinfoDomain = atAuctionGinfoReDomain;
				atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
				atAuctionGinfoDomain.setAuctionCode(atAuction.getAuctionCode());
				atAuctionGinfoDomain.setTenantCode(atAuction.getTenantCode());
				atAuctionGinfoDomain.setMemberCode(atAuction.getMemberCode());
				atAuctionGinfoDomain.setAuctionSdate(atAuction.getAuctionSdate());
				atAuctionGinfoDomain.setAuctionEdate(atAuction.getAuctionEdate());
				atAuctionGinfoDomain.setMemberName(atAuction.getMemberName());
				atAuctionGinfoDomain.setMemberCname(atAuction.getMemberCname());
				atAuctionGinfoDomain.setMemberCcode(atAuction.getMemberCcode());

			}
			this.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);

		}

	}

    
    /**
     * Builds one channel-send record for the outbound sync, with the full domain as JSON text.
     * Returns null when the domain is null, which callers must tolerate.
     */
    private List<AtChannelsend> saveSend(AtAuctionDomain atAuctionDomain, String dir,Integer dataSate) {
		   if(null == atAuctionDomain){
				return null;
			}
			List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<>();
			AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
			atChannelsendDomain.setChannelsendDir(dir);
			atChannelsendDomain.setChannelsendOpcode(atAuctionDomain.getAuctionCode());
			atChannelsendDomain.setChannelsendState(dataSate);
			// Clears the remark and both info fields on the caller's own domain object before
			// serialising. They are left out of the JSON, and the caller sees them as null
			// afterwards.
			atAuctionDomain.setAuctionAuremark(null);
			atAuctionDomain.setAuctionInfo(null);
			atAuctionDomain.setAuctionInfo1(null);
			atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(atAuctionDomain));
			atChannelsendDomain.setChannelsendType("AtAuction");
			atChannelsendDomain.setTenantCode(atAuctionDomain.getTenantCode());
			atChannelsendDomainList.add(atChannelsendDomain);
			
			return atChannelsendService.saveChannelsendBatch(atChannelsendDomainList);
			
		}
    
    /**
     * Fetched from the Spring context on first use rather than injected. It is cached in the field
     * afterwards. The unsynchronised check may look it up more than once under concurrent first
     * calls.
     */
    public AtAuctionBaseService getAtAuctionBaseService(){
    	if(null==this.atAuctionBaseService){
    		this.atAuctionBaseService = (AtAuctionBaseService)SpringApplicationContextUtil.getBean("atAuctiondtBaseService");
    	}
    	return this.atAuctionBaseService;
    }
    
    
    /**
     * Unlike saveSend, this reloads the auction with its children through bulid, so the JSON shows
     * the stored state, and it is sent through the base service.
     */
    private void saveSendByOp(AtAuction atAuction, String dir) {
		   if(null == atAuction){
				return;
			}
			List<AtChannelsendDomain> atChannelsendDomainList=new ArrayList<>();
			AtChannelsendDomain atChannelsendDomain=new AtChannelsendDomain();
			atChannelsendDomain.setChannelsendDir(dir);
			atChannelsendDomain.setChannelsendOpcode(atAuction.getAuctionCode());
			atChannelsendDomain.setChannelsendState(atAuction.getDataState());
			atChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(bulid(atAuction)));
			atChannelsendDomain.setChannelsendType("AtAuction");
			atChannelsendDomain.setTenantCode(atAuction.getTenantCode());
			atChannelsendDomainList.add(atChannelsendDomain);
			
			getAtAuctionBaseService().sendSavechannelsendBatch(atChannelsendDomainList);
			
		}
    
    /**
     * Assembles the full domain: the auction plus its files, members and goods info, all looked up
     * by auctionCode and tenantCode. The first file also fills the single-file field.
     */
    private AtAuctionDomain bulid(AtAuction atAuction) {
		if (null == atAuction) {
			return null;
		}
		AtAuctionDomain atAuctionDomain = this.makeAtAuctionDomain(atAuction);

		String auctionCode = atAuction.getAuctionCode();
		String tenantCode = atAuction.getTenantCode();

		Map<String, Object> map = new HashMap<>();
		map.put("auctionCode", auctionCode);
		map.put("tenantCode", tenantCode);

		List<AtAuctionFile> atAuctionFiles = queryatAuctionFileModelPage(map);
		if (ListUtil.isNotEmpty(atAuctionFiles)) {
			atAuctionDomain.setAtAuctionFileDomain(this.makeAtAuctionFileDomain(atAuctionFiles.get(0)));
			atAuctionDomain.setAtAuctionFileDomainList(this.makeAtAuctionFileDomainList(atAuctionFiles));
		}

		List<AtAuctionMem> atAuctionMems = queryatAuctionMemModelPage(map);
		if (ListUtil.isNotEmpty(atAuctionMems)) {
			// Members are converted by an overload of makeAtAuctionFileDomain that takes the
			// member list.
			atAuctionDomain.setAtAuctionMemDomainList(this.makeAtAuctionFileDomain(atAuctionMems));
		}

		QueryResult<AtAuctionGinfo> atAuctionGinfoQueryResult = queryatAuctionGinfoPage(map);
		if (ListUtil.isNotEmpty(atAuctionGinfoQueryResult.getList())) {
			atAuctionDomain
					.setAuctionGinfoReDomainList(this.makeAtAuctionGinfoDomain(atAuctionGinfoQueryResult.getList()));
		}
		return atAuctionDomain;
	}
    

	@Override
	public List<AtChannelsend> saveatAuctionBatch(List<AtAuctionDomain> atAuctionDomainList) throws ApiException {
	    if (null == atAuctionDomainList || atAuctionDomainList.isEmpty()){
	    	return null;
	    }
		List<AtChannelsend> atChannelsendList = new ArrayList<>();
		for (AtAuctionDomain atAuctionDomain : atAuctionDomainList) {
		List<AtChannelsend> clAtChannelsendList = saveatAuction(atAuctionDomain);
	        if (ListUtil.isNotEmpty(clAtChannelsendList)){
	        	atChannelsendList.addAll(clAtChannelsendList);
	        }
	    }
	    return atChannelsendList;
	    
	}

	@Override
	public void updateatAuctionState(Integer auctionId, Integer dataState, Integer oldDataState, Map<String, Object> map)
			throws ApiException {
		// The state is written first, and the row is then re-read by id. If no row exists for
		// auctionId, the getAuctionCode call throws a NullPointerException after the update has
		// run.
		this.updateStateatAuctionModel(auctionId, dataState, oldDataState, map);
		AtAuction atAuction = getatAuctionModelById(auctionId);
		Map<String,Object> enrollMap = new HashMap<>();
		enrollMap.put("auctionCode", atAuction.getAuctionCode());
		enrollMap.put("tenantCode", atAuction.getTenantCode());
		List<AtAuctionEnroll> atAuctionEnrolls= atAuctionEnrollMapper.query(enrollMap);
		// Enrolments are forced to state "4" only for auction type "01". The literal goes first in
		// the equals call, so a null auction type would throw here.
		if(ListUtil.isNotEmpty(atAuctionEnrolls)&&atAuction.getAuctionType().equals("01")) {
			Map<String,Object> maps = new HashMap<>();
			maps.put("auctionCode", atAuction.getAuctionCode());
			maps.put("tenantCode", atAuction.getTenantCode());
			maps.put("dataState", "4");
			this.updateAllAuctionEnrollDstate(maps);

		}
		
		// The same code and tenant map is reused to find goods info. Any rows found get state "-1"
		// whatever the new auction state is.
		List<AtAuctionGinfo> atAuctionGinfos = this.queryatAuctionGinfoModelPage(enrollMap);
		
		if(ListUtil.isNotEmpty(atAuctionGinfos)) {
			Map<String,Object> maps1 = new HashMap<>();
			maps1.put("auctionCode", atAuction.getAuctionCode());
			maps1.put("dataState", "-1");
			maps1.put("tenantCode", atAuction.getTenantCode());
			this.updateAuctionBeanState(maps1);
			
		}

		this.saveSendByOp(atAuction,"state");
		// For states 2 and 3 the auction's held items are released, and then each goods-info code
		// is released one by one. Other states keep them held.
		if(dataState.intValue()==3||dataState.intValue()==2){
			
			this.releaseDtAll(atAuction.getAuctionCode(),atAuction.getTenantCode());
			if(ListUtil.isNotEmpty(atAuctionGinfos)) {
				for(AtAuctionGinfo atAuctionGinfo:atAuctionGinfos) {
					this.releaseGoods(atAuctionGinfo.getAuctionGinfoCode(),atAuctionGinfo.getTenantCode());
				}
			}
			
		}
	}

	@Override
	public void updateatAuctionStateByCode(String tenantCode, String auctionCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// Only the state change and the send record happen here. Enrolments and goods info are
		// left unchanged, unlike the id-based variant.
		this.updateStateatAuctionModelByCode(tenantCode, auctionCode, dataState, oldDataState, map);

		Map<String, Object> parmap = new HashMap<String, Object>();
		parmap.put("tenantCode", tenantCode);
		parmap.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(parmap);

		this.saveSendByOp(atAuction,"state");
	}

	@Override
	public void updateatAuctionStateNew(Integer auctionId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		// Changes state without any follow-up: no send record, no enrolment or goods changes, and
		// no release.
		this.updateStateatAuctionModel(auctionId, dataState, oldDataState, map);
	}

	 private void updateAllAuctionEnrollDstate(Map<String, Object> map)throws ApiException {
	        try{
	            this.atAuctionEnrollMapper.updateAllAuctionEnrollDstate(map);

	        }catch(Exception ex){
	            throw new ApiException(SYS_CODE+".updateAllAuctionEnrollDstate.ex" + map, ex);
	        }

	    }
	
	/**
	 * The error code says "GingState", not this method's name, so search for that text when
	 * tracing failures.
	 */
	private void updateAuctionBeanState(Map<String,Object> map)throws ApiException {
		try {
			this.atAuctionGinfoMapper.updateAuctionBeanState(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateatAuctionGingState.ex" + map, e);
		}
	}
	
	
	

	@Override
	public List<AtChannelsend> updateatAuction(AtAuctionDomain atAuctionDomain) throws ApiException {
		String msg = this.checkatAuction(atAuctionDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateatAuction.checkatAuction", msg);
		}

		AtAuction oldAtAuction = this.getatAuctionModelById(atAuctionDomain.getAuctionId());
		if (null == oldAtAuction) {
			throw new ApiException(SYS_CODE + ".updateatAuction.null", "数据为空");
		}
		// The old row is merged with the incoming domain before saving. Then the children are
		// rebuilt from the request.
		AtAuction atAuction = this.makeatAuction(atAuctionDomain, oldAtAuction);
		this.setatAuctionUpdataDefault(atAuction);

		String auctionCode= atAuction.getAuctionCode();
		String tenantcode=atAuction.getTenantCode();
		this.updateatAuctionModel(atAuction);
		
		HashMap<String,Object> parMap = new HashMap<String,Object>();
		parMap.put("auctionCode", auctionCode);
		parMap.put("tenantCode", tenantcode);
		List<AtAuctionEnrollReDomain> enrolls  = atAuctionEnrollService.queryatAuctionEnrollPage(parMap).getList();
		// Enrolment dates are copied from the request only when enrolments already exist. The date
		// keys are added to the same map that was used for the query.
		if(ListUtil.isNotEmpty(enrolls)){
			parMap.put("auctionSdate", atAuctionDomain.getAuctionSdate());
			parMap.put("auctionEdate", atAuctionDomain.getAuctionEdate());
			this.logger.error(SYS_CODE+".updateAuctionEnrollDate-更新竞价报名表时间" , parMap);
			atAuctionEnrollMapper.updateAuctionEnrollDate(parMap);
		}
		
		// All child rows are deleted and then recreated by saveAuctionAll. Any child left out of
		// the request is lost, and each child gets a new code.
		this.deleteAuctionGoodsByAuctionCode(auctionCode,tenantcode);
		this.deleteAuctionFileByAuctionCode(auctionCode,tenantcode);
		this.deleteAuctionMemByAuctionCode(auctionCode,tenantcode);
		this.deleteAuctionGinfoByAuctionCode(auctionCode,tenantcode);
		
		
		this.saveAuctionAll(atAuctionDomain,atAuction);		
		// The send record uses the caller's domain, not the reloaded data, with the merged row's
		// data state.
		return this.saveSend(atAuctionDomain, "update",atAuction.getDataState());

	}

	@Override
	public AtAuctionDomain getatAuction(Integer auctionId) {
		AtAuction atAuction = this.getatAuctionModelById(auctionId);
		if (null == atAuction) {
			this.logger.error(SYS_CODE + ".getatAuction.atAuction", auctionId);
			return null;
		}
		return this.bulid(atAuction);
	}

	@Override
	public void deleteatAuction(Integer auctionId) throws ApiException {
		AtAuction atAuction = this.getatAuctionModelById(auctionId);
		// A missing id is ignored without error, because delAution returns on null.
		this.delAution(atAuction);

	}

	@Override
	public QueryResult<AtAuction> queryatAuctionPage(Map<String, Object> map) {
		List<AtAuction> atAuctionList = this.queryatAuctionModelPage(map);
		QueryResult<AtAuction> queryResult = new QueryResult<>();
		PageTools pageTools =new PageTools();
		// The record count comes from a separate count query with the same map, so it may differ
		// from the page list if rows change between the two calls.
		pageTools.setRecordCount(this.countatAuction(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(atAuctionList);
		return queryResult;
	}

	@Override
	public AtAuctionDomain getatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(map);
		return this.bulid(atAuction);
	}
	

	@Override
	public AtAuctionDomain getatAuctionByCodeNew(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCodeNew(map);
		// Converts only the auction row. Files, members and goods info are not loaded, unlike
		// getatAuctionByCode.
		return this.makeAtAuctionDomain(atAuction);
	}

	@Override
	public AtAuction getatAuctionMoByCode(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(map);
		return atAuction;
	}

	@Override
	public void deleteatAuctionByCode(String tenantCode, String auctionCode) throws ApiException {
		Map<String, Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		AtAuction atAuction = this.getatAuctionModelByCode(map);
		this.delAution(atAuction);

	}

	/**
	 * The parent row is removed first, then goods, goods info, members and files, by code and
	 * tenant. The send record is built last, through bulid, after the deletes, so its JSON carries
	 * no children.
	 */
	private void delAution(AtAuction atAuction) {
		if (null == atAuction) {
			return;
		}
		String tenantCode = atAuction.getTenantCode();
		String auctionCode = atAuction.getAuctionCode();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("auctionCode", auctionCode);
		this.delatAuctionModelByCode(map);
		this.deleteAuctionGoodsByAuctionCode(auctionCode,tenantCode);
		this.deleteAuctionGinfoByAuctionCode(auctionCode,tenantCode);
		this.deleteAuctionMemByAuctionCode(auctionCode,tenantCode);
		this.deleteAuctionFileByAuctionCode(auctionCode,tenantCode);

		this.saveSendByOp(atAuction,"del");

	}

	@Override
	public String saveatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
		AtAuctionFile atAuctionFile = this.createAtAuctionFile(atAuctionFileDomain);
		this.saveatAuctionFileModel(atAuctionFile);
		return atAuctionFile.getAuctionFileCode();
	}

	@Override
	public String saveatAuctionFileBatch(List<AtAuctionFileDomain> atAuctionFileDomainList) throws ApiException {
		if (null == atAuctionFileDomainList || atAuctionFileDomainList.isEmpty()) {
			return null;
		}
		List<AtAuctionFile> atAuctionFileList = new ArrayList<>();
		// This local hides the class constant. It holds the code of the last file created, and
		// that is what the method returns. Earlier codes are not returned.
		String SYS_CODE = "";
		for (AtAuctionFileDomain atAuctionFileDomain : atAuctionFileDomainList) {
			AtAuctionFile atAuctionFile = this.createAtAuctionFile(atAuctionFileDomain);
			SYS_CODE = atAuctionFile.getAuctionFileCode();
			atAuctionFileList.add(atAuctionFile);
		}
		this.saveatAuctionFileBatchModel(atAuctionFileList);
		return SYS_CODE;
	}

	@Override
	public void updateatAuctionFileState(Integer auctionFileId, Integer dataState, Integer oldDataState,
			Map<String, Object> map) throws ApiException {
		this.updateStateatAuctionFileModel(auctionFileId, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionFileStateByCode(String tenantCode, String auctionFileCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		this.updateStateatAuctionFileModelByCode(tenantCode, auctionFileCode, dataState, oldDataState, map);
	}

	@Override
	public void updateatAuctionFile(AtAuctionFileDomain atAuctionFileDomain) throws ApiException {
		String msg = this.checkatAuctionFile(atAuctionFileDomain);
		if (StringUtils.isNotBlank(msg)) {
			throw new ApiException(SYS_CODE + ".updateatAuctionFile.checkatAuctionFile", msg);
		}

		AtAuctionFile oldAtAuctionFile = this.getatAuctionFileModelById(atAuctionFileDomain.getAuctionFileId());
		if (null == oldAtAuctionFile) {
			throw new ApiException(SYS_CODE + ".updateatAuctionFile.null", "数据为空");
		}
		AtAuctionFile atAuctionFile = this.makeatAuctionFile(atAuctionFileDomain, oldAtAuctionFile);
		this.setatAuctionFileUpdataDefault(atAuctionFile);
		this.updateatAuctionFileModel(atAuctionFile);

	}

	@Override
	public AtAuctionFile getatAuctionFile(Integer auctionFileId) {
		return this.getatAuctionFileModelById(auctionFileId);
	}

	@Override
	public void deleteatAuctionFile(Integer auctionFileId) throws ApiException {
		this.deleteatAuctionFileModel(auctionFileId);
	}

}
