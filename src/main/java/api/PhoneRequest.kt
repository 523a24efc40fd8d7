package api

import f8.c_2

class PhoneRequest(@field:c_2("phone") private val phone: String)
