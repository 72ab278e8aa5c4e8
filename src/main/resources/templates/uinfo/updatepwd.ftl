<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>uinfo: updatepwd</title></head>
<body>
<h1>uinfo: updatepwd</h1>
</body>
</html>
