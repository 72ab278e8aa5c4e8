<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>trade flow</title></head>
<body>
<h1>trade flow: index</h1>
<form action="index">
<p><label>ptradeSeqno <input name="ptradeSeqno" value="${ptradeSeqno!}"/></label> <label>businessOrderno <input name="businessOrderno" value="${businessOrderno!}"/></label>
<label>merchantCode <input name="merchantCode" value="${merchantCode!}"/></label> <label>opuserCode <input name="opuserCode" value="${opuserCode!}"/></label>
<label>startDate <input name="startDate" value="${startDate!}"/></label> <label>endDate <input name="endDate" value="${endDate!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>ptradeSeqno</th><th>businessOrderno</th><th>merchantCode</th><th>opuserCode</th><th>orderAmount</th><th>ptradeType</th><th>dataState</th></tr>
<#list tradelist![] as t>
<tr><td>${t.ptradeSeqno!}</td><td>${t.businessOrderno!}</td><td>${t.merchantCode!}</td><td>${t.opuserCode!}</td><td>${t.orderAmount!}</td><td>${t.ptradeType!}</td><td>${t.dataState!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
