/*
 * Handles channel-out payout records for the logged-in tenant: listing them, exporting a day's
 * batch to Excel and marking batches paid. index pages records through CmChannelRepository and
 * fills in each row's operator phone from the member repository. creatreFile.json selects records
 * with dataState 0 for one channel and day and renders them with creatExcel. It stores the
 * workbook via saveFile, deletes the first existing summary row for that tenant, channel and date,
 * and saves a new one carrying the batch number and file name. pay.json sets dataState 3 for each
 * comma-separated batch number.
 */
package com.talvibex.laser.html.transfer.controller;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.core.auth.UserSession;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.core.util.HtmlUtil;
import com.talvibex.laser.html.facade.cm.domain.CmChannelOutReDomain;
import com.talvibex.laser.html.facade.cm.repository.CmChannelRepository;
import com.talvibex.laser.html.facade.mm.domain.MmMbuserReDomain;
import com.talvibex.laser.html.facade.mm.repository.MmMerberRepository;
import com.talvibex.laser.html.facade.pte.repository.PtfchannelRepository;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.html.facade.um.repository.TenantRepository;
import com.talvibex.laser.html.springmvc.SpringmvcController;
import com.talvibex.laser.html.facade.fm.domian.FileDomain;
import com.talvibex.laser.html.transfer.bean.CmChannelOut;
import com.talvibex.laser.html.transfer.bean.CmChannelOutSum;
import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.file.FileBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtil;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/web/transfer")
public class TransferController extends SpringmvcController{


    @Autowired
    private PtfchannelRepository ptfchannelRepository;
    @Autowired
    private TenantRepository tenantRepository;

    @Autowired
    CmChannelRepository channelRepository;

    @Autowired
    MmMerberRepository merberRepository;


    protected String getContext() {
        return "transfer";
    }

    /**
     *代发付款
     * @return
     */
    @RequestMapping("index")
    public String index(HttpServletRequest request, ModelMap map ,String startDate, String fchannelClassifyCode,String endDate){

        UserSession user = getUserSession(request);
        // The tenant looked up from the session user's member code only scopes the channel list;
        // the record query uses getTenantCode(request).
        TmTenantReDomain tm = tenantRepository.getTenantByMerberCode(user.getUserPcode());
        // 查询出可用的资金账户
        map.put("ptfchannelList", ptfchannelRepository.getptfchannelOut(tm.getTenantCode()));

        // selectTime and channelOutSeqno are read from this paging map rather than from method
        // parameters.
        Map<String, Object> pmap= HtmlUtil.buildPageMap(request);
        pmap.put("tenantCode", getTenantCode(request));
        Object selectTime= pmap.get("selectTime");

        // selectTime must parse as an integer, or Integer.parseInt throws. It is passed with
        // today's date to DateUtil.getAfterDate, and the window runs from midnight of the
        // resulting day to the current time.
        if(selectTime!=null){
            map.put("selectTime", selectTime);
            String sdate=DateUtil.getAfterDate(new Date(),(Integer.parseInt(selectTime.toString()) ),  "yyyy-MM-dd");
            pmap.put("startDate", sdate+" 00:00:00");
            pmap.put("endDate", DateUtil.getDateStr("yyyy-MM-dd HH:mm:ss"));

        }
        // Explicit start and end dates are applied after the selectTime window, so they overwrite
        // it when both are given.
        if(StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(endDate)){
            pmap.put("startDate", DateUtils.getDateToString(startDate, "yyyy-MM-dd"));
            // The end date goes through getAfterDate with offset 1 before reformatting, the same
            // step the file query applies to its end date.
            pmap.put("endDate", DateUtils.getDateToString(DateUtil.getAfterDate(endDate, 1,"yyyy-MM-dd"), "yyyy-MM-dd"));
        }
        Object channelOutSeqno= pmap.get("channelOutSeqno");
        // Only a non-empty sequence number is echoed to the view; the value stays in pmap either
        // way.
        if(channelOutSeqno!=null &&!channelOutSeqno.equals("")){
            map.put("channelOutSeqno", channelOutSeqno);
        }

        SupQueryResult<CmChannelOutReDomain> result = channelRepository.queryChannelOutPage(pmap);
        List<CmChannelOutReDomain> list = result.getList();
        //手机号
        if(ListUtil.isNotEmpty(list)){
            // Each row on the current page costs one member lookup, and rows with no matching user
            // keep their phone unset.
            for (CmChannelOutReDomain cmChannelOutReDomain : list) {
                MmMbuserReDomain mbuser = merberRepository.getMbuserByMerber(cmChannelOutReDomain.getOpuserCode(),cmChannelOutReDomain.getTenantCode());
                if(mbuser != null){
                    cmChannelOutReDomain.setUserPhone(mbuser.getMbuserPhone());
                }
            }
        }

        map.addAttribute("list",list);
        map.addAttribute("pageTools", buildPage(result.getPageTools(), request));
        // The raw date strings are echoed, not the reformatted values sent to the query.
        map.addAttribute("startDate",startDate);
        map.addAttribute("fchannelClassifyCode",fchannelClassifyCode);
        map.addAttribute("endDate",endDate);
        return getFtlTempPath(request)+"index";

    }

