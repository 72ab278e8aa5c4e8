<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>adverts released to elevators</title></head>
<body>
<h1>adverts released to elevators</h1>
<form action="list">
<p><label>projectCode <input name="projectCode" value="${(paramMap.projectCode)!}"/></label> <button>query</button></p>
</form>
<p>projects: <#list projects![] as p>${(p.projectCode)!}=${(p.projectName)!} </#list></p>
<table id="results">
<tr><th>id</th><th>advertiseCode</th><th>elevatorCode</th><th>area</th><th>releaseDay</th><th>state</th></tr>
<#list results![] as r>
<tr><td>${(r.releaseDetailsId)!}</td><td>${(r.advertiseCode)!}</td><td>${(r.otherBillon)!}</td><td>${(r.areaName)!}</td>
<td>${(r.releaseDay)!}</td><td>${(r.dataStateDesc)!(r.dataState)!}</td></tr>
</#list>
</table>
</body>
</html>
