package level.travel.model.plain_object

import f8.c_2

/**
 * All fields are non-null; srcSet is kept as one unparsed string.
 */
class OperatorLogoPlainObject(
    @c_2("src")
    val src: String,
    @c_2("srcset")
    val srcSet: String,
    @c_2("versions")
    val versions: Map<String, String>
)