    /**
     * 生成excel
     * @param request
     * @return
     */
    @RequestMapping(value="creatreFile.json")
    @ResponseBody
    public HtmlJsonReBean creatreFile(HttpServletRequest request, ModelMap map ,CmChannelOutSum channelOutSum){
        // A null summary returns an error before any service call.
        if(channelOutSum == null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空！");
        }
        PostParamMap<String, Object> postmap=new PostParamMap<String, Object>("cm.channelOut.queryChannelOutPage");
        Map<String, Object> pmap= new HashMap<>();
        pmap.put("tenantCode", getTenantCode(request));
        pmap.put("startDate",channelOutSum.getChannelOutSumDate());
        // channelOutSumDate must be in yyyyMMdd form for this parse. startDate is sent as given,
        // and endDate is that day after getAfterDate with offset 1.
        pmap.put("endDate",DateUtil.getAfterDate(DateUtils.getDateToString(channelOutSum.getChannelOutSumDate(),"yyyyMMdd"), 1,"yyyyMMdd"));
        // The summary's fchannelCode filters records by their fchannelClassifyCode.
        pmap.put("fchannelClassifyCode", channelOutSum.getFchannelCode());
        pmap.put("dataState", 0);
        postmap.putParamToJson("map", pmap);
        SupQueryResult<CmChannelOut> rs=htmlIBaseService.sendReSupObject(postmap, CmChannelOut.class);
        // A null result, null list or empty list all return the same error, and no file is
        // created.
        if(rs ==null || rs.getList() ==null ||rs.getList().size() ==0){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有查询到出款信息");
        }
        // A yyyyMMddHHmmss timestamp is followed by nextInt(99), which is 0 to 98 with no padding.
        // The length therefore varies: a suffix of 7 gives 15 characters, and 42 gives 16.
        String batchNumber = DateUtil.getDateOfString(new Date().getTime(),"yyyyMMddHHmmss") + new Random().nextInt(99) ;

        // The name ends in ".out". saveFile splits it at the last dot, storing type "out" and the
        // rest as the name that downloadfile later looks up.
        String fileName = getTenantCode(request) + batchNumber + channelOutSum.getFchannelCode() + channelOutSum.getChannelOutSumDate()+ ".out";
        //生成excel
        FileDomain fileDomain = saveFile(fileName,creatExcel(rs.getList()),getTenantCode(request),"file_03");
        // Null covers both null bytes and any exception inside saveFile, because that method
        // catches everything.
        if(fileDomain == null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件保存失败");
        }
        //先查询旧状态
        postmap= new PostParamMap<String, Object>("cm.channelOutSum.queryChannelOutSumPage");
        // The shared map is cleared so the export filters, such as dataState and startDate, are
        // not sent with the summary lookup.
        pmap.clear();
        pmap.put("fchannelCode",channelOutSum.getFchannelCode());
        pmap.put("channelOutSumDate",channelOutSum.getChannelOutSumDate());
        pmap.put("tenantCode", getTenantCode(request));
        postmap.putParamToJson("map", pmap);
        SupQueryResult<CmChannelOutSum> old = htmlIBaseService.sendReSupObject(postmap, CmChannelOutSum.class);
        // Only the first matching summary is deleted, and the delete's reply is not examined.
        if(old != null && old.getList() != null  && old.getList().size() != 0){
           postmap=new PostParamMap<String, Object>("cm.channelOutSum.deleteChannelOutSum");
            postmap.putParam("channelOutSumId", old.getList().get(0).getChannelOutSumId());
            htmlIBaseService.sendMesReJson(postmap);
        }
        
        postmap=new PostParamMap<String, Object>("cm.channelOutSum.saveChannelOutSum");
        // The new summary carries the same batch number and file name as the stored workbook,
        // which links the two.
        channelOutSum.setBatchNumber(batchNumber);
        channelOutSum.setTenantCode(getTenantCode(request));
        channelOutSum.setChannelOutSumFilename(fileName);
        postmap.putParamToJson("cmChannelOutSumDomain", channelOutSum);
        return  htmlIBaseService.sendMesReBean(postmap);
    }

