<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>mrole: add</title></head>
<body>
<h1>mrole: add</h1>
<form action="addSave.json" method="post"><p><button type="submit">save</button></p></form>
</body>
</html>
