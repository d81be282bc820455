package com.symerex.raye7fen.common

/** The same preference store as AppPreferences, under the names the Kotlin callers use. */
typealias SharedPrefs = AppPreferences
typealias SessionPrefs = AppPreferences
