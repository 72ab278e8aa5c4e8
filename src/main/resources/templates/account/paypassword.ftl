<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account: paypassword</title></head>
<body>
<h1>account: paypassword</h1>
<p id="userName">${(user.userName)!}</p>
<p id="isNotSettingPaypwd">${isNotSettingPaypwd!}</p>
</body>
</html>
