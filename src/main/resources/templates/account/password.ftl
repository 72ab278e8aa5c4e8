<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account: password</title></head>
<body>
<h1>account: password</h1>
<p id="userName">${(user.userName)!}</p>
</body>
</html>
