package level.travel.model.dto
