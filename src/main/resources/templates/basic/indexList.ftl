<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>home attachments</title></head>
<body>
<h1>home attachments</h1>
<table id="results">
<tr><th>id</th><th>name</th><th>kind</th><th>url</th></tr>
<#list userattrs![] as a>
<tr><td>${(a.userattrId)!}</td><td>${(a.userattrName)!}</td><td>${(a.memo)!}</td><td>${(a.userattrUrl)!}</td></tr>
</#list>
</table>
</body>
</html>
