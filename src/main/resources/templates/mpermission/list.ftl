<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mpermission: list</title></head>
<body>
<h1>mpermission: list</h1>
<table id="list"></table>
<script>/* rows from listQuery.json */</script>
</body>
</html>
