<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>oAuthConfigList: edit</title></head>
<body>
<h1>oAuthConfigList: edit</h1>
<form action="editSave.json" method="post"><p><button type="submit">save</button></p></form>
</body>
</html>
