<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital flow</title></head>
<body>
<h1>capital flow: list</h1>
<form action="list">
<p><label>memberInfo <input name="memberInfo" value="${memberInfo!}"/></label> <label>startDate <input name="startDate" value="${startDate!}"/></label>
<label>endDate <input name="endDate" value="${endDate!}"/></label> <button>query</button> <a href="download">download</a></p>
</form>
<#if secondaryTenants??><p>tenants: <#list secondaryTenants as s>${s.tenantCode!} </#list></p></#if>
<table>
<tr><th>gmtCreate</th><th>orderDc</th><th>businessOrderno</th><th>faccountOuterNo</th><th>faccountOuterName</th><th>orderAmount</th><th>dataState</th><th>faccountAfamount</th></tr>
<#list accountlist![] as a>
<tr><td>${(a.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</td><td>${a.orderDcDesc!(a.orderDc!"")}</td><td>${a.businessOrderno!}</td><td>${a.faccountOuterNo!}</td><td>${a.faccountOuterName!}</td><td>${a.orderAmount!}</td><td>${a.dataStateDesc!(a.dataState!"")}</td><td>${a.faccountAfamount!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
