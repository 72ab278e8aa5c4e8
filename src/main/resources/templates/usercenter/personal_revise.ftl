<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: personal_revise</title></head>
<body>
<h1>usercenter: personal_revise</h1>
<#if userInfo??><p>${(userInfo.userRelname)!} ${(userInfo.userPhone)!}</p></#if>
</body>
</html>
