<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>uinfo: index</title></head>
<body>
<h1>uinfo: index</h1>
</body>
</html>
