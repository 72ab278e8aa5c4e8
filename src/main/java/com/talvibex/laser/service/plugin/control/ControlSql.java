/*
 * Generates a controller for one module and MySQL INSERT scripts that register its permissions and
 * its menu entry. createAll recomputes the capitalized context, hands the configuration to
 * ControlCode, derives request paths on the shared ControlBean, then collects statements in a list
 * and writes them under src\sql\mysql. Permission rows must be built before the menu row, since
 * the menu reads the permission code that crtMpermission may store on the bean. Each value is read
 * from a domain bean by property name through BeanUtils and turned into a quoted literal by
 * getBeanSql.
 */
package com.talvibex.laser.service.plugin.control;

import com.talvibex.laser.service.mpermis.domain.MpMpermissionDomainBean;
import com.talvibex.laser.service.mpermis.domain.MpMpermissionListDomainBean;
import com.talvibex.laser.service.mpermis.model.MpMmenu;
import com.talvibex.laser.service.plugin.ControlCode;
import com.talvibex.laser.service.plugin.ControlConfig;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.FileUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * 控制层，创建sql数据
 */
public class ControlSql {
	
	/**
	 * 创建controll等文件类
	 * @param args
	 */
	public static void main(String[] args) {
		// Sample run: sets menu placement for one module, a page configuration with names, id
		// field and query fields, then calls createAll.
		ControlBean controlBean=new ControlBean();
		
		controlBean.setMENU_PARENT_CODE("0103");
		controlBean.setMENU_CODE("010304");
		// Parsed as an integer when the menu row is built, so it has to stay numeric.
		controlBean.setMENU_ORDER("4");
		
		//页面配置
		ControlConfig controlConfig=new ControlConfig();
		
		controlConfig.setProjectPath("D:\\work\\code\\yqb\\com\\talvibex-laser-html\\yqbsoft-laser-html-appmanage\\");
		
		controlConfig.setPagename("appmanage");
		controlConfig.setServicePagename("esb.appmanage");
		controlConfig.setContext("appmanage");
		// A null list path is written as SQL null in PERMISSION_LIST_JSPATH of every list row.
		controlConfig.setListJspath(null);//(控制，查询)
		// The context "appmanage" becomes "Appmanage"; createAll recomputes this value anyway.
		controlConfig.setUpContext(toUpperCaseFirstOne(controlConfig.getContext()));
		// mm becomes the second path segment of each URL, giving the base "/web/am/appmanage".
		controlConfig.setMm("am");
		
		controlConfig.setDomainName("Domain");
		controlConfig.setReDomainName("ReDomain");
		controlConfig.setModel("appmanage");
		controlConfig.setModelName("AmAppmanage");
		controlConfig.setNameNick("Appmanage");
		controlConfig.setIdName("appmanageId");
		
		// Used as the parent permission name, the name of the list row for the index path and the
		// menu name.
		controlConfig.setName("APP");
		List<String>  queryList=new ArrayList<String>();
		controlConfig.setQueryList(queryList);
	
		queryList.add("appmanageName");
		queryList.add("appmanageIcode");
		
		controlBean.setControlConfig(controlConfig);
		
		//生成的文件名及路径,权限
		String sqlName="";//sql文件名，目录src\\sql\\mysql
		// Because ADD_PERMISSION_CODE starts blank on a new bean, a parent permission row is
		// generated for this code.
		String permissionCode="ap010001";	//父权限
		createAll(controlBean,sqlName,permissionCode);
	}
	
