<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>capital flow</title></head>
<body>
<h1>capital flow: index</h1>
<form action="index">
<p><label>selectName <input name="selectName" value="${selectName!}"/></label> <label>selectValue <input name="selectValue" value="${selectValue!}"/></label>
<label>faccountType <input name="faccountType" value="${faccountType!}"/></label> <label>orderDc <input name="orderDc" value="${orderDc!}"/></label>
<label>startDate <input name="startDate" value="${startDate!}"/></label> <label>endDate <input name="endDate" value="${endDate!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>gmtCreate</th><th>businessOrderno</th><th>faccountOuterName</th><th>orderDc</th><th>orderAmount</th><th>faccountAfamount</th></tr>
<#list accountlist![] as a>
<tr><td>${(a.gmtCreate?string("yyyy-MM-dd HH:mm:ss"))!}</td><td>${a.businessOrderno!}</td><td>${a.faccountOuterName!}</td><td>${a.orderDc!}</td><td>${a.orderAmount!}</td><td>${a.faccountAfamount!}</td></tr>
</#list>
</table>
<#if pageTools??><p>page ${pageTools.pageNo!} of ${pageTools.pageCount!}, ${pageTools.recordCount!} in all</p></#if>
</body>
</html>
