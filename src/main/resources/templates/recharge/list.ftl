<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>recharges</title></head>
<body>
<h1>recharges</h1>
<form action="list">
<p><label>startDate <input name="startDate" value="${startDate!}"/></label> <label>endDate <input name="endDate" value="${endDate!}"/></label>
<label>queryUserCode <input name="queryUserCode" value="${queryUserCode!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>rechargeCode</th><th>userCode</th><th>userName</th><th>rechargeMoney</th><th>rechargeState</th><th>fchannelCode</th><th>gmtCreate</th></tr>
<#list rechargeList![] as r>
<tr><td>${r.rechargeCode!}</td><td>${r.userCode!}</td><td>${r.userName!}</td><td>${r.rechargeMoney!}</td><td>${r.rechargeState!}</td><td>${r.fchannelCode!}</td><td>${(r.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
