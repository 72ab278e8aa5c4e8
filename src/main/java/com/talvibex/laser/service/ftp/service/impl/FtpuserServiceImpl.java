/*
 * Manages FTP user records stored through FtpFtpuserMapper and publishes them to a distributed
 * cache as login accounts. Saves and updates share one path: check validates the bean, makeFtpuser
 * copies it onto a new or loaded entity and sets its root folder, a defaults step fills the state
 * and the creation time, and the mapper writes the row. Users other than "admin" take the admin
 * record's root, and createFtp is called once for each FTP server of the current application. The
 * two cache loaders turn every stored user into FtpBaseUser JSON inside one map keyed by user
 * code.
 */
package com.talvibex.laser.service.ftp.service.impl;

import com.talvibex.laser.service.adapter.ftp.FtpClientUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.ftp.FtpBaseUser;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ftp.dao.FtpFtpuserMapper;
import com.talvibex.laser.service.ftp.domain.FtpFtpuserDomainBean;
import com.talvibex.laser.service.ftp.model.FtpFtpserver;
import com.talvibex.laser.service.ftp.model.FtpFtpuser;
import com.talvibex.laser.service.ftp.service.FtpserverService;
import com.talvibex.laser.service.ftp.service.FtpuserService;
import com.talvibex.laser.service.suppercore.point.ServletMain;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FtpuserServiceImpl extends BaseServiceImpl implements FtpuserService{
	
	
	/**
	 * Prefix for every ApiException code and log tag raised here, with the method name and a
	 * reason appended.
	 */
	public static final String SYS_CODE = "ftp.BUG.FtpuserServiceImpl";
	
	private FtpFtpuserMapper ftpFtpuserMapper;
	private FtpserverService ftpserverService;
	
    public void setFtpserverService(FtpserverService ftpserverService) {
		this.ftpserverService = ftpserverService;
	}

	public void setFtpFtpuserMapper(FtpFtpuserMapper ftpFtpuserMapper) {
        this.ftpFtpuserMapper = ftpFtpuserMapper;
    }
	
  /**
   * Returns an empty string when the bean is valid, otherwise the messages joined in order. For
   * example, a blank code and a blank password give "FtpuserCode为空;FtpuserPswd为空;". The
   * parent-segment test runs only when the home directory is not blank.
   */
  private String check(FtpFtpuserDomainBean ftpFtpuserDomainBean){

		if(null==ftpFtpuserDomainBean){
			return "参数为空";
		}

		boolean flag=false;
		String sInfo="";

		String xHJG="";

		String ftpuserCode="";
		ftpuserCode=ftpFtpuserDomainBean.getFtpuserCode();
		if(StringUtils.isBlank(ftpuserCode)){
			sInfo+="FtpuserCode为空;";
			flag=true;
		}
		
		String ftpuserPswd="";
		ftpuserPswd=ftpFtpuserDomainBean.getFtpuserPswd();
		if(StringUtils.isBlank(ftpuserPswd)){
			sInfo+="FtpuserPswd为空;";
			flag=true;
		}
		
		String ftpuserHdir="";
		ftpuserHdir=ftpFtpuserDomainBean.getFtpuserHdir();
		if(StringUtils.isBlank(ftpuserHdir)){
			sInfo+="FtpuserHdir为空;";
			flag=true;
		}else if(hasParentSegment(ftpuserHdir)){
			sInfo+="FtpuserHdir不合法;";
			flag=true;
		}
		
		if(flag){
			xHJG=sInfo;
		}
		return xHJG;

	}

	/**
	 * Splits on both '/' and '\' and trims each piece. So "a/ .. /b" yields the piece " .. ",
	 * which matches, while "a..b" stays one piece that does not match.
	 */
	private boolean hasParentSegment(String dir){
		for(String part:dir.split("[/\\\\]")){
			if("..".equals(part.trim())){
				return true;
			}
		}
		return false;
	}
  
	/**
	 * Insert defaults: state 0, database time, and a generated code only when the code is blank.
	 * The code is the largest stored code plus one, formatted by makeMaxCode8. If the lookup
	 * fails, getMaxCode returns 0 and the formatted value of 1 is used.
	 */
	private void setDefault(FtpFtpuser ftpFtpuser){
    	if(null == ftpFtpuser){
    		return;
    	}

		if(null == ftpFtpuser.getDataState()){
			ftpFtpuser.setDataState(0);
		}
		if(null == ftpFtpuser.getGmtCreate()){
			ftpFtpuser.setGmtCreate(getSysDate());
		}
		
		if(StringUtils.isBlank( ftpFtpuser.getFtpuserCode())){
			int code=getMaxCode();
			code++;
			ftpFtpuser.setFtpuserCode(makeMaxCode8(code));
			
		}
    }
    
	/**
	 * Mapper failures are logged and become 0, so code generation still goes ahead.
	 */
	private int getMaxCode() {
		int code=0;
		try {
			code= ftpFtpuserMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}
    
    /**
     * The same defaults as setDefault, minus code generation, because updates keep the loaded
     * row's code unless the bean replaces it.
     */
    private void setUpdataDefault(FtpFtpuser ftpFtpuser){
    	if(null == ftpFtpuser){
    		return;
    	}

		if(null == ftpFtpuser.getDataState()){
			ftpFtpuser.setDataState(0);
		}
		if(null == ftpFtpuser.getGmtCreate()){
			ftpFtpuser.setGmtCreate(getSysDate());
		}
    }
	
	/**
	 * A null entity returns 0 without touching the database. Mapper failures become an
	 * ApiException so that saveFtpuser stops.
	 */
	private int saveFtpuserModel(FtpFtpuser ftpFtpuser) throws ApiException {
        if (null == ftpFtpuser) {
            return 0;
        }
        int num = 0;
        try {
            num = ftpFtpuserMapper.insert(ftpFtpuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFtpuserModel.ex");
        }
        return num;
    }
    
    /**
     * Errors are logged and give null, the same result as a missing row, so callers cannot tell
     * the two apart.
     */
    private FtpFtpuser getFtpuserModelById(Integer ftpuserId) {
    	
        if(null == ftpuserId){
            return null;
        }
        
    	FtpFtpuser ftpFtpuser = null;
        try {
            ftpFtpuser = ftpFtpuserMapper.selectByPrimaryKey(ftpuserId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFtpuserModelById", e);
        }
        return ftpFtpuser;
    }
    
    /**
     * Also used by makeFtpuser to fetch the "admin" record; failures only log and give null.
     */
    public FtpFtpuser getFtpuserModelByCode(String ftpuserCode) {
    	
        if(null == ftpuserCode){
            return null;
        }
        
    	FtpFtpuser ftpFtpuser = null;
        try {
            ftpFtpuser = ftpFtpuserMapper.selectByCode(ftpuserCode);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getFtpuserModelByCode", e);
        }
        return ftpFtpuser;
    }
    
    /**
     * The delete must affect exactly one row. A missing id gives 0 rows and throws the ".num"
     * error.
     */
    private void deleteFtpuserModel(Integer ftpuserId) throws ApiException {
		if (null == ftpuserId) {
			return ;
		}	    
		int i = 0;
		try {
			i = ftpFtpuserMapper.deleteByPrimaryKey(ftpuserId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteFtpuserModel.ex");
		}
		if (1 != i) {
			throw new ApiException(SYS_CODE+".deleteFtpuserModel.num");
		}
    }
    
    /**
     * Writes the whole entity by primary key. Unlike delete, the number of rows affected is not
     * checked.
     */
    private void updateFtpuserModel(FtpFtpuser ftpFtpuser) throws ApiException {
        if (null == ftpFtpuser) {
            return;
        }
        try {
            ftpFtpuserMapper.updateByPrimaryKey(ftpFtpuser);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateFtpuserModel.ex");
        }
    }
    
    /**
     * Takes the timestamp from the database, not the JVM clock. On failure it returns null, so
     * gmtCreate can stay unset.
     */
    private Date getSysDate(){
    	try {
    		return ftpFtpuserMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
    	}
        return null;
    }
    
    /**
     * A null id or a null new state makes this a silent no-op. oldDataState goes to the mapper
     * next to the new state, and zero rows reported throws the ".null" error.
     */
    private void updateStateFtpuserMode(Integer ftpuserId,Integer dataState,Integer oldDataState)throws ApiException {
    	if(null == ftpuserId || null == dataState){
    		return;
    	}
    	Map <String,Object> map=new HashMap<String, Object>();
    	map.put("ftpuserId",ftpuserId);
    	map.put("dataState",dataState);
    	map.put("oldDataState",oldDataState);
	    int i = 0;
	    try {
	        i = ftpFtpuserMapper.updateStateByPrimaryKey(map);
	    } catch (Exception e) {
	        throw new ApiException(SYS_CODE+".updateStateFtpuserModel.ex");
	    }
	    if (i <= 0) {
	        throw new ApiException(SYS_CODE+".updateStateFtpuserModel.null");
	    }
    }
    
    /**
     * Returns null on failure, unlike an empty list; the cache loaders depend on that difference.
     */
    private List<FtpFtpuser> queryFtpuserModelPage(Map<String, Object> parammap){
    	try {
    		return ftpFtpuserMapper.query(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryFtpuserModel", e);
    	}
        return null;
    }
    
    /**
     * Copies every bean property onto the target entity, creating one if none is given. A copy
     * failure is logged and the partly filled entity is still used. The root folder is then set by
     * the admin branch that follows.
     */
    private FtpFtpuser makeFtpuser(FtpFtpuserDomainBean ftpFtpuserDomainBean, FtpFtpuser ftpFtpuser) {
        if (null == ftpFtpuserDomainBean) {
            return null;
        }        
        if(null == ftpFtpuser){
            ftpFtpuser = new FtpFtpuser();
        }        
        try{
			BeanUtils.copyAllPropertys(ftpFtpuser, ftpFtpuserDomainBean);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeFtpuser", e);
        }
        
        // The branch is chosen by the code after the copy: only the exact code "admin" takes the
        // else branch.
        if(!"admin".equals(ftpFtpuser.getFtpuserCode())) {
        	FtpFtpuser ftpFtpuserAdmin=getFtpuserModelByCode("admin");
        	if(null!=ftpFtpuserAdmin) {
        		 // When no admin record exists, this whole block is skipped and the root keeps
        		 // whatever value the copy left.
        		 ftpFtpuser.setFtpuserRoot(ftpFtpuserAdmin.getFtpuserRoot());
               
               // 尝试创建
                Map<String,Object> map=new HashMap<String, Object>();
     			// Servers are filtered by the running application's name. Each matching server
     			// gets a createFtp call with the admin code, the admin record's memo and the new
     			// user's home directory.
     			map.put("appmanageIcode", ServletMain.getAppName());
     			QueryResult<FtpFtpserver> relist=ftpserverService.queryFtpserverPage(map);//取主ftp
     			if(null!=relist) {
     				List <FtpFtpserver> list=relist.getList();
     				if(null!=list&&!list.isEmpty()) {
     					FtpClientUtil ftpClientUtil=new FtpClientUtil();
     					for(FtpFtpserver ftpFtpserver:list) {
     						// The port string goes through Integer.valueOf, so a non-numeric port
     						// throws NumberFormatException out of save or update.
     						ftpClientUtil.createFtp(ftpFtpserver.getFtpserverUrl(), Integer.valueOf(ftpFtpserver.getFtpserverPort()),"admin", ftpFtpuserAdmin.getMemo(), ftpFtpuser.getFtpuserHdir(), null);	
     					}
     				}
     			}
        	}
        }else {
        	// Admin's subdirectory is emptied, so its cached home directory is the root alone. The
        	// root is the path of the first server returned; with no servers, the root stays
        	// unchanged.
        	ftpFtpuser.setFtpuserHdir("");
      	  // 主ftp根路径
           Map<String,Object> map=new HashMap<String, Object>();
  			map.put("appmanageIcode", ServletMain.getAppName());
  			QueryResult<FtpFtpserver> relist=ftpserverService.queryFtpserverPage(map);//取主ftp
  			if(null!=relist) {
  				List <FtpFtpserver> list=relist.getList();
  				if(null!=list&&!list.isEmpty()) {
  					ftpFtpuser.setFtpuserRoot(list.get(0).getFtpserverPath()); 							
  				}
  			}
        	
        }
        
        
        return ftpFtpuser;
    }
    
    /**
     * Failures log and count as 0.
     */
    private int countFtpuser(Map<String, Object> map) {
		int count = 0;
		try {
			count = ftpFtpuserMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countFtpuser", e);
		}
		return count;
	}
    
    /**
     * The order matters: validate, build, apply defaults, then insert. A failed check throws
     * before any database or FTP call is made.
     */
    public  FtpFtpuser saveFtpuser(FtpFtpuserDomainBean ftpFtpuserDomainBean) throws ApiException{
		
		String checkInfo=check(ftpFtpuserDomainBean);
		if(StringUtils.isNotBlank(checkInfo)){
			throw new ApiException(SYS_CODE+".saveFtpuser.check",checkInfo);
		}
		
		FtpFtpuser ftpFtpuser =makeFtpuser(ftpFtpuserDomainBean,null);
        setDefault(ftpFtpuser);        
        saveFtpuserModel(ftpFtpuser);
        return ftpFtpuser;
    }
    
    /**
     * Passes straight through; see updateStateFtpuserMode for the no-op and error rules.
     */
    public void updateFtpuserState(Integer ftpuserId,Integer dataState,Integer oldDataState) throws ApiException{
    	updateStateFtpuserMode(ftpuserId,dataState,oldDataState);      
    }

    /**
     * Validation runs before the lookup, and the bean must carry ftpuserId. The loaded row is
     * overwritten by the bean's properties and then written back in full.
     */
    public void updateFtpuser(FtpFtpuserDomainBean ftpFtpuserDomainBean) throws ApiException{

		String checkInfo=check(ftpFtpuserDomainBean);
		if(StringUtils.isNotBlank(checkInfo)){
			throw new ApiException(SYS_CODE+".updateFtpuser.check",checkInfo);
		}
    	
        FtpFtpuser emFtpuser = this.getFtpuserModelById(ftpFtpuserDomainBean.getFtpuserId());
        if(null == emFtpuser){
        	throw new ApiException(SYS_CODE+".updateFtpuser.null", "数据为空");
        }        
        FtpFtpuser ftpFtpuser = makeFtpuser(ftpFtpuserDomainBean,emFtpuser);
        setUpdataDefault(ftpFtpuser);        
        updateFtpuserModel(ftpFtpuser);        
    }
    
    public FtpFtpuser getFtpuser(Integer ftpuserId){
        return getFtpuserModelById(ftpuserId);
    }

    public FtpFtpuser getFtpuserByCode(String ftpuserCode){
        return getFtpuserModelByCode(ftpuserCode);
    }
    
    public void deleteFtpuser(Integer ftpuserId) throws ApiException{
        deleteFtpuserModel(ftpuserId);
    }

  	 
	/**
	 * The list and the count use the same filter map. A failed query gives a null list, while the
	 * count becomes 0 on its own failure path.
	 */
	public QueryResult<FtpFtpuser> queryFtpuserPage(Map<String, Object> map){
        List<FtpFtpuser> list=queryFtpuserModelPage(map);
        QueryResult<FtpFtpuser> result = new QueryResult<FtpFtpuser>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countFtpuser(map));
        result.setPageTools(pt);
        result.setList(list);  
        return result;
	}

	/**
	 * Loads every user with an empty filter. A query failure (null) leaves the cache as it is, an
	 * empty result deletes the key, and otherwise each code maps to its user JSON. If two rows
	 * share a code, the later one wins.
	 */
	@Override
	public void queryFtpuserLoadCache () {
		
		Map<String, Object> parammap = new HashMap<String, Object>();
		
    	List<FtpFtpuser> list= this.queryFtpuserModelPage(parammap);
    	
    	String key="EsftpFtpuser-list";
    	
    	if(null==list){
    		return;
    	}
    	if(null!=list&&!list.isEmpty()){
    		Map <String,String> map=new HashMap <String,String>();
        	for(FtpFtpuser tft:list){
        		map.put(tft.getFtpuserCode(), JsonUtil.buildNormalBinder().toJson(getUserByCode(tft)));
        	}
        	DisUtil.setMap(key, map);
    	}else{
	    	DisUtil.del(key); 	
    	}
	}
	
	 /**
	  * The home directory is root plus subdirectory, so root "/data/ftp" and subdirectory "/u1"
	  * give "/data/ftp/u1". Enabled and write permission are true only when the value's string
	  * form is "1". Any other value, such as the default state 0, leaves them false.
	  */
	 private FtpBaseUser getUserByCode(FtpFtpuser ftpFtpuser){
	    	if(null==ftpFtpuser){
	    		return null;
	    	}

	    	FtpBaseUser thisUser = new FtpBaseUser();
	    	
	        thisUser.setName(ftpFtpuser.getFtpuserCode());
	        thisUser.setPassword(ftpFtpuser.getFtpuserPswd());
	        
	        thisUser.setHomeDirectory(ftpFtpuser.getFtpuserRoot()+ (null==ftpFtpuser.getFtpuserHdir()?"":ftpFtpuser.getFtpuserHdir()));
	        
	        thisUser.setEnabled(false);    
	        if(null!=ftpFtpuser.getDataState()&&"1".equals(ftpFtpuser.getDataState().toString()))
	        	thisUser.setEnabled(true);  
	        thisUser.setWriteper(false);
	        if(null!=ftpFtpuser.getFtpuserWriteper()&&"1".equals(ftpFtpuser.getFtpuserWriteper().toString()))
	        	thisUser.setWriteper(true); 
	        
	        thisUser.setMaxIdleTime(ftpFtpuser.getFtpuserIdletime());

	        thisUser.setMaxln(ftpFtpuser.getFtpuserMaxln());
	        thisUser.setMaxlpip(ftpFtpuser.getFtpuserMaxlpip());
	        thisUser.setDownloadrate(ftpFtpuser.getFtpuserDownloadrate());
	        thisUser.setUploadrate(ftpFtpuser.getFtpuserUploadrate());
	        
	    	 
	    	return thisUser;
	    }

	/**
	 * Same as queryFtpuserLoadCache: a null result changes nothing, an empty result deletes the
	 * key, and otherwise the code-to-JSON map is written.
	 */
	@Override
	public void loadCache () {

		Map<String, Object> parammap = new HashMap<String, Object>();
		
    	List<FtpFtpuser> list= this.queryFtpuserModelPage(parammap);
    	
    	String key="EsftpFtpuser-list";
    	
    	if(null==list){
    		return;
    	}
    	if(null!=list&&!list.isEmpty()){
        	Map <String,String> map=new HashMap <String,String>();

        	for(FtpFtpuser tft:list){

        		map.put(tft.getFtpuserCode(), JsonUtil.buildNormalBinder().toJson(getUserByCode(tft)));
        	}
        	DisUtil.setMap(key, map);
    	}else{
	    	DisUtil.del(key); 	
    	}
	}
	
	/**
	 * Changes only the write permission, but still writes the full loaded row back through
	 * updateByPrimaryKey. An unknown code throws the ".null" error.
	 */
	@Override
	public void updateFtpuserPermis(String ftpuserCode, Integer ftpuserWriteper) throws ApiException {
		FtpFtpuser oleFtpuser = getFtpuserByCode(ftpuserCode);
		if(null == oleFtpuser){
			throw new ApiException(SYS_CODE+".updateFtpuserPermis.null", "数据为空");
		}
		oleFtpuser.setFtpuserWriteper(ftpuserWriteper);
		updateFtpuserModel(oleFtpuser);
	}

}
