package com.jalvovel.milady.entry.main

import com.jalvovel.milady.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class MainShellTest : AppTest() {

    @Test
    fun signedInUserReachesTheMainScreen() {
        val main = signIn()
        assertTrue(main is MainActivity)
        println(visibleTexts(main))
    }
}
