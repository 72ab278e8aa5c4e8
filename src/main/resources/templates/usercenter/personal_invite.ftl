<#setting number_format="computer">
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>usercenter: personal_invite</title></head>
<body>
<h1>usercenter: personal_invite</h1>
<p>${(inviteCode)!} ${(personCount)!}</p>
</body>
</html>