	public static void createAll(ControlBean controlBean,String sqlName,String permissionCode){
		// Recomputed so callers only need to set the context; toUpperCaseFirstOne throws on an
		// empty or null context.
		controlBean.getControlConfig().setUpContext(toUpperCaseFirstOne(controlBean.getControlConfig().getContext()));
		crtControl( controlBean);
		// Must run before the SQL step, because the permission and menu rows read the URL fields
		// it sets.
		crtUrl( controlBean);
		ceateFileAll(controlBean, sqlName,permissionCode);
	}
	
	
	/**
	 * sql 文件名
	 * @param jarname	jar包名
	 * @param sqlver	版本
	 * @param sqlno		序号
	 * @return
	 */
	public	static String getSqlName(String jarname,String sqlver,String sqlno){
		// For example ("a","1.0","2") gives
		// "a_talvibex-laser-service-mpermis_mysql_data_1.0_2.sql".
		return jarname+"_talvibex-laser-service-mpermis_mysql_data_"+sqlver+"_"+sqlno+".sql";
	}

	
	/**
	 * 同时生成权限和栏目文件
	 * @param controlBean
	 * @param sqlName
	 */
	public static void ceateFileAll(ControlBean controlBean,String sqlName,String permissionCode){
		// The path is relative to the working directory and joined with backslashes; sqlName
		// "x.sql" gives src\sql\mysql\x.sql.
		String outdir="src\\sql\\mysql";
		String sqlpath=outdir+"\\"+sqlName;
		List<String>  sqlList=new ArrayList<String>();
		// Order matters: crtMpermission may set ADD_PERMISSION_CODE, which crtMmenu then writes
		// into the menu's PERMISSION_CODE.
		crtMpermission(controlBean,sqlList,permissionCode);
		crtMmenu(controlBean,sqlList);
		// An empty list only prints a marker to standard error; writing still goes ahead.
		if(null==sqlList||sqlList.isEmpty()){
			System.err.println("+++++++++++++error+++++++++++");
		}
		String content="";
		// Each statement is followed by CRLF, so the content ends with a line break.
		for (String string : sqlList) {
			content+=string+"\r\n";
		}
		File f=new File(sqlpath);
		// Creates src\sql\mysql and any missing parents before writing.
		f.getParentFile().mkdirs();
		FileUtil.writeFile(f, content, "UTF-8",true); 
	}
	
	/**
	 * 生成权限文件
	 * @param controlBean
	 * @param sqlName
	 */
	public static void ceateMpermissionFile(ControlBean controlBean,String sqlName,String permissionCode){
		String outdir="src\\sql\\mysql";
		String sqlpath=outdir+"\\"+sqlName;
		List<String>  sqlList=new ArrayList<String>();
		// Only permission rows are generated here; ADD_PERMISSION_CODE may still be set on the
		// bean, but no menu row is written.
		crtMpermission(controlBean,sqlList,permissionCode);
		if(null==sqlList||sqlList.isEmpty()){
			System.err.println("+++++++++++++error+++++++++++");
		}
		String content="";
		for (String string : sqlList) {
			content+=string+"\r\n";
		}
		FileUtil.writeFile(new File(sqlpath), content, "UTF-8",true); 
	}
	
	/**
	 *生成栏目文件
	 * @param controlBean
	 * @param sqlName
	 */
	public static void ceateMmenuFile(ControlBean controlBean,String sqlName){
		String outdir="src\\sql\\mysql";
		String sqlpath=outdir+"\\"+sqlName;
		List<String>  sqlList=new ArrayList<String>();
		// Only the menu row is written; its PERMISSION_CODE is whatever the bean already holds.
		crtMmenu(controlBean,sqlList);
		if(null==sqlList||sqlList.isEmpty()){
			System.err.println("+++++++++++++error+++++++++++");
		}
		String content="";
		for (String string : sqlList) {
			content+=string+"\r\n";
		}
		FileUtil.writeFile(new File(sqlpath), content, "UTF-8",true); 
	}
	
	/**
	 * 根据sqlList生成文件
	 * @param sqlName
	 * @param sqlList
	 */
	public static void ceateFile(String sqlName,List<String> sqlList){
		// Here nothing is written when the list is null or empty; only the marker is printed.
		if(null!=sqlList&&!sqlList.isEmpty()){
			String outdir="src\\sql\\mysql";
			
			String sqlpath=outdir+"\\"+sqlName;
			String content="";
			for (String string : sqlList) {
				content+=string+"\r\n";
			}
			FileUtil.writeFile(new File(sqlpath), content, "UTF-8",true);
		}else{
			System.err.println("+++++++++++++error+++++++++++");
		}
		 
	}
	
	/**
	 * 生成control文件
	 * @param controlBean
	 */
	public static void crtControl(ControlBean controlBean){
		// Controller generation gets only the page configuration, not the bean's menu or
		// permission fields.
		ControlCode.createControl(controlBean.getControlConfig());
	}
	
