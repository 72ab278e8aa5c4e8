<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>moppermis: view</title></head>
<body>
<h1>moppermis: view</h1>
<pre id="view"></pre>
</body>
</html>
