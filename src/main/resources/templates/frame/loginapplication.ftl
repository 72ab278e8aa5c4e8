<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>login</title></head>
<body>
${fragmentData}
</body>
</html>
