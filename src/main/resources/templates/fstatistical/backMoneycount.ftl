<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>fstatistical: backMoneycount</title></head>
<body>
<h1>fstatistical: backMoneycount</h1>
<form action="backcount">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if (paramMap.projectCode)?? && paramMap.projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>endDate <input name="endDate" value="${(paramMap.endDate)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>otherCode</th><th>otherName</th><th>alreadyReceivables</th><th>shouldReceivables</th><th>providentFundAmount</th><th>shangDynastyAmount</th><th>totalLoanAmount</th></tr>
<#if results??><#list results as r>
<tr><td>${(r.otherCode)!}</td><td>${(r.otherName)!}</td><td>${(r.alreadyReceivables)!}</td><td>${(r.shouldReceivables)!}</td><td>${(r.providentFundAmount)!}</td><td>${(r.shangDynastyAmount)!}</td><td>${(r.totalLoanAmount)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
