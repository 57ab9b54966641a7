package com.jalvovel.milady.feature.serviceDirectory

import com.jalvovel.milady.utils.Rabbit
import org.junit.Assert.assertEquals
import org.junit.Test

class RabbitTest {
    @Test
    fun zawgyiTextBecomesUnicode() {
        // Zawgyi -> Unicode: medial RA and vowel E move after the consonant, kinzi before it, asat and medials change code.
        val samples = mapOf(
            "\u103B\u1019\u1014\u1039\u1019\u102C" to "\u1019\u103C\u1014\u103A\u1019\u102C", // Myanmar
            "\u1031\u1000\u103A\u102C\u1004\u1039\u1038" to "\u1000\u103B\u1031\u102C\u1004\u103A\u1038", // school
            "\u1021\u1002\u1064\u101C\u102D\u1015\u1039" to "\u1021\u1004\u103A\u1039\u1002\u101C\u102D\u1015\u103A", // English
            "\u101B\u103D\u1019\u1039\u1038" to "\u101B\u103E\u1019\u103A\u1038", // Shan
            "Yangon 12" to "Yangon 12"
        )
        samples.forEach { (zawgyi, unicode) -> assertEquals(unicode, Rabbit.zg2uni(zawgyi)) }
    }
}
