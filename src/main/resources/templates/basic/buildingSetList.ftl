<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>project staff</title></head>
<body>
<h1>project staff</h1>
<table id="results">
<tr><th>projectCode</th><th>userCode</th><th>user</th></tr>
<#list projectSts![] as s>
<tr><td>${(s.projectCode)!}</td><td>${(s.userCode)!}</td><td>${(s.userBean.userName)!}</td></tr>
</#list>
</table>
</body>
</html>
