/*
 * Turns an incoming InMessage into the RetParam for its routed service and stores it on the
 * Invoke. transParam checks the invoke and router property, merges the parameters, and enforces
 * mandatory ones through checkMustInput. It then builds the version-specific parameter list with
 * makeApiParamList and picks a parser. Failures return an OutMessage with a code and message, and
 * null means success.
 */
package com.talvibex.laser.service.esb.core.transformer;

import com.talvibex.laser.service.esb.core.dispatcher.InParserService;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.Invoke;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 解析工具类
 * 
 */
public class TransUtil {
	//错误码
	private final static String sys_code = "ecore.ESB.CORE.transUtil";
	
    /**
     * 输入参数解析成xxxXXXService.XXX接口的入参
     * 
     * @param inMessage
     * @return
     */
    public static OutMessage transParam(InMessage inMessage) {

        if(null==inMessage||null==inMessage.getInvoke()){
            // Error codes are built as sys_code plus a suffix naming the failed step.
            return new OutMessage(sys_code+".empty","解析适配器为空");
        }

        Invoke invoke=inMessage.getInvoke();
        ApiRouterProperty apiRouterProperty=invoke.getApiRouterProperty();
        if(null==apiRouterProperty){
            return new OutMessage(sys_code+".api","解析适配器为空");
        }
        //合并请求参数和解析参数
        inMessage.mergeParam();
        
        //检查是否必传参数
        String msg = checkMustInput(inMessage);
        // The check runs after mergeParam, so it reads the merged parameter map.
        if (StringUtils.isNotBlank(msg)){
        	return new OutMessage(sys_code+".param",msg );
        }
     
        String inadap=apiRouterProperty.getRouterInadap();   //取得适配
        RetParam retParam=invoke.getRetParam();
        // An informat of "xml" selects the XML parser bean; any other value, including a missing
        // one, selects the JSON parser.
        String format=inMessage.getAllParamMap().get("informat");
        VfinOpenParser penParser=null;
        List<ApiParam> apiParams= makeApiParamList(inMessage, invoke);
    	Map<String, Object> retMap=inMessage.getDisParamMap();
      if (StringUtils.isNotBlank(inadap)){
    	// vop_mapTobean and a blank adapter both use a VfinOpenParser chosen by format.
    	// vop_mapTobean calls parseMapToObject, while a blank adapter calls parse.
    	if("vop_mapTobean".equals(inadap)){
    		if("xml".equals(format)){
     	 		  penParser = (VfinOpenParser) SpringApplicationContextUtil.getBeanAndDispatcher("xmlVfinOpenParser");
    		}else{
    			  penParser = (VfinOpenParser) SpringApplicationContextUtil.getBeanAndDispatcher("jsonVfinOpenParser");
    		}
    		try{
    			  // The router's in-parser setting is passed as the class name of the object to
    			  // build.
    			  retParam = penParser.parseMapToObject(inMessage.getAllParamMap(), apiParams, invoke.getApiRouterProperty().getRouterInparser(), retMap);
    		}catch (SupperApiException se) {
    			// A SupperApiException keeps its own code and message, while any other exception
    			// gets a generic code: .inadapex here, .ex in the branch below.
    			return new OutMessage(se.getErrCode(), se.getErrMsg());
   			}catch (Exception se) {
				return new OutMessage(sys_code+".inadapex","解析异常");
			}
    	}else{
            // Any other adapter value is taken as the bean name of an InParserService, which
            // receives the whole InMessage. Exceptions from this parser are not caught here.
            InParserService inParserService=(InParserService)SpringApplicationContextUtil.getBeanAndDispatcher(inadap);
            if(null==inParserService){
                return new OutMessage(sys_code+".inadap","解析适配器为空");
            }
            retParam=inParserService.parse(inMessage);
      	}
      }else{
   		try{
      		if("xml".equals(format)){
      			penParser = (VfinOpenParser) SpringApplicationContextUtil.getBeanAndDispatcher("xmlVfinOpenParser");
      		}else{
      			penParser = (VfinOpenParser) SpringApplicationContextUtil.getBeanAndDispatcher("jsonVfinOpenParser");
      		}
      		retParam = penParser.parse(inMessage.getAllParamMap(), apiParams,retMap);
    	}catch (SupperApiException se) {
			return new OutMessage(se.getErrCode(), se.getErrMsg());
		}catch (Exception se) {
			return new OutMessage(sys_code+".ex","解析异常");
		}
      }
        
      Integer routerFile= apiRouterProperty.getRouterFile();
      if(null==routerFile){
        	// A missing file flag counts as 0, which turns file forwarding off.
        	routerFile=0;
      }
      
      //实现文件转发  没有解析 对象  获取上传的文件
      if(null == retParam && null != inMessage.getFileParams() && 0 !=routerFile){
      	// When parsing returns null but files were uploaded and routerFile is non-zero, a RetParam
      	// carrying only the files is built so that they still reach the service.
      	retParam = new RetParam();
      	retParam.setFileParams(inMessage.getFileParams());
      }
      
        invoke.setRetParam(retParam);
        // null signals success, and callers read the result from the invoke.
        return null;
    }

