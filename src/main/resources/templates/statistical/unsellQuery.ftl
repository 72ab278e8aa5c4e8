<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>statistical: unsellQuery</title></head>
<body>
<h1>statistical: unsellQuery</h1>
<form action="query">
<p><label>project <select name="projectCode"><#if projects??><#list projects as p><option value="${(p.projectCode)!}"<#if (paramMap.projectCode)?? && paramMap.projectCode == (p.projectCode)!''> selected</#if>>${(p.projectName)!}</option></#list></#if></select></label>
<label>startDate <input name="startDate" value="${(paramMap.startDate)!}"/></label> <label>endDate <input name="endDate" value="${(paramMap.endDate)!}"/></label> <button>query</button></p>
</form>
<table>
<tr><th>otherCode</th><th>preSellArea</th><th>unsellHouseCount</th><th>unsellArea</th><th>unsellSumPrice</th><th>averagePrice</th><th>unsellPrecent</th></tr>
<#if unSellList??><#list unSellList as u>
<tr><td>${(u.otherCode)!}</td><td>${(u.preSellArea)!}</td><td>${(u.unsellHouseCount)!}</td><td>${(u.unsellArea)!}</td><td>${(u.unsellSumPrice)!}</td><td>${(u.averagePrice)!}</td><td>${(u.unsellPrecent)!}</td></tr>
</#list></#if>
</table>
</body>
</html>
