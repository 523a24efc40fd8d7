/*
 * Guesses a gender from Russian personal names. detectByFirstName lowercases the whole name and
 * looks it up in four fixed word lists, Latin and Cyrillic, checking the male lists first.
 * detectByPatronymic looks only at the last two letters and matches them against two pairs of
 * Cyrillic suffixes. The lists live in the companion, so all instances share one copy, and either
 * method returns null for null input or when nothing matches.
 */
package app.gender

import java.util.Locale
import level.travel.model.enums.Gender

class GenderDetector : GenderResolver {

    /**
     * Matches the whole string exactly after lowercasing, with no trimming, so "Anna" gives FEMALE
     * via "anna" but " Anna" or "Anna Maria" give null; a name present in both a male and a female
     * list would resolve to MALE.
     */
    override fun detectByFirstName(firstName: String?): Gender? {
        return firstName
            ?.lowercase(Locale.getDefault())
            ?.let {
                when {
                    // Each lookup is a linear scan of an Array; Cyrillic input such as "Иван"
                    // lowercases to "иван" and is found in maleNamesRu.
                    maleNames.contains(it) || maleNamesRu.contains(it) -> Gender.MALE
                    femaleNames.contains(it) || femaleNamesRu.contains(it) -> Gender.FEMALE
                    else -> null
                }
            }
    }

    /**
     * Takes the last two characters before lowercasing, so "Иванович" gives "ич" and MALE, and
     * "Ивановна" gives "на" and FEMALE. The suffixes are Cyrillic only, so a Latin "Ivanovich"
     * ends in "ch" and yields null. A one-letter input is kept whole, and an empty one yields
     * null.
     */
    override fun detectByPatronymic(patronymic: String?): Gender? {
        return patronymic
            ?.takeLast(2)
            ?.lowercase(Locale.getDefault())
            ?.let {
                when {
                    maleSuffixes.contains(it) -> Gender.MALE
                    femaleSuffixes.contains(it) -> Gender.FEMALE
                    else -> null
                }
            }
    }

