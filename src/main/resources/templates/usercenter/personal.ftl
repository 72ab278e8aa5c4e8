<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: personal</title></head>
<body>
<h1>usercenter: personal</h1>
<#if userInfo??><p>${(userInfo.userRelname)!} ${(userInfo.userPhone)!}</p></#if>
</body>
</html>
