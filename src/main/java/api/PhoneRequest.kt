/*
 * Gson body that sends one phone number under the phone key.
 */
package api

import com.google.gson.annotations.SerializedName

class PhoneRequest(@field:SerializedName("phone") private val phone: String)
