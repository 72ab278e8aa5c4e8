<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>statistical: selledQuery</title></head>
<body>
<h1>statistical: selledQuery</h1>
<form action="../selled/query">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if (paramMap.projectCode)?? && paramMap.projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>startDate <input name="startDate" value="${(paramMap.startDate)!}"/></label> <label>endDate <input name="endDate" value="${(paramMap.endDate)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>otherCode</th><th>preSellArea</th><th>preAveragePrice</th><th>preSumPrice</th><th>unsellArea</th><th>unsellSumPrice</th><th>unSellPercent</th><th>rgHouseCount</th><th>rcHouseCount</th></tr>
<#if selledList??><#list selledList as s>
<tr><td>${(s.otherCode)!}</td><td>${(s.preSellArea)!}</td><td>${(s.preAveragePrice)!}</td><td>${(s.preSumPrice)!}</td><td>${(s.unsellArea)!}</td><td>${(s.unsellSumPrice)!}</td><td>${(s.unSellPercent)!}</td><td>${(s.rgHouseCount)!}</td><td>${(s.rcHouseCount)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
