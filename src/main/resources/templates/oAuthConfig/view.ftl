<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>oAuthConfig: view</title></head>
<body>
<h1>oAuthConfig: view</h1>
<pre id="view"></pre>
</body>
</html>
