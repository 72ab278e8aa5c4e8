<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>fstatistical: selledQuery</title></head>
<body>
<h1>fstatistical: selledQuery</h1>
<form action="list">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if (paramMap.projectCode)?? && paramMap.projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>endDate <input name="endDate" value="${(paramMap.endDate)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>otherCode</th><th>otherName</th><th>unTotalHouse</th><th>unTotalArea</th><th>sellTotalHouse</th><th>sellTotalPrice</th><th>totalCount</th><th>alreadyReceivables</th><th>totalLoanAmount</th></tr>
<#if results??><#list results as r>
<tr><td>${(r.otherCode)!}</td><td>${(r.otherName)!}</td><td>${(r.unTotalHouse)!}</td><td>${(r.unTotalArea)!}</td><td>${(r.sellTotalHouse)!}</td><td>${(r.sellTotalPrice)!}</td><td>${(r.totalCount)!}</td><td>${(r.alreadyReceivables)!}</td><td>${(r.totalLoanAmount)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
