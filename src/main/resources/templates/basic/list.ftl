<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>basic: list</title></head>
<body>
<h1>basic: list</h1>
<p><a href="sendmessage_get">send a message</a></p>
<table>
<tr><th>imsgCode</th><th>imsgType</th><th>imsgSubject</th><th>imsgContent</th><th>imsgAuserName</th></tr>
<#list imsglist![] as m>
<tr><td>${m.imsgCode!}</td><td>${m.imsgType!}</td><td>${m.imsgSubject!}</td><td>${m.imsgContent!}</td><td>${m.imsgAuserName!}</td></tr>
</#list>
</table>
</body>
</html>
