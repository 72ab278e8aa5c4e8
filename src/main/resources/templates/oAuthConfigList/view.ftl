<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>oAuthConfigList: view</title></head>
<body>
<h1>oAuthConfigList: view</h1>
<pre id="view"></pre>
</body>
</html>
