<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>${title!"work orders"}</title></head>
<body>
<h1>${title!"work orders"}</h1>
<form action="list">
<p><label>projectCode <input name="projectCode" value="${(paramMap.projectCode)!}"/></label> <button>query</button></p>
</form>
<table id="results">
<tr><th>code</th><th>elevatorCode</th><th>badCode</th><th>badDesc</th><th>type</th><th>closed</th><th>address</th><th>phones</th></tr>
<#list results![] as r>
<tr><td>${(r.workOrderCode)!}${(r.elevatorBadCode)!}</td><td>${(r.opBillno1)!}${(r.elevatorCode)!}</td><td>${(r.badCode)!}</td>
<td>${(r.badDesc)!}</td><td>${(r.orderTypeDesc)!(r.orderType)!}</td><td>${(r.hasClose)!}</td><td>${(r.areaAddress)!}</td>
<td>${(r.useCompanyPhone)!} ${(r.repairCompanyPhone)!}</td></tr>
</#list>
</table>
<#if badCodes??><p>faults: <#list badCodes?keys as k>${k}=${badCodes[k]!} </#list></p></#if>
</body>
</html>
