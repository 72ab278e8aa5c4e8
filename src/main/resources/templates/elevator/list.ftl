<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>elevators</title></head>
<body>
<h1>elevators</h1>
<form action="list">
<p><label>elevatorCode <input name="elevatorCode" value="${(paramMap.elevatorCode)!}"/></label> <button>query</button></p>
</form>
<table id="results">
<tr><th>id</th><th>elevatorCode</th><th>projectCode</th><th>unitCode</th><th>place</th><th>state</th></tr>
<#list results![] as r>
<tr><td>${(r.elevatorId)!}</td><td>${(r.elevatorCode)!}</td><td>${(r.projectCode)!}</td><td>${(r.unitCode)!}</td>
<td>${(r.pcaName)!}</td><td>${(r.dataStateDesc)!(r.elevatorDataState)!}</td></tr>
</#list>
</table>
</body>
</html>
