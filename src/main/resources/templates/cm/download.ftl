<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cm: download</title></head>
<body>
<h1>cm: download</h1>
<p id="javaSDK_fileCode">${javaSDK_fileCode!}</p>
</body>
</html>
