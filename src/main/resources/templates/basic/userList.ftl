<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>staff</title></head>
<body>
<h1>staff</h1>
<form action="list">
<p><label>userPhone <input name="userPhone" value="${(paramMap.userPhone)!}"/></label> <button>query</button></p>
</form>
<table id="results">
<tr><th>id</th><th>userCode</th><th>name</th><th>phone</th><th>role</th><th>company</th><th>certificate</th></tr>
<#list users![] as u>
<tr><td>${(u.userId)!}</td><td>${(u.userCode)!}</td><td>${(u.userRelname)!}</td><td>${(u.userPhone)!}</td><td>${(u.roleName)!(u.roleCode)!}</td>
<td>${(u.companyCode)!}</td><td>${(u.otherCertNo1)!}</td></tr>
</#list>
</table>
</body>
</html>
