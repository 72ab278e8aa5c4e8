/*
 * Issues sequential document numbers and maintains the records that hold each sequence's rule and
 * current maximum. The record methods check a domain object, copy it onto a PosNo model and pass
 * it to PosNoMapper, turning mapper failures into ApiException or a logged null or 0.
 * createMaxBillNumber and createBatchMaxBillNumber both go through createNo, which first tries a
 * process-wide queue of pre-generated numbers, then calls updateNoLock, checks the queue again,
 * loads the sequence record and either advances it through getMaxNo and writes it back, or inserts
 * a new record. getMaxNo splits the rule into a prefix and a counter width and fills the caller's
 * list.
 */
package com.talvibex.laser.service.pos.no.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.no.dao.PosNoMapper;
import com.talvibex.laser.service.pos.no.domain.PosNoDomain;
import com.talvibex.laser.service.pos.no.model.PosNo;
import com.talvibex.laser.service.pos.no.service.PosNoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DoubleUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PosNoServiceImpl extends BaseServiceImpl implements PosNoService {

	public static final String SYS_CODE = "VPOS.NO.PosNoServiceImpl";
	/**
	 * Cache size written into a caching record whose noCacheNum is null.
	 */
	private static final int DEFAULT_CACHE_NUM = 100;//默认缓存数量
	private PosNoMapper posNoMapper;

	public void setPosNoMapper(PosNoMapper posNoMapper) {
		this.posNoMapper = posNoMapper;
	}

	//获取服务器时间
	private Date getSysDate() {
		// On a mapper failure the error is logged and null is returned, so getMaxNo then passes a
		// null date to DateUtil.
		try {
			return posNoMapper.selectSysDate();
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	// 检验
	private String checkNo( PosNoDomain posNoDomain) {
		// Only a null domain is rejected; any other input yields an empty message, which saveNo
		// and updateNo treat as valid.
		if (null == posNoDomain) {
			return "参数为空";
		}
		String msg="";
		return msg;
	}


	// 设置流水号默认参数
	private void setNoDefault(PosNo posNo) {
		if (null == posNo) {
			return;
		}
		// A blank noType is stored as "0", the same default createNo applies to its type argument.
		if (StringUtils.isBlank(posNo.getNoType())) {
			posNo.setNoType("0");
		}
	}
		
	//获取最大的code值
	private int getMaxCode() {
		int code=0;
		try {
			return posNoMapper.getMaxCode() ;
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getMaxCode", e);
			return code;
		}
		
	}	
	// 设置修改时的参数
	private void setNoUpdataDefault(PosNo posNo) {
		if (null == posNo) {
			return;
		}
	}

	// 保存流水号信息
	private void saveNoModel(PosNo posNo) throws ApiException {
		if (null == posNo) {
			return;
		}
		// Any mapper exception is rethrown as ApiException carrying only the code string, not the
		// cause.
		try {
			posNoMapper.insert(posNo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveFtpserverModel.ex");
		}
	}

	// 根据条件查询
	private PosNo getNoModelById(Integer noId) {
		if (null == noId) {
			return null;
		}
		try {
			return posNoMapper.selectByPrimaryKey(noId);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".getNoModelById", e);
			return null;
		}
	}

	// 删除流水号信息
	private void deleteNoModel(Integer noId) throws ApiException {
		if (null == noId) {
			return;
		}
		int i=0;
		try {
			i=posNoMapper.deleteByPrimaryKey(noId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteNoModel.ex");
		}
		// The delete must affect exactly one row; zero rows, as for an unknown id, also raises
		// ApiException.
		if(1!=i){
			throw new ApiException(SYS_CODE + ".deleteNoModel.num");
		}
	}

	// 修改流水号信息
	private void updateNoModel(PosNo posNo) throws ApiException {
		if (null == posNo) {
			return;
		}
		try {
			posNoMapper.updateByPrimaryKeySelective(posNo);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateNoModel.ex");
		}
	}

	// 修改流水号状态
	private void updateStateNoModel(Integer noId, Integer dataState,
			Integer oldDataState) throws ApiException {
		// A null id or target state returns without doing anything; oldDataState may be null and
		// is passed to the mapper as is.
		if (null == noId || null == dataState) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("noId", noId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=posNoMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateNoModel.ex");
		}
		// Zero updated rows raises ApiException.
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateNoModel.null");
		}
	}
	
	// 组装model
	private PosNo makeNo(PosNoDomain posNoDomain, PosNo posNo) {
		if (null == posNoDomain) {
			return null;
		}
		if (null == posNo) {
			posNo = new PosNo();
		}
		try {
			// Copy failures are only logged, so the model can come back partly filled.
			BeanUtils.copyAllPropertys(posNo, posNoDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeNo", e);
		}
		return posNo;
	}

	// 根据条件查询
	private List<PosNo> queryNoModelPage(Map<String, Object> parammap) {
		try {
			return posNoMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryNoModel", e);
			return null;
		}
	}

	// 根据条件查询 统计
	private int countNo(Map<String, Object> map) {
		int i = 0;
		try {
			i = posNoMapper.count(map);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".countNo", e);
		}
		return i;
	}

	/**
	 * 新增
	 */
	@Override
	public void saveNo( PosNoDomain posNoDomain) throws ApiException {
		// The check runs first because a null domain would otherwise pass through makeNo as null
		// and be skipped silently by saveNoModel, reporting success without an insert.
		String str = checkNo( posNoDomain);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".saveNo.checkNo", str);
		}
		PosNo posNo = makeNo(posNoDomain, null);
		setNoDefault(posNo);
		saveNoModel(posNo);
	}

	/**
	 * 修改状态
	 */
	@Override
	public void updateNoState(Integer noId, Integer dataState,
			Integer oldDataState) throws ApiException {
		updateStateNoModel(noId, dataState, oldDataState);
	}

	/**
	 * 修改
	 */
	@Override
	public void updateNo(PosNoDomain posNoDomain) throws ApiException {
		String str = checkNo( posNoDomain);
		if (StringUtils.isNotBlank(str)) {
			throw new ApiException(SYS_CODE + ".updateNo.checkNo", str);
		}
		// The domain is known to be non-null here; a null id makes getNoModelById return null,
		// which is reported as no data.
		PosNo oldPosNo = getNoModelById(posNoDomain.getNoId());
		if (null == oldPosNo) {
			throw new ApiException(SYS_CODE + ".updateNo.null", "数据为空");
		}
		// Domain values are copied over the loaded record, and the selective update writes the
		// merged model.
		PosNo posNo = makeNo(posNoDomain, oldPosNo);
		setNoUpdataDefault(posNo);
		updateNoModel(posNo);
	}

	/**
	 * 获取
	 */
	@Override
	public PosNo getNo(Integer noId) {
		return getNoModelById(noId);
	}

	/**
	 * 删除
	 */
	@Override
	public void deleteNo(Integer noId) throws ApiException {
		deleteNoModel(noId);
	}

	/**
	 * 获取 分页查询
	 */
	@Override
	public QueryResult<PosNo> queryNoPage(Map<String, Object> map) {
		// The list and the count are separate queries on the same map; a failed query gives a null
		// list and a failed count gives 0, and neither throws.
		List<PosNo> posNoList = queryNoModelPage(map);
		QueryResult<PosNo> queryResult = new QueryResult<PosNo>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount((int)countNo(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(posNoList);
		return queryResult;
	}

	/**
	 * A single number with no list passed in, so createNo may serve it from the cache.
	 */
	@Override
	public String createMaxBillNumber(String type, String tableName, String columnName) {
		return createNo(type, tableName, columnName, 1, null);
	}
	/**
	 * Numbers are joined with commas in issue order, e.g. three numbers after a stored "000041"
	 * with rule "6" give "000042,000043,000044".
	 */
	@Override
	public String createBatchMaxBillNumber(String type, String tableName, String columnName, int num) {
		List<String> list= new ArrayList();
		createNo(type, tableName, columnName, num,list);
		String s="";
		for(String string:list){
			if(!"".equals(s)){
				s+=",";
			}
			s+=string;
		}
		return s;
	}
	
	/**
	 * Process-wide queues of pre-generated numbers, keyed by type, table and column concatenated;
	 * every access locks on the map itself. The queues live only in memory, while the stored
	 * maximum already counts every queued number.
	 */
	private static Map<String,List<String>> noCacheMap= new HashMap();
	/**
	 * 
	 * 描述: type  类型  0 自动生成6数字 日期+3数字(默认) 1 自动生成8数字, 其它：直接获取“现值+1”
	 * 
	 * tableName  表名，实际表名
	 * columnName  流水号字段名，实际流水号字段名，可以带前缀。
	 */
	private String createNo(String type,String tableName,String columnName,int num,List<String> list){
		// A null list is replaced by a local one, so createMaxBillNumber gets its number only from
		// the return value.
		if(StringUtils.isBlank(type))type="0";
		if(list ==null){
			list = new ArrayList(); 
		}

		if(StringUtils.isBlank(tableName)){
			throw new ApiException(SYS_CODE+".createNo","参数tableName为空");
		}
		if(StringUtils.isBlank(columnName)) {
			throw new ApiException(SYS_CODE+".createNo","参数columnName为空");
		}
		String key =type+tableName+columnName;
		//缓存静态变量是否存在
		synchronized (noCacheMap) {	
			List<String> nolist=noCacheMap.get(key);
			// Only single-number requests are served from the queue, and remove(0) consumes the
			// entry; a blank entry falls through to generation, and a batch always reads the
			// stored maximum.
			if(num==1&&ListUtil.isNotEmpty(nolist)){
				String no=nolist.remove(0);
				if(StringUtils.isNotBlank(no)){list.add(no);return no;}
			}
		}
		logger.debug(SYS_CODE+".createNo","锁定:"+key);
		// Called before the queue is checked again and the record is read and advanced; its row
		// count is ignored.
		posNoMapper.updateNoLock(type, tableName, columnName);
		// 加锁后再查一次缓存
		synchronized (noCacheMap) {
			// The queue may have been refilled between the first check and this point, so it is
			// checked again before a new number is generated.
			List<String> nolist=noCacheMap.get(key);
			if(num==1&&ListUtil.isNotEmpty(nolist)){
				String no=nolist.remove(0);
				if(StringUtils.isNotBlank(no)){list.add(no);return no;}
			}
		}
		logger.debug(SYS_CODE+".createNo","生成:"+key);
		String maxBillNum="";
		// A null record means this type, table and column has never issued a number, and the else
		// branch creates it.
		PosNo mod = posNoMapper.getNo(type, tableName, columnName);
			if (null != mod) {
				// getMaxNo fills list and sets mod's new maximum, which the update below persists;
				// a blank result means the rule's width part was not numeric.
				maxBillNum=getMaxNo(mod,num,list);
				if(StringUtils.isBlank(maxBillNum)) {
					throw new ApiException(SYS_CODE+".createNo","返回maxBillNum为空");
				}
				// A failed write becomes a generic ApiException, while numbers getMaxNo already
				// queued in noCacheMap stay there.
				try {
					//更新新值
					updateNoModel(mod);
				} catch (Exception e) {
					throw new ApiException(SYS_CODE+".createNo", "获取流水号失败");
				}
			}else {
				// First use: the counter starts from 0, so the first number is 1 padded to the
				// rule width.
				PosNo newmod= new PosNo();
				//生成编码规则
				String rule="";
				// Type "0" gets width 6 and type "1" width 8.
				if("0".equals(type))rule="6";
				else if("1".equals(type))rule="8";
				
				String glideStr="0";//初始值
				int cacheNum=0;//缓存数量
				if("1".equals(newmod.getNoCache()))cacheNum=newmod.getNoCacheNum();//获取
				if(num==1&&cacheNum>1){//批量缓存
					List<String> nolist1= new ArrayList();
					String maxNo="";
					for (int i = 1; i < cacheNum+1; i++) {
						Long glide=new Long(glideStr)+i;
						maxNo=StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(rule)) ;//生成新流水号
						nolist1.add(maxBillNum);
					}
					newmod.setNoMaxnum(maxNo);//最大值
					maxBillNum=nolist1.remove(0);
 					noCacheMap.put(key, nolist1);
				}else{
					// E.g. type "0" with num 2 yields 000001 and 000002, and 000002 is stored as
					// the maximum.
					for (int i = 1; i < num+1; i++) {
						Long glide=new Long(glideStr)+i;
						maxBillNum=StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(rule)) ;//生成新流水号
						list.add(maxBillNum);
					}
					newmod.setNoMaxnum(maxBillNum);//最大值
				}
				// The column name is used both as the display name and as the column.
				newmod.setNoName(columnName);//流水名称 设置列名比较好 
				newmod.setNoRule(rule);
				newmod.setNoTable(tableName);
				newmod.setNoType(type);
				newmod.setNoColumn(columnName);
				try {
					//保存新值
					saveNoModel(newmod);
				} catch (Exception e) {
					// Insert failures are reported under code SYS_CODE + "0108" with the exception
					// message attached.
					throw new ApiException(SYS_CODE + "0108", "获取最大号码失败","插入异常:"+e.getMessage());
				}
			}

		return maxBillNum;
	}
	
	/**
	 * Computes the next numbers from mod's rule and stored maximum, appends them to list and sets
	 * mod's new maximum; the caller must persist mod. It returns the last number generated, or the
	 * first when a cache batch is made, and "" when the rule's width part is not a number.
	 */
	private String getMaxNo(PosNo mod,int  num,List<String> list){
		
		String maxBillNum="";
		String rule = mod.getNoRule();
		String oldMaxBillNum= mod.getNoMaxnum();//获取当前最大值
		if (null == oldMaxBillNum)oldMaxBillNum="";
		if (null == rule)rule="";
		rule=rule.trim();
		// A blank rule defaults to the date prefix "yyyymmdd|M|" followed by a 3-digit counter;
		// only the date part is replaced, so "|M|" stays in every number.
		if(StringUtils.isBlank(rule))rule="yyyymmdd|M|3";

		//根据规则 解析生成
		String oldMaxBillNum1="";
		String glideLen=null;
		int len=0;
		// An all-numeric rule such as "6" is only a counter width with no prefix.
		if (DoubleUtil.isNumber(rule)) {
			glideLen=rule;
			len=0;
		}else{
			// Otherwise the last character is the width and the rest the prefix, so rule "AB3"
			// gives prefix "AB" and width 3, and a prefix rule allows one-digit widths only.
			glideLen=rule.substring(rule.length()-1);
			len=rule.length()-1;
		}
		Date date = getSysDate();
		String glideStr="";
		if (len > 0) {
			rule=rule.substring(0,len);
			// yyyymmdd must be replaced before yymmdd, because "yymmdd" also matches inside
			// "yyyymmdd".
			rule=rule.replace("yyyymmdd", DateUtil.getDateString(date, "yyyyMMdd"));
			rule=rule.replace("yymmdd", DateUtil.getDateString(date, "yyMMdd"));
			// The counter continues only when the stored maximum is longer than and starts with
			// the expanded prefix; the stored prefix is kept for comparison.
			if(StringUtils.isNotBlank(oldMaxBillNum)&&oldMaxBillNum.length()>rule.length()&&oldMaxBillNum.startsWith(rule)){
				// E.g. prefix "AB" and stored "AB007" give counter "007", so the next number is
				// AB008; a non-numeric counter part makes new Long throw NumberFormatException.
				oldMaxBillNum1=oldMaxBillNum.substring(0, rule.length());
				glideStr=oldMaxBillNum.substring(rule.length());
			}else{
				// A stored maximum that does not start with the current prefix, such as one
				// carrying an earlier date, restarts the counter at 1.
				oldMaxBillNum1=rule;
				glideStr="0";
			}
		}else{
			// Without a prefix the whole stored maximum is the counter, e.g. rule "6" and stored
			// "000041" continue from 41 to 000042.
			if(StringUtils.isNotBlank(oldMaxBillNum)){
				glideStr=oldMaxBillNum;
			}else{
				glideStr="0";
			}
			rule="";
		}
		
		if (!DoubleUtil.isNumber(glideLen)) {
				maxBillNum="";
		}else{
				int cacheNum=0;//缓存数量
				if("1".equals(mod.getNoCache())){
					// The default size is written into mod, so it is saved along with the new
					// maximum.
					if(mod.getNoCacheNum()==null)mod.setNoCacheNum(DEFAULT_CACHE_NUM);//缓存数量
					cacheNum=mod.getNoCacheNum();
				}
				// With caching on and one number requested, cacheNum numbers are made at once: the
				// stored maximum jumps to the last, the first is returned and the other cacheNum-1
				// are queued. E.g. size 100 after counter 41 stores 141, returns 42 and queues 43
				// to 141.
				if(num==1&&cacheNum>1){//批量缓存
					synchronized (noCacheMap) {
						String key =mod.getNoType()+mod.getNoTable()+mod.getNoColumn();
						List<String> nolist1= new ArrayList();
						String maxNo="";
						for (int i = 1; i < cacheNum+1; i++) {
							Long glide=new Long(glideStr)+i;
							if(StringUtils.isNotBlank(oldMaxBillNum1)){
								// When the stored prefix differs from today's expanded prefix (for
								// example a new date), the current prefix is used.
								if(oldMaxBillNum1.equals(rule)) {
									maxBillNum=oldMaxBillNum1+StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen)) ;//生成新流水号
								}else {
									maxBillNum=rule+StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen)) ;//生成新流水号
								}
							}else{
								maxBillNum=StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen)) ;//生成新流水号
							}
	    					maxNo= maxBillNum;//最大值
							nolist1.add(maxBillNum);
						}
 						mod.setNoMaxnum(maxNo);//最大值
						maxBillNum=nolist1.remove(0);
						list.add(maxBillNum);
	 					// Replaces any queue already stored under this key.
	 					noCacheMap.put(key, nolist1);
						}
				}else{
					// Otherwise num consecutive numbers are produced, and oldMaxBillNum1 tracks
					// the last one so it becomes the stored maximum, e.g. num 3 after AB007 gives
					// AB008, AB009 and AB010.
					for (int i = 1; i < num+1; i++) {
						Long glide=new Long(glideStr)+i;
						if(StringUtils.isNotBlank(oldMaxBillNum1)){
							if(oldMaxBillNum1.equals(rule)) {
								maxBillNum=oldMaxBillNum1+StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen)) ;//生成新流水号
							}else {
								maxBillNum=rule+StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen)) ;//生成新流水号
							}
						}else{
							maxBillNum=StringUtils.fillLeft(glide.toString(),'0', Integer.valueOf(glideLen)) ;//生成新流水号
						}
						oldMaxBillNum1= maxBillNum;//最大值
						list.add(maxBillNum);
					}
 					mod.setNoMaxnum(oldMaxBillNum1);//最大值
				}
		}
		return maxBillNum;
		
	}

}
