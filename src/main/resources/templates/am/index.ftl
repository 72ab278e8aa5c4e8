<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>am: index</title></head>
<body>
<h1>am: index</h1>
</body>
</html>
