<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mpermissionlist: view</title></head>
<body>
<h1>mpermissionlist: view</h1>
<pre id="view"></pre>
</body>
</html>