    /**
     * 检查是否必传参数
     * 
     * @param inMessage
     * @return
     */
    public static String checkMustInput(InMessage inMessage) {
    	
    	// Returns null when no parameters are declared or every mandatory one is present.
    	// Otherwise it returns a message naming the first missing parameter in list order.
    	String msg = null;
    	
    	List<ApiParam> paramList =inMessage.getInvoke().getApiProperty().getApiParamList();
    	Map<String, String> paramMap = inMessage.getAllParamMap();
    	
        if (CollectionUtils.isEmpty(paramList)) {
            return msg;
        }
        
        for (ApiParam apiParam : paramList) {
        	
            // paramInput 1 marks a parameter as mandatory; null or any other value means optional.
            if (apiParam.getParamInput() != null && apiParam.getParamInput() == 1) {
            	
                // Blank counts as missing, so a value of only spaces fails the check.
                if (StringUtils.isBlank(paramMap.get(apiParam.getParamName()))) {
                	msg = apiParam.getParamName() + " is not passed";
                	break;
                }
            }
        }
        return msg;
    }
    
    /**
     * 1.0版本直接取接口参数，其他版本复制接口参数并追加该版本的新增参数
     * @param inMessage
     * @param invoke
     * @return
     */
    public static List<ApiParam> makeApiParamList(InMessage inMessage, Invoke invoke){
        List<ApiParam> apiParams =null;
        List<ApiParam> apiParamList= invoke.getApiProperty().getApiParamList();
        // For version exactly "1.0", the property's own list is returned rather than a copy. Any
        // other version, including a missing one, gets per-parameter copies.
        if("1.0".equals(inMessage.getAllParamMap().get("version"))){
        	apiParams =apiParamList;
        } else {
        	apiParams = new ArrayList<ApiParam>();
        	if(ListUtil.isNotEmpty(apiParamList)){
        		for(ApiParam apiParam:apiParamList){
        			ApiParam newapiParam=new ApiParam();
        			try {
						BeanUtils.copyAllPropertys(newapiParam, apiParam);
					} catch (Exception e) {
					}
        			apiParams.add(newapiParam);
        		}
        		
        	}
        	if(MapUtil.isNotEmpty(invoke.getApiProperty().getOtherApiParamMap())){
        		// The version's extra parameters are appended after the copies and are added as
        		// they are, without being copied.
        		List<ApiParam> otherApiParamList=(List<ApiParam>) invoke.getApiProperty().getOtherApiParamMap().get(inMessage.getAllParamMap().get("version"));
        		if(ListUtil.isNotEmpty(otherApiParamList)){
        			apiParams.addAll(otherApiParamList);
        			
        		}
        	}
        }
        return apiParams;
    }
}