	public static void crtUrl(ControlBean controlBean){
		// Every URL below is this base plus a fixed suffix; with mm "am" and context "appmanage",
		// ADD_URL becomes "/web/am/appmanage/add" and INDEX_URLQUERY
		// "/web/am/appmanage/listQuery.json".
		controlBean.setLNAME_NICK("/web/"+controlBean.getControlConfig().getMm()+"/"+controlBean.getControlConfig().getContext());
		controlBean.setADD_URL(controlBean.getLNAME_NICK()+"/add");
		controlBean.setADD_POST_URL(controlBean.getLNAME_NICK()+"/addSave.json");
		controlBean.setDELETE_URL(controlBean.getLNAME_NICK()+"/delSave.json");	
		
		controlBean.setSTAR_STOP_URL(controlBean.getLNAME_NICK()+"/stateSave.json");
		
		controlBean.setINDEX_URL(controlBean.getLNAME_NICK()+"/list");	
		controlBean.setINDEX_URLQUERY(controlBean.getLNAME_NICK()+"/listQuery.json");
		controlBean.setUPDATE_URL(controlBean.getLNAME_NICK()+"/edit");
		controlBean.setUPDATE_POST_URL(controlBean.getLNAME_NICK()+"/editSave.json");
		
		controlBean.setVIEW_URL(controlBean.getLNAME_NICK()+"/view");
	}

	private static void createMpermissionSql(List<String> sqlList,MpMpermissionDomainBean mpMpermissionDomainBean){
		// A null list or bean adds nothing and returns without error.
		if(null==sqlList||null==mpMpermissionDomainBean){
			return ;
		}
		String sql="INSERT INTO mp_mpermission(PERMISSION_CODE,APPMANAGE_ICODE,PERMISSION_NAME,PERMISSION_PARENT_CODE,PERMISSION_SORT,PERMISSION_TYPE,PERMISSION_MENU_SHOW,PERMISSION_JSPATH,PERMISSION_ACTION,PERMISSION_MENU_TYPE,PERMISSION_ORDER,PERMISSION_REMARK,DATA_STATE,TENANT_CODE)";
		sql+=" VALUES (";
		// Property names follow the same order as the column names above, 14 of each; a new column
		// needs its property at the same position.
		List<String> colList=new ArrayList<String>(Arrays.asList("permissionCode","appmanageIcode","permissionName","permissionParentCode","permissionSort","permissionType","permissionMenuShow","permissionJspath","permissionAction","permissionMenuType","permissionOrder","permissionRemark","dataState","tenantCode"));
		for (int i = 0; i < colList.size(); i++) {
			// Only the last value omits the trailing comma, which keeps the VALUES list well
			// formed.
			sql+=getBeanSql(mpMpermissionDomainBean,colList.get(i),i==colList.size()-1);			
		}
		sql+=" );";
		sqlList.add(sql);
	}