    /**
     * The arrays are built once when the class loads and are shared by every instance. Entries
     * must be lowercase, because input is lowercased before lookup and an entry with a capital
     * letter could never match.
     */
    companion object {

        // names for Russian Federation only
        private val maleNames = arrayOf(
            "akky",
            "aleksandr", "alexander", "aleksey", "alexey", "aleksei",
            "anatoly", "anatoliy", "anatoli", "anatolii",
            "andrey", "andrei", "anton",
            "arkady", "arkadiy", "artem", "artyom", "artur",
            "arsen", "arsenii",
            "boris",
            "david",
            "vadim", "valentin", "valeriy", "valerii", "vasily", "vasiliy", "vasili", "vasilii",
            "viktor", "victor", "vitaly", "vitaliy", "vitalii", "vladimir", "vladislav", "vyacheslav", "viacheslav",
            "gennady", "gennadiy", "gennadi", "georgy", "georgiy", "georgi", "georgii", "gennadii", "gleb",
            "grigory", "grigoriy", "grigori", "grigorii",
            "daniil", "danil", "danila", "denis", "dmitry", "dmitriy", "dmitri", "dmitrii",
            "yevgeny", "yevgeniy", "evgeny", "evgenii", "yegor", "egor",
            "zakhar", "zahar", "ivan",
            "igor", "ilya", "ilia", "innokenty", "innokentiy", "innokenti", "iosif",
            "kamil", "kirill", "konstantin",
            "lev", "leonid",
            "maksim", "maxim", "matvey", "matvei", "marat", "mark", "mikhail", "moisey",
            "nikita", "nikolay", "nikolai",
            "oleg",
            "pavel", "pyotr", "petr",
            "roman", "ruslan",
            "svyatoslav", "sviatoslav", "semyon", "semen", "sergey", "sergei", "stanislav", "stepan",
            "timofey", "timofei", "timur", "timour", "tikhon", "tihon",
            "fedor", "fyodor", "filipp", "philipp",
            "eduard", "edward", "eldar", "emil", "erik", "eric",
            "yuri", "yuriy", "yury", "iurii", "yakov", "iakov", "yan", "ian", "yaroslav", "iaroslav",
            "ellin"
        )
        /**
         * Latin spellings sit side by side with their transliteration variants, such as "yulia",
         * "yuliya" and "iuliia", because only an exact spelling matches.
         */
        private val femaleNames = arrayOf(
            "aleksandra", "alexandra", "alevtina", "alena", "alisa", "alina", "alla", "albina",
            "anastasia", "anastasiia", "anastasiya", "angelina", "anzhela", "anzhelika", "angela",
            "anna",
            "antonina", "arina",
            "valentina", "valeria", "valeriya", "valeriia", "varvara", "vasilisa", "vera", "veronika", "veronica",
            "viktoria", "viktoriya", "victoria", "viktoriia",
            "galina",
            "darya", "daria", "diana", "dina", "dinara",
            "yevgenia", "yevgeniya", "evgenia", "evgeniya",
            "yekaterina", "ekaterina", "yelena", "elena", "yelizaveta", "elizaveta",
            "zhanna", "zinaida", "zoya", "zoia",
            "inna", "irina",
            "kamilla", "karina", "kira", "klara", "clara", "kristina", "ksenia", "kseniya", "kseniia",
            "larisa", "lara", "lora", "leila", "leyla", "lidia", "lidiya", "lidiia", "lilia", "liliya",
            "liliia",
            "lia", "liya", "lyubov", "liubov", "lyudmila", "liudmila",
            "maya", "maia", "margarita", "rita", "marianna", "marina",
            "maria", "mariya", "mariia", "maryam", "mariam", "milana",
            "nadezhda", "nadezda", "natalya", "natalia", "nataliya", "nataliia", "nina", "oksana",
            "oxana", "olesya", "olesia", "olga",
            "polina",
            "raisa", "regina", "rimma", "rosa",
            "sabina", "svetlana", "snezhana", "sofya", "sofia", "sofiia",
            "taisiia", "tamara", "tatyana", "tatiana",
            "ulyana", "uliana",
            "ella", "elvira", "elina", "emma", "eva",
            "evgeniia",
            "yulia", "yuliya", "iuliia", "yana", "iana"
        )
        /**
         * A few Latin entries such as "georgiy" and "dmitri" sit among the Cyrillic ones; they
         * still match Latin input because both male lists are searched. Spellings with ё and е are
         * listed separately, since lowercasing does not turn one into the other.
         */
        private val maleNamesRu = arrayOf(
            "аккы",
            "александр", "алексей", "анатолий", "андрей", "антон", "аркадий",
            "артем", "артём", "артур", "арсен", "арсений",
            "борис",
            "давид", "дэвид",
            "вадим", "валентин", "валерий", "василий", "виктор", "виталий", "владимир",
            "владислав", "вячеслав",
            "геннадий", "георгий", "georgiy", "глеб", "григорий",
            "даниил", "данил", "данила", "денис", "дмитрий",
            "димитрий", "dmitri",
            "евгений", "егор",
            "захар", "иван", "игорь", "илья", "иннокентий", "иосиф",
            "камиль", "кирилл", "константин",
            "лев", "леонид",
            "максим", "матвей", "марат", "марк", "михаил", "моисей",
            "никита", "николай",
            "олег", "павел", "петр", "пётр", "роман", "руслан",
            "святослав", "семен", "семён", "сергей", "станислав", "степан",
            "тимофей", "тимур", "тихон",
            "федор", "фёдор", "филипп",
            "эдуард", "эльдар", "ильдар", "эмиль", "эрик", "юрий", "яков", "ян", "ярослав", "эллин"
        )
        /**
         * Consulted only after both male lists miss.
         */
        private val femaleNamesRu = arrayOf(
            "александра", "алевтина", "алена", "алёна",
            "алиса", "алина", "алла", "альбина",
            "анастасия", "ангелина", "анжелла", "анна",
            "антонина", "арина", "валентина", "валерия", "варвара", "василиса",
            "вера", "вероника", "виктория", "галина",
            "дария", "дарья", "диана", "дина", "динара", "евгения", "екатерина",
            "елена", "елизавета", "жанна", "зинаида", "зоя", "инна", "ирина",
            "камилла", "карина", "кира", "клара", "кристина", "ксения",
            "лариса", "лара", "лора", "лейла", "лидия", "лилия", "лия", "любовь", "людмила",
            "майя", "маргарита", "рита", "марианна", "марина", "мария",
            "мариям", "марьям", "милана", "милена", "надежда", "наталья",
            "нина", "оксана", "олеся", "ольга", "полина", "раиса", "регина",
            "римма", "сабина", "светлана", "роза", "снежана", "снежанна", "софия", "софья", "таисия",
            "тамара", "татьяна", "ульяна", "элла", "эльвира", "эмма", "элина", "ева",
            "юлия", "яна"
        )
        /**
         * Compared with the last two lowercased characters, so any word ending in ич or ов counts,
         * including a surname like "Петров".
         */
        private val maleSuffixes = arrayOf("ич", "ов")
        /**
         * Likewise "на" and "ва" match a surname like "Петрова" as well as a patronymic like
         * "Ивановна".
         */
        private val femaleSuffixes = arrayOf("на", "ва")
    }
}