    /**
     * 生成excel文件
     * @param list
     * @return
     */
    private byte[] creatExcel(List<CmChannelOut> list) {
        //创建工作簿
        Workbook wb = new HSSFWorkbook();
        //创建sheet
        Sheet sheet = wb.createSheet("批量付款文件");
        //创建第一行
        Row title_row = sheet.createRow(0);
        //设定行高
        title_row.setHeight((short)(40*20));
        //创建cell
        Cell title_cell = title_row.createCell(0);
        //表头
        String [] headers = new String[]{"序号","交易编号","金额","付款账号","生成日期","开户人名称","开户行名称"};

        // Row 0 holds the title and row 1 the column headers; the title cell is merged across all
        // seven header columns, index 0 to 6.
        Row header_row = sheet.createRow(1);
        // POI row heights are in twentieths of a point, so this is 24 points and the title row
        // above is 40.
        header_row.setHeight((short) (24*20));
        title_cell.setCellValue("批量付款文件");
        sheet.addMergedRegion(new CellRangeAddress(0,0,0,headers.length-1));
        for(int i=0;i<headers.length;i++){
            Cell cell = header_row.createCell(i);
            cell.setCellValue(headers[i]);
        }
        // Data rows start at index 2, below the title and header, and the serial number in column
        // 0 counts from 1.
        for(int i=0;i<list.size();i++){
            //创建数据行
            Row row = sheet.createRow(i+2);
            CmChannelOut obj = list.get(i);
            Cell cell = row.createCell(0);
            cell.setCellValue(i+1);
            cell = row.createCell(1);
            cell.setCellValue(obj.getBusinessOrderno());
            cell = row.createCell(2);
            // The amount is stored as text with two decimals, e.g. 12.5 becomes "12.50", so the
            // cell is a string rather than a number.
            DecimalFormat df = new DecimalFormat("0.00");
            cell.setCellValue(df.format(obj.getOrderAmount()));
            cell = row.createCell(3);
            cell.setCellValue(obj.getFaccountId());
            cell = row.createCell(4);
            cell.setCellValue(DateUtil.getDateString(obj.getGmtCreate(),"yyyy-MM-dd"));
            cell = row.createCell(5);
            cell.setCellValue(obj.getAccountName());
            cell = row.createCell(6);
            cell.setCellValue(obj.getBankName());
        }
        //文件输出
        try {
            // The workbook is serialized in memory, and an IOException is rethrown as
            // SupperSysException.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            wb.write(os);
            byte[] b = os.toByteArray();
            os.close();
            return b;
        } catch (IOException e) {
            throw new SupperSysException(e.getMessage());
        }
    }

    /**
     * 保存文件
     * @param filename
     * @param b
     * @return
     */
    public FileDomain saveFile(String filename
            , byte[] b,String tenantCode,String fileSort) {
        FileDomain fileDomain = null;
        try {
            // Null bytes return null without calling the service.
            if (b == null) {
                return null;
            }
            PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
                    "fm.file.saveFile");
            // The name is split at its last dot, so "abc.out" gives type "out" and name "abc". A
            // name without a dot makes substring(0, -1) throw, which the catch turns into a null
            // return.
            String fileType = filename.substring(filename.lastIndexOf(".") + 1,
                    filename.length());
            String name = filename.substring(0, filename.lastIndexOf("."));
            FileDomain fileDomainBean = new FileDomain();
            fileDomainBean.setFileName(name);
            fileDomainBean.setFileSize((int) b.length);
            // fileType is always "1" here, while the real extension goes to fileCtype.
            fileDomainBean.setFileType("1");
            fileDomainBean.setFileCtype(fileType);
            fileDomainBean.setFileSort(fileSort);
            fileDomainBean.setTenantCode(tenantCode);
            // A single FileBean carries the bytes, and the metadata bean travels beside it as
            // separate JSON.
            List<FileBean> fileBeanList = new ArrayList();
            FileBean fileBean = new FileBean();
            fileBean.setFileType(fileType);
            fileBean.setOriginalFilename(name);
            fileBean.setSize((long) b.length);
            fileBean.setBytes(b);
            fileBeanList.add(fileBean);
            pmap.putParamToJson("fmFileDomainBean", fileDomainBean);
            pmap.putParamToJson("fileBeanList", fileBeanList);
            fileDomain = (FileDomain) htmlIBaseService.senReObject(
                    pmap, FileDomain.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileDomain;
    }

    /**
     * 调用接口
     * @return
     */
    @RequestMapping(value="pay.json")
    @ResponseBody
    public HtmlJsonReBean pay(HttpServletRequest request,String ids){
       // ids are comma-separated batch numbers, and each one gets its own updateChannelOutBitch
       // call setting dataState 3.
       if(StringUtils.isNotBlank(ids)){
           String[] outIds = ids.split(",");
           HtmlJsonReBean reBean = null;
           for (String id : outIds) {
               Map<String,Object> map = new HashMap<>();
               map.put("batchNumber",id);
               map.put("dataState",3);
               reBean = channelRepository.updateChannelOutBitch(map);
           }
           // The response carries only the result of the last update in the loop.
           return reBean;
       }else {
          // Blank or missing ids return an error bean without any update.
          return  new HtmlJsonReBean("error", "参数为空");
       }

    }


}