	/**
	 * Renders one bean property as a SQL literal. A null property becomes unquoted null; any other
	 * value, numbers included, is turned into a string with backslashes and single quotes doubled,
	 * then wrapped in quotes, so 0 gives '0' and it's gives 'it''s'. A comma follows unless end is
	 * true; a null bean or blank name yields "" with no comma.
	 */
	private static String getBeanSql(Object obj,String name,boolean end){
		if(null==obj||StringUtils.isBlank(name)){
			return "";
		}
       String sql="";		
		Object value=BeanUtils.forceGetProperty(obj, name);
		if(null==value){
			sql+="null";
		}else{
			//转义字符串中的反斜杠和单引号
			sql+="'"+String.valueOf(value).replace("\\", "\\\\").replace("'", "''")+"'";
		}
		
		 if(!end){
			 sql+=",";
		 }
		return sql;
	}
	
	
	/**
	 * 创建权限控制
	 * @param controlBean
	 */
	public static void crtMpermission(ControlBean controlBean,List<String> sqlList,String permissionCode) {
		//父权限
		if(StringUtils.isBlank(controlBean.getADD_PERMISSION_CODE())&&StringUtils.isNotBlank(permissionCode)){
			// Parent row: top level with parent code "-1", menu show, sort and type 0, data state
			// 1, action set to the index URL and jspath to the context.
			MpMpermissionDomainBean vfoMpermissionDomainBean=new MpMpermissionDomainBean();
			vfoMpermissionDomainBean.setPermissionCode(permissionCode);
			vfoMpermissionDomainBean.setAppmanageIcode(controlBean.getAPPMANAGE_ICODE());
			vfoMpermissionDomainBean.setPermissionMenuShow(0);
			vfoMpermissionDomainBean.setPermissionSort(0);
			vfoMpermissionDomainBean.setPermissionType(0);
			vfoMpermissionDomainBean.setPermissionAction(controlBean.getINDEX_URL());
			vfoMpermissionDomainBean.setPermissionJspath(controlBean.getControlConfig().getContext());
			vfoMpermissionDomainBean.setPermissionParentCode("-1");
			vfoMpermissionDomainBean.setDataState(1);
			vfoMpermissionDomainBean.setTenantCode(controlBean.getTenantCode());
			vfoMpermissionDomainBean.setPermissionName(controlBean.getControlConfig().getName());
			createMpermissionSql(sqlList, vfoMpermissionDomainBean);
			// Storing the code makes the list rows below and a later menu row reference this
			// parent; a second call on the same bean skips the parent row.
			controlBean.setADD_PERMISSION_CODE(permissionCode);
		}
		MpMpermissionListDomainBean	mpermisslist=new MpMpermissionListDomainBean();
		
		mpermisslist.setAppmanageIcode(controlBean.getAPPMANAGE_ICODE());
		mpermisslist.setPermissionListSort(0);
		mpermisslist.setPermissionListType(0);
		mpermisslist.setDataState(1);
		mpermisslist.setTenantCode(controlBean.getTenantCode());
		
		// Nine list rows follow, one per generated path, each under ADD_PERMISSION_CODE; the index
		// path is named after the module name, the others carry fixed labels.
		saveMpermissonList( controlBean,sqlList, controlBean.getADD_URL(),"新增", controlBean.getADD_PERMISSION_CODE());
		
		saveMpermissonList( controlBean,sqlList, controlBean.getADD_POST_URL(),"新增保存", controlBean.getADD_PERMISSION_CODE());
		
		saveMpermissonList( controlBean,sqlList, controlBean.getSTAR_STOP_URL(),"状态修改", controlBean.getADD_PERMISSION_CODE());
		
		saveMpermissonList( controlBean,sqlList, controlBean.getDELETE_URL(),"删除", controlBean.getADD_PERMISSION_CODE());
		
		saveMpermissonList( controlBean,sqlList, controlBean.getINDEX_URL(),controlBean.getControlConfig().getName(), controlBean.getADD_PERMISSION_CODE());
		saveMpermissonList( controlBean,sqlList, controlBean.getINDEX_URLQUERY(),"查询", controlBean.getADD_PERMISSION_CODE());
		
		saveMpermissonList( controlBean,sqlList, controlBean.getUPDATE_URL(),"修改", controlBean.getADD_PERMISSION_CODE());
		saveMpermissonList( controlBean,sqlList, controlBean.getUPDATE_POST_URL(),"修改保存", controlBean.getADD_PERMISSION_CODE());
		
		saveMpermissonList( controlBean,sqlList, controlBean.getVIEW_URL(),"查看", controlBean.getADD_PERMISSION_CODE());
	}
	
	
	private static void createMpermissionListSql(List<String> sqlList,MpMpermissionListDomainBean mpermisslist){
		if(null==sqlList||null==mpermisslist){
			return ;
		}
		String sql="INSERT INTO mp_mpermission_list(APPMANAGE_ICODE,PERMISSION_CODE,PERMISSION_LIST_ACTION,PERMISSION_LIST_METHOD,PERMISSION_LIST_SORT,PERMISSION_LIST_TYPE,PERMISSION_LIST_JSPATH,PERMISSION_LIST_NAME,PERMISSION_LOG_START,PERMISSION_LOG_END,PERMISSION_LOG_SNO,PERMISSION_LOG_NNO,DATA_STATE,TENANT_CODE)";
		sql+=" VALUES (";
		// Same pairing by position as for mp_mpermission, 14 columns and 14 properties.
		List<String> colList=new ArrayList<String>(Arrays.asList("appmanageIcode","permissionCode","permissionListAction","permissionListMethod","permissionListSort","permissionListType","permissionListJspath","permissionListName","permissionLogStart","permissionLogEnd","permissionLogSno","permissionLogNno","dataState","tenantCode"));
		for (int i = 0; i < colList.size(); i++) {
			sql+=getBeanSql(mpermisslist,colList.get(i),i==colList.size()-1);			
		}
		sql+=" );";
		sqlList.add(sql);
	}
	
	/**
	 * @param controlBean 配置
	 * @param permissionListAction 
	 * @param permissionListName
	 * @param permissionCode
	 */
	public static void saveMpermissonList(ControlBean controlBean,List<String> sqlList,String permissionListAction,String permissionListName,String permissionCode) {
		// Builds one mp_mpermission_list row per call and appends its INSERT to sqlList.
		MpMpermissionListDomainBean	mpermisslist=new MpMpermissionListDomainBean();
		
		mpermisslist.setAppmanageIcode(controlBean.getAPPMANAGE_ICODE());
		mpermisslist.setPermissionListSort(0);
		mpermisslist.setPermissionListType(0);
		mpermisslist.setPermissionListAction(permissionListAction);
		// "*" is written as the method of every list row.
		mpermisslist.setPermissionListMethod("*");
		mpermisslist.setPermissionListName(permissionListName);
		
		mpermisslist.setPermissionCode(permissionCode);
		
		mpermisslist.setPermissionListJspath(controlBean.getControlConfig().getListJspath());
		mpermisslist.setDataState(1);
		mpermisslist.setTenantCode(controlBean.getTenantCode());
		createMpermissionListSql(sqlList, mpermisslist);
	}
	
