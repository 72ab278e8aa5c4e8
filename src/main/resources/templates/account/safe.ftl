<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account: safe</title></head>
<body>
<h1>account: safe</h1>
<p id="userName">${(user.userName)!}</p>
</body>
</html>
