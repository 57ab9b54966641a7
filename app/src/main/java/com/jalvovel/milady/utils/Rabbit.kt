package com.jalvovel.milady.utils

/**
 * Converts Burmese text typed in the Zawgyi encoding into Unicode, so that it can be compared with
 * the Unicode text of the database. Zawgyi reuses some Unicode code points for other letters, adds
 * ready-made stacked forms in U+1060..U+1097, and stores the vowel sign E and the medial RA before
 * the consonant they belong to; Unicode stores them after it.
 */
object Rabbit {

    private const val C = "[\\u1000-\\u1021\\u103F]"
    private const val KINZI_TEXT = "\u1004\u103A\u1039"

    /**
     * Zawgyi code point -> Unicode text. Code points that mean the same in both are not listed.
     */
    private val codePoints = mapOf(
        '\u1033' to "\u102F", '\u1034' to "\u1030", '\u1039' to "\u103A",
        '\u103A' to "\u103B", '\u103B' to "\u103C", '\u103C' to "\u103D", '\u103D' to "\u103E",
        '\u105A' to "\u102B\u103A", '\u1060' to "\u1039\u1000", '\u1061' to "\u1039\u1001",
        '\u1062' to "\u1039\u1002", '\u1063' to "\u1039\u1003", '\u1064' to KINZI_TEXT,
        '\u1065' to "\u1039\u1005", '\u1066' to "\u1039\u1006", '\u1067' to "\u1039\u1006",
        '\u1068' to "\u1039\u1007", '\u1069' to "\u1039\u1008", '\u106A' to "\u1009",
        '\u106B' to "\u100A", '\u106C' to "\u1039\u100B", '\u106D' to "\u1039\u100C",
        '\u106E' to "\u100D\u1039\u100D", '\u106F' to "\u100D\u1039\u100E", '\u1070' to "\u1039\u100F",
        '\u1071' to "\u1039\u1010", '\u1072' to "\u1039\u1010", '\u1073' to "\u1039\u1011",
        '\u1074' to "\u1039\u1011", '\u1075' to "\u1039\u1012", '\u1076' to "\u1039\u1013",
        '\u1077' to "\u1039\u1014", '\u1078' to "\u1039\u1015", '\u1079' to "\u1039\u1016",
        '\u107A' to "\u1039\u1017", '\u107B' to "\u1039\u1018", '\u107C' to "\u1039\u1019",
        '\u107D' to "\u103B", '\u107E' to "\u103C", '\u107F' to "\u103C", '\u1080' to "\u103C",
        '\u1081' to "\u103C", '\u1082' to "\u103C", '\u1083' to "\u103C", '\u1084' to "\u103C",
        '\u1085' to "\u1039\u101C", '\u1086' to "\u103F", '\u1087' to "\u103E",
        '\u1088' to "\u103E\u102F", '\u1089' to "\u103E\u1030", '\u108A' to "\u103D\u103E",
        '\u108B' to KINZI_TEXT + "\u102D", '\u108C' to KINZI_TEXT + "\u102E",
        '\u108D' to KINZI_TEXT + "\u1036", '\u108E' to "\u102D\u1036", '\u108F' to "\u1014",
        '\u1090' to "\u101B", '\u1091' to "\u100F\u1039\u100D", '\u1092' to "\u100B\u1039\u100C",
        '\u1093' to "\u1039\u1018", '\u1094' to "\u1037", '\u1095' to "\u1037",
        '\u1096' to "\u1039\u1010\u103D", '\u1097' to "\u100B\u1039\u100B"
    )

    /**
     * Applied in order to the text after the code points are mapped.
     */
    private val rules = listOf(
        // Letters Zawgyi users type with look-alike digits: ZERO for WA, SEVEN for RA.
        Regex("(?<=[\\u1000-\\u103F])\\u1040(?![\\u1040-\\u1049])") to "\u101D",
        Regex("(?<![\\u1040-\\u1049])\\u1040(?=[\\u1000-\\u103F])") to "\u101D",
        Regex("\\u1047(?=[\\u102B-\\u1032\\u1036\\u103A])") to "\u101B",
        // U followed by II is the letter UU; U with a killer is NYA.
        Regex("\\u1025\\u102E") to "\u1026",
        Regex("\\u1025\\u103A") to "\u1009\u103A",
        // Medial RA goes after its consonant (and the stacked consonant under it).
        Regex("\\u103C($C(?:\\u1039$C)?)") to "$1\u103C",
        // Vowel sign E goes after the consonant, its stack and its medials.
        Regex("\\u1031($C(?:\\u1039$C)?[\\u103B-\\u103E]*)") to "$1\u1031",
        // Kinzi goes before the consonant it sits on.
        Regex("($C(?:\\u1039$C)?[\\u103B-\\u103E\\u1031]*)($KINZI_TEXT)") to "$2$1",
        // Medials in Unicode order: YA, RA, WA, HA.
        Regex("([\\u103D\\u103E]+)\\u103B") to "\u103B$1",
        Regex("\\u103E\\u103D") to "\u103D\u103E",
        // Vowel and tone marks in Unicode order.
        Regex("\\u102F\\u102D") to "\u102D\u102F",
        Regex("\\u1036\\u102F") to "\u102F\u1036",
        Regex("\\u1037([\\u102B-\\u1032\\u1036]+)") to "$1\u1037",
        Regex("\\u103A\\u1037") to "\u1037\u103A"
    )

    fun zg2uni(input: String): String {
        var text = buildString { input.forEach { append(codePoints[it] ?: it) } }
        for ((regex, replacement) in rules) {
            text = regex.replace(text, replacement)
        }
        return text
    }
}