	private static void createMmenuSql(List<String> sqlList,MpMmenu mpMmenu){
		if(null==sqlList||null==mpMmenu){
			return ;
		}
		String sql="INSERT INTO mp_mmenu(MENU_CODE,APPMANAGE_ICODE,MENU_ACTION,MENU_JSPATH,MENU_SHOW,MENU_TYPE,MENU_NAME,PERMISSION_CODE,MENU_PARENT_CODE,MENU_SELECT_CLASS,MENU_DEFAULT_CLASS,MENU_TARGET,MENU_INDEX_CODE,MENU_DETAILS_CODE,MENU_ORDER,MENU_REMARK,DATA_STATE,TENANT_CODE)";
		sql+=" VALUES (";
		// 18 columns and 18 properties, paired by position.
		List<String> colList=new ArrayList<String>(Arrays.asList("menuCode","appmanageIcode","menuAction","menuJspath","menuShow","menuType","menuName","permissionCode","menuParentCode","menuSelectClass","menuDefaultClass","menuTarget","menuIndexCode","menuDetailsCode","menuOrder","menuRemark","dataState","tenantCode"));
		for (int i = 0; i < colList.size(); i++) {
			sql+=getBeanSql(mpMmenu,colList.get(i),i==colList.size()-1);			
		}
		sql+=" );";
		sqlList.add(sql);
	}
	
	/**
	 * 栏目控制
	 * @param controlBean
	 * @param sqlList
	 */
	public static void crtMmenu(ControlBean controlBean,List<String> sqlList) {
		MpMmenu	vfoMmenu=new MpMmenu();
		
		vfoMmenu.setMenuParentCode(controlBean.getMENU_PARENT_CODE());
		vfoMmenu.setAppmanageIcode(controlBean.getAPPMANAGE_ICODE());
		vfoMmenu.setMenuShow(0);
		
		vfoMmenu.setMenuAction(controlBean.getINDEX_URL());
		
		vfoMmenu.setMenuName(controlBean.getControlConfig().getName());
		// Uses whatever crtMpermission left in ADD_PERMISSION_CODE, so on a fresh bean without
		// that step the menu gets an empty code.
		vfoMmenu.setPermissionCode(controlBean.getADD_PERMISSION_CODE());
		
		vfoMmenu.setMenuJspath(controlBean.getControlConfig().getContext());
		// An empty default class is written as '' rather than null.
		vfoMmenu.setMenuDefaultClass("");
		vfoMmenu.setMenuCode(controlBean.getMENU_CODE());
		// Integer.valueOf throws NumberFormatException unless MENU_ORDER is a decimal integer; "4"
		// gives 4, "" fails.
		vfoMmenu.setMenuOrder(Integer.valueOf(controlBean.getMENU_ORDER()));
		vfoMmenu.setDataState(1);
		vfoMmenu.setTenantCode(controlBean.getTenantCode());
		
		createMmenuSql(sqlList, vfoMmenu);
	}
	
	/**
	 * Returns s unchanged if its first character is already lower case, otherwise rebuilds it with
	 * that character lowered; "Appmanage" gives "appmanage". An empty string throws
	 * StringIndexOutOfBoundsException and null throws NullPointerException.
	 */
	public static String toLowerCaseFirstOne(String s){
		  if(Character.isLowerCase(s.charAt(0)))
		    return s;
		  else
		    return (new StringBuilder()).append(Character.toLowerCase(s.charAt(0))).append(s.substring(1)).toString();
		}
	
	/**
	 * Mirror of the method above for upper case; "appmanage" gives "Appmanage", and a first
	 * character without case, such as a digit, leaves the result equal to s.
	 */
	public static String toUpperCaseFirstOne(String s){
		  if(Character.isUpperCase(s.charAt(0)))
		    return s;
		  else
		    return (new StringBuilder()).append(Character.toUpperCase(s.charAt(0))).append(s.substring(1)).toString();
		}

}
