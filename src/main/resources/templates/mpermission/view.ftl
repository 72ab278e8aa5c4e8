<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mpermission: view</title></head>
<body>
<h1>mpermission: view</h1>
<pre id="view"></pre>
</body>
</html>
