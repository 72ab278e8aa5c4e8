<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mmenu: view</title></head>
<body>
<h1>mmenu: view</h1>
<pre id="view"></pre>
</body>
</html>
