package level.travel.presentation.components.text

/** Character classes that text fields accept. */
object CharacterFilter {

    /** The characters each class accepts. */
    enum class FilterMode(val charset: String) {
        CYRILLIC("абвгдеёжзийклмнопрстуфхцчшщъыьэюяАБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ"),
        LATIN("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"),
        DIGITS("0123456789"),
        SPACES(" "),
        DASH("-"),
        APOSTROPHE("'"),
        ADDRESS_SYMBOLS(".,-/№()"),
    }
}
