<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>companies</title></head>
<body>
<h1>companies</h1>
<form action="list">
<p><label>userinfoCompname <input name="userinfoCompname" value="${(paramMap.userinfoCompname)!}"/></label> <button>query</button></p>
</form>
<p>types: <#list companyTypes![] as t>${(t.ddCode)!}=${(t.ddValue)!} </#list></p>
<table id="results">
<tr><th>id</th><th>code</th><th>name</th><th>type</th><th>contact</th><th>phone</th></tr>
<#list results![] as r>
<tr><td>${(r.userinfoId)!}</td><td>${(r.userinfoCode)!}</td><td>${(r.userinfoCompname)!}</td><td>${(r.companyTypeDesc)!}</td>
<td>${(r.userinfoCon)!}</td><td>${(r.userinfoConPhone)!}</td></tr>
</#list>
</table>
</body>
</html>
