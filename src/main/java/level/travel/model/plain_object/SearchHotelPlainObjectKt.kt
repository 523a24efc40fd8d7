package level.travel.model.plain_object
