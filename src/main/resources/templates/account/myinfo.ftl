<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account: myinfo</title></head>
<body>
<h1>account: myinfo</h1>
<p id="userName">${(user.userName)!}</p>
<p id="mbextendCode">${(mberextend.mbextendCode)!}</p>
</body>
</html>
