<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>cart: h5/cartNull</title></head>
<body>
<h1>cart: h5/cartNull</h1>
<p>the cart is empty</p>
</body>
</html>
