package level.travel.model.plain_object.order.payment_method
