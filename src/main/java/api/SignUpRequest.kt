package api

import f8.c_2

class SignUpRequest(
    @field:c_2("phone")
    private val phone: String,
    @field:c_2("code")
    private val code: String
)
