<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>trade flow</title></head>
<body>
<h1>trade flow: list</h1>
<form action="list">
<p><label>ptradeSeqno <input name="ptradeSeqno" value="${ptradeSeqno!}"/></label> <label>merchantCode <input name="merchantCode" value="${merchantCode!}"/></label>
<label>opuserCode <input name="opuserCode" value="${opuserCode!}"/></label> <button>query</button> <a href="download">download</a></p>
</form>
<#if secondaryTenants??><p>tenants: <#list secondaryTenants as s>${s.tenantCode!} </#list></p></#if>
<table>
<tr><#list tableTitles![] as title><th>${title}</th></#list></tr>
<#list tradelist![] as t>
<tr><td>${t.businessOrderno!}</td><td>${t.ptradeSeqno!}</td><td>${t.paymentMemo!}</td><td>${t.opuserName!}</td><td>${t.merchantCode!}</td><td>${t.orderAmount!}</td><td>${t.ptradeTypeDesc!(t.ptradeType!"")}</td><td>${(t.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</td><td>${t.dataStateDesc!(t.dataState!"")}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
