<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>member: list</title></head>
<body>
<h1>member: list</h1>
<ul><#if mbUserList??><#list mbUserList as u><li>${(u.mbuserCode)!} ${(u.mbuserName)!} ${(u.mbuserPhone)!} ${(u.bankCardNum)!}</li></#list></#if></ul>
</body>
</html>
