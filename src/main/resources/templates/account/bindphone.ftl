<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>account: bindphone</title></head>
<body>
<h1>account: bindphone</h1>
<p id="resultUrl">${resultUrl!}</p>
<p id="userName">${(user.userName)!}</p>
</body>
</html>
